package com.galnemex.core;

public final class dobhac {
    private dobhac() {
    }

    public static String getString(long id) {
        return "";
    }
}
