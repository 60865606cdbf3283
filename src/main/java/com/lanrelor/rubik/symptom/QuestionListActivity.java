/*
 * Asks the questions for one symptom and records the answers. onLoadFinish builds a label and a
 * RadioGroup for each question, with each option's id stored as its button's tag. done collects
 * the checked tags and adds the symptom to the shared AppContext.possibleSymptoms list. It empties
 * that list first when SharedPresUtils says a new check has begun. It then returns to
 * PossibleListAcvity and closes this screen.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.symptom.task.SymptomListTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * The questions about a symptom, one choice each; done adds the symptom with its answers to the
 * self-check.
 */
public class QuestionListActivity extends BaseLoadViewActivity<JSONArray> {

    /**
     * classId is the symptom id taken from the class_id extra, and it is sent to Z005003 as
     * symptom_id.
     */
    long classId;
    String className;
    private LinearLayout container;
    /**
     * Holds one RadioGroup per question, in question order. done reads the answers only from these
     * groups.
     */
    private final List<RadioGroup> answers = new ArrayList<RadioGroup>();

    @Override
    public final void onLoadFinish(JSONArray questions) {
        // Views are appended to container and never cleared, so every call adds another full set
        // of questions.
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            // Inflating with container as parent but without attaching gives the label the
            // container's layout parameters. It is then added explicitly.
            TextView text = (TextView) getLayoutInflater().inflate(R.layout.list_item_text, container, false);
            text.setText(question.optString("text"));
            container.addView(text);
            RadioGroup group = new RadioGroup(this);
            JSONArray options = question.optJSONArray("options");
            // A question with no options array gets an empty group. done skips it because nothing
            // in it can be checked.
            for (int j = 0; options != null && j < options.length(); j++) {
                RadioButton option = new RadioButton(this);
                option.setText(options.optJSONObject(j).optString("text"));
                // The tag holds the option id as a Long. done turns it back into a string.
                option.setTag(options.optJSONObject(j).optLong("id"));
                // RadioGroup gives each id-less button an id when it is added, which lets
                // getCheckedRadioButtonId find it later.
                group.addView(option);
            }
            container.addView(group);
            answers.add(group);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_question_list);
        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).setTitle(className);
        container = BK.findById(this, R.id.question_container);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        SymptomListTask task = new SymptomListTask(this, this, "Z005003");
        // The classId sent here is the same one done later stores in the symptom model.
        task.request.add("symptom_id", classId);
        task.request.request();
    }

    private void done() {
        List<String> chosen = new ArrayList<String>();
        for (RadioGroup group : answers) {
            // An unanswered group returns -1. findViewById(-1) then gives null, so that question
            // contributes nothing.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            if (checked != null) {
                // Example: three questions, with options 21 and 34 checked and the second question
                // unanswered, yields "21,34".
                chosen.add(String.valueOf(checked.getTag()));
            }
        }
        ListItemPossibleSymptomModel item = new ListItemPossibleSymptomModel(classId, className,
                TextUtils.join(",", chosen));
        List<ListItemPossibleSymptomModel> symptoms = AppContext.getInstance().possibleSymptoms;
        // the first symptom of a new check: the last check's symptoms go first
        if (SharedPresUtils.needClearSymptoms(this)) {
            // This runs only once per check. The flag is cleared next, so later symptoms of the
            // same check accumulate in the list.
            symptoms.clear();
            SharedPresUtils.setNeedClearSymptoms(this, false);
        }
        // Any entry that equals item is removed first, then the new one goes to the end. A symptom
        // answered again is therefore listed once, with its latest answers.
        symptoms.remove(item);
        symptoms.add(item);
        Intent intent = new Intent(this, PossibleListAcvity.class);
        intent.putExtra("item", item);
        // CLEAR_TOP returns to a PossibleListAcvity already on the stack and closes the screens
        // above it. finish also closes this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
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
        return R.id.question_container;
    }
}
