/*
 * Loads the physical examination list one page at a time for a list fragment. The paged request is
 * tied to API "C010003". refresh asks for the first page, loadNextPage for the page after it, and
 * hasMore reports whether more pages remain. Each parsed page of ExaminationListItemMode rows goes
 * to the fragment's onLoadFinish.
 */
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

public class ExaminationListTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	public ExaminationListTask(Activity context, Object object) {
        super(context, object);
        // This task is the request's callback, so each response passes through parse and then
        // onSuccess.
        request = new AppHttpPageRequest(context, this);
        request.apiName = "C010003";
    }
	public AppHttpPageRequest request;

	@Override
	public final Object parse(JSONObject object) {
		// Each element of the response's "list" array becomes an ExaminationListItemMode.
		return ParseUtil.parseList(new ArrayList<ExaminationListItemMode>(),
                object.optJSONArray("list"),
                ExaminationListItemMode.class);
	}

	/**
	 * The listener must be a ReportExaminationListFragment, or this cast fails when the result
	 * arrives.
	 */
	@Override
	public final void onSuccess(Object object) {
		@SuppressWarnings("unchecked")
        ArrayList<ExaminationListItemMode> list = (ArrayList<ExaminationListItemMode>) object;
        ((ReportExaminationListFragment) listener).onLoadFinish(list);
	}

	@Override
	public final void refresh() {
		// Resets to the first page; the paging position is held inside the request.
		request.requestFirst();
	}

	@Override
	public final void loadNextPage() {
		// Gets the next page after the one last loaded.
		request.request();
	}

	@Override
	public final boolean hasMore() {
		return request.hasMore();
	}

}
