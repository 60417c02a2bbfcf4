/*
 * Accepts regular files whose name contains ".log" anywhere, such as app.log.1, not only at the
 * end.
 */
package com.galnemex.core;

import java.io.File;
import java.io.FileFilter;

public final class LogFileFilter implements FileFilter {
    @Override
    public final boolean accept(File f) {
        return f.isFile() && f.getName().contains(".log");
    }
}
