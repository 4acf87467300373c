/*
 * Walks every item of the launcher activity's bottom navigation and records what each page shows.
 * start builds the activity from the launcher intent and finds the output folder next to the
 * resource APK named in Robolectric's test config. For each item it clicks, lets posted work
 * finish through settle, then hands the decor view to save and collectTexts. save prefers a PNG
 * and writes a view-tree dump when drawing throws or gives a single colour.
 */
package et.bazeni.selfcare.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * The start command (README "Start"): launches the manifest's launcher activity as a user would,
 * taps each navigation item, saves a picture of each page under target/start/ (a PNG drawn by
 * Robolectric's native graphics, else the view tree as text) and prints the texts shown.
 * Not a test: run it with `mvn -B test -Dtest=HomeStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the intent rather than a fixed type; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();
        // The build directory (target/ unless -DbuildDir says otherwise) holds the linked res.apk.
        Properties config = new Properties();
        try (InputStream in = HomeStart.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            // If the properties resource is absent, in is null and Properties.load throws
            // NullPointerException.
            config.load(in);
        }
        // The start folder sits beside the file named by android_resource_apk; mkdirs leaves an
        // existing folder as it is.
        File dir = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "start");
        dir.mkdirs();
        settle();
        // Found by type in the decor view, so no id of the navigation view is needed.
        BottomNavigationView navigation = HomeActivityTest.find(activity.getWindow().getDecorView(), BottomNavigationView.class);
        Menu menu = navigation.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            activity.findViewById(menu.getItem(i).getItemId()).performClick();
            settle();
            View root = activity.getWindow().getDecorView();
            System.out.println("== page " + i + ": " + menu.getItem(i).getTitle() + " -> " + save(root, new File(dir, "page-" + i)));
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.print(texts);
        }
    }

    /** Lets the app's background work (the first-run sync, page loads) post back, for at most 3 s. */
    private static void settle() throws InterruptedException {
        // 30 rounds of 100 ms come to 3 s; the last idle runs what was posted during the final
        // sleep.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
    }

    private static String save(View root, File base) throws Exception {
        try {
            // createBitmap throws for a zero width or height; the catch below turns that, like
            // missing native graphics, into the text dump.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A single-colour bitmap counts as not drawn and also falls through to the text file.
            if (drawn(bitmap)) {
                File png = new File(base.getPath() + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return png.getPath();
            }
        } catch (Throwable noNativeGraphics) {
            // Fall back to the view tree below.
        }
        File txt = new File(base.getPath() + ".txt");
        try (PrintWriter out = new PrintWriter(txt, "UTF-8")) {
            dumpTree(root, "", out);
        }
        return txt.getPath();
    }

    /** True when the bitmap holds more than one colour. */
    private static boolean drawn(Bitmap bitmap) {
        // Samples every fourth pixel along both axes from (0,0); a 1080 by 1920 view is checked at
        // 270 by 480 points.
        int first = bitmap.getPixel(0, 0);
        for (int x = 0; x < bitmap.getWidth(); x += 4)
            for (int y = 0; y < bitmap.getHeight(); y += 4)
                if (bitmap.getPixel(x, y) != first) return true;
        return false;
    }

    private static void dumpTree(View view, String indent, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        out.print(indent + view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for ids that have no resource name, so the catch
                // prints the number instead.
                out.print(" #" + view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception noName) {
                out.print(" #" + view.getId());
            }
        }
        // Left and top are relative to the parent; each level of depth adds two spaces of indent.
        out.print(" [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]");
        if (view instanceof TextView) out.print(" \"" + ((TextView) view).getText() + "\"");
        out.println();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                dumpTree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown needs every ancestor visible and the global rect check drops views clipped out
        // of sight, each with its subtree; empty texts are skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
