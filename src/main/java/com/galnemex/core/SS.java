/*
 * Keeps the last _373 message passed to track and checks file names for accepted media extensions.
 */
package com.galnemex.core;

import X._373;

import java.util.Locale;

public final class SS {
    public static _373 current;

    private SS() {
    }

    public static void track(_373 message) {
        current = message;
    }

    public static boolean isAcceptedName(String name) {
        // Locale.ENGLISH keeps case folding stable; under a Turkish locale "PHOTO.GIF" would
        // lower-case to ".gıf" and fail the check.
        String lower = name.toLowerCase(Locale.ENGLISH);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".gif") || lower.endsWith(".mp4") || lower.endsWith(".webp");
    }
}
