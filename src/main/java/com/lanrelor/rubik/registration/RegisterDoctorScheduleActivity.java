/*
 * Shows one doctor's schedules. On first creation onCreate takes the doctor's id, name, position
 * and department from the intent; on recreation it takes them from the saved bundle. It then
 * starts ListDoctorSchedulesTask for that doctor id, and onLoadFinish turns the result into the
 * list adapter. A row tap passes the chosen schedule, with the doctor's details, to a booking
 * form.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.adapter.ListItemDoctorScheduleAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.lanrelor.rubik.registration.task.ListDoctorSchedulesTask;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.UserCenterActivity;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.utils.Toaster;

/**
 * A doctor's schedules. A tap opens the booking form, after a login when logged out; the form
 * with a bound card when the card manager is shown.
 */
public class RegisterDoctorScheduleActivity extends BaseLoadViewActivity implements AdapterView.OnItemClickListener {

    /**
     * Package-private and not final, so these can be filled from the intent or from saved state
     * without setters.
     */
    String doctorId;
    String doctorName;
    String doctorPosition;
    String deptName;

    private ListView listView;
    private ListItemDoctorScheduleAdapter adapter;

    @Override
    public final void onLoadFinish(Object result) {
        adapter = new ListItemDoctorScheduleAdapter(this, (List<ListItemRegisterDoctorSchedule>) result);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_schedule);
        // On recreation the values come from the bundle written in onSaveInstanceState instead of
        // from the intent.
        if (savedInstanceState == null) {
            doctorId = getIntent().getStringExtra("doctorId");
            doctorName = getIntent().getStringExtra("doctorName");
            doctorPosition = getIntent().getStringExtra("doctorPosition");
            deptName = getIntent().getStringExtra("deptName");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // Runs after both branches, so the title uses whichever doctorName was loaded.
        new HeaderView(this).setTitle(doctorName);
        listView = BK.findById(this, R.id.list_view);
        listView.setEmptyView(findViewById(R.id.emptyview));
        listView.setOnItemClickListener(this);

        // The schedule list is fetched again on every creation, including after a rotation,
        // because the list itself is not saved.
        ListDoctorSchedulesTask task = new ListDoctorSchedulesTask(this, this);
        task.request.add("doctor_id", doctorId);
        task.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A logged-out user gets a toast and the login screen, and this activity stays open
        // underneath.
        if (!AppContext.isLogin) {
            Toaster.show(this, R.string.register_doctor_schedul_login_msg_1);
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // UserCenterActivity.showTreateCardManager is a static switch read at tap time. When it is
        // true the bound-card form is chosen.
        Intent intent = new Intent(this, UserCenterActivity.showTreateCardManager
                ? RegisterWithBoundTreatecardActivity.class : RegisterActivity.class);
        // The schedule is a Parcelable, so the whole object travels in the intent, time pairs
        // included. RegisterActivity$2 later reads its timePairs to pick a source.
        intent.putExtra("schedule", adapter.getItem(position));
        intent.putExtra("doctorName", doctorName);
        intent.putExtra("doctorPosition", doctorPosition);
        intent.putExtra("deptName", deptName);
        startActivity(intent);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.schedule_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }
}
