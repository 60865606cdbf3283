/*
 * Starts a self-check. A radio group chooses the person type, and Z005001 is sent with that type
 * to load the body parts. A tapped part opens its symptom list. Every type change reloads the
 * parts, and creating the screen also flags the next symptom answered to start a fresh list.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.task.SymptomListTask;

import org.json.JSONArray;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * Starts a self-check: who is checked (type 1 man, 2 woman, 3 child), then the part of the body.
 */
public class SymptomCheckActivity extends BaseLoadViewActivity<JSONArray> {

    /**
     * Position i holds the button for type i + 1, so this order must match the type numbers.
     */
    private static final int[] TYPE_BUTTONS = {R.id.symptom_type_1, R.id.symptom_type_2, R.id.symptom_type_3};

    /**
     * type starts at 1 and is restored by Bundles after recreation. It must stay within 1..3
     * because it indexes TYPE_BUTTONS.
     */
    int type = 1;
    private JSONArray classes;
    private ListView listView;

    @Override
    public final void onLoadFinish(JSONArray result) {
        // The array is kept so that a tap can read the id and name of the part at the tapped
        // position.
        classes = result;
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_text, SymptomListTask.names(result)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_check);
        new HeaderView(this).setTitle(R.string.symptom_check_title);
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // a new check: the next possible-symptom list starts empty
        SharedPresUtils.setNeedClearSymptoms(this, true);
        listView = BK.findById(this, R.id.list_view);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SymptomCheckActivity.this, PossibleSymptomListActivity.class);
                // The part's id and name are passed on as class_id and class_name for
                // PossibleSymptomListActivity's request and title.
                intent.putExtra("class_id", classes.optJSONObject(position).optLong("id"));
                intent.putExtra("class_name", classes.optJSONObject(position).optString("name"));
                startActivity(intent);
            }
        });
        RadioGroup types = BK.findById(this, R.id.symptom_type);
        // For example, type 2 checks TYPE_BUTTONS[1]. This check runs before the listener is
        // attached, so restoring the type does not trigger an extra load.
        types.check(TYPE_BUTTONS[type - 1]);
        types.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button id back to its type number. An id not in TYPE_BUTTONS
                // leaves type unchanged.
                for (int i = 0; i < TYPE_BUTTONS.length; i++) {
                    if (TYPE_BUTTONS[i] == checkedId) {
                        type = i + 1;
                    }
                }
                // Each change sends a new request, and its reply replaces classes and the list
                // adapter in onLoadFinish.
                loadClasses();
            }
        });
        // This is the initial load for the starting or restored type.
        loadClasses();
    }

    private void loadClasses() {
        // Each call builds a fresh task that carries the current type.
        SymptomListTask task = new SymptomListTask(this, this, "Z005001");
        task.request.add("type", type);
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
