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
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.contrarywind.view.WheelView;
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
import java.util.ArrayList;
import java.util.List;

import band.StandInBand;

/** J30 personal info, J31 goals, J32 the Settings hub and J33 the privacy policy, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Test
    public void personalInfoIsStoredSentToTheBandAndTheNicknameShownOnTheMeTab() {
        StandInBand band = BandTestSupport.connectedBand();
        ActivityController<MainActivityBand> main = Robolectric.buildActivity(MainActivityBand.class).setup();
        MainMeFragment me = meTab(main.get());
        me.getView().findViewById(R.id.personal_information).performClick();
        PersonalSettingsActivity personal = start(PersonalSettingsActivity.class, main.get());
        ListView rows = personal.findViewById(R.id.lv_personal_settings);

        clickRow(rows, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_dialog_input)).setText("Alex");
        input.findViewById(R.id.tv_dialog_input_positive).performClick();
        pick(rows, 1, 1);
        pick(rows, 3, 180 - 50);
        pick(rows, 4, 70 - 20);
        clickRow(rows, 2);
        View time = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = wheels(time, new ArrayList<>());
        wheels.get(0).setCurrentItem(1990 - 1900);
        wheels.get(1).setCurrentItem(2);
        clickText(time, personal.getString(R.string.ok_h));

        personal.findViewById(R.id.page_action).performClick();
        BandTestSupport.idle();
        assertEquals("Alex", PeachPreference.getStr("user_nickname"));
        assertEquals("1990年03月", PeachPreference.getStr("user_birth_date"));
        assertEquals(1, (int) band.settings.get("gender"));
        assertEquals(180, (int) band.settings.get("height"));
        assertEquals(70, (int) band.settings.get("weight"));
        assertEquals(1990, (int) band.settings.get("birthYear"));
        assertEquals(3, (int) band.settings.get("birthMonth"));
        assertTrue(personal.isFinishing());

        main.pause().resume();
        assertEquals("Alex", ((TextView) me.getView().findViewById(R.id.tv_main_me_nickname)).getText().toString());
    }

    @Test
    public void albumPhotoIsCroppedIntoTheAvatarShownOnTheMeTab() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BandTestSupport.freshBand();
        ActivityController<MainActivityBand> main = Robolectric.buildActivity(MainActivityBand.class).setup();
        MainMeFragment me = meTab(main.get());
        me.getView().findViewById(R.id.personal_information).performClick();
        PersonalSettingsActivity personal = start(PersonalSettingsActivity.class, main.get());

        personal.findViewById(R.id.ll_personal_settings_avatar).performClick();
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        clickRow(menu, 1);
        File photo = new File(personal.getCacheDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowActivity shadow = shadowOf(personal);
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropRequest = shadow.getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).create().get();
        shadow.receiveResult(cropRequest, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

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
        int[] values = {12000, 65, 42};
        for (int type = 0; type < 3; type++) {
            clickRow(rows, type + 1);
            GoalSettingActivity goal = start(GoalSettingActivity.class, main);
            ((SeekBar) goal.findViewById(R.id.sb_goal_setting)).setProgress(values[type]);
            goal.findViewById(R.id.tv_goal_setting_confirm).performClick();
            assertTrue(goal.isFinishing());
        }
        BandTestSupport.idle();
        assertEquals(12000, PeachPreference.getInt("exercise_goal"));
        assertEquals(65, PeachPreference.getInt("weight_goal"));
        assertEquals(42, PeachPreference.getInt("foot_length"));
        assertEquals(2, band.getReceived().stream().filter(f -> f.startsWith("0203")).count());
        assertEquals(65, (int) band.settings.get("weightGoal"));
        assertEquals(42, (int) band.settings.get("footLength"));
    }

    @Test
    public void settingsHubRowsOpenPersonalSettingsClearCacheAndAbout() {
        BandTestSupport.freshBand();
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        meTab(main).getView().findViewById(R.id.iv_main_me_setting).performClick();
        SettingsActivity settings = start(SettingsActivity.class, main);
        ListView rows = settings.findViewById(R.id.lv_activity_settings);
        Class<?>[] screens = {PersonalSettingsActivity.class, ClearCacheActivity.class, AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(rows, i);
            assertEquals(screens[i].getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void firstStartPrivacyDialogLinkOpensThePolicyPage() {
        BandTestSupport.freshBand();
        PeachPreference.putBoolean(PeachPreference.PRIVACY_AGREEMENT, false);
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy_link).performClick();
        PrivacyPolicyActivity policy = start(PrivacyPolicyActivity.class, main);
        WebView web = policy.findViewById(R.id.privacy_policy_web);
        assertEquals("http://privacy.example/public/DailyFit_g_en.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void privacyDialogIsNotShownAgainOnceAgreed() {
        BandTestSupport.freshBand();
        PeachPreference.putBoolean(PeachPreference.PRIVACY_AGREEMENT, false);
        Robolectric.buildActivity(MainActivityBand.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy_positive).performClick();
        Robolectric.buildActivity(MainActivityBand.class).setup();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_policy_link));
    }

    private static MainMeFragment meTab(MainActivityBand main) {
        main.findViewById(R.id.nav_main_me).performClick();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainMeFragment) return (MainMeFragment) fragment;
        }
        throw new AssertionError("no Me tab");
    }

    /** Builds the screen the activity started last, after checking it is the expected one. */
    private static <T extends Activity> T start(Class<T> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps an option row, turns the picker's wheel to the item and confirms. */
    private static void pick(ListView rows, int row, int item) {
        clickRow(rows, row);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TestViews.find(picker, WheelView.class).setCurrentItem(item);
        picker.findViewById(R.id.tv_pickerview_ok).performClick();
    }

    private static List<WheelView> wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) found.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static void clickText(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }
}
