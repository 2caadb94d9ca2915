/*
 * Stand-in for BadgeView (q.rorbin.badgeview): its dp to pixel conversion, the one member the app
 * uses.
 */
package q.rorbin.badgeview;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
