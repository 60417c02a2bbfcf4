/*
 * BaseAdapter for the theme list. getView reuses rows through a ThemeViewHolder kept in the view
 * tag, fills in name and description, and wires ThemeItemClickListener instances that call back
 * into showDownloadDialog or openThemeDetails. Each row image comes from the ImageCache file for
 * its URL when one exists, and otherwise from Picasso, whose ImageLoadCallback saves the loaded
 * bitmap under that URL. One ThemeDownloader serves all rows.
 */
package com.galnemex.youbasha.ui.themeserver;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galnemex.youbasha.others;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

final class ThemeListAdapter extends BaseAdapter {
    /**
     * Resource ids are looked up once, when the class loads, through others.getID with a name and
     * a resource type.
     */
    private static final int ITEM_LAYOUT = others.getID(decode("").intern(),
            decode("").intern());
    private static final int errorImage;
    private static final int placeholderImage;
    ImageCache imageCache;
    private Context context;
    private ThemeDownloader downloader;
    /**
     * Raw list expected to hold only ThemeItem objects, because getView casts each element without
     * checking.
     */
    private ArrayList items;

    static {
        String placeholderName = decode("").intern();
        String resourceType = decode("").intern();
        placeholderImage = others.getID(placeholderName, resourceType);
        errorImage = others.getID(decode("").intern(),
                resourceType);
    }

    ThemeListAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.downloader = new ThemeDownloader(context);
        this.imageCache = new ImageCache(context);
    }

    // Decodes an obfuscated string literal (per-position XOR / bitwise NOT)
    static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x2938b));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x56b0b924));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0x7beb9e09));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // Decodes an obfuscated int constant byte by byte
    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xcdf6f75d;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void showDownloadDialog(ThemeItem themeItem) {
        this.downloader.showConfirmDialog(themeItem);
    }

    /**
     * The URL reaches SingleItemView as an intent extra. Starting an activity this way needs an
     * Activity context unless FLAG_ACTIVITY_NEW_TASK is set, and it is not set here.
     */
    public void openThemeDetails(String url) {
        Intent intent = new Intent(context, SingleItemView.class);
        intent.putExtra(decode("").intern(), url);
        context.startActivity(intent);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    // Shows the cached image if present, otherwise loads it with Picasso
    private void loadThumbnail(final String url, final ImageView view) {
        final File cachedFile = this.imageCache.getCacheFile(url);
        if (cachedFile.exists()) {
            // Cancelling any pending Picasso request for this recycled view stops an older, slower
            // load from overwriting the cached bitmap set just below.
            Picasso.get().cancelRequest(view);
            try {
                // decodeFile returns null for a file it cannot decode, which leaves the view
                // without an image rather than throwing.
                Bitmap cachedThumbnail = BitmapFactory.decodeFile(
                        cachedFile.getPath());
                view.setImageBitmap(cachedThumbnail);
            } catch (Exception ignored) { }
        } else {
            // NO_STORE keeps Picasso from writing this response to its own disk cache. The copy
            // that ImageLoadCallback saves in mode 1 is the one loadThumbnail finds next time.
            Picasso.get().load(url).networkPolicy(NetworkPolicy.NO_STORE)
                    .placeholder(placeholderImage).error(errorImage)
                    .into(view, new ImageLoadCallback(this, view, url, 1));
        }
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ThemeViewHolder holder;
        ThemeItem item = (ThemeItem) this.items.get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(ThemeListAdapter.ITEM_LAYOUT, parent, false);
            holder = new ThemeViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ThemeViewHolder) convertView.getTag();
        }

        holder.nameView.setText(item.getName());
        holder.descriptionView.setText(item.getDescription());
        // New listeners are created on every bind, so a recycled row never keeps the listeners of
        // the item it showed before.
        holder.actionButton.setOnClickListener(new ThemeItemClickListener(this, item, 0));

        holder.screenshotView.setOnClickListener(
                new ThemeItemClickListener(this, item.getPreviewUrl(), 1)
        );
        holder.wallView.setOnClickListener(
                new ThemeItemClickListener(this, item.getThumbUrl(), 1)
        );

        // The screenshot image loads from the item's XML path and the wallpaper image from its
        // wall path, while their click listeners use the preview and thumb URLs.
        loadThumbnail(item.getXmlPath(), holder.screenshotView);
        loadThumbnail(item.getWallPath(), holder.wallView);

        return holder.rowView;
    }
}
