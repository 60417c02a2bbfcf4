/*
 * On click, opens a popup with four actions for one user's status: download, share, share with the
 * flag set, and mark seen. Each action is handed to a GB method along with the user's raw jid. The
 * object stored as o is cast to the status playback fragment types. popupShown is raised on it
 * while the menu is open and cleared on dismiss, and each change is followed by
 * updatePlaybackState.
 */
package com.gb.atnfas;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.galnemex.status.playback.fragment.StatusPlaybackBaseFragment;
import com.galnemex.status.playback.fragment.StatusPlaybackFragment;
import com.whatsapp.jid.UserJid;

class StoryMenuListener implements View.OnClickListener {
    final View view;
    final UserJid userJid;
    final Object o;

    StoryMenuListener(View view, UserJid jid, Object o) {
        this.view = view;
        this.userJid = jid;
        this.o = o;
    }

    @Override
    public void onClick(View view1) {
        // The popup is anchored to the view given to the constructor, while the clicked view1 is
        // what the download action receives.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        // The click handler below switches on item ids 0 to 3, and the titles come from GB.
        popupMenu.getMenu().add(0, 0, 0, GB.download());
        popupMenu.getMenu().add(0, 1, 1, GB.share());
        popupMenu.getMenu().add(0, 2, 1, GB.shareToWA());
        popupMenu.getMenu().add(0, 3, 1, GB.seen());
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            if (menuItem.getItemId() == 0) {
                // Only the download branch calls dismiss itself. The two shareStory calls differ
                // only in their final flag.
                popupMenu.dismiss();
                GB.downloadStatus(GB.getContext(), view1, userJid.getRawString(), o);
                return true;
            } else if (menuItem.getItemId() == 1) {
                GB.shareStory(GB.getContext(), userJid.getRawString(), false);
                return true;
            } else if (menuItem.getItemId() == 2) {
                GB.shareStory(GB.getContext(), userJid.getRawString(), true);
                return true;
            } else if (menuItem.getItemId() == 3) {
                GB.markStatusSeen(userJid.getRawString());
                return true;
            } else
                return false;
        });
        // Dismissing the menu, whether by picking an item or by touching outside, clears
        // popupShown and refreshes playback. This undoes the flag set just before show.
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                com.galnemex.status.playback.fragment.StatusPlaybackBaseFragment statusPlaybackBaseFragment = ((com.galnemex.status.playback.fragment.StatusPlaybackBaseFragment) o);
                statusPlaybackBaseFragment.popupShown = false;
                ((StatusPlaybackFragment) o).updatePlaybackState();
            }
        });
        ((com.galnemex.status.playback.fragment.StatusPlaybackBaseFragment) o).popupShown = true;
        ((StatusPlaybackFragment) o).updatePlaybackState();
        // popupShown is set and playback refreshed before show, so updatePlaybackState already
        // sees the popup as open.
        popupMenu.show();
    }
}
