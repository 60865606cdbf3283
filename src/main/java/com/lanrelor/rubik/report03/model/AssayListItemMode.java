/*
 * Maps one assay list JSON object onto public string fields. The no-argument constructor leaves
 * every field null for callers that set the fields themselves.
 */
package com.lanrelor.rubik.report03.model;

import org.json.JSONObject;

/**
 * One entry of the assay list. Missing keys read as empty strings; a null object leaves the
 * fields null.
 */
public class AssayListItemMode {

    public AssayListItemMode(JSONObject object) {
        if (null != object) {
            itemId = object.optString("item_id");
            // name is filled from the patient_name key.
            name = object.optString("patient_name");
            itemName = object.optString("item_name");
            entryDate = object.optString("entry_date");
        }
    }

    public AssayListItemMode() {
        super();
    }

    public String itemId;
    public String name;
    public String itemName;
    public String entryDate;
}
