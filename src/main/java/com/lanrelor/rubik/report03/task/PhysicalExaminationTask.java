/*
 * Gets the result of one physical examination from API "C010004" with the fixed parameter type
 * "2". The response is parsed into a PhysicalExaminationModel and passed to the activity's
 * onLoadFinish.
 */
package com.lanrelor.rubik.report03.task;

import android.app.Activity;

import com.lanrelor.rubik.report03.ReportPhysicalExaminationActivity;
import com.lanrelor.rubik.report03.model.PhysicalExaminationModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class PhysicalExaminationTask extends RequestCallBackAdapter {

    public PhysicalExaminationTask(Activity context, Object object) {
        super(context, object);
        request = new AppHttpRequest(context, this);
        request.apiName = "C010004";
        // Other parameters must be added to the public request before it is sent.
        request.add("type", "2");
    }

    public AppHttpRequest request;

	@Override
	public final Object parse(JSONObject object) {
		return new PhysicalExaminationModel(object);
	}

	@Override
	public final void onSuccess(Object object) {
        // The task's activity must be a ReportPhysicalExaminationActivity, or this cast throws
        // when the result arrives.
        PhysicalExaminationModel examinationModel = (PhysicalExaminationModel) object;
        ((ReportPhysicalExaminationActivity) activity).onLoadFinish(examinationModel);
	}

}
