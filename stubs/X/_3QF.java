// Stand-in for the messenger app's (obfuscated) loader of status previews; A21 gives the shared one.
package X;

public class _3QF {

    private static _3QF instance;

    public static synchronized _3QF A21() {
        if (instance == null)
            instance = new _3QF();
        return instance;
    }
}
