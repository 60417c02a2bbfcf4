// Stand-in for the messenger app's (obfuscated) cache of status thumbnails; A21 gives the shared one.
package X;

public class _1nJ {

    private static _1nJ instance;

    public static synchronized _1nJ A21() {
        if (instance == null)
            instance = new _1nJ();
        return instance;
    }
}
