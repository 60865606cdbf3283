/*
 * Base for the Robolectric screen tests. Before every test it points the app's server settings at
 * one HospitalServer, which all tests in the JVM share, and it clears the login flags, so each
 * test starts logged out. Data the server changes, such as new users, cards or bookings, carry
 * over from one test to the next because the server is never restarted. Tests drive screens with
 * logIn and waitFor, which run main-thread work until answers from the server's threads have been
 * handled. They read what the server printed through logged.
 */
package zj.health.patient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.yongkangrenyi.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.HospitalServer;

/**
 * Runs the app's screens against the hospital server stand-in, started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Created lazily by the first test and never stopped, so it lives as long as the JVM.
     */
    private static HospitalServer server;
    /**
     * Collects every line the server prints, across all tests, and is never cleared, so logged
     * sees output from earlier tests as well.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, which port() then reports. Autoflush makes
            // each println reach LOG at once, so logged can see it straight after the request.
            server = HospitalServer.start(0, "stubs/server/hospital.json", new PrintStream(LOG, true, "UTF-8"));
        }
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        AppConfig.hospitalDetailUrl = AppConfig.serverUrl + "hospital/detail.html";
        AppConfig.hospitalWebUrl = AppConfig.serverUrl + "hospital/index.html";
        AppConfig.hospitalId = 1;
        // Without this, a session from an earlier test's logIn would leak into the next test.
        AppContext.isLogin = false;
        AppContext.session = null;
    }

    /** What the server last logged after the prefix: the codes a person would be sent. */
    protected static String logged(String prefix) {
        // The loop keeps overwriting found, so the last matching line wins. For example,
        // "feedback: a" followed later by "feedback: b" gives "b". With no match the result is
        // null.
        String found = null;
        for (String line : LOG.toString(java.nio.charset.StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith(prefix)) {
                found = line.substring(prefix.length()).trim();
            }
        }
        return found;
    }

    /** Logs in through the login screen. */
    protected static LoginActivity logIn(String phone, String password) {
        // The phone and password go through the real screen, so the server's login check (account
        // lookup and password decryption) runs as in use.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.login_password)).setText(password);
        // The login answer arrives on another thread. If it never sets AppContext.isLogin, for
        // instance after a 403 for a wrong password, waitFor fails after 10 seconds.
        activity.findViewById(R.id.submit).performClick();
        waitFor(() -> AppContext.isLogin);
        return activity;
    }

    /** Runs the main thread's work until the condition holds: answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, because the server runs on real threads and not on the
        // looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task already posted to the main looper, such as callbacks that deliver
            // server answers. The condition is checked only after that pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested only after the condition, so a condition that holds on the
            // last pass still succeeds.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The short sleep gives network threads time to post their results before the next
                // pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
