/*
 * One row of the examination list, with four string fields read by key from a JSON object. The
 * list task builds these rows from each entry of the "list" array.
 */
package com.lanrelor.rubik.report03.model;

import org.json.JSONObject;

public class ExaminationListItemMode {

    /**
     * A null object leaves all four fields null; a missing key gives an empty string.
     */
    public ExaminationListItemMode(JSONObject object) {
    	if(null!=object){
	        itemId = object.optString("item_id");
	        entryDate = object.optString("entry_date");
	        patientName = object.optString("patient_name");
	        itemName = object.optString("item_name");
    	}
    }

	public ExaminationListItemMode() {
		super();
	}


	public String itemId;
    public String entryDate;
    public String patientName;
    public String itemName;
}
