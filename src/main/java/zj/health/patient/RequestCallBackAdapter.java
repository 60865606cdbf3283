/*
 * Defines the steps a request drives: parse turns the JSON answer into a result, onSuccess
 * receives that result, and onFail reports a failure. Subclasses override the message ids and
 * paging values. The defaults show no success message, show the server's message on failure, and
 * report page 0 with a total of -1.
 */
package zj.health.patient;

import android.app.Activity;

import org.json.JSONObject;

import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.Toaster;

/**
 * Base of every task: the request hands it the answer to parse, then the parsed result.
 */
public abstract class RequestCallBackAdapter {

    protected Activity activity;
    protected Object listener;

    public RequestCallBackAdapter(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public abstract Object parse(JSONObject answer);

    public abstract void onSuccess(Object parsed);

    /** The string shown after a success; 0 shows none. */
    public int successMessageId() {
        return 0;
    }

    /** The string shown after a failure; -1 shows the server's message, 0 none. */
    public int failMessageId() {
        return -1;
    }

    public int getCurrentPage() {
        return 0;
    }

    public int getTotalPage() {
        return -1;
    }

    /**
     * A failed answer: shows its message and ends a list's loading.
     */
    public void onFail(String message) {
        int messageId = failMessageId();
        // With the default -1, a failure message "timeout" is shown as that text; a subclass that
        // returns a string id shows that string instead.
        if (messageId == -1) {
            Toaster.show(activity, message);
        } else if (messageId != 0) {
            Toaster.show(activity, messageId);
        }
        // A paged list listening for this task is told, so it can end its loading.
        if (listener instanceof PagedItemFragment) {
            ((PagedItemFragment) listener).onLoadFail();
        }
    }
}
