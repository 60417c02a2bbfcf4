/*
 * Adapter that shows status entries from yo.mStatusesInfoList, inflating each row from the layout
 * chosen by Stories.storyLayout and binding it through StatusViewHolder. Position 0 always shows
 * the user's own entry in place of the list's first element; other positions take the list item at
 * the same index. Items that are not _35j instances get a zero-sized frame and no further styling.
 * Other rows get two ActionClickListener instances and colours, elevation and corner radius from
 * Stories, HomeUI and ColorStore. The static loader, cache and elevation flag are shared with
 * StatusViewHolder.
 */
package com.galnemex.youbasha.ui.views;

import X._0Rl;
import X._0VI;
import X._1nJ;
import X._3QF;
import X._35j;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.galnemex.HomeActivity;
import com.galnemex.core.ColorStore;
import com.galnemex.core.HomeUI;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.task.utils;

import java.util.Objects;

import rc.whatsapp.stories.value.Stories;

class StatusListAdapter extends _0Rl {

    /**
     * Read from preferences in each constructor call, and checked by StatusViewHolder before
     * loading previews for story styles 0 and 1. It is static, so the most recently built
     * adapter's value applies to every holder.
     */
    static boolean cardElevationEnabled;
    /**
     * Shared by every holder. It stays null until StatusViewHolder binds an entry that is not the
     * user's own, and then fills it from _3QF.A21().
     */
    static _3QF statusImageLoader;
    /**
     * Created lazily alongside statusImageLoader from _1nJ.A21() and shared the same way.
     */
    static _1nJ statusImageCache;
    private final int layoutRes;
    private View.OnClickListener clickListener = null;

    StatusListAdapter() {
        // The layout id is fixed at construction, so a changed layout setting takes effect only in
        // a new adapter.
        this.layoutRes = Stories.storyLayout();
        cardElevationEnabled = shp.getBoolean(decryptString("").intern());
    }

    //Decryption Methods

    private static String decryptString(String str) {
        StringBuilder decrypted = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decrypted.append((char) (chars[i] ^ 0x2ac3e));
                    break;
                case 1:
                    decrypted.append((char) (chars[i] ^ 0x56bd5982));
                    break;
                case 2:
                    decrypted.append((char) (chars[i] ^ 0xad8795be));
                    break;
                default:
                    decrypted.append((char) (~chars[i]));
                    break;
            }
        }
        return decrypted.toString();
    }

    private static int decryptInt(int value) {
        int b0 = (value & 0xFF);
        int b1 = ((value >> 8) & 0xFF);
        int b2 = ((value >> 16) & 0xFF);
        int b3 = ((value >> 24) & 0xFF);
        int[] bytes = {b0, b1, b2, b3};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x15ed738a;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * The position doubles as the item id.
     */
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final int A0G() {
        // A null list counts as zero rows. With a one-element list there is one row, the user's
        // own entry at position 0.
        return yo.mStatusesInfoList != null ? yo.mStatusesInfoList.size() : 0;
    }

    @Override
    public final void BH1(_0VI holder, int position) {
        StatusViewHolder vh = (StatusViewHolder) holder;
        // Marks the user's own entry; bindStatus compares its argument against the same key.
        String ownStatusKey = decryptString("").intern();
        // Position 0 always shows the own status entry
        Object obj = (position == 0) ? ownStatusKey : yo.mStatusesInfoList.get(position);
        // Recycled holders keep the frame size and image of their previous row, so both are reset
        // before every bind.
        vh.A05(false);
        vh.thumbnailFrame.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vh.thumbnail.setImageDrawable(null);
        if (obj instanceof _35j) {
            vh.bindStatus(obj);
        } else if (!Objects.equals(obj, ownStatusKey)) {
            vh.thumbnailFrame.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            return;
        } else {
            vh.bindStatus(ownStatusKey);
        }
        HomeActivity activity = yo.Homeac;
        // Both listeners hold the holder and the home activity. Each click reads the holder's jid
        // and isOwn flag as they stand at that moment.
        vh.thumbnail.setOnClickListener(new ActionClickListener(vh, activity, 0));
        vh.previewImage.setOnClickListener(new ActionClickListener(vh, activity, 1));
        // Elevation and radius from Stories apply only when the frame is a CardView. When the
        // preference is set, elevation is then replaced with 3 dp converted to pixels.
        if (vh.thumbnailFrame instanceof CardView) {
            ((CardView) vh.thumbnailFrame).setCardElevation(Stories.cardElevation());
            ((CardView) vh.thumbnailFrame).setRadius(utils.dimenInDP(Stories.cardRounded()));
            if (shp.getBoolean(decryptString("").intern())) {
                ((CardView) vh.thumbnailFrame).setCardElevation(utils.dpToPx(3f));
            }
        }
        vh.thumbnail.seen(Stories.seenColor());
        vh.thumbnail.unseen(Stories.unseenColor());
        vh.nameLabel.setTextColor(Stories.nameColor());
        vh.fabButton.setBackground(others.coloredDrawable(decryptString("").intern(), HomeUI.fab_Bg(), PorterDuff.Mode.SRC_ATOP));
        vh.fabButton.setColorFilter(ColorStore.getFABIconsColor());
        // The three background views share one tint: listbg_Color when HomeUI.isOneUIEnabled()
        // returns true, BG_aux otherwise.
        if (HomeUI.isOneUIEnabled()) {
            vh.statusRing.setBackground(others.coloredDrawable(decryptString("").intern(), HomeUI.listbg_Color(), PorterDuff.Mode.SRC_ATOP));
            vh.bottomRing.setBackground(others.coloredDrawable(decryptString("").intern(), HomeUI.listbg_Color(), PorterDuff.Mode.SRC_ATOP));
            vh.listItemBg.setBackground(others.coloredDrawable(decryptString("").intern(), HomeUI.listbg_Color(), PorterDuff.Mode.SRC_ATOP));
        } else {
            vh.statusRing.setBackground(others.coloredDrawable(decryptString("").intern(), HomeUI.BG_aux(), PorterDuff.Mode.SRC_ATOP));
            vh.bottomRing.setBackground(others.coloredDrawable(decryptString("").intern(), HomeUI.BG_aux(), PorterDuff.Mode.SRC_ATOP));
            vh.listItemBg.setBackground(others.coloredDrawable(decryptString("").intern(), HomeUI.BG_aux(), PorterDuff.Mode.SRC_ATOP));
        }

        vh.counterText.setTextColor(Stories.counterTextColor());
        vh.counterText.setBackground(others.coloredDrawable(decryptString("").intern(), Stories.counterColor(), PorterDuff.Mode.SRC_ATOP));
        // unseenCount was set by bindStatus above. The key branch of bindStatus gives 0, which
        // hides the bottom ring and bar and makes the counter read "0".
        vh.bottomRing.setVisibility((vh.unseenCount > 0) ? View.VISIBLE : View.GONE);
        vh.bottomBar.setVisibility((vh.unseenCount > 0) ? View.VISIBLE : View.GONE);
        vh.counterText.setText(String.valueOf(vh.unseenCount));
    }

    @Override
    public final _0VI BJS(ViewGroup viewGroup, int type) {
        // Every type inflates the same layout. attachToRoot is false, so the parent only supplies
        // layout params here.
        return new StatusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutRes, viewGroup, false), this.clickListener);
    }

    @Override
    public final int getItemViewType(int pos) {
        // Returning the position gives every row its own view type.
        return pos;
    }
}
