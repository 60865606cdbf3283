/*
 * One measured item of an assay: its sample, name, result, unit, state and the normal and danger
 * ranges, each read as a string from a JSON object. AssayDetailModel builds one of these for each
 * element of its "list" array.
 */
package com.lanrelor.rubik.report03.model;

import org.json.JSONObject;

public class PhysicalAssayDetailMode {

    public PhysicalAssayDetailMode(JSONObject object) {
    	if(null!=object){
    		sampleCode = object.optString("sample_code");
    		sampleName = object.optString("sample_name");
    		itemName = object.optString("item_name");
    		unit = object.optString("unit");
    		// The assay item view holder matches this value against codes such as "H", "L", "N",
    		// "CH" and "CL" to choose the state icon.
    		state = object.optString("state");
    		result = object.optString("result");
    		// Of the range fields, only this one is shown by the item view holder.
    		rangeLow = object.optString("range_low");
    		rangeHigh = object.optString("range_high");
    		dangerRangeLow = object.optString("danger_range_low");
    		dangerRangeHigh = object.optString("danger_range_high");
    		standCode = object.optString("stand_code");
    		// Read from the "seq" key into sequence, so the JSON key and the field name differ.
    		sequence = object.optString("seq");
    	}
    }

	public PhysicalAssayDetailMode() {
		super();
	}

	public String sampleCode;
    public String sampleName;
    public String itemName;
    public String unit;
    public String state;
    public String result;
    public String rangeLow;
    public String rangeHigh;
    public String dangerRangeLow;
    public String dangerRangeHigh;
    public String standCode;
    public String sequence;
}
