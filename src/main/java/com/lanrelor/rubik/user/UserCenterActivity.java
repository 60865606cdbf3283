/*
 * Shows the user center: the login state, the stored real name, and entries to booking history,
 * password change, profile edit, treatment cards and health records. Its public static flags act
 * as switches that this screen and other screens read: showTreateSign by UpdateUserInfoActivity
 * and showDocCode by UserRegisterActivity. Most entries go through ensureLoggedIn, which opens
 * LoginActivity instead when AppContext.isLogin is false. onResume refreshes visibility and the
 * name each time, so returning from login or from profile edit shows the new state.
 */
package com.lanrelor.rubik.user;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.yaming.utils.ActivityUtils;
import com.yaming.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class UserCenterActivity extends BaseActivity {

    /**
     * Process-wide switches held as static fields; they are read when a screen is created or a
     * button is tapped, so a change affects only later reads.
     */
    public static boolean userCenterEnabled = true;
    public static boolean showTreateSign = false;
    public static boolean bookingEnabled = true;
    public static boolean showTreateCardManager = false;
    public static boolean showHealthRecords = false;
    public static boolean showDocCode = false;

    private AppConfig appConfig;
    TextView nameView;
    TextView treateCardView;
    TextView healthRecordsView;
    Button loginButton;
    Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_user_center);
        loginButton = BK.findById(this, R.id.user_center_login);
        nameView = BK.findById(this, R.id.user_center_name);
        submitButton = BK.findById(this, R.id.submit);
        treateCardView = BK.findById(this, R.id.treate_card_manager);
        healthRecordsView = BK.findById(this, R.id.user_health_records);

        // Each entry is made visible only when its flag is on; otherwise the layout's own
        // visibility stays.
        if (showTreateCardManager) {
            treateCardView.setVisibility(View.VISIBLE);
        }
        if (showHealthRecords) {
            healthRecordsView.setVisibility(View.VISIBLE);
        }

        // This login-check listener is set on loginButton and submitButton. The submit button's
        // listener is later replaced by the logout handler, because a view keeps only its last
        // OnClickListener.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ensureLoggedIn();
            }
        };
        submitButton.setOnClickListener(listener);
        loginButton.setOnClickListener(listener);
        findViewById(R.id.user_book_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureLoggedIn()) {
                    // Booking history opens only when the user is logged in and bookingEnabled is
                    // on; the target class is read from AppConfig.bookHistoryClass at tap time.
                    if (bookingEnabled) {
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(UserCenterActivity.this, AppConfig.bookHistoryClass));
                        startActivity(intent);
                    }
                }
            }
        });
        findViewById(R.id.user_change_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureLoggedIn()) {
                    startActivity(new Intent(UserCenterActivity.this, UpdatePassActivity.class));
                }
            }
        });
        findViewById(R.id.user_change_user_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUpdateUserInfo();
            }
        });
        findViewById(R.id.user_center_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUpdateUserInfo();
            }
        });

        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig appConfig = AppConfig.getInstance(UserCenterActivity.this);
                // Logs out by clearing the in-memory login state and storing auto_login as "0",
                // then closes this screen.
                AppContext.isLogin = false;
                AppContext.loginUser = null;
                appConfig.save("auto_login", "0");
                finish();
            }
        });

        treateCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureLoggedIn()) {
                    // The treatment card manager is gated by bookingEnabled; showTreateCardManager
                    // only controls whether the entry is visible.
                    if (bookingEnabled) {
                        Intent intent = new Intent(UserCenterActivity.this, TreateCardManagerActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        healthRecordsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ensureLoggedIn()) {
                    if (showHealthRecords) {
                        Intent intent = new Intent();
                        // The target is started by class name through a ComponentName; if no such
                        // activity is declared in the app, startActivity throws
                        // ActivityNotFoundException.
                        intent.setComponent(new ComponentName(UserCenterActivity.this,
                                "com.lanrelor.rubik.healthrecords.activity.HealthRecordsMainActivity"));
                        startActivity(intent);
                    }
                }
            }
        });

        new HeaderView(this)
                .showBackButton()
                .setTitle(R.string.user_info_center_title);
        appConfig = AppConfig.getInstance(this);
    }

    @Override
    public void onBackPressed() {
        // Back starts the application's main activity in place of the default back handling; super
        // is not called, so this screen is not finished here.
        ActivityUtils.startActivity(this, ((AppContext) getApplication()).getMainActivityClass());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whether the login button or the name and submit button are shown follows
        // AppContext.isLogin, and this is refreshed on every resume.
        ViewUtils.setGone(loginButton, AppContext.isLogin);
        ViewUtils.setGone(nameView, !AppContext.isLogin);
        ViewUtils.setGone(submitButton, !AppContext.isLogin);

        if (AppContext.isLogin) {
            String userName = appConfig.get("real_name");
            // An empty or missing real_name shows the user_info_ok text instead;
            // UpdateUserInfoActivity writes this key after a successful update.
            if (TextUtils.isEmpty(userName)) {
                nameView.setText(R.string.user_info_ok);
            } else {
                nameView.setText(userName);
            }
        }
    }

    // Opens the login screen when the user is not logged in.
    final boolean ensureLoggedIn() {
        // Returns true so callers go on only when logged in; after launching LoginActivity it
        // returns false, so the caller's action is dropped and the user must tap again.
        if (AppContext.isLogin) {
            return true;
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            return false;
        }
    }

    /**
     * Used by both the profile entry and the name view, so tapping the name also opens profile
     * edit.
     */
    public final void openUpdateUserInfo() {
        if (ensureLoggedIn()) {
            startActivity(new Intent(this, UpdateUserInfoActivity.class));
        }
    }
}
