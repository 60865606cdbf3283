/*
 * Smoke run of the app's entry screen. It asks the package manager for the activity the manifest
 * marks as launcher, starts that activity with the launcher intent against the shared server, and
 * runs the main thread's queued work once. It then prints every visible non-empty text in tree
 * order and tries to draw the window into a PNG. Drawing is allowed to fail, since native graphics
 * may be unavailable.
 */
package zj.health.patient;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a person would: the manifest's launcher activity, against the server
 * stand-in. Prints the texts on the screen and, where graphics render, writes target/start.png.
 * Run it alone with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, so launcher activities of other installed
        // packages are not considered.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first match is taken; with no launcher activity, get(0) throws and the test fails.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Makes the intent explicit, so the activity receives the same action and category it
        // would get when launched.
        launcher.setClassName(app, info.activityInfo.name);
        Activity screen = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                launcher).setup().get();
        // A condition that is already true makes waitFor run one pass of the main looper and
        // return at once. Server answers that are posted later are not waited for.
        waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + info.activityInfo.name);
        print(root);
        try {
            // createBitmap throws an IllegalArgumentException when the window has zero width or
            // height. That exception, like a LinkageError from missing native graphics, falls into
            // the catch below, which only prints a note.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("== target/start.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("== no picture: " + e);
        }
    }

    private static void print(View view) {
        // isShown also covers hidden ancestors, so returning here skips the whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Texts are printed depth first: a parent's own text comes before its children's, and
        // children come in index order.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        // EditTexts and Buttons are TextViews too, so their contents and labels are printed as
        // well.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
