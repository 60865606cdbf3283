/*
 * Switches between a loading view and a content view given by subclass ids, showing exactly one of
 * them. Either id may be absent from the layout, in which case that view is skipped.
 */
package zj.health.patient.activitys.base;

import android.view.View;

/**
 * A screen with a loading view and a content view: while its request runs the loading view is
 * shown in place of the content.
 */
public abstract class BaseLoadViewActivity<T> extends BaseActivity {

    protected abstract int getLoadingViewId();

    protected abstract int getContentViewId();

    /**
     * Subclasses receive the loaded result here.
     */
    public abstract void onLoadFinish(T result);

    public void showLoading() {
        setVisibility(getLoadingViewId(), View.VISIBLE);
        setVisibility(getContentViewId(), View.GONE);
    }

    public void hideLoading() {
        setVisibility(getLoadingViewId(), View.GONE);
        setVisibility(getContentViewId(), View.VISIBLE);
    }

    private void setVisibility(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
