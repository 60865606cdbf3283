/*
 * Home screen with an auto-looping header pager and a drawer whose top switches between a
 * logged-out layout and a logged-in one. onCreate sets up the pager and calls the update check
 * with false. onResume restarts the loop and then either shows the user or resets to the
 * logged-out layout, and it may start a LoginTask from stored credentials. onPause stops the loop.
 * A back press finishes the screen only when it comes within three seconds of the previous one.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.adapter.HomePagerAdapter;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.task.LoginTask;
import com.lanrelor.yongkangrenyi.R;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

import zj.health.patient.BK;
import zj.health.patient.utils.Toaster;

/**
 * app入口界面
 *
 */
public class HomeActivity extends Activity {

    /**
     * These fields are package-private so that HomeActivity$$ViewInjector can assign them. Its
     * reset method sets them to null again.
     */
    AutoLoopViewPager pager;
    ImageView headerDot1;
    ImageView headerDot2;
    ImageView headerDot3;
    Button userButton;
    TextView headerText;
    DrawerLayout drawerLayout;
    ImageView loginView;
    ImageView registerView;
    TextView usernameText;
    Button logoutButton;
    LinearLayout mainLayout1;
    LinearLayout mainLayout2;
    LinearLayout userActionLayout1;
    LinearLayout userActionLayout2;
    LinearLayout userActionLayout3;
    LinearLayout userActionLayout4;
    FrameLayout userActionOutLayout;
    TextView versionText;

    private HomePagerAdapter pagerAdapter;
    /**
     * Time of the last back press that showed the exit tip, in milliseconds. It starts at 0, so
     * the first press always shows the tip.
     */
    private long lastBackTime;
    private long tipInterval = 50;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        // The lines below dereference pager, headerText, the dots and versionText, so these fields
        // must be non-null once this call returns.
        BK.inject(this);
        pagerAdapter = new HomePagerAdapter(this);
        pager.setNoteText(headerText);
        pager.setAdapter(pagerAdapter);
        pager.addDot(headerDot1);
        pager.addDot(headerDot2);
        pager.addDot(headerDot3);
        pager.setFocused(R.drawable.bg_dot_focused);
        pager.setNormal(R.drawable.bg_dot_normal);
        pager.setChange(true);
        versionText.setText(getString(R.string.version_info,AppContext.version));
        UpdateUitl.checkUpdate(this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch carrying the boolean extra "exit" set to true closes this screen.
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loop starts here only when loopEnabled is set. onPause stops it unconditionally.
        if (pager.loopEnabled) pager.startLoop();
        // The login flag is re-read on every resume, so a login or logout made in another screen
        // shows up here.
        if (AppContext.isLogin) {
            showUser();
        } else {
            logout();
            boolean auto = "1".equals(AppConfig.getInstance(this).getValue("auto_login"));
            if (auto) {
                String userName = AppConfig.getInstance(this).getValue("user_name");
                String password = AppConfig.getInstance(this).getValue("pass_word");
                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                    LoginTask loginTask = new LoginTask(this, this);
                    loginTask.setCredentials(userName, password);
                    loginTask.request.request();
                }
            }
        }
    }

    /** Shows the logged-in drawer: onResume calls it, and LoginTask after an auto-login. */
    public final void showUser() {
        String name = AppConfig.getInstance(this).get("real_name");
        // If real_name is empty, the stored user name is used instead. For example, an empty
        // real_name with the user name "abc" gives "Hi,abc".
        usernameText.setText("Hi," + (TextUtils.isEmpty(name) ? AppConfig.getInstance(this).getUserName() : name));
        mainLayout1.setVisibility(View.GONE);
        mainLayout2.setVisibility(View.VISIBLE);
        userActionOutLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pager.stopLoop();
    }

    public void selftest(View view) {
        Intent intent = new Intent(this, SymptomCheckActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long thisTime = System.currentTimeMillis();
            // Example: lastBackTime is 0, and a press at 10000 passes the check, so it records the
            // time and shows the tip. A second press at 11500 differs by 1500, which is below
            // 3000, so finish runs.
            if ((thisTime - lastBackTime) >= 3000L) {
                lastBackTime = thisTime;
                Toaster.show(this, R.string.exit_tip);
                return true;
            } else finish();
        }
        return false;
    }

    /**
     * Mirror of showUser. It clears the static flag, shows main_1, hides main_2 and the action
     * area, and stores auto_login as "0" through the application-level AppConfig.
     */
    public final void logout(){
        AppContext.isLogin = false;
        mainLayout1.setVisibility(View.VISIBLE);
        mainLayout2.setVisibility(View.GONE);
        userActionOutLayout.setVisibility(View.GONE);
        AppConfig.getInstance(AppContext.getInstance()).put("auto_login", "0");
    }
}
