/*
 * Lists the stored auto messages in a single vertical column. onCreate inflates the layout, styles
 * the toolbar and wires the back and add click handlers, then reads every row through
 * AutoMessageAdapter's SQLite companion into messages and builds a new AutoMessageAdapter.
 * onResume repeats the load and the rebuild, so rows that changed while the activity was paused
 * appear on return. sqlAdapter must be created before loadMessages runs, and onCreate does this
 * before its first load. messages and sqlAdapter are public, so code that is given this activity
 * can reach them.
 */
package com.galnemex.yo.autoschedreply;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galnemex.core.ColorStore;
import com.galnemex.core.yo;
import com.galnemex.youbasha.ui.YoSettings.BaseSettingsActivity;

import java.util.ArrayList;

public class Auto_message extends Activity {

    public static final int DEFAULT_POSITION = 0;
    public ArrayList<object_automsg> messages;
    public AutoMessageSQLiteAdapter sqlAdapter;
    AutoMessageAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Index stored by setPosition and returned by getPosition; it is 0 until set.
     */
    private int position;

    /**
     * Same byte-wise XOR scheme as in AutoMessageView; only the mask's lowest byte affects the
     * result.
     */
    private static int decodeInt(int encoded) {
        int mask = 0xd94f6387;
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[0] = encoded & 0xFF;
        for (int i = 0; i < bytes.length; i++) bytes[i] ^= mask;
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    /**
     * Same four-position character scheme as in AutoMessageView, with its own constants.
     */
    private static String decodeString(String encoded) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0 -> decoded.append((char) (chars[i] ^ 0x4d438));
                case 1 -> decoded.append((char) (chars[i] ^ 0x59d2fd77));
                case 2 -> decoded.append((char) (chars[i] ^ 0x7b84bd81));
                default -> decoded.append((char) (~chars[i]));
            }
        }
        return decoded.toString();
    }

    /**
     * Replaces the adapter on every call and refreshes it before attaching it. A staggered grid
     * with a span count of 1 lays the items out in a single vertical column. setHasFixedSize lets
     * RecyclerView skip re-measuring its own bounds when item contents change.
     */
    public void setupRecyclerView() {
        adapter = new AutoMessageAdapter(this);
        adapter.refresh();
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the base context with the configuration held by yo.getCtx()'s resources, for
     * example its locale, so this activity resolves resources the same way. updateConfiguration
     * also pushes that configuration into the new Resources before it is attached.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration conf = yo.getCtx().getResources().getConfiguration();
        newBase = newBase.createConfigurationContext(conf);
        Resources res = newBase.getResources();
        res.updateConfiguration(conf, res.getDisplayMetrics());
        super.attachBaseContext(newBase);
    }

    /**
     * The empty list assigned first is replaced by the result of getAllMessages. The method opens
     * and closes the adapter itself, so callers need not hold it open, but sqlAdapter must not be
     * null.
     */
    public void loadMessages() {

        this.messages = new ArrayList<>();
        sqlAdapter.open();
        this.messages = sqlAdapter.getAllMessages();
        sqlAdapter.close();
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id is looked up by name at runtime, like every view id in this class.
        setContentView(yo.getID(decodeString("").intern(),decodeString("").intern()));

        Toolbar toolbar = findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
        toolbar.setTitle(yo.getString(decodeString("").intern()));
        toolbar.setTitleTextColor(ColorStore.getPrimaryTextColor());
        // Runs after the title and its color are set on the toolbar.
        BaseSettingsActivity.configToolbar(toolbar, this);

        // Back
        toolbar.setNavigationOnClickListener(new AutoMessageClickListener(this, 0));

        // Init views
        recyclerView = findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));

        // FAB
        ImageView fab = findViewById(yo.getID(decodeString("").intern(), decodeString("").intern()));
        // AutoMessageClickListener tells this add handler (1) apart from the toolbar's back
        // handler (0) by the second argument.
        fab.setOnClickListener(new AutoMessageClickListener(this, 1));

        // The application context is passed, so the adapter gets no reference to this activity
        // through this argument.
        sqlAdapter = new AutoMessageSQLiteAdapter(getApplicationContext());
        sqlAdapter.open();

        loadMessages();
        setupRecyclerView();

        // Closes the adapter once the list has been built.
        sqlAdapter.close();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate on first start, so the rows are read and the adapter
        // replaced there too, and again on every return to the foreground.
        loadMessages();
        setupRecyclerView();
    }

}
