/*
 * Drives the app from its start screen. After each activity is set up, it runs the main looper
 * until that activity asks to start another, saves a picture of the screen, then builds and sets
 * up the requested activity from that same intent. The walk stops after eight screens, or when a
 * screen starts nothing within its waiting time.
 */
package com.white.med;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.white.med.ui.activity.start.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's run command: starts the backend stand-in and launches the manifest's launcher
 * activity, following each activity the app starts, as the Android host would, and saves a
 * picture of each screen under target/screens/. Run with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
    @Test
    public void run() throws Exception {
        TestBackend.get();
        Activity current = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // The cap of eight screens ends the walk even if screens keep starting one another.
        for (int step = 0; step < 8 && current != null; step++) {
            Activity shown = current;
            Intent next = null;
            // Allows up to 300 rounds of 50 ms looper time, 15 s of app time in all. A short real
            // sleep each round lets replies from network threads reach the looper.
            for (int i = 0; i < 300 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
                next = shadowOf(shown.getApplication()).getNextStartedActivity();
            }
            // The picture is taken after the wait, so it shows the screen as it stood when it
            // started the next one or when the wait ran out.
            save(shown, new File(dir, step + "-" + shown.getClass().getSimpleName() + ".png"));
            System.out.println("screen " + step + ": " + shown.getClass().getName());
            current = next == null ? null
                    : Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, whose class is loaded by name.
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A view not yet laid out has size 0, which Bitmap.createBitmap rejects, hence the minimum
        // of 1. The qualifiers make the screen 720x1280 px (360x640 dp at density 2).
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
