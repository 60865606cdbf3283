/*
 * Detail of a single assay report, filled from one JSON object. Each header field is a string read
 * by key, and the "list" array becomes the item rows that the assay item view holder shows.
 */
package com.lanrelor.rubik.report03.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class AssayDetailModel {

	/**
	 * A null object leaves every field null, as the no-argument constructor does.
	 */
	public AssayDetailModel(JSONObject object) {
		if(null != object){
			// optString returns an empty string for a missing key, so a partial response still
			// gives non-null header fields.
			assayNo = object.optString("assay_no");
            assayName = object.optString("assay_name");
            auditName = object.optString("audit_name");
            auditTime = object.optString("audit_time");
            deptId = object.optString("dept_id");
            deptName = object.optString("dept_name");
            entryName = object.optString("entry_name");
            entryTime = object.optString("entry_time");
            groupCode = object.optString("group_code");
            sampleType = object.optString("sample_type");
            sendName = object.optString("send_name");
            sendTime = object.optString("send_time");
            wardName = object.optString("ward_name");
            // items is still null when it is passed here; the list that parseList returns, built
            // from PhysicalAssayDetailMode elements, becomes the field.
            items = ParseUtil.parseList(this.items, object.optJSONArray("list"), PhysicalAssayDetailMode.class);
		}
	}
	
	public AssayDetailModel() {
		super();
	}

	public String assayNo;
    public String assayName;
    public String auditName;
    public String auditTime;
    public String deptId;
    public String deptName;
    public String entryName;
    public String entryTime;
    public String groupCode;
    public String sampleType;
    public String sendName;
    public String sendTime;
    public String wardName;
    public ArrayList items;
}
