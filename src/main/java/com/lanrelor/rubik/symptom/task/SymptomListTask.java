/*
 * Requests one self-check list from the server under whatever api name the caller passes, and
 * hands the parsed "list" array to the calling screen. names turns that array into display
 * strings. The listener must be a BaseLoadViewActivity, because onSuccess casts it to one.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * A list of the self-check's data: symptom classes (Z005001), symptoms (Z005002), a symptom's
 * questions (Z005003) or the possible diseases (Z005004). The screen gets the "list" array.
 */
public class SymptomListTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public SymptomListTask(Activity context, Object listener, String api) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = api;
    }

    @Override
    public final Object parse(JSONObject json) {
        JSONArray list = json.optJSONArray("list");
        // A missing or non-array "list" gives an empty array, so the screen never receives null.
        return list == null ? new JSONArray() : list;
    }

    @Override
    public final void onSuccess(Object result) {
        ((BaseLoadViewActivity) listener).onLoadFinish(result);
    }

    /** The "name" of each entry, in order. */
    public static List<String> names(JSONArray list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.length(); i++) {
            // Each entry must be a JSON object, or optJSONObject returns null and this line
            // throws; a missing "name" gives an empty string.
            names.add(list.optJSONObject(i).optString("name"));
        }
        return names;
    }
}
