/*
 * Walks the user module's account flows under Robolectric: registration with its field checks and
 * SMS code, login, password reset and change, profile editing, treatment card management, and the
 * user center. Captcha codes, SMS codes and reset passwords are not known in advance; they are
 * read back with logged from what the server wrote for each request. Tests that need a session
 * call logIn first. Results are checked through toasts, started intents and results, AppContext's
 * login flag and the values AppConfig stores. Because requests finish asynchronously, each step
 * idles the main looper or polls with waitFor before asserting.
 */
package com.lanrelor.rubik.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import zj.health.patient.AppTestCase;
import zj.health.patient.model.TreateCardModel;

public class AccountTest extends AppTestCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click runs work the click posted, such as toasts and
     * dialogs, before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls because the toast often appears only after a request returns; the text must match
     * exactly.
     */
    private static void expectToast(String message) {
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the next started intent off the queue, so each call consumes one, and fails with an
     * exception if nothing was started.
     */
    private static String startedClass(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Types the image code that the server logged into the captcha dialog and confirms it. */
    private static void answerCaptcha() {
        // A progress dialog shows while the captcha loads, so the wait skips it until the captcha
        // dialog itself is showing.
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog)
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text before the first colon of the latest captcha log entry is the captcha's uuid,
        // which is then used to look up the code logged for that uuid.
        String uuid = logged("captcha ").split(":")[0];
        ((EditText) dialog.findViewById(R.id.user_image_valid)).setText(logged("captcha " + uuid + ":"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A correct code closes the dialog on confirm, so a dialog still showing means the code
        // was refused.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void registerAnAccountThenLogIn() {
        UserRegisterActivity activity = Robolectric.setupActivity(UserRegisterActivity.class);
        Button submit = activity.findViewById(R.id.submit);
        type(activity, R.id.user_phone, "1390000");
        type(activity, R.id.user_ver, "000000");
        type(activity, R.id.user_pass, "abc");
        type(activity, R.id.user_config_pass, "abc");
        // Submit is enabled once all four fields hold text; whether the values are valid is
        // checked only on click.
        assertTrue(submit.isEnabled());
        // Checks run one at a time in a fixed order, each with its own toast: the seven-digit
        // phone fails first, then the three-letter password, then the confirmation that no longer
        // matches.
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.user_phone, "13900000001");
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.valid_pass), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.user_pass, "secret1");
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.valid_pass_same), ShadowToast.getTextOfLatestToast());

        // Requesting an SMS code first asks for the image captcha.
        click(activity, R.id.user_config_num);
        answerCaptcha();
        expectToast(activity.getString(R.string.user_sms_msg));
        // One second after the code is sent, the send button is disabled and shows a countdown
        // ending in the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Button send = activity.findViewById(R.id.user_config_num);
        assertFalse(send.isEnabled());
        assertTrue(send.getText().toString().endsWith("秒后重发"));

        type(activity, R.id.user_config_pass, "secret1");
        // The SMS code is read from what the server logged for this phone.
        type(activity, R.id.user_ver, logged("sms to 13900000001: code"));
        click(activity, R.id.submit);
        // A successful registration finishes the screen and opens login with the phone passed in
        // the phone extra, which prefills the login field.
        waitFor(activity::isFinishing);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13900000001", login.getStringExtra("phone"));

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        assertEquals("13900000001", text(loginActivity, R.id.login_phone));
        type(loginActivity, R.id.login_password, "secret1");
        click(loginActivity, R.id.submit);
        waitFor(() -> AppContext.isLogin);
    }

    @Test
    public void aTakenPhoneGetsNoCode() {
        UserRegisterActivity activity = Robolectric.setupActivity(UserRegisterActivity.class);
        // This phone already has an account, so after the captcha the server refuses with a toast
        // and the send button stays enabled with no countdown.
        type(activity, R.id.user_phone, "13800000000");
        click(activity, R.id.user_config_num);
        answerCaptcha();
        expectToast("该手机号已注册");
        assertTrue(((Button) activity.findViewById(R.id.user_config_num)).isEnabled());
    }

    /** The login stores what the home screen's auto-login reads, and the profile by its keys. */
    @Test
    public void logInStoresTheCredentialsAndProfile() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.login_phone, "13800000000");
        type(activity, R.id.login_password, "wrong1");
        // A wrong password shows the server's toast and leaves isLogin false.
        click(activity, R.id.submit);
        expectToast("用户名或密码错误");
        assertFalse(AppContext.isLogin);

        // logIn returns the login activity, which finishes once login succeeds.
        activity = logIn("13800000000", "123456");
        assertTrue(activity.isFinishing());
        assertNotNull(AppContext.session);
        AppConfig config = AppConfig.getInstance(activity);
        // These AppConfig keys are what the home screen's auto-login reads; auto_login is stored
        // as the string 1.
        assertEquals("13800000000", config.getValue("user_name"));
        assertEquals("123456", config.getValue("pass_word"));
        assertEquals("1", config.getValue("auto_login"));
        assertEquals("张三", config.getValue("real_name"));
        // user_sex is read through the static getStoredValue rather than through the instance.
        assertEquals("1", AppConfig.getStoredValue("user_sex"));
        assertEquals("13800000000", config.getPhone());
    }

    @Test
    public void aForgottenPasswordIsSentAnew() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        type(activity, R.id.login_phone, "13800000002");
        // Resetting a forgotten password also goes through the captcha; the new password is read
        // from the SMS log and must then work for login.
        click(activity, R.id.login_forget);
        answerCaptcha();
        expectToast(activity.getString(R.string.user_forget_pass_success));
        logIn("13800000002", logged("sms to 13800000002: password"));
    }

    @Test
    public void theProfileIsFilledCheckedAndSaved() {
        logIn("13800000000", "123456");
        UpdateUserInfoActivity activity = Robolectric.setupActivity(UpdateUserInfoActivity.class);
        // The profile is fetched after setup, so the name field stays empty until it arrives.
        waitFor(() -> text(activity, R.id.user_update_name).length() > 0);
        assertEquals("张三", text(activity, R.id.user_update_name));
        assertEquals("330784199001011234", text(activity, R.id.user_update_idcard));
        assertEquals("P1001", text(activity, R.id.user_update_treate));
        assertTrue(((RadioButton) activity.findViewById(R.id.user_update_sex)).isChecked());

        // A five-digit id card fails the check with the valid_idcard toast; an 18-character one
        // ending in X passes.
        type(activity, R.id.user_update_idcard, "12345");
        click(activity, R.id.submit);
        assertEquals(activity.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.user_update_idcard, "33078419900101123X");
        type(activity, R.id.user_update_address, "永康市江南街道");
        click(activity, R.id.submit);
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.update_success), ShadowToast.getTextOfLatestToast());
        // The saved values land in AppConfig under the keys addresss and id_card.
        assertEquals("永康市江南街道", AppConfig.getInstance(activity).get("addresss"));
        assertEquals("33078419900101123X", AppConfig.getInstance(activity).get("id_card"));
    }

    @Test
    public void aChangedPasswordLogsOutAndLogsInAnew() {
        logIn("13800000003", "111111");
        UpdatePassActivity activity = Robolectric.setupActivity(UpdatePassActivity.class);
        // A wrong old password is refused by the server with a toast, and the screen stays open.
        type(activity, R.id.user_old_pass, "000000");
        type(activity, R.id.user_pass, "222222");
        type(activity, R.id.user_config_pass, "222222");
        click(activity, R.id.submit);
        expectToast("原密码错误");
        type(activity, R.id.user_old_pass, "111111");
        click(activity, R.id.submit);
        waitFor(activity::isFinishing);
        assertEquals(activity.getString(R.string.user_change_pass_success), ShadowToast.getTextOfLatestToast());
        // On success the session ends, the stored password becomes the empty string and login
        // opens, so only the new password works afterwards.
        assertFalse(AppContext.isLogin);
        assertEquals("", AppConfig.getInstance(activity).getValue("pass_word"));
        assertEquals(LoginActivity.class.getName(), startedClass(activity));
        logIn("13800000003", "222222");
    }

    @Test
    public void cardsAreBoundListedUnboundAndSelected() {
        logIn("13800000000", "123456");
        TreateCardManagerActivity manager = Robolectric.setupActivity(TreateCardManagerActivity.class);
        ListView list = manager.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        // The account starts with one bound card.
        assertEquals(1, list.getAdapter().getCount());

        click(manager, R.id.add_treate_card);
        // The bind screen is opened for a result. The test replays its intent into a real
        // activity, then feeds RESULT_OK back to the manager, which reloads the list to two cards.
        Intent bindIntent = shadowOf(manager).getNextStartedActivityForResult().intent;
        TreateCardBindActivity bind = Robolectric.buildActivity(TreateCardBindActivity.class, bindIntent).setup().get();
        type(bind, R.id.name, "张小三");
        type(bind, R.id.treate_card, "P1009");
        type(bind, R.id.id_card, "33078420200101555X");
        click(bind, R.id.submit);
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadowOf(manager).receiveResult(bindIntent, Activity.RESULT_OK, null);
        waitFor(() -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("P1009", ((TextView) row.findViewById(R.id.treate_card)).getText().toString());
        assertEquals("张小三", ((TextView) row.findViewById(R.id.name)).getText().toString());

        // In the manager's default mode a tap sets no result; only the select mode below returns a
        // card.
        shadowOf(list).performItemClick(1);
        assertNull(shadowOf(manager).getResultIntent());
        // A long press asks to unbind, and confirming removes the card, leaving one again.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        expectToast(manager.getString(R.string.tip_unbind_success));
        assertEquals(1, list.getAdapter().getCount());

        // The select_treate_card action switches the manager to select mode, where a tap finishes
        // with RESULT_OK and returns the chosen card as the parcelable data extra.
        TreateCardManagerActivity select = Robolectric.buildActivity(TreateCardManagerActivity.class,
                new Intent("select_treate_card")).setup().get();
        ListView selectList = select.findViewById(R.id.list_view);
        waitFor(() -> selectList.getAdapter() != null);
        shadowOf(selectList).performItemClick(0);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        TreateCardModel card = shadowOf(select).getResultIntent().getParcelableExtra("data");
        assertEquals("P1001", card.cardNo);
        assertEquals("330784199001011234", card.idCard);
    }

    @Test
    public void cardCheckListsTheAccountsCards() {
        logIn("13800000000", "123456");
        TreateCardCheckActivity activity = Robolectric.setupActivity(TreateCardCheckActivity.class);
        ListView list = activity.findViewById(R.id.list_view);
        // More than one row means the cards have arrived; row 0 is the account's first card.
        waitFor(() -> list.getAdapter().getCount() > 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("P1001", ((TextView) row.findViewById(R.id.treate_card)).getText().toString());
    }

    @Test
    public void userCenterFollowsTheLoginState() {
        UserCenterActivity activity = Robolectric.setupActivity(UserCenterActivity.class);
        // When logged out, the login prompt shows, the logout button is hidden, and change
        // password leads to login instead.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.user_center_login).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.submit).getVisibility());
        click(activity, R.id.user_change_pass);
        assertEquals(LoginActivity.class.getName(), startedClass(activity));

        // After logging in, a newly set up center shows the profile name and opens each page; the
        // booking history target class is taken from AppConfig.
        logIn("13800000000", "123456");
        UserCenterActivity center = Robolectric.setupActivity(UserCenterActivity.class);
        assertEquals(View.GONE, center.findViewById(R.id.user_center_login).getVisibility());
        assertEquals("张三", text(center, R.id.user_center_name));
        click(center, R.id.user_change_user_info);
        assertEquals(UpdateUserInfoActivity.class.getName(), startedClass(center));
        click(center, R.id.user_change_pass);
        assertEquals(UpdatePassActivity.class.getName(), startedClass(center));
        click(center, R.id.user_book_history);
        assertEquals(AppConfig.bookHistoryClass, startedClass(center));
        // Logging out clears isLogin, sets auto_login to 0 so the next start does not log in
        // again, and finishes the center.
        click(center, R.id.submit);
        assertFalse(AppContext.isLogin);
        assertEquals("0", AppConfig.getInstance(center).getValue("auto_login"));
        assertTrue(center.isFinishing());
    }
}
