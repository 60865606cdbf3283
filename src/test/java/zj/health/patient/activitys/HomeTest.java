package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.rubik.AppContext;
import com.lanrelor.rubik.article.ArticleTabCategroryActivity;
import com.lanrelor.rubik.doctor02.DepartmentListActivity;
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.lanrelor.rubik.location.HospitalWebDetailActivity;
import com.lanrelor.rubik.more.FeedBackActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.registration.UserRegisterHistoryActivity;
import com.lanrelor.rubik.report03.ReportSearchActivity;
import com.lanrelor.rubik.symptom.SymptomCheckActivity;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.lanrelor.rubik.user.UpdatePassActivity;
import com.lanrelor.rubik.user.UpdateUserInfoActivity;
import com.lanrelor.rubik.user.UserRegisterActivity;
import com.lanrelor.yongkangrenyi.R;
import com.yaming.widget.loop.viewpager.AutoLoopViewPager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.AppTestCase;

public class HomeTest extends AppTestCase {

    /**
     * Must be assigned at the start of each test, because every helper below reads it.
     */
    private HomeActivity home;

    private void click(int id) {
        home.findViewById(id).performClick();
        // idleFor moves the looper's clock forward, so delayed tasks due within one second of the
        // tap also run, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
    }

    /** Lets the drawer's slide run to its end, as frames would. */
    private DrawerLayout settledDrawer() {
        // The drawer must already have been opened by a click; this only finishes its slide so
        // that isDrawerOpen reports the end state.
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        return drawer;
    }

    private String started() {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // launch once. A tap that starts nothing gives null, unless an earlier launch was left
        // unread.
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Intents without a component, such as the dial and download intents, would throw here, so
        // those tests read getNextStartedActivity directly.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private void expectToast(int res) {
        String message = home.getString(res);
        // The toast may come only after a server answer, so this polls for up to 10 seconds. Only
        // the latest toast is compared.
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theBannerLoopsAndTheCurrentVersionIsNewest() {
        // The banner pages, version text and dot below are all set when the activity is created.
        home = Robolectric.setupActivity(HomeActivity.class);
        AutoLoopViewPager pager = home.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(home.getString(R.string.home_banner_1), text(R.id.home_header_text));
        assertEquals("当前版本：1.0", text(R.id.more_version_name));
        // Each 4 seconds of looper time moves the pager one page: 0 to 1, 1 to 2, then 2 wraps
        // back to 0. After 12 seconds the header text is the first banner's again.
        for (int page : new int[] {1, 2, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(home.getString(R.string.home_banner_1), text(R.id.home_header_text));
        ImageView dot = home.findViewById(R.id.home_header_dot_1);
        // With page 0 current again, the first dot must show the focused drawable.
        assertEquals(R.drawable.bg_dot_focused, shadowOf(dot.getDrawable()).getCreatedFromResId());

        // R.id.other opens the drawer on the right, which holds the more_ entries.
        click(R.id.other);
        assertTrue(settledDrawer().isDrawerOpen(Gravity.RIGHT));
        click(R.id.more_update);
        // The update check asks the server (Z009001) for its version. The app's version, 1.0, is
        // not older than the server's, so it answers with the newest toast.
        expectToast(R.string.update_newest);
        // Robolectric resets dialogs between tests, so null here means neither start-up nor the
        // tap offered an update.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionIsOfferedAtStart() {
        // Must be set before the activity is built, because the offer comes from the version check
        // made at start-up without a tap. 0.9 is older than the server's version.
        AppContext.version = "0.9";
        home = Robolectric.setupActivity(HomeActivity.class);
        // The offer follows the server's answer on another thread, hence the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the offer opens the download URL in a VIEW intent. The server builds that URL
        // from the request's Host header and the app file in its data.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Only the end is checked, because the host part carries the free port picked at start.
        assertTrue(download.getDataString().endsWith("/app/yongkangrenyi-1.0.apk"));
    }

    @Test
    public void loggedOutTheAccountActionsAskForALogin() {
        home = Robolectric.setupActivity(HomeActivity.class);
        click(R.id.user);
        // R.id.user opens the drawer on the left. main_1 is the panel shown while logged out.
        assertTrue(settledDrawer().isDrawerOpen(Gravity.LEFT));
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_1).getVisibility());
        click(R.id.login);
        assertEquals(LoginActivity.class.getName(), started());
        click(R.id.register);
        assertEquals(UserRegisterActivity.class.getName(), started());
        // Logged out, each of the five account actions must show the same login-needed toast and
        // open the login screen.
        for (int id : new int[] {R.id.user_action_1, R.id.user_action_2, R.id.user_action_3, R.id.user_action_4,
                R.id.user_action_5}) {
            // Cleared before each click, so the toast checked is this click's and not the previous
            // one's.
            ShadowToast.reset();
            click(id);
            assertEquals(home.getString(R.string.register_doctor_schedul_login_msg_1), ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), started());
        }
    }

    @Test
    public void loggedInTheAccountActionsOpenTheirScreens() throws InterruptedException {
        // Logs in through the login screen first, so HomeActivity is created already logged in and
        // shows the greeting and the main_2 panel.
        logIn("13800000000", "123456");
        // The controller is kept so the activity can be paused and resumed after logging out.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        assertEquals("Hi,张三", text(R.id.username));
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_2).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.main_1).getVisibility());
        int[] actions = {R.id.user_action_1, R.id.user_action_2, R.id.user_action_3, R.id.user_action_4};
        Class<?>[] screens = {UpdateUserInfoActivity.class, UpdatePassActivity.class, UserRegisterHistoryActivity.class,
                TreateCardManagerActivity.class};
        for (int i = 0; i < actions.length; i++) {
            click(actions[i]);
            assertEquals(screens[i].getName(), started());
        }
        // The fifth action has no screen while logged in; it only shows a tip.
        click(R.id.user_action_5);
        assertEquals(home.getString(R.string.function_tip), ShadowToast.getTextOfLatestToast());
        // Logging out must clear the session and stored login so that the resume below cannot log
        // in again.
        click(R.id.login_out);
        // Back on the home screen, the stored login must not log the user in again.
        controller.pause().resume();
        // Gives any login request started by onResume time to reach the server and come back. idle
        // then delivers it before the checks.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppContext.isLogin);
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.user_action_out).getVisibility());
    }

    @Test
    public void storedCredentialsLogInByThemselves() {
        // Logging in through the screen leaves the credentials stored by the app. The next two
        // lines clear only the in-memory flags, as a fresh start would.
        logIn("13800000000", "123456");
        AppContext.isLogin = false;
        AppContext.session = null;
        home = Robolectric.setupActivity(HomeActivity.class);
        // HomeActivity logs in with the stored credentials on its own. The greeting appears once
        // the server's answer arrives.
        waitFor(() -> "Hi,张三".equals(text(R.id.username)));
        assertTrue(AppContext.isLogin);
        assertEquals(View.VISIBLE, home.findViewById(R.id.main_2).getVisibility());
    }

    @Test
    public void theHomeItemsAndMoreOpenTheirScreens() {
        home = Robolectric.setupActivity(HomeActivity.class);
        // The two arrays are paired by index. home_item_4 is left out because it shows a tip
        // instead of a screen.
        int[] items = {R.id.home_item_1, R.id.home_item_2, R.id.home_item_3, R.id.home_item_5, R.id.home_item_6,
                R.id.home_item_7, R.id.home_item_8, R.id.more_web};
        Class<?>[] screens = {RegisterNoteActivity.class, ReportSearchActivity.class, SymptomCheckActivity.class,
                DepartmentListActivity.class, HospitalWebDetailActivity.class, ArticleTabCategroryActivity.class,
                HealthCategoryActivity.class, WebClientActivity.class};
        for (int i = 0; i < items.length; i++) {
            click(items[i]);
            assertEquals(screens[i].getName(), started());
        }
        click(R.id.home_item_4);
        assertEquals(home.getString(R.string.function_tip_online), ShadowToast.getTextOfLatestToast());
        click(R.id.more_callphone);
        // The dial intent has no component, so it is read directly instead of through started().
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0579-87139999", dial.getDataString());

        click(R.id.more_feedback);
        // Starts the feedback screen with the very intent home launched, then submits a text.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("挂号很方便");
        feedback.findViewById(R.id.submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        // The server's feedback api prints "feedback: " followed by the content, and logged reads
        // the last such line back.
        assertEquals("挂号很方便", logged("feedback: "));
    }

    /** A second back within three seconds closes; later, it shows the tip again. */
    @Test
    public void backTwiceCloses() throws InterruptedException {
        home = Robolectric.setupActivity(HomeActivity.class);
        // The same event is sent each time; only the time between presses matters.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed: it shows the tip and the activity keeps running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // Three seconds of real time pass, enough for the window from the first press to lapse, so
        // the next press counts as a first press again.
        Thread.sleep(3000);
        ShadowToast.reset();
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // This press comes right after the one before, so it is not consumed (false) and the
        // activity finishes.
        assertFalse(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(home.isFinishing());
    }
}
