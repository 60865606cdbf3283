/*
 * Shows the diseases the current self-check may point to. On the first create it joins the ids and
 * answer ids of every symptom in AppContext.possibleSymptoms into two comma lists. After
 * recreation it restores those lists instead. It then sends both lists with Z005004 through
 * SymptomListTask, and onLoadFinish fills the list with the returned names.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.symptom.task.SymptomListTask;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * The diseases that the self-check's symptoms and answers may point to, likeliest first.
 */
public class PossibleDiseaseListActivity extends BaseLoadViewActivity<JSONArray> {

    /**
     * These two lists are saved and restored by Bundles, and they are the only inputs to the
     * request.
     */
    String symptomIdList;
    String questionOptionIdList;
    private ListView listView;

    @Override
    public final void onLoadFinish(JSONArray result) {
        // Only the names are kept and no click listener is set, so the rows are display-only.
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_text, SymptomListTask.names(result)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_list);
        new HeaderView(this).setTitle(R.string.symptom_disease_title);
        if (savedInstanceState == null) {
            // Worked example: two symptoms with ids 3 and 7, whose optionIds are "12,15" and "".
            // The result is symptomIdList "3,7" and questionOptionIdList "12,15".
            List<String> symptoms = new ArrayList<String>();
            List<String> options = new ArrayList<String>();
            for (ListItemPossibleSymptomModel symptom : AppContext.getInstance().possibleSymptoms) {
                symptoms.add(String.valueOf(symptom.id));
                // Empty answer strings are skipped so that the joined list never holds an empty
                // entry such as a trailing comma.
                if (!TextUtils.isEmpty(symptom.optionIds)) {
                    options.add(symptom.optionIds);
                }
            }
            symptomIdList = TextUtils.join(",", symptoms);
            questionOptionIdList = TextUtils.join(",", options);
        } else {
            // Restoring, instead of rebuilding from possibleSymptoms, makes a recreated screen
            // send the same ids it sent the first time.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // listView must be assigned before the request goes out, because onLoadFinish writes to
        // it.
        listView = BK.findById(this, R.id.list_view);
        SymptomListTask task = new SymptomListTask(this, this, "Z005004");
        task.request.add("symptom_id_list", symptomIdList);
        task.request.add("question_option_id_list", questionOptionIdList);
        task.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.list_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }
}
