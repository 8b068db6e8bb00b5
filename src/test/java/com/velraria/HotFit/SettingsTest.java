/*
 * Drives three screens through Robolectric with no band connected. Each test builds an activity,
 * taps a view by id and checks what follows: a started intent, a dialog and then a toast, or a
 * newly built screen. Texts are read through TestViews.text. The next screen is built with
 * TestViews.started, which also checks its class.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.velraria.HotFit.activity.AboutUsActivity;
import com.velraria.HotFit.activity.ClearCacheActivity;
import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.MsgCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The Settings screens that need no band, and the message center. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aboutShowsVersionAndSharesTheDownloadLink() {
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        assertEquals("Version 2.3.9", TestViews.text(activity, R.id.tv_app_version));
        activity.findViewById(R.id.app_download_qr).performClick();
        // Robolectric records the started intent instead of opening a chooser, so the share intent
        // is read back here, and only the end of its text is checked.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("app_download.html"));
    }

    @Test
    public void clearCacheAsksFirstThenReportsSuccess() {
        ClearCacheActivity activity = Robolectric.setupActivity(ClearCacheActivity.class);
        activity.findViewById(R.id.ll_clear_cache).performClick();
        // The click is expected to open only the confirmation, so the latest dialog is the one
        // whose positive button is tapped next.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_dialog_common_positive).performClick();
        // Advances the main looper's clock by two seconds so that work the clearing posted with a
        // delay up to that runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void messageIconOnTheTabsOpensTheMessageCenter() {
        MainActivityBand main = Robolectric.setupActivity(MainActivityBand.class);
        main.findViewById(R.id.nav_main_me).performClick();
        main.findViewById(R.id.iv_main_me_msg).performClick();
        // started fails unless the last started intent names MsgCenterActivity, then builds it
        // through setup so its views exist to read.
        MsgCenterActivity center = TestViews.started(main, MsgCenterActivity.class).get();
        // Compared with the string resource rather than a literal, so the check holds in whatever
        // locale the resources resolve.
        assertEquals(center.getString(R.string.msg_center), TestViews.text(center, R.id.page_title));
    }
}
