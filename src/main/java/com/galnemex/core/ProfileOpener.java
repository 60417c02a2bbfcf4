/*
 * Opens profile info for a jid: group jids go to the group info screen, and all others go to the
 * profile photo screen.
 */
package com.galnemex.core;

import android.content.Context;
import android.content.Intent;

import com.galnemex.group.GroupChatInfoActivity;
import com.galnemex.profile.ViewProfilePhoto;

public final class ProfileOpener {
    public static int mode;

    private ProfileOpener() {
    }

    public static void open(String jid) {
        Context context = yo.getCtx();
        Class<?> screen = yo.isGroupJid(jid) ? GroupChatInfoActivity.class : ViewProfilePhoto.class;
        // NEW_TASK lets startActivity succeed even if the context from yo.getCtx() is not an
        // Activity.
        context.startActivity(new Intent(context, screen).putExtra(Conversation.EXTRA_INFO_JID, jid).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
