package com.galnemex.core;


import com.galnemex.HomeActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeAppBarListener implements AppBarLayout.OnOffsetChangedListener {
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int scrollRange = appBarLayout.getTotalScrollRange();
        float percentage = (float) Math.abs(offset) / (float) scrollRange;
        HomeUI.handleAlphaOnTitle(percentage);
        HomeUI.handleToolbarTitleVisibility(percentage);
        HomeActivity activity = yo.Homeac;
        activity.mTitle.setSelected(!activity.mIsTheTitleContainerVisible);
        activity.mTitle2.setSelected(activity.mIsTheTitleContainerVisible);
    }
    private static String decodeString(String input) {
        StringBuilder output = new StringBuilder();
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    chars[i] ^= 0x2dbcc;
                    break;
                case 1:
                    chars[i] ^= 0x56cc60ff;
                    break;
                case 2:
                    chars[i] ^= 0xe25d7324;
                    break;
                default:
                    chars[i] = (char) ~chars[i];
                    break;
            }
            output.append(chars[i]);
        }
        return output.toString();
    }

    private static int decodeInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xFF;
        bytes[2] = (value >> 16) & 0xFF;
        bytes[1] = (value >> 8) & 0xFF;
        bytes[0] = value & 0xFF;

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x52da0db7;
        }

        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
}
