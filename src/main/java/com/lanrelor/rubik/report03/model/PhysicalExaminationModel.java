/*
 * Result of one physical examination item: its id, name, entry date, result and conclusion, each
 * read as a string from a JSON object. PhysicalExaminationTask builds one of these from its
 * response.
 */
package com.lanrelor.rubik.report03.model;

import org.json.JSONObject;

public class PhysicalExaminationModel {

    public PhysicalExaminationModel(JSONObject object) {
    	if(null!=object){
	        itemId = object.optString("item_id");
	        itemName = object.optString("item_name");
	        entryDate = object.optString("entry_date");
	        result = object.optString("result");
	        conclusion = object.optString("conclusion");
    	}
    }

	/**
	 * Leaves every field null; the JSON constructor does the same when given a null object.
	 */
	public PhysicalExaminationModel() {
	}

	public String itemId;
    public String itemName;
    public String entryDate;
    public String result;
    public String conclusion;
}
