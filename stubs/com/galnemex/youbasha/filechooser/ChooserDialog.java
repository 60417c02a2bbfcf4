// Stands in for the file-chooser library that com.galnemex.youbasha.filechooser.ChooserDialog copies.
package com.galnemex.youbasha.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ChooserDialog implements DialogInterface.OnClickListener {

    public interface Result {
        void onChoosePath(String path, File pathFile);
    }

    private final Context context;
    private File current;
    private boolean dirOnly;
    private String[] suffixes = new String[0];
    private Result result;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
        this.current = context.getFilesDir();
    }

    public ChooserDialog withFilter(boolean dirOnly, String... suffixes) {
        this.dirOnly = dirOnly;
        this.suffixes = suffixes;
        return this;
    }

    public ChooserDialog withStartFile(String path) {
        if (path != null) {
            File f = new File(path);
            current = f.isDirectory() ? f : f.getParentFile() != null && f.getParentFile().isDirectory() ? f.getParentFile() : current;
        }
        return this;
    }

    public ChooserDialog withChosenListener(Result result) {
        this.result = result;
        return this;
    }

    public ChooserDialog build() {
        return this;
    }

    public ChooserDialog show() {
        entries.clear();
        List<String> names = new ArrayList<>();
        if (current.getParentFile() != null) {
            entries.add(current.getParentFile());
            names.add("..");
        }
        File[] files = current.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory() || (!dirOnly && accepts(f.getName()))) {
                    entries.add(f);
                    names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(current.getAbsolutePath())
                .setItems(names.toArray(new String[0]), this)
                .setNegativeButton(android.R.string.cancel, null);
        if (dirOnly)
            builder.setPositiveButton(android.R.string.ok, (d, w) -> choose(current));
        builder.show();
        return this;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        File f = entries.get(which);
        d.dismiss();
        if (f.isDirectory()) {
            current = f;
            show();
        } else {
            choose(f);
        }
    }

    private boolean accepts(String name) {
        if (suffixes.length == 0)
            return true;
        String lower = name.toLowerCase(Locale.ROOT);
        for (String s : suffixes)
            if (lower.endsWith(s.toLowerCase(Locale.ROOT)))
                return true;
        return false;
    }

    private void choose(File f) {
        if (result != null)
            result.onChoosePath(f.getAbsolutePath(), f);
    }
}
