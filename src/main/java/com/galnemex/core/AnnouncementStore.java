/*
 * Builds per-id keys of the form announcement_<id> and reads or removes them through shp; reset
 * also clears the shared static state.
 */
package com.galnemex.core;

public final class AnnouncementStore {
    public static int state;

    private AnnouncementStore() {
    }

    /**
     * For example, id 5 gives "announcement_5".
     */
    private static String key(int id) {
        return "announcement_" + id;
    }

    public static long getTime(int id) {
        return shp.getLongPriv(key(id), 0);
    }

    /**
     * Sets state to 0 for all ids at once, not only for this id.
     */
    public static void reset(int id) {
        state = 0;
        shp.removePrivKey(key(id));
    }
}
