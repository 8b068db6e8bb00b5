/*
 * Opens every activity the app's manifest lists, in turn, with a linked StandInBand, and walks
 * each screen's view tree for layout faults. The main screen is walked once per bottom tab, and a
 * dialog still showing after start-up is walked and then dismissed. check visits views depth
 * first, passing down whether any ancestor scrolls; tappable views must have a size and, outside a
 * scrolling parent, start above the bottom of the window, and text views must not show their own
 * id. Every fault is collected and compared with an empty list at the end, so one failing run
 * reports all of them.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.ui.device.contact.ContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen of the manifest, opened on the phone's screen: what a user taps has a size and is
 * on the screen or in a part that scrolls, and no text spells its own view id.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyTappableViewCanBeSeenAndTapped() throws Exception {
        BandTestSupport.connectedBand();
        Application app = RuntimeEnvironment.getApplication();
        List<String> faults = new ArrayList<>();
        // The list of screens comes from the installed package info, so every activity in the
        // manifest is opened.
        for (ActivityInfo info : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The camera screen needs CameraTest's camera; that test checks its buttons.
            if (info.name.endsWith("TakePictureActivity") || info.name.contains("ucrop")) {
                continue;
            }
            // The fragment name extra is for screens that host a fragment named in their intent;
            // it points them at ContactFragment.
            Intent intent = new Intent().setClassName(app, info.name)
                    .putExtra("fragment_canonical_name", ContactFragment.class.getCanonicalName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
            BandTestSupport.idle();
            String name = activity.getClass().getSimpleName();
            if (activity instanceof MainActivityBand) {
                // Each tab is selected in turn, so the views of all four tabs are walked.
                for (int tab : new int[]{R.id.nav_main_home, R.id.nav_main_device, R.id.nav_main_exercise, R.id.nav_main_me}) {
                    ((RadioButton) activity.findViewById(tab)).setChecked(true);
                    BandTestSupport.idle();
                    check(activity.getWindow().getDecorView(), name, false, faults);
                }
            } else {
                check(activity.getWindow().getDecorView(), name, false, faults);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Dismissing stops a dialog that is still showing from being walked again under the
            // next screen's name.
            if (dialog != null && dialog.isShowing()) {
                check(dialog.getWindow().getDecorView(), name + " dialog", false, faults);
                dialog.dismiss();
            }
        }
        // Comparing with an empty list makes a failure print every collected fault.
        assertEquals(new ArrayList<String>(), faults);
    }

    private static void check(View view, String screen, boolean scrolls, List<String> faults) {
        // Invisible or gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id are named by an empty string, which also keeps them out of the id check
        // below.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // A child of an AdapterView, such as a list row, counts as tappable even with no click
        // listener.
        if (view.hasOnClickListeners() || view.getParent() instanceof AdapterView) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(screen + ": " + id + " has no size");
            } else if (!scrolls && at[1] >= view.getRootView().getHeight()) {
                faults.add(screen + ": " + id + " is below the screen");
            }
        }
        if (view instanceof TextView && !id.isEmpty()
                && ((TextView) view).getText().toString().replace(' ', '_').equalsIgnoreCase(id)) {
            faults.add(screen + ": " + id + " shows its id");
        }
        if (view instanceof ViewGroup) {
            // Once set, the scroll flag stays set for the whole subtree.
            boolean inScroll = scrolls || view instanceof ScrollView || view instanceof AdapterView
                    || view instanceof ViewPager || view instanceof RecyclerView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), screen, inScroll, faults);
            }
        }
    }
}
