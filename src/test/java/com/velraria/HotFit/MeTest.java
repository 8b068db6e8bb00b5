/*
 * Walks the Me tab's flows in the main screen: personal settings with their pickers and avatar
 * crop, the goal rows, the Settings hub and the first-start privacy dialog. Each test prepares a
 * linked or fresh band through BandTestSupport, opens the main screen, switches to the Me tab with
 * meTab and follows the screens it starts, using TestViews to tap rows and pickers. Results are
 * checked in PeachPreference, in the band's received settings and frames, and in what the Me tab
 * shows once resumed. Activity results, such as the album pick and the crop, are fed back by hand
 * through the Robolectric shadows.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.velraria.HotFit.activity.AboutUsActivity;
import com.velraria.HotFit.activity.ClearCacheActivity;
import com.velraria.HotFit.activity.GoalSettingActivity;
import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.PersonalSettingsActivity;
import com.velraria.HotFit.activity.PrivacyPolicyActivity;
import com.velraria.HotFit.activity.SettingsActivity;
import com.velraria.HotFit.fragment.MainMeFragment;
import com.velraria.HotFit.storage.PeachPreference;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import band.StandInBand;

/** Personal info, goals, the Settings hub and the privacy policy, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Test
    public void personalInfoIsStoredSentToTheBandAndTheNicknameShownOnTheMeTab() {
        // A linked band is needed so the saved profile is sent and can be read back from
        // band.settings.
        StandInBand band = BandTestSupport.connectedBand();
        ActivityController<MainActivityBand> main = Robolectric.buildActivity(MainActivityBand.class).setup();
        MainMeFragment me = meTab(main.get());
        me.getView().findViewById(R.id.personal_information).performClick();
        PersonalSettingsActivity personal = TestViews.started(main.get(), PersonalSettingsActivity.class).get();
        ListView rows = personal.findViewById(R.id.lv_personal_settings);

        // Row 0 opens an input dialog; the nickname is typed and confirmed there.
        TestViews.clickRow(rows, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_input)).setText("Alex");
        input.findViewById(R.id.tv_dialog_input_positive).performClick();
        // Rows 1, 3 and 4 open pickers for gender, height and weight; height and weight are passed
        // as picker positions, 180 minus 50 and 70 minus 20.
        TestViews.clickRow(rows, 1);
        TestViews.pick(1);
        TestViews.clickRow(rows, 3);
        TestViews.pick(180 - 50);
        TestViews.clickRow(rows, 4);
        TestViews.pick(70 - 20);
        // The birth date row is set last, through the time picker; the year is passed as 1990
        // minus 1900 and the month counted from 0, so 2 is March.
        TestViews.clickRow(rows, 2);
        TestViews.pickTime(personal.getString(R.string.ok_h), 0, 1990 - 1900, 1, 2); // March 1990

        // Saving stores the profile, sends it to the band and closes the screen.
        personal.findViewById(R.id.page_action).performClick();
        BandTestSupport.idle();
        assertEquals("Alex", PeachPreference.getStr("user_nickname"));
        // The birth date is stored as year and two-digit month text, 1990 and 03.
        assertEquals("1990年03月", PeachPreference.getStr("user_birth_date"));
        assertEquals(1, (int) band.settings.get("gender"));
        assertEquals(180, (int) band.settings.get("height"));
        assertEquals(70, (int) band.settings.get("weight"));
        assertEquals(1990, (int) band.settings.get("birthYear"));
        assertEquals(3, (int) band.settings.get("birthMonth"));
        assertTrue(personal.isFinishing());

        // The nickname is read back when the main screen resumes, so it is paused and resumed
        // before the check.
        main.pause().resume();
        assertEquals("Alex", TestViews.text(me.getView(), R.id.tv_main_me_nickname));
    }

    @Test
    public void albumPhotoIsCroppedIntoTheAvatarShownOnTheMeTab() throws Exception {
        // The avatar is written under external storage, which must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BandTestSupport.freshBand();
        ActivityController<MainActivityBand> main = Robolectric.buildActivity(MainActivityBand.class).setup();
        MainMeFragment me = meTab(main.get());
        me.getView().findViewById(R.id.personal_information).performClick();
        PersonalSettingsActivity personal = TestViews.started(main.get(), PersonalSettingsActivity.class).get();

        personal.findViewById(R.id.ll_personal_settings_avatar).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Row 1 of the avatar menu picks from the album; the test answers that request with its
        // own photo.
        TestViews.clickRow(menu, 1);
        File photo = new File(personal.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 600 by 400 JPEG is written to the cache so the pick result can point to a real
            // file.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowActivity shadow = shadowOf(personal);
        // The album pick is answered as successful; the screen then starts a crop request for that
        // photo.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropRequest = shadow.getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).create().get();
        // The crop screen is created with that request and its result is handed back to the
        // personal settings screen.
        shadow.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

        // The cropped avatar must land in the app's UserImage folder, with some bytes in it.
        assertTrue(new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.velraria.HotFit/UserImage/UserImage.jpg").length() > 0);
        main.pause().resume();
        // Robolectric's MediaStore hands back a stand-in bitmap for the crop, so only where the
        // Me tab's avatar comes from can be told here: the written file, not the default.
        Bitmap avatar = ((BitmapDrawable) ((ImageView) me.getView().findViewById(R.id.civ_main_me_avatar)).getDrawable()).getBitmap();
        assertNotEquals(R.drawable.ic_default_avatar_big, shadowOf(avatar).getCreatedFromResId());
    }

    @Test
    public void goalRowsStoreTheStepGoalAndStoreAndSendWeightGoalAndFootLength() {
        StandInBand band = BandTestSupport.connectedBand();
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        ListView rows = meTab(main).getView().findViewById(R.id.lv_main_me_settings);
        // Goal types 0, 1 and 2 are the step goal, weight goal and foot length, opened by Me tab
        // rows 1 to 3.
        int[] values = {12000, 65, 42};
        for (int type = 0; type < 3; type++) {
            TestViews.clickRow(rows, type + 1);
            GoalSettingActivity goal = TestViews.started(main, GoalSettingActivity.class).get();
            ((SeekBar) goal.findViewById(R.id.sb_goal_setting)).setProgress(values[type]);
            // Confirming stores the value and closes the goal screen.
            goal.findViewById(R.id.tv_goal_setting_confirm).performClick();
            assertTrue(goal.isFinishing());
        }
        // Idling lets the queued band sends go out before they are counted.
        BandTestSupport.idle();
        assertEquals(12000, PeachPreference.getInt("exercise_goal"));
        assertEquals(65, PeachPreference.getInt("weight_goal"));
        assertEquals(42, PeachPreference.getInt("foot_length"));
        // Only two 0203 frames arrive, the weight goal and foot length; the step goal is stored
        // but not sent.
        assertEquals(2, band.getReceived().stream().filter(f -> f.startsWith("0203")).count());
        assertEquals(65, (int) band.settings.get("weightGoal"));
        assertEquals(42, (int) band.settings.get("footLength"));
    }

    @Test
    public void settingsHubRowsOpenPersonalSettingsClearCacheAndAbout() {
        // No band is linked; the hub's rows open screens without one.
        BandTestSupport.freshBand();
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        meTab(main).getView().findViewById(R.id.iv_main_me_setting).performClick();
        SettingsActivity settings = TestViews.started(main, SettingsActivity.class).get();
        ListView rows = settings.findViewById(R.id.lv_activity_settings);
        Class<?>[] screens = {PersonalSettingsActivity.class, ClearCacheActivity.class, AboutUsActivity.class};
        // Hub rows 0 to 2 must start the three screens in the same order.
        for (int i = 0; i < screens.length; i++) {
            TestViews.clickRow(rows, i);
            assertEquals(screens[i].getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstStartPrivacyDialogLinkOpensThePolicyPage() {
        BandTestSupport.freshBand();
        // Clearing the stored agreement makes the main screen show the privacy dialog on start.
        PeachPreference.putBoolean(PeachPreference.PRIVACY_AGREEMENT, false);
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy_link).performClick();
        PrivacyPolicyActivity policy = TestViews.started(main, PrivacyPolicyActivity.class).get();
        WebView web = policy.findViewById(R.id.privacy_policy_web);
        // The link must load the policy page's URL into the policy screen's WebView.
        assertEquals("http://privacy.example/public/DailyFit_g_en.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void privacyDialogIsNotShownAgainOnceAgreed() {
        BandTestSupport.freshBand();
        PeachPreference.putBoolean(PeachPreference.PRIVACY_AGREEMENT, false);
        Robolectric.buildActivity(MainActivityBand.class).setup();
        // Tapping the positive button records the agreement, so the second start must not put up
        // the policy dialog again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy_positive).performClick();
        Robolectric.buildActivity(MainActivityBand.class).setup();
        // The check expects that the latest dialog after the second start has no policy link view.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy_link));
    }

    private static MainMeFragment meTab(MainActivityBand main) {
        // The Me tab's fragment is created when its bottom bar button is clicked, so it is clicked
        // before the lookup.
        main.findViewById(R.id.nav_main_me).performClick();
        return TestViews.fragment(main, MainMeFragment.class);
    }
}
