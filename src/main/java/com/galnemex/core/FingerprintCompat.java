/*
 * Static wrappers around the Context, View and FingerprintManager calls that need API level 23:
 * color lookup, service lookup by class, clearing a foreground, and checks for fingerprint
 * hardware and enrollment. Callers must check the platform version first, since each wrapped call
 * needs API 23.
 */
package com.galnemex.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;

public abstract class FingerprintCompat {

    public static int getColor(Context context, int i) {
        return context.getColor(i);
    }

    /**
     * Throws ClassCastException for any non-null object that is not a FingerprintManager; null
     * passes through unchanged.
     */
    public static FingerprintManager asFingerprintManager(Object obj) {
        return (FingerprintManager) obj;
    }

    public static Class fingerprintManagerClass() {
        return FingerprintManager.class;
    }

    /**
     * Returns null when the class is not a supported system service.
     */
    public static Object getSystemService(Context context, Class cls) {
        return context.getSystemService(cls);
    }

    /**
     * XORs each char with a key chosen by index mod 4.
     */
    private static String decodeString(String encoded) {
        StringBuilder sb = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0: sb.append((char) (chars[i] ^ 0x41d81)); break;
                case 1: sb.append((char) (chars[i] ^ 0x5865ff3f)); break;
                case 2: sb.append((char) (chars[i] ^ 0x781f2fbf)); break;
                default: sb.append((char) (chars[i] ^ 0xFFFFFFFF)); break;
            }
        }
        return sb.toString();
    }

    public static void clearForeground(View view) {
        view.setForeground(null);
    }

    public static boolean hasFingerprintsEnrolled(FingerprintManager fingerprintManager) {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    public static boolean isFingerprintHardwarePresent(FingerprintManager fingerprintManager) {
        return fingerprintManager.isHardwareDetected();
    }

    /**
     * Only the key's low byte 0xdd affects the result, so 0 becomes 0xdddddddd.
     */
    private static int decodeInt(int encoded) {
        int[] b = new int[4];
        b[3] = (encoded >> 24) & 0xFF;
        b[2] = (encoded >> 16) & 0xFF;
        b[1] = (encoded >> 8) & 0xFF;
        b[0] = encoded & 0xFF;
        final int key = 0x320621dd;
        for (int i = 0; i < b.length; i++) {
            b[i] ^= key;
        }
        return (b[0] & 0xFF) | ((b[1] & 0xFF) << 8) | ((b[2] & 0xFF) << 16) | ((b[3] & 0xFF) << 24);
    }
}
