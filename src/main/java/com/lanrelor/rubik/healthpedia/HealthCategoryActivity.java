/*
 * Menu of the health encyclopedia: it lists the names in the health_categories string array and
 * opens the activity at the same position in ENTRIES, without extras.
 */
package com.lanrelor.rubik.healthpedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity;
import com.lanrelor.rubik.disease.activity.byletter.DiseaseLetterActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * The health encyclopedia: diseases by letter, diseases by department, vaccines.
 */
public class HealthCategoryActivity extends BaseActivity {

    /**
     * Position i of the string array opens ENTRIES[i], so the array must keep this order and have
     * no more than three items. Started without extras, DiseaseByDepartActivity shows its
     * department list and VaccineListActivity reads all its numbers as 0.
     */
    private static final Class<?>[] ENTRIES = {DiseaseLetterActivity.class, DiseaseByDepartActivity.class,
            VaccineListActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_floor_list);
        new HeaderView(this).setTitle(R.string.health_category_title);
        ListView listView = BK.findById(this, R.id.list_view);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_text,
                getResources().getStringArray(R.array.health_categories)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(HealthCategoryActivity.this, ENTRIES[position]));
            }
        });
    }
}
