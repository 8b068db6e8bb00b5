/*
 * Same switch list as the push settings page plus an eleventh call-test row saved under its own
 * key; tapping a row sends that row's message to a connected Bluetooth device as a push. Switch
 * changes follow the same path: update the item, save all eleven flags, send device info if
 * connected, then check the notification listener unless the call row was turned on. Unlike the
 * other pages, it sets no bar styling and no placeholder height.
 */
package com.velraria.HotFit.activity;

import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.ListItemAppPushTestAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.entity.ListItemAppPush;
import com.velraria.HotFit.service.NotificationMonitorService;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.SendBleDateUtiles;

import java.util.ArrayList;
import java.util.List;

public class AppPushTestActivity extends BaseOldActivity {
    private ListView mListView;

    private List<ListItemAppPush> mListItems = new ArrayList<>();
    private ListItemAppPushTestAdapter mAdapter;
    /**
     * Holds the message last passed to onItemClick; only element 0 is used.
     */
    private String[] notificationContent = {""};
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
    /**
     * Seeds the eleventh, call-test row from its own preference key.
     */
    private boolean callTest;
    @Override
    protected void initView() {
        AppCompatTextView title = findView(R.id.page_title);
        title.setText(R.string.app_push);

        mListView = findView(R.id.lv_app_push_test);
        mAdapter = new ListItemAppPushTestAdapter(this, mListItems, new ListItemAppPushTestAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position, String massage) {
                notificationContent[0] = massage;
                if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // Rows 0 to 9 send cmdAppPush with type position + 1, so the QQ row at
                    // position 3 sends type 4. Row 10 sends cmdAppPhonePush with type 1. Nothing
                    // is sent for other positions or while no device is connected.
                    if (position<10)
                        SendBleDateUtiles.cmdAppPush((byte) (position+1),notificationContent[0]);
                    else if (position == 10)
                        SendBleDateUtiles.cmdAppPhonePush((byte) 1,notificationContent[0]);
                }

            }

            @Override
            public void onSwitchClick(int position, boolean isChecked) {
                mListItems.get(position).setSwitchOn(isChecked);
                // Here preferences are saved whether or not a device is connected, before the
                // device info command reads them. Only that command needs a connection.
                savaCache();
                if(getApplicationContext() != null && BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    SendBleDateUtiles.cmdSetDeviceInfo(getApplicationContext());
                }
                // Same rule as the push settings page: only switching the call row on skips the
                // notification listener check.
                if (position == 0 && isChecked)
                    return;
                NotificationMonitorService.checkNotificationListener(AppPushTestActivity.this);

            }
        });

        mListView.setAdapter(mAdapter);

        /**
         * 读取配置文件
         */
        loadCacheData();
        refreshListItems();
    }

    /**
     * Saves eleven keys by index; ten of them are the same keys the push settings page uses, so
     * the two pages read and write the same preferences. Index 10 is the call-test row.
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
        PeachPreference.putBoolean("BOOL_APP_PUSH_CALL_TEST",mListItems.get(10).isSwitchOn());
    }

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
        // Read last, matching the eleventh row that refreshListItems appends.
        callTest = PeachPreference.getBoolean("BOOL_APP_PUSH_CALL_TEST");
    }

    private void refreshListItems() {
        // Cleared first so repeated calls keep exactly eleven rows. The row order must match
        // savaCache and the type numbering in onItemClick.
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
        // The call-test row reuses the call icon and is the only row at position 10, which
        // onItemClick maps to cmdAppPhonePush.
        mListItems.add(new ListItemAppPush(ListItemAppPush.ListItemType.CALLTEST, R.drawable.ic_call, R.string.app_push_call_test,callTest));
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected void initListener() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_push_test;
    }
}
