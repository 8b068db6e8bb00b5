/*
 * Listens for posted status-bar notifications and phone call-state changes, and forwards their
 * text to a connected band through SendBleDateUtiles. For each notification, matchNotificationCode
 * builds a "title:text" string, from the extras or, on older APIs, from the layout text read by
 * getText. It sends that string with a per-app code only when the source package is in a fixed
 * list, the band is connected, the user's switch for that app in PeachPreference is on, and
 * BlueToothVariable.isDialSetting is false. PhoneCallListener is registered in onCreate and
 * unregistered in onDestroy, and it pushes the caller's contact name or number once per ringing
 * period, tracked by mIsCallRinging. The static helpers check whether the app holds
 * notification-listener access and offer a dialog that opens the system settings screen.
 */
package com.velraria.HotFit.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationManagerCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @explain  信息推送 、来电服务
 */
public class NotificationMonitorService extends NotificationListenerService {

    //信息服务
    private static final String PACK_NAME_SMS = "com.android.mms";
    //Facebook
    private static final String PACK_NAME_FACEBOOK = "com.facebook.katana";
    //Facebook message
    private static final String PACK_NAME_FACEBOOK_MESSENGER = "com.facebook.orca";
    //twitter
    private static final String PACK_NAME_TWITTER = "com.twitter";
    //微信
    private static final String PACK_NAME_WECHAT = "com.tencent.mm";
    //whatsapp
    private static final String PACK_NAME_WHATSAPP = "com.whatsapp";
    //LineApp
    private static final String PACK_NAME_LINE = "com.line";
    //QQ辅助
    private static final String PACK_NAME_QQ = "com.tencent.mobileqq";
    //instagram
    private static final String PACK_NAME_INSTAGRAM = "com.instagram.android";
    //TikTok
    private static final String PACK_NAME_TIKTOK = "com.ss.android.ugc.aweme";

    //标记通话状态
    private boolean mIsCallRinging = false;
    /**
     * Holds the title of the most recent notification whose extras were read; each such
     * notification overwrites it, and older-API notifications leave it unchanged.
     */
    private String title = "";
    /**
     * Number of the most recent ringing call, set by PhoneCallListener.
     */
    private String inCallPhoneNumb = "";
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private PhoneCallListener mCallListener;
    /*
    * check active notification access
    * */
    public static void checkNotificationListener(final Context context) {
        // Does nothing when access is already granted; otherwise the positive button opens the
        // settings screen and the negative button only closes the dialog.
        if (!isNotificationListenerEnabled(context)) {
            DialogUtil.showCommonDialog(context, R.string.note, R.string.note_app_push_access_enable,
                    R.string.ok_h, R.string.cancel,
                    new DialogUtil.CommonDialogListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            NotificationMonitorService.openNotificationAccess(context);
                        }

                        @Override
                        public void onNegativeClick(View v) {
                        }
                    });
        }
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        // Access is granted per package, so this checks that the app's own package name is among
        // the enabled listener packages.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static void openNotificationAccess(Context context) {
        try {
            Intent intent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            } else {
                intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            }
            // A failure to start the screen, such as no activity handling the action, is caught
            // and only printed, so callers get no result to act on.
            context.startActivity(intent);
        } catch (Exception es) {
            es.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Call-state callbacks start as soon as the service is created and run on
        // PhoneCallListener until onDestroy passes LISTEN_NONE.
        mCallListener = new PhoneCallListener();
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(mCallListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(mCallListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        PeachLogger.e("onNotificationPosted", "Posted");
        // Every posted notification from any package goes through here; matchNotificationCode does
        // the filtering by package.
        matchNotificationCode(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removals are only logged, and nothing is sent to the band.
        PeachLogger.e("onNotificationRemoved", "Removed");
    }

    private void matchNotificationCode(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        // Starts as "" so a notification whose text can't be read still pushes an empty string
        // rather than null.
        String[] pushText = {""};
        Notification notification = sbn.getNotification();
        if (notification == null) {
            return;
        }

        // Title and text are joined with a colon. For example, title "Group" and text "Hello" give
        // "Group:Hello", and a missing text gives "Group:". getCharSequence falls back to "" when
        // a value is absent, and styled text is pushed as its plain characters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Bundle extras = notification.extras;
            if (extras != null) {
                //title
                title = extras.getCharSequence(Notification.EXTRA_TITLE, "").toString();
                PeachLogger.e("标题", title);
                //message content
                String notificationText = extras.getCharSequence(Notification.EXTRA_TEXT, "").toString();
                PeachLogger.e("获取通知内容", notificationText);
                pushText[0] = title + ":" + notificationText;
            }
        } else {
            // Below KitKat there are no extras, so only the first value that the layout's setText
            // actions produce is pushed; the title/text joining above does not apply here.
            List<String> list = getText(notification);
            if (list != null && list.size() > 0) {
                pushText[0] = list.get(0);
            }
        }
        // Matching is on the exact package name, and any package not listed falls to default and
        // sends nothing.
        switch (packageName) {
            //SMS
            case PACK_NAME_SMS:
                // Each case checks the connection first, then the app's preference switch (false
                // when never set), then that no dial setting is in progress, and sends the text
                // with that app's code byte.
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_SMS) && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 2,pushText[0]);
                }
                break;
            //whatsapp
            case PACK_NAME_WHATSAPP:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_WHATSAPP) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 8,pushText[0]);
                }
                break;
            //wechat
            case PACK_NAME_WECHAT:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_WECHAT) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 3,pushText[0]);
                }
                break;
            //qq
            case PACK_NAME_QQ:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_QQ) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 4,pushText[0]);
                }
                break;
            //facebook
            case PACK_NAME_FACEBOOK:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_FACEBOOK) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 5,pushText[0]);
                }
                break;
            //facebook message
            case PACK_NAME_FACEBOOK_MESSENGER:
                // Uses the same preference switch and the same code byte as the case above, so the
                // band receives both apps under one code.
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_FACEBOOK) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 5,pushText[0]);
                }
                break;
            //twitter
            case PACK_NAME_TWITTER:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_TWITTER) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 6,pushText[0]);
                }
                break;
            //LineApp
            case PACK_NAME_LINE:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_LINE) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 7,pushText[0]);
                }
                break;
            //instagram
            case PACK_NAME_INSTAGRAM:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_INSTAGRAM) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 9,pushText[0]);
                }
                break;
            //TikTok
            case PACK_NAME_TIKTOK:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice() && PeachPreference.getBoolean(PeachPreference.BOOL_APP_PUSH_TIKTOK) && pushText[0] != null && !BlueToothVariable.isDialSetting) {
                    SendBleDateUtiles.cmdAppPush((byte) 10,pushText[0]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Prefers bigContentView and falls back to contentView, returning null when neither exists or
     * n is null. It returns the trimmed strings from the layout's setText actions in action order,
     * or the strings collected so far if reflection fails partway.
     */
    public List<String> getText(Notification n) {
        if (n == null) {
            return null;
        }
        RemoteViews views = n.bigContentView;
        if (views == null) {
            views = n.contentView;
        }
        if (views == null) {
            return null;
        }
        List<String> text = new ArrayList<String>();
        try {
            // read the text actions of the RemoteViews through reflection
            Field field = views.getClass().getDeclaredField("mActions");
            field.setAccessible(true);

            @SuppressWarnings("unchecked")
            ArrayList<Parcelable> actions = (ArrayList<Parcelable>) field.get(views);
            for (Parcelable p : actions) {
                // Each action is written into a fresh Parcel and read back from position 0. The
                // fields read are an int tag, an int that is skipped, the method name, another
                // skipped int, and then the CharSequence value.
                Parcel parcel = Parcel.obtain();
                p.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                int tag = parcel.readInt();
                // Only actions whose leading int is 2 are parsed further, and every path recycles
                // its parcel before the next action.
                if (tag != 2) {
                    parcel.recycle();
                    continue;
                }
                parcel.readInt();
                String methodName = parcel.readString();
                if (methodName == null) {
                    parcel.recycle();
                    continue;
                } else if (methodName.equals("setText")) {
                    parcel.readInt();
                    // Text is trimmed, so " Hello " is added as "Hello".
                    text.add(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel).toString().trim());
                }
                parcel.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * pushes incoming calls to the band
     **/
    public class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // IDLE and OFFHOOK both clear mIsCallRinging, and only RINGING can push to the band.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    mIsCallRinging = false;
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // The number is stored both in the shared BlueToothVariable.phoneNumber and in
                    // this service's inCallPhoneNumb on every ringing callback, even when nothing
                    // is pushed.
                    BlueToothVariable.phoneNumber = incomingNumber;
                    Logger.e("来电呼入", "正在响铃");
                    Logger.e("来电号码是", incomingNumber);
                    inCallPhoneNumb = incomingNumber;
                    //notify
                    if (!mIsCallRinging && !BlueToothVariable.isDialSetting) {
                        //有用户名时,仅仅显示用户名,没有用户名显示号码
                        String userName = Util.getContactName(getApplicationContext(), incomingNumber);
                        // A non-null contact name is sent in place of the number; both paths use
                        // code byte 1 with cmdAppPhonePush.
                        if (userName != null) {
                            Logger.e("有用户名来电", userName + BlueToothVariable.phoneNumber);
                            SendBleDateUtiles.cmdAppPhonePush((byte) 1,userName);
                            Logger.e("Phone_notific", userName);
                        } else {
                            Logger.e("无用户名来电", BlueToothVariable.phoneNumber);
                            SendBleDateUtiles.cmdAppPhonePush((byte) 1,incomingNumber);
                        }
                        // Later RINGING callbacks for the same call send nothing until IDLE or
                        // OFFHOOK resets the flag. For example, RINGING, RINGING, IDLE, RINGING
                        // pushes twice.
                        mIsCallRinging = true;
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    mIsCallRinging = false;
                    Logger.e("通话状态", "正在通话");
                    break;
                default:
                    break;
            }
            // The base handler runs after the state has been handled.
            super.onCallStateChanged(state, incomingNumber);
        }
    }
}
