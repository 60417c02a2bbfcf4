/*
 * Runnable that holds a file, a cache, an image view and a status item, and on run passes them
 * unchanged to StatusImageLoader.loadThumbnail. The load can therefore run on whichever executor
 * or handler is given the task. All four fields are final and set once in the constructor. The
 * task always targets the image view it was created with, even if that view has since been bound
 * to another row.
 */
package com.galnemex.youbasha.ui.views;

import X._1nJ;
import X._35j;

import android.widget.ImageView;

import java.io.File;

public final class ThumbnailLoadTask implements Runnable {

    public final File file;
    public final _1nJ cache;
    public final ImageView imageView;
    public final _35j statusInfo;

    public ThumbnailLoadTask(File file, _1nJ cache, ImageView imageView, _35j statusInfo) {
        this.file = file;
        this.cache = cache;
        this.imageView = imageView;
        this.statusInfo = statusInfo;
    }

    //Decryption method for integers

    private static int decryptInt(int value) {
        // XORs each of the four bytes with the key's low byte and puts them back in the same
        // positions. Applying it twice restores the input.
        int b0 = (value & 0xFF);
        int b1 = ((value >> 8) & 0xFF);
        int b2 = ((value >> 16) & 0xFF);
        int b3 = ((value >> 24) & 0xFF);
        int[] bytes = {b0, b1, b2, b3};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x17d29278;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    //String decryption method

    private static String decryptString(String str) {
        // Position mod 4 chooses among three XOR keys and, for the fourth slot, complement. Only
        // the low 16 bits of each key reach the result.
        StringBuilder decrypted = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decrypted.append((char) (chars[i] ^ 0x5a365));
                    break;
                case 1:
                    decrypted.append((char) (chars[i] ^ 0x5a1ad308));
                    break;
                case 2:
                    decrypted.append((char) (chars[i] ^ 0xd6fd4c3a));
                    break;
                default:
                    decrypted.append((char) (~chars[i]));
                    break;
            }
        }
        return decrypted.toString();
    }

    @Override
    public final void run() {
        // Runs on the thread that executes the task, with the same arguments every time it is run.
        StatusImageLoader.loadThumbnail(file, cache, imageView, statusInfo);
    }
}
