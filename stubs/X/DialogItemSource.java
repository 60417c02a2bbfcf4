// Stand-in for the messenger app's source of a dialog's items.
package X;

public class DialogItemSource {
}
