// Stand-in for the messenger app's starter of voice and video calls.
package X;

public class CallStarter {
}
