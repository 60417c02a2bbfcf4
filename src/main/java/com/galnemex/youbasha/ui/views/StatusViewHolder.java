/*
 * Holds the views of one status row and fills them for either a _35j status item or the user's own
 * entry. The constructor sets the row click listener and finds each child view by an id that
 * yo.getID resolves from strings. bindStatus stores the jid, counts and mute flag that
 * ActionClickListener and StatusListAdapter read afterwards. It also sets the name, the alpha
 * values and the photos. For other contacts it loads a preview into the thumbnail or the preview
 * image, depending on Stories.storyStyle. The loader and cache it uses are static fields of
 * StatusListAdapter, created here on first need.
 */
package com.galnemex.youbasha.ui.views;

import X._0VI;
import X._1nJ;
import X._35j;
import X._3QF;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnemex.TextEmojiLabel;
import com.galnemex.status.ContactStatusThumbnail;
import com.galnemex.core.dep;
import com.galnemex.core.yo;
import com.whatsapp.jid.UserJid;

import java.util.Objects;

import rc.whatsapp.stories.value.Stories;

final class StatusViewHolder extends _0VI {
    public ImageView previewImage;
    View statusRing;
    ViewGroup root;
    TextEmojiLabel nameLabel;
    ContactStatusThumbnail thumbnail;
    public ImageView ringImage;
    public ImageView fabButton;
    public View bottomRing;
    public View bottomBar;
    public TextView counterText;
    public View listItemBg;
    /**
     * Assigned only when a _35j is bound. The own-entry path neither sets nor reads it.
     */
    _35j statusInfo;
    /**
     * For the own entry this holds dep.myNum rather than the key. ActionClickListener sends it as
     * the playback extra.
     */
    String jid;
    boolean isOwn;
    /**
     * Passed with unseenCount to thumbnail.a. The key branch sets it to 0, which makes statusRing
     * visible.
     */
    int totalCount;
    /**
     * Updated only when UserJid.getNullable returns a jid; otherwise it keeps the value from the
     * previous bind.
     */
    boolean muted = false;
    /**
     * StatusListAdapter reads this to show or hide the counter, the bottom ring and the bottom
     * bar.
     */
    int unseenCount;
    FrameLayout thumbnailFrame;

    StatusViewHolder(View view, View.OnClickListener listener) {
        super(view);
        // The row view must be a ViewGroup, or this cast throws ClassCastException.
        root = (ViewGroup) view;
        root.setOnClickListener(listener);
        // The later lookups from root replace the values assigned here to statusRing, previewImage
        // and nameLabel.
        this.statusRing = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.previewImage = statusRing.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.nameLabel = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.thumbnail = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.thumbnailFrame = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.previewImage = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.ringImage = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.listItemBg = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.nameLabel = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.statusRing = root.findViewById(yo.getID(decryptString("").intern(),decryptString("").intern()));
        this.fabButton = root.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
        this.bottomRing = root.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
        this.bottomBar = root.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));
        this.counterText = root.findViewById(yo.getID(decryptString("").intern(), decryptString("").intern()));

    }

    // String decryption method

    private static String decryptString(String str) {
        // Index mod 4 picks one of three XOR keys, or complement for the fourth slot. The char
        // cast drops all key bits above 16.
        StringBuilder decrypted = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decrypted.append((char) (chars[i] ^ 0x28f82));
                    break;
                case 1:
                    decrypted.append((char) (chars[i] ^ 0x56b04465));
                    break;
                case 2:
                    decrypted.append((char) (chars[i] ^ 0x7a996de9));
                    break;
                default:
                    decrypted.append((char) (~chars[i]));
                    break;
            }
        }
        return decrypted.toString();
    }

    //Integer Decryption Method

    private static int decryptInt(int value) {
        // The same one-byte XOR is applied to each byte in place, so the method is its own
        // inverse.
        int b0 = (value & 0xFF);
        int b1 = ((value >> 8) & 0xFF);
        int b2 = ((value >> 16) & 0xFF);
        int b3 = ((value >> 24) & 0xFF);
        int[] bytes = {b0, b1, b2, b3};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xf6912e02;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * Accepts a _35j or the own-entry key. Any other object returns at once and leaves every field
     * and view unchanged.
     */
    final void bindStatus(Object obj) {
        String ownStatusKey = decryptString("").intern();
        String statusJid;
        if (obj instanceof _35j) {
            this.statusInfo = (_35j) obj;
            // Unseen and total counts come from the item's A01 and A00 fields.
            statusJid = dep.getJID_t(this.statusInfo.A0B);
            this.unseenCount = this.statusInfo.A01;
            this.totalCount = this.statusInfo.A00;
        } else if (!Objects.equals(obj, ownStatusKey)) {
            return;
        } else {
            this.unseenCount = 0;
            this.totalCount = 0;
            statusJid = ownStatusKey;
        }
        // A _35j whose jid text equals the key is treated as the user's own entry as well.
        this.isOwn = statusJid.equals(ownStatusKey);
        this.jid = this.isOwn ? dep.myNum : statusJid;
        // getNullable yields null for text it cannot parse, and the mute lookup is then skipped.
        UserJid rawJid = UserJid.getNullable(this.jid);
        if (rawJid != null) {
            this.muted = dep.isContactMuted(rawJid);
        }
        String contactName = dep.getContactName(yo.stripJID(this.jid));
        // When the contact name equals this key, yo.pname is shown instead.
        if (decryptString("").intern().equals(contactName)) {
            contactName = yo.pname;
        }
        nameLabel.setText(this.isOwn ? yo.getString(decryptString("").intern()) : contactName);
        if (this.muted) {
            // Muted contacts fade the whole row to 25% opacity. Other rows are set back to full
            // opacity because holders are reused.
            this.root.setAlpha(0.25f);
        } else {
            this.root.setAlpha(1.0f);
        }
        StatusImageLoader.bindContactPhoto(this.thumbnail, this.jid, this.isOwn);
        StatusImageLoader.bindContactPhoto(this.ringImage, this.jid, this.isOwn);

        // The own entry shows its contact photo in the preview image as well. Other entries need
        // the shared loader and cache, which are created on first use.
        if (this.isOwn) {
            StatusImageLoader.bindContactPhoto(this.previewImage, this.jid, this.isOwn);
        } else {
            if (StatusListAdapter.statusImageLoader == null) {
                StatusListAdapter.statusImageLoader = _3QF.A21();
            }
            if (StatusListAdapter.statusImageCache == null) {
                StatusListAdapter.statusImageCache = _1nJ.A21();
            }

            // Styles 0 and 1 load into the thumbnail only when cardElevationEnabled is true; any
            // other style always loads into previewImage.
            if (Stories.storyStyle() == 0 || Stories.storyStyle() == 1) {
                if (StatusListAdapter.cardElevationEnabled) {
                    StatusImageLoader.loadStatusPreview(StatusListAdapter.statusImageLoader, StatusListAdapter.statusImageCache, this.thumbnail, this.root, this.statusInfo);
                }
            } else {
                StatusImageLoader.loadStatusPreview(StatusListAdapter.statusImageLoader, StatusListAdapter.statusImageCache, this.previewImage, this.root, this.statusInfo);
            }
        }
        this.thumbnail.a(this.unseenCount, this.totalCount);
        // Visible only for the user's own entry with totalCount 0. The key branch always zeroes
        // totalCount, so the ring shows in that case.
        this.statusRing.setVisibility(this.isOwn && this.totalCount == 0 ? View.VISIBLE : View.GONE);
        // The name dims once nothing is unseen: an unseenCount of 0 gives 0.5, and 3 gives 1.0.
        nameLabel.setAlpha(this.unseenCount == 0 ? 0.5f : 1.0f);
        // Set after every successful bind, so a row hidden earlier becomes visible again.
        this.root.setVisibility(View.VISIBLE);
    }
}
