/*
 * Gets the detail of one assay report from API "C010002" with the fixed parameter type "2". The
 * response is parsed into an AssayDetailModel and passed to the activity's onLoadFinish.
 */
package com.lanrelor.rubik.report03.task;

import android.app.Activity;

import com.lanrelor.rubik.report03.ReportPhysicalAssayActivity;
import com.lanrelor.rubik.report03.model.AssayDetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class PhysicalAssayTask extends RequestCallBackAdapter{
	
	public PhysicalAssayTask(Activity context, Object object) {
        super(context, object);
        request = new AppHttpRequest(context, this);
        request.apiName = "C010002";
        // Any other parameters, such as which report to fetch, must be added to the public request
        // before it is sent.
        request.add("type", "2");
    }
	public AppHttpRequest request;

	@Override
	public final Object parse(JSONObject object) {
		return new AssayDetailModel(object);
	}

	@Override
	public final void onSuccess(Object object) {
		AssayDetailModel assayDetailModel = (AssayDetailModel) object;
        ((ReportPhysicalAssayActivity) activity).onLoadFinish(assayDetailModel);
	}

}
