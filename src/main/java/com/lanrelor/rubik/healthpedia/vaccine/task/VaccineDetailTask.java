/*
 * Fetches one vaccine's details through an AppHttpRequest and turns the response into display rows
 * for a DetailFragment. refresh sends the request, parse converts the JSON into a list of
 * DetailModel rows, and onSuccess hands that list to the listener. The paging methods report a
 * single page with nothing more to load.
 */
package com.lanrelor.rubik.healthpedia.vaccine.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.DetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class VaccineDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;
    public VaccineDetailTask(Activity context, Object callBack) {
        super(context, callBack);
		request = new AppHttpRequest(context, this);
		request.apiName = "Z001009";
        }

	@Override
	public final Object parse(JSONObject json) {
		
		// All fields come from the nested bacterin object. The eight calls below fix the on-screen
		// order, giving sixteen rows: a title, then a value, for each field.
		JSONObject jsonObject = json.optJSONObject("bacterin");
		ArrayList datas = new ArrayList();
		addDetailRows(R.string.vaccine_name, jsonObject, "name", datas);
        addDetailRows(R.string.vaccine_bacterin_alphabet, jsonObject, "bacterin_alphabet", datas);
        addDetailRows(R.string.vaccine_prophylaxis_disease, jsonObject, "prophylaxis_disease", datas);
        addDetailRows(R.string.vaccine_inoculation_position, jsonObject, "inoculation_position", datas);
        addDetailRows(R.string.vaccine_inoculation_way, jsonObject, "inoculation_way", datas);
        addDetailRows(R.string.vaccine_inoculation_count, jsonObject, "inoculation_count", datas);
        addDetailRows(R.string.vaccine_inoculation_dosage_count, jsonObject, "inoculation_dosage_count", datas);
        addDetailRows(R.string.vaccine_memo, jsonObject, "memo", datas);
		return datas;
	}
    
    // Adds a title row followed by a value row (type 1) for the given JSON key
    private void addDetailRows(int titleId, JSONObject response, String key, ArrayList datas) {
        // Without an activity no title string can be resolved, so no rows are added and parse can
        // return an empty list.
        if (activity != null) {
            DetailModel detail = new DetailModel();
            detail.text = activity.getString(titleId);
            datas.add(detail);
            detail = new DetailModel();
            detail.type = 1;
            // optString yields an empty string for a missing key, so the value row still appears.
            detail.text = response.optString(key);
            datas.add(detail);
        }}
	
	@Override
	public final void refresh() {
		request.request();
	}
	
	/**
	 * Everything arrives in one response, so loadNextPage stays empty and no further page is
	 * requested.
	 */
	@Override
	public final boolean hasMore() {
		return false;
	}

	/**
	 * The listener is cast to DetailFragment and the data to ArrayList<DetailModel>, which matches
	 * what parse returns.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public final void onSuccess(Object datas) {
		((DetailFragment) listener).setDetails((ArrayList<DetailModel>) datas);
	}

	@Override
	public final void loadNextPage() {}

	@Override
	public final int getTotalPage() {
		return -1;
	}

	@Override
	public final int getCurrentPage() {
		return 0;
	}
}
