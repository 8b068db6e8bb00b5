/*
 * Fixed values for the watch link: connection defaults, a log tag, Android request codes, and
 * integer ids that name each watch command, from reading version and history to measurements,
 * alarms and pushes.
 */
package com.velraria.HotFit.constant;

public class WatchBleConstant {
	/**
	 * Compile-time defaults; as static finals they are inlined where used, so changing them needs
	 * a rebuild of callers.
	 */
	public static final int DEFAULT_CONNECT_WAY = 0;
	public static final boolean SYNC_DEV_POWER = false;
	public static final boolean ONLY_CONNECT_BLE = false;
	public static final int WATCH_MAX_COUNT = 10;
	public static final String LOGGER_TAG = "JLZN";
	/**
	 * The three request codes are distinct (2333, 2334, 2336), so one result callback can tell
	 * them apart.
	 */
	public static final int REQUEST_CODE_PERMISSIONS = 2333;
	public static final int REQUEST_CODE_CHECK_GPS = 2334;
	public static final int REQUEST_CODE_STORAGE = 2336;
	/**
	 * Command ids run 1, then 3 through 22; none here uses 2, and each value belongs to exactly
	 * one name.
	 */
	public static final int GET_DEV_VERSION = 1;
	public static final int SET_TIME = 3;
	public static final int SET_HEART_RATE_TIMING_MEASURE = 4;
	public static final int SET_LONG_SIT_NOTIFY = 5;
	public static final int START_EXERCISE = 6;
	public static final int STOP_EXERCISE = 7;
	public static final int GET_DAILY_STEP_INFO = 8;
	public static final int GET_HISTORY_INFO_NUM = 9;
	public static final int GET_HISTORY_INFO_STEP = 10;
	public static final int GET_HISTORY_INFO_HEART_RATE = 11;
	public static final int GET_HISTORY_INFO_BLOOD_PRESSURE = 12;
	public static final int GET_HISTORY_INFO_BLOOD_OXYGEN = 13;
	public static final int GET_HISTORY_INFO_SLEEP = 14;
	public static final int START_MEASURE_HEART_RATE = 15;
	public static final int START_MEASURE_BLOOD_PRESSURE = 16;
	public static final int START_MEASURE_BLOOD_OXYGEN = 17;
	public static final int SET_DEVICE_INFO = 18;
	public static final int SET_ALARM = 19;
	public static final int FIND_BAND = 20;
	public static final int APP_PUSH = 21;
	public static final int SET_PERSON_INFO = 22;



}
