package com.eltefen.englishtobanglatranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host, as a launcher would: the launcher activity, or the
 * declared activity named by -Dactivity (for example QuizActivity). A first start fetches the
 * sponsor apps that later starts show, as on a device; the second start is pictured in
 * target/screen.png. The default test run leaves it out: mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    static final String PACKAGE = "com.eltefen.englishtobanglatranslator";

    private static void layOut(View screen) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
    }

    @Test
    public void start() throws Exception {
        Robolectric.setupActivity(DualBanglaMainActivity.class);
        waitFor(() -> PrefsHelper.getStringPref(PrefsHelper.sponsorValueKey).contains("custom_ads_app_list"));

        String name = System.getProperty("activity", "DualBanglaMainActivity");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(PACKAGE);
        if (!name.equals("DualBanglaMainActivity")) {
            intent = new Intent().setComponent(new ComponentName(PACKAGE, PACKAGE + ".ui." + name));
        }
        Class<? extends Activity> screenClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        View screen = Robolectric.buildActivity(screenClass, intent).setup().get().getWindow().getDecorView();
        layOut(screen);
        // Pictures come from the stand-in server on Glide's threads.
        for (int wait = 0; wait < 20; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        layOut(screen);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + name + ": " + file);
    }
}
