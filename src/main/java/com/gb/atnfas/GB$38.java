package com.gb.atnfas;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

class GB$38 implements Runnable {

    private static int unscrambleInt(int scrambledInt) {
        int[] array = new int[4];

        array[3] = (scrambledInt >> 24) & 0xFF;
        array[2] = (scrambledInt >> 16) & 0xFF;
        array[1] = (scrambledInt >> 8) & 0xFF;
        array[0] = scrambledInt & 0xFF;

        // Unscramble
        for (int i = 0; i < array.length; i++) {
            array[i] = array[i] ^ 0xD2D86471;
        }

        // recreate original
        return (array[0] & 0xFF)
                | ((array[1] & 0xFF) << 8)
                | ((array[2] & 0xFF) << 16)
                | ((array[3] & 0xFF) << 24);
    }

    public void run() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(GB.getContext());
        GB.access$800();
        GB.getSharedString(GB.getContext(), "gb_group_share_size", "null");
        ArrayList files = new ArrayList();
        Iterator iterator = GB.getMediaList(GB.getContext()).iterator();

        while(iterator.hasNext()) {
            MediaO media = (MediaO) iterator.next();
            // Every folder path starts with /storage/emulated/0/Android/Media, so the files come
            // from that root on primary storage.
            GB.access$900(new File("/storage/emulated/0/Android/Media/" + GB.GBWA1() + "/" + GB.GBWA() + "/" + media.media_type), files);
        }

        File filesDir = new File(GB.getContext().getFilesDir().getAbsolutePath());
        if (filesDir.exists()) {
            // File.delete only removes a directory when it is empty, and its result is not
            // checked, so a non-empty files directory stays in place.
            filesDir.delete();
        }

        preferences.edit().remove("gb_group_share_id").apply();
        Intent intent;
        // Exactly one file gives a SEND intent with a single stream. Zero or several files give
        // SEND_MULTIPLE, so an empty list still opens the chooser.
        if (files.size() == 1) {
            intent = new Intent("android.intent.action.SEND");
            // The single entry must be Parcelable, or this cast throws ClassCastException.
            intent.putExtra("android.intent.extra.STREAM", (Parcelable)files.get(0));
        } else {
            intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.putExtra("android.intent.extra.STREAM", files);
        }

        intent.setType("image/*");
        // NEW_TASK lets the activity start from GB.getContext(), which need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GB.getContext().startActivity(intent);
    }
}
