package com.galnemex.core;

import java.util.Map;

public final class UriCache {
    public static Map entries;

    private UriCache() {
    }
}
