// Stand-in for the messenger app's record of a chat in the chat list.
package core;

public class MessageRecord {
}
