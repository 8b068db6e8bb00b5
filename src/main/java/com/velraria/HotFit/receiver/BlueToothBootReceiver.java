/*
 * Handles system and app broadcasts for the Bluetooth link and for phone calls. Unless a dial
 * setting is in progress, each broadcast first starts BluetoothService if the shared service
 * reference is null and checks for a ringing-to-idle call transition. It then dispatches on the
 * action: adapter state changes and GATT disconnects are only logged, while data broadcasts are
 * converted to hex and matched by prefix. Matched frames end a call, start the find-phone alarm,
 * or store health, step and battery values in PeachPreference, and several kinds are acknowledged
 * back through SendBleDateUtiles.
 */
package com.velraria.HotFit.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.service.BluetoothService;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.BlueToothUtils;
import com.velraria.HotFit.util.HexUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;

/**
 * Function :  蓝牙广播接收
 */
public class BlueToothBootReceiver extends BroadcastReceiver {
    String pin = "1234";
    private String TAG = "广播";
    /**
     * Static, so the previous call state survives across receiver instances. It starts at 0, which
     * is the value of CALL_STATE_IDLE, and is updated at the end of each broadcast that passes the
     * dial-setting check.
     */
    private static int lastCallState;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Set on every broadcast, including ones that the dial-setting check below skips.
        BlueToothVariable.isBluetoothReceiver = true;
        PeachLogger.e("应用广播已启动", action);

        // While a dial setting is in progress the whole broadcast is ignored, including the
        // call-state update, so lastCallState keeps its earlier value.
        if (!BlueToothVariable.isDialSetting) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            int currentCallState = tm.getCallState();
            PeachLogger.e("PhoneStateReceiver", "currentCallState=" + currentCallState);

            // 蓝牙服务未运行时启动
            if (BlueToothVariable.BLUETOOTH_SERVICE == null) {
                Intent serviceIntent = new Intent(context, BluetoothService.class);
                // From Android O, startForegroundService is used here, and the started service is
                // then required to call startForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }

            // A ringing state followed by idle on the next handled broadcast is treated as a
            // missed call and logged with the contact name when one is found. This check only runs
            // when some broadcast arrives.
            if (lastCallState == TelephonyManager.CALL_STATE_RINGING
                    && currentCallState == TelephonyManager.CALL_STATE_IDLE) {
                String contactName = Util.getContactName(context, BlueToothVariable.phoneNumber);
                if (contactName != null) {
                    PeachLogger.e("有未接来电", contactName + ":" + BlueToothVariable.phoneNumber);
                    PeachLogger.e("Phone_notific", contactName);
                } else {
                    PeachLogger.e("Phone_notific", BlueToothVariable.phoneNumber);
                }
            }
            if (action != null) {
                if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // A missing extra yields 0, which matches none of the adapter state constants
                    // and falls to default.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);

                    PeachLogger.e(TAG + "蓝牙状态", String.valueOf(blueState));
                    switch (blueState) {
                        case BluetoothAdapter.STATE_TURNING_ON: {
                            //蓝牙正在打开
                            PeachLogger.e(TAG + "蓝牙状态", "蓝牙正在打开");
                            break;
                        }
                        case BluetoothAdapter.STATE_ON: {
                            //蓝牙已经打开
                            PeachLogger.e(TAG + "蓝牙状态", "蓝牙已经打开");
                            break;
                        }
                        case BluetoothAdapter.STATE_TURNING_OFF: {
                            //蓝牙正在关闭
                            PeachLogger.e(TAG + "蓝牙状态", "蓝牙正在关闭");
                            break;
                        }
                        case BluetoothAdapter.STATE_OFF: {
                            //蓝牙已经关闭
                            PeachLogger.e(TAG + "蓝牙状态", "蓝牙已经关闭");
                            break;
                        }
                        default:
                            break;
                    }
                } else if ("com.bluetooth.ble.GATT_DISCONNECTED".equals(action)) {
                    // 当设备连接断开时
                    PeachLogger.e("设备已断开", BlueToothVariable.sDEVICE_NAME);
                } else if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action) & !BlueToothVariable.isDialSetting) {
                    byte[] recevie = intent.getByteArrayExtra("data");
                    final String hex = Util.bytesToHexString(recevie, recevie.length);

                    PeachLogger.e("返回数据", hex);

                    // Only an exact 12-character match ends the call; longer frames with the same
                    // start do not match equals.
                    if (hex.length() >= 12 && "021901032B43".equals(hex)) {
                        Util.endCall(context);
                    }

                    // Any frame starting 020E starts the find-phone alarm. An exception there is
                    // caught so the 0x0E acknowledgement is still sent. This check stands apart
                    // from the else-if chain below, which such a frame then passes through without
                    // matching.
                    if (hex.length() >= 4 && "020E".equals(hex.substring(0, 4))) {
                        try {
                            BlueToothUtils.startFindPhoneAlarm(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SendBleDateUtiles.cmdSetAsk((byte) 0x0E, (byte) 0x00);
                    }

                    //接收设备发回的心率数据
                    if (hex.length() >= 16 && "02130501".equals(hex.substring(0, 8))) {
                        // Frames 02130501 to 02130503 carry their value in the eight characters
                        // after the eight-character prefix, hence the 16-character minimum. Each
                        // stored value is followed by a 0x13 acknowledgement.
                        PeachPreference.putInt("INT_HEART_RATE", HexUtil.hexStr2Int(hex.substring(8, 16)));
                        SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) 0x00);
                    } else if (hex.length() >= 16 && "02130502".equals(hex.substring(0, 8))) {
                        // Blood pressure splits those eight characters in half: characters 8 to 12
                        // are stored as pull and 12 to 16 as push.
                        int pull = HexUtil.hexStr2Int(hex.substring(8, 12));
                        int push = HexUtil.hexStr2Int(hex.substring(12, 16));
                        PeachPreference.putInt("INT_BLOOD_PRESSURE_PULL", pull);
                        PeachPreference.putInt("INT_BLOOD_PRESSURE_PUSH", push);
                        SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) 0x00);
                    } else if (hex.length() >= 16 && "02130503".equals(hex.substring(0, 8))) {
                        PeachPreference.putInt("INT_BLOOD_OXYGEN", HexUtil.hexStr2Int(hex.substring(8, 16)));
                        SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) 0x00);
                    } else if (hex.length() >= 32 && "02130504".equals(hex.substring(0, 8))) {
                        // Here the acknowledgement goes out before parsing. The step fields follow
                        // the eight-character prefix: steps at 8 to 16, distance at 16 to 24,
                        // calories at 24 to 32.
                        SendBleDateUtiles.cmdSetAsk((byte) 0x13, (byte) 0x00);

                        PeachLogger.e("步数13", hex);
                        PeachPreference.putLong("INT_TODAY_STEP_NUM", HexUtil.hexStrLong(hex.substring(8, 16)));
                        int distance = HexUtil.hexStr2Int(hex.substring(16, 24));
                        PeachLogger.e("距离", String.valueOf(distance));
                        PeachPreference.putStr("FLOAT_TODAY_STEP_DISTANCE", Util.formatNumber(distance, "0.00"));
                        int calory = HexUtil.hexStr2Int(hex.substring(24, 32));
                        PeachLogger.e("卡路里", String.valueOf(calory));
                        PeachPreference.putStr("FLOAT_TODAY_STEP_CALORIE", Util.formatNumber(calory, "0.0"));
                    } else if (hex.length() >= 8 && "021701".equals(hex.substring(0, 6))) {
                        // Battery frames need 8 characters, and the level is the pair after the
                        // 021701 prefix; for example, 02170164 parses 64. No acknowledgement is
                        // sent for this frame.
                        int battery = HexUtil.hexStr2Int(hex.substring(6, 8));
                        PeachPreference.putInt("device_battery", battery);
                        PeachLogger.e("电量值", String.valueOf(battery));
                    } else if (hex.length() >= 30 && "0207".equals(hex.substring(0, 4))) {
                        PeachLogger.e("步数", hex);

                        // The fields of this frame start two characters earlier than in the
                        // 02130504 frame: steps at 6 to 14, distance at 14 to 22 and calories at
                        // 22 to 30, hence the 30-character minimum. Both frames write the same
                        // keys, so the later one wins, and this frame gets no acknowledgement.
                        PeachPreference.putLong("INT_TODAY_STEP_NUM", HexUtil.hexStrLong(hex.substring(6, 14)));
                        int distance = HexUtil.hexStr2Int(hex.substring(14, 22));
                        PeachLogger.e("距离", String.valueOf(distance));
                        PeachPreference.putStr("FLOAT_TODAY_STEP_DISTANCE", Util.formatNumber(distance, "0.00"));
                        int calory = HexUtil.hexStr2Int(hex.substring(22, 30));
                        PeachLogger.e("卡路里", String.valueOf(calory));
                        PeachPreference.putStr("FLOAT_TODAY_STEP_CALORIE", Util.formatNumber(calory, "0.0"));
                    }
                }
            }
            // Recorded after dispatch so the next broadcast compares against this one's state.
            lastCallState = currentCallState;
        }
    }
}
