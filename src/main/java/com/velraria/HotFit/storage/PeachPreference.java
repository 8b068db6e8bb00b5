package com.velraria.HotFit.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.velraria.HotFit.base.BaseApplication;

/** preferences **/
public class PeachPreference {
    /**have receive new message **/
    public static final String HAVE_NEW_MESSAGE = "have_new_message";
    /** privacy agreement **/
    public static final String PRIVACY_AGREEMENT = "privacy_agreement";

    /** user-related **/
    private static final String USER_ID = "user_id";
    /** user nickname **/
    public static final String USER_NICKNAME = "user_nickname";
    /** user weight **/
    public static final String USER_WEIGHT = "user_weight";
    /** user height**/
    public static final String USER_HEIGHT = "uwer_height";
    /** user gender**/
    public static final String USER_GENDER = "user_gender";
    /** day of birth **/
    public static final String USER_BIRTH_DATE = "user_birth_date";
    /** avatar **/
    public static final String USER_AVATAR = "user_avatar";
    /**weight target **/
    public static final String WEIGHT_GOAL = "weight_goal";
    /** sport target **/
    public static final String EXERCISE_GOAL = "exercise_goal";
    /** count the steps today***/
    public static final String INT_TODAY_STEP_NUM = "INT_TODAY_STEP_NUM";
    /** float calories today***/
    public static final String FLOAT_TODAY_STEP_CALORIE = "FLOAT_TODAY_STEP_CALORIE";
    /** float distance today***/
    public static final String FLOAT_TODAY_STEP_DISTANCE = "FLOAT_TODAY_STEP_DISTANCE";

    /**connecting bluetooth devices**/
    public static final String BOOL_BAND_CONNECTED_STATUS = "BOOL_BAND_CONNECTED_STATUS";

    /**mac**/
    public static final String STR_BAND_MAC = "STR_BAND_MAC";
    /**
     * The stored key is the string value, not the constant name. Changing a value loses anything
     * already saved under the old string.
     */
    public static final String STR_BAND_MAC_BACK = "STR_BAND_MAC_BACK";
    /**bluetooth name**/
    public static final String STR_BAND_NAME = "STR_BAND_NAME";
    public static final String STR_BAND_NAME_BACK = "STR_BAND_NAME_BACK";
    /**device Hardware version**/
    public static final String STR_BAND_HARDWARE_VERSION = "STR_BAND_HARDWARE";
    /**device Firmware version**/
    public static final String STR_BAND_FIRMWARE_VERSION = "STR_BAND_FIRMWARE_VERSION";
    /**Key of devices**/
    public static final String STR_BAND_DEVICE = "STR_BAND_DEVICE";
    /**Key of type devices**/
    public static final String STR_BAND_TYPE = "STR_BAND_TYPE";

    /**Historical devices**/
    public static final String EDR_DEVICE = "EDR_DEVICE";
    /**
     * Unlike most neighbours this key string is lowercase, and it must stay exactly as written to
     * find saved data.
     */
    public static final String EDR_ADDRESS="edr_address";
    /** size of watch **/
    public static final String DEVICE_PIXELS = "DEVICE_PIXELS";
    /** device create band group **/
    public static final String CREATE_BAND = "create_band";
    /**foot length**/
    public static final String FOOT_LENGTH = "foot_length";

    /** device battery **/
    public static final String INT_DEVICE_BATTERY="device_battery";

    /**OTA upgrade of the dial plate**/
    public static final String SETTING_OTA_DIAL_BAND = "SETTING_OTA_DIAL_BAND";
    /**OTA upgrade of the customized dial plate**/
    public static final String SETTING_OTA_CUSTOM_DIAL_BAND = "SETTING_OTA_CUSTOM_DIAL_BAND";
    /** Get the position of the resource used to customize the dial plate **/
    public static final String SETTING_OTA_CUSTOM_DIAL_BAND_POINTER= "SETTING_OTA_CUSTOM_DIAL_BAND_POINTER";
    /** Update the handheld's historical dial**/
    public static final String SETTING_OTA_HISTROY_DIAL_BAND = "SETTING_OTA_HISTROY_DIAL_BAND";
    /** Customize the dial plate for the handheld**/
    public static final String SETTING_DIAL_BAND = "SETTING_DIAL_BAND";

    /**Low power alarm**/
    public static final String BOOL_LOW_POWER_ALARM = "BOOL_LOW_POWER_ALARM";
    /**Alarm clock 1 switch**/
    public static final String BOOL_ALARM_ONE_ON = "INT_ALARM_ONE_ON";
    /**Alarm clock 1 type**/
    public static final String INT_ALARM_ONE_TYPE = "INT_ALARM_ONE_TYPE";
    /**Alarm time 1**/
    public static final String LONG_ALARM_ONE_TIME = "LONG_ALARM_ONE_TIME";
    /**Alarm 2 switch**/
    public static final String BOOL_ALARM_TWO_ON = "INT_ALARM_TWO_ON";
    /**Alarm clock 2 type**/
    public static final String INT_ALARM_TWO_TYPE = "INT_ALARM_TWO_TYPE";
    /**Alarm time 2**/
    public static final String LONG_ALARM_TWO_TIME = "LONG_ALARM_TWO_TIME";
    /**brightness value **/
    public static final String INT_SCREEN_LIGHT_LEVEL = "INT_SCREEN_LIGHT_LEVEL";


    //Message push Start
    /**SMS message push switch**/
    public static final String BOOL_APP_PUSH_SMS = "BOOL_APP_PUSH_SMS";
    /**Facebook push switch**/
    public static final String BOOL_APP_PUSH_FACEBOOK = "BOOL_APP_PUSH_FACEBOOK";
    /**twitter push switch**/
    public static final String BOOL_APP_PUSH_TWITTER = "BOOL_APP_PUSH_TWITTER";
    /**Whatsapp push switch**/
    public static final String BOOL_APP_PUSH_WHATSAPP = "BOOL_APP_PUSH_WHATSAPP";
    /**wechat push switch**/
    public static final String BOOL_APP_PUSH_WECHAT = "BOOL_APP_PUSH_WECHAT";
    /**QQ push switch**/
    public static final String BOOL_APP_PUSH_QQ = "BOOL_APP_PUSH_QQ";
    /**Instagram push switch**/
    public static final String BOOL_APP_PUSH_INSTAGRAM = "BOOL_APP_PUSH_INSTAGRAM";
    /**LINE push switch**/
    public static final String BOOL_APP_PUSH_LINE = "BOOL_APP_PUSH_LINE";
    /**TikTok push switch**/
    public static final String BOOL_APP_PUSH_TIKTOK = "BOOL_APP_PUSH_TIKTOK";
    /**Incoming call push**/
    public static final String BOOL_APP_PUSH_CALL = "BOOL_APP_PUSH_CALL";
    /**Incoming call push test**/
    public static final String BOOL_APP_PUSH_CALL_TEST = "BOOL_APP_PUSH_CALL_TEST";
    //Message push over

    /**Sedentary reminder switch**/
    public static final String BOOL_LONG_SIT_NOTIFY = "BOOL_LONG_SIT_NOTIFY";
    /** sitting time **/
    public static final String INT_LONG_SIT_TIME = "INT_LONG_SIT_TIME";
    /**Raise hand to light up screen switch**/
    public static final String BOOL_BAND_ROLL_TO_LIGHT_UP = "BOOL_BAND_ROLL_TO_LIGHT_UP";
    /**Heart rate measurement **/
    public static final String BOOL_BAND_HEART_RATE_MEASURE = "BOOL_BAND_HEART_RATE_MEASURE";
    /**how long to measure heart rate **/
    public static final String INT_BAND_HEART_RATE_MEASURE_TIME = "INT_BAND_HEART_RATE_MEASURE_TIME";
    /**Wearing handness switch**/
    public static final String BOOL_WEAR_MODE_RIGHT_HAND = "BOOL_WEAR_MODE_RIGHT_HAND";

    /** sleep awake **/
    public static final String INT_SLEEP_AWAKE = "INT_SLEEP_AWAKE";
    /** sleep light **/
    public static final String INT_SLEEP_LIGHT = "INT_SLEEP_LIGHT";
    /** sleep deep **/
    public static final String INT_SLEEP_DEEP = "INT_SLEEP_DEAP";
    /** sleep total **/
    public static final String INT_SLEEP_TOTAL = "INT_SLEEP_TOTAL";
    /** blood oxygen **/
    public static final String INT_BLOOD_OXYGEN = "INT_BLOOD_OXYGEN";
    /** blood pressure push **/
    public static final String INT_BLOOD_PRESSURE_PUSH = "INT_BLOOD_PRESSURE_PUSH";
    /** blood pressure pull **/
    public static final String INT_BLOOD_PRESSURE_PULL = "INT_BLOOD_PRESSURE_PULL";

    /** sport distance walk **/
    public static final String STRING_EXERCISE_DISTANCE_WALK = "STRING_EXERCISE_DISTANCE_WALK";
    /** sport distance run **/
    public static final String STRING_EXERCISE_DISTANCE_RUN = "STRING_EXERCISE_DISTANCE_RUN";
    /** sport distance ride **/
    public static final String STRING_EXERCISE_DISTANCE_RIDE = "STRING_EXERCISE_DISTANCE_RIDE";
/************************************ Attributes  over ***********************************************/
    //default
    private static final SharedPreferences PREFERENCES=PreferenceManager.getDefaultSharedPreferences(BaseApplication.getApplication());

    /**
     * All accessors share one default SharedPreferences created when the class loads. The class
     * therefore must not be touched before BaseApplication.getApplication() returns the
     * application.
     */
    private static SharedPreferences getAppPreference() {
        return PREFERENCES;
    }

    /****************************** read and save string  ******************************/
    public static void putStr(String key, String value) {
        // apply() updates memory at once and writes to disk in the background. The next get sees
        // the new value, but no success result is reported.
        getAppPreference().edit().putString(key, value).apply();
    }

    public static String getStr(String key) {
        // Returns "" when the key is absent, so a missing value and a saved empty string look the
        // same.
        return getAppPreference().getString(key, "");
    }
    /**********************************read/save boolean **********************************/
    public static void putBoolean(String key, boolean value) {
        // Boolean and other typed getters throw ClassCastException if the key was saved with a
        // different type. Each key must always use the same put/get pair, whatever its constant
        // name suggests.
        getAppPreference().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        // Returns false when the key is absent, so a switch that was never set reads as off.
        return getAppPreference().getBoolean(key, false);
    }
    /**********************************read/save long **********************************/
    public static void putLong(String key,long value){
        getAppPreference().edit().putLong(key,value).apply();
    }

    public static long getLong(String key){
        // Returns 0 when the key is absent.
        return getAppPreference().getLong(key,0);
    }
    /***********************************Read/save Int ************************************/
    public static void putInt(String key,int value){
        getAppPreference().edit().putInt(key,value).apply();
    }

    public static int getInt(String key){
        // Returns 0 when the key is absent, the same as a saved 0.
        return getAppPreference().getInt(key,0);
    }
    /***********************************Read/save float***********************************/
    public static void putFloat(String key,float value){
        getAppPreference().edit().putFloat(key,value).apply();
    }

    public static float getFloat(String key){
        // Returns 0f when the key is absent.
        return getAppPreference().getFloat(key,0);
    }

    /**
     * save user Id
     */
    public static void saveUserId(String userId) {
        // USER_ID is private, so this pair is the only way to write or read it.
        getAppPreference().edit().putString(USER_ID, userId).apply();
    }

    /** read local user id**/
    public static String readUserId() {
        // Returns "" when no user id has been saved.
        return getAppPreference().getString(USER_ID, "");
    }
}
