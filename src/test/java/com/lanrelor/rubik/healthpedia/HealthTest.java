/*
 * Drives the health screens end to end under Robolectric: the symptom self-check that collects
 * answered symptoms and lists possible diseases, the disease list grouped by first letter with a
 * search filter, the category screen that leads to diseases by department and to vaccines, and the
 * paged, searchable vaccine list with its detail page. Each test starts one activity, clicks
 * through it, and follows each launch with next, which builds the target activity from the very
 * intent that was started so its extras carry across. Lists fill asynchronously, so every count is
 * read only after loaded or waitFor has seen the condition. The self-check also inspects the
 * possibleSymptoms collection on AppContext, which outlives the activities that fill and empty it.
 */
package com.lanrelor.rubik.healthpedia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity;
import com.lanrelor.rubik.disease.activity.byletter.DiseaseLetterActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseLetterAdapter;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineDetailActivity;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineListActivity;
import com.lanrelor.rubik.symptom.PossibleDiseaseListActivity;
import com.lanrelor.rubik.symptom.PossibleListAcvity;
import com.lanrelor.rubik.symptom.PossibleSymptomListActivity;
import com.lanrelor.rubik.symptom.QuestionListActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import zj.health.patient.AppTestCase;
import zj.health.patient.model.Disease;

public class HealthTest extends AppTestCase {

    /**
     * Takes the next intent the shadow recorded as started from activity, asserts that its
     * component class is type, then creates, starts and resumes that type with the same intent.
     * The shadow removes the intent from its queue when it is read, so a second call sees the
     * following launch; if nothing was started, the intent is null and the call fails on
     * getComponent rather than on the assertion.
     */
    private static <T extends Activity> T next(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the activity's list_view only once it has an adapter with at least one row, so it
     * can't be used to check a list that is meant to stay empty.
     */
    private static ListView loaded(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Converts each item with String.valueOf in position order, so items compare by their toString
     * and a null item becomes the text null.
     */
    private static List<String> texts(ListAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(String.valueOf(adapter.getItem(i)));
        }
        return texts;
    }

    /** Answers a symptom's questions with each question's first option and adds it. */
    private static PossibleListAcvity answer(Activity symptoms, int position) {
        // Tapping the symptom row opens its question screen; the questions are added to the
        // container later, so the loop below waits for the first child before counting.
        shadowOf(loaded(symptoms)).performItemClick(position);
        QuestionListActivity questions = next(symptoms, QuestionListActivity.class);
        ViewGroup container = questions.findViewById(R.id.question_container);
        waitFor(() -> container.getChildCount() > 0);
        // Only odd children are cast to RadioGroup and have their first button checked: with six
        // children, i takes 1, 3 and 5 and answers three questions.
        for (int i = 1; i < container.getChildCount(); i += 2) {
            ((RadioButton) ((RadioGroup) container.getChildAt(i)).getChildAt(0)).setChecked(true);
        }
        // Submitting the answers opens PossibleListAcvity, which is returned built from that
        // launch.
        questions.findViewById(R.id.submit).performClick();
        return next(questions, PossibleListAcvity.class);
    }

    @Test
    public void aSelfCheckListsItsSymptomsAndThePossibleDiseases() {
        SymptomCheckActivity check = Robolectric.setupActivity(SymptomCheckActivity.class);
        // The first symptom type lists four regions; checking symptom_type_2 changes the list to
        // five and checking symptom_type_1 back to four, and each count is waited on because it
        // changes after the check rather than during it.
        assertEquals(4, loaded(check).getAdapter().getCount());
        ((RadioButton) check.findViewById(R.id.symptom_type_2)).setChecked(true);
        waitFor(() -> ((ListView) check.findViewById(R.id.list_view)).getAdapter().getCount() == 5);
        ((RadioButton) check.findViewById(R.id.symptom_type_1)).setChecked(true);
        waitFor(() -> ((ListView) check.findViewById(R.id.list_view)).getAdapter().getCount() == 4);
        shadowOf((ListView) check.findViewById(R.id.list_view)).performItemClick(0);
        PossibleSymptomListActivity head = next(check, PossibleSymptomListActivity.class);
        // The screen opened from region 0 shows that region's name as its header.
        assertEquals("头部", ((TextView) head.findViewById(R.id.header_title)).getText().toString());

        PossibleListAcvity possible = answer(head, 0);
        ListView list = possible.findViewById(R.id.list_view);
        // One answered symptom gives one row; the header's right button then opens the full
        // symptom list of eight rows.
        assertEquals(1, list.getAdapter().getCount());
        possible.findViewById(R.id.header_right_small).performClick();
        PossibleSymptomListActivity all = next(possible, PossibleSymptomListActivity.class);
        assertEquals(8, loaded(all).getAdapter().getCount());
        possible = answer(all, 2);
        ListView both = possible.findViewById(R.id.list_view);
        // Answering the third symptom of the full list adds a second entry, so the collected list
        // now holds two, and the row at position 1 shows the newer symptom's name.
        assertEquals(2, both.getAdapter().getCount());
        assertEquals("咳嗽", ((TextView) both.getAdapter().getView(1, null, both)
                .findViewById(R.id.symptom_list_item_name)).getText().toString());
        // recreated, the list keeps its symptoms
        PossibleListAcvity again = Robolectric.buildActivity(PossibleListAcvity.class).setup().recreate().get();
        // Built with no intent and then recreated, the activity still shows both rows, so they
        // come from state that outlives the activity rather than from an extra.
        assertEquals(2, ((ListView) again.findViewById(R.id.list_view)).getAdapter().getCount());

        possible.findViewById(R.id.submit).performClick();
        PossibleDiseaseListActivity diseases = next(possible, PossibleDiseaseListActivity.class);
        // The possible diseases for the two collected symptoms are asserted as an exact list,
        // order included.
        assertEquals(List.of("感冒", "肺炎", "水痘", "偏头痛"), texts(loaded(diseases).getAdapter()));

        // Each pass deletes whatever row is currently first, through a view freshly bound to
        // position 0, so the count goes from 2 to 1 (left = 1) and then to 0 (left = 0).
        for (int left = 1; left >= 0; left--) {
            both.getAdapter().getView(0, null, both).findViewById(R.id.symptom_list_item_delete).performClick();
            assertEquals(left, both.getAdapter().getCount());
        }
        // With nothing left, submit is disabled and the shared collection is empty, so deleting
        // from the list also writes through to AppContext.
        assertFalse(possible.findViewById(R.id.submit).isEnabled());
        assertTrue(com.lanrelor.resource.AppContext.getInstance().possibleSymptoms.isEmpty());
    }

    @Test
    public void diseasesByLetterAreGroupedAndFiltered() {
        // Only create is run, so the loading view can be seen before the list arrives; once the
        // adapter is set, the loading view is gone.
        DiseaseLetterActivity activity = Robolectric.buildActivity(DiseaseLetterActivity.class).create().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list_loading).getVisibility());
        StickyListHeadersListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.list_loading).getVisibility());
        DiseaseLetterAdapter adapter = (DiseaseLetterAdapter) list.getAdapter();
        // The whole list has twenty-eight diseases sorted by key, and the first row sits under
        // header B.
        assertEquals(28, adapter.getCount());
        assertEquals("白内障", adapter.getItem(0).name);
        assertEquals("B", ((TextView) adapter.getHeaderView(0, null, list)).getText().toString());

        ((EditText) activity.findViewById(R.id.search_edit)).setText("炎");
        // Typing one character filters the same adapter instance to seven matches; clearing the
        // text brings back all twenty-eight.
        waitFor(() -> adapter.getCount() == 7);
        assertEquals("鼻炎", adapter.getItem(0).name);
        ((EditText) activity.findViewById(R.id.search_edit)).setText("");
        waitFor(() -> adapter.getCount() == 28);
    }

    /** Sections start where the first letter changes; positions map back to their section. */
    @Test
    public void theLetterAdapterIndexesItsSections() {
        // The adapter is built straight from Disease.loadAll, so positions index the same list
        // that the assertions read sortKey from.
        List<Disease> diseases = Disease.loadAll(RuntimeEnvironment.getApplication());
        DiseaseLetterAdapter adapter = new DiseaseLetterAdapter(RuntimeEnvironment.getApplication(), diseases);
        Object[] letters = adapter.getSections();
        // Sections are the distinct first characters of sortKey in list order, fourteen letters
        // here, returned as Character objects.
        assertArrayEquals(new Object[] {'B', 'D', 'F', 'G', 'J', 'L', 'M', 'P', 'Q', 'R', 'S', 'W', 'X', 'Z'}, letters);
        // Section 3 is G, so g is the first G row and the row before it belongs to an earlier
        // letter, section 2.
        int g = adapter.getPositionForSection(3);
        assertEquals('G', diseases.get(g).sortKey.charAt(0));
        assertTrue(diseases.get(g - 1).sortKey.charAt(0) < 'G');
        assertEquals(3, adapter.getSectionForPosition(g));
        assertEquals(2, adapter.getSectionForPosition(g - 1));
        // Section numbers out of range are clamped: -1 gives position 0, and 99 gives the start of
        // the last section, the same as index letters.length - 1.
        assertEquals(0, adapter.getPositionForSection(-1));
        assertEquals(adapter.getPositionForSection(letters.length - 1), adapter.getPositionForSection(99));
        // Rows within one section share a header id; this assumes the data has at least two G
        // rows.
        assertEquals(adapter.getHeaderId(g), adapter.getHeaderId(g + 1));
    }

    @Test
    public void theCategoriesLeadToDiseasesByDepartmentAndVaccines() {
        // Entries are chosen by position: 0 opens the letter list and 2 the vaccine list, whose
        // intents are only read off the queue, while 1 opens the department list, which is
        // actually built.
        HealthCategoryActivity category = Robolectric.setupActivity(HealthCategoryActivity.class);
        ListView entries = category.findViewById(R.id.list_view);
        shadowOf(entries).performItemClick(0);
        assertEquals(DiseaseLetterActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        shadowOf(entries).performItemClick(2);
        assertEquals(VaccineListActivity.class.getName(), shadowOf(category).getNextStartedActivity().getComponent().getClassName());
        shadowOf(entries).performItemClick(1);
        DiseaseByDepartActivity departments = next(category, DiseaseByDepartActivity.class);
        ListView list = departments.findViewById(R.id.list_view);
        // The department is found by its text instead of a fixed index; tapping it opens
        // DiseaseByDepartActivity again, now for that one department, and its diseases are
        // compared in order.
        int eye = texts(list.getAdapter()).indexOf("眼科");
        shadowOf(list).performItemClick(eye);
        DiseaseByDepartActivity eyes = next(departments, DiseaseByDepartActivity.class);
        assertEquals("眼科", ((TextView) eyes.findViewById(R.id.header_title)).getText().toString());
        assertEquals(List.of("白内障", "结膜炎", "近视", "青光眼", "弱视"),
                texts(((ListView) eyes.findViewById(R.id.list_view)).getAdapter()));
    }

    @Test
    public void vaccinesAreSearchedPagedAndShown() {
        VaccineListActivity activity = Robolectric.setupActivity(VaccineListActivity.class);
        // The vaccine list sits in the fragment inside list_container, so its ListView is
        // android.R.id.list within that fragment's view.
        ListView list = activity.getSupportFragmentManager().findFragmentById(R.id.list_container)
                .getView().findViewById(android.R.id.list);
        // The first page shows eleven rows; tapping the last, position 10, grows the list to
        // thirteen.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11);
        shadowOf(list).performItemClick(10);
        waitFor(() -> list.getAdapter().getCount() == 13);

        ((EditText) activity.findViewById(R.id.search_edit)).setText("无此疫苗");
        activity.findViewById(R.id.search_button).performClick();
        // A search with no match shows the list's empty view carrying the vaccine_search_nodata
        // text.
        TextView empty = (TextView) list.getEmptyView();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.vaccine_search_nodata), empty.getText().toString());

        ((EditText) activity.findViewById(R.id.search_edit)).setText("肝");
        activity.findViewById(R.id.search_button).performClick();
        // A one-character search leaves three rows, and the second one opens the detail titled
        // with that vaccine's name.
        waitFor(() -> list.getAdapter().getCount() == 3);
        shadowOf(list).performItemClick(1);
        VaccineDetailActivity detail = next(activity, VaccineDetailActivity.class);
        assertEquals("甲肝疫苗", ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
        ListView rows = detail.getSupportFragmentManager().findFragmentById(R.id.list_container)
                .getView().findViewById(android.R.id.list);
        waitFor(() -> rows.getAdapter() != null);
        // The detail rows are another fragment list of sixteen rows, where row 4 is the
        // vaccine_prophylaxis_disease label and row 5 its value.
        assertEquals(16, rows.getAdapter().getCount());
        assertEquals(activity.getString(R.string.vaccine_prophylaxis_disease),
                ((TextView) rows.getAdapter().getView(4, null, rows)).getText().toString());
        assertEquals("甲型病毒性肝炎", ((TextView) rows.getAdapter().getView(5, null, rows)).getText().toString());
        // Runs the tasks still queued on the main looper before the test returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
