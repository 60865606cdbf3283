package com.lanrelor.rubik.report03.task;

import android.app.Activity;

import com.lanrelor.rubik.report03.ReportExaminationListFragment;
import com.lanrelor.rubik.report03.model.ExaminationListItemMode;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Loads the examination list page by page through API C010003. The paging calls pass straight to
 * the request.
 */
public class ExaminationListTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	public ExaminationListTask(Activity context, Object object) {
        super(context, object);
        request = new AppHttpPageRequest(context, this);
        request.api = "C010003";
    }
	public AppHttpPageRequest request;

	/**
	 * Rows come from the "list" array of each page.
	 */
	@Override
	public final Object parse(JSONObject object) {
		return ParseUtil.parseList(new ArrayList<ExaminationListItemMode>(),
                object.optJSONArray("list"),
                ExaminationListItemMode.class);
	}

	/**
	 * The target must be a ReportExaminationListFragment, or this cast fails when the result
	 * arrives.
	 */
	@Override
	public final void onResult(Object object) {
		@SuppressWarnings("unchecked")
        ArrayList<ExaminationListItemMode> list = (ArrayList<ExaminationListItemMode>) object;
        ((ReportExaminationListFragment) target).onLoadFinish(list);
	}

	@Override
	public final void requestFirst() {
		request.requestFirst();
	}

	@Override
	public final void requestNext() {
		request.requestNext();
	}

	@Override
	public final boolean hasNext() {
		return request.hasNext();
	}

}
