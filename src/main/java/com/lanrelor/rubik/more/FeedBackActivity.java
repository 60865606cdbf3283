/*
 * Feedback screen. A tap on submit sends the text as "content" of an AppHttpRequest to the Z009002
 * API, and SendTask closes the screen once the request succeeds. Nothing is sent while the box
 * holds only whitespace.
 */
package com.lanrelor.rubik.more;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.yongkangrenyi.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Sends the user's feedback to the hospital (Z009002).
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        new HeaderView(this).setTitle(R.string.feedback_title);
        // Final so that the click listener below can read it.
        final EditText text = BK.findById(this, R.id.feedback_text);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trim serves only the emptiness check. The text sent a few lines below keeps
                // its surrounding spaces, so "  hi " is sent as it stands.
                if (!TextUtils.isEmpty(text.getText().toString().trim())) {
                    AppHttpRequest request = new AppHttpRequest(FeedBackActivity.this, new SendTask(FeedBackActivity.this));
                    request.apiName = "Z009002";
                    request.add("content", text.getText().toString());
                    request.request();
                }
            }
        });
    }

    /** The answer to the feedback: thanks, and the screen closes. */
    private static class SendTask extends RequestCallBackAdapter {

        /**
         * A static nested class keeps no hidden reference to the activity. It reaches the activity
         * only through the RequestCallBackAdapter it is built with here.
         */
        SendTask(Activity activity) {
            super(activity, activity);
        }

        @Override
        public int successMessageId() {
            return R.string.feedback_success;
        }

        @Override
        public Object parse(JSONObject answer) {
            // The reply body is not used, since onSuccess ignores the parsed value.
            return "";
        }

        @Override
        public void onSuccess(Object parsed) {
            activity.finish();
        }
    }
}
