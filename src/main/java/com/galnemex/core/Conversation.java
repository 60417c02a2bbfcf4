/*
 * Static hooks that the conversation screen, its message rows and the chat info screen call to
 * apply stored colors, contact pictures, menu items, lock screens and per-chat privacy switches.
 * after_onStart and after_onResume record activeConversation and the current chat id. They then
 * load preferences into static fields: colors, picture flags, picture size and layout params.
 * Per-row methods such as setCPic, getBubbleMargin and setQView read those fields later, so they
 * assume a start and resume have already run. Lock state passes between calls through
 * lockedJidHash: after_onStart launches a lock activity with request code 717,
 * after_onActivityResult stores its result, and after_onDestroy resets it to -1. Most color
 * lookups pass -11 as the default and treat a result of -11 as no custom color, leaving the view
 * unchanged.
 */
package com.galnemex.core;

import common.AppDialog;
import wa.ChatView;
import wa.ConversationRow;
import X._0YF;
import wa.FMessage;
import wa.FileUriHelper;
import wa.MediaMessage;
import wa.MessageKey;
import X._3dS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.galnemex.ConversationActionListener;
import com.galnemex.PickActionListener;
import com.galnemex.PickEntryListener;
import com.galnemex.PickExtraListener;
import com.galnemex.PickMoreListener;
import com.galnemex.PickOptionListener;
import com.galnemex.youbasha.others;
import com.SelviTro.Translate.YTranslate;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.activity.CallsPrivacy;
import com.galnemex.youbasha.ui.activity.SwipeBackController;
import com.galnemex.youbasha.ui.activity.specPrivacy;
import com.galnemex.youbasha.ui.lockV2.LockOptions;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.whatsapp.MediaData;
import com.whatsapp.jid.UserJid;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

public abstract class Conversation {
    public static final String EXTRA_INFO_JID = decodeString("").intern();
    /**
     * The conversation activity last passed to after_onStart or after_onResume. findActiveView,
     * tintIcon, ModChatColor and the dialogs all read it, and findActiveView throws while it is
     * still null.
     */
    static com.galnemex.Conversation activeConversation;
    /**
     * Starts at the theme accent color. after_onResume re-reads it from a stored color and falls
     * back to the value it already holds, and setQView applies it to the header name.
     */
    static int headerTextColor;
    static int dateColor;
    /**
     * Refreshed in after_onResume the same way as the header color; setBubbleBackground paints a
     * view with it.
     */
    private static int bubbleBackgroundColor;
    /**
     * Both tints are read only once, at class load, so a color changed later does not show until
     * the process restarts. A value of -11 means unset, and applyBubbleFilter then skips that
     * tint.
     */
    private static int bubbleTintColor;
    private static int altBubbleTintColor;
    /**
     * -1 while no chat has been unlocked. Otherwise it holds the result code the lock activity
     * returned, and after_onStart compares it with the hash of the current chat id so the lock is
     * not asked for again for a chat that was just unlocked.
     */
    private static int lockedJidHash;
    /**
     * Title text captured by hideNameIfPrivate, even when the name is then hidden;
     * showJidInfoDialog uses it as the dialog title argument.
     */
    private static String titleText;
    /**
     * Set by resolveCurrentJid and cleared in after_onDestroy. showJidInfoDialog and
     * setCustomDTTLreaction read it.
     */
    static String currentJid;
    /**
     * Null until the first after_onStart creates it. loadDeletedMessages adds nothing while it is
     * null, so getDeletedMsgList returns null before then.
     */
    static HashSet deletedMessages;
    /**
     * Captured by checkEntryBK the first time its resource id is seen, retinted in after_onStart,
     * and dropped in after_onDestroy so the next activity captures its own drawable.
     */
    private static Drawable cachedBackground;
    /**
     * Set in after_onResume and always false in group chats; loadContactPic reads it to decide
     * whether the contact picture is shown or its container removed.
     */
    private static boolean picEnabled;
    private static boolean altPicEnabled;
    /**
     * When true, setCInPicResize sizes the picture to picSizePx. after_onResume forces it false
     * for groups.
     */
    private static boolean picResizeEnabled;
    /**
     * True only when a picture is shown at the fixed size, outside groups. getBubbleMargin and
     * getBubbleWidth return their input unchanged while it is false.
     */
    private static boolean bubbleMarginEnabled;
    /**
     * Picture side length in pixels, recomputed on every after_onResume.
     */
    private static int picSizePx;
    /**
     * Replaced on each after_onStart when swipe-back is enabled. Otherwise it keeps whatever an
     * earlier start left, possibly null, and getswp returns that value.
     */
    private static SwipeBackController swipeBackController;
    /**
     * View ids resolved once at class load through yo.getID; setQView, setEmPopup, loadContactPic
     * and setCInPicResize look up children by them.
     */
    private static int nameViewId;
    private static int dateViewId;
    private static int iconViewId;
    private static final int containerViewId;
    private static final int iconContainerViewId;
    private static final int barViewId;
    private static int bubbleViewId;
    private static int picViewId;
    private static int altPicViewId;
    /**
     * Read once at class load. When true, the gap between picture and bubble goes on the other
     * side in after_onResume.
     */
    private static boolean isArabic;
    /**
     * 6dp gap between picture and bubble; the 32dp below is the extra offset getBubbleMargin adds
     * when a row has a picture.
     */
    private static int bubbleMarginPx;
    private static int extraBubbleMarginPx;
    /**
     * Built lazily in after_onResume and then reused. Because they are only created while null, a
     * later change to picSizePx does not resize them.
     */
    private static LinearLayout.LayoutParams leftParams;
    private static LinearLayout.LayoutParams rightParams;
    private static LinearLayout.LayoutParams weightParams;

    static {
        // Theme defaults serve as the starting values; after_onResume overrides them whenever a
        // stored color exists.
        headerTextColor = ColorStore.getDefaultAccentColor();
        dateColor = ColorStore.getDefaultChatBubbleDateColor();
        bubbleBackgroundColor = ColorStore.getDefaultAccentColor();
        bubbleTintColor = others.getColor(decodeString("").intern(), -11);
        altBubbleTintColor = others.getColor(decodeString("").intern(), -11);
        // -1 means no chat unlocked yet; a successful unlock replaces it with a chat id hash.
        lockedJidHash = -1;
        nameViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        dateViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        iconViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        containerViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        iconContainerViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        barViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        bubbleViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        picViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        altPicViewId = yo.getID(decodeString("").intern(), decodeString("").intern());
        yo.getID(decodeString("").intern(), decodeString("").intern());
        yo.getID(decodeString("").intern(), decodeString("").intern());
        isArabic = utils.isArabic();
        bubbleMarginPx = utils.dimenInDP(6);
        utils.dimenInDP(10);
        leftParams = null;
        rightParams = null;
        weightParams = null;
        yo.getID(decodeString("").intern(), decodeString("").intern());
        yo.getID(decodeString("").intern(), decodeString("").intern());
        extraBubbleMarginPx = utils.dimenInDP(32);
    }

    /**
     * Installs a GestureDetector on the row that forwards touches to DoubleTapListener in mode 0.
     * A null row is ignored.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void AddDoubleTapToLike(final ConversationRow fm) {
        if (fm == null) {
            return;
        }
        // The feature is on only while this stored boolean is false; when it is true, no touch
        // listener is attached and the row keeps its current one.
        if (!shp.getBoolean(decodeString("").intern())) {
            final GestureDetector mGestureDetector = new GestureDetector(fm.getContext(), new DoubleTapListener(fm, 0));
            fm.setOnTouchListener(new GestureTouchListener(mGestureDetector));
        }
    }

    /**
     * Picks the entry frame background from the entry style. For the five styles listed below,
     * color stays 0, which Android draws as transparent. Any other style uses a stored gradient if
     * there is one, otherwise the stored color, with the theme's entry background as the default.
     */
    public static void BGClip(final FrameLayout frame) {
        int color = 0;
        final String entry = whichEntry();
        if (!entry.equals(decodeString("").intern()) && !entry.equals(decodeString("").intern()) && !entry.equals(decodeString("").intern()) && !entry.equals(decodeString("").intern()) && !entry.equals(decodeString("").intern())) {
            final String colorKey = decodeString("").intern();
            if (shp.isGradient(colorKey)) {
                frame.setBackground(shp.getGradientDrawable(colorKey));
                return;
            }
            color = others.getColor(colorKey, ColorStore.getDefaultConversationEntryBackground());
        }
        frame.setBackgroundColor(color);
    }

    /**
     * Does nothing until a conversation is active. A gradient setting is posted to the UI thread
     * as ChatColorRunnable mode 1 carrying the key. A plain color is posted as mode 0 carrying the
     * color. An unset color (-11) posts nothing.
     */
    public static void ModChatColor(final ChatView fm) {
        if (Conversation.activeConversation == null) {
            return;
        }
        final String colorKey = decodeString("").intern();
        if (shp.isGradient(colorKey)) {
            Conversation.activeConversation.runOnUiThread(new ChatColorRunnable(fm, colorKey, 1));
            return;
        }
        final int color = others.getColor(colorKey, -11);
        if (color == -11) {
            return;
        }
        Conversation.activeConversation.runOnUiThread(new ChatColorRunnable(fm, color, 0));
    }

    /**
     * Rereads whether the chat is locked and refreshes the lock label and icon through
     * setLockLabel. updateLockLabel and syncLockLabel do exactly the same.
     */
    public static void refreshLockLabel(final Activity act, final String j) {
        setLockLabel(act, LockUtils.isJIDLocked(j));
    }

    /**
     * Adds up to four items to the selection action menu, each only when its id is not already in
     * the menu, so repeated calls do not add duplicates. Every item gets a SelectionMenuListener
     * over the same live selection collection, with its own mode from 0 to 3. A null menu, map or
     * selection makes the call return without change.
     */
    public static void addConvoActionMenu(final Menu m, final Map<Number, MenuItem> addedItems, final Collection<FMessage> selItems) {
        if (m == null || addedItems == null || selItems == null) {
            return;
        }
        final int selCount = selItems.size();
        final boolean single = selCount == 1;
        MenuItem menuItem;
        final String firstItemName = decodeString("").intern();
        final String idType = decodeString("").intern();
        final int id1 = yo.getID(firstItemName, idType);
        menuItem = m.findItem(id1);
        if (menuItem == null) {
            menuItem = m.add(0, id1, 0, yo.getString(decodeString("").intern()));
            menuItem.setIcon(yo.getDrawableId(decodeString("").intern()));
            addedItems.put(1, menuItem);
            menuItem.setOnMenuItemClickListener(new SelectionMenuListener(selItems, 0));
        }
        // Visibility is set whether the item was just created or found, so it follows the current
        // selection. For example, 3 selected messages show this item and 1 hides it.
        menuItem.setVisible(selCount > 1);
        final int id2 = yo.getID(decodeString("").intern(), idType);
        if (m.findItem(id2) == null) {
            menuItem = m.add(0, id2, 0, yo.getString(decodeString("").intern()));
            menuItem.setIcon(yo.getDrawableId(decodeString("").intern()));
            addedItems.put(1, menuItem);
            menuItem.setOnMenuItemClickListener(new SelectionMenuListener(selItems, 1));
        }
        final int id3 = yo.getID(decodeString("").intern(), idType);
        if (m.findItem(id3) == null) {
            menuItem = m.add(0, id3, 0, yo.getString(decodeString("").intern()));
            menuItem.setIcon(yo.getDrawableId(decodeString("").intern()));
            addedItems.put(1, menuItem);
            menuItem.setOnMenuItemClickListener(new SelectionMenuListener(selItems, 2));
        }
        final int id4 = yo.getID(decodeString("").intern(), idType);
        menuItem = m.findItem(id4);
        if (menuItem == null) {
            menuItem = m.add(0, id4, 0, yo.getString(decodeString("").intern()));
            addedItems.put(1, menuItem);
            menuItem.setOnMenuItemClickListener(new SelectionMenuListener(selItems, 3));
        }
        // menuItem is the fourth item here, found or created just above, so it shows only for
        // exactly one selected message. The second and third items keep whatever visibility they
        // had.
        menuItem.setVisible(single);
    }

    /**
     * Adds an item with fixed id 777 whose title is a formatted string containing the member name;
     * clicking it runs ChatShareClickListener for that user.
     */
    public static void addGroupMemberContextMenu(final Activity act, final Menu m, final UserJid userJid, final String name) {
        final String labelName = decodeString("").intern();
        m.add(0, 777, 0, yo.getString(labelName, new String[] { name })).setOnMenuItemClickListener(new ChatShareClickListener(act, userJid));
    }

    /**
     * Handles only request code 717, which after_onStart uses for the lock screen. The result code
     * is stored as lockedJidHash. Any value other than the hash of the current chat id closes the
     * conversation, so only the matching hash lets the chat stay open.
     */
    public static void after_onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == 717) {
            Conversation.lockedJidHash = resultCode;
            if (resultCode != yo.getCurr_sJid().hashCode()) {
                Conversation.activeConversation.finish();
            }
        }
    }

    /**
     * Posts OptionsMenuRunnable mode 1 to the UI thread. Any exception, including one from a null
     * activeConversation, is swallowed so menu creation continues.
     */
    public static void after_onCreateOptionsMenu(final Menu menu) {
        try {
            Conversation.activeConversation.runOnUiThread(new OptionsMenuRunnable(menu, 1));
        }
        catch (Exception ex) {}
    }

    /**
     * Resets per-chat state. Clearing lockedJidHash to -1 makes the next locked chat ask again,
     * and dropping cachedBackground lets checkEntryBK capture the next activity's drawable.
     */
    public static void after_onDestroy(final com.galnemex.Conversation conversation) {
        Conversation.lockedJidHash = -1;
        Conversation.cachedBackground = null;
        Conversation.currentJid = null;
    }

    /**
     * Refreshes state each time the screen resumes: the active activity, the current chat id,
     * deleted message ids, colors, picture flags and size, and the layout params used beside
     * bubbles. A null activity leaves everything as it was.
     */
    public static void after_onResume(final com.galnemex.Conversation conv_) {
        if (conv_ == null) {
            return;
        }
        Conversation.activeConversation = conv_;
        // The current chat id must be resolved first, because loadDeletedMessages reads it.
        resolveCurrentJid();
        loadDeletedMessages();
        // Each color falls back to its own current value, so an unset key keeps the class-load
        // default or the last value read.
        Conversation.headerTextColor = others.getColor(decodeString("").intern(), Conversation.headerTextColor);
        Conversation.dateColor = others.getColor(decodeString("").intern(), Conversation.dateColor);
        Conversation.bubbleBackgroundColor = others.getColor(decodeString("").intern(), Conversation.bubbleBackgroundColor);
        final boolean isGroupBoolean = yo.getGroupBoolean();
        // Contact pictures are never shown in group chats, whatever the preferences say.
        Conversation.altPicEnabled = (!isGroupBoolean && shp.getBoolean(decodeString("").intern()));
        Conversation.picEnabled = (!isGroupBoolean && shp.getBoolean(decodeString("").intern()));
        Conversation.picResizeEnabled = shp.getBoolean(decodeString("").intern(), false);
        // The extra margin applies only when pictures are shown at the fixed size. For example,
        // picEnabled true with resize off turns margins on, while resize on turns them off.
        Conversation.bubbleMarginEnabled = (!Conversation.picResizeEnabled && (Conversation.picEnabled || Conversation.altPicEnabled));
        if (isGroupBoolean) {
            Conversation.picResizeEnabled = false;
            Conversation.bubbleMarginEnabled = false;
        }
        // With resize on, the stored size is converted, so a stored 48 becomes 48dp in pixels.
        // With resize off, the stored value is ignored and 36dp is used.
        int prefInt = shp.getPrefInt(decodeString("").intern(), 36);
        if (Conversation.picResizeEnabled) {
            prefInt = utils.dimenInDP(prefInt);
        }
        else {
            prefInt = utils.dimenInDP(36);
        }
        Conversation.picSizePx = prefInt;
        Integer.parseInt(shp.getPrefString(decodeString("").intern(), decodeString("").intern()));
        // These params are created only while null, so the first resume with margins on fixes
        // their size and side margins for the rest of the process.
        if (Conversation.bubbleMarginEnabled) {
            if (Conversation.weightParams == null) {
                (Conversation.weightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)).weight = 1.0f;
            }
            if (Conversation.leftParams == null) {
                Conversation.leftParams = new LinearLayout.LayoutParams(Conversation.picSizePx, Conversation.picSizePx);
                // For Arabic the picture sits on the other side of the bubble, so the 6dp gap
                // moves to the opposite edge of each params object.
                if (Conversation.isArabic) {
                    Conversation.leftParams.leftMargin = Conversation.bubbleMarginPx;
                }
                else {
                    Conversation.leftParams.rightMargin = Conversation.bubbleMarginPx;
                }
            }
            if (Conversation.rightParams == null) {
                Conversation.rightParams = new LinearLayout.LayoutParams(Conversation.picSizePx, Conversation.picSizePx);
                if (Conversation.isArabic) {
                    Conversation.rightParams.rightMargin = Conversation.bubbleMarginPx;
                }
                else {
                    Conversation.rightParams.leftMargin = Conversation.bubbleMarginPx;
                }
            }
        }
    }

    /**
     * Runs on each start. It records the activity and chat id, rebuilds the deleted message set,
     * shows the lock screen for a locked chat, and then tints backgrounds, entry icons, the header
     * name and status. It can also hide the header picture and set up swipe-back. A null activity
     * ends the call at once.
     */
    public static void after_onStart(final com.galnemex.Conversation conv_) {
        if (conv_ == null) {
            return;
        }
        Conversation.activeConversation = conv_;
        resolveCurrentJid();
        // A new empty set replaces the old one before loading, so ids from a previously opened
        // chat do not carry over.
        Conversation.deletedMessages = new HashSet();
        loadDeletedMessages();
        final String currentJid = yo.getCurr_sJid();
        // Asks for the lock only when the chat is locked and was not just unlocked. After a
        // successful unlock, lockedJidHash equals this hash through after_onActivityResult, and it
        // stays that way until after_onDestroy resets it.
        if (LockUtils.isJIDLocked(currentJid) && Conversation.lockedJidHash != yo.getCurr_sJid().hashCode()) {
            final LockOptions opts = new LockOptions();
            opts.setJID(currentJid).setConversation(true).setJustCloseAfterSuccess(true).setPassedIntent(null).setChangePass(false).setDisableLock(false);
            final Class<?> LockType = LockUtils.getLockTypeByJID(currentJid);
            // If no lock activity class is found for the chat, no prompt is shown and the chat
            // opens.
            if (LockType != null) {
                final Intent i = new Intent(yo.getCtx(), LockType);
                i.putExtra(decodeString("").intern(), opts.getBundle());
                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 717 must match the check in after_onActivityResult, or the result
                // would never set lockedJidHash.
                conv_.startActivityForResult(i, 717);
            }
        }
        // Multiplies the cached entry background and one named image by the entry background
        // color. A missing view or drawable only skips this block.
        try {
            final int bgColor = others.getColor(decodeString("").intern(), ColorStore.getDefaultConversationEntryBackground());
            final Drawable bg = Conversation.cachedBackground;
            if (bg != null) {
                bg.setColorFilter(bgColor, PorterDuff.Mode.MULTIPLY);
            }
            final Drawable qImg = ((ImageView)findActiveView(decodeString("").intern())).getDrawable();
            if (qImg != null) {
                qImg.setColorFilter(bgColor, PorterDuff.Mode.MULTIPLY);
            }
        }
        catch (Exception ex) {}
        final FrameLayout frame = (FrameLayout)Conversation.activeConversation.findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
        BGClip(frame);
        final String PropKeyEntryIcBK = decodeString("").intern();
        String PropKeyConvIons = decodeString("").intern();
        // Each tintIcon call finds an icon by its id name, may rebind its click action, and tints
        // it with the stored color under the second key, or a default when that is unset.
        tintIcon(PropKeyEntryIcBK, PropKeyConvIons);
        final String PropKeyConvBK = decodeString("").intern();
        final String PropKeyConvStatusIcons = decodeString("").intern();
        tintIcon(PropKeyConvBK, PropKeyConvStatusIcons);
        tintIcon(PropKeyConvBK, decodeString("").intern());
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        tintIcon(decodeString("").intern(), PropKeyConvStatusIcons);
        // For entry style 9, the last two icons take the status-icon color key instead of the icon
        // color key.
        if (Integer.parseInt(shp.getPrefString(decodeString("").intern(), decodeString("").intern())) == 9) {
            PropKeyConvIons = PropKeyConvStatusIcons;
        }
        tintIcon(decodeString("").intern(), PropKeyConvIons);
        tintIcon(decodeString("").intern(), PropKeyConvIons);
        // Tints the first child image of a named layout with yo.mainpagercolor using SRC_IN; any
        // failure, such as a non-image child, is ignored.
        try {
            ((ImageView)((LinearLayout)findActiveView(decodeString("").intern())).getChildAt(0)).getDrawable().setColorFilter(yo.mainpagercolor(), PorterDuff.Mode.SRC_IN);
        }
        catch (Exception ex2) {}
        final ViewGroup mContainer = (ViewGroup)findActiveView(decodeString("").intern());
        // One stored int colors both the name and the status. The default -1 is opaque white as an
        // Android color.
        final int prefInt = shp.prefs.getInt(decodeString("").intern(), -1);
        final TextView nameView = (TextView)mContainer.findViewById(freqids.getId(decodeString("").intern()));
        nameView.setTextColor(prefInt);
        // TextViewAction mode 0 is posted so it runs after the view has been laid out.
        nameView.post(new TextViewAction(nameView, 0));
        final TextView mStatus = (TextView)mContainer.findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
        if (mStatus != null) {
            mStatus.setTextColor(prefInt);
        }
        // When yo.PicProf() is true, the header picture container is removed from layout.
        if (yo.PicProf()) {
            final ViewGroup mpiclayoutcontainer = (ViewGroup)findActiveView(decodeString("").intern());
            if (mpiclayoutcontainer != null) {
                mpiclayoutcontainer.setVisibility(View.GONE);
            }
        }
        YTranslate.init();
        others.setStatusNavBar(conv_);
        // A new SwipeBackController is created on every start while swipe-back is enabled; getswp
        // hands out the latest one.
        if (isSwipeBackEnabled()) {
            Conversation.swipeBackController = new SwipeBackController(Conversation.activeConversation);
            utils.modifyActivityForSwipeBack(Conversation.activeConversation);
        }
    }

    /**
     * Shows a dialog whose message is a prefix plus the bare number from yo.stripJID(currentJid),
     * titled with the text hideNameIfPrivate captured. The copy button passes the same message to
     * DialogClickListener mode 5. It relies on activeConversation having been set and on
     * hideNameIfPrivate having run; otherwise the title argument is null.
     */
    public static void showJidInfoDialog() {
        final String message = new StringBuilder(decodeString("").intern()).append(yo.stripJID(Conversation.currentJid)).toString();
        final CustomAlertDialogBuilder builder = new CustomAlertDialogBuilder(Conversation.activeConversation);
        final String[] titleArgs = { Conversation.titleText };
        builder.setTitle(yo.getString(decodeString("").intern(), titleArgs)).setMessage(message).setPositiveButton(android.R.string.copy, new DialogClickListener(message, 5)).setNegativeButton(android.R.string.cancel, new DialogActionListener(2)).create().show();
    }

    // XORs each byte of the value with the low byte of a fixed key.
    private static int maskBytes(final int value) {
        final int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xdc2821e0;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    public static void updateLockLabel(final Activity act, final String j) {
        setLockLabel(act, LockUtils.isJIDLocked(j));
    }

    /**
     * Returns the drawable for an entry background resource. For one specific id, the first call
     * with an Activity takes that activity's view background, multiplies it by the entry color and
     * caches it. Later calls return the cached drawable, even for another activity, until
     * after_onDestroy clears it. Any other id, a non-Activity object, or an exception falls
     * through to tinting the given drawable.
     */
    public static Drawable checkEntryBK(final Object object, final int resID, final Drawable drb) {
        final String colorKey = decodeString("").intern();
        try {
            if (resID == yo.getID(decodeString("").intern(), decodeString("").intern())) {
                if (Conversation.cachedBackground == null && object instanceof Activity) {
                    final Drawable bg = ((Activity)object).findViewById(yo.getID(decodeString("").intern(), decodeString("").intern())).getBackground();
                    if (bg != null) {
                        (Conversation.cachedBackground = bg).setColorFilter(others.getColor(colorKey, ColorStore.getDefaultConversationEntryBackground()), PorterDuff.Mode.MULTIPLY);
                    }
                }
                if (Conversation.cachedBackground != null) {
                    return Conversation.cachedBackground;
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Nested lookup: the first key wins, then the second key, then the theme default. The
        // drawable passed in is tinted in place and returned.
        drb.setColorFilter(others.getColor(colorKey, others.getColor(decodeString("").intern(), ColorStore.getDefaultConversationEntryBackground())), PorterDuff.Mode.MULTIPLY);
        return drb;
    }

    /**
     * Shows the text where it can be selected, inside a scrollable dialog. A vertical panel holds
     * a small handle bar, the text and a cancel button wired to AppDialogButtonListener mode 3.
     */
    public static void copySelection(final CharSequence text, final Activity act) {
        final AppDialog dialog = new AppDialog(act, yo.getID(decodeString("").intern(), decodeString("").intern()));
        final NestedScrollView root = new NestedScrollView(act, null);
        root.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setFillViewport(true);
        root.setFitsSystemWindows(true);
        final LinearLayout panel = new LinearLayout(act);
        panel.setOrientation(LinearLayout.VERTICAL);
        final LinearLayout.LayoutParams panelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The panel height and minimum height are both a quarter of the screen height; for
        // example, a 2400px tall screen gives 600px.
        panel.setMinimumHeight(panelParams.height = yo.getCtx().getResources().getDisplayMetrics().heightPixels / 4);
        panel.setLayoutParams(panelParams);
        // Padding on the top and sides but none at the bottom, since the button's own 10dp margin
        // spaces it from the edge.
        final int paddingPx = utils.dimenInDP(20);
        panel.setPadding(paddingPx, paddingPx, paddingPx, 0);
        final Drawable bgDrawable = _0YF.A01(act, yo.getID(decodeString("").intern(), decodeString("").intern()));
        utils.updateDrawableColor(bgDrawable, ColorStore.getPrimarySurfaceColor());
        panel.setBackground(bgDrawable);
        final Button btn = new Button(act);
        final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int marginPx = utils.dimenInDP(10);
        buttonParams.setMargins(0, marginPx, 0, marginPx);
        buttonParams.gravity = Gravity.BOTTOM;
        btn.setLayoutParams(buttonParams);
        btn.setGravity(Gravity.CENTER);
        btn.setBackground(others.alphaDrawable(decodeString("").intern(), ColorStore.getPrimaryTextColor(), PorterDuff.Mode.SRC_ATOP, 25));
        btn.setText(android.R.string.cancel);
        btn.setOnClickListener(new AppDialogButtonListener(dialog, 3));
        final TextView textView = new TextView(act);
        final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the text take the space left between the handle and the button.
        textParams.weight = 1.0f;
        textView.setLayoutParams(textParams);
        // Text size comes from a preference with default 16; setTextSize with one argument treats
        // the value as sp.
        textView.setTextSize(shp.getPrefInt(decodeString("").intern(), 16));
        textView.setTextColor(ColorStore.getPrimaryTextColor());
        textView.setText(text);
        textView.setTextIsSelectable(true);
        final ImageView handle = new ImageView(act);
        final LinearLayout.LayoutParams handleParams = new LinearLayout.LayoutParams(utils.dimenInDP(70), utils.dimenInDP(8));
        handleParams.gravity = Gravity.CENTER;
        final int fivePx = utils.dimenInDP(5);
        handleParams.setMargins(0, fivePx, 0, fivePx);
        handle.setBackground(others.alphaDrawable(decodeString("").intern(), ColorStore.getPrimaryTextColor(), PorterDuff.Mode.SRC_ATOP, 25));
        handle.setLayoutParams(handleParams);
        // The order of addView fixes the vertical order: handle, then text, then button.
        panel.addView(handle);
        panel.addView(textView);
        panel.addView(btn);
        root.addView(panel);
        dialog.setContentView(root);
        dialog.show();
    }

    /**
     * The title is captured before any hiding, so showJidInfoDialog can still use it. The name
     * becomes INVISIBLE, keeping its space, when yo.NameProf() is true or a per-chat private
     * boolean, keyed by a prefix plus the chat id, is set.
     */
    public static void hideNameIfPrivate(final TextView nameView) {
        Conversation.titleText = nameView.getText().toString();
        if (yo.NameProf() || shp.getBooleanPriv(decodeString("").intern() + yo.getCurr_sJid())) {
            nameView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Colors a document's detail text with the sent or received date color. A null view returns
     * early, and any other failure, such as a row without a message, is swallowed.
     */
    public static void doc_paintDetails(final ConversationRow fm, final TextView size) {
        if (size == null) {
            return;
        }
        try {
            size.setTextColor(getBubbleTextColor(fm.getFMessage()));
        }
        catch (Exception ex) {}
    }

    /**
     * Uses dep.sentTitleColor for own messages and dep.receivedTitleColor for all others; failures
     * leave the color unchanged.
     */
    public static void doc_paintTitle(final ConversationRow fm, final TextView tit) {
        if (tit == null) {
            return;
        }
        try {
            int bubbleColor;
            if (fm.getFMessage().key.fromMe) {
                bubbleColor = dep.sentTitleColor;
            }
            else {
                bubbleColor = dep.receivedTitleColor;
            }
            tit.setTextColor(bubbleColor);
        }
        catch (Exception ex) {}
    }

    /**
     * Applies the stored voice note duration color only when it is set and the view exists.
     */
    public static void durationVNColor(final TextView dur) {
        final int color = others.getColor(decodeString("").intern(), -11);
        if (dur != null && color != -11) {
            dur.setTextColor(color);
        }
    }

    /**
     * Opens the lock screen now, then posts three ConversationRunnable checks on the main looper
     * in modes 0, 1 and 2, at 3.5s, 7.5s and 11s. The handler keeps act referenced until the last
     * one has run.
     */
    public static void openLockScreenWithRecheck(final Activity act, final String j) {
        openLockScreen(act, j);
        final Handler h = new Handler(Looper.getMainLooper());
        h.postDelayed(new ConversationRunnable(act, j, 0), 3500L);
        h.postDelayed(new ConversationRunnable(act, j, 1), 7500L);
        h.postDelayed(new ConversationRunnable(act, j, 2), 11000L);
    }

    /**
     * Maps the stored entry style number to a drawable id. Styles 7 and 13 use the default icon
     * name, and style 3 uses the base name. Styles 4, 5, 11, 12, 20, 22, 24, 25, 28, 29 and 30
     * each use a name of their own. Any other style asks whichEntry, for example style 6. A stored
     * value that is not a number throws NumberFormatException to the caller.
     */
    public static int eswitch() {
        final int t = Integer.parseInt(shp.getPrefString(decodeString("").intern(), decodeString("").intern()));
        final String drawable_files = decodeString("").intern();
        final String drawable = decodeString("").intern();
        if (t == 3) {
            return yo.getID(drawable_files, drawable);
        }
        String Prop2;
        if (t == 4) {
            Prop2 = decodeString("").intern();
        }
        else if (t == 5) {
            Prop2 = decodeString("").intern();
        }
        else {
            final String defaultIcon = decodeString("").intern();
            if (t == 7) {
                return yo.getID(defaultIcon, drawable);
            }
            if (t == 20) {
                Prop2 = decodeString("").intern();
            }
            else if (t == 22) {
                Prop2 = decodeString("").intern();
            }
            else if (t == 24) {
                Prop2 = decodeString("").intern();
            }
            else if (t == 25) {
                Prop2 = decodeString("").intern();
            }
            else {
                switch (t) {
                    case 11: {
                        Prop2 = decodeString("").intern();
                        break;
                    }
                    case 12: {
                        Prop2 = decodeString("").intern();
                        break;
                    }
                    case 13: {
                        return yo.getID(defaultIcon, drawable);
                    }
                    case 28: {
                        Prop2 = decodeString("").intern();
                        break;
                    }
                    case 29: {
                        Prop2 = decodeString("").intern();
                        break;
                    }
                    case 30: {
                        Prop2 = decodeString("").intern();
                        break;
                    }
                    default: {
                        try {
                            // A style not matched above picks the default icon when whichEntry
                            // returns one particular name, and the base name otherwise. A
                            // NoSuchMethodError during that check also falls back to the default
                            // icon.
                            if (whichEntry().equalsIgnoreCase(decodeString("").intern())) {
                                return yo.getID(defaultIcon, drawable);
                            }
                            return yo.getID(drawable_files, drawable);
                        }
                        catch (NoSuchMethodError e) {
                            return yo.getID(defaultIcon, drawable);
                        }
                    }
                }
            }
        }
        return yo.getID(Prop2, drawable);
    }

    /**
     * Uses the bubble color most recently refreshed by after_onResume.
     */
    public static void setBubbleBackground(final View bubble) {
        bubble.setBackgroundColor(Conversation.bubbleBackgroundColor);
    }

    /**
     * Opens the lock flow for the current chat on the active conversation. Because it goes through
     * startActivity, lockedJidHash is not updated.
     */
    public static void lockCurrentChat() {
        openLockScreen(Conversation.activeConversation, yo.getCurr_sJid());
    }

    /**
     * Adds extraBubbleMarginPx to n only when margins are on and the row contains the tagged
     * picture view. For example, with extraBubbleMarginPx at 96 and n at 10, the result is 106. A
     * null view returns n.
     */
    public static int getBubbleMargin(final ViewGroup v, final int n) {
        if (Conversation.bubbleMarginEnabled && v != null && v.findViewWithTag(decodeString("").intern()) != null) {
            return Conversation.extraBubbleMarginPx + n;
        }
        return n;
    }

    /**
     * With margins on, returns the measured width of the tagged bubble inside the tagged picture
     * container instead of n. A measured width is 0 before the first measure pass. Unlike
     * getBubbleMargin, v must not be null while margins are on.
     */
    public static int getBubbleWidth(final ViewGroup v, final int n) {
        if (!Conversation.bubbleMarginEnabled) {
            return n;
        }
        final View picContainer = v.findViewWithTag(decodeString("").intern());
        if (picContainer != null) {
            final View bubble = picContainer.findViewWithTag(decodeString("").intern());
            if (bubble != null) {
                return bubble.getMeasuredWidth();
            }
        }
        return n;
    }

    /**
     * Private string keyed by the current chat id plus a suffix, with a stored default when
     * nothing is set for this chat.
     */
    public static String getCustomDTTLreaction() {
        return shp.getStringPriv(yo.getCurr_sJid() + decodeString("").intern(), decodeString("").intern());
    }

    /**
     * Returns the live set itself, not a copy, and it is null before the first after_onStart.
     */
    public static HashSet<String> getDeletedMsgList() {
        return Conversation.deletedMessages;
    }

    /**
     * Overrides the link color only for one specific view id and only when a stored color is set;
     * every other case returns defaultcolor.
     */
    public static int getHyperlinksColor(final int id, final int defaultcolor) {
        if (id == freqids.getId(decodeString("").intern())) {
            final int color = others.getColor(decodeString("").intern(), -11);
            if (color != -11) {
                return color;
            }
        }
        return defaultcolor;
    }

    public static SwipeBackController getswp() {
        return Conversation.swipeBackController;
    }

    /**
     * Shows the admin icon for admins and makes it INVISIBLE otherwise, so the row layout does not
     * shift. Skipped when the preference, default true, is turned off or the row is null.
     */
    public static void grpAdmin(final ConversationRow fm, final boolean admin) {
        if (fm == null) {
            return;
        }
        if (!shp.getBoolean(decodeString("").intern(), true)) {
            return;
        }
        final ImageView adminIcon = (ImageView)fm.findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
        if (adminIcon != null) {
            int n;
            if (admin) {
                n = View.VISIBLE;
            }
            else {
                n = View.INVISIBLE;
            }
            adminIcon.setVisibility(n);
        }
    }

    /**
     * Applies the stored participant name color only when it is set.
     */
    public static void grparticpantName(final TextView SName) {
        if (SName == null) {
            return;
        }
        final int color = others.getColor(decodeString("").intern(), -11);
        if (color != -11) {
            SName.setTextColor(color);
        }
    }

    public static void syncLockLabel(final Activity act, final String j) {
        setLockLabel(act, LockUtils.isJIDLocked(j));
    }

    /**
     * Sent messages (useAltColor true) use the alternate tint when it is set. Otherwise, or when
     * the alternate is unset, the main tint applies. If both are -11, the drawable keeps its
     * existing filter. For example, with the alternate unset and the main tint set to red, sent
     * bubbles are red too.
     */
    static void applyBubbleFilter(final boolean useAltColor, final Drawable bubbleMask) {
        if (useAltColor && Conversation.altBubbleTintColor != -11) {
            bubbleMask.setColorFilter(new PorterDuffColorFilter(Conversation.altBubbleTintColor, PorterDuff.Mode.MULTIPLY));
        }
        else if (Conversation.bubbleTintColor != -11) {
            bubbleMask.setColorFilter(new PorterDuffColorFilter(Conversation.bubbleTintColor, PorterDuff.Mode.MULTIPLY));
        }
    }

    /**
     * Per-chat boolean keyed by the current chat id plus a suffix; false when never stored.
     */
    public static boolean isGroupDescPinned() {
        return shp.getBooleanPriv(yo.getCurr_sJid() + decodeString("").intern(), false);
    }

    /**
     * Inverts a stored boolean whose default is true, so swipe-back is enabled only when the value
     * has been explicitly stored as false.
     */
    public static boolean isSwipeBackEnabled() {
        return !shp.getBooleanPriv(decodeString("").intern(), true);
    }

    /**
     * Chooses a click listener from the first substring the icon's id name contains, in the order
     * below, so a name matching two patterns gets the earlier one. A name matching none returns
     * and leaves the icon's current listener. Any exception, such as no active conversation, is
     * swallowed.
     */
    private static void bindIconClick(final ImageView icon, final String key) {
        try {
            View.OnClickListener listener = null;
            if (key.contains(decodeString("").intern())) {
                listener = new PickActionListener(Conversation.activeConversation.getPickT());
            }
            else if (key.contains(decodeString("").intern())) {
                listener = new ConversationActionListener(Conversation.activeConversation);
            }
            else if (key.contains(decodeString("").intern())) {
                listener = new PickOptionListener(Conversation.activeConversation.getPickT());
            }
            else if (key.contains(decodeString("").intern())) {
                listener = new PickExtraListener(Conversation.activeConversation.getPickT());
            }
            else if (key.contains(decodeString("").intern())) {
                listener = new PickMoreListener(Conversation.activeConversation.getPickT());
            }
            else {
                if (!key.contains(decodeString("").intern())) {
                    return;
                }
                listener = new PickEntryListener(Conversation.activeConversation.getPickT());
            }
            icon.setOnClickListener(listener);
        }
        catch (Exception ex) {}
    }

    /**
     * For a locked chat, starts that chat's lock activity with options to disable the lock. For an
     * unlocked chat, shows the lock type chooser with options to set a password. Either way the
     * lock closes itself after success.
     */
    private static void openLockScreen(final Activity act, final String j) {
        final boolean isLocked = LockUtils.isJIDLocked(j);
        final LockOptions opts = new LockOptions().setConversation(true).setJID(j).setDisableLock(isLocked).setChangePass(!isLocked).setPassedIntent(null).setJustCloseAfterSuccess(true);
        if (isLocked) {
            final Intent intent = new Intent(act, LockUtils.getLockTypeByJID(j));
            intent.putExtra(decodeString("").intern(), opts.getBundle());
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            act.startActivity(intent);
        }
        else {
            LockUtils.showAvailableLockTypes(act, opts);
        }
    }

    /**
     * Looks up a view of the active conversation by id name. It throws NullPointerException when
     * no conversation is active, so callers have to catch it or run after a start.
     */
    private static View findActiveView(final String idName) {
        if (Conversation.activeConversation == null) {
            throw new NullPointerException(decodeString("").intern());
        }
        return Conversation.activeConversation.findViewById(yo.getID(idName, decodeString("").intern()));
    }

    /**
     * Returns base unchanged; rightlayID does the same.
     */
    public static int leftlayID(final int base) {
        return base;
    }

    /**
     * Stores the id that dep.getJID_t gives for the conversation in currentJid. If that id
     * contains a marker substring, it becomes the current chat id and sets the group flag.
     * Otherwise the chat id is read from a string extra on the activity's intent, and the group
     * flag is false when there is no intent. A missing extra or an exception passes null to
     * yo.setCurr_sJid, while currentJid keeps the first value.
     */
    private static void resolveCurrentJid() {
        final String nfo = dep.getJID_t(Conversation.activeConversation.getJIDVC());
        Conversation.currentJid = nfo;
        if (nfo.contains(decodeString("").intern())) {
            yo.setCurr_sJid(nfo);
            yo.setGroupBoolean(yo.isGroupJid(nfo));
        }
        else {
            String jid = null;
            if (Conversation.activeConversation != null) {
                try {
                    final Intent st = Conversation.activeConversation.getIntent();
                    if (st != null) {
                        jid = st.getStringExtra(decodeString("").intern());
                        yo.setGroupBoolean(yo.isGroupJid(jid));
                    }
                    else {
                        yo.setGroupBoolean(false);
                    }
                }
                catch (Exception ex) {}
            }
            yo.setCurr_sJid(jid);
        }
    }

    /**
     * Color chain: a second key first, then the entry background key, then the theme default,
     * applied with MULTIPLY. If the drawable cannot be loaded, the raw resource is set untinted.
     */
    public static void mentionPanelBK(final ViewGroup vg, final int bkDrw) {
        final Context ctx = yo.getCtx();
        final Drawable bk = _0YF.A01(ctx, bkDrw);
        final String colorKey = decodeString("").intern();
        final int bgColor = others.getColor(colorKey, ColorStore.getDefaultConversationEntryBackground());
        final int color = others.getColor(decodeString("").intern(), bgColor);
        if (bk != null) {
            bk.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            vg.setBackground(bk);
        }
        else {
            vg.setBackgroundResource(bkDrw);
        }
    }

    /**
     * When the private preference is set, the two flags make each opened chat start a new document
     * task instead of reusing an existing one. The same intent is returned either way.
     */
    public static Intent multiChats(final Intent i) {
        if (shp.getBooleanPriv(decodeString("").intern())) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            i.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        return i;
    }

    /**
     * Collects a content URI for each MediaMessage and skips other entries. The chooser opens even
     * when no media was found, with an empty list. The read-permission flags let the receiving app
     * open the URIs. Any failure shows a message and returns false; a null input returns false
     * without a message.
     */
    protected static boolean multipleMediaShare(final Iterable selected) {
        if (selected == null) {
            return false;
        }
        try {
            final ArrayList uris = new ArrayList();
            for (final Object o : selected) {
                if (o instanceof MediaMessage) {
                    // If getMediaData does not return a MediaData, the cast throws and control
                    // goes to the catch below.
                    final File ff = ((MediaData)((MediaMessage)o).getMediaData()).file;
                    uris.add(FileUriHelper.getUri(yo.getCtx(), ff));
                }
            }
            final Intent shareIntent = new Intent(decodeString("").intern());
            shareIntent.setType(decodeString("").intern());
            shareIntent.putExtra(decodeString("").intern(), true);
            shareIntent.putExtra(decodeString("").intern(), uris);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            Conversation.activeConversation.startActivity(Intent.createChooser(shareIntent, yo.getString(decodeString("").intern())));
            return true;
        }
        catch (Exception e) {
            final Context ctx = yo.getCtx();
            NotificationHelper.PathBuilder.show(decodeString("").intern(), ctx, 0);
            return false;
        }
    }

    /**
     * Picks the sent or received date color key from the message direction, with the theme's
     * bubble date color as the default.
     */
    private static int getBubbleTextColor(final FMessage msg) {
        String dateColor;
        if (msg.key.fromMe) {
            dateColor = decodeString("").intern();
        }
        else {
            dateColor = decodeString("").intern();
        }
        return others.getColor(dateColor, ColorStore.getDefaultChatBubbleDateColor());
    }

    /**
     * Adds the stored ids for the current chat to the set. Duplicates collapse, and since both
     * after_onStart and after_onResume call this, the set only grows while a chat stays open.
     * Nothing is added while the set or the stored array is null.
     */
    static void loadDeletedMessages() {
        final String[] arrayMsgIDs = dep.getDeletedMessages(yo.getCurr_sJid());
        if (arrayMsgIDs != null && Conversation.deletedMessages != null) {
            Collections.addAll(Conversation.deletedMessages, arrayMsgIDs);
        }
    }

    /**
     * Finds an icon in the active conversation by id name, possibly swaps its image for the entry
     * style, binds its click action, tints the background of the three background icons, and then
     * tints the icon. A missing icon returns quietly, and any exception is swallowed.
     */
    private static void tintIcon(final String idName, final String colorKey) {
        final String PropKeyEntryIcBK = decodeString("").intern();
        try {
            final ImageView icon = (ImageView)Conversation.activeConversation.findViewById(freqids.getId(idName));
            if (icon == null) {
                return;
            }
            if (idName.contains(decodeString("").intern())) {
                // Icons whose name contains the marker get the image eswitch picks for the current
                // entry style.
                icon.setImageResource(eswitch());
            }
            bindIconClick(icon, idName);
            final String PropKeyConvIons = decodeString("").intern();
            final String PropKeyConvBK = decodeString("").intern();
            // Only the three background icons get their background tinted. A null background
            // throws here, and the catch at the end skips the rest of this icon's tinting.
            if (idName.equals(PropKeyEntryIcBK) || idName.equals(PropKeyConvBK) || idName.equals(PropKeyConvIons)) {
                final Drawable bg = icon.getBackground();
                bg.setColorFilter(others.getColor(decodeString("").intern(), 0), PorterDuff.Mode.SRC_ATOP);
                icon.setBackground(bg);
            }
            int col;
            // Chooses the default icon color. Non-background icons use the theme's entry icon
            // color. The background icons use a fixed parsed color under entry style 7 and the
            // primary text color under every other style.
            if (!idName.equals(PropKeyConvBK) && !idName.equals(PropKeyEntryIcBK) && !idName.equals(PropKeyConvIons)) {
                col = ColorStore.getDefaultConversationEntryIconsColor();
            }
            else if (Integer.parseInt(shp.getPrefString(decodeString("").intern(), decodeString("").intern())) == 7) {
                col = Color.parseColor(decodeString("").intern());
            }
            else {
                col = ColorStore.getPrimaryTextColor();
            }
            // A stored color under colorKey overrides the default chosen above.
            icon.setColorFilter(others.getColor(colorKey, col), PorterDuff.Mode.SRC_ATOP);
        }
        catch (Exception ex) {}
    }

    /**
     * Returns empty text when the message's chat is locked or yo.H3T returns true for it, so the
     * notification shows nothing from that chat. On any exception, such as a key that is not a
     * MessageKey, the original text is kept. The other two overloads apply the same rule.
     */
    public static CharSequence pNotifi(final FMessage msg, final CharSequence text) {
        try {
            final String jid = dep.getJID_t(((MessageKey)msg.key).remoteJid);
            final boolean privMess = LockUtils.isJIDLocked(jid) || yo.H3T(jid);
            if (privMess) {
                return "";
            }
            return text;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return text;
        }
    }

    /**
     * Same rule as above, but the chat id comes from dep.getJID_data for this message type.
     */
    public static CharSequence pNotifi(final _3dS msg, final CharSequence text) {
        try {
            final String jid = dep.getJID_data(msg);
            final boolean privMess = LockUtils.isJIDLocked(jid) || yo.H3T(jid);
            if (privMess) {
                return "";
            }
            return text;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return text;
        }
    }

    public static String pNotifi(final FMessage msg, final String text) {
        try {
            final String jid = dep.getJID_t(((MessageKey)msg.key).remoteJid);
            final boolean privMess = LockUtils.isJIDLocked(jid) || yo.H3T(jid);
            if (privMess) {
                return "";
            }
            return text;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return text;
        }
    }

    /**
     * Posts ViewPostRunnable mode 0 so the work runs after the description view has been laid out;
     * null is ignored.
     */
    public static void pageDescColor(final View desc) {
        if (desc == null) {
            return;
        }
        desc.post(new ViewPostRunnable(desc, 0));
    }

    /**
     * Index 0 of getCompoundDrawables is the left drawable; it is tinted with the stored icon
     * color, defaulting to the theme's secondary color.
     */
    public static void paintDelIcon(final TextView pDel) {
        final int iconColor = others.getColor(decodeString("").intern(), ColorStore.getDefaultSecondaryColor());
        final Drawable delIcon = pDel.getCompoundDrawables()[0];
        if (delIcon != null) {
            delIcon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Uses the same direction-based date color for both the forwarded label text and its left
     * icon.
     */
    public static void paintForwarded(final TextView fw, final FMessage m) {
        final int rc = getBubbleTextColor(m);
        fw.setTextColor(rc);
        final Drawable delIcon = fw.getCompoundDrawables()[0];
        if (delIcon != null) {
            delIcon.setColorFilter(rc, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Tints the play button only when a stored color exists and the view is present.
     */
    public static void playBtnVNColor(final ImageView play) {
        final int color = others.getColor(decodeString("").intern(), -11);
        if (color != -11 && play != null) {
            play.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Returns at once in group chats. Acts only when the row's picture container exists and
     * carries a tag. Own messages use the alternate picture view when altPicEnabled is on.
     * Otherwise, with pictures off, the whole container is made GONE; with pictures on, the
     * contact view is used and gets a click listener for this chat id. The image is loaded through
     * dep.loadCImage before the view is made visible.
     */
    private static void loadContactPic(final ViewGroup row, final String jid, final boolean isMyNum) {
        try {
            if (yo.getGroupBoolean()) {
                return;
            }
            final View screen = row.findViewById(Conversation.bubbleViewId);
            if (screen != null && screen.getTag() != null) {
                ImageView pic;
                if (Conversation.altPicEnabled && isMyNum) {
                    pic = (ImageView)screen.findViewById(Conversation.altPicViewId);
                }
                else {
                    if (!Conversation.picEnabled) {
                        screen.setVisibility(View.GONE);
                        return;
                    }
                    pic = (ImageView)screen.findViewById(Conversation.picViewId);
                    pic.setOnClickListener(new ProfilePhotoClickListener(0, jid));
                }
                dep.loadCImage(jid, pic);
                pic.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Binds the per-chat switches on the chat info screen. Each switch sits in its own try, so a
     * missing view skips only that switch, while the outer catch abandons everything after a
     * failure. When a global setting already applies, the per-chat switch is shown checked and
     * disabled instead of bound to a key.
     */
    private static void setupPrivacySwitches(final Activity activity, final String j) {
        final String id = decodeString("").intern();
        final String prefOnlineToast = decodeString("").intern();
        final String prefName = decodeString("").intern();
        try {
            final specPrivacy pt = new specPrivacy(activity, j);
            try {
                final SwitchCompat swPriv = (SwitchCompat)activity.findViewById(others.getID(decodeString("").intern(), id));
                pt.setSW(swPriv);
                swPriv.setChecked(yo.wantsSpecific());
                swPriv.setOnCheckedChangeListener(new CheckChangeHandler(pt, 3));
            }
            catch (Exception ex) {}
            activity.findViewById(yo.getID(decodeString("").intern(), id)).setOnClickListener(pt);
            final MediaDLCustomDialog dialogPref = new MediaDLCustomDialog(activity, j);
            try {
                final SwitchCompat swMediaPref = (SwitchCompat)activity.findViewById(others.getID(decodeString("").intern(), id));
                dialogPref.setSW(swMediaPref);
                swMediaPref.setChecked(yo.hasCustomMediaDL(j));
                swMediaPref.setOnCheckedChangeListener(new ToggleCheckedListener(j, dialogPref));
            }
            catch (Exception ex2) {}
            activity.findViewById(yo.getID(decodeString("").intern(), id)).setOnClickListener(dialogPref);
            final SwitchCompat sw = (SwitchCompat)activity.findViewById(yo.getID(decodeString("").intern(), id));
            if (sw != null) {
                if (yo.NameProf()) {
                    sw.setChecked(true);
                    sw.setEnabled(false);
                }
                else {
                    // The per-chat key is a prefix plus the chat id, so each chat keeps its own
                    // value.
                    final String ppKey = prefName + j;
                    sw.setChecked(shp.getBooleanPriv(ppKey));
                    sw.setOnCheckedChangeListener(new CheckChangeHandler(ppKey, 0));
                }
            }
            // Group chats hide one row and skip the block and online toast switches entirely.
            if (yo.isGroupJid(j)) {
                activity.findViewById(yo.getID(decodeString("").intern(), id)).setVisibility(View.GONE);
            }
            else {
                final SwitchCompat swBlock = (SwitchCompat)activity.findViewById(yo.getID(decodeString("").intern(), id));
                swBlock.setChecked(CallsPrivacy.isContactCustomBlocked(j));
                swBlock.setOnCheckedChangeListener(new CheckChangeHandler(j, 1));
                final SwitchCompat swToast = (SwitchCompat)activity.findViewById(yo.getID(decodeString("").intern(), id));
                if (swToast != null) {
                    if (yo.chats_show_contact_online_toast_check()) {
                        swToast.setChecked(true);
                        swToast.setEnabled(false);
                    }
                    else {
                        final String ppKey = prefOnlineToast + j;
                        swToast.setChecked(shp.getBooleanPriv(ppKey));
                        swToast.setOnCheckedChangeListener(new CheckChangeHandler(ppKey, 2));
                    }
                }
            }
        }
        catch (Exception ex3) {}
    }

    public static int rightlayID(final int base) {
        return base;
    }

    /**
     * Label and icon are both chosen from isLocked. A missing view or a wrong view type is
     * ignored, which leaves the old label in place.
     */
    private static void setLockLabel(final Activity act, final boolean isLocked) {
        final String idType = decodeString("").intern();
        final String drawableType = decodeString("").intern();
        try {
            final String label = isLocked ? yo.getString(decodeString("").intern()) : yo.getString(decodeString("").intern());
            final int iconId = isLocked ? yo.getID(decodeString("").intern(), drawableType) : yo.getID(decodeString("").intern(), drawableType);
            ((TextView)act.findViewById(yo.getID(decodeString("").intern(), idType))).setText(label);
            ((ImageView)act.findViewById(yo.getID(decodeString("").intern(), idType))).setImageResource(iconId);
        }
        catch (Exception ex) {}
    }

    /**
     * For example, a stored color returns that color, while -11 (unset) returns defaultColor.
     */
    public static int seekBarVNColor(final int defaultColor) {
        final int color = others.getColor(decodeString("").intern(), -11);
        return (color != -11) ? color : defaultColor;
    }

    /**
     * With confirmation on (default true), the original listener is wrapped in ActionClickListener
     * mode 3, which receives it. With confirmation off, taps go straight to the listener.
     */
    public static void sendStkrShowConfirmation(final View stkr, final View.OnClickListener listener) {
        final boolean doconfirm = shp.getBoolean(decodeString("").intern(), true);
        if (doconfirm) {
            stkr.setOnClickListener(new ActionClickListener(stkr, listener, 3));
        }
        else {
            stkr.setOnClickListener(listener);
        }
    }

    /**
     * Applies only in resize mode. It sets the picture container's width and height to picSizePx
     * on its existing layout params object.
     */
    public static void setCInPicResize(final ViewGroup row) {
        if (!Conversation.picResizeEnabled) {
            return;
        }
        final View picView = row.findViewById(Conversation.bubbleViewId);
        if (picView != null) {
            picView.getLayoutParams().height = Conversation.picSizePx;
            picView.getLayoutParams().width = Conversation.picSizePx;
        }
    }

    /**
     * Works out whose picture the row shows: the own number for sent messages, otherwise the
     * chat's remote id. When that id is empty, it falls back to the current chat id plus a suffix.
     * The picture is loaded only when margin or resize mode is on. Group chats return early, and
     * any failure is swallowed.
     */
    public static void setCPic(final ViewGroup row, final FMessage msg, final int id) {
        try {
            final boolean fM = msg.key.fromMe;
            if (yo.getGroupBoolean()) {
                return;
            }
            String jid;
            if (fM) {
                jid = dep.myNum;
            }
            else if (yo.getGroupBoolean()) {
                jid = dep.getJID_t(msg.getSenderJid());
                if (jid == null || jid.isEmpty()) {
                    jid = yo.getCurr_sJid() + decodeString("").intern();
                }
            }
            else {
                jid = dep.getJID_t(((MessageKey)msg.key).remoteJid);
                if (jid == null || jid.isEmpty()) {
                    jid = yo.getCurr_sJid() + decodeString("").intern();
                }
            }
            if (Conversation.bubbleMarginEnabled || Conversation.picResizeEnabled) {
                loadContactPic(row, jid, fM);
            }
        }
        catch (Exception ex) {}
    }

    /**
     * A null message returns without change, and hisTime must not be null.
     */
    public static void setChatDateColor(final TextView hisTime, final FMessage m) {
        if (m == null) {
            return;
        }
        hisTime.setTextColor(getBubbleTextColor(m));
    }

    /**
     * Reads the chat id from the intent extra and makes it current along with its group flag. It
     * then binds the privacy switches, the lock row click (ActionClickListener mode 2 with the
     * bare number) and the lock label. With a null activity the id stays null and the outer catch
     * ends the setup.
     */
    public static void setChatInfo(final Activity activity) {
        String jid = null;
        if (activity != null) {
            try {
                final Intent st = activity.getIntent();
                if (st != null) {
                    jid = st.getStringExtra(decodeString("").intern());
                    yo.setGroupBoolean(yo.isGroupJid(jid));
                }
                else {
                    yo.setGroupBoolean(false);
                }
            }
            catch (Exception ex) {}
        }
        yo.setCurr_sJid(jid);
        try {
            setupPrivacySwitches(activity, yo.getCurr_sJid());
            final View lockView = activity.findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
            final String numberOnly = yo.stripJID(jid);
            lockView.setOnClickListener(new ActionClickListener(activity, numberOnly, 2));
            setLockLabel(activity, LockUtils.isJIDLocked(jid));
        }
        catch (Exception ex2) {}
    }

    /**
     * Keyed by the bare number of currentJid plus a suffix; currentJid is null after
     * after_onDestroy.
     */
    public static void setCustomDTTLreaction(final String reaction) {
        shp.setStringPriv(yo.stripJID(Conversation.currentJid) + decodeString("").intern(), reaction);
    }

    /**
     * Styles a popup in three independent try blocks, so a missing view in one section does not
     * skip the others. When a gradient is set, the same drawable object is used as the background
     * of both views.
     */
    public static void setEmPopup(final View v) {
        final String barColorKey = decodeString("").intern();
        final String iconContainerColorKey = decodeString("").intern();
        try {
            final ViewGroup mStatusLin = (ViewGroup)((ViewGroup)v.findViewById(Conversation.containerViewId)).getChildAt(0);
            if (shp.isGradient(barColorKey)) {
                final GradientDrawable gradientDrawable = shp.getGradientDrawable(barColorKey);
                mStatusLin.setBackground(gradientDrawable);
                v.findViewById(Conversation.barViewId).setBackground(gradientDrawable);
            }
            else {
                final int color = others.getColor(barColorKey, -11);
                if (color != -11) {
                    mStatusLin.setBackgroundColor(color);
                    v.findViewById(Conversation.barViewId).setBackgroundColor(color);
                }
            }
        }
        catch (NullPointerException ex) {}
        try {
            if (shp.isGradient(iconContainerColorKey)) {
                v.findViewById(Conversation.iconContainerViewId).setBackground(shp.getGradientDrawable(iconContainerColorKey));
            }
            else {
                final int color = others.getColor(iconContainerColorKey, -11);
                if (color != -11) {
                    v.findViewById(Conversation.iconContainerViewId).setBackgroundColor(color);
                }
            }
        }
        catch (NullPointerException ex) {}
        try {
            final int tc = others.getColor(decodeString("").intern(), -11);
            if (tc != -11) {
                final String[] icons = { decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern(), decodeString("").intern() };
                // Tints 15 fixed icons. The first missing one throws NullPointerException, which
                // ends the loop, and the remaining icons stay untinted.
                for (int i = 0; i < 15; ++i) {
                    final ImageView img = (ImageView)v.findViewById(yo.getID(icons[i], decodeString("").intern()));
                    img.setColorFilter(tc, PorterDuff.Mode.SRC_ATOP);
                }
            }
        }
        catch (NullPointerException ex) {}
    }

    public static View setPicO(final ViewGroup row, final FMessage msg) {
        return row.getChildAt(0);
    }

    /**
     * Uses a gradient if one is stored, otherwise a set color; with either,
     * FingerprintCompat.clearForeground runs on API 23 and above. An unset color leaves the
     * background alone. Name and date colors come from the fields after_onResume refreshed, and
     * the icon gets ViewPostRunnable mode 1 after layout.
     */
    public static void setQView(final View view) {
        final String colorKey = decodeString("").intern();
        try {
            if (shp.isGradient(colorKey)) {
                view.setBackground(shp.getGradientDrawable(colorKey));
                if (Build.VERSION.SDK_INT >= 23) {
                    FingerprintCompat.clearForeground(view);
                }
            }
            else {
                final int color = others.getColor(colorKey, -11);
                if (color != -11) {
                    view.setBackgroundColor(color);
                    if (Build.VERSION.SDK_INT >= 23) {
                        FingerprintCompat.clearForeground(view);
                    }
                }
            }
            final TextView nameView = (TextView)view.findViewById(Conversation.nameViewId);
            nameView.setTextColor(Conversation.headerTextColor);
            final TextView mStatus = (TextView)view.findViewById(Conversation.dateViewId);
            mStatus.setTextColor(Conversation.dateColor);
            final View mOBD = view.findViewById(Conversation.iconViewId);
            mOBD.post(new ViewPostRunnable(mOBD, 1));
        }
        catch (Exception ex) {}
    }

    /**
     * A null drawable is ignored. Otherwise it is tinted by message direction through
     * applyBubbleFilter and set as the container's background.
     */
    public static void setStkrBalloon(final ConversationRow fm, final ViewGroup container, final Drawable bm) {
        if (bm == null) {
            return;
        }
        final FMessage message = fm.getFMessage();
        final boolean fromMe = message.key.fromMe;
        applyBubbleFilter(fromMe, bm);
        container.setBackground(bm);
    }

    /**
     * Text always gets the stored color, defaulting to the theme's secondary color. The background
     * is recolored with SRC_IN only when its color is set and a background exists.
     */
    public static void tvBalloons(final TextView tv) {
        if (tv == null) {
            return;
        }
        tv.setTextColor(others.getColor(decodeString("").intern(), ColorStore.getDefaultSecondaryColor()));
        final Drawable bBK = tv.getBackground();
        final int bBKColor = others.getColor(decodeString("").intern(), -11);
        if (bBKColor != -11 && bBK != null) {
            bBK.setColorFilter(bBKColor, PorterDuff.Mode.SRC_IN);
            tv.setBackground(bBK);
        }
    }

    /**
     * Maps the stored entry style to a name. Styles 20 and 22 have their own names, as do 0 to 6,
     * 8 to 13 and 24 to 30. Style 7 and any unlisted number, such as 14, keep the default name
     * assigned before the inner switch, so the result is never null. A value that is not a number
     * throws NumberFormatException.
     */
    public static String whichEntry() {
        final int t = Integer.parseInt(shp.getPrefString(decodeString("").intern(), decodeString("").intern()));
        String Prop = null;
        switch (t) {
            case 20: {
                Prop = decodeString("").intern();
                break;
            }
            case 22: {
                Prop = decodeString("").intern();
                break;
            }
            default: {
                Prop = decodeString("").intern();
                switch (t) {
                    case 0: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 1: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 2: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 3: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 4: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 5: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 6: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 7: {
                        break;
                    }
                    case 8: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 9: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 10: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 11: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 12: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 13: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 24: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 25: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 26: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 27: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 28: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 29: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    case 30: {
                        Prop = decodeString("").intern();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
        }
        return Prop;
    }

    /**
     * Toggles a panel with a 500ms horizontal slide: in from the left when it is hidden, out to
     * the left when it is shown. fillAfter keeps the end position. Visibility for the panel and
     * every child is set right away rather than when the animation ends. When showing,
     * bringToFront draws it above its siblings.
     */
    public static void yowaEntryActions(final View view) {
        try {
            final LinearLayout cmnsunEntry = (LinearLayout)findActiveView(decodeString("").intern());
            Animation animation;
            int vis;
            if (cmnsunEntry.getVisibility() == View.VISIBLE) {
                animation = new TranslateAnimation(0.0f, -cmnsunEntry.getWidth(), 0.0f, 0.0f);
                vis = View.INVISIBLE;
            }
            else {
                animation = new TranslateAnimation(-cmnsunEntry.getWidth(), 0.0f, 0.0f, 0.0f);
                vis = View.VISIBLE;
            }
            animation.setDuration(500L);
            animation.setFillEnabled(true);
            animation.setFillAfter(true);
            cmnsunEntry.startAnimation(animation);
            cmnsunEntry.setVisibility(vis);
            if (vis == View.VISIBLE) {
                cmnsunEntry.bringToFront();
            }
            for (int i = 0; i < cmnsunEntry.getChildCount(); ++i) {
                cmnsunEntry.getChildAt(i).setVisibility(vis);
            }
        }
        catch (Exception ex) {}
    }

    // Decodes an obfuscated string with a position-dependent XOR / bitwise-not scheme.
    private static String decodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // i % 4 cycles through four transforms, so characters 0, 4, 8 and so on share the
            // first one. The char cast keeps only the low 16 bits of each XOR result.
            switch (i % 4) {
                case 0: {
                    decoded.append((char) (chars[i] ^ 0x37de2));
                    break;
                }
                case 1: {
                    decoded.append((char) (chars[i] ^ 0x582d33a1));
                    break;
                }
                case 2: {
                    decoded.append((char) (chars[i] ^ 0x52a4d444));
                    break;
                }
                default: {
                    decoded.append((char) (~chars[i]));
                    break;
                }
            }
        }
        return decoded.toString();
    }
}
