/*
 * Lists symptoms for the classId it was started with and opens the questions for a tapped one. The
 * class id and name come from the intent on the first create, or from saved state afterwards. They
 * set the title and the class_id sent with Z005002. The reply array is kept so that a tap can read
 * the id and name at the same position.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.task.SymptomListTask;

import org.json.JSONArray;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * The symptoms of a part of the body, or all of them when none is given; a tap asks its questions.
 */
public class PossibleSymptomListActivity extends BaseLoadViewActivity<JSONArray> {

    /**
     * classId is 0 when the intent carries no class_id, and 0 is what the request then sends.
     */
    long classId;
    String className;
    private JSONArray symptoms;
    private ListView listView;

    @Override
    public final void onLoadFinish(JSONArray result) {
        // The array is kept because a tap maps its row position straight to an element here. This
        // relies on names listing one string per element, in the same order.
        symptoms = result;
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_text, SymptomListTask.names(result)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_list);
        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // The generic title is set first and replaced only when a class name exists, so a missing
        // name still leaves the screen with a title.
        HeaderView header = new HeaderView(this).setTitle(R.string.symptom_all_title);
        if (className != null) {
            header.setTitle(className);
        }
        listView = BK.findById(this, R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped symptom's id and name travel as class_id and class_name.
                // QuestionListActivity reads them back as its classId and className.
                Intent intent = new Intent(PossibleSymptomListActivity.this, QuestionListActivity.class);
                intent.putExtra("class_id", symptoms.optJSONObject(position).optLong("id"));
                intent.putExtra("class_name", symptoms.optJSONObject(position).optString("name"));
                startActivity(intent);
            }
        });
        SymptomListTask task = new SymptomListTask(this, this, "Z005002");
        // A key of 0 is still sent when the intent had no class_id.
        task.request.add("class_id", classId);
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
