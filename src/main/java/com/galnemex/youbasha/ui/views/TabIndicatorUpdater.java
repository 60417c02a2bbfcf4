/*
 * Captures start and end coordinates plus a duration for the tab strip's indicator and hands them
 * unchanged to updateIndicator whenever run. Because the values are fixed at construction, later
 * changes on the strip do not alter the update this object performs.
 */
package com.galnemex.youbasha.ui.views;

public final class TabIndicatorUpdater implements Runnable {
    public final int endLeft;
    public final int endTop;
    public final int startLeft;
    public final int startTop;
    /**
     * The fields are declared in a different order from the constructor parameters; both the
     * constructor and run use the order startLeft, startTop, endLeft, endTop, duration.
     */
    public final int duration;
    public final FMPagerSlidingTabStrip strip;

    public TabIndicatorUpdater(FMPagerSlidingTabStrip strip, int startLeft, int startTop, int endLeft, int endTop, int duration) {
        this.strip = strip;
        this.startLeft = startLeft;
        this.startTop = startTop;
        this.endLeft = endLeft;
        this.endTop = endTop;
        this.duration = duration;
    }

    private static String decryptString(String str) {
        final char[] charArray = str.toCharArray();
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charArray.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(charArray[i] ^ 345027));
                    break;
                case 1:
                    sb.append((char)(charArray[i] ^ 1509736449));
                    break;
                case 2:
                    sb.append((char)(charArray[i] ^ 376949772));
                    break;
                default:
                    sb.append((char)(~charArray[i]));
                    break;
            }
        }
        return sb.toString();
    }

    private static int decryptInt(int n) {
        final int[] array = new int[4];
        array[3] = (n >> 24 & 255);
        array[2] = (n >> 16 & 255);
        array[1] = (n >> 8 & 255);
        array[0] = (n & 255);
        for (int i = 0; i < array.length; ++i) {
            array[i] ^= 268735019;
        }
        return (array[0] & 255) | (array[1] & 255) << 8 | (array[2] & 255) << 16 | (array[3] & 255) << 24;
    }

    /**
     * Every run makes the same call with the same arguments, since all fields are final.
     */
    @Override
    public final void run() {
        FMPagerSlidingTabStrip.updateIndicator(strip, startLeft, startTop, endLeft, endTop, duration);
    }
}
