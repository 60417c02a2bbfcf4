/*
 * Backs the saved-collections list with an ArrayMap from collection key to jid string. getView
 * inflates or recycles a row, loads its holder and attaches two CollectionRowClickListener
 * instances. A row click starts MassSender with the key, display name and jids as extras. An icon
 * click shows a confirmation dialog whose positive button reaches deleteRow, which deletes the
 * stored collection, removes the map entry and refreshes the list. setCollections replaces the
 * map; getCount, getItem and getView index it by position.
 */
package com.galnemex.yo.massmsger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.galnemex.core.CustomAlertDialogBuilder;
import com.galnemex.core.yo;
import com.galnemex.youbasha.others;

final class CollectionsAdapter extends BaseAdapter {
    private final Activity activity;
    /**
     * Raw ArrayMap. getView casts its keys and values to String, so an entry of another type fails
     * at that cast.
     */
    private ArrayMap collections;
    private Drawable defaultIcon;
    private final LayoutInflater inflater;
    private final int rowLayoutId;

    public CollectionsAdapter(Activity activity, ArrayMap collections) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        // The row layout id is looked up at runtime through others.getID rather than taken from a
        // compile-time resource constant.
        this.rowLayoutId = others.getID(decodeString("").intern(), decodeString("").intern());
        this.collections = collections;
        this.defaultIcon = yo.getDrawableByName(decodeString("").intern());
    }

    /**
     * Deletes from storage first, then from the in-memory map. Passing the same map back through
     * setCollections triggers notifyDataSetChanged, which makes the row disappear.
     */
    public static void deleteRow(CollectionsAdapter collectionsAdapter, CollectionViewHolder holder) {
        SavedCollections.deleteCollection(holder.getKey());
        collectionsAdapter.collections.remove(holder.getKey());
        collectionsAdapter.setCollections(collectionsAdapter.collections);
    }

    /**
     * The extras carry the holder's current state. getJids is the parsed array, so the jids go in
     * as a String[] extra.
     */
    public static void openInSender(CollectionsAdapter collectionsAdapter, CollectionViewHolder holder) {
        Activity activity = collectionsAdapter.activity;
        String keyExtra = decodeString("");
        String nameExtra = decodeString("");
        String jidsExtra = decodeString("");

        Intent intent = new Intent(activity, MassSender.class).putExtra(keyExtra.intern(), holder.getKey())
                .putExtra(nameExtra.intern(), holder.getDisplayName())
                .putExtra(jidsExtra.intern(), holder.getJids());
        collectionsAdapter.activity.startActivity(intent);
    }

    /**
     * The same looked-up string is used as both the dialog title and the confirm label. Any
     * exception while building or showing the dialog is caught, and the user sees a short toast
     * instead.
     */
    public static void confirmDelete(CollectionsAdapter cAdapter, CollectionViewHolder cHolder) {
        Activity activity = cAdapter.activity;
        try {
            String name = decodeString("");
            String string = yo.getString(name.intern());
            new CustomAlertDialogBuilder(activity).setTitle(string).setPositiveButton(string, new DeleteConfirmListener(cAdapter, cHolder))
                    .setNegativeButton(android.R.string.cancel, new DismissDialogListener()).create().show();
        } catch (Exception e) {
            String string2 = decodeString("");
            Toast.makeText(activity, string2.intern(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    static String decodeString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0x3aec9));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x58462182));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xe8e09b61));
                    break;
                default:
                    decoded.append((char) (chars[i] ^ -1));
                    break;
            }
        }
        return decoded.toString();
    }

    private static int xorInt(int i) {
        int[] bytes = {i & 255, (i >> 8) & 255, (i >> 16) & 255, (i >> 24) & 255};
        for (int i2 = 0; i2 < bytes.length; i2++) {
            bytes[i2] = bytes[i2] ^ 0x72ee9bbc;
        }
        return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
    }

    /**
     * Every change to the list goes through here, so the ListView is always told to redraw.
     */
    public final void setCollections(ArrayMap collections) {
        this.collections = collections;
        notifyDataSetChanged();
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.collections.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        // The position maps directly onto the ArrayMap's internal index, the same index getView
        // uses with keyAt and valueAt.
        return this.collections.valueAt(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The id comes from the value's hashCode, so two collections with equal jid strings get
        // the same id.
        return getItem(position).hashCode();
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        CollectionViewHolder collectionViewHolder;
        // A row is inflated only when there is no view to reuse. The holder is stored in the
        // view's tag, so a recycled view gets it back without repeating the tag lookups.
        if (convertView == null) {
            View inflate = this.inflater.inflate(this.rowLayoutId, parent, false);
            collectionViewHolder = new CollectionViewHolder(inflate);
            inflate.setTag(collectionViewHolder);
        } else {
            collectionViewHolder = (CollectionViewHolder) convertView.getTag();
        }
        // Rebinding runs on every call, for new and recycled rows alike, so a reused row never
        // shows the previous collection's key, jids or names.
        collectionViewHolder.load((String) this.collections.keyAt(position), (String) this.collections.valueAt(position));
        collectionViewHolder.iconView.setImageDrawable(this.defaultIcon);
        collectionViewHolder.titleView.setText(collectionViewHolder.getDisplayName());
        collectionViewHolder.subtitleView.setText(collectionViewHolder.getContactNamesText());
        // Fresh listeners replace any already set on a recycled row's views. Action 0 covers the
        // whole row; action 1 covers only the icon.
        collectionViewHolder.rowView.setOnClickListener(new CollectionRowClickListener(this, collectionViewHolder, 0));
        collectionViewHolder.actionView.setOnClickListener(new CollectionRowClickListener(this, collectionViewHolder, 1));
        return collectionViewHolder.rowView;
    }
}
