/*
 * Static hooks that the chat client calls to store shared state (app context, databases, home
 * activity, status lists) and to answer preference-driven questions about receipts, ticks,
 * notifications, text sizing, bubbles, locale and theme. Hidden chats are central: loadHiddenJids
 * fills hiddenJids (plain strings) and hiddenJidList (converted with dep.gen_b), the H3T overloads
 * reduce their argument to a string and test hiddenJids, and Home_onActivityResult changes both
 * collections and rewrites the stored string after lock requests 1280 and 1281. Resource lookups
 * go through getID, which caches identifiers per name and type. yo(Context) must run first,
 * because getCtx, preferences and the hidden set are set up there.
 */
package com.galnemex.core;

import X._0YF;
import X._1af;
import X._1gr;
import X._24j;
import X._30h;
import X._35j;
import X._35t;
import X._373;
import X._3H7;
import X._3dS;
import X._45Q;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.SelviTro.accounts.AccountsManager;
import com.SelviTro.accounts.Utils;
import com.galnemex.HomeActivity;
import com.galnemex.Main;
import com.galnemex.conversationslist.ConversationsFragment;
import com.galnemex.conversationslist.HiddenConversationsActivity;
import com.galnemex.emoji.cem;
import com.galnemex.gallerypicker.GalleryPicker;
import com.galnemex.group.GroupChatInfoActivity;
import com.galnemex.jobqueue.job.SendReadReceiptJob;
import com.galnemex.mediaview.MediaViewFragment;
import com.galnemex.service.YoHiddenService;
import com.galnemex.youbasha.app;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.task.changelog;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.YoSettings.Updates;
import com.galnemex.youbasha.ui.activity.CallsPrivacy;
import com.galnemex.youbasha.ui.lockV2.LockOptions;
import com.galnemex.youbasha.ui.lockV2.LockUtils;
import com.galnemex.youbasha.ui.views.IGStatusesView;
import com.whatsapp.jid.Jid;

import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members are declared here and the class is abstract, so it is used through its
 * statics and never created directly.
 */
public abstract class yo extends YoBase {



	/**
	 * Set by SetDB; no method of this class reads it.
	 */
	public static SQLiteOpenHelper sql;
	/**
	 * Written by SetwaSettingsDB and handed back unchanged by GetwaSettingsDB.
	 */
	private static SQLiteOpenHelper settingsDB;

	/**
	 * Created on the first sound alert in playHiddenAlerts and reused after that.
	 */
	private static Ringtone ringtone;
	/**
	 * Set by setAppContext; setLanguage replaces it with a context built from the updated locale
	 * configuration, so getCtx returns the localized context after that.
	 */
	public static Context appContext;

	/**
	 * Stored by setSingleton; getComponent does not read it and resolves the singleton from the
	 * context on each call.
	 */
	public static _3H7 mSingletonC;
	public static ConversationsFragment conversationsFragment;

	public static IGStatusesView mIGStatusesView;
	/**
	 * Rebuilt by setSSList and setUSList as a null placeholder at index 0, then the unseen
	 * entries, then the seen ones.
	 */
	public static List<_35j> mStatusesInfoList = new ArrayList<>();
	protected static List<_35j> mSeenStatusInfoList = new ArrayList<>();
	protected static List<_35j> mUnSeenStatusInfoList = new ArrayList<>();

	/**
	 * Package name passed to getIdentifier in getID and used to build component names in bIc and
	 * yo.
	 */
	public static String mpack = "";

	public static String datafolder;
	public static String emojifolder;

	static DatabaseHelper chatStore;
	static StatusStore statusStore;

	/**
	 * -1 means not loaded yet; ChangeSize loads it once and nothing in this class resets it, so a
	 * changed size shows only after the process restarts.
	 */
	private static int cachedTextSize = -1;
	private static boolean boldTextEnabled;
	/**
	 * -1 marks the cache as empty, but -1 is also the ARGB value of opaque white (0xFFFFFFFF), so
	 * when the stored color is white mainTextColor reads preferences again on every call.
	 */
	private static int cachedTextColor = -1;

	private static AccountsManager mAccountsManager;

	private static _35t localeManager = null;

	public static String APP_DATA;
	public static boolean isCommunityEnabled = true;

	public static String pname = "";

	/**
	 * Maps Pair(name, defType) to the identifier from getIdentifier; a result of 0 for a missing
	 * resource is cached too, so later lookups of that name skip the resource table.
	 */
	private final static HashMap resIdCache = new HashMap();

	// Hidden chats
	private static ArrayList hiddenJidList;
	/**
	 * Plain chat id strings of hidden chats; insertion order is kept, and its toString form is
	 * what Home_onActivityResult persists.
	 */
	private static LinkedHashSet hiddenJids;
	/**
	 * Prefix for every hidden-chat preference key and the id under which the hidden-chats lock is
	 * registered with LockUtils.
	 */
	public static String hideJidCode = unscrambleString("").intern();
	public static HomeActivity Homeac;
	public static TextView homeActionbarTitle = null;
	/**
	 * Taken from the conversations fragment's selection in addHiOpt and read when the lock screen
	 * returns to Home_onActivityResult.
	 */
	private static LinkedHashSet selectedJids;
	/**
	 * Set by HiActv; the unhide path (1281) restarts it and startLockForResult launches from it,
	 * so HiActv must run before either.
	 */
	private static Activity currentActivity = null;
	/**
	 * Guards H2 so the hidden-chat alerts and title animation fire only once per trigger.
	 */
	private static boolean hiddenApplied = false;
	/**
	 * Holds only the item made in addHiOpt when hOptEnabled is false; hHideOpt toggles it.
	 */
	private static MenuItem hiddenMenuItem;
	private static Vibrator vibrator = null;
	/**
	 * Chooses which hide option addHiOpt builds; homeAfter_setContentView resets it to false.
	 */
	private static boolean hOptEnabled = false;

	/**
	 * Type 1 returns AXx's object, type 2 AHj's, and any other number A4d's, each through the
	 * provider's get().
	 */
	public static Object getComponent(int type) {
		_3H7 singleton = (_3H7) _24j.A00(getCtx());
		_45Q provider;
		switch (type) {
			case 1:
				provider = singleton.AXx;
				break;
			case 2:
				provider = singleton.AHj;
				break;
			default:
				provider = singleton.A4d;
				break;
		}
		return provider.get();
	}

	/**
	 * Tints the floating button background with the normal FAB color, replaced by the stored color
	 * when ColorStore.INM() is false, then tints the icon with SRC_IN so only its opaque pixels
	 * change.
	 */
	public static void ACI(View v) {
		ImageView fab = (ImageView) v;
		Drawable fabBG = fab.getBackground();
		int normFabClr = ColorStore.getFabColorNormal(fab.getContext());
		if (!ColorStore.INM())
			normFabClr = others.getColor(unscrambleString("").intern(),
					normFabClr);
		// SRC_ATOP keeps the background shape's alpha and paints the color over it; the drawable
		// is then set again so the filtered instance is used.
		fabBG.setColorFilter(normFabClr, PorterDuff.Mode.SRC_ATOP);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			fab.setBackground(fabBG);
		else
			fab.setBackgroundDrawable(fabBG);
		fab.setColorFilter(ColorStore.getFABIconsColor(), PorterDuff.Mode.SRC_IN);
	}

	/**
	 * A set flag removes the view from layout (GONE) rather than just hiding it.
	 */
	public static void ArchiH(View v) {
		v.setVisibility(shp.getBoolean(unscrambleString("").intern())
				? View.GONE : View.VISIBLE);
	}

	public static void ArchiH(TextView v) {
		v.setVisibility(shp.getBoolean(unscrambleString("").intern())
				? View.GONE : View.VISIBLE);
	}

	/**
	 * Returns true whenever the flag is off; with the flag on the caller's value decides, e.g.
	 * flag on and f false gives false.
	 */
	public static boolean ArchiTop(boolean f) {
		return !shp.getBoolean(unscrambleString("").intern()) || f;
	}

	/**
	 * Any failure, such as a missing view, is ignored and the title is left as it was.
	 */
	public static void ArchivedChats(Activity a) {
		try {
			others.MainBKC(a.findViewById
					(getID(unscrambleString("").intern(),
							unscrambleString("").intern())));
			a.setTitle(formatTitle(a.getTitle()));
		} catch (Exception ignored) {
		}
	}

	public static boolean AttBt() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	public static boolean Audio_ears() {
		return shp.getBooleanPriv(unscrambleString("").intern());
	}

	public static boolean Audio_sensor() {
		// Unlike Audio_ears, this flag defaults to true when never set.
		return shp.getBooleanPriv(unscrambleString("").intern(), true);
	}

	/**
	 * Reads the hidden set from the private key hideJidCode plus a suffix; a missing value or an
	 * unparsable one gives empty collections. Both fields are replaced, so in-memory changes that
	 * were not stored are dropped.
	 */
	private static void loadHiddenJids() {
		String hask = hideJidCode + unscrambleString("").intern();
		String rawJids = shp.getStringPriv(hask, null);
		LinkedHashSet jids = new LinkedHashSet();
		if (rawJids != null) {
			HashSet parsedSet = utils.StringToHashSet(rawJids);
			if (parsedSet != null)
				jids.addAll(parsedSet);
		}
		hiddenJids = jids;
		hiddenJidList = new ArrayList();
		Iterator<String> jidIterator = hiddenJids.iterator();
		while (jidIterator.hasNext()) {
			// hiddenJidList follows the set's order, one converted entry per stored string.
			hiddenJidList.add(dep.gen_b(jidIterator.next()));
		}
	}

	/**
	 * With receipt holding off this only reports isJidHiddenForView. With it on and ids present, a
	 * group receipt whose ids are found in chatStore, or a one-to-one receipt whose first id
	 * carries a pending flag, returns false after hiding the tick; otherwise a UiTask is posted
	 * and the hidden-view check decides.
	 */
	public static boolean BlueTi(SendReadReceiptJob rr) {

		boolean holdReceipts = shp.getBooleanPriv(unscrambleString("").intern());
		// A chat counts as a group here only when its id looks like a group and the receipt names
		// a participant.
		final boolean isGroup = isGroupJid(rr.jid) && rr.participant != null;


		boolean showBlue = true;
		if (holdReceipts) {
			if (rr.messageIds != null) {
				try {
					if (isGroup) {
						// The lookup key is the ids' Arrays.toString form, e.g. ids A and B give
						// "[A, B]".
						String string = Arrays.toString((rr.messageIds));
						final long id = chatStore.findId(rr.jid, string);
						final boolean hideBlueTick = id != -1;
						// findId returns -1 when there is no match; on a match the tick change is
						// posted to the main looper because views may only be touched on the UI
						// thread.
						if (hideBlueTick) {
							Handler mHandler = new Handler(Looper.getMainLooper());
							mHandler.post(new HideTickTask(id));
							showBlue = false;
						}
					} else {
						// Only the first message id is checked; an empty array throws here, the
						// catch swallows it, and showBlue stays true.
						final String receiptKey = rr.messageIds[0] + unscrambleString("").intern();
						if (shp.getBooleanPriv(receiptKey)) {
							// The flag is consumed once: it is removed and the whole id list is
							// saved under the stripped chat id plus a suffix.
							shp.removePrivKey(receiptKey);
							String ini = stripJID(rr.jid) + unscrambleString("").intern();
							shp.setStringPriv(ini, Arrays.toString(rr.messageIds));
							showBlue = false;

						}

					}


				} catch (Exception ignored) {
				}
				// Any path that withheld the receipt ends here before the UI task is posted.
				if (!showBlue)
					return false;
				Handler mHandler = new Handler(Looper.getMainLooper());
				mHandler.post(new UiTask(rr, isGroup, 2));
			}
		}
		return isJidHiddenForView(rr.jid);
	}


	/**
	 * Picks a bubble drawable by side: 0 and 3 get the filter with false, 1 and 2 with true. The
	 * stored style name is checked by probing its side-0 resource; a missing one falls back to the
	 * default style, which uses defaultResId for all four sides. A side outside 0 to 3, or any
	 * exception, returns the unfiltered default drawable.
	 */
	public static Drawable BubbleStyle(Context context, int bubbleSide, int defaultResId) {

		// Get the bubble drawable based on the user choice.
		String defaultStyle = unscrambleString("").intern();
		String side3Suffix = unscrambleString("").intern();
		String side2Suffix = unscrambleString("").intern();
		String side1Suffix = unscrambleString("").intern();
		String side0Suffix = unscrambleString("").intern();


		int rightNormal;
		int rightSecond;
		int leftNormal;
		int leftSecond;
		try {
			String bStyleName = shp.getPrefString(unscrambleString("").intern(), defaultStyle);
			if (bStyleName.equals(unscrambleString("").intern()))
				bStyleName = unscrambleString("").intern();

			// ids.getId returns -1 for a missing name, so one missing resource makes the whole
			// style fall back.
			int testId = ids.getId(bStyleName + side0Suffix);
			if (testId == -1)
				bStyleName = defaultStyle;


			if (!bStyleName.equals(defaultStyle)) {
				rightNormal = ids.getId(bStyleName + side0Suffix);
				leftNormal = ids.getId(bStyleName + side1Suffix);
				rightSecond = ids.getId(bStyleName + side2Suffix);
				leftSecond = ids.getId(bStyleName + side3Suffix);
			} else {
				leftSecond = defaultResId;
				leftNormal = defaultResId;
				rightSecond = defaultResId;
				rightNormal = defaultResId;
			}

			int resId = -1;
			if (bubbleSide == 0)
				resId = rightNormal;
			else if (bubbleSide == 1)
				resId = leftNormal;
			else if (bubbleSide == 2)
				resId = rightSecond;
			else if (bubbleSide == 3)
				resId = leftSecond;

			// Covers both a side number outside 0 to 3 (resId stays -1) and a style lacking one of
			// its four drawables.
			if (resId <= 0)
				resId = defaultResId;

			if (bubbleSide == 1 || bubbleSide == 2) {

				Drawable bubbleDrawable = _0YF.A01(getCtx(), resId);
				Conversation.applyBubbleFilter(true, bubbleDrawable);

				return bubbleDrawable;
			}

			if (bubbleSide == 0 || bubbleSide == 3) {

				Drawable bubbleDrawable = _0YF.A01(getCtx(), resId);
				Conversation.applyBubbleFilter(false, bubbleDrawable);

				return bubbleDrawable;

			}
		} catch (Exception ignored) {
		}

		return _0YF.A01(getCtx(), defaultResId);
	}



	/**
	 * A video URI is put in the UriHolder singleton before the splitter starts; the splitter is
	 * given only the activity, so it must read the URI from there.
	 */
	private static void handleVideoResult(Uri videoUri, Activity activity) {

		boolean isVideoFile = utils.isVideoFile(videoUri);

		if (isVideoFile) {
			UriHolder.getInstance().setUri(videoUri);

			StatusVideoSplitter splitter = new StatusVideoSplitter(activity);
			splitter.start();
		} else {
			String toastMessage = !isVideoFile ? unscrambleString("").intern()
					: unscrambleString("").intern();

			Toast.makeText(activity, getString(toastMessage), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The first call caches the size (default 17 sp) and the bold flag; later calls reuse them.
	 * The size is reduced by sub, e.g. 17 with sub 3 gives 14 sp.
	 */
	public static void ChangeSize(TextView textView, int sub) {

		if (textView == null)
			return;

		if (cachedTextSize == -1) {
			cachedTextSize = shp.getPrefInt(unscrambleString("").intern(), 17);
			// Bold mode is on only when start_bl is set and the main text color equals one fixed
			// parsed color; then text is drawn white.
			boldTextEnabled = start_bl() && mainTextColor() == Color.parseColor(unscrambleString("").intern());
		}

		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, cachedTextSize - sub);
		textView.setTextColor(boldTextEnabled ? Color.WHITE : mainTextColor());
	}

	/**
	 * Only forces the item into the overflow; with the flag off its existing show-as-action
	 * setting is kept.
	 */
	public static void Conv_call_btn(MenuItem menuItem) {

		if (shp.getBoolean(unscrambleString("").intern()))
			menuItem.setShowAsAction
					(MenuItem.SHOW_AS_ACTION_NEVER);
	}

	public static int ConvoStyle() {
		final String defType = unscrambleString("").intern();
		return getID(Conversation.whichEntry(), defType);
	}

	static void setAppContext(Context context) {
		appContext = context;
	}

	/**
	 * Due only when a report date is stored for the reported announcement and it is not true that
	 * an announcement time exists and more than 23 whole hours have passed. toHours truncates, so
	 * 23 h 59 m counts as 23 and keeps it due, while 24 h gives 24 and ends it.
	 */
	static boolean isAnnouncementDue() {
		boolean lp = AnnouncementStore.getTime(shp.getIntPriv(dobhac.getString(9056030407656623721L), 0)) != 0;
		boolean elapsedOverOneDay = false;
		if (lp) {
			long elapsedMillis = System.currentTimeMillis() - AnnouncementStore.getTime(shp.getIntPriv(dobhac.getString(9056029067626827369L), 0));
			long elapsedSinceAnnouncement = TimeUnit.MILLISECONDS
					.toHours(elapsedMillis);
			elapsedOverOneDay = elapsedSinceAnnouncement > 23;
		}
		int reportedAnn = shp.getIntPriv(dobhac.getString(9056030330347212393L), 0);

		String reportedPrefKey = new StringBuilder()
				.append(dobhac.getString(9056028728324410985L)).append(reportedAnn)
				.append(dobhac.getString(9056028706849574505L)).toString();
		long lastReportedDate = shp.getLongPriv(reportedPrefKey, 0);
		boolean hasReport = lastReportedDate != 0;

		return hasReport && !elapsedOverOneDay;
	}


	/**
	 * Per-chat flag built from a fixed prefix followed by the chat id, false when absent.
	 */
	static boolean hasCustomMediaDL(final String jid) {
		return shp.getBooleanPriv(new StringBuilder().append(unscrambleString("").intern()).append(jid).toString(), false);
	}

	/**
	 * A chat with its own settings answers from its per-chat flag under the stripped id. Otherwise
	 * the first marker found in the full id selects a suffix for a shared setting, which ghost
	 * mode can override to true.
	 */
	static boolean isJidHiddenForView(final String jid) {
		final String clearJid = stripJID(jid);
		if (wantsSpecific(clearJid))
			return shp.getBooleanPriv(new StringBuilder().append(unscrambleString("").intern()).append(clearJid).toString());


		String part = unscrambleString("").intern();

		if (jid.contains(unscrambleString("").intern()))
			part = unscrambleString("").intern();
		else if (jid.contains(unscrambleString("").intern()))
			part = unscrambleString("").intern();
		else if (jid.contains(unscrambleString("").intern()))
			part = unscrambleString("").intern();
		else if (jid.contains(unscrambleString("").intern()))
			part = unscrambleString("").intern();
		String settName = unscrambleString("").intern().concat(part);
		return shp.getBooleanPriv(settName) || fmGhostMode();
	}

	public static SQLiteOpenHelper GetwaSettingsDB() {
		return settingsDB;
	}

	/**
	 * Only the home activity is handled; the action is posted on the view, so it runs on the UI
	 * thread at least 10 ms later.
	 */
	public static void H1(final ViewGroup v, Activity s) {

		if (!(s instanceof HomeActivity))
			return;
		v.postDelayed(new RunnableAction(s, v, 5), 10);

	}

	/**
	 * Attaches the title click that opens hidden chats unless disabled. When the trigger flag is
	 * set and the alerts have not fired yet, plays them and, unless turned off (on by default),
	 * loads the shake animation and starts it through the title view's queue.
	 */
	public static void H2() {
		if (homeActionbarTitle == null)
			return;
		boolean disableClickToOpen = disableClickToOpenHiddenChats();
		if (!disableClickToOpen)
			homeActionbarTitle.setOnClickListener(new TitleClickListener(6));
		String shakeKey = hideJidCode + unscrambleString("").intern();
		boolean shouldShake = shp.getBooleanPriv(shakeKey);

		if (shouldShake && !hiddenApplied) {
			playHiddenAlerts();
			boolean animate = shp.getBooleanPriv(hideJidCode + unscrambleString("").intern(), true);
			if (animate && homeActionbarTitle != null) {
				Context c = getCtx();
				int animID = getID(unscrambleString("").intern(), unscrambleString("").intern());
				View view = homeActionbarTitle;
				Animation shakeRotate = AnimationUtils.loadAnimation(c, animID);
				view.post(new StartAnimationTask(view, shakeRotate, 4));
			}
			// Runs after playHiddenAlerts, so within this path it wins over the reset that method
			// may make.
			hiddenApplied = true;
		}
	}


	/**
	 * Reads four flags under hideJidCode keys: start the hidden service, allow the alerts to fire
	 * again (default true), play the default notification sound, and vibrate.
	 */
	private static void playHiddenAlerts() {
		// Play sounds and vibrate for hidden chat

		String hidden2 = hideJidCode + unscrambleString("").intern();
		String exceptionKey = hideJidCode + unscrambleString("").intern();
		String playS = hideJidCode + unscrambleString("").intern();
		String shouldVib = hideJidCode + unscrambleString("").intern();


		final boolean will = shp.getBooleanPriv(hidden2);
		final boolean shouldException = shp.getBooleanPriv(exceptionKey, true);
		final boolean playSound = shp.getBooleanPriv(playS);
		final boolean shouldVibrate = shp.getBooleanPriv(shouldVib);

		if (will) {
			YoHiddenService.A00(getCtx());
		}

		if (shouldException) {
			// Clearing the guard lets a later H2 call fire the alerts again.
			hiddenApplied = false;
		}


		if (playSound) {
			try {
				if (ringtone == null) {
					Uri url = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
					ringtone = RingtoneManager.getRingtone(getCtx(), url);
				}
				// Errors from creating or playing the ringtone are ignored so a missing sound
				// never blocks the notification path.
				ringtone.play();
			} catch (Exception ignored) {
			}
		}

		if (shouldVibrate) {
			if (vibrator == null)
				vibrator = (Vibrator) (getCtx().getSystemService(unscrambleString("").intern()));
			if (vibrator.hasVibrator()) {
				// Wait 0 ms, vibrate 300 ms; -1 means the pattern is not repeated.
				long[] pattern = {0, 300};
				vibrator.vibrate(pattern, -1);
			}
		}
	}

	/**
	 * True for group chats that are not hidden.
	 */
	public static boolean H3G(_1af name) {
		return !H3T(name) && isGroupJid(dep.getJID_t(name));
	}

	/**
	 * With group separation on (the default), groups are excluded as well as hidden chats, e.g. a
	 * visible group gives false and a visible one-to-one chat gives true; with it off, only hidden
	 * chats are excluded.
	 */
	public static boolean H3P(_1af jid) {
		// See if hidden.
		final boolean hidden = H3T(jid);

		// See if separate mode is activated.
		boolean grpSeparate = isGrpSeparateEnabled();
		if (grpSeparate)
			return !(hidden || isGroupJid(dep.getJID_t(jid)));

		return !hidden;
	}

	public static boolean H3T(_1af jid) {
		return H3T(dep.getJID_t(jid));

	}

	/**
	 * Safe to call before startup: when the set was never loaded it initializes preferences from c
	 * and loads it; any exception yields false.
	 */
	public static boolean H3T(_1af jid, Context c) {
		try {
			if (hiddenJids == null) {
				shp.init(c);
				// Load the hidden jids
				loadHiddenJids();
			}
			return H3T(dep.getJID_t(jid));
		} catch (Exception ignored) {
		}
		return false;
	}


	/**
	 * The chat id comes from the message key in A1I and its A00 field.
	 */
	public static boolean H3T(_373 message) {
		_30h key = (_30h) message.A1I;
		return H3T(dep.getJID_t(key.A00));
	}

	public static boolean H3T(_3dS jid) {
		return H3T(dep.getJID_data(jid));
	}

	public static boolean H3T(Jid jid) {
		return H3T(dep.getJID_t(jid));
	}


	/**
	 * null gives false; otherwise hiddenJids must already be loaded, or the call throws.
	 */
	public static boolean H3T(String jid) {
		if (jid == null)
			return false;

		return hiddenJids.contains(jid);
	}


	/**
	 * Returns the field itself, so callers see and can change the live list.
	 */
	public static ArrayList<_1af> H4N() {
		return hiddenJidList;
	}

	/**
	 * Drops call entries whose chat is hidden. The id is the key's text up to and including the
	 * last separator, minus a marker; a key with no separator gives substring(0, 0), an empty id
	 * that is never hidden unless stored so.
	 */
	public static void H5CallsN(LinkedHashMap datas) {
		if (datas == null || datas.isEmpty())
			return;

		Iterator<String> keys = datas.keySet().iterator();
		while (keys.hasNext()) {
			final String key = keys.next();
			String separator = unscrambleString("").intern();
			String jidName = key.substring(0,
					key.lastIndexOf(separator) + 1);
			final String jid = jidName.replace(unscrambleString("").intern(), "");

			boolean hidden = H3T(jid);


			if (hidden) {
				// Removing through the iterator avoids a ConcurrentModificationException on the
				// map.
				keys.remove();

			}
		}
	}

	/**
	 * Failures, for example on a set that refuses additions, are ignored.
	 */
	public static void HCoN(Set<_1af> jids) {
		try {
			jids.addAll(hiddenJidList);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Replaces the contents with 200, 300, 400, 600, inserting 500 after 200 when group separation
	 * is on, so the list has four or five entries.
	 */
	public static void HFRe(List<Number> delays) {
		delays.clear();

		delays.add(200);

		if (isGrpSeparateEnabled())
			delays.add(500);

		delays.add(300);
		delays.add(400);
		delays.add(600);
	}

	/**
	 * For a hidden chat sets a flag under hideJidCode and plays the hidden alerts, then reports
	 * true; any failure reports false.
	 */
	public static boolean HNoNotif(_3dS jid) {
		// Disable hidden chat notifications if opted
		try {
			boolean hidden = H3T(dep.getJID_data(jid));
			if (hidden) {
				shp.setBooleanPriv(hideJidCode + unscrambleString("").intern(), true);
				playHiddenAlerts();
			}
			return hidden;
		} catch (Exception ignored) {
		}
		return false;
	}

	/**
	 * A hidden chat's notification title becomes pname; failures keep the given title.
	 */
	public static String HNotifTitle(_3dS row, String title) {
		// Show app name instead of contact name for a hidden chat
		try {
			boolean hidden = H3T(dep.getJID_data(row));
			if (hidden)
				title = pname;
		} catch (Exception ignored) {
		}
		return title;
	}

	/**
	 * Also records the activity for the unhide path and startLockForResult.
	 */
	public static void HiActv(Activity mActivity) {
		currentActivity = mActivity;
		others.MainBKC(mActivity.findViewById
				(getID(unscrambleString("").intern(),
						unscrambleString("").intern())));
		mActivity.setTitle(formatTitle(pname));

	}

	public static boolean HideMStatus() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	public static boolean HideRStatus() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	public static boolean HideVStatus() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	/**
	 * Request 1283 applies picked ids whatever the result code, and 1285 with RESULT_OK handles a
	 * picked video. Only result code -11 from a lock screen goes on: 1280 (from openHiddenLock)
	 * hides the selected chats, 1281 (from startLockForResult) unhides them.
	 */
	public static void Home_onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1283 && data != null)
			dep.applyPickedJids(data.getStringExtra(unscrambleString("").intern()));
		if (resultCode == Activity.RESULT_OK && requestCode == 1285 && data != null)
			handleVideoResult(data.getData(), Homeac);

		if (resultCode != -11)
			return;

		switch (requestCode) {
			case 1280: {
				// The list takes the chat objects and the set their string forms, so both views
				// stay in step.
				hiddenJidList.addAll(selectedJids);
				Iterator<_1af> iterator = selectedJids.iterator();
				while (iterator.hasNext()) {
					final Jid jid = iterator.next();
					hiddenJids.add(dep.getJID_t(jid));
					String rawString = jid.getRawString();

					try {
						// Dynamic shortcuts exist from API 25 (N_MR1); each hidden chat's
						// shortcut, keyed by its raw id, is removed so it cannot be opened from
						// the launcher.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
							ShortcutManager shortcutManager1 = ShortcutHelper.asShortcutManager(
									FingerprintCompat.getSystemService(getCtx(), ShortcutHelper.getShortcutManagerClass()));
							ArrayList<String> removeIds = new ArrayList<>();
							removeIds.add(rawString);
							ShortcutHelper.removeDynamicShortcuts(shortcutManager1, removeIds);
						}
					} catch (Exception ignored) {
					}
				}

				final String key = hideJidCode + (unscrambleString("").intern());
				// Persists the set's toString form, the text loadHiddenJids later hands to
				// utils.StringToHashSet.
				shp.setStringPriv(key, hiddenJids.toString());

				// The activity is restarted so the chat list is redrawn without the newly hidden
				// chats.
				restartAcNoTrans(Homeac);
				break;
			}
			case 1281: {
				hiddenJidList.removeAll(selectedJids);
				Iterator<_1af> iterator = selectedJids.iterator();
				while (iterator.hasNext()) {
					_1af jid = iterator.next();
					hiddenJids.remove(dep.getJID_t(jid));
				}

				String key = hideJidCode + (unscrambleString("").intern());
				// When nothing stays hidden the key is deleted, which loadHiddenJids reads as an
				// empty set.
				if (hiddenJids.size() == 0)
					shp.removePrivKey(key);
				else {
					shp.setStringPriv(key, hiddenJids.toString());
				}


				restartAcNoTrans(currentActivity);

				break;
			}
		}
	}

	public static int LStatus() {
		return 250;
	}

	/**
	 * Adds item 273, enabled only when the media path contains a marker and the path with that
	 * marker replaced does not exist yet. If the path lookup throws, the file stays null and the
	 * item is disabled.
	 */
	public static void MV_addSaveToMenu(Menu menu, _1gr message, MediaViewFragment mediaViewFragment) {
		File f = null;
		boolean success = false;
		try {
			f = _1gr.A02(message);
			success = f.getAbsolutePath().contains(unscrambleString("").intern());
			String path1 = f.getAbsolutePath().replace(unscrambleString("").intern(),
					unscrambleString("").intern());
			success = success && !(new File(path1).exists());
		} catch (Exception ignore) {
		}

		final File finalF = f;
		boolean shouldShow = false;
		if (finalF != null && success)
			shouldShow = true;

		String recStr = shouldShow ? unscrambleString("").intern()
				: unscrambleString("").intern();

		// The listener receives the file even when it is null; the disabled state is what keeps it
		// from being used.
		menu.add(Menu.NONE, 273, 0, getString(recStr)).
				setOnMenuItemClickListener(new FileMenuClickListener(finalF, 1)).
				setEnabled(shouldShow);


	}

	public static void MyStatusesActivity_onActivityResult(int requestCode, int resultCode, Intent data,
			Activity mActivity) {
		if (resultCode == Activity.RESULT_OK && requestCode == 1285 && data != null)
			handleVideoResult(data.getData(), mActivity);
	}

	public static boolean NameProf() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	public static boolean PicProf() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	public static void Pop_Heds(Notification.Builder builder) {
		if (getCtx() == null)
			return;
		boolean lowPriority = shp.getBooleanPriv(unscrambleString("").intern());
		if (lowPriority)
			builder.setPriority(Notification.PRIORITY_LOW);
	}

	/**
	 * Channels whose id contains the marker keep their importance. Otherwise, on API 26+ with the
	 * flag on, the importance becomes IMPORTANCE_DEFAULT (3), so a high channel (4) no longer
	 * shows heads-up.
	 */
	public static int Pop_Heds_O(String channelId, int channelIm) {
		if (channelId != null && channelId.contains(unscrambleString("").intern()))
			return channelIm;

		boolean heds = shp.getBooleanPriv(unscrambleString("").intern());

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && heds) {
			return NotificationManager.IMPORTANCE_DEFAULT;
		}
		return channelIm;
	}

	public static int SMore() {
		return 100;
	}

	public static void SetDB(SQLiteOpenHelper sql) {
		yo.sql = sql;
	}

	/**
	 * Shows the per-member message count from Counter, filled by setGID, or a fixed text when the
	 * member has no entry; nothing is shown when Counter was never loaded.
	 */
	public static void SetMsgs(String id, GroupChatInfoActivity s, View holder) {
		if (s.Counter == null)
			return;
		TextView mStringMessageText = (TextView) holder.findViewById
				(getID(unscrambleString("").intern(),
						unscrambleString("").intern()));
		mStringMessageText.setVisibility(View.VISIBLE);
		mStringMessageText.setText(s.Counter.get(id) == null ? unscrambleString("").intern() : String.valueOf(s.Counter.get(id)));


	}

	public static void SetwaSettingsDB(SQLiteOpenHelper sql) {
		settingsDB = sql;
	}


	/**
	 * Falls back to HomeActivity when the app is not locked or no lock type is configured.
	 */
	public static Class getLockedActivityClass() {
		Class lockType = isAppLocked() ? LockUtils.getAppLockType() : HomeActivity.class;
		return lockType == null ? HomeActivity.class : lockType;
	}

	/**
	 * When locked, the original intent is replaced entirely by one for the lock screen; its extras
	 * and data are not carried over.
	 */
	public static Intent redirectIntentIfLocked(Intent intent) {
		if (isAppLocked())
			return new Intent().setClassName(getCtx().getPackageName(), getLockedActivityName());
		else
			return intent;
	}

	public static String getLockedActivityName() {
		return getLockedActivityClass().getCanonicalName();
	}

	/**
	 * Inserts the announcement header at index 0, so view must be a ViewGroup. The icon state is 0
	 * when an announcement time exists, else 1; the title shows the saved report time relative to
	 * now and is refreshed by a task posted a minute later.
	 */
	public static void addFMAnnHeader(View view) {
		if (view == null || !isAnnouncementDue())
			return;

		final LayoutInflater layoutInflater = LayoutInflater.from(view.getContext());
		final View header = layoutInflater.inflate(getID(unscrambleString("").intern(), unscrambleString("").intern()), null);

		String iconName = unscrambleString("").intern();
		String defType = unscrambleString("").intern();
		StatusImageView icon = (StatusImageView) header.findViewById(getID(iconName, defType));
		TextView title = (TextView) header.findViewById(getID(unscrambleString("").intern(), defType));

		final boolean gBlNew = AnnouncementStore.getTime(
				shp.getIntPriv(dobhac.getString(9056030407656623721L), 0)) != 0;
		int i = shp.getIntPriv(dobhac.getString(9056030283102572137L), 0);
		final long savedLong = shp.getLongPriv(new StringBuilder()
				.append(dobhac.getString(9056030218678062697L)).append(i)
				.append(dobhac.getString(9056029114871467625L)).toString(), 0);
		icon.setInfo(gBlNew ? 0 : 1, 1);
		title.setText(String.valueOf(DateUtils.getRelativeTimeSpanString(savedLong)));
		title.postDelayed(new RelativeTimeUpdater(savedLong, title), DateUtils.MINUTE_IN_MILLIS);

		header.post(new HeaderPostTask(header));
		header.setOnClickListener(new HeaderClickListener(savedLong, icon));
		((ViewGroup) view).addView(header, 0);
	}

	/**
	 * Builds lock options for the hidden-chats id that just close after a successful unlock, and
	 * adds the hide item at order 2. hOptEnabled chooses label, icon and listener mode (0 or 1);
	 * only the mode-1 item is kept for hHideOpt.
	 */
	public static void addHiOpt(Menu m, ConversationsFragment conversationsFragment) {
		int id = getID(unscrambleString("").intern(), unscrambleString("").intern());
		final String opt = hideJidCode;
		LockOptions opts = new LockOptions();
		opts.setJID(opt)
				.setPassedIntent(null)
				.setJustCloseAfterSuccess(true)
				.setFingerprintBlackBack(true)
				.setChangePass(false)
				.setDisableLock(false)
				.setConversation(false);

		MenuItem hideMenuItem;

		// Keeps the fragment's own selection set, so later changes to the selection are seen in
		// Home_onActivityResult.
		selectedJids = conversationsFragment.A2u;
		String iconType = unscrambleString("").intern();
		if (hOptEnabled) {
			hideMenuItem = m.add
							(Menu.NONE, id, 2, getString(unscrambleString("").intern()))
					.setIcon(getID(unscrambleString("").intern(),
							iconType))
					.setOnMenuItemClickListener(new HideMenuClickListener(opts, 0));
		} else {
			hideMenuItem = m.add
							(Menu.NONE, id, 2, getString(unscrambleString("").intern()))
					.setIcon(getID(unscrambleString("").intern(),
							iconType))
					.setOnMenuItemClickListener(new HideMenuClickListener(opts, 1));
			hiddenMenuItem = hideMenuItem;
		}

		others.menuItemColor(hideMenuItem);

	}


	public static boolean always_online() {
		return shp.getBooleanPriv(unscrambleString("").intern());
	}


	/**
	 * With the flag on returns one fixed name; otherwise the package name, an infix and the stored
	 * index, e.g. index 2 ends in "2", matching the component enabled in yo.
	 */
	public static String bIc() {
		int idx = shp.getIntPriv(unscrambleString("").intern());
		return shp.getBooleanPriv(unscrambleString("").intern()) ? unscrambleString("").intern() : mpack + unscrambleString("").intern() + idx;
	}


	/**
	 * The stored value must parse as an integer; a non-numeric value throws out of this method.
	 * Values 0 to 3 pick a drawable, any other value or a missing drawable (id 0 or less) returns
	 * fallbackDrawableId.
	 */
	public static int cen(int fallbackDrawableId) {
		int type = Integer.parseInt(shp.getPrefString(unscrambleString("").intern(), unscrambleString("").intern()));

		String tId = unscrambleString("").intern();

		int resId;
		switch (type) {
			case 0:
				resId = getID(unscrambleString("").intern(), tId);
				break;
			case 1:
				resId = getID(unscrambleString("").intern(), tId);
				break;
			case 2:
				resId = getID(unscrambleString("").intern(), tId);
				break;
			case 3:
				resId = getID(unscrambleString("").intern(), tId);
				break;


			default:
				resId = fallbackDrawableId;
		}

		return resId > 0 ? resId : fallbackDrawableId;
	}

	public static void changeWAViewPager(int showConversations) {
		YoBase.changeWAViewPager(showConversations);
	}

	public static boolean chats_show_contact_online_toast_check() {
		return !shp.getBoolean(unscrambleString("").intern());
	}

	/**
	 * When enabled (default true) and the event text contains both markers, the id is cut from the
	 * last start marker to the last end marker, the start marker removed, resolved to a contact
	 * name and shown in a toast; parsing failures are ignored.
	 */
	public static void check_status_viewers(Object event) {
		String otherJid = unscrambleString("").intern();
		if (!shp.getBoolean(unscrambleString("").intern(), true)) return;
		try {
			String rString = event.toString();
			if (rString.contains(unscrambleString("").intern()) && rString.contains(unscrambleString("").intern())) {
				String jid = rString.substring(rString.lastIndexOf(otherJid), rString
						.lastIndexOf(unscrambleString("").intern()))
						.replace(otherJid, "");
				jid = dep.getContactName(jid);
				Toast.makeText(getCtx(), jid + unscrambleString("").intern() + getString(unscrambleString("").intern()), Toast.LENGTH_LONG).show();
			}

		} catch (Exception ignored) {
		}
	}


	public static int circleColor() {
		String colorKey = unscrambleString("").intern();
		return others.getColor(colorKey, ColorStore.getPrimaryColor());
	}

	/**
	 * Deletes the files that LogFileFilter accepts; when the folder does not exist listFiles
	 * returns null and the loop's failure is swallowed.
	 */
	public static void clearWALogs() {
		try {
			File yoLogs = new File(datafolder + unscrambleString("").intern());
			File[] currentLogs = yoLogs.listFiles(new LogFileFilter());
			for (File log : currentLogs) {
				log.delete();
			}
		} catch (Exception ignored) {
		}
	}


	/**
	 * Checks for updates once per day of the year, keyed by year so a new year starts over, or
	 * always on the Updates screen, and only while online. A changed build string shows the
	 * changelog once, and a saved build newer than the running one, compared by first then second
	 * number, e.g. 9.50 against 9.45, posts a header task after 500 ms.
	 */
	public static void cup(Activity mActivity, boolean showToast) {
		String spKey = unscrambleString("").intern();
		String savedProtection = shp.getStringPriv(spKey);
		String checkNow = utils.buildNo1 + unscrambleString("").intern() + utils.buildNo2;
		Calendar instance = Calendar.getInstance();
		int dayOfYear = instance.get(Calendar.DAY_OF_YEAR);
		String utt = unscrambleString("").intern() + instance.get(Calendar.YEAR);
		int yoRem = shp.getIntPriv(utt);
		boolean shou = (dayOfYear - yoRem) > 0 || mActivity instanceof Updates;
		if (shou && app.isInternetActive()) {
			// The day is recorded only for a real new day, so opening Updates does not use up the
			// daily check.
			if (dayOfYear - yoRem > 0)
				shp.setIntPriv(utt, dayOfYear);
			mActivity.runOnUiThread(new UiTask(showToast, mActivity, 1));
		}
		if (!savedProtection.equals(checkNow)) {
			shp.setStringPriv(spKey, checkNow);
			new changelog(mActivity);
			try {
				shp.stockLightPrefs.putLong(unscrambleString("").intern(), System.currentTimeMillis()).putBoolean(unscrambleString("").intern(), true).commit();
			} catch (Exception ignored) {
			}
		}
		int savedBuildNo1 = shp.getIntPriv(unscrambleString("").intern(), utils.buildNo1);
		int savedBuildNo2 = shp.getIntPriv(unscrambleString("").intern(), utils.buildNo2);
		if (savedBuildNo1 > utils.buildNo1 || (savedBuildNo1 == utils.buildNo1 && savedBuildNo2 > utils.buildNo2)) {

			Handler handler = new Handler(mActivity.getMainLooper());
			handler.postDelayed(new ListHeaderTask(mActivity, 1), 500);
		}


	}


	/**
	 * With per-chat media download settings, message types 1, 2, 3, 9, 13 and 20 each map to a
	 * JSON key whose value replaces the decision; other types, a null message or any failure keep
	 * the caller's value.
	 */
	@SuppressWarnings("ConstantConditions")
	public static boolean customMediaDLControl(_373 v, boolean download) {

		if (v == null)
			return download;

		boolean shouldReturn = download;
		try {
			String jid = stripJID(dep.getJID_t
					(((_30h) v.A1I).A00));


			String tell = "";
			if (hasCustomMediaDL(jid)) {
				switch (v.A1H) {
					case 1:
						tell = unscrambleString("").intern();
						break;

					case 2:
						tell = unscrambleString("").intern();
						break;

					case 3:
						tell = unscrambleString("").intern();
						break;

					case 9:
						tell = unscrambleString("").intern();
						break;

					case 13:
						tell = unscrambleString("").intern();
						break;

					case 20:
						tell = unscrambleString("").intern();
						break;
					default:
						return shouldReturn;
				}

				shouldReturn = getJsonBoolean(jid, tell, shouldReturn);


			}
		} catch (Exception ignored) {
		}
		return shouldReturn;
	}


	public static boolean isFeatureEnabled() {
		return true;
	}


	public static boolean dis_audioHeds() {
		try {
			String key = unscrambleString("").intern();
			return shp.getBooleanPriv(key);
		} catch (Exception ignored) {
		}
		return false;
	}


	public static boolean disableClickToOpenHiddenChats() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	/**
	 * Global switch that several hide checks below OR with their own setting.
	 */
	public static boolean fmGhostMode() {
		final String key = unscrambleString("").intern();
		return shp.getBooleanPriv(key);
	}

	public static void follow_div(Menu subMenu) {

		String text = getString(unscrambleString("").intern());
		// The same decoded id is used in follow_div_link, so the click there matches this item.
		int id = unscrambleInt(1446720261);
		subMenu.add(1, id, 0, text);

	}

	public static void follow_div_link(int id, Context appContext) {
		int linkItemId = unscrambleInt(1446720261);
		String action = unscrambleString("").intern();
		if (id == linkItemId) {
			Uri uri = Uri.parse("");
			Intent intent = new Intent(action, uri);
			appContext.startActivity(intent);


		}
	}


	/**
	 * With the flag on the forward limit becomes 250 whatever limit was applied.
	 */
	public static int fwd_lim(int appliedLimit) {
		return shp.getBooleanPriv(unscrambleString("").intern())
				? 250 : appliedLimit;
	}


	public static boolean getAirplaneMode() {
		return shp.getBooleanPriv(unscrambleString("").intern(), false);
	}

	/**
	 * Resolves a tick drawable for the bubble style: certain ipb names are renamed first and an
	 * unset style falls back to the default style name. A style without its probe resource uses a
	 * generic prefixed name; otherwise the style-specific name is tried, then the plain ipb name.
	 */
	public static int getBubbleTick(String ipb) {
		String prefName = unscrambleString("").intern();
		String styleName = unscrambleString("").intern();
		String bubbleS = shp.getPrefString(prefName, styleName);

		if (ipb.startsWith(unscrambleString("").intern())) {
			if (ipb.equals(unscrambleString("").intern()))
				ipb = unscrambleString("").intern();
			else if (ipb.equals(unscrambleString("").intern()))
				ipb = unscrambleString("").intern();
			else if (ipb.equals(unscrambleString("").intern()))
				ipb = unscrambleString("").intern();
		}

		bubbleS = bubbleS.equals(unscrambleString("").intern()) ? styleName : bubbleS;

		if (ids.getId(bubbleS.concat(unscrambleString("").intern())) == -1)
			return ids.getId(unscrambleString("").intern().concat(ipb));

		int mRet = ids.getId(bubbleS + unscrambleString("").intern() + ipb);
		return mRet == -1 ? ids.getId(ipb) : mRet;
	}

	public static int getContactOnlineDotId() {
		return getID(unscrambleString("").intern(),
				unscrambleString("").intern());
	}

	public static int getContactStatusStr() {
		return getID(unscrambleString("").intern(),
				unscrambleString("").intern());
	}

	public static Context getCtx() {
		return appContext;
	}

	/**
	 * Reads the stored full id, defaulting to the stripped id plus a group or one-to-one suffix
	 * chosen by isGroupJid.
	 */
	public static String getCurr_fJid() {
		String currJid = getCurr_sJid();
		String def = currJid +
				(isGroupJid(currJid) ? unscrambleString("").intern()
						: unscrambleString("").intern());
		String key = unscrambleString("").intern();
		return shp.getStringPriv(key, def);
	}

	public static String getCurr_sJid() {
		final String key = unscrambleString("").intern();
		return shp.getStringPriv(key);
	}

	public static Drawable getDrawable(int resId) {
		return _0YF.A01(getCtx(), resId);
	}

	public static Drawable getDrawableByName(String drawableName) {
		return getDrawable(getDrawableId(drawableName));
	}

	public static int getDrawableId(String drawableName) {
		return getID(drawableName, unscrambleString("").intern());
	}

	/**
	 * The key ends with both build numbers joined, e.g. 9 and 45 give "945"; the value defaults to
	 * 170, also on any error.
	 */
	public static long getExpDays() {


		String m = unscrambleString("").intern();
		try {


			String envName = utils.buildNo1 + "" + utils.buildNo2;
			return shp.getIntPriv(m + envName, 170);
		} catch (Exception ignored) {
			return 170;
		}
	}

	public static boolean getGroupBoolean() {
		return shp.getBooleanPriv(unscrambleString("").intern());

	}

	/**
	 * Order of lookup: the freqids table (returned for any type), then for string types a name
	 * remapped through freqObfStringMapping, then the cache, then getIdentifier in mpack.
	 * getIdentifier returns 0 for a missing name; -1 comes only from NotFoundException and is not
	 * cached.
	 */
	public static int getID(String name, String defType) {
		try {
			final int freqId = freqids.getId(name);
			if (freqId != -1)
				return freqId;

			String stringType = unscrambleString("").intern();
			if (stringType.equals(defType)) {
				String fmStrName = freqObfStringMapping.getStringObfName(name);
				if (fmStrName != null)
					name = fmStrName;

			}

			final Pair pair = Pair.create(name, defType);


			final Object cachedId = resIdCache.get(pair);
			if (cachedId != null)
				return (int) cachedId;

			final int resId = getCtx().getResources().getIdentifier(name, defType, mpack);

			resIdCache.put(pair, resId);

			return resId;

		} catch (Resources.NotFoundException e) {
			return -1;
		}
	}

	/**
	 * The argument is not used; the limit is always 1024.
	 */
	public static int getMaxMCastLimit(int alternative) {
		return 1024;

	}

	public static String getMyStatus(String def) {
		return shp.stockPrefsLight.getString(unscrambleString("").intern(), def);
	}

	/**
	 * The icon name comes from private settings, else the public preference, else a default. A
	 * name without a drawable resets the stored name to the default and returns a fixed icon; any
	 * exception returns defIcon.
	 */
	public static int getNIcon(int defIcon) {
		String defType = unscrambleString("").intern();
		String def = unscrambleString("").intern();
		String mString = unscrambleString("").intern();
		String prefix = unscrambleString("").intern();

		try {
			String saved = shp.getStringPriv(mString, shp.getPrefString(mString, def));
			int i = getID(prefix + saved, defType);

			if (i <= 0) {
				shp.setStringPriv(mString, def);
				defIcon = getID(unscrambleString("").intern(), defType);
			} else
				defIcon = i;

		} catch (Exception ignored) {
		}
		return defIcon;
	}

	public static String getOnlineString() {
		return getString(unscrambleString("").intern());
	}

	/**
	 * Only the one frequent id is mapped to the style's tick; any other id returns def.
	 */
	public static int getReadTick(int id, int def) {
		if (id == freqids.getId(unscrambleString("").intern())) {
			id = getBubbleTick(unscrambleString("").intern());
		} else
			id = def;
		return id;
	}

	public static int getResColor(String colorResName) {
		String color = unscrambleString("").intern();
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FingerprintCompat.getColor
				(getCtx(), getID(colorResName, color)) : getCtx().getResources()
				.getColor(getID(colorResName, color));
	}

	/**
	 * Strings known to freqObfStringMapping come from the context; others come from localeManager,
	 * so before setWALocaleManager the call fails and returns an empty string after printing the
	 * stack trace.
	 */
	public static String getString(int d) {
		try {

			if (freqObfStringMapping.isFMString(d))
				return getCtx().getString(d);
			else return localeManager.A0E(d);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	public static String getString(String mString) {
		return getString(getID(mString, unscrambleString("").intern()));
	}

	/**
	 * A missing string or bad format arguments print the error and give an empty string.
	 */
	public static String getString(String mString, Object[] params) {
		try {
			return getCtx().getString(getID(mString, unscrambleString("").intern()), params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}


	public static int getUniversalColor() {
		String colorKey = unscrambleString("").intern();
		return others.getColor(colorKey, ColorStore.getPrimaryColor());
	}

	/**
	 * Generates the id on the first call, when the stored value is empty, and persists it so later
	 * calls return the same text. Long.toHexString treats the value as unsigned, so it has 1 to 16
	 * hex digits; failures return def.
	 */
	public static String getYoAndroidID(String def) {
		try {
			String devId = unscrambleString("").intern();
			String stored = shp.getStringPriv(devId);

			if (stored.equals("")) {
				String android_id = Long.toHexString(new SecureRandom().nextLong());
				shp.setStringPriv(devId, android_id);
				stored = android_id;
			}

			return stored;
		} catch (Exception ignored) {
		}
		return def;
	}


	// Decodes an obfuscated int, byte by byte
	private static int unscrambleInt(int scrambled) {
		// Each of the four bytes is XORed with the key and masked back to 8 bits, so only the
		// key's low byte has any effect and the bytes stay in place; applying it twice gives back
		// the input.
		final int xorKey = 0xb3fcad29;
		final int[] b = new int[4];
		b[3] = (scrambled >> 24) & 0xFF;
		b[2] = (scrambled >> 16) & 0xFF;
		b[1] = (scrambled >> 8) & 0xFF;
		b[0] = (scrambled) & 0xFF;

		for (int i = 0; i < b.length; i++) {
			b[i] = b[i] ^ xorKey;
		}
		int number = (b[3] & 0xFF) << 24 | (b[2] & 0xFF) << 16 | (b[1] & 0xFF) << 8 | (b[0] & 0xFF);
		return number;
	}


	// Decodes an obfuscated string with a rotating per-char key
	public static String unscrambleString(String scrambled) {
		// Characters are handled by position modulo 4: the first three positions are XORed with
		// these keys, cut to char so only their low 16 bits count, and the fourth is bitwise
		// inverted. Output length always equals input length.
		final int key1 = 0x3de53;
		final int key2 = 0x585528e6;
		final int key3 = 0x1dacea19;

		StringBuilder buffer = new StringBuilder();
		char[] chars = scrambled.toCharArray();

		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					buffer.append((char) (chars[i] ^ key1));
					break;
				case 1:
					buffer.append((char) (chars[i] ^ key2));
					break;
				case 2:
					buffer.append((char) (chars[i] ^ key3));
					break;
				default:
					buffer.append((char) ~chars[i]);
					break;
			}
		}
		String mString = buffer.toString();
		return mString;
	}

	/**
	 * Has no effect before addHiOpt has built the mode-1 item.
	 */
	public static void hHideOpt(boolean b) {
		if (hiddenMenuItem != null)
			hiddenMenuItem.setVisible(b);
	}

	public static void hideDiv(View v, Drawable background) {
		v.setBackground(shp.getBoolean(unscrambleString("").intern()) ? null : background);
	}

	public static void hideDiv(ListView listView) {
		if (shp.getBoolean(unscrambleString("").intern()))
			listView.setDividerHeight(0);
	}



	/**
	 * Records the message with SS.track. When the current chat, not the message's chat, has its
	 * own settings, the per-chat flag under the message's stripped id decides; otherwise a group
	 * or one-to-one key chosen by getGroupBoolean, OR ghost mode. A null message goes straight to
	 * the shared check.
	 */
	public static boolean hidePlayedPlayable(_373 currentMsg) {
		if (currentMsg != null) {
			SS.track(currentMsg);
			String jid = ((_30h) currentMsg.A1I).A00.getRawString();
			jid = stripJID(jid);

			if (wantsSpecific())
				return shp.getBooleanPriv(new StringBuilder()
						.append(unscrambleString("").intern()).append(jid).toString(), false);
		}

		final String key = getGroupBoolean() ? unscrambleString("").intern()
				: unscrambleString("").intern();
		return shp.getBooleanPriv(key, false) || fmGhostMode();
	}

	/**
	 * Keeps the first home activity seen; a later resume of another instance does not replace it.
	 */
	public static void homeAfter_onResume(Activity s) {
		if (Homeac == null)
			Homeac = (HomeActivity) s;
		app.checkInternet();
		H2();
		HomeUI.paintHomeFAB(Homeac);

		HomeUI.bringYoFAB_Chats();
	}


	/**
	 * Records the home activity before the HomeUI steps, which read Homeac; the update check runs
	 * last without a toast.
	 */
	public static void homeAfter_setContentView(Activity it) {

		Homeac = (HomeActivity) it;

		others.setStatusNavBar(it);

		WidgetProvider.updateYoWAWidget(it);
		setHOp(false);


		HomeUI.setupBottomBar();
		if (HomeUI.isOneUIEnabled())
			HomeUI.oneUI();

		HomeUI.titleToolbar();
		HomeUI.mWall();
		HomeUI.setToolbar();
		cup(it, false);


	}

	/**
	 * Locked only when the flag is on and a lock type is actually configured.
	 */
	public static boolean isAppLocked() {
		return (shp.getBooleanPriv(unscrambleString("").intern()) &&
                        LockUtils.getAppLockType() != null);
	}

	/**
	 * A group id contains either of two markers, or lacks a third marker and is longer than 16
	 * characters, e.g. a 17-character id without it counts as a group. null is never a group.
	 */
	public static boolean isGroupJid(String jid) {
		if (jid == null)
			return false;

		return jid.contains(unscrambleString("").intern())
				|| jid.contains(unscrambleString("").intern())
				|| (!jid.contains(unscrambleString("").intern()) && jid.length() > 16);
	}

	public static boolean isGrpSeparateEnabled() {
		return shp.getBoolean(unscrambleString("").intern(), true);

	}

	/**
	 * 1 means day and 2 night, so the stored-value test reduces to nightMode == 2, and an unknown
	 * value such as 3 reads as day. Only 0 asks UiModeManager.
	 */
	public static boolean isNightModeActive() {
		// 0 -> System default, 1 -> Day mode, 2 -> Night mode
		int nightMode = shp.startupPrefs.getInt(unscrambleString("").intern(), 0);

		if (nightMode != 0)
			return nightMode != 1 && nightMode == 2;

		UiModeManager uiManager = (UiModeManager) getCtx().getSystemService(unscrambleString("").intern());
		return uiManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
	}

	public static boolean isPrivOnly() {

		return shp.getBooleanPriv(unscrambleString("").intern());
	}

	public static boolean isSwipeEnabled() {
		return shp.getBoolean(unscrambleString("").intern(), false);
	}


	public static int mainTextColor() {
		if (cachedTextColor == -1)
			cachedTextColor = others.getColor(unscrambleString("").intern(),
					ColorStore.getDefaultListItemSubTitleColor());
		return cachedTextColor;
	}

	public static int mainpagercolor() {
		int def = ColorStore.getDefaultHomeToolbarColor();
		return shp.prefs.getInt(unscrambleString("").intern(), def);
	}

	/**
	 * When locked and the intent does not already target the lock screen, it is wrapped in
	 * LockOptions and a lock-screen intent carrying that bundle is returned. The intent must name
	 * a component whose short class name contains the separator, or this throws.
	 */
	public static Intent notifIn(Intent i) {

		if (isAppLocked()) {
			Class lockedActivity = getLockedActivityClass();
			String currentShortClass = i.getComponent().getShortClassName();
			String separator = unscrambleString("").intern();
			String currentClass = currentShortClass.substring(currentShortClass.lastIndexOf(separator)).replace(separator, "");
			if (currentClass != null && currentClass.equals(lockedActivity.getSimpleName()))
				return i;

			LockOptions lockOptions = new LockOptions(i);

			i = new Intent(getCtx(), lockedActivity);
			i.putExtra(unscrambleString("").intern(), lockOptions.getBundle());
			return i;
		}
		return i;
	}


	public static void onOptionsItemSelected(MenuItem item, Context context) {
		follow_div_link(item.getItemId(), context);

	}




	/**
	 * Both checks return true while their flag is unset.
	 */
	public static boolean onlineDotchat() {
		final String key = unscrambleString("").intern();
		return !shp.getBoolean(key);
	}

	public static boolean onlinechat() {
		final String key = unscrambleString("").intern();
		return !shp.getBoolean(key);
	}


	/**
	 * With a lock configured, opens it so HiddenConversationsActivity starts after a successful
	 * unlock; otherwise shows lock setup. Homeac must be set.
	 */
	public static void openHiddenChats() {
		Class lockType = LockUtils.getLockTypeByJID(hideJidCode);
		if (lockType != null) {
			Intent hiddenChatsIntent = new Intent(getCtx(), HiddenConversationsActivity.class);
			LockOptions opts = new LockOptions();
			opts.setJustCloseAfterSuccess(false)
					.setJID(hideJidCode)
					.setChangePass(false)
					.setDisableLock(false)
					.setConversation(false)
					.setPassedIntent(hiddenChatsIntent);
			Intent intent = new Intent(Homeac, lockType).putExtra(unscrambleString("").intern(), opts.getBundle());
			Homeac.startActivity(intent);
		} else {
			showHChatsLockSetupDlg(Homeac);
		}
	}

	/**
	 * Runs only when the flag is off (it defaults to on) and the file exists; processing errors
	 * are ignored.
	 */
	public static void processVNSound(File mFileVoiceNote) {
		if (shp.getBooleanPriv(unscrambleString("").intern(), true))
			return;

		if (mFileVoiceNote != null && mFileVoiceNote.exists()) {
			try {
				new VoiceNoteProcessor(Conversation.activeConversation,
						mFileVoiceNote).process();
			} catch (Exception ignored) {
			}
		}
	}


	/**
	 * From API 29 relaunches through the package launch intent from the home activity, which
	 * starts nothing when Homeac is null; earlier versions start Main with FLAG_ACTIVITY_NEW_TASK,
	 * needed when starting from a non-activity context. The process then exits in both cases.
	 */
	public static void rebootYo() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			android.content.Intent intent = getCtx().getPackageManager()
					.getLaunchIntentForPackage(getCtx().getPackageName());
			if (Homeac != null) {
				Homeac.finishAffinity();
				Homeac.startActivity(intent);
			}
		} else {
			Intent intent = new Intent(getCtx(), Main.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getCtx().startActivity(intent);
			if (Homeac != null) {
				Homeac.finishAffinity();
			}
		}

		Runtime.getRuntime().exit(0);
	}

	public static void setCommunityEnabled(boolean b) {
		isCommunityEnabled = b;
	}

	public static void setConversationsFragment(ConversationsFragment fragment) {
		conversationsFragment = fragment;
	}


	/**
	 * null or empty ids are ignored; the stripped form feeds getCurr_sJid and wantsSpecific, and
	 * the full form feeds getCurr_fJid.
	 */
	public static void setCurr_sJid(String jid) {
		if (jid != null && !jid.isEmpty()) {

			final String strippedKey = unscrambleString("").intern();
			String jid2 = stripJID(jid);
			shp.setStringPriv(strippedKey, jid2);
			final String fullKey = unscrambleString("").intern();

			shp.setStringPriv(fullKey, jid);


		}
	}

	/**
	 * The drawable goes in the start (left) slot; flip tints it white.
	 */
	public static void setDelIcon(TextView textView, boolean flip) {
		String iName = unscrambleString("").intern();
		Drawable del = getDrawableByName(iName);
		if (textView != null && del != null) {
			if (flip)
				del.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
			textView.setCompoundDrawablesWithIntrinsicBounds(del, null, null, null);
		}
	}

	/**
	 * Makes the group the current chat and loads its per-member counts for SetMsgs.
	 */
	public static void setGID(GroupChatInfoActivity a, _1af jid) {
		final String jidn = dep.getJID_t(jid);
		setCurr_sJid(jidn);

		a.Counter = YoBase.GetGroupMsgsCount
				(jidn);
	}

	public static void setGroupBoolean(boolean b) {
		final String key = unscrambleString("").intern();
		shp.setBooleanPriv(key, b);
	}


	public static void setHOp(boolean b) {
		hOptEnabled = b;
	}

	public static void setHideSeen(boolean b) {
		shp.setBooleanPriv(unscrambleString("").intern(), b);
	}


	/**
	 * Puts the null placeholder at index 0 and binds the stories view; failures, e.g. a missing
	 * view, are ignored.
	 */
	public static void setIGStatusView() {
		if (!HomeUI.IGStoriesEnabled())
			return;

		try {
			mStatusesInfoList.add(0, null);
			mIGStatusesView = (IGStatusesView) Homeac.findViewById(
					getID(unscrambleString("").intern(), unscrambleString("").intern()));
			mIGStatusesView.setStatusesFragment();
		} catch (Exception ignored) {
		}
	}

	/**
	 * A non-numeric language setting leaves everything unchanged. Numbers with no case, such as 8
	 * or 11, fall to the default, which uses the system locale (first of the list on API 24+).
	 * Case 5 uses a language and country pair and takes its layout direction from case 2's
	 * language.
	 */
	public static void setLanguage() {
		int langNumber;
		try {
			langNumber = Integer.parseInt(shp.mainPrefs.getString(unscrambleString("").intern(), unscrambleString("").intern()));
		} catch (Exception e) {
			return;
		}

		String langCase2 = unscrambleString("").intern();
		String defaultLang = unscrambleString("").intern();
		String langCase5 = unscrambleString("").intern();


		String selectedLang = "";

		try {
			switch (langNumber) {
				case 1:
					selectedLang = unscrambleString("").intern();
					break;
				case 2:
					selectedLang = langCase2;
					break;
				case 3:
					selectedLang = unscrambleString("").intern();
					break;
				case 4:
					selectedLang = unscrambleString("").intern();
					break;
				case 5:
					selectedLang = langCase5;
					break;
				case 6:
					selectedLang = unscrambleString("").intern();
					break;
				case 7:
					selectedLang = unscrambleString("").intern();
					break;
				case 9:
					selectedLang = unscrambleString("").intern();
					break;
				case 10:
					selectedLang = unscrambleString("").intern();
					break;
				case 13:
					selectedLang = unscrambleString("").intern();
					break;
				case 15:
					selectedLang = unscrambleString("").intern();
					break;
				case 17:
					selectedLang = unscrambleString("").intern();
					break;
				case 18:
					selectedLang = unscrambleString("").intern();
					break;
				default:
					selectedLang = defaultLang;
					break;
			}
		} catch (Exception ignored) {
			return;
		}

		// If none of the above languages is selected,
		// set the system language as the app language
		boolean default_ = selectedLang.equals(defaultLang);
		String langKey = unscrambleString("").intern();
		try {
			Locale locale;
			SharedPreferences.Editor langEditor;

			if (default_) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
					locale = LocaleHelper.getFirstLocale(LocaleHelper.getDefaultLocaleList());
				else
					locale = Locale.getDefault();

				langEditor = shp.startupPrefsEditor.putString(langKey, locale.getLanguage());
			} else {
				if (selectedLang.equals(langCase5))
					locale = new Locale(unscrambleString("").intern(), unscrambleString("").intern());
				else
					locale = new Locale(selectedLang);

				langEditor = shp.startupPrefsEditor.putString(langKey, selectedLang);
			}

			// commit writes synchronously, so the chosen language is stored before the
			// configuration changes.
			langEditor.commit();

			Locale.setDefault(locale);
			Resources resources = getCtx().getResources();
			Configuration config = resources.getConfiguration();

			if (selectedLang.equals(langCase5))
				config.setLayoutDirection(new Locale(langCase2));
			else
				config.setLayoutDirection(locale);

			config.locale = locale;

			// Force locale
			config.setLocale(locale);
			// Night bits are rewritten from isNightModeActive so the locale update does not drop
			// the app's own night setting.
			config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | (isNightModeActive()
						? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);

			resources.updateConfiguration(config, resources.getDisplayMetrics());

			// Replacing appContext makes getCtx and later resource lookups use the new locale.
			Context c = getCtx().createConfigurationContext(config);
			if (c != null)
				setAppContext(c);
		} catch (Exception ignored) {
		}
	}

	/**
	 * Flips the mode: currently night stores 1 (day), day stores 2 (night). The current theme is
	 * saved under the active mode's file; the other mode's saved file is restored if it exists,
	 * otherwise the mod is reset, the home style kept and the app restarted.
	 */
	public static void setNightMode() {
		boolean isNightModeOn = isNightModeActive();
		int value = isNightModeOn ? 1 : 2;

		String df = unscrambleString("").intern();
		shp.startupPrefsEditor.putInt(df, value).commit();

		final String fPath = datafolder + unscrambleString("").intern();

		String nightName = unscrambleString("").intern();
		String dayName = unscrambleString("").intern();
		String themeSuffix = unscrambleString("").intern();

		final String activeTheme = fPath +
				(isNightModeOn ? nightName : dayName) +
				themeSuffix;

		final String inactiveThemeFile = fPath +
				(isNightModeOn ? dayName : nightName) +
				themeSuffix +
				unscrambleString("").intern();

		File inactiveTheme = new File(inactiveThemeFile);

		utils.saveTheme(activeTheme);

		if (inactiveTheme.exists())
			utils.restoreTheme(Homeac, inactiveThemeFile);
		else {

			final String uiHomeStyle = HomeUI.getUIHomeStyle();
			utils.resetMod();
			shp.putString(unscrambleString("").intern(), uiHomeStyle);
			rebootYo();


		}
	}

	public static void setSingleton(_3H7 singletonC) {
		mSingletonC = singletonC;
	}

	/**
	 * Stores the caller's list as the seen list and rebuilds the combined list: placeholder,
	 * unseen, seen.
	 */
	public static void setSSList(List<_35j> ss) {
		if (!HomeUI.IGStoriesEnabled())
			return;

		mStatusesInfoList.clear();
		mStatusesInfoList.add(0, null);
		mSeenStatusInfoList = ss;
		mStatusesInfoList.addAll(mUnSeenStatusInfoList);
		mStatusesInfoList.addAll(mSeenStatusInfoList);

		if (mIGStatusesView != null)
			mIGStatusesView.notifyStatusesUpdated();
	}

	/**
	 * Same layout as setSSList, here replacing the unseen list.
	 */
	public static void setUSList(List<_35j> us) {
		if (!HomeUI.IGStoriesEnabled())
			return;

		mStatusesInfoList.clear();
		mStatusesInfoList.add(0, null);
		mUnSeenStatusInfoList = us;
		mStatusesInfoList.addAll(mUnSeenStatusInfoList);
		mStatusesInfoList.addAll(mSeenStatusInfoList);

		if (mIGStatusesView != null)
			mIGStatusesView.notifyStatusesUpdated();
	}

	public static void setVidMsgBtn(final _1gr message, ImageView btn) {
		if (message == null || btn == null)
			return;

		btn.setColorFilter(ColorStore.getPrimaryTextColor());
		btn.setOnClickListener(new VideoButtonClickListener(message, 6));
	}

	public static void setWALocaleManager(_35t manager) {
		localeManager = manager;
	}

	/**
	 * changePass true makes the lock screen ask for new credentials, registered under the
	 * hidden-chats id.
	 */
	public static void showHChatsLockSetupDlg(Activity contextActivity) {

		LockOptions lp = new LockOptions();
		lp.setConversation(false)
				.setChangePass(true)
				.setJID(hideJidCode)
				.setPassedIntent(null)
				.setDisableLock(false)
				.setJustCloseAfterSuccess(true);

		LockUtils.showAvailableLockTypes(contextActivity, lp);
	}

	/**
	 * Five labels match five hideJidCode keys by index. The checked states are set only after
	 * show(), once the dialog's list exists; until then all items start unchecked.
	 */
	@SuppressWarnings("ConstantConditions")
	public static void showHChatsSettings(Activity a) {


		final CharSequence[] entries = {
				getString(unscrambleString("").intern()),
				getString(unscrambleString("").intern()),
				getString(unscrambleString("").intern()),
				getString(unscrambleString("").intern()),
				getString(unscrambleString("").intern())
		};

		final String[] entryValues = {
				hideJidCode + unscrambleString("").intern(),
				hideJidCode + unscrambleString("").intern(),
				hideJidCode + unscrambleString("").intern(),
				hideJidCode + unscrambleString("").intern(),
				hideJidCode + unscrambleString("").intern()
		};

		AlertDialog alertDialog = new CustomAlertDialogBuilder(a)
				.setTitle(getString(unscrambleString("").intern()))
				.setMultiChoiceItems(entries, null, new MultiChoiceListener(entryValues, 1))
				.setPositiveButton(android.R.string.ok, new DialogActionListener(7))
				.create();

		alertDialog.show();

		ListView listView = alertDialog.getListView();

		try {
			for (int i = 0; i < entries.length; i++)
				listView.setItemChecked(i, shp.getBooleanPriv(entryValues[i]));
		} catch (Exception ignored) {
		}

	}

	public static boolean showHiddenInForward() {
		return shp.getBooleanPriv(hideJidCode + unscrambleString("").intern());
	}

	public static boolean start_bl() {
		return shp.getBoolean(unscrambleString("").intern());
	}

	/**
	 * Needs storage permission, else shows a toast. Offers the gallery picker as an extra choice
	 * next to a generic video pick intent; request 1285 returns to Home_onActivityResult or
	 * MyStatusesActivity_onActivityResult, which pass the URI to handleVideoResult.
	 */
	public static void statusSplitter(Activity m) {
		final String action = unscrambleString("").intern();
		try {
			Intent split = null;
			if (utils.isStorageGranted()) {
				split = new Intent(action, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
						, m, GalleryPicker.class)
						.putExtra(unscrambleString("").intern(), 1)
						.putExtra(unscrambleString("").intern(), 0)
						.putExtra(unscrambleString("").intern(), false)
						.putExtra(unscrambleString("").intern(), SystemClock.elapsedRealtime())
						.putExtra(unscrambleString("").intern(), 4);

				Intent intentY = new Intent(action);
				intentY.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intentY.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
				intentY.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, unscrambleString("").intern());

				Intent chooserIntent = Intent.createChooser(intentY, null);
				chooserIntent.putExtra(unscrambleString("").intern(), new Intent[]{split});
				m.startActivityForResult(chooserIntent, 1285);
			} else
				Toast.makeText(getCtx(), getString(unscrambleString("").intern()), Toast.LENGTH_SHORT).show();
		} catch (Exception ignored) {
		}
	}

	public static boolean statuschat_disabled() {
		return shp.getBoolean(unscrambleString("").intern());

	}


	/**
	 * Ids with any of four markers are cut before the first cut marker. If that marker is missing,
	 * substring(0, -1) throws and the id comes back unchanged; null comes back as null.
	 */
	public static String stripJID(String j) {
		try {
			if (j.contains(unscrambleString("").intern()) || j.contains(unscrambleString("").intern())
					|| j.contains(unscrambleString("").intern()) || j.contains(unscrambleString("").intern()))
				j = j.substring(0, j.indexOf(unscrambleString("").intern()));
		} catch (Exception ignored) {
		}
		return j;
	}

	/**
	 * Result 1281 leads to the unhide branch of Home_onActivityResult; HiActv must have set
	 * currentActivity.
	 */
	public static void startLockForResult(LockOptions opts) {
		Intent intent = new Intent(getCtx(), LockUtils.getLockTypeByJID(hideJidCode))
				.putExtra(unscrambleString("").intern(), opts.getBundle());
		currentActivity.startActivityForResult(intent, 1281);
	}

	/**
	 * Result 1280 leads to the hide branch; with no lock configured a toast is shown and lock
	 * setup opens.
	 */
	public static void openHiddenLock(LockOptions options) {
		Class lockType = LockUtils.getLockTypeByJID(hideJidCode);

		if (lockType == null) {
			Toast.makeText(getCtx(), unscrambleString("").intern(), Toast.LENGTH_LONG).show();
			showHChatsLockSetupDlg(Homeac);
		} else {
			Intent intent = new Intent(getCtx(), lockType).putExtra(unscrambleString("").intern(), options.getBundle());
			Homeac.startActivityForResult(intent, 1280);
		}
	}


	public static boolean wantsSpecific() {
		String currJid = getCurr_sJid();
		return wantsSpecific(currJid);
	}

	/**
	 * The chat id itself is the key of the flag that turns on per-chat settings.
	 */
	public static boolean wantsSpecific(String jid) {
		return shp.getBooleanPriv(jid);
	}


	/**
	 * Invalid JSON gives null, which getJsonBoolean treats as no override.
	 */
	static JSONObject loadJsonPref(final String jid) {
		final String prefix = unscrambleString("").intern();
		try {
			final String key =
					new StringBuilder().append(prefix).append(jid).append(unscrambleString("").intern()).toString();
			final JSONObject json = new JSONObject(shp.getStringPriv(key));
			return json;
		} catch (JSONException ignored) {
		}
		return null;
	}

	/**
	 * Startup: context, app, accounts, preferences and emoji first. The main block runs only when
	 * utils.vs() equals returnINum(true); it loads language and hidden chats, writes limits and
	 * runs one-time tasks, each guarded by its own flag. Logs are cleared weekly, and when the
	 * private preferences file is missing the regular one is deleted, an empty private one created
	 * and the app restarted.
	 */
	public static void yo(Context context) {

		setAppContext(context);
		app.initApp(context);
		Utils.initAccounts(context);
		shp.setup();
		cem.initEm();
		// A vId below 5 switches the variant and starts the build label with vId.
		int vId = returnINum(false) + 2;
		String variant = dobhac.getString(9056024622335676009L);
		if (vId < 5) {
			variant = dobhac.getString(9056024630925610601L);
			buildLabel = vId + dobhac.getString(9056024583680970345L);
		}


		if (variant.equals(dobhac.getString(9056024321687965289L)))
			buildLabel = buildLabel + vId + dobhac.getString(9056024295918161513L);



		if (utils.vs() == returnINum(true)) {
			setLanguage();
			others.init();
			loadHiddenJids();
			int code = shp.getBooleanPriv(unscrambleString("").intern()) ? 1 : 0;
			// apply writes in the background, so these values are in memory at once but saved
			// later.
			shp.editor.putInt(unscrambleString("").intern(), code)
					.putInt(unscrambleString("").intern(), 1024)
					.putInt(unscrambleString("").intern(), 1024)
					.apply();
			boolean isEnHS = shp.getBoolean(unscrambleString("").intern(), true);
			String lsp = unscrambleString("").intern();
			// Writes 3600 when enabled (default true), otherwise removes the key.
			if (isEnHS)
				shp.editor.putInt(lsp, 3600).commit();
			else shp.editor.remove(lsp).apply();


			UriCache.entries = new HashMap<>();
			dep.callsList = CallsPrivacy.getActiveList();
			chatStore = DatabaseHelper.getInstance(getCtx());
			statusStore = StatusStore.getInstance(getCtx());
			final String threadMigrationKey = unscrambleString("").intern();
			if (!shp.getBooleanPriv(threadMigrationKey)) {
				// The flag is set as soon as the thread starts, not when it finishes.
				new Thread(new MediaFolderRunnable(5)).start();
				shp.setBooleanPriv(threadMigrationKey, true);
			}
			final String announcementResetKey = unscrambleString("").intern();
			if (!shp.getBooleanPriv(announcementResetKey)) {
				AnnouncementStore.reset(0);
				shp.setBooleanPriv(announcementResetKey, true);
			}

			final String logsMigrationKey = unscrambleString("").intern();
			if (!shp.getBooleanPriv(logsMigrationKey)) {
				clearWALogs();
				FMBackupReceiver.schedule(getCtx());
				shp.setBooleanPriv(logsMigrationKey, true);
			}
			final String shortcutsMigrationKey = unscrambleString("").intern();
			// Removes dynamic shortcuts whose ids are hidden; the task is marked done even when it
			// fails.
			if (!shp.getBooleanPriv(shortcutsMigrationKey)) {
				// Remove hidden chats from the dynamic shortcuts
				try {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
						ShortcutManager shortcutManager = ShortcutHelper.asShortcutManager(
								FingerprintCompat.getSystemService(getCtx(), ShortcutHelper.getShortcutManagerClass()));
						List dLists = ShortcutHelper.getDynamicShortcuts(shortcutManager);
						ArrayList<String> shortcutIds = new ArrayList<>();
						for (Object shortcutInfo : dLists) {
							String id = ShortcutHelper.getShortcutId(ShortcutHelper.asShortcutInfo(shortcutInfo));
							if (H3T(id))
								shortcutIds.add(id);
						}
						ShortcutHelper.removeDynamicShortcuts(shortcutManager, shortcutIds);
					}
				} catch (Exception ignored) {
				}

				shp.setBooleanPriv(shortcutsMigrationKey, true);
			}

			final String componentMigrationKey = unscrambleString("").intern();
			if (!shp.getBooleanPriv(componentMigrationKey)) {
				PackageManager manager = getCtx().getPackageManager();
				int idx = shp.getIntPriv(unscrambleString("").intern());
				// With a saved index, the indexed launcher component is enabled and the base one
				// disabled; DONT_KILL_APP keeps the process running.
				if (idx != 0) {
					manager.setComponentEnabledSetting(new ComponentName(mpack, mpack + unscrambleString("").intern() + idx), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
					manager.setComponentEnabledSetting(new ComponentName(mpack, mpack +
									(unscrambleString("").intern())),
							PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}
				shp.setBooleanPriv(componentMigrationKey, true);
			}


			// Locale.ENGLISH keeps upper-casing independent of the device language, e.g. for the
			// Turkish dotless i.
			BuildInfo.label = buildLabel.toUpperCase(Locale.ENGLISH).replace(unscrambleString("").intern(), unscrambleString("").intern())
					.replace(unscrambleString("").intern(), unscrambleString("").intern())
					.replace(unscrambleString("").intern(), unscrambleString("").intern())
					.trim();
			dep.refresh();
			postInit(null);

		}
		Calendar c = Calendar.getInstance();
		int day = c.get(Calendar.DAY_OF_YEAR);
		final int year = c.get(Calendar.YEAR);
		boolean weekAhead = false;
		String yearKey = unscrambleString("").intern() + year;
		int savedDay = shp.getIntPriv(yearKey);
		// The per-year key resets at a new year; e.g. saved day 10 and today 18 gives 8 > 7, so
		// logs are cleared.
		if (day - savedDay > 7)
			weekAhead = true;

		if (weekAhead) {
			shp.setIntPriv(yearKey, day);
			clearWALogs();
		}
		File privXml = utils.getShpPrivXML();
		boolean mNoFile = false;
		if (!privXml.exists()) {
			File xml = utils.getShpXML();
			xml.setWritable(true);
			xml.delete();
			try {
				privXml.createNewFile();
				mNoFile = true;
			} catch (IOException ignored) {
			}
		}
		// Restarts only when the private file was actually created; a failed create skips it.
		if (mNoFile)
			rebootYo();
	}

	/**
	 * Per-chat settings, when on for the current chat, decide alone without ghost mode; otherwise
	 * a group or one-to-one key OR ghost mode.
	 */
	public static boolean yoHideComposeG() {

		if (wantsSpecific()) {
			return shp.getBooleanPriv(unscrambleString("").intern() + getCurr_sJid());
		} else {
			String sR = getGroupBoolean() ? unscrambleString("").intern()
					: unscrambleString("").intern();
			return shp.getBooleanPriv(sR) || fmGhostMode();
		}
	}

	/**
	 * Runs the auto-reply handler for each message first; o must be a message whose key holds the
	 * chat id. The hide key is per chat when enabled, else per message type, and a hide replaces
	 * the tag with a fixed value.
	 */
	public static String yoHideReceipt(Object o, String tag) {
		YoBase.autoReplyHandler(o);
		_373 message = (_373) o;
		_30h key = (_30h) message.A1I;
		String jid = stripJID(dep.getJID_t(key.A00));

		String hideKey = wantsSpecific(jid) ? unscrambleString("").intern() + jid
				: unscrambleString("").intern() + YoBase.GetType(o);

		boolean hideForChat = shp.getBooleanPriv(hideKey);
		boolean hide = fmGhostMode() || hideForChat;

		tag = hide ? unscrambleString("").intern() : tag;

		return tag;

	}


	public static boolean yoHideSeen() {
		final String key = unscrambleString("").intern();
		return shp.getBooleanPriv(key) || fmGhostMode();
	}

	/**
	 * Returns the inverse of the flag: per chat when enabled, otherwise a shared flag defaulting
	 * to true, so an unset shared flag gives false.
	 */
	public static boolean yoHideStatusView(_373 currentMsg) {
		if (currentMsg != null) {
			SS.track(currentMsg);
			String jid = stripJID(dep.getJID_t(currentMsg.A0u()));
			if (wantsSpecific(jid))
				return !shp.getBooleanPriv(new StringBuilder().append(unscrambleString("").intern()).append(jid).toString());
		}

		return !shp.getBooleanPriv(unscrambleString("").intern(), true);
	}

	public static boolean yo_hideinfo() {
		return shp.getBoolean(unscrambleString("").intern(), true);
	}

	/**
	 * orig is kept unless the JSON has the key; a value that is not a boolean throws before
	 * assignment and orig stays.
	 */
	static boolean getJsonBoolean(final String jid, final String key, boolean orig) {
		try {
			final JSONObject load = loadJsonPref(jid);
			if (load != null && load.has(key)) {
				orig = load.getBoolean(key);
			}
		} catch (Exception ignored) {
		}
		return orig;
	}
}
