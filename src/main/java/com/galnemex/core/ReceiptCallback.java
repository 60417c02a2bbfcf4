/*
 * Handles the asynchronous OkHttp reply to an update check. A successful body is parsed as JSON
 * into the shared UpdateInfo. An update prompt is shown only when the entry is mandatory, its
 * version is not older than the running build, and UpdateInfo.countById finds no row for its id.
 * Network failures and any parse error are dropped without notice.
 */
package com.galnemex.core;

import com.galnemex.youbasha.task.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

final class ReceiptCallback implements Callback {

    /**
     * UpdateInfo is filled in place, so a failure partway through parsing leaves the fields that
     * were already set.
     */
    final  UpdateInfo u;

    ReceiptCallback(UpdateInfo u){
        this.u = u;
    }
    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            String responseBody;
            try {
                // string() reads the whole body and closes it, so this branch needs no explicit
                // close.
                responseBody = response.body().string();

                JSONObject jo = new JSONObject(responseBody);
                // Each JSON key name comes from dobhac.getString with a fixed long argument.
                final String KEY_VERSION_MAJOR = dobhac.getString(9056030695419432553L);
                u.versionMajor = jo.getInt(KEY_VERSION_MAJOR);

                final String KEY_VERSION_MINOR = dobhac.getString(9056030673944596073L);
                u.versionMinor = jo.getInt(KEY_VERSION_MINOR);

                final String KEY_ID = dobhac.getString(9056030635289890409L);
                u.id = jo.getInt(KEY_ID);

                final String KEY_NOTES = dobhac.getString(9056030622404988521L);
                u.releaseNotes = jo.getString(KEY_NOTES);

                final String KEY_TITLE = dobhac.getString(9056030575160348265L);
                u.title = jo.getString(KEY_TITLE);

                final String KEY_LINK = dobhac.getString(9056030515030806121L);
                u.link = jo.getString(KEY_LINK);

                final String KEY_MANDATORY = dobhac.getString(9056030480671067753L);
                u.mandatory = (jo.getInt(KEY_MANDATORY) == 1);
                // The download URL is a prefix from dobhac with the numeric id appended.
                u.downloadUrl = dobhac.getString(9056030429131460201L) + u.id;


                // Compares major first, then minor. With the build at 8.10, a reply of 8.10 or 9.0
                // gives true and 8.9 gives false, so an equal version also counts.
                final boolean shouldDownload = !(u.versionMajor < utils.buildNo1 ||
                        (u.versionMajor == utils.buildNo1 && u.versionMinor < utils.buildNo2));
                // A nonzero count for this id suppresses the prompt.
                final boolean keyExists = UpdateInfo.countById(u.id) != 0;

                if (u.mandatory && shouldDownload && !keyExists) {
                    UpdateInfo.showUpdate(u);
                }

            } catch (Exception ignore) {
            }
        } else {
            // An unsuccessful reply is closed without reading its body, which releases the
            // connection.
            response.close();
        }
    }

    // Reverses the per-character XOR applied to this class's string constants.
    private static String deobfuscate(String s) {
        // The index modulo 4 picks one of three XOR masks or bitwise NOT. The char cast keeps only
        // the low 16 bits of each mask.
        StringBuilder builder = new StringBuilder();
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    builder.append((char) (chars[i] ^ 0x46cbf));
                    break;
                case 1:
                    builder.append((char) (chars[i] ^ 0x58823961));
                    break;
                case 2:
                    builder.append((char) (chars[i] ^ 0xbc1a8f32));
                    break;
                default:
                    builder.append((char) ~chars[i]);
                    break;
            }
        }
        return builder.toString();
    }

    // XORs each byte of the value with a fixed key.
    private static int scrambleInt(int value) {
        // Only the key's low byte takes effect, because of the 0xff masks used on reassembly.
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x763b1618;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }
}
