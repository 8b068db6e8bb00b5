/*
 * Shows ten on/off switches for call, SMS and app notification sources, keeps them as preferences,
 * and sends device info over Bluetooth when a device is connected. initView creates the adapter
 * first, then reads the ten saved flags into fields and rebuilds the list from them. The fields
 * are only that startup snapshot; later toggles are held in the list items. Each switch change
 * updates its item, rewrites all ten preferences, sends the device-info command if connected, and
 * checks the notification listener unless the call row was just turned on.
 */
package com.velraria.HotFit.activity;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.ListItemAppPushAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.entity.ListItemAppPush;
import com.velraria.HotFit.service.NotificationMonitorService;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * APP推送
 */
public class AppPushActivity extends BaseOldActivity {
    private AppCompatImageView appPushPlaceholder;
    private ListView mListView;

    /**
     * Row order is fixed by refreshListItems and must match the index-to-key mapping in savaCache.
     * This same list instance is given to the adapter and is refilled in place.
     */
    private List<ListItemAppPush> mListItems = new ArrayList<>();
    private ListItemAppPushAdapter mAdapter;

    /**
     * These flags are read by loadCacheData and used only by refreshListItems to seed the rows;
     * toggling a switch does not update them.
     */
    private boolean mCall;
    private boolean mSMS;
    private boolean mWeChat;
    private boolean mQQ;
    private boolean mFacebook;
    private boolean mTwitter;
    private boolean mLine;
    private boolean mWhatsApp;
    private boolean mInstagtam;
    private boolean mTiktok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBar();
    }

    private void initBar() {
        // Transparent status bar with dark icons and a dark-icon navigation bar; the gray and
        // color_f5f5f5 resources colour the status and navigation bars.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.gray)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_f5f5f5)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        AppCompatTextView title = findView(R.id.page_title);
        title.setText(R.string.app_push);
        appPushPlaceholder = findView(R.id.app_push_placeholder);
        // Same cast rule as the other pages: the placeholder's parent must be a
        // LinearLayoutCompat.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) appPushPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        appPushPlaceholder.setLayoutParams(layoutParams);


        mListView = findView(R.id.lv_app_push);
        // Callback positions index mListItems directly.
        mAdapter = new ListItemAppPushAdapter(this, mListItems, new ListItemAppPushAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSwitchClick(int position, boolean isChecked) {
                // The item is updated before savaCache, because savaCache reads every row's state
                // back from mListItems.
                mListItems.get(position).setSwitchOn(isChecked);
                // Preferences are written whether or not a device is connected; device info is
                // sent only while one is.
                savaCache();
                if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    SendBleDateUtiles.cmdSetDeviceInfo(getApplicationContext());
                }
                // Example: turning the call row at position 0 on returns here. Turning it off, or
                // toggling any other row such as WeChat at position 2, goes on to the notification
                // listener check.
                if (position == 0 && isChecked)
                    return;
                NotificationMonitorService.checkNotificationListener(AppPushActivity.this);
            }
        });

        mListView.setAdapter(mAdapter);

        /**
         * 读取配置文件
         */
        loadCacheData();
        // This must follow loadCacheData so the rows take the saved values. It must also follow
        // adapter creation, because it calls mAdapter.notifyDataSetChanged.
        refreshListItems();
    }

    /**
     * Writes all ten rows under fixed keys by index, so the list must already be filled by
     * refreshListItems. With fewer than ten rows, get throws IndexOutOfBoundsException.
     */
    private void savaCache() {
        PeachPreference.putBoolean("BOOL_APP_PUSH_CALL", mListItems.get(0).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_SMS", mListItems.get(1).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_WECHAT", mListItems.get(2).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_QQ", mListItems.get(3).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_FACEBOOK", mListItems.get(4).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_TWITTER", mListItems.get(5).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_LINE", mListItems.get(6).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_WHATSAPP", mListItems.get(7).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_INSTAGRAM", mListItems.get(8).isSwitchOn());
        PeachPreference.putBoolean("BOOL_APP_PUSH_TIKTOK", mListItems.get(9).isSwitchOn());
    }

    /**
     * Reads the same ten keys that savaCache writes, with no explicit default. A key that was
     * never saved takes whatever PeachPreference.getBoolean returns for a missing key.
     */
    private void loadCacheData() {
        mCall = PeachPreference.getBoolean("BOOL_APP_PUSH_CALL");
        mSMS = PeachPreference.getBoolean("BOOL_APP_PUSH_SMS");
        mWeChat = PeachPreference.getBoolean("BOOL_APP_PUSH_WECHAT");
        mQQ = PeachPreference.getBoolean("BOOL_APP_PUSH_QQ");
        mFacebook = PeachPreference.getBoolean("BOOL_APP_PUSH_FACEBOOK");
        mTwitter = PeachPreference.getBoolean("BOOL_APP_PUSH_TWITTER");
        mLine = PeachPreference.getBoolean("BOOL_APP_PUSH_LINE");
        mWhatsApp = PeachPreference.getBoolean("BOOL_APP_PUSH_WHATSAPP");
        mInstagtam = PeachPreference.getBoolean("BOOL_APP_PUSH_INSTAGRAM");
        mTiktok = PeachPreference.getBoolean("BOOL_APP_PUSH_TIKTOK");
    }

    private void refreshListItems() {
        // Clearing first keeps the list at exactly ten rows on repeated calls instead of adding
        // duplicates.
        mListItems.clear();
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.CALL, R.drawable.ic_call, R.string.app_push_call, mCall));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.SMS, R.drawable.ic_sms, R.string.app_push_sms, mSMS));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.WECHAT, R.drawable.ic_wechat, R.string.app_push_wechat, mWeChat));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.QQ, R.drawable.ic_qq, R.string.app_push_qq, mQQ));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.FACEBOOK, R.drawable.ic_facebook, R.string.app_push_facebook, mFacebook));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.TWITTER, R.drawable.ic_twitter, R.string.app_push_twitter, mTwitter));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.LINE, R.drawable.ic_line, R.string.app_push_line, mLine));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.WHATSAPP, R.drawable.ic_whatsapp, R.string.app_push_whatsapp, mWhatsApp));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.INSTAGRAM, R.drawable.ic_instagram, R.string.app_push_instagram, mInstagtam));
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.TIKTOK, R.drawable.ic_tiktok, R.string.app_push_tiktok, mTiktok));
        // Tells the adapter that its backing list changed, so the ListView redraws the rebuilt
        // rows.
        mAdapter.notifyDataSetChanged();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_push;
    }
}
