/*
 * Converts dp to pixels with the display density.
 */
package unnamed;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class DimensionUtil {

    /**
     * Rounds to the nearest pixel: at density 3.0, 28 dp gives 84 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values.
        return (int) (dpValue * density + 0.5F);
    }
}
