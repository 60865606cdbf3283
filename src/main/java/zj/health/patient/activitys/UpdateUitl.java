/*
 * Sends the Z009001 request through AppHttpRequest with itself as the callback, passes the JSON
 * answer through unchanged, and compares the answer's "version" with AppContext.version. A newer
 * version opens a dialog whose download button opens the answer's "url". Otherwise only a manual
 * check tells the user, and automatic checks also stay silent on failure.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanrelor.rubik.AppContext;
import com.lanrelor.yongkangrenyi.R;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.utils.Utils;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

/**
 * Asks the server for the newest version of the app (Z009001) and offers its download when it is
 * newer than this one.
 */
public final class UpdateUitl extends RequestCallBackAdapter {

    /**
     * True when the user asked; it decides what is shown when no update exists or the request
     * fails.
     */
    private final boolean manual;

    private UpdateUitl(Activity activity, boolean manual) {
        super(activity, null);
        this.manual = manual;
    }

    /** manual: the user asked, and is told when this is the newest version already. */
    public static void checkUpdate(Activity activity, boolean manual) {
        AppHttpRequest request = new AppHttpRequest(activity, new UpdateUitl(activity, manual));
        request.apiName = "Z009001";
        request.request();
    }

    @Override
    public int failMessageId() {
        // -1 shows the server's message to a user who asked; 0 keeps background checks silent.
        return manual ? -1 : 0;
    }

    @Override
    public Object parse(JSONObject answer) {
        return answer;
    }

    @Override
    public void onSuccess(Object parsed) {
        JSONObject answer = (JSONObject) parsed;
        // Read before the dialog so the button's listener can use it.
        final String url = answer.optString("url");
        if (isNewer(answer.optString("version"), AppContext.version)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_title)
                    .setMessage(activity.getString(R.string.update_message, answer.optString("version")))
                    .setNegativeButton(R.string.tip_cancel, null)
                    .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Utils.openUrl(activity, url);
                        }
                    }).show();
        } else if (manual) {
            Toaster.show(activity, R.string.update_newest);
        }
    }

    /** Whether version a is newer than b, comparing their dotted numbers in turn. */
    static boolean isNewer(String a, String b) {
        String[] newer = a.split("\\.");
        // A null current version counts as all zeros, so any non-zero remote version is newer.
        String[] older = b == null ? new String[0] : b.split("\\.");
        // The shorter version is padded with zeros: "1.2" against "1.2.0" compares 1 with 1, 2
        // with 2 and 0 with 0, then returns false.
        for (int i = 0; i < Math.max(newer.length, older.length); i++) {
            int x = i < newer.length ? parse(newer[i]) : 0;
            int y = i < older.length ? parse(older[i]) : 0;
            if (x != y) {
                // The first part that differs decides, comparing numbers rather than text: "1.10"
                // against "1.9" gives 10 > 9, so it is newer.
                return x > y;
            }
        }
        return false;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            // A part that is not a whole number counts as 0, so "1.2-beta" reads as 1.0.
            return 0;
        }
    }
}
