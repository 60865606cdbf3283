/*
 * Static helpers that hand view lookup and field injection straight to ButterKnife, for
 * activities, views, and other targets that have a root view.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * View lookups and injection, handed over to ButterKnife.
 */
public final class BK {

    private BK() {
    }

    /**
     * The generic return saves callers a cast; a view of the wrong type fails with a
     * ClassCastException where the result is assigned.
     */
    public static <T extends View> T findById(Activity activity, int id) {
        return ButterKnife.findById(activity, id);
    }

    public static <T extends View> T findById(View view, int id) {
        return ButterKnife.findById(view, id);
    }

    public static void inject(Activity activity) {
        ButterKnife.inject(activity);
    }

    public static void inject(Object target, View root) {
        ButterKnife.inject(target, root);
    }
}
