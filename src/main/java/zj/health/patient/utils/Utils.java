/*
 * Looks up which resource a theme attribute refers to, starting from a context or from a view's
 * context.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class Utils {

    private Utils() {
    }

    /**
     * The resource that a theme attribute points at, -1 when the theme leaves it unset.
     */
    public static int resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // resolveRefs true follows attribute references to the final value; an attribute holding a
        // plain value, such as a colour literal, has resourceId 0 and also yields -1.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return -1;
    }

    public static int resolveAttr(View view, int attr) {
        return resolveAttr(view.getContext(), attr);
    }
}
