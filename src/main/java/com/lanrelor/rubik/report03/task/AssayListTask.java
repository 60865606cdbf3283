/*
 * Loads the assay report list one page at a time for a list fragment. The paged request is tied to
 * API "C010001". The list calls refresh for the first page and loadNextPage after it, and checks
 * hasMore before asking for more. Each parsed page goes to the fragment's onLoadFinish.
 */
package com.lanrelor.rubik.report03.task;

import android.app.Activity;

import com.lanrelor.rubik.report03.ReportAssayListFragment;
import com.lanrelor.rubik.report03.model.AssayListItemMode;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class AssayListTask extends RequestCallBackAdapter implements ListPagerRequestListener{
	
	public AssayListTask(Activity context, Object object) {
        super(context, object);
        // The request is given this task as its callback, so responses come back through parse and
        // then onSuccess.
        request = new AppHttpPageRequest(context, this);
        request.apiName = "C010001";
    }
	public AppHttpPageRequest request;

	@Override
	public final Object parse(JSONObject object) {
		// A response with no "list" array passes null to parseList.
		return ParseUtil.parseList(new ArrayList<AssayListItemMode>(),
                object.optJSONArray("list"),
                AssayListItemMode.class);
	}

	/**
	 * The listener must be a ReportAssayListFragment, or this cast fails when the result arrives.
	 */
	@Override
	public final void onSuccess(Object object) {
		@SuppressWarnings("unchecked")
        ArrayList<AssayListItemMode> list = (ArrayList<AssayListItemMode>) object;
        ((ReportAssayListFragment) listener).onLoadFinish(list);
	}

	@Override
	public final void refresh() {
		// Starts again from the first page; the request keeps track of paging, so this task stores
		// no page number.
		request.requestFirst();
	}

	@Override
	public final void loadNextPage() {
		// Asks for the page after the one loaded last, so refresh has to be called first.
		request.request();
	}

	@Override
	public final boolean hasMore() {
		// Reports the request's own paging state, so the value changes only after a response.
		return request.hasMore();
	}

}
