// Stand-in for the messenger app's data of a message to send.
package app;

public class MessageData {
}
