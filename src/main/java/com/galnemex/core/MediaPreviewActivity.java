/*
 * Shows one image or video whose bytes come from the url extra and are decoded by
 * MediaCipher.decrypt with the key and mediaType extras. onCreate finds the views and reads the
 * extras. It finishes with a toast when offline or when any extra is missing; otherwise it shows
 * the progress bar and hands an ExecutorRunnable to a one-thread executor. downloadMedia runs
 * fetchMedia and then shuts that executor down. fetchMedia downloads with OkHttp, decrypts, writes
 * a cache file and posts an ActivityRunnable to the UI thread. showMedia hides the progress bar
 * and shows the file, or finishes when it is absent. onDestroy deletes the cache file.
 */
package com.galnemex.core;

import X._4fS;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.galnemex.youbasha.app;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class MediaPreviewActivity extends _4fS {
    private ImageView imageView;
    private VideoView videoView;
    private ProgressBar progressBar;
    /**
     * Intent extras; all three must be non-null before any download starts.
     */
    private String url, mediaType, key;
    private MenuItem menuItem;
    /**
     * Assigned in fetchMedia off the UI thread and read by showMedia and onDestroy; it stays null
     * if onCreate finishes early.
     */
    private File cacheFile;
    /**
     * Taken from PreviewActionHolder.current at creation; when it is null, performMenuAction only
     * shows a toast.
     */
    private View.OnClickListener clickAction;
    public static final int NO_FLAGS = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * When a click action exists, it is invoked with imageView as the clicked view. The menu item
     * is then disabled and its icon swapped, so the action cannot run twice from the menu.
     */
    public static void performMenuAction(MediaPreviewActivity activity) {
        View.OnClickListener clickAction;
        if ((clickAction = activity.clickAction)!=null) {
            clickAction.onClick(activity.imageView);
            Toast.makeText(activity, yo.getString(decode("").intern()), Toast.LENGTH_SHORT).show();
            activity.menuItem.setEnabled(false);
            String iconName = decode("").intern();
            activity.menuItem.setIcon(yo.getDrawableByName(iconName));
        } else
            Toast.makeText(activity, yo.getString(decode("").intern()), Toast.LENGTH_SHORT).show();
    }

    // Decodes an obfuscated string literal.
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            // Each char is XORed or bit-inverted by position i % 4; the char cast keeps only the
            // low 16 bits, so the masks act as 0x7893, 0x7404 and 0xc979.
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x47893));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x588d7404));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xec18c979));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }

    // XORs each byte of an int with a fixed mask.
    private static int decodeInt(int i) {
        int[] is = new int[4];
        is[3] = i >> 24 & 0xff;
        is[2] = i >> 16 & 0xff;
        is[1] = i >> 8 & 0xff;
        is[0] = i & 0xff;
        for (int i1 = 0; i1 < is.length; i1++) {
            // Only the low byte 0x9c matters after the & 0xff below; for example, 0 becomes
            // 0x9c9c9c9c.
            is[i1] ^= 0xa8b14a9c;
        }
        return is[0] & 0xff | (is[1] & 0xff) << 8 | (is[2] & 0xff) << 16 | (is[3] & 0xff) << 24;
    }

    @Override
    protected void onCreate(@Nullable Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(yo.getID(decode("").intern(), decode("").intern()));
        this.setTitle(yo.getString(decode("").intern()));
        String imageId = decode("").intern();
        String resType = decode("").intern();
        this.imageView = (ImageView)this.findViewById(yo.getID(imageId, resType));
        this.progressBar = (ProgressBar)this.findViewById(yo.getID(decode("").intern(), resType));
        this.videoView = (VideoView)this.findViewById(yo.getID(decode("").intern(), resType));
        Intent intent = this.getIntent();
        this.url = intent.getStringExtra(decode("").intern());
        this.mediaType = intent.getStringExtra(decode("").intern());
        this.key = intent.getStringExtra(decode("").intern());
        this.clickAction = PreviewActionHolder.current.listener;
        // Connectivity is checked before the extras, so when both checks fail the offline message
        // wins. Each failure finishes the activity and returns before any executor is made.
        boolean online = app.checkInternetNow();
        boolean params = this.url!=null && this.mediaType!=null && this.key!=null;
        String messageKey;
        if(!online){
            messageKey = decode("").intern();
            Toast.makeText(this, yo.getString(messageKey), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        } else if(!params){
            messageKey = decode("").intern();
            Toast.makeText(this, yo.getString(messageKey), Toast.LENGTH_SHORT).show();
            this.finish();
            return;
        }
        this.progressBar.setVisibility(View.VISIBLE);
        // A new single-thread executor keeps the blocking network call off the UI thread;
        // downloadMedia shuts it down after its one task.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new ExecutorRunnable(this, executorService, 2));
    }

    /**
     * Blocks until fetchMedia returns, then shuts the executor down so its thread can end.
     */
    public static void downloadMedia(MediaPreviewActivity activity, ExecutorService executorService){
        activity.fetchMedia();
        executorService.shutdown();
    }

    private void fetchMedia() {
        String namePrefix = decode("").intern();
        try {
            // A mediaType that starts with the decoded prefix picks one suffix and anything else
            // picks the other. The file name is otherwise fixed, so each download replaces the
            // earlier file of that kind.
            boolean hasTypePrefix = mediaType.startsWith(decode("").intern());
            String suffix = hasTypePrefix? decode("").intern(): decode("").intern();
            cacheFile = new File(yo.getCtx().getCacheDir(), namePrefix + suffix);
            app.AddHeaderInterceptor interceptor = new app.AddHeaderInterceptor();
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
            Request request = new Request.Builder().url(url).build();
            Response r = client.newCall(request).execute();
            // The whole body is read into memory before decryption; a failed call, read or
            // decryption lands in the catch below.
            byte[] dec = r.body().bytes();
            // Any earlier file is removed before the decrypted bytes are written.
            if(cacheFile.exists()) cacheFile.delete();
            dec = MediaCipher.decrypt(dec, key, mediaType);
            try (BufferedSink sink = Okio.buffer(Okio.sink(cacheFile))) {
                sink.write(dec);
            }
        }catch (Exception e){
            // After a failure a MediaFolderRunnable is posted, and control still reaches the
            // ActivityRunnable below, so that step runs on both success and failure.
            runOnUiThread(new MediaFolderRunnable(3));
        }
        runOnUiThread(new ActivityRunnable(this,  2));
    }

    /**
     * A missing cache file means nothing was written, so it shows a toast and finishes. Otherwise
     * mediaType is matched by prefix: one prefix uses the image view, another the video view with
     * playback controls, and any other type shows neither, though the menu item still becomes
     * visible.
     */
    public static void showMedia(MediaPreviewActivity activity){
        activity.progressBar.setVisibility(View.GONE);
        if (!activity.cacheFile.exists()){
            String failed = decode("").intern();
            Toast.makeText(yo.getCtx(), yo.getString(failed), Toast.LENGTH_SHORT).show();
            activity.finish();
            return;
        }
        if (activity.mediaType.startsWith(decode("").intern())) {
            activity.imageView.setVisibility(View.VISIBLE);
            activity.imageView.setImageURI(Uri.fromFile(activity.cacheFile));
        } else if (activity.mediaType.startsWith(decode("").intern())) {
            activity.videoView.setVisibility(View.VISIBLE);
            activity.videoView.setVideoPath(activity.cacheFile.getAbsolutePath());
            MediaController mediaController = new MediaController(activity);
            mediaController.setAnchorView(activity.videoView);
            activity.videoView.setMediaController(mediaController);
            activity.videoView.start();
        }
        if(activity.menuItem!=null)
            activity.menuItem.setVisible(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String title = yo.getString(decode("").intern());
        // The item is created hidden and becomes visible only in showMedia, which checks for null
        // because the menu may not exist yet.
        menuItem = menu.add(title);
        String iconName = decode("").intern();
        menuItem.setIcon(yo.getDrawableByName(iconName));
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setOnMenuItemClickListener(new FileMenuClickListener(this, 0));
        menuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            if(cacheFile.exists())
                cacheFile.delete();
        }catch (Exception e){
        }
    }
}
