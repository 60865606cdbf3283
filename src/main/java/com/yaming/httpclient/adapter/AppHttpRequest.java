/*
 * Builds the JSON body from apiName and the added parameters on the calling thread, posts it from
 * a new thread to AppConfig.serverUrl, and hands the answer back through a main-looper Handler to
 * deliver. deliver hides the loading view and then either reports a failure to the task or handles
 * a success. On success it lets onAnswer see the answer, has the task parse it, passes the result
 * to onSuccess and shows the task's success message if it has one. Subclasses hook in through
 * onAnswer, as AppHttpPageRequest does.
 */
package com.yaming.httpclient.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.yongkangrenyi.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

/**
 * One call of the hospital server: {"api": apiName, "params": {...}} is posted off the main
 * thread, and the answer comes back to the task on the main thread. "R" 200 is success; any
 * other answer fails with the message "M".
 */
public class AppHttpRequest {

    public String apiName;

    protected final Activity activity;
    protected final RequestCallBackAdapter callback;
    /**
     * Insertion order is kept, so parameters appear in the body in the order they were first
     * added.
     */
    private final Map<String, Object> params = new LinkedHashMap<String, Object>();

    public AppHttpRequest(Activity activity, RequestCallBackAdapter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /** Sets a parameter; a key added again replaces its value. */
    public void add(String key, Object value) {
        params.put(key, value);
    }

    public void request() {
        // Shows the loading view of whichever of the two base activities the screen extends;
        // deliver hides it again.
        if (activity instanceof BaseLoadViewActivity) {
            ((BaseLoadViewActivity) activity).showLoading();
        } else if (activity instanceof BaseLoadingActivity) {
            ((BaseLoadingActivity) activity).showLoading();
        }
        final String body;
        try {
            JSONObject json = new JSONObject();
            JSONObject values = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are sent as JSON null; passing a raw null to put would drop the key.
                values.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
            json.put("api", apiName);
            json.put("params", values);
            body = json.toString();
        } catch (Exception e) {
            // A parameter that cannot go into JSON fails here, on the caller's thread, before
            // anything is sent.
            throw new IllegalArgumentException(e);
        }
        // Bound to the main looper, so deliver and the task's callbacks run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer;
                try {
                    answer = new JSONObject(post(body));
                } catch (Exception e) {
                    // Any failure, from connecting through parsing, becomes a null answer, which
                    // deliver reports as a network error.
                    answer = null;
                }
                final JSONObject result = answer;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(result);
                    }
                });
            }
        }, "request " + apiName).start();
    }

    private static String post(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.serverUrl).openConnection();
        try {
            connection.setConnectTimeout(10000);
            // Connect and read timeouts of 10 and 20 seconds; a timeout throws, so it also ends as
            // a network error.
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // For an HTTP error status getInputStream throws, which also ends as a network error.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    private void deliver(JSONObject answer) {
        if (activity instanceof BaseLoadViewActivity) {
            ((BaseLoadViewActivity) activity).hideLoading();
        } else if (activity instanceof BaseLoadingActivity) {
            ((BaseLoadingActivity) activity).hideLoading();
        }
        if (answer == null) {
            callback.onFail(activity.getString(R.string.tip_net_error));
        } else if (answer.optInt("R") != 200) {
            callback.onFail(answer.optString("M"));
        } else {
            // onAnswer runs before parse, so a subclass's state is already updated when the task
            // reads it.
            onAnswer(answer);
            callback.onSuccess(callback.parse(answer));
            if (callback.successMessageId() != 0) {
                Toaster.show(activity, callback.successMessageId());
            }
        }
    }

    /** A successful answer, before the task parses it. */
    protected void onAnswer(JSONObject answer) {
    }
}
