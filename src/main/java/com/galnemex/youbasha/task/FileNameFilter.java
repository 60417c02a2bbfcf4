/*
 * Accepts only regular files, then filters by kind. Kind 0 keeps names ending in the suffix from
 * UpdateMediaStore.decodeString. Kind 1 keeps names without that suffix that do not start with a
 * dot. Any other kind keeps every name not starting with a dot.
 */
package com.galnemex.youbasha.task;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int kind;

    public FileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (!new File(dir, name).isFile())
            return false;
        switch (kind) {
            case 0:
                return name.endsWith(UpdateMediaStore.decodeString("").intern());
            case 1:
                return !name.endsWith(UpdateMediaStore.decodeString("").intern()) && !name.startsWith(".");
            default:
                return !name.startsWith(".");
        }
    }
}
