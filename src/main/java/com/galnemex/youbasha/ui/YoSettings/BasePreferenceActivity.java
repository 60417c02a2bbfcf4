/*
 * Runs a preference screen bound to one of two named preference files and keeps the shown
 * preferences and that file in step. onCreate or onCreatePrivate picks the file, reads the
 * night-mode flag and tints the system bars, then onPostCreate styles the toolbar and may take its
 * title from the launching intent. onResume registers the change listener and pushes stored values
 * into the top-level preferences, and onPause unregisters it. Each change is written back through
 * one shared editor, and keys from a fixed set mark the settings screen for a restart.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.TwoStatePreference;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.galnemex.core.ColorPref;
import com.galnemex.core.SeekBarPreference;
import com.galnemex.core.shp;
import com.galnemex.core.yo;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.task.utils;

/**
 * Base preference screen that binds to the app's shared preferences,
 * keeps them in sync with the shown preferences and styles the toolbar for night mode.
 */

public abstract class BasePreferenceActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static final int PRIVATE_MODE = Context.MODE_PRIVATE;
	protected final Handler mHandler = new Handler(Looper.getMainLooper());

	public BasePreferenceActivity() {
		yo.isPrivOnly();
	}

	@Override
	protected void attachBaseContext(final Context newBase) {
		// Wraps the incoming context in one that carries the configuration of the context
		// yo.getCtx() returns, so resources such as language resolve from that configuration
		// instead of the system one.
		super.attachBaseContext(newBase.createConfigurationContext(yo.getCtx().getResources().getConfiguration()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int color;
		// The file name is set before any preferences are added, so preferences a subclass
		// inflates afterwards read and write that file.
		initPrefs(false);
		nightMode = yo.isNightModeActive();
		// The night-mode flag picks one of two color strings, and the parsed color is applied to
		// both the status bar and the navigation bar.
		color = Color.parseColor(nightMode ? decode("").intern() : decode("").intern());

		utils.setStatusNavColors(BasePreferenceActivity.this, color, color);
	}

	/**
	 * Same steps as onCreate but bound to the private file. A subclass calls this in place of
	 * super.onCreate, because it calls PreferenceActivity.onCreate itself and calling both would
	 * set up the screen twice.
	 */
	protected void onCreatePrivate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		int color;
		initPrefs(true);
		nightMode = yo.isNightModeActive();
		color = Color.parseColor(nightMode ? decode("").intern() : decode("").intern());

		utils.setStatusNavColors(BasePreferenceActivity.this, color, color);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			// getPreferenceScreen can be null when no preferences were added, and the catch
			// absorbs that or any other failure so teardown goes on.
			getPreferenceScreen().removeAll();
		}
		catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		// Pairs with the registration in onResume, so changes made while the activity is in the
		// background produce no callbacks here.
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}


	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		final Toolbar bar = findViewById(yo.getID(decode("").intern(), decode("").intern()));
		// Light gray on night mode and dark gray otherwise; the same color tints the navigation
		// icon with SRC_ATOP, so the icon keeps its shape but takes this color.
		final int textColor = nightMode ? Color.LTGRAY : Color.DKGRAY;
		bar.setTitleTextColor(textColor);
		bar.setNavigationOnClickListener(new ActivityClickListener(this, 1));
		bar.setNavigationIcon(others.coloredDrawable(decode("").intern(), textColor, PorterDuff.Mode.SRC_ATOP));
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String ARG_TITLE = decode("").intern();
			boolean hasTitle = extras.containsKey(ARG_TITLE);
			String title = extras.getString(ARG_TITLE);
			// The toolbar keeps its default title unless the extra exists, is non-null and differs
			// from the comparison string.
			if (hasTitle && title != null && !title.equals(decode("").intern())) {
				bar.setTitle(title);
			}
		}

	}

	/**
	 * Set in onCreate or onCreatePrivate and read in onPostCreate, which the activity lifecycle
	 * always runs afterwards.
	 */
	private boolean nightMode;
	private SharedPreferences prefs;
	/**
	 * Created once in initPrefs and reused for every commit in onSharedPreferenceChanged.
	 */
	private SharedPreferences.Editor editor;

	private void initPrefs(boolean priv) {
		@SuppressWarnings("deprecation")
		PreferenceManager preferenceManager = getPreferenceManager();
		String prefsName = priv ? shp.privprefsname : yo.pname;
		preferenceManager.setSharedPreferencesName(prefsName);
		preferenceManager.setSharedPreferencesMode(PRIVATE_MODE);
		// The same file the screen's preferences use; onResume reads stored values back from it.
		prefs = getPreferenceManager().getSharedPreferences();
		editor = prefs.edit();
	}

	@Override
	protected void onResume() {
		super.onResume();

		PreferenceScreen screen = getPreferenceScreen();
		SharedPreferences prefs = screen.getSharedPreferences();
		prefs.registerOnSharedPreferenceChangeListener(this);

		// getPreferenceCount counts only direct children, so preferences nested inside categories
		// or sub-screens are not refreshed by this loop.
		final int count = screen.getPreferenceCount();
		Preference pref;
		String key;
		for (int i = 0; i < count; i++) {
			pref = screen.getPreference(i);
			key = pref.getKey();

			// Missing keys fall back to null for lists, false for two-state preferences and each
			// seek bar's own default progress; color preferences refresh themselves through
			// update.
			if (pref instanceof ListPreference) {
				((ListPreference) pref).setValue(this.prefs.getString(key, null));
			} else if (pref instanceof TwoStatePreference) {
				((TwoStatePreference) pref).setChecked(this.prefs.getBoolean(key, false));
			} else if (pref instanceof SeekBarPreference) {
				((SeekBarPreference) pref).setProgress(this.prefs.getInt(key, ((SeekBarPreference) pref).getDefaultProgress()));
			} else if (pref instanceof ColorPref) {
				((ColorPref) pref).update();
			}
		}
	}

	/**
	 * Maps each char by its index modulo 4: indices with remainder 0, 1 and 2 are XORed with a
	 * constant whose bits above 16 are dropped by the char cast, and remainder 3 is bitwise
	 * complemented. Output length always equals input length; for example index 5 gives 5 % 4 = 1
	 * and uses the second constant.
	 */
	static String decode(String in) {
		final StringBuilder sb = new StringBuilder();
		char[] chars = in.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			switch (i % 4) {
				case 0:
					sb.append((char) (chars[i] ^ 0x40376));
					break;
				case 1:
					sb.append((char) (chars[i] ^ 0x58632dbe));
					break;
				case 2:
					sb.append((char) (chars[i] ^ 0x50f9addb));
					break;
				default:
					sb.append((char) ~chars[i]);
			}
		}
		return sb.toString();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		android.preference.Preference pref = findPreference(key);

		// A key with no matching preference on this screen skips the write-back but still goes
		// through the restart check below.
		if (pref != null) {
			String prefKey = pref.getKey();
			if (pref instanceof ListPreference) {
				String val = ((ListPreference) pref).getValue();
				// Null or empty list values are not written, so the stored value stays as it was;
				// edit-text changes below only refresh the summary and write nothing.
				if (val != null && !val.isEmpty()) {
					editor.putString(prefKey, val);
					editor.commit();
				}
			} else if (pref instanceof EditTextPreference) {
				((EditTextPreference) pref).setSummary(((EditTextPreference) pref).getText());
			} else if (pref instanceof CheckBoxPreference) {
				// CheckBoxPreference extends TwoStatePreference, so it must be tested first; both
				// branches store the checked state as a boolean and commit at once.
				editor.putBoolean(prefKey, ((CheckBoxPreference) pref).isChecked());
				editor.commit();
			} else if (pref instanceof SeekBarPreference) {
				editor.putInt(prefKey, ((SeekBarPreference) pref).getProgress());
				editor.commit();
			} else if (pref instanceof TwoStatePreference) {
				editor.putBoolean(prefKey, ((TwoStatePreference) pref).isChecked());
				editor.commit();
			}
		}

		// keys whose change needs a restart; index 6 also re-applies the language
		int index = -1;
		// The hash narrows the key to one candidate and equals confirms it, so a different key
		// with a colliding hash leaves index at -1.
		switch (key.hashCode()) {
			case -2112466763:
				if (key.equals(decode("").intern())) {
					index = 0;
				}
				break;
			case -2042464135:
				if (key.equals(decode("").intern())) {
					index = 1;
				}
				break;
			case -2027744242:
				if (key.equals(decode("").intern())) {
					index = 2;
				}
				break;
			case -1777451560:
				if (key.equals(decode("").intern())) {
					index = 3;
				}
				break;
			case -1711580811:
				if (key.equals(decode("").intern())) {
					index = 4;
				}
				break;
			case -1621976002:
				if (key.equals(decode("").intern())) {
					index = 5;
				}
				break;
			case -1548945544:
				if (key.equals(decode("").intern())) {
					index = 6;
				}
				break;
			case -819695840:
				if (key.equals(decode("").intern())) {
					index = 7;
				}
				break;
			case -503544803:
				if (key.equals(decode("").intern())) {
					index = 8;
				}
				break;
			case -476340522:
				if (key.equals(decode("").intern())) {
					index = 9;
				}
				break;
			case -251026445:
				if (key.equals(decode("").intern())) {
					index = 10;
				}
				break;
			case -170114521:
				if (key.equals(decode("").intern())) {
					index = 11;
				}
				break;
			case 3148879:
				if (key.equals(decode("").intern())) {
					index = 12;
				}
				break;
			case 192273229:
				if (key.equals(decode("").intern())) {
					index = 13;
				}
				break;
			case 204116607:
				if (key.equals(decode("").intern())) {
					index = 14;
				}
				break;
			case 265400531:
				if (key.equals(decode("").intern())) {
					index = 15;
				}
				break;
			case 712935463:
				if (key.equals(decode("").intern())) {
					index = 16;
				}
				break;
			case 716011450:
				if (key.equals(decode("").intern())) {
					index = 17;
				}
				break;
			case 754183806:
				if (key.equals(decode("").intern())) {
					index = 18;
				}
				break;
			case 956202168:
				if (key.equals(decode("").intern())) {
					index = 19;
				}
				break;
			case 1240636685:
				if (key.equals(decode("").intern())) {
					index = 20;
				}
				break;
			case 1311417260:
				if (key.equals(decode("").intern())) {
					index = 21;
				}
				break;
			case 1467516561:
				if (key.equals(decode("").intern())) {
					index = 22;
				}
				break;
			case 1733970029:
				if (key.equals(decode("").intern())) {
					index = 23;
				}
				break;
			case 2067473274:
				if (key.equals(decode("").intern())) {
					index = 24;
				}
				break;
			default:
				break;
		}
		switch (index) {
			// Case 6 has no break, so after setLanguage it falls through to the shared restart
			// call.
			case 6:
				yo.setLanguage();
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
			case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
			case 24:
				// Keys that matched nothing keep index -1 and leave this static flag unchanged.
				BaseSettingsActivity.setMustRestart(true);
				break;
			default:
				break;
		}
	}

	static Intent createTagIntent(final View view, Context context, Class act) {
		Intent intent = new Intent(context, act);
		// String.valueOf turns a null tag into the text "null", so the extra put on the intent is
		// never null.
		final String tag = String.valueOf(view.getTag());
		intent.putExtra(decode("").intern(), tag);
		return intent;
	}

	// xors every byte of the value with the low byte of a fixed mask
	private static int xorBytes(final int src) {
		int[] bytes = new int[4];
		bytes[3] = src >> 24 & 0xff;
		bytes[2] = src >> 16 & 0xff;
		bytes[1] = src >> 8 & 0xff;
		bytes[0] = src & 0xff;

		for (int i = 0; i < bytes.length; i++) {
			bytes[i] ^= 0x6480adaa;
		}

		return bytes[0] & 0xff | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
	}
}
