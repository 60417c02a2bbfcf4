// Stand-in for the messenger app's helper that acts on a picked dialog item.
package X;

public class DialogItemHelper {
}
