/*
 * Shows one theme image whose URL arrives in an intent extra. A copy already in ImageCache is
 * decoded from disk; otherwise Picasso loads the image with NO_STORE, which skips Picasso's own
 * disk cache, and ImageLoadCallback receives the view and the URL.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.galnemex.R;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class SingleItemView extends Activity {
    ImageCache imageCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.you_theme_image);
        imageCache = new ImageCache(this);
        ImageView image = findViewById(R.id.you_theme_image);
        String url = getIntent().getStringExtra(ThemeListAdapter.decode("").intern());
        // Without a URL the screen stays blank.
        if (url == null)
            return;
        File cached = imageCache.getCacheFile(url);
        if (cached.exists())
            image.setImageBitmap(BitmapFactory.decodeFile(cached.getPath()));
        else
            Picasso.get().load(url).networkPolicy(NetworkPolicy.NO_STORE)
                    .into(image, new ImageLoadCallback(this, image, url, 0));
    }
}
