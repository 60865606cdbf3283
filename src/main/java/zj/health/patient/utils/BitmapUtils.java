/*
 * Decodes a drawable resource into a new BitmapDrawable bound to the context's resources, so its
 * density follows them.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A new bitmap of the drawable each call, which the caller may recycle. */
    public static BitmapDrawable decodeDrawable(Context context, int drawableRes) {
        Resources resources = context.getResources();
        // decodeResource returns null for a resource that is not a decodable bitmap, such as an
        // XML drawable, and the drawable then holds no bitmap.
        return new BitmapDrawable(resources, BitmapFactory.decodeResource(resources, drawableRes));
    }
}
