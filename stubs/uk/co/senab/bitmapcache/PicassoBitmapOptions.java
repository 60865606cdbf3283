/*
 * Stand-in for the bitmap cache library's image options (not served by any registry): only the
 * placeholder that its callers set.
 */
package uk.co.senab.bitmapcache;

import android.widget.ImageView;

public class PicassoBitmapOptions {

    /** The placeholder drawable shown until the image loads; 0 or less shows none. */
    public int e;

    public PicassoBitmapOptions(ImageView view) {
    }
}
