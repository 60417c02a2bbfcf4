/*
 * Static accessors for how story items look. Style, elevation and corner rounding are ints read
 * through shp.getPrefInt with the defaults shown, the five colours come from others.getColor with
 * a fallback, and the layout is a fixed resource. The class keeps no state, so every call goes
 * back to shp or others.
 */
package rc.whatsapp.stories.value;

import android.graphics.Color;

import com.galnemex.R;
import com.galnemex.core.shp;
import com.galnemex.youbasha.others;

public final class Stories {

    /**
     * The constructor is private, so no instance can be made from outside.
     */
    private Stories() {
    }

    public static int storyStyle() {
        return shp.getPrefInt("stories_style", 0);
    }

    public static int storyLayout() {
        return R.layout.you_story_item;
    }

    public static float cardElevation() {
        // The stored int widens to float, so only whole elevation values come out; the default is
        // 2.
        return shp.getPrefInt("stories_card_elevation", 2);
    }

    public static int cardRounded() {
        return shp.getPrefInt("stories_card_rounded", 12);
    }

    public static int seenColor() {
        return others.getColor("stories_seen_color", Color.GRAY);
    }

    public static int unseenColor() {
        return others.getColor("stories_unseen_color", 0xFF00A884);
    }

    public static int nameColor() {
        return others.getColor("stories_name_color", Color.DKGRAY);
    }

    public static int counterTextColor() {
        return others.getColor("stories_counter_text_color", Color.WHITE);
    }

    public static int counterColor() {
        return others.getColor("stories_counter_color", 0xFF00A884);
    }
}
