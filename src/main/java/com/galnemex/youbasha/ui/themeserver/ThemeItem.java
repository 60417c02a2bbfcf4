/*
 * Holds one theme entry built by ThemeXmlParser: its name, its description and URLs derived from
 * the name. The name must be set before initPaths, which builds the XML and wallpaper paths from
 * OnThemesActivity.previewBaseUrl as it is at that moment. getPreviewUrl and getThumbUrl rebuild
 * their URLs on every call from the same base folder, so before initPaths they return strings that
 * begin with "null".
 */
package com.galnemex.youbasha.ui.themeserver;

import com.galnemex.core.dobhac;

final class ThemeItem {
    private String xmlPath;
    private String description;
    private String name;
    private String wallPath;
    /**
     * Copied from OnThemesActivity.previewBaseUrl in initPaths, so later changes to that static
     * value do not reach items already initialised.
     */
    private String baseFolder;

    // Decodes an obfuscated string literal (per-position XOR / bitwise NOT)
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x4e2f0));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x59de52dd));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xacb79b51));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int constant byte by byte
    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x2a62d34d;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    /**
     * Both preview and thumb URLs are base folder + fixed prefix + name + fixed suffix.
     * ThemeListAdapter gives them to the click listeners that open the detail screen.
     */
    final String getPreviewUrl() {
        return this.baseFolder + dobhac.getString(9056000055122742889L) + this.name +
                dobhac.getString(9056000046532808297L);
    }

    final String getThumbUrl() {
        return this.baseFolder + dobhac.getString(9056000003583135337L) + this.name +
                dobhac.getString(9055999994993200745L);
    }

    final String getName() {
        return this.name;
    }

    final String getDescription() {
        return this.description;
    }

    final String getXmlPath() {
        return this.xmlPath;
    }

    final String getWallPath() {
        return this.wallPath;
    }

    final void setName(String name) {
        this.name = name;
        if (name.contains(dobhac.getString(9056000123842219625L))) {
        }
    }

    final void initPaths() {
        this.baseFolder = OnThemesActivity.previewBaseUrl;
        // xmlPath and wallPath capture name as it is at this call, and a later setName does not
        // update them.
        this.xmlPath = this.baseFolder + this.name + dobhac.getString(9056000106662350441L);
        this.wallPath = this.baseFolder + this.name + dobhac.getString(9056000098072415849L);
    }

    final void setDescription(String description) {
        this.description = description;
    }

    @Override
    public final String toString() {
        return this.name + dobhac.getString(9056001051555155561L) + this.description;
    }
}
