/*
 * Writes and extracts flat zip archives with java.util.zip, using one shared copy loop.
 */
package com.galnemex.youbasha.task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipManager {

    private ZipManager() {
    }

    /**
     * Each existing file is stored under its bare name, and null or non-file paths are skipped. A
     * second file with the same name makes ZipOutputStream throw, and any I/O error returns false,
     * possibly leaving a partial archive behind.
     */
    public static boolean zip(String[] files, String zipFile) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (String path : files) {
                if (path == null || !new File(path).isFile())
                    continue;
                out.putNextEntry(new ZipEntry(new File(path).getName()));
                try (InputStream in = new FileInputStream(path)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Errors are swallowed, so a failed extraction keeps whatever was written so far and reports
     * nothing.
     */
    public static void unzip(String zipFile, String dir) {
        File root = new File(dir);
        root.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            String base = root.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(root, entry.getName());
                // Entries whose canonical path falls outside dir, such as ../x, are skipped. The
                // trailing separator in base stops a sibling folder like dirX from passing the
                // prefix test.
                if (!target.getCanonicalPath().startsWith(base))
                    continue;
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Parent folders are created here because a file entry can appear without a
                // separate directory entry.
                target.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        } catch (IOException ignored) {
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed here, which lets unzip keep reading later entries from the same
        // zip stream.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
    }
}
