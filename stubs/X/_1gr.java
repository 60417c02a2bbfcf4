// Stand-in for the messenger app's (obfuscated) media message; A02 gives its file.
package X;

import java.io.File;

public class _1gr extends _373 {

    private final File file;

    public _1gr(File file) {
        super(null, 0, null);
        this.file = file;
    }

    public static File A02(_1gr message) {
        return message.file;
    }
}
