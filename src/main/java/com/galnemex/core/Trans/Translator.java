package com.galnemex.core.Trans;

import android.os.Handler;
import android.os.Looper;

import com.galnemex.core.shp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Client of the translation server named by the "translate_server" setting (shp): POST
 * {server}/translate with {"q", "source": "auto", "target", "format": "text"}, answered by
 * {"translatedText"} or {"error"}. The listener is called on the main thread.
 */
public class Translator {

    public static final String SERVER_KEY = "translate_server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:5000";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();

    private final String targetLanguage;
    private final String text;

    public interface TranslateListener {
        void onSuccess(String translated);

        void onFailure(String message);
    }

    public Translator(String targetLanguage, String text) {
        this.targetLanguage = targetLanguage;
        this.text = text;
    }

    public static String getServer() {
        return shp.getPrefString(SERVER_KEY, DEFAULT_SERVER);
    }

    String getTarget() {
        if (targetLanguage != null && !targetLanguage.isEmpty()) {
            return targetLanguage;
        }
        String language = Locale.getDefault().getLanguage();
        return language.isEmpty() ? "en" : language;
    }

    public void translate(final TranslateListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("q", text).put("source", "auto").put("target", getTarget()).put("format", "text");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request.Builder()
                .url(getServer() + "/translate")
                .post(RequestBody.create(JSON, body.toString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String answer = response.body().string();
                response.close();
                try {
                    JSONObject json = new JSONObject(answer);
                    if (response.isSuccessful() && json.has("translatedText")) {
                        deliver(listener, true, json.getString("translatedText"));
                    } else {
                        deliver(listener, false, json.optString("error", "HTTP " + response.code()));
                    }
                } catch (JSONException e) {
                    deliver(listener, false, "HTTP " + response.code());
                }
            }
        });
    }

    static void deliver(TranslateListener listener, boolean success, String result) {
        new Handler(Looper.getMainLooper()).post(new ResultRunnable(listener, success, result));
    }

    static class ResultRunnable implements Runnable {
        private final TranslateListener listener;
        private final boolean success;
        private final String result;

        ResultRunnable(TranslateListener listener, boolean success, String result) {
            this.listener = listener;
            this.success = success;
            this.result = result;
        }

        @Override
        public void run() {
            if (success) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(result);
            }
        }
    }
}
