/*
 * Receives the path picked in a ChooserDialog and acts on it according to the mode. In mode 0 the
 * activity is a Themes screen. A file whose name ends with a given suffix is unzipped beside
 * itself into a folder named by a substitution in the file name. Then the first extracted entry
 * that passes BackupFileFilter(4) and ends with another suffix is restored as the theme. Any other
 * pick is restored directly from the path. Every other mode treats the activity as a
 * UniversalStyle and asks for confirmation in a dialog that shows the path's last segment; OK
 * hands the full path to DialogActionListener(dir, 6).
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.app.Activity;
import android.widget.Toast;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.dobhac;
import com.galnemex.core.yo;
import com.galnemex.youbasha.backuprestore.BackupFileFilter;
import com.galnemex.yo.autoschedreply.DismissDialogListener;
import com.galnemex.youbasha.filechooser.ChooserDialog;
import com.galnemex.youbasha.task.ZipManager;
import com.galnemex.youbasha.task.utils;

import java.io.File;

public final class FileChooserResultHandler implements ChooserDialog.Result {
    /**
     * Cast to Themes in mode 0 and to UniversalStyle otherwise, so the caller must pass the
     * matching subclass.
     */
    public final Activity activity;
    /**
     * Only 0 is matched explicitly. Every other value takes the confirmation-dialog branch.
     */
    public final int mode;

    public FileChooserResultHandler(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChoosePath(String dir, File dirFile) {
        // Becomes true only when a matching entry is found in the extracted folder.
        boolean success = false;
        switch (this.mode) {
            case 0:
                Themes themes = (Themes) this.activity;
                // The name suffix decides between unpacking an archive and restoring the chosen
                // path as it is.
                if (dirFile.getName().endsWith(dobhac.getString(9055992294116839017L))) {
                    File[] files;
                    String path = dirFile.getParent();
                    // The target folder sits in the same parent as the archive. For a parent "/p"
                    // and a name N, it is "/p" + separator + N with one substring replaced.
                    path = path + File.separator + dirFile.getName().replace(dobhac.getString(9056008683712040553L), dobhac.getString(9056008645057334889L));
                    // The toast is queued before the unzip runs on this same thread.
                    Toast.makeText(themes, yo.getString(dobhac.getString(9056008640762367593L)), Toast.LENGTH_SHORT).show();
                    ZipManager.unzip(dirFile.getAbsolutePath(), path);
                    File extractedDir = new File(path);
                    // If the unzip leaves no directory at the target path, neither a restore nor
                    // an error toast happens, and control falls through to the return after the
                    // if/else.
                    if (extractedDir.isDirectory()) {
                        String fileName = null;
                        files = extractedDir.listFiles(new BackupFileFilter(4));
                        for (File file : files) {
                            // The first matching entry wins and the loop stops, so later matches
                            // are ignored.
                            if (file.getName().endsWith(dobhac.getString(9056008576337858153L))) {
                                fileName = file.getAbsolutePath();
                                success = true;
                                break;
                            }
                        }
                        if (success) {
                            utils.restoreTheme(themes, fileName);
                            return;
                        } else {
                            // The error toast takes the archive's own file name as its format
                            // argument.
                            Toast.makeText(themes, yo.getString(dobhac.getString(9056008554863021673L), new String[]{dirFile.getName()}), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else {
                    // A non-archive pick passes the raw dir string, not the File, to restoreTheme.
                    utils.restoreTheme(themes, dir);
                }
                return;
            default:
                UniversalStyle style = (UniversalStyle) this.activity;
                // The message shows the text after the last occurrence of the separator string. If
                // it is absent, lastIndexOf gives -1 and substring(0) shows the whole path. Cancel
                // uses DismissDialogListener(12).
                new CustomAlertDialogBuilder(style).setTitle(yo.getString(decodePathText("").intern())).setMessage(dir.substring(dir.lastIndexOf(decodePathText("").intern()) + 1)).setPositiveButton(android.R.string.ok, new DialogActionListener(dir, 6)).setNegativeButton(android.R.string.cancel, new DismissDialogListener(12)).show();
                return;
        }
    }

    // Reverses the per-position character masking of embedded strings.
    private static String decodePathText(String raw) {
        StringBuilder out = new StringBuilder();
        char[] arr = raw.toCharArray();
        for (int i = 0; i < arr.length; i++) {
            // Same per-position scheme as the other helpers, with this class's own three constants
            // for positions 0 to 2 modulo 4 and a complement at position 3.
            switch (i % 4) {
                case 0:
                    out.append((char) (arr[i] ^ 0x00042BB0));
                    break;
                case 1:
                    out.append((char) (arr[i] ^ 0x5871506B));
                    break;
                case 2:
                    out.append((char) (arr[i] ^ 0x857BD0B5));
                    break;
                default:
                    out.append((char) (~arr[i]));
                    break;
            }
        }
        return out.toString();
    }

    // XORs each byte of the value with the low byte of the mask.
    private static int unmaskInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x8FF14EF3;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
