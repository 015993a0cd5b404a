/*
 * Scales a dp value to pixels by the display density, e.g. 16dp at density 2 gives 32px.
 */
package app.util;

import android.content.Context;

public class DensityUtils {

    public static float dpToPx(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
