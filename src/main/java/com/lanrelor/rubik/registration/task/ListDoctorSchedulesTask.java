/*
 * Fetches one doctor's schedules. The caller adds the query keys to request and sends it. parse
 * turns the reply's list array into ListItemRegisterDoctorSchedule objects, and onSuccess passes
 * that list to the listener. The listener must be a RegisterDoctorScheduleActivity, or the cast
 * throws ClassCastException.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * A doctor's schedules with their fees and free numbers (Z003007).
 */
public class ListDoctorSchedulesTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public ListDoctorSchedulesTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "Z003007";
    }

    @Override
    public final Object parse(JSONObject json) {
        // Each reply fills a new ArrayList, so rows from an earlier request are never merged into
        // a later result.
        return ParseUtil.parseList(new ArrayList<ListItemRegisterDoctorSchedule>(), json.optJSONArray("list"),
                ListItemRegisterDoctorSchedule.class);
    }

    /**
     * The listener is cast without a type check, and its onLoadFinish receives the parsed list as
     * a plain Object.
     */
    @Override
    public final void onSuccess(Object result) {
        ((RegisterDoctorScheduleActivity) listener).onLoadFinish(result);
    }
}
