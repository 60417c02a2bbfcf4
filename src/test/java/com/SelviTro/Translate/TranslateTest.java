/*
 * Robolectric test of the translate flow against a local TranslateServer. setUp installs the mod
 * context, creates the server with 0 and stores the string its start() returns under
 * Translator.SERVER_KEY, so Translator reaches that server. It also builds a plain Activity to
 * host the dialogs. await polls a condition while draining the main looper, because the result
 * dialog appears only after the reply comes back. tearDown stops the server after each test.
 */
package com.SelviTro.Translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;

import com.galnemex.core.Trans.Translator;
import com.galnemex.core.shp;
import com.galnemex.youbasha.ModContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

import translateserver.TranslateServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TranslateTest {

    private TranslateServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        ModContext.set();
        server = new TranslateServer(0);
        shp.putString(Translator.SERVER_KEY, server.start());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms, about 5 seconds, and idles the main looper after each
        // sleep so posted dialog work runs.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more at the end, so a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    // translte -> language list -> choice -> Translator -> result dialog. The 20 language names and
    // codes are hidden (all ""), so the service is asked for the device language; Copy then stops at
    // the hidden clipboard service name (getSystemService("") is null).
    @Test
    public void translatesTheTextUpToCopy() throws Exception {
        YTranslate.translte("hello", activity);
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("", shadowOf(languages).getItems()[3].toString());

        shadowOf(languages).clickOnItem(3);
        // The result dialog replaces the language list as the latest dialog, which is how the wait
        // knows the reply has arrived.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != languages);
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        // The message shows the language code the request carried in brackets, then the original
        // text.
        assertEquals("[en] hello", shadowOf(result).getMessage().toString());

        // Click and idle share one lambda, so the exception may come either from the click itself
        // or from work it posts to the main looper.
        assertThrows(NullPointerException.class, () -> {
            result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        });
    }
}
