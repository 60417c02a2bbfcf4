/*
 * A single Robolectric test of start-up. It checks that the mod's context and package were
 * recorded when the App started, and reports whether utils.vs matched YoBase.returnINum(true). It
 * then creates Main, follows the intent Main starts to HomeActivity and fully sets that activity
 * up. describe() walks the home view tree depth first, writing each view's class, any TextView
 * text, and its children one indent deeper.
 */
package com.galnemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnemex.core.YoBase;
import com.galnemex.core.yo;
import com.galnemex.youbasha.task.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start as the host runs it: App.onCreate -> yo.yo, the launcher opens the home screen, whose
// onCreate/onResume call the mod's home hooks and whose options menu opens the mod's screens.
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void theAppStartsAndTheHomeScreenComesUp() {
        App app = (App) RuntimeEnvironment.getApplication();
        // yo.getCtx has to lead back to this App, which shows the App's start hook ran before the
        // test.
        assertSame(app, yo.getCtx().getApplicationContext());
        assertEquals(app.getPackageName(), yo.mpack);

        // The gate is only printed, not asserted, so the test passes whichever way it goes.
        boolean gateOpen = utils.vs() == YoBase.returnINum(true);
        System.out.println("expiry gate: " + (gateOpen ? "open, the guarded start-up ran" : "closed, the guarded start-up was skipped"));

        Main main = Robolectric.buildActivity(Main.class).create().get();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Main only forwards: it must start HomeActivity and finish itself.
        assertTrue(main.isFinishing());

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // Setting up HomeActivity stores it in yo.Homeac.
        assertSame(activity, yo.Homeac);
        StringBuilder shown = new StringBuilder("home screen:");
        describe(activity.findViewById(R.id.home_root), shown, "\n  ");
        System.out.println(shown);
        // The title view shows the app_name string.
        assertEquals(app.getString(R.string.app_name), activity.mTitle.getText().toString());
    }

    private static void describe(View view, StringBuilder out, String indent) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView)
            out.append(" \"").append(((TextView) view).getText()).append('"');
        // Each level of recursion adds two spaces to the indent, and views with no children end
        // that branch.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                describe(((ViewGroup) view).getChildAt(i), out, indent + "  ");
    }
}
