/*
 * Theme management screen whose buttons save, load, list saved, browse online or reset themes,
 * using the folder from GoldInfo.getThemesFolderPath(). Saving asks for a name and passes it to
 * ThemeSaveClickListener with a flag for the save-all variant. Loading works either through the
 * file chooser or through the saved-themes spinner, and both end in FileChooserResultHandler with
 * action 0. Reset asks first and hands OK to DialogActionListener with action 4.
 */
package com.galnemex.youbasha.ui.YoSettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.galnemex.R;
import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.dobhac;
import com.galnemex.core.yo;
import com.galnemex.youbasha.filechooser.ChooserDialog;
import com.galnemex.youbasha.task.utils;
import com.galnemex.youbasha.ui.themeserver.OnThemesActivity;
import com.talnonor.gold.GoldInfo;

import java.io.File;

public class Themes extends BaseSettingsActivity {
    /**
     * Computed once when the class loads; every method here uses it as the theme folder.
     */
    public static String newFMThemes_folder = GoldInfo.getThemesFolderPath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_themes);
        // Creates the folder and any parents; the result is ignored, so an already existing folder
        // is fine.
        new File(newFMThemes_folder).mkdirs();
    }

    /**
     * Both buttons read the same EditText; the boolean tells ThemeSaveClickListener whether the
     * save-all button was pressed.
     */
    public void saveTheme(View view) {
        EditText name = new EditText(this);
        name.setHint(R.string.you_theme_name);
        new CustomAlertDialogBuilder(this)
                .setTitle(R.string.you_theme_save)
                .setView(name)
                .setPositiveButton(R.string.you_theme_save, new ThemeSaveClickListener(this, name, false))
                .setNeutralButton(R.string.you_theme_save_all, new ThemeSaveClickListener(this, name, true))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Filters the chooser by two extensions from dobhac.getString and starts browsing in the theme
     * folder.
     */
    public void loadTheme(View view) {
        new ChooserDialog(this)
                .withFilter(false, dobhac.getString(9055992294116839017L), dobhac.getString(9056008576337858153L))
                .withStartFile(newFMThemes_folder)
                .withChosenListener(new FileChooserResultHandler(this, 0))
                .build()
                .show();
    }

    public void savedThemes(View view) {
        // File.list returns null when the folder can't be read; that case gets the same toast as
        // an empty folder.
        String[] names = new File(newFMThemes_folder).list(new ZipFileFilter());
        if (names == null || names.length == 0) {
            Toast.makeText(this, R.string.you_theme_none, Toast.LENGTH_SHORT).show();
            return;
        }
        Spinner spinner = new Spinner(this);
        // Spinner positions equal indices into names, which applySpinnerChoice relies on.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        new CustomAlertDialogBuilder(this)
                .setTitle(R.string.you_theme_saved)
                .setView(spinner)
                .setPositiveButton(android.R.string.ok, new ChoiceDispatchClickListener(this, names, spinner, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void onlineThemes(View view) {
        startActivity(new Intent(this, OnThemesActivity.class));
    }

    public void resetTheme(View view) {
        new CustomAlertDialogBuilder(this)
                .setTitle(R.string.you_theme_reset)
                .setMessage(R.string.you_theme_reset_confirm)
                .setPositiveButton(android.R.string.ok, new DialogActionListener(this, 4))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Rebuilds the file from the selected name and calls the same handler the chooser uses, so
     * both load paths apply a theme the same way.
     */
    static void applySpinnerChoice(Themes themes, String[] names, Spinner spinner) {
        File chosen = new File(newFMThemes_folder, names[spinner.getSelectedItemPosition()]);
        new FileChooserResultHandler(themes, 0).onChoosePath(chosen.getPath(), chosen);
    }

    /**
     * Resets the mod settings first, then calls yo.rebootYo.
     */
    static void onDialogClick(Themes themes) {
        utils.resetMod();
        yo.rebootYo();
    }
}
