package com.RENREVIK.app.cashier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stub backend, launches the launcher activity through CApp as Android
 * does, follows what the program does by itself on a first launch (splash, the four-page guide, whose last
 * page's button opens the login screen) and saves a PNG of each screen under target/screens/.
 * Run: mvn -B test -Dtest=StartApp (left out of the plain test run).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    private int shot;

    @Test
    public void start() throws Exception {
        Activity splash = launch();
        save(splash, "splash");
        ViewPager guide = view(splash, R.id.viewPager_splash);
        await(() -> guide.getVisibility() == View.VISIBLE);
        for (int page = 0; page < guide.getAdapter().getCount(); page++) {
            guide.setCurrentItem(page, false);
            shadowOf(getMainLooper()).idle();
            save(splash, "guide-" + (page + 1));
        }
        guideButton(guide).performClick();
        save(next(LoginActivity.class), "login");
    }

    /** Measures, lays out and draws the window as the screen shows it, into target/screens/NN-name.png. */
    private void save(Activity activity, String name) throws Exception {
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels;
        int h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screens"));
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (OutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("screen: " + png.getPath());
    }
}
