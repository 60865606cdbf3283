/*
 * Walks the booking flow under Robolectric: from the notes to the department, doctor and schedule
 * lists, then the booking forms with and without a bound treatment card, the detail page a booking
 * opens, the history list where a booking is cancelled, and the queue-number list. Bookings made
 * in a test hold for the rest of that test: a submitted number is refused the second time and
 * drops off the doctor's schedule until the booking is cancelled. Each next screen is built from
 * the intent the previous one started, and click idles the main looper so work posted by a handler
 * runs before the assertions. logIn from the base class has to run before a schedule is tapped,
 * because a logged-out tap leads to LoginActivity instead.
 */
package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.AppTestCase;
import zj.health.patient.model.TreateCardModel;

public class BookingTest extends AppTestCase {

    /**
     * showTreateCardManager is static and aBoundCardFillsTheForm turns it on, so it is switched
     * off after every test to keep the plain form for the rest.
     */
    @After
    public void plainForm() {
        UserCenterActivity.showTreateCardManager = false;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looks the id up from the decor view, so any view in the activity's window can be read.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Idling after the click runs everything the click handler posted to the main looper before
     * the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView loadedList(Activity activity) {
        ListView list = activity.findViewById(R.id.list_view);
        // Returns only once the list has at least one row, so it can't confirm that a list is
        // empty.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static <T extends Activity> T next(Activity activity, Class<T> type) {
        // Consumes the next started intent, checks its target class, and builds that activity from
        // the intent itself so its extras reach the new screen.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The schedule list of a doctor, once loaded. */
    private static ListView scheduleList(String doctorId) {
        // Apart from doctorId, the extras are fixed placeholder display values.
        Intent intent = new Intent().putExtra("doctorId", doctorId).putExtra("doctorName", "医生")
                .putExtra("deptName", "科室").putExtra("doctorPosition", "主任医师");
        RegisterDoctorScheduleActivity schedules = Robolectric.buildActivity(RegisterDoctorScheduleActivity.class,
                intent).setup().get();
        ListView list = schedules.findViewById(R.id.list_view);
        // Only the adapter is waited on, not its rows, so this can return an empty schedule, as
        // checked after a doctor's only number is booked.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** The schedule screen of a doctor, and its first schedule tapped. */
    private static Activity openForm(String doctorId, Class<? extends Activity> form) {
        ListView list = scheduleList(doctorId);
        shadowOf(list).performItemClick(0);
        // The list's context is the schedule activity that started the form when the row was
        // tapped; form has to be the class that activity chooses for the current user.
        return next((Activity) list.getContext(), form);
    }

    private static void confirmLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fromTheNotesToADoctorsSchedulesLoginFirst() {
        RegisterNoteActivity note = Robolectric.setupActivity(RegisterNoteActivity.class);
        // Submitting the notes opens the department list of five, and typing a filter narrows it
        // to two.
        click(note, R.id.submit);
        RegisterDepartListActivity departs = next(note, RegisterDepartListActivity.class);
        ListView list = loadedList(departs);
        assertEquals(5, list.getAdapter().getCount());
        ((EditText) departs.findViewById(R.id.search_edit)).setText("内科");
        waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(1);
        RegisterDoctorListActivity doctors = next(departs, RegisterDoctorListActivity.class);
        assertEquals("消化内科", text(doctors, R.id.header_title));
        // recreated, the list keeps its department
        RegisterDoctorListActivity again = Robolectric.buildActivity(RegisterDoctorListActivity.class,
                doctors.getIntent()).setup().recreate().get();
        assertEquals("消化内科", text(again, R.id.header_title));
        // The rebuilt activity gets its header and its three doctors back from the original
        // intent.
        assertEquals(3, loadedList(again).getAdapter().getCount());

        ListView doctorList = loadedList(doctors);
        assertEquals(3, doctorList.getAdapter().getCount());
        ((EditText) doctors.findViewById(R.id.search_edit)).setText("王");
        // The doctor filter applies as the text is set, so the single match is counted without
        // waiting, and its row shows the doctor's position.
        assertEquals(1, doctorList.getAdapter().getCount());
        assertEquals("主治医师", text(doctorList.getAdapter().getView(0, null, doctorList), R.id.register_doctor_position));
        shadowOf(doctorList).performItemClick(0);
        RegisterDoctorScheduleActivity schedules = next(doctors, RegisterDoctorScheduleActivity.class);
        assertEquals("王芳", text(schedules, R.id.header_title));
        ListView scheduleList = loadedList(schedules);
        // A schedule row shows the date, three spaces, then the half-day.
        assertEquals("2026-12-25   上午", text(scheduleList.getAdapter().getView(0, null, scheduleList), R.id.register_doctor_name));

        shadowOf(scheduleList).performItemClick(0);
        // Logged out, the tap shows the login toast and starts LoginActivity; after logIn the same
        // tap starts RegisterActivity, carrying the doctor and department names.
        assertEquals(schedules.getString(R.string.register_doctor_schedul_login_msg_1), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(schedules).getNextStartedActivity().getComponent().getClassName());
        logIn("13800000000", "123456");
        shadowOf(scheduleList).performItemClick(0);
        Intent form = shadowOf(schedules).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("王芳", form.getStringExtra("doctorName"));
        assertEquals("消化内科", form.getStringExtra("deptName"));
    }

    @Test
    public void theFormBooksAPickedTimeOnce() {
        logIn("13800000000", "123456");
        RegisterActivity form = (RegisterActivity) openForm("101", RegisterActivity.class);
        // The form fills the logged-in user's name and card number, and shows the fee with a
        // currency suffix.
        assertEquals("张三", text(form, R.id.register_submit_name));
        assertEquals("P1001", text(form, R.id.register_submit_treat_card));
        assertEquals("16.5元", text(form, R.id.register_submit_doctor_price));
        assertEquals("2026-12-21   上午", text(form, R.id.register_submit_doctor_time));
        // The time button shows digits, two spaces, then a time in hh:mm form.
        assertTrue(text(form, R.id.register_submit_doctor_admit_date).matches("\\d+  \\d\\d:\\d\\d"));

        // The time button opens a PopupWindow whose content is a ListView of times; picking row 2
        // closes it and copies that row's text onto the button.
        click(form, R.id.register_submit_doctor_admit_date);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView times = (ListView) popup.getContentView();
        String picked = (String) times.getAdapter().getItem(2);
        times.performItemClick(times.getAdapter().getView(2, null, times), 2, 2);
        assertFalse(popup.isShowing());
        assertEquals(picked, text(form, R.id.register_submit_doctor_admit_date));

        ((EditText) form.findViewById(R.id.register_submit_idcard)).setText("3307");
        // Checks run in order: a short id card is refused first, then, with a valid id card, a
        // short phone; only when both pass is the booking sent.
        click(form, R.id.submit);
        assertEquals(form.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.register_submit_idcard)).setText("330784199001011234");
        ((EditText) form.findViewById(R.id.register_submit_phone)).setText("1380000");
        click(form, R.id.submit);
        assertEquals(form.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.register_submit_phone)).setText("13800000000");
        click(form, R.id.submit);
        // Submission finishes later, so the launch is waited on with peek, which leaves the intent
        // in the queue for next to take.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        UserRegisterDetailActivity detail = next(form, UserRegisterDetailActivity.class);
        // Opened straight after booking, the detail hides its back button and offers back_home
        // instead.
        assertEquals(View.GONE, detail.findViewById(R.id.header_left_small).getVisibility());
        assertEquals(detail.getString(R.string.back_home), text(detail, R.id.submit));
        ViewGroup rows = detail.findViewById(R.id.list_view);
        waitFor(() -> rows.getChildCount() > 0);
        // Row 2 joins date, half-day and the last five characters of the picked text, its time;
        // row 4 is the picked text before its first space.
        assertEquals("2026-12-21 上午 " + picked.substring(picked.length() - 5), text(rows.getChildAt(2), R.id.value));
        assertEquals("16.5元", text(rows.getChildAt(3), R.id.value));
        assertEquals(picked.split(" ")[0], text(rows.getChildAt(4), R.id.value));
        // Back home starts HomeActivity and finishes the detail.
        click(detail, R.id.submit);
        assertEquals(zj.health.patient.activitys.HomeActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());

        click(form, R.id.submit);
        // The same form submitted again is refused with a toast, because its number is now taken.
        waitFor(() -> "该号源已被预约".equals(ShadowToast.getTextOfLatestToast()));

        form.onBackPressed();
        // Back asks for confirmation, and confirming finishes the form.
        confirmLatestDialog();
        assertTrue(form.isFinishing());
    }

    /** Checking one gender box unchecks the other, both ways. */
    @Test
    public void theGenderBoxesMirrorEachOther() {
        logIn("13800000000", "123456");
        RegisterActivity form = (RegisterActivity) openForm("102", RegisterActivity.class);
        CheckBox male = form.findViewById(R.id.check_male);
        CheckBox female = form.findViewById(R.id.check_femal);
        // Male is checked by default on the form for doctor 102.
        assertTrue(male.isChecked());
        assertFalse(female.isChecked());
        female.setChecked(true);
        assertFalse(male.isChecked());
        male.setChecked(true);
        assertFalse(female.isChecked());
    }

    @Test
    public void aBoundCardFillsTheForm() throws Exception {
        // With the card manager on, this user's form shows add_treate_card and keeps submit
        // disabled until a card is chosen.
        UserCenterActivity.showTreateCardManager = true;
        logIn("13800000004", "123456");
        RegisterWithBoundTreatecardActivity form = (RegisterWithBoundTreatecardActivity) openForm("103",
                RegisterWithBoundTreatecardActivity.class);
        waitFor(() -> form.findViewById(R.id.add_treate_card).getVisibility() == View.VISIBLE);
        assertFalse(form.findViewById(R.id.submit).isEnabled());
        // one free number shows as text
        assertEquals("08:00", text(form, R.id.register_serial));

        click(form, R.id.add_treate_card);
        // Choosing a card starts a for-result intent with the action select_treate_card; the
        // shadow records it in the plain started queue too, so that copy is drained.
        Intent select = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("select_treate_card", select.getAction());
        shadowOf(form).getNextStartedActivity();
        TreateCardModel card = new TreateCardModel(new JSONObject().put("name", "赵六").put("phone", "13800000004")
                .put("id_card", "330784199212124567").put("card_no", "P4004"));
        // Returning RESULT_OK with a TreateCardModel under data shows the selected card, fills its
        // number and enables submit.
        shadowOf(form).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("data", card));
        assertEquals(View.VISIBLE, form.findViewById(R.id.select_treate_card).getVisibility());
        assertEquals("P4004", text(form, R.id.treate_card));
        assertTrue(form.findViewById(R.id.submit).isEnabled());

        logIn("13800000000", "123456");
        // For the first user, the form fills the card by itself, so the test waits until
        // treate_card has text.
        RegisterWithBoundTreatecardActivity bound = (RegisterWithBoundTreatecardActivity) openForm("104",
                RegisterWithBoundTreatecardActivity.class);
        waitFor(() -> text(bound, R.id.treate_card).length() > 0);
        assertEquals("张三", text(bound, R.id.name));
        assertEquals("P1001", text(bound, R.id.treate_card));
        // sixteen numbers: more rows than the popup lays out
        click(bound, R.id.register_submit_doctor_admit_date);
        ListView times = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The ListView lays out only the rows that fit, so fewer than sixteen children exist, and
        // the first row's image is hidden.
        assertTrue(times.getChildCount() < 16);
        assertEquals(View.GONE, times.getChildAt(0).findViewById(R.id.symptom_list_item_img).getVisibility());
        click(bound, R.id.submit);
        waitFor(() -> shadowOf(bound).peekNextStartedActivity() != null);
        // A booking from this form opens the detail with type 1 and saves the card number to the
        // medi_card preferences under mediCard.
        assertEquals(1, next(bound, UserRegisterDetailActivity.class).getIntent().getIntExtra("type", 0));
        assertEquals("P1001", bound.getSharedPreferences("medi_card", 0).getString("mediCard", null));
        // the same number again is refused, and the form keeps its card
        click(bound, R.id.submit);
        waitFor(() -> "该号源已被预约".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, bound.findViewById(R.id.select_treate_card).getVisibility());
        // After the refusal the card stays selected, the phone stays filled, and submit stays
        // enabled.
        assertEquals("13800000000", text(bound, R.id.phone));
        assertTrue(bound.findViewById(R.id.submit).isEnabled());
    }

    /** A schedule that came without its numbers: the time button opens nothing. */
    @Test
    public void aScheduleWithoutNumbersKeepsTheFormsOpen() throws Exception {
        // The schedule has only an id and its fees, and both form types are built directly from
        // this one intent.
        Intent intent = new Intent().putExtra("schedule", new ListItemRegisterDoctorSchedule(
                new JSONObject().put("id", "S001").put("fee", "15").put("service_fee", "1.5")));
        for (Class<? extends Activity> type : Arrays.asList(RegisterActivity.class, RegisterWithBoundTreatecardActivity.class)) {
            Activity form = Robolectric.buildActivity(type, intent).setup().get();
            click(form, R.id.register_submit_doctor_admit_date);
            // No popup has been shown in this test, so getLatestPopupWindow stays null when the
            // time button opens nothing.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        }
    }

    @Test
    public void historyOpensABookingThatCanBeCancelledOnce() {
        logIn("13800000000", "123456");
        Activity form = openForm("103", RegisterActivity.class);
        // Booking doctor 103's only number leaves that doctor's schedule list empty.
        click(form, R.id.submit);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // its only number is taken: the schedule is not offered until the booking is cancelled
        assertEquals(0, scheduleList("103").getAdapter().getCount());

        UserRegisterHistoryActivity history = Robolectric.setupActivity(UserRegisterHistoryActivity.class);
        UserBookHistoryFragment fragment = (UserBookHistoryFragment) history.getSupportFragmentManager()
                .findFragmentById(R.id.list_container);
        ListView list = fragment.getListView();
        // The first row of the history list is the newest booking: it shows its doctor and the
        // booked status.
        waitFor(() -> list.getAdapter().getCount() > 1);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("张伟", text(first, R.id.register_doctor_name));
        assertEquals("已预约", text(first, R.id.register_status));

        shadowOf(list).performItemClick(0);
        UserRegisterDetailActivity detail = next(history, UserRegisterDetailActivity.class);
        ViewGroup rows = detail.findViewById(R.id.list_view);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(detail.getString(R.string.register_cancle), text(detail, R.id.submit));
        // Cancelling asks for confirmation; once confirmed, the detail finishes with result code
        // 1002.
        click(detail, R.id.submit);
        confirmLatestDialog();
        waitFor(detail::isFinishing);
        assertEquals(1002, shadowOf(detail).getResultCode());

        // The activity result is handed to the fragment by hand, with request 111 and that result
        // code, after which the first row is waited on until it shows the cancelled status.
        fragment.onActivityResult(111, 1002, null);
        waitFor(() -> "已取消".equals(text(list.getAdapter().getView(0, null, list), R.id.register_status)));
        shadowOf(list).performItemClick(0);
        UserRegisterDetailActivity cancelled = next(history, UserRegisterDetailActivity.class);
        ViewGroup cancelledRows = cancelled.findViewById(R.id.list_view);
        waitFor(() -> cancelledRows.getChildCount() > 0);
        // A cancelled booking's detail hides submit, and doctor 103's schedule offers its number
        // again.
        assertEquals(View.GONE, cancelled.findViewById(R.id.submit).getVisibility());
        assertEquals(1, scheduleList("103").getAdapter().getCount());
    }

    @Test
    public void queueNumbersAreListed() {
        SequenceNumListActivity activity = Robolectric.setupActivity(SequenceNumListActivity.class);
        ListView list = ((SequenceListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.list_container)).getListView();
        // The wait stops at two rows, but the list then holds exactly five, and row 1 shows the
        // doctor and visit-time values checked below.
        waitFor(() -> list.getAdapter().getCount() > 1);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("陈红", text(row, R.id.register_doctor_name));
        assertEquals("12", text(row, R.id.register_visit_time));
    }
}
