/*
 * FileFilter whose test is fixed by the kind given at construction. Kinds 0 and 1 match names
 * starting with a prefix produced by decryptString, 2 accepts directories, 3 accepts anything not
 * hidden, and 4, 5 and every other value accept regular files. One instance keeps one rule, so a
 * different rule needs another filter.
 */
package com.galnemex.youbasha.backuprestore;

import java.io.File;
import java.io.FileFilter;

public final class BackupFileFilter implements FileFilter {
    /**
     * Values outside 0 to 5, such as -1 or 9, reach the default branch and apply the regular-file
     * test.
     */
    public final int kind;

    public BackupFileFilter(int kind) {
        this.kind = kind;
    }

    /**
     * Same position-modulo-4 char transform as the other classes in this package, with its own
     * three XOR constants.
     */
    private static String decryptString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x2f3b7));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x56d8ab06));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0x13e62c6b));
                    break;

                default:
                    decoded.append((char) (~chars[i]));
                    break;
            }
        }
        return decoded.toString();

    }

    private static int xorIntBytes(int value) {
        int[] key = new int[4];
        key[3] = (value >> 24) & 0xFF;
        key[2] = (value >> 16) & 0xFF;
        key[1] = (value >> 8) & 0xFF;
        key[0] = value & 0xFF;

        for (int i = 0; i < key.length; i++) {
            key[i] ^= 0xcb68e654;
        }

        return (key[0] & 0xFF) |
                ((key[1] & 0xFF) << 8) |
                ((key[2] & 0xFF) << 16) |
                ((key[3] << 24) & 0xFF000000);
    }

    public final boolean accept(File file) {
        // Decoded and interned on every call, before the switch, whatever the kind.
        String prefix = decryptString("").intern();
        switch (this.kind) {
            case 0:
                return file.getName().startsWith(prefix);
            case 1:
                return file.getName().startsWith(prefix);
            case 2:
                // isDirectory and isFile query the file system, so a path that does not exist
                // fails kinds 2, 4 and above. Kind 3 relies on isHidden, which on Unix-like
                // systems means a name starting with a dot.
                return file.isDirectory();
            case 3:
                return !file.isHidden();
            case 4:
                return file.isFile();
            case 5:
                return file.isFile();
            default:
                return file.isFile();
        }
    }
}
