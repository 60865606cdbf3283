/*
 * Stand-in for the bitmap cache library's networked image view (the served library,
 * com.github.chrisbanes.bitmapcache:library:2.3, has no such class): it shows the placeholder, loads the image address off the main thread and shows the decoded
 * bitmap; a failed load keeps the placeholder.
 */
package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends ImageView {

    private String url;

    public NetworkedCacheableImageView(Context context) {
        super(context);
    }

    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image at the address, with the options' placeholder until it arrives. */
    public void loadImage(final String address, PicassoBitmapOptions options) {
        url = address;
        if (options.placeholder > 0) {
            setImageResource(options.placeholder);
        } else {
            setImageDrawable(null);
        }
        if (TextUtils.isEmpty(address)) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(address).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // the placeholder stays
                }
                final Bitmap loaded = bitmap;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null && address.equals(url)) {
                            setImageBitmap(loaded);
                        }
                    }
                });
            }
        }, "image " + address).start();
    }
}
