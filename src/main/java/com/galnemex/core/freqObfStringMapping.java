package com.galnemex.core;

import java.util.HashMap;

public final class freqObfStringMapping {
    private static final HashMap names = new StringTable(2);

    private freqObfStringMapping() {
    }

    public static String getStringObfName(String name) {
        return (String) names.get(name);
    }

    public static boolean isFMString(int id) {
        return yo.getCtx().getResources().getResourcePackageName(id).equals(yo.getCtx().getPackageName());
    }
}
