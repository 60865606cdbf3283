/*
 * Stand-in for the bitmap cache library's image options (the served library,
 * com.github.chrisbanes.bitmapcache:library:2.3, has no such class): only the placeholder that
 * its callers set.
 */
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {

    /** The placeholder drawable shown until the image loads; 0 or less shows none. */
    public int placeholder;

    public PicassoBitmapOptions(ImageView view) {
    }
}
