/*
 * Accepts a file name only if it ends with one fixed suffix fetched from dobhac. The directory
 * argument is ignored, so matching depends on the name alone.
 */
package com.galnemex.youbasha.ui.YoSettings;

import com.galnemex.core.dobhac;

import java.io.File;
import java.io.FilenameFilter;

public final class ZipFileFilter implements FilenameFilter {
    public ZipFileFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        // endsWith is case-sensitive, so a name whose ending differs only in letter case is
        // rejected. A name equal to the suffix itself is accepted.
        return name.endsWith(dobhac.getString(9056007128933879401L));
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodeFilterText(String raw) {
        StringBuilder out = new StringBuilder();
        char[] arr = raw.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x0003D6FB));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x58544427));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0x1D58E0F3));
                    break;
                default:
                    out.append((char) (~arr[i]));
                    break;
            }
        }
        return out.toString();
    }

    // XORs each byte of the value with the low byte of the mask.
    private static int unmaskInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x397579F3;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
