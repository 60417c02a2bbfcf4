/*
 * Keeps named recipient lists in their own preferences file and shows them in a list. Each entry
 * is stored under KEY_PREFIX plus the name, with the jids as the value. MassSender writes and
 * deletes entries through the static helpers. onResume reloads the list, so changes made on that
 * screen appear when the user returns.
 */
package com.galnemex.yo.massmsger;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.galnemex.R;
import com.galnemex.core.yo;

import java.util.Arrays;
import java.util.Map;

public class SavedCollections extends Activity {
    /**
     * Prefix that marks a preferences key as a collection; loadCollections skips keys without it.
     */
    static final String KEY_PREFIX = CollectionViewHolder.decodeString("").intern();
    private CollectionsAdapter adapter;

    static SharedPreferences getPrefs() {
        return yo.getCtx().getSharedPreferences("mass_collections", Context.MODE_PRIVATE);
    }

    /**
     * Reads the whole file, keeps only the prefixed keys, and turns each value into a string with
     * String.valueOf.
     */
    static ArrayMap<String, String> loadCollections() {
        ArrayMap<String, String> collections = new ArrayMap<>();
        for (Map.Entry<String, ?> entry : getPrefs().getAll().entrySet()) {
            if (entry.getKey().startsWith(KEY_PREFIX)) collections.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return collections;
    }

    /**
     * Arrays.toString stores the list as "[a, b]", with brackets and ", " between items. Saving an
     * existing name overwrites it. The returned key lets the caller track or delete the entry
     * later.
     */
    static String saveCollection(String name, String[] jids) {
        String key = KEY_PREFIX + name;
        getPrefs().edit().putString(key, Arrays.toString(jids)).apply();
        return key;
    }

    public static void deleteCollection(String key) {
        getPrefs().edit().remove(key).apply();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mass_collections);
        Toolbar toolbar = findViewById(R.id.mass_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle(R.string.mass_collections_title);
        toolbar.setNavigationOnClickListener(new SavedCollectionsClickListener(this, 0));
        findViewById(R.id.mass_add).setOnClickListener(new SavedCollectionsClickListener(this, 1));
        adapter = new CollectionsAdapter(this, loadCollections());
        ((ListView) findViewById(R.id.mass_list)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from preferences on every resume, so collections saved or deleted elsewhere show
        // without restarting the activity.
        adapter.setCollections(loadCollections());
    }
}
