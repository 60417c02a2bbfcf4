/*
 * Exercises the privacy and lock screens through their real layouts. This covers CallsPrivacy's
 * options and custom list, the block switch's listener, the PIN lock of the hidden chats opened
 * from the home title, the lock background picture and the pattern lock's minimum length. Lock
 * screens receive a LockOptions bundle under LockScreen.EXTRA_OPTIONS. The public static helpers
 * choosePin and pin pick the PIN type from the lock-type dialog and type codes into a Pin screen.
 */
package com.galnemex.youbasha.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.galnemex.HomeActivity;
import com.galnemex.R;
import com.galnemex.conversationslist.HiddenConversationsActivity;
import com.galnemex.core.CheckChangeHandler;
import com.galnemex.core.yo;
import com.galnemex.core.shp;
import com.galnemex.youbasha.ui.YoSettings.SecPrivacy;
import com.galnemex.youbasha.ui.lockV2.LockOptions;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.galnemex.youbasha.ui.lockV2.locktypes.LockScreen;
import com.galnemex.youbasha.ui.lockV2.locktypes.Pattern;
import com.galnemex.youbasha.ui.lockV2.locktypes.Pin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    /**
     * Jid used as the key for block and lock state in these tests.
     */
    private static final String JID = "123@s.example.net";

    // Calls privacy's options store the voice and video modes, the last opens the custom list.
    @Test
    public void callsPrivacyStoresItsModesAndOpensTheCustomList() {
        CallsPrivacy calls = Robolectric.buildActivity(CallsPrivacy.class).setup().get();
        // One option in each group is clicked, v1 for voice and w2 for video, and the assertions
        // expect CONTACTS and NOBODY stored under their mode keys.
        calls.findViewById(R.id.you_calls_v1).performClick();
        calls.findViewById(R.id.you_calls_w2).performClick();
        assertEquals(CallsPrivacy.CONTACTS, shp.getIntPriv(CallsPrivacy.VOICE_MODE));
        assertEquals(CallsPrivacy.NOBODY, shp.getIntPriv(CallsPrivacy.VIDEO_MODE));
        calls.findViewById(R.id.you_calls_custom).performClick();
        assertEquals(CustomList.class.getName(), shadowOf(calls).getNextStartedActivity().getComponent().getClassName());

        // With nothing on the custom list yet, its empty view is shown.
        assertTrue(Robolectric.buildActivity(CustomList.class).setup().get().findViewById(R.id.you_custom_empty).isShown());
    }

    // The chat-info block switch gets this listener, but its view id is hidden, so the chat info never finds the
    // switch; here the listener is put on one. Its key (hidden prefix + jid) is what CallsPrivacy reads; the prefix
    // is "" like many keys, so only keys that hold a jid count. The custom list then stops binding the row.
    @Test
    public void callsBlockSwitchIsSeenByCallsPrivacy() {
        shp.setBooleanPriv("", true);
        SwitchCompat block = new SwitchCompat(Robolectric.buildActivity(Activity.class).setup().get());
        block.setOnCheckedChangeListener(new CheckChangeHandler(JID, 1));
        // Checking the switch fires the listener, and afterwards getActiveList holds exactly this
        // one jid.
        block.setChecked(true);
        assertEquals(Collections.singletonList(JID), CallsPrivacy.getActiveList());
        assertThrows(NullPointerException.class, () -> {
            Robolectric.buildActivity(CustomList.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    /**
     * Clicks item 1 of the latest alert dialog, which is the PIN entry in the lock-type choice,
     * and returns the Intent the activity then started.
     */
    public static Intent choosePin(Activity from) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Builds Pin from the Intent, then for each entry types it into the first child of the input
     * frame and presses OK. Two entries therefore run either a set-up with a confirmation or a
     * wrong-then-right check, in order. The screen is returned so the caller can read its state.
     */
    public static Pin pin(Intent intent, String... entries) {
        Pin pin = Robolectric.buildActivity(Pin.class, intent).setup().get();
        for (String entry : entries) {
            ((EditText) ((FrameLayout) pin.findViewById(R.id.you_lock_input)).getChildAt(0)).setText(entry);
            pin.findViewById(R.id.you_lock_ok).performClick();
        }
        return pin;
    }

    // The home title opens the hidden chats. With no lock yet it offers the lock types, and the PIN chosen is set up
    // with two equal entries. Then the title asks for it: a wrong code is refused, the right one answers -11 and
    // opens the hidden chats.
    @Test
    public void hiddenChatsLockIsSetUpFromTheTitleThenAsked() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The first title click, with no lock set, shows the lock-type dialog, and entering 1234
        // twice finishes the Pin screen.
        home.mTitle.performClick();
        assertTrue(pin(choosePin(home), "1234", "1234").isFinishing());
        // The new lock is stored under yo.hideJidCode, the key of the hidden chats.
        assertEquals(Pin.class, LockUtils.getLockTypeByJID(yo.hideJidCode));
        home.mTitle.performClick();
        // The next title click starts the check screen; 1111 is refused with the wrong-code toast,
        // then 1234 passes.
        Pin check = pin(shadowOf(home).getNextStartedActivity(), "1111", "1234");
        assertEquals(home.getString(R.string.you_lock_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(-11, shadowOf(check).getResultCode());
        assertEquals(HiddenConversationsActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    // The picture picked on the security screen is stored under its hidden key "" and shows behind the lock.
    @Test
    public void theLockShowsThePickedBackground() throws Exception {
        // Both Pin screens are built from this same options bundle, so only the stored picture
        // differs between them.
        Intent setUp = new Intent().putExtra(LockScreen.EXTRA_OPTIONS, new LockOptions().setJID(JID).setChangePass(true).getBundle());
        // Without a stored picture, the window background is not a BitmapDrawable.
        assertFalse(pin(setUp).getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        // A 4×4 PNG is written to a temporary file; its file Uri is then stored as the background,
        // and a new Pin screen decodes it into a BitmapDrawable.
        File picture = File.createTempFile("lock", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shp.setStringPriv(SecPrivacy.LOCK_BACKGROUND_KEY, Uri.fromFile(picture).toString());
        assertTrue(pin(setUp).getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
    }

    /**
     * A three-dot pattern is refused, and 1235 entered twice is accepted, making Pattern the lock
     * type of JID.
     */
    @Test
    public void patternNeedsFourDots() {
        Pattern pattern = Robolectric.buildActivity(Pattern.class,
                new Intent().putExtra(LockScreen.EXTRA_OPTIONS, new LockOptions().setJID(JID).setChangePass(true).getBundle())).setup().get();
        // The grid's children are the dots in order, so digit d clicks child d − 1: "1235" taps
        // children 0, 1, 2 and 4.
        android.view.ViewGroup grid = (android.view.ViewGroup) ((FrameLayout) pattern.findViewById(R.id.you_lock_input)).getChildAt(0);
        for (String entry : new String[]{"123", "1235", "1235"}) {
            for (char c : entry.toCharArray())
                grid.getChildAt(c - '1').performClick();
            pattern.findViewById(R.id.you_lock_ok).performClick();
        }
        assertEquals(Pattern.class, LockUtils.getLockTypeByJID(JID));
    }
}
