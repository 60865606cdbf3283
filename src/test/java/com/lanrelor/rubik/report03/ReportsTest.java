/*
 * Drives the report screens under Robolectric: the search activity's two tabbed forms, the assay
 * and examination lists they open, and the two detail screens. It checks both what each screen
 * shows and the intents that link the screens. Each test builds its activity from an intent
 * carrying a patient or report code, and that code chooses which data the screen loads: a known
 * patient, an unknown one, or a particular report. Content fills in after setup returns, so tests
 * poll with waitFor before asserting. The helpers read a TextView's text by id and find the list
 * inside the fragment in the list container.
 */
package com.lanrelor.rubik.report03;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report03.model.PhysicalAssayDetailMode;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zj.health.patient.AppTestCase;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportsTest extends AppTestCase {

    /**
     * Casts the view found by id to TextView, so a wrong id or a non-text view fails with an
     * exception rather than a false comparison.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The list lives in the fragment hosted in R.id.list_container, not directly in the activity's
     * layout, so this only works once setup has attached that fragment and created its view.
     */
    private static ListView listOf(BaseFragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.list_container)
                .getView().findViewById(android.R.id.list);
    }

    @Test
    public void searchTabsOpenByTappingAndSubmitNeedsACode() {
        ReportSearchActivity activity = Robolectric.setupActivity(ReportSearchActivity.class);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The tab strip's first child holds one view per tab, so child 0 is the assay tab and
        // child 1 the examination tab, in the same order as the pager's items.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals("检验单", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("检查单", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        View page = pager.getChildAt(0);
        View submit = page.findViewById(R.id.submit);
        // Submit stays disabled until the patient code is filled; typing the name alone leaves it
        // disabled, as the next assertion shows.
        assertFalse(submit.isEnabled());
        ((EditText) page.findViewById(R.id.patient_name)).setText("张三");
        assertFalse(submit.isEnabled());
        ((EditText) page.findViewById(R.id.patient_code)).setText("P1001");
        assertTrue(submit.isEnabled());

        // Tapping the date area opens a date picker; after confirming, the main looper must be
        // idled before the chosen date reaches the start date label as zero-padded year-month-day.
        page.findViewById(R.id.date_area).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("就诊日期：2026-03-05", text(page, R.id.start_date));

        submit.performClick();
        // The search page loads nothing itself; it passes the typed code to the list activity in
        // the patientCode extra.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportAssayListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1001", next.getStringExtra("patientCode"));

        // Tapping the second tab moves the pager to item 1, and the looper is idled so the page
        // change settles before asserting.
        tabs.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // The pager's child order need not match its items, so the exam page is taken as whichever
        // child is not the first page.
        View examPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) != page) {
                examPage = pager.getChildAt(i);
            }
        }
        ((EditText) examPage.findViewById(R.id.patient_code)).setText("P1002");
        examPage.findViewById(R.id.submit).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportExaminationListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("P1002", next.getStringExtra("patientCode"));
    }

    @Test
    public void assayListShowsThePatientAndOpensADetail() {
        // The patientCode extra picks a patient whose reports load after setup.
        ReportAssayListActivity activity = Robolectric.buildActivity(ReportAssayListActivity.class,
                new Intent().putExtra("patientCode", "P1001")).setup().get();
        ListView list = listOf(activity);
        // Before loading, the adapter holds only the footer row, so a count above one means the
        // reports have arrived.
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_tip).getVisibility());
        assertEquals("张三", text(activity, R.id.name));
        assertEquals("P1001", text(activity, R.id.medicard));
        // three reports and the hidden footer
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("肝功能", text(row, R.id.report_item_name));
        assertEquals("2026-10-15", text(row, R.id.report_item_date));
        // Position 3 is the footer, hidden because no further page exists, unlike the examination
        // list below.
        assertEquals(View.GONE, list.getAdapter().getView(3, null, list).getVisibility());

        // Clicking row 0 opens the assay detail, passing that report's own code (A1001, not the
        // patient's P1001) in the patientCode extra along with the patient name.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportPhysicalAssayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("A1001", next.getStringExtra("patientCode"));
        assertEquals("张三", next.getStringExtra("patientName"));
    }

    /**
     * An overload of text for activities; Java chooses between the two by the static type of the
     * first argument.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anUnknownPatientHasNoReports() {
        // P9999 has no reports, so the list's empty view shows the no-result string and the
        // patient header top_tip stays hidden.
        ReportAssayListActivity activity = Robolectric.buildActivity(ReportAssayListActivity.class,
                new Intent().putExtra("patientCode", "P9999")).setup().get();
        ListView list = listOf(activity);
        TextView empty = (TextView) list.getEmptyView();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.tip_no_searh_result), empty.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.top_tip).getVisibility());
    }

    @Test
    public void assayDetailShowsItsHeaderAndResults() {
        ReportPhysicalAssayActivity activity = Robolectric.buildActivity(ReportPhysicalAssayActivity.class,
                new Intent().putExtra("patientCode", "A1001").putExtra("patientName", "张三")).setup().get();
        // Header rows are added to this container once the report loads, so an empty container
        // means it is still loading.
        ViewGroup info = activity.findViewById(R.id.report_report_jy_info);
        waitFor(() -> info.getChildCount() > 0);
        // Five key/value rows: index 0 is the report number, 2 the reviewer and 4 the time.
        assertEquals(5, info.getChildCount());
        assertEquals("报告单号：", text(info.getChildAt(0), R.id.key));
        assertEquals("JY20261102001", text(info.getChildAt(0), R.id.value));
        assertEquals("钱审核", text(info.getChildAt(2), R.id.value));
        assertEquals("2026-11-02 11:20", text(info.getChildAt(4), R.id.value));

        // Result rows are added straight into a view group rather than a list, so all four exist
        // at once and can be read by index.
        ViewGroup items = activity.findViewById(R.id.report_report_jy_list_item);
        assertEquals(4, items.getChildCount());
        View first = items.getChildAt(0);
        assertEquals("白细胞计数", text(first, R.id.item_name));
        assertEquals("参考范围：3.5-9.5", text(first, R.id.item_range));
        assertEquals("11.2", text(first, R.id.item_result));
        assertEquals("单位：10^9/L", text(first, R.id.item_unit));
        // The first result, 11.2, is above its range of 3.5-9.5 and so gets the high icon; the
        // second row shows no icon and its ImageView has no drawable.
        assertEquals(R.drawable.ico_report_height, iconOf(first));
        assertNull(((ImageView) items.getChildAt(1).findViewById(R.id.item_state)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.sensitivity_hints).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.report_jy_content).getVisibility());
    }

    /**
     * Maps the drawable on a row's state icon back to the resource id it was created from, through
     * Robolectric's shadow, so icons can be compared by R.drawable id.
     */
    private static int iconOf(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.item_state)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anUnknownReportShowsTheServersMessage() {
        // Only the toast is checked, so the built activity is not kept.
        Robolectric.buildActivity(ReportPhysicalExaminationActivity.class,
                new Intent().putExtra("patientCode", "E0000").putExtra("patientName", "")).setup();
        waitFor(() -> "没有该报告".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Each state shows its icon; N clears it; a state not listed keeps the row's last icon. */
    @Test
    public void aResultStateChoosesItsIcon() throws Exception {
        // Built but not set up: no lifecycle method runs, and the activity serves only as the
        // adapter's context.
        ReportPhysicalAssayActivity activity = Robolectric.buildActivity(ReportPhysicalAssayActivity.class,
                new Intent().putExtra("patientCode", "none").putExtra("patientName", "")).get();
        List<PhysicalAssayDetailMode> rows = new ArrayList<>();
        // Nine rows, one per state: rows 0 to 7 each expect an icon, and row 8, N, expects none.
        for (String state : new String[] {"H", "CH", "高", "L", "CL", "低", "阴", "阳", "N"}) {
            rows.add(new PhysicalAssayDetailMode(new JSONObject().put("state", state)));
        }
        ListItemAssayItemAdapter adapter = new ListItemAssayItemAdapter(activity, rows);
        int[] icons = {R.drawable.ico_report_height, R.drawable.ico_report_height, R.drawable.ico_report_height,
                R.drawable.ico_report_lower, R.drawable.ico_report_lower, R.drawable.ico_report_lower,
                R.drawable.ico_report_negative, R.drawable.ico_report_positive};
        for (int i = 0; i < icons.length; i++) {
            // The state string is the assertion message, so a failure names the state that chose
            // the wrong icon.
            assertEquals(rows.get(i).state, icons[i], iconOf(adapter.getView(i, null, null)));
        }
        // Row 8 is bound into a view that already shows row 0's high icon, proving that N clears
        // the icon rather than leaving it.
        View row = adapter.getView(0, null, null);
        assertNull(((ImageView) adapter.getView(8, row, null).findViewById(R.id.item_state)).getDrawable());
        // Row 1 is replaced by an unlisted state and bound into a recycled view from row 0, so the
        // high icon left from row 0 must still show.
        rows.set(1, new PhysicalAssayDetailMode(new JSONObject().put("state", "?")));
        row = adapter.getView(0, null, null);
        assertEquals(R.drawable.ico_report_height, iconOf(adapter.getView(1, row, null)));
    }

    @Test
    public void examinationListPagesToTheLastAndOpensADetail() {
        ReportExaminationListActivity activity = Robolectric.buildActivity(ReportExaminationListActivity.class,
                new Intent().putExtra("patientCode", "P1001")).setup().get();
        ListView list = listOf(activity);
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals("张三", text(activity, R.id.name));
        // Eleven rows: ten reports plus a visible footer at position 10, which means more pages
        // exist.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getAdapter().getView(10, null, list).getVisibility());
        // Clicking the footer loads the next page. The count becomes 12, so that page added one
        // report, and the footer moves to 11, hidden because the last page was reached.
        shadowOf(list).performItemClick(10);
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("骨密度", text(list.getAdapter().getView(10, null, list), R.id.report_item_name));
        assertEquals(View.GONE, list.getAdapter().getView(11, null, list).getVisibility());
        // The hidden footer ignores clicks, so no activity is started.
        shadowOf(list).performItemClick(11);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportPhysicalExaminationActivity.class.getName(), next.getComponent().getClassName());
        // The intent the list started is replayed into a real detail activity, so the detail reads
        // exactly the extras the list set.
        ReportPhysicalExaminationActivity detail = Robolectric.buildActivity(ReportPhysicalExaminationActivity.class, next)
                .setup().get();
        // An empty report name means the detail has not loaded yet.
        waitFor(() -> text(detail, R.id.report_name).length() > 0);
        assertEquals("胸部X线", text(detail, R.id.report_name));
        assertEquals("2026-11-27", text(detail, R.id.report_date));
        assertEquals("两肺纹理清晰，心影不大", text(detail, R.id.report_result));
        assertEquals("胸部未见明显异常", text(detail, R.id.report_conclusion));
    }
}
