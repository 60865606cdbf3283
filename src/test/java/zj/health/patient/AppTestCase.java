package zj.health.patient;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.HospitalServer;

/**
 * Runs the app's screens against the hospital server stand-in, started once on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static HospitalServer server;

    @Before
    public void pointAtServer() throws Exception {
        if (server == null) {
            server = HospitalServer.start(0, "stubs/server/hospital.json");
        }
        AppConfig.serverUrl = "http://127.0.0.1:" + server.port() + "/";
        AppConfig.hospitalId = 1;
        AppContext.isLogin = false;
        AppContext.session = null;
    }

    /** Runs the main thread's work until the condition holds: answers arrive from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
