/*
 * Two-level disease browser driven by the class_id extra. With 0 it lists each department name
 * once, and a tap restarts this same activity with that department's id and name. With a nonzero
 * id it lists the names of that department's diseases and has no tap action. Both modes read the
 * full list from Disease.loadAll. The id and name come from the intent on first creation and from
 * the saved bundle after that.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.Disease;

/**
 * Without a department, the departments of the disease data; with one, its diseases.
 */
public class DiseaseByDepartActivity extends BaseActivity {

    long classId;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_floor_list);
        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        final List<String> names = new ArrayList<String>();
        final List<Disease> departments = new ArrayList<Disease>();
        // Example: diseases A and B in dept 3 "Cardio" and C in dept 5 "Neuro" give names [Cardio,
        // Neuro] and departments [A, C], so tapping position 1 starts the screen with class_id 5.
        for (Disease disease : Disease.loadAll(this)) {
            // Departments are deduplicated by name, so departments that share a name keep only the
            // id of the first disease seen; departments lines up with names only in this mode.
            if (classId == 0 && !names.contains(disease.deptName)) {
                names.add(disease.deptName);
                departments.add(disease);
            } else if (classId != 0 && disease.deptId == classId) {
                names.add(disease.name);
            }
        }
        new HeaderView(this).setTitle(classId == 0 ? getString(R.string.disease_depart_title) : className);
        ListView listView = BK.findById(this, R.id.list_view);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_text, names));
        if (classId == 0) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(DiseaseByDepartActivity.this, DiseaseByDepartActivity.class);
                    intent.putExtra("class_id", departments.get(position).deptId);
                    intent.putExtra("class_name", departments.get(position).deptName);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
