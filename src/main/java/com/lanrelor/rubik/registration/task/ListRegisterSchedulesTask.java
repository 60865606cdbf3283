/*
 * Fetches the doctors of a department. Although the class is named for schedules, it parses the
 * reply's list into ListItemRegisterDoctorModel objects. It delivers them to a
 * RegisterDoctorListActivity listener. The caller adds the department key to request and sends it.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorListActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The doctors of a department who take bookings (Z003005).
 */
public class ListRegisterSchedulesTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public ListRegisterSchedulesTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "Z003005";
    }

    @Override
    public final Object parse(JSONObject json) {
        // A new ArrayList is filled for each reply, so every load starts from an empty result.
        return ParseUtil.parseList(new ArrayList<ListItemRegisterDoctorModel>(), json.optJSONArray("list"),
                ListItemRegisterDoctorModel.class);
    }

    /**
     * The listener must be a RegisterDoctorListActivity; any other type throws ClassCastException
     * here.
     */
    @Override
    public final void onSuccess(Object result) {
        ((RegisterDoctorListActivity) listener).onLoadFinish(result);
    }
}
