/*
 * Looks up the header's back button, title and right icon in the activity's content by fixed ids,
 * and tolerates any of them being missing. The constructor shows the back button and makes it
 * finish the activity. The setters return this so calls can be chained.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.yongkangrenyi.R;

/**
 * Binds the header views of the screen's layout: back button, title and right button.
 */
public class HeaderView {

    private final View backButton;
    private final TextView titleView;
    private final ImageView rightButton;

    /**
     * Must run after the activity's layout is set, or every view is null and every setter does
     * nothing.
     */
    public HeaderView(final Activity activity) {
        backButton = activity.findViewById(R.id.header_left_small);
        titleView = activity.findViewById(R.id.header_title);
        rightButton = activity.findViewById(R.id.header_right_small);
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the back button closes the whole activity.
                    activity.finish();
                }
            });
        }
    }

    public HeaderView setTitle(int resId) {
        // Both setTitle forms do nothing when the layout has no title view.
        if (titleView != null) {
            titleView.setText(resId);
        }
        return this;
    }

    public HeaderView setTitle(String text) {
        if (titleView != null) {
            titleView.setText(text);
        }
        return this;
    }

    public HeaderView showBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public HeaderView hideBackButton() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        return this;
    }

    public HeaderView setRightIcon(int drawableRes) {
        if (rightButton != null) {
            // Only the image and visibility change; no click action is set here.
            rightButton.setImageResource(drawableRes);
            rightButton.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /** The detail screens' header; it looks like the others. */
    public HeaderView setDetailStyle() {
        return this;
    }

    /** The main screens' header; it looks like the others. */
    public HeaderView setMainStyle() {
        return this;
    }
}
