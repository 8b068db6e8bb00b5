/*
 * Boots the app in Robolectric the way a launch would and reports what appears instead of
 * asserting anything. A local weather server is started from a JSON file, and its url is published
 * as a system property before any screen loads. The welcome activity's next intent is followed to
 * the main screen, whose class is looked up by name, and a recorded service start is run.
 * printTexts walks the visible view tree, the decor view is drawn to a PNG, and the finally block
 * stops the server even when a step throws.
 */
package com.velraria.HotFit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velraria.HotFit.service.BluetoothService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import weather.WeatherServer;

/**
 * Starts the app as its host does (not part of the test run): `mvn test -Dtest=StartApp`. The
 * launcher activity from the manifest is built, followed to the main screen, the service it starts
 * is created, the texts on screen are printed and the screen is written to target/start-screen.png.
 * The weather stand-in serves stubs/weather/weather.json on this machine meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WeatherServer weather = WeatherServer.start(new File("stubs/weather/weather.json"));
        // Set before any activity is built, so app code that reads this property while starting up
        // already sees the local server.
        System.setProperty("hotfit.weather.url", weather.url());
        try {
            Activity launcher = Robolectric.setupActivity(WelcomeActivity.class);
            // The welcome screen's next screen is recorded, not launched, so it is built by hand
            // from that same intent, extras included.
            Intent main = shadowOf(launcher).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main).setup().get();
            // Null when nothing asked for a service. Otherwise it is created and given one start
            // command (flags 0, start id 1), as the system would do after startService.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(BluetoothService.class, service).create().startCommand(0, 1);
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            printTexts(root);
            // Only the latest dialog is checked, and only if it is still showing, so a dismissed
            // one prints nothing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog on top:");
                printTexts(dialog.getWindow().getDecorView());
            }
            // Drawn at the decor view's laid-out size; the NATIVE graphics mode on the class makes
            // the bitmap hold real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            weather.stop();
        }
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all its children, so only text a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are skipped. Buttons and edit fields are TextViews too and print their
        // text.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
