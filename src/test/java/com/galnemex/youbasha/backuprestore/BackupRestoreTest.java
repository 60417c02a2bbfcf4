package com.galnemex.youbasha.backuprestore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.galnemex.youbasha.ui.YoSettings.BackupRestore;
import com.galnemex.youbasha.NoExit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
            Thread.sleep(10);
    }

    // The backup screen copies the app data to the first backup folder; restoring asks which folder,
    // copies it back over the app data, then restarts (the exit is refused here).
    @Test
    public void backupThenRestoreFromTheScreen() throws Throwable {
        Constants.target = tmp.newFolder("data");
        Constants.firstSource = new File(tmp.getRoot(), "backup");
        Constants.secondSource = new File(tmp.getRoot(), "old");
        Files.write(new File(Constants.target, "chats.db").toPath(), "chats".getBytes(StandardCharsets.UTF_8));

        BackupRestore screen = Robolectric.buildActivity(BackupRestore.class).setup().get();
        screen.backup(null);
        File copy = new File(Constants.firstSource, "chats.db");
        await(() -> copy.length() == 5);
        assertEquals("chats", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));

        Files.delete(new File(Constants.target, "chats.db").toPath());
        screen.restore(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog which = ShadowAlertDialog.getLatestAlertDialog();
        boolean[] restarted = {false};
        NoExit.run(() -> {
            which.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 500 && !restarted[0]; i++) {
                try {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(10);
                } catch (SecurityException e) {
                    restarted[0] = true;
                }
            }
        });
        assertTrue(restarted[0]);
        assertTrue(new File(Constants.target, "chats.db").exists());
    }
}
