/*
 * Creating an instance immediately shows a changelog dialog titled with buildNo1.buildNo2,
 * currently 1.0, with one OK button wired to DialogActionListener(0).
 */
package com.galnemex.youbasha.task;

import android.app.Activity;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.DialogActionListener;

public class changelog {
    public changelog(Activity activity) {
        new CustomAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.changelog_title, utils.buildNo1 + "." + utils.buildNo2))
                .setMessage(R.string.changelog_text)
                .setPositiveButton(android.R.string.ok, new DialogActionListener(0))
                .show();
    }
}
