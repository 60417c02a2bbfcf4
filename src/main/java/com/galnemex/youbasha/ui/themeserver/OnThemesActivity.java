/*
 * Lists online themes. onCreate shows an empty adapter, then ThemeListTask fetches and parses the
 * list from listUrl on a pool thread and hands the items back through showItems. The four server
 * URLs are static fields shared across the whole process, and each setter replaces its URL for
 * every later use.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.galnemex.R;
import com.talnonor.gold.GoldInfo;

import java.util.ArrayList;

public class OnThemesActivity extends Activity {
    public static String listUrl = GoldInfo.GoldThemesUrl;
    public static String xmlBaseUrl = GoldInfo.GoldThemes_XML;
    public static String mediaBaseUrl = GoldInfo.GoldThemes_Wall;
    public static String previewBaseUrl = GoldInfo.GoldThemes_Preview;

    /**
     * Created in onCreate and filled only through showItems.
     */
    private ThemeListAdapter adapter;

    public static void setXmlServer(String url) {
        xmlBaseUrl = url;
    }

    public static void setWallServer(String url) {
        mediaBaseUrl = url;
    }

    public static void setScreensServer(String url) {
        previewBaseUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_online_themes);
        ListView list = findViewById(R.id.you_theme_list);
        list.setEmptyView(findViewById(R.id.you_theme_empty));
        adapter = new ThemeListAdapter(this, new ArrayList());
        list.setAdapter(adapter);
        // executeOnExecutor runs this fetch in parallel with other AsyncTasks instead of queueing
        // it behind them on the default serial executor.
        new ThemeListTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, listUrl);
    }

    static void showItems(OnThemesActivity activity, ArrayList items) {
        // Results that arrive after the activity has started finishing are dropped instead of
        // being put into its list.
        if (!activity.isFinishing())
            activity.adapter.setItems(items);
    }
}
