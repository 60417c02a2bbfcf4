// Stand-in for the messenger app's emoji loader.
package com.galnemex.emoji;

import com.galnemex.core.yo;

import java.io.File;

public class cem {

    public static void initEm() {
    }

    public static boolean isEmojiPackInstalled(String name) {
        return new File(yo.emojifolder, name).isDirectory();
    }
}
