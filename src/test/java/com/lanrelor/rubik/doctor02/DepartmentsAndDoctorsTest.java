/*
 * Drives the department list, doctor list, doctor detail and doctor search screens through
 * Robolectric. The screens load asynchronously, so each test polls with waitFor until an adapter,
 * a view or a toast changes before asserting. The tests check row counts after filtering and
 * paging, and the class_id and class_name extras passed to the next screen. They also check how
 * failures show up as toasts and hidden loading views. AppConfig.hospitalId and serverUrl are
 * static fields that two of the tests change.
 */
package com.lanrelor.rubik.doctor02;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.AppTestCase;

public class DepartmentsAndDoctorsTest extends AppTestCase {

    /**
     * Builds the row view fresh from the adapter instead of reading a laid-out child, so it works
     * for any position.
     */
    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void departmentsListFilterAndOpenTheirDoctors() {
        DepartmentListActivity activity = Robolectric.setupActivity(DepartmentListActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        // waitFor takes a set adapter as the end of the load, and the loading view must be gone by
        // then.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.GONE, activity.findViewById(R.id.list_loading).getVisibility());
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("心血管内科", rowText(list, 0, R.id.list_item_single_key_text));

        EditText search = activity.findViewById(R.id.search_edit);
        // Filtering follows the text at once: the count is checked right after setText, with no
        // wait and no button press.
        search.setText("内科");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("消化内科", rowText(list, 1, R.id.list_item_single_key_text));

        // The position is within the filtered list, so the extras come from the second filtered
        // row, not the second department overall.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(12L, next.getLongExtra("class_id", 0));
        assertEquals("消化内科", next.getStringExtra("class_name"));

        // Clearing the text restores all five departments.
        search.setText("");
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void aHospitalWithoutDepartmentsSaysSo() {
        // A hospital without departments still gets an adapter, an empty one, plus the no-data
        // toast.
        AppConfig.hospitalId = 2;
        DepartmentListActivity activity = Robolectric.setupActivity(DepartmentListActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.tip_no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doctorsOfADepartmentListFilterAndOpenTheirDetail() {
        Intent intent = new Intent().putExtra("class_id", 11L).putExtra("class_name", "心血管内科");
        // The department id and name arrive as extras, and the name becomes the header title.
        DoctorListActivity activity = Robolectric.buildActivity(DoctorListActivity.class, intent).setup().get();
        assertEquals("心血管内科", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("王建国", rowText(list, 0, R.id.doctor_name));
        assertEquals("主任医师", rowText(list, 0, R.id.doctor_position));
        assertEquals("冠心病、高血压", rowText(list, 0, R.id.doctor_good_at));

        ((EditText) activity.findViewById(R.id.search_edit)).setText("李");
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102L, next.getLongExtra("class_id", 0));
        assertEquals("李秀英", next.getStringExtra("class_name"));
    }

    @Test
    public void doctorDetailShowsEveryField() {
        Intent intent = new Intent().putExtra("class_id", 101L).putExtra("class_name", "王建国");
        DoctorDetailActivity activity = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        TextView fee = activity.findViewById(R.id.doctor_detail_out_patient_fee);
        // The fee view stays empty until the detail loads, so a non-empty fee marks completion.
        // The test then checks every field, the visible scroll view and the default photo
        // drawable.
        waitFor(() -> fee.length() > 0);
        assertEquals("15元", fee.getText().toString());
        assertEquals("王建国", ((TextView) activity.findViewById(R.id.doctor_detail_name)).getText().toString());
        assertEquals("主任医师", ((TextView) activity.findViewById(R.id.doctor_detail_position)).getText().toString());
        assertEquals("冠心病、高血压", ((TextView) activity.findViewById(R.id.doctor_detail_good_at)).getText().toString());
        assertEquals("周一上午、周三下午", ((TextView) activity.findViewById(R.id.doctor_detail_out_patient_time)).getText().toString());
        assertEquals("门诊二楼A区", ((TextView) activity.findViewById(R.id.doctor_detail_out_patient_place)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.doctor_detail_scroll).getVisibility());
        assertEquals(R.drawable.bg_default_doctor,
                shadowOf(((android.widget.ImageView) activity.findViewById(R.id.doctor_detail_photo)).getDrawable()).getCreatedFromResId());
    }

    /** A failed answer: the server's message is shown and loading ends. */
    @Test
    public void anUnknownDoctorShowsTheServersMessage() {
        Intent intent = new Intent().putExtra("class_id", 999L);
        DoctorDetailActivity activity = Robolectric.buildActivity(DoctorDetailActivity.class, intent).setup().get();
        // The failure arrives asynchronously, so the test polls the latest toast for the server's
        // message.
        waitFor(() -> "没有该医生".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.doctor_detail_loading).getVisibility());
    }

    @Test
    public void anUnreachableServerShowsTheNetworkTip() throws Exception {
        // Binding port 0 gets a free port, which is closed before the request so the connection is
        // refused; the screen must then show the network tip and hide its loading view.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        AppConfig.serverUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        closed.close();
        DoctorDetailActivity activity = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent().putExtra("class_id", 101L)).setup().get();
        String tip = activity.getString(com.lanrelor.yongkangrenyi.R.string.tip_net_error);
        waitFor(() -> tip.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.doctor_detail_loading).getVisibility());
    }

    @Test
    public void doctorSearchPagesAndReloadsForANewKeyword() {
        DoctorSearchActivity activity = Robolectric.buildActivity(DoctorSearchActivity.class,
                new Intent().putExtra("keyword", "")).setup().get();
        ListView list = activity.getSupportFragmentManager().findFragmentById(R.id.list_container)
                .getView().findViewById(android.R.id.list);
        // The adapter counts the footer as a row, so a count above 1 is needed to know that
        // doctors arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // ten doctors and the footer that loads the other two
        assertEquals(11, list.getAdapter().getCount());
        View footer = list.getAdapter().getView(10, null, list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertEquals(activity.getString(R.string.doctor_load_more), ((TextView) footer).getText().toString());

        // Position 10 is past the ten items, so PagedItemFragment treats it as the footer, starts
        // no activity and loads the next page. Twelve doctors plus the footer make 13, and with no
        // further page the footer is hidden.
        shadowOf(list).performItemClick(10);
        assertFalse(shadowOf(activity).getNextStartedActivity() != null);
        waitFor(() -> list.getAdapter().getCount() == 13);
        assertEquals(View.GONE, list.getAdapter().getView(12, null, list).getVisibility());

        ((EditText) activity.findViewById(R.id.search_edit)).setText("王");
        activity.findViewById(R.id.search_button).performClick();
        // A new keyword through the search button reloads from page one, and the count drops to 4,
        // so the earlier rows were replaced rather than appended to.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("王建国", rowText(list, 0, R.id.doctor_name));

        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoctorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(111L, next.getLongExtra("class_id", 0));
    }

    @Test
    public void doctorSearchWithNoMatchShowsTheEmptyText() {
        Intent intent = new Intent().putExtra("keyword", "无此人");
        DoctorSearchActivity activity = Robolectric.buildActivity(DoctorSearchActivity.class, intent).setup().get();
        ListView list = activity.getSupportFragmentManager().findFragmentById(R.id.list_container)
                .getView().findViewById(android.R.id.list);
        // The empty view is the list fragment's own text view, which setEmptyText fills; it
        // becomes visible once the load ends with no rows.
        TextView empty = (TextView) list.getEmptyView();
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // The keyword extra is copied into the search box.
        assertEquals("无此人", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
        assertTrue(empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.doctor_search_nodata), empty.getText().toString());
    }
}
