/*
 * Downloads the theme list XML on a background thread with the shared OkHttp client, parses it
 * with ThemeXmlParser, and posts the items to the activity on the main thread. A failed request, a
 * non-2xx status or a parse error gives an empty list, so the activity shows its empty view.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.os.AsyncTask;

import com.galnemex.youbasha.app;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

final class ThemeListTask extends AsyncTask<String, Void, ArrayList> {
    private final OnThemesActivity activity;

    ThemeListTask(OnThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    protected ArrayList doInBackground(String... urls) {
        // try-with-resources closes the response and its body on every path, including the early
        // return.
        try (Response response = app.getOkHttpClient().newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            if (!response.isSuccessful())
                return new ArrayList();
            ThemeXmlParser parser = new ThemeXmlParser(response.body().string());
            parser.parseXml();
            return parser.getItems();
        } catch (Exception e) {
            return new ArrayList();
        }
    }

    @Override
    protected void onPostExecute(ArrayList items) {
        OnThemesActivity.showItems(activity, items);
    }
}
