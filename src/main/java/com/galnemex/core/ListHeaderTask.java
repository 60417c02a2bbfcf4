/*
 * Performs one of two view changes on an activity, chosen by mode. Mode 0 recolors the parent of a
 * looked-up view and its first two text children from stored colors. Any other mode inflates a
 * header showing two stored build numbers and adds it to the activity's list, with a dismiss
 * handler and a click handler. Because it touches views, it must run on the UI thread, for example
 * through runOnUiThread.
 */
package com.galnemex.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galnemex.collections.observablelistview.ObservableListView;
import com.galnemex.youbasha.others;
import com.galnemex.youbasha.task.utils;

public final class ListHeaderTask implements Runnable {
    public final int mode;
    public final Activity activity;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                View bglayer = activity.findViewById(yo.getID(decodeText("").intern(),
                    decodeText("").intern()));
                // A missing view or parent skips the recolor silently.
                if (bglayer != null) {
                    ViewGroup bg = (ViewGroup) bglayer.getParent();

                    if (bg != null) {
                        int primarySurfaceColor = ColorStore.getPrimarySurfaceColor();
                        String colorKey = decodeText("").intern();
                        int backgroundColor = others.getColor(colorKey, primarySurfaceColor); //color and fallback

                        // A stored gradient for the key takes priority over the plain color.
                        if (shp.isGradient(colorKey))
                            bg.setBackground(shp.getGradientDrawable(colorKey));
                        else
                            bg.setBackgroundColor(backgroundColor);
                        // -11 is the fallback meaning no color is stored, so text colors change
                        // only when one exists. Children 0 and 1 must be TextViews.
                        int textColorPrimary = others.getColor(decodeText("").intern(), -11);
                        if (textColorPrimary != -11) {
                            ((TextView) bg.getChildAt(0)).setTextColor(textColorPrimary);
                            ((TextView) bg.getChildAt(1)).setTextColor(textColorPrimary);
                        }
                    }
                }
                break;
            default:
                // The list view must be an ObservableListView or the cast throws, and a missing
                // list skips the header.
                ListView dialogList = (ObservableListView) activity.findViewById(android.R.id.list);
                if (dialogList != null) {
                    final View header = LayoutInflater.from(yo.getCtx()).inflate(yo.getID(dobhac.getString(9056030201498193513L), dobhac.getString(9056030128483749481L)), null);
                    header.setBackgroundColor(Color.parseColor(dobhac.getString(9056030081239109225L)));
                    final String buildNo1Key = dobhac.getString(9056027143481478761L);
                    // Stored values override the utils defaults. If buildNo1 is stored as 5 and
                    // buildNo2 is unset, the text carries 5 and utils.buildNo2.
                    int buildNo1 = shp.getIntPriv(buildNo1Key, utils.buildNo1);
                    final String buildNo2Key = dobhac.getString(9056027091941871209L);
                    int buildNo2 = shp.getIntPriv(buildNo2Key, utils.buildNo2);
                    String s = dobhac.getString(9056027040402263657L) + buildNo1 + dobhac.getString(9056027053287165545L) + buildNo2;

                    TextView t = (TextView) header.findViewWithTag(dobhac.getString(9056030055469305449L));

                    String oldtext = t.getText().toString();
                    // Appends a decoded separator and the build text to the layout's existing text
                    // instead of replacing it. Running this mode again adds another header.
                    String newtext = oldtext.concat(dobhac.getString(9056029995339763305L)) + s;
                    t.setText(newtext);
                    View dismissView = header.findViewWithTag(dobhac.getString(9056029982454861417L));

                    // The tagged dismiss view gets the list and header so it can act on both,
                    // while a tap elsewhere on the header goes to ClickHelper.
                    dismissView.setOnClickListener(new ActionClickListener(dialogList, header, 1));
                    header.setOnClickListener(new ClickHelper(activity, 1));
                    dialogList.addHeaderView(header);
                }
                break;
        }
    }

    /**
     * Each char is XORed with a mask chosen by index mod 4, except that index 3 is complemented,
     * and only the low 16 bits are kept.
     */
    private static String decodeText(String s) {
        StringBuilder sb = new StringBuilder();
        char[] cArr = s.toCharArray();
        for (int i = 0; i < cArr.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char) (cArr[i] ^ 0x3de47));
                    break;
                case 1:
                    sb.append((char) (cArr[i] ^ 0x585528c5));
                    break;
                case 2:
                    sb.append((char) (cArr[i] ^ 0x1dace9b9));
                    break;
                default:
                    sb.append((char) ~cArr[i]);
                    break;
            }
        }
        return sb.toString();
    }

    private static int decodeInt(int xx) {
        int[] decoded_bytes = new int[4];
        decoded_bytes[3] = (xx >> 24) & 0xff;
        decoded_bytes[2] = (xx >> 16) & 0xff;
        decoded_bytes[1] = (xx >> 8) & 0xff;
        decoded_bytes[0] = xx & 0xff;
        for (int i = 0; i < decoded_bytes.length; i++)
            decoded_bytes[i] ^= 0x51408623;
        return decoded_bytes[0] & 0xFF | ((decoded_bytes[1] & 0xFF) << 8) | ((decoded_bytes[2] & 0xFF) << 16) | ((decoded_bytes[3] & 0xFF) << 24);
    }

    public ListHeaderTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
