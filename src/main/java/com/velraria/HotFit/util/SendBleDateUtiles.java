/*
 * Each public command picks the action type, assembles its payload from small byte-array pieces
 * made by bytes, short2, int4, number and text, and hands them to send, which adds the header and
 * writes the frame. CURRENT_ACTION_TYPE is one global value. The type is therefore set before the
 * write, so it is already in place when the answer comes. A command sent before the previous
 * answer arrives replaces what the reader waits for. Commands that leave the type alone (ack,
 * clear, camera, weather, battery, universal) keep whatever the last command set, and the
 * preference-based commands read PeachPreference at call time.
 */
package com.velraria.HotFit.util;

import android.content.Context;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.constant.WatchBleConstant;
import com.velraria.HotFit.storage.PeachPreference;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Commands to the band. Each method builds one frame, sets BaseApplication.CURRENT_ACTION_TYPE to
 * the WatchBleConstant whose reader waits for the answer (acks and questions no reader waits for
 * leave it alone) and writes the frame through BluetoothHelper; without a linked band the frame is
 * dropped.
 * <p>
 * A frame, either way, is {@code 02 id len payload[len]}: len counts the payload bytes, numbers
 * are big-endian, texts UTF-8. The band acks a command with {@code 02 01 02 id status} (00 = done)
 * and answers a question with a frame of the same id; the phone acks the band's own frames the
 * same way (id 01). Ids and payloads (bytes in brackets, 1 when not given):
 * <pre>
 * 01 ask             id status                               -> nothing
 * 02 time            seconds(4)                              -> ack
 * 03 personal info   gender(0 man, 1 woman) height(cm) weight(kg) birthYear(2) birthMonth
 *                    stepGoal(4) weightGoal(kg) footLength(cm) -> ack
 * 04 alarm           slot(1, 2) type time(4, 0 = off)        -> ack
 * 05 history count   type(1 steps, 2 heart rate, 5 blood pressure, 6 blood oxygen, 7 sleep)
 *                                                            -> 05: type count(4)
 * 06 history record  type index                              -> 06: type index time(4) value(4)
 * 07 today           -                                       -> 07: steps(4) metres(4) cal(4)
 * 08 clear user data -                                       -> ack
 * 09 versions        -                                       -> 09: firmware(7) 00 hardware(7)
 * 0A device info     silent rollToLight brightness rightHand sitLong sitLongMinutes
 *                    pushMask(2, bit n-1 = push type n on)   -> ack
 * 0B app push        type(2 SMS .. 10 TikTok) text           -> ack
 * 0C call push       type(1) caller                          -> ack
 * 0D heart-rate auto on minutes                              -> ack
 * 0E find band       -                                       -> ack
 * 0F camera          on(1 open, 0 closed)                    -> ack
 * 10 weather now     weather temp(signed) wind rain uv humidity visibility -> ack
 * 11 weather of day  index week(1 Monday .. 7) weather high(signed) low(signed) -> ack
 * 12 sensor measure  sensor(1 heart rate, 2 blood pressure, 3 blood oxygen) on
 *                                                            -> ack and sensor; later 13: sensor value(4)
 * 14 weather test    weather temp(2, signed)                 -> ack
 * 15 sport           type(1 walk, 2 run, 3 ride) state(1 start, 2 pause, 0 stop)
 *                                                            -> ack; while running 15: type metres(4) cal(4) speed(4)
 * 17 battery         -                                       -> 17: percent
 * id universal       -                                       -> the answer of id: 1F classic MAC(6), 20 device type(4)
 * </pre>
 * The band's own frames: 0E find the phone, 0F camera (01 open, 02 shoot, 00 close), 23 weather
 * wanted.
 */
public class SendBleDateUtiles {
    /** Longest text sent, in bytes. */
    private static final int MAX_TEXT = 120;

    /**
     * Acks a frame of the band, e.g. cmdSetAsk(0x0E, 0) after "find the phone".
     */
    public static void cmdSetAsk(byte id, byte status) {
        // For example, cmdSetAsk(0x0E, 0) writes 02 01 02 0E 00; no action type is set, since the
        // band sends nothing back.
        send(0x01, bytes(id, status));
    }

    /**
     * Sets the band's clock, in seconds as Util.getTime gives them.
     */
    public static void cmdSetTime(int seconds) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.SET_TIME;
        // The payload is four bytes, high byte first: seconds 0x12345678 give the frame 02 02 04
        // 12 34 56 78.
        send(0x02, int4(seconds));
    }

    /**
     * Sends the stored personal information and goals.
     */
    public static void cmdSetPersonerInfo(Context context) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.SET_PERSON_INFO;
        // Gender is 1 only when the stored text equals the woman string of the current language;
        // any other value is sent as man (0).
        int gender = context.getString(R.string.gender_woman).equals(PeachPreference.getStr(PeachPreference.USER_GENDER)) ? 1 : 0;
        // The birth date is stored as year and month, e.g. "1990年03月".
        Matcher birth = Pattern.compile("(\\d{4})\\D+(\\d{1,2})").matcher(PeachPreference.getStr(PeachPreference.USER_BIRTH_DATE));
        // Without a match, year and month are both sent as 0; with one, the year fills two bytes
        // and the month one, so 1990 and 3 become 07 C6 03.
        boolean hasBirth = birth.find();
        // The payload order is gender, height, weight, year(2), month, step goal(4), weight goal
        // and foot length: 12 bytes, so len is 0C. A height of 300 would go out as its low byte,
        // 2C.
        send(0x03, bytes(gender, PeachPreference.getInt(PeachPreference.USER_HEIGHT), PeachPreference.getInt(PeachPreference.USER_WEIGHT)),
                short2(hasBirth ? Integer.parseInt(birth.group(1)) : 0),
                bytes(hasBirth ? Integer.parseInt(birth.group(2)) : 0),
                int4(PeachPreference.getInt(PeachPreference.EXERCISE_GOAL)),
                bytes(PeachPreference.getInt(PeachPreference.WEIGHT_GOAL), PeachPreference.getInt(PeachPreference.FOOT_LENGTH)));
    }

    /**
     * @param slot 1 or 2
     * @param type 0 once, otherwise repeating
     * @param time the alarm's time in seconds, 0 for an alarm that is off
     */
    public static void cmdSetAlarmClock(byte slot, byte type, int time) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.SET_ALARM;
        // The payload is slot, type, then the time in four bytes, so the frame is always 02 04 06
        // followed by six bytes.
        send(0x04, bytes(slot, type), int4(time));
    }

    /**
     * Asks how many history records of a type the band holds.
     *
     * @param type 1 steps, 2 heart rate, 5 blood pressure, 6 blood oxygen, 7 sleep
     */
    public static void cmdGetWristHistoryInfoNum(byte type) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_HISTORY_INFO_NUM;
        send(0x05, bytes(type));
    }

    /**
     * Asks for one history record; index counts from 0.
     */
    public static void cmdGetWristHistoryInfo(byte type, byte index) {
        // Picks the reader for the record type; any other type still sends the request but keeps
        // the previous action type.
        switch (type) {
            case 1:
                BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_HISTORY_INFO_STEP;
                break;
            case 2:
                BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_HISTORY_INFO_HEART_RATE;
                break;
            case 5:
                BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_HISTORY_INFO_BLOOD_PRESSURE;
                break;
            case 6:
                BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_HISTORY_INFO_BLOOD_OXYGEN;
                break;
            case 7:
                BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_HISTORY_INFO_SLEEP;
                break;
            default:
                break;
        }
        send(0x06, bytes(type, index));
    }

    /**
     * Asks for today's steps, distance and calories.
     */
    public static void cmdGetTodayStepInfo() {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_DAILY_STEP_INFO;
        // There are no payload parts, so len is 0 and the frame is just 02 07 00.
        send(0x07);
    }

    /**
     * Clears the user's data on the band.
     */
    public static void cmdSetClearUsrData() {
        send(0x08);
    }

    /**
     * Asks for the firmware and hardware versions.
     */
    public static void cmdGetDevVersion() {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.GET_DEV_VERSION;
        send(0x09);
    }

    /**
     * Sends the stored band settings: silent mode, raise to wake, brightness (unset counts as 5,
     * as the Device tab shows it), wear hand, sit-long reminder and its minutes, and the switches
     * of the notification pushes.
     */
    public static void cmdSetDeviceInfo(Context context) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.SET_DEVICE_INFO;
        // A level of 0 is replaced by 5 in the payload, so 0 itself is never sent.
        int brightness = PeachPreference.getInt(PeachPreference.INT_SCREEN_LIGHT_LEVEL);
        // The array order decides each push's bit: index i becomes bit i, so call is bit 0 and
        // TikTok bit 9, matching push type n at bit n-1.
        String[] pushes = {PeachPreference.BOOL_APP_PUSH_CALL, PeachPreference.BOOL_APP_PUSH_SMS,
                PeachPreference.BOOL_APP_PUSH_WECHAT, PeachPreference.BOOL_APP_PUSH_QQ,
                PeachPreference.BOOL_APP_PUSH_FACEBOOK, PeachPreference.BOOL_APP_PUSH_TWITTER,
                PeachPreference.BOOL_APP_PUSH_LINE, PeachPreference.BOOL_APP_PUSH_WHATSAPP,
                PeachPreference.BOOL_APP_PUSH_INSTAGRAM, PeachPreference.BOOL_APP_PUSH_TIKTOK};
        int pushMask = 0;
        for (int i = 0; i < pushes.length; i++) {
            // For example, only SMS and WeChat on gives 0b110 = 6, which short2 sends as 00 06.
            if (PeachPreference.getBoolean(pushes[i])) pushMask |= 1 << i;
        }
        // The payload is six one-byte settings followed by the two-byte mask, 8 bytes in all.
        send(0x0A, bytes(flag("BOOL_BAND_SILENT_MODE"), flag(PeachPreference.BOOL_BAND_ROLL_TO_LIGHT_UP),
                brightness == 0 ? 5 : brightness, flag(PeachPreference.BOOL_WEAR_MODE_RIGHT_HAND),
                flag(PeachPreference.BOOL_LONG_SIT_NOTIFY), PeachPreference.getInt(PeachPreference.INT_LONG_SIT_TIME)),
                short2(pushMask));
    }

    /**
     * Shows a notification of an app on the band.
     *
     * @param type 2 SMS, 3 WeChat, 4 QQ, 5 Facebook, 6 Twitter, 7 LINE, 8 WhatsApp, 9 Instagram,
     *             10 TikTok
     */
    public static void cmdAppPush(byte type, String text) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.APP_PUSH;
        // The text is UTF-8 capped at MAX_TEXT bytes, so with the type byte the payload is at most
        // 121 bytes and len fits in its single byte.
        send(0x0B, bytes(type), text(text));
    }

    /**
     * Shows an incoming call on the band.
     *
     * @param type 1
     */
    public static void cmdAppPhonePush(byte type, String caller) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.APP_PUSH;
        // Same layout as an app push but with id 0C, and it shares the APP_PUSH action type.
        send(0x0C, bytes(type), text(caller));
    }

    /**
     * Switches the band's own heart-rate measuring every few minutes.
     */
    public static void cmdSetHrsMeasure(byte on, byte minutes) {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.SET_HEART_RATE_TIMING_MEASURE;
        send(0x0D, bytes(on, minutes));
    }

    /**
     * Makes the band signal itself.
     */
    public static void cmdSetFondDev() {
        BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.FIND_BAND;
        send(0x0E);
    }

    /**
     * Tells the band the remote camera screen opened (1) or closed (0).
     */
    public static void cmdControlCamera(int on) {
        // Only the low byte of on is sent, so callers pass 1 or 0.
        send(0x0F, bytes(on));
    }

    /**
     * The current weather. The texts are numbers, possibly with a unit after them ("25", "0.5");
     * each is sent rounded to a whole number, 0 when it is none.
     *
     * @param weather 1 snow, 2 thunder, 3 sandstorm, 4 fog, 5 hail, 6 cloudy, 7 rain, 8 overcast,
     *                9 sunny, 0 unknown
     */
    public static void cmdSetRealTimeWeather(int weather, String temp, String wind, String rain, int uv, int humidity,
                                             String visibility) {
        // Each text goes through number, so a temp of "-3.5°" becomes -3 (Math.round rounds halves
        // up) and is sent as the byte FD; uv and humidity are already whole numbers.
        send(0x10, bytes(weather, number(temp), number(wind), number(rain), uv, humidity, number(visibility)));
    }

    /**
     * The weather of one day of the coming week.
     *
     * @param index   day, 0 is today
     * @param week    1 Monday .. 7 Sunday, 0 unknown
     * @param weather as in cmdSetRealTimeWeather
     */
    public static void cmdSetSevenDayWeather(int index, int week, int weather, String high, String low) {
        // These are five one-byte fields; high and low are signed, so a low of "-12" goes out as
        // F4.
        send(0x11, bytes(index, week, weather, number(high), number(low)));
    }

    /**
     * A weather typed on the Device tab, for trying the band's weather page.
     */
    public static void cmdSetWeatherDev(byte weather, short temp) {
        // Unlike the other weather frames, temp takes two bytes here: -5 is sent as FF FB.
        send(0x14, bytes(weather), short2(temp));
    }

    /**
     * Starts (1) or stops a measurement (0) of a sensor: 1 heart rate, 2 blood pressure, 3 blood
     * oxygen. The result comes later as 02 13 05 sensor ...
     */
    public static void cmdSetSensorMeasure(byte sensor, byte on) {
        // Only sensors 1 to 3 change the action type; any other value is sent with the previous
        // type kept.
        if (sensor == 1) {
            BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.START_MEASURE_HEART_RATE;
        } else if (sensor == 2) {
            BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.START_MEASURE_BLOOD_PRESSURE;
        } else if (sensor == 3) {
            BaseApplication.CURRENT_ACTION_TYPE = WatchBleConstant.START_MEASURE_BLOOD_OXYGEN;
        }
        send(0x12, bytes(sensor, on));
    }

    /**
     * @param type  1 walk, 2 run, 3 ride
     * @param state 1 start or continue, 2 pause, 0 stop
     */
    public static void cmdStartSports(int type, int state) {
        // Both pause (2) and stop (0) select STOP_EXERCISE; only state 1 selects START_EXERCISE.
        BaseApplication.CURRENT_ACTION_TYPE = state == 1 ? WatchBleConstant.START_EXERCISE : WatchBleConstant.STOP_EXERCISE;
        send(0x15, bytes(type, state));
    }

    /**
     * Asks for the battery level.
     */
    public static void cmdGetPowerLevel() {
        // Sends 02 17 00 without changing the action type.
        send(0x17);
    }

    /**
     * Asks the band for what it keeps under id, e.g. 0x1F its classic MAC, 0x20 its device type.
     */
    public static void cmdUniversal(int id) {
        // The id becomes the frame id with an empty payload, so 0x1F gives 02 1F 00.
        send(id);
    }

    private static int flag(String key) {
        // Gives 1 when the stored boolean is true and 0 otherwise, for use as one payload byte.
        return PeachPreference.getBoolean(key) ? 1 : 0;
    }

    /**
     * @return the leading number of a text, rounded; 0 for none
     */
    private static int number(String text) {
        // Takes the first number anywhere in the text, with an optional minus sign and decimal
        // part: "12.6km/h" gives 13, and "N/A" gives 0.
        Matcher m = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(text == null ? "" : text);
        return m.find() ? (int) Math.round(Double.parseDouble(m.group())) : 0;
    }

    /**
     * @return the text as UTF-8, cut to whole characters within MAX_TEXT bytes
     */
    private static byte[] text(String text) {
        String s = text == null ? "" : text;
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        // Drops one char from the end and re-encodes until the bytes fit; a 50-character Chinese
        // text of 150 bytes ends at 40 characters, or 120 bytes.
        while (utf8.length > MAX_TEXT) {
            s = s.substring(0, s.length() - 1);
            utf8 = s.getBytes(StandardCharsets.UTF_8);
        }
        return utf8;
    }

    /**
     * Writes 02 id len payload, the payload being the parts one after the other.
     */
    private static void send(int id, byte[]... parts) {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // The length is summed first because it comes before the payload; write keeps only the low
        // 8 bits of id and length, so both must stay within 0 to 255.
        int length = 0;
        for (byte[] part : parts) length += part.length;
        frame.write(0x02);
        frame.write(id);
        frame.write(length);
        for (byte[] part : parts) frame.write(part, 0, part.length);
        // The frame goes out as one array, so a 12-byte payload gives a single 15-byte write.
        BluetoothHelper.getInstance().sendDataToDevice(frame.toByteArray());
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        // The cast keeps only each int's low 8 bits, so -1 becomes FF and 256 becomes 00.
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    private static byte[] short2(int value) {
        // The high byte comes first: 0x1234 gives 12 34.
        return bytes(value >> 8, value);
    }

    private static byte[] int4(int value) {
        // The shifts are arithmetic, but each cast keeps only the low 8 bits, so a negative value
        // comes out as two's complement: -2 gives FF FF FF FE.
        return bytes(value >> 24, value >> 16, value >> 8, value);
    }
}
