/*
 * Defines the row model for a settings-style list: one ListItem carries everything needed to draw
 * and identify a row, including its kind, a title value, switch state, optional content text,
 * arrow and header flags. All fields are plain mutable values set through one positional
 * constructor and changed through setters, with no validation. The nested ListItemType enum names
 * the row kinds, and code that reacts to a row can branch on getItemType().
 */
package com.velraria.HotFit.entity;

public class ListItem {
    /**
     * Identifies which row this is; nothing stops it being null, so code that switches on it must
     * handle that.
     */
    private ListItemType itemType;
    /**
     * Holds an int, read and written through getSymbol and setSymbol.
     */
    private int symbol;
    /**
     * An int handed in by the caller and returned unchanged; this class never reads or checks it.
     */
    private int titleResInt;
    /**
     * The three switch flags are independent: nothing ties isSwitchOn to isShowSwitch or
     * isSwitchEnable, so a hidden or disabled switch can still report on.
     */
    private boolean isShowSwitch;
    private boolean isSwitchEnable;
    private boolean isSwitchOn;
    private boolean isShowContent;
    /**
     * Only paired with isShowContent by convention; it may be null or empty regardless of that
     * flag.
     */
    private String contentStr;
    private boolean isShowArrow;
    private boolean isItemEnable;
    private boolean isHaveHeader;

    /**
     * Takes all eleven values by position, and eight of them are booleans in a row, so swapping
     * two arguments compiles silently and yields a wrong row; match the field order exactly.
     */
    public ListItem(ListItemType itemType, int symbol, int titleResInt, boolean isShowSwitch, boolean isSwitchEnable, boolean isSwitchOn, boolean isShowContent, String contentStr, boolean isShowArrow, boolean isItemEnable, boolean isHaveHeader) {
        this.itemType = itemType;
        this.symbol = symbol;
        this.titleResInt = titleResInt;
        this.isShowSwitch = isShowSwitch;
        this.isSwitchEnable = isSwitchEnable;
        this.isSwitchOn = isSwitchOn;
        this.isShowContent = isShowContent;
        this.contentStr = contentStr;
        this.isShowArrow = isShowArrow;
        this.isItemEnable = isItemEnable;
        this.isHaveHeader = isHaveHeader;
    }

    public ListItemType getItemType() {
        return itemType;
    }

    public void setItemType(ListItemType itemType) {
        this.itemType = itemType;
    }

    public int getSymbol() {
        return symbol;
    }

    public void setSymbol(int symbol) {
        this.symbol = symbol;
    }

    public int getTitleResInt() {
        return titleResInt;
    }

    public void setTitleResInt(int titleResInt) {
        this.titleResInt = titleResInt;
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public boolean isSwitchEnable() {
        return isSwitchEnable;
    }

    public void setSwitchEnable(boolean switchEnable) {
        isSwitchEnable = switchEnable;
    }

    public boolean isSwitchOn() {
        return isSwitchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        isSwitchOn = switchOn;
    }

    public boolean isShowContent() {
        return isShowContent;
    }

    public void setShowContent(boolean showContent) {
        isShowContent = showContent;
    }

    public String getContentStr() {
        return contentStr;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public boolean isShowArrow() {
        return isShowArrow;
    }

    public void setShowArrow(boolean showArrow) {
        isShowArrow = showArrow;
    }

    public boolean isItemEnable() {
        return isItemEnable;
    }

    public void setItemEnable(boolean itemEnable) {
        isItemEnable = itemEnable;
    }

    public boolean isHaveHeader() {
        return isHaveHeader;
    }

    /**
     * Named setHeader rather than setHaveHeader, so it does not mirror isHaveHeader; both touch
     * the same isHaveHeader field.
     */
    public void setHeader(boolean haveHeader) {
        isHaveHeader = haveHeader;
    }

    /**
     * The constants hold no data, so each one's identity is just its name and its declaration
     * position; inserting, reordering or renaming entries changes ordinal() and name() values.
     * This type is distinct from ListItemAppPush.ListItemType, and the two cannot be mixed even
     * where names look alike.
     */
    public enum ListItemType {
        SWITCH_TO_IFC,
        /**
         * 设置运动目标
         */
        EXERCISE_GOAL,
        /**
         * 设置体重目标
         */
        WEIGHT_GOAL,
        /**
         * 脚长
         */
        FOOT_LENGTH,
        /**
         * 设置身高
         */
        STATURE,
        /**
         * 心率提醒通知
         */
        HEART_RATE_NOTIFY,
        /**
         * 血压提醒通知
         */
        BLOOD_PRESSURE_NOTIFY,
        /**
         * 血氧提醒通知
         */
        BLOOD_OXYGEN_NOTIFY,
        /**
         * 运动提醒通知
         */
        EXERCISE_RESULT_NOTIFY,
        /**
         * 睡眠提醒通知
         */
        SLEEP_RESULT_NOTIFY,
        /**
         * 屏幕亮度调节
         */
        SCREEN_LIGHT_LEVEL,
        /**
         * 信息推送
         */
        MSG_PUSH,
        /**
         * 消息提醒通知
         */
        MSG_NOTIFY,
        /**
         * 腕上闹钟
         */
        WRIST_ALARM,
        /**
         * 心率设置
         */
        HEART_RATE_SETTING,
        /**
         * 久坐提醒通知
         */
        SIT_LONG_NOTIFY,
        /**
         * 静音模式
         */
        SLIENT_MODE,
        /**
         * App推送
         */
        APP_PUSH,
        /**
         * 查找设备
         */
        FIND_BAND,
        /**
         * 佩戴模式
         */
        WEAR_MODE,
        /**
         * 抬腕亮屏
         */
        ROLL_WRIST_TO_LIGHT_UP,
        /**
         * 蓝牙广播
         */
        BLUETOOTH_BROADCAST,
        /**
         * 夜间模式
         */
        NIGHT_MODE,
        /**
         * 低电量警醒
         */
        ALARM_BATTERY_LOW_10_PERCENT,
        /**
         * 拍照
         */
        TAKE_PICTURE,
        /**
         * 天气
         */
        ITEM_WEATHER,
        /**
         * 固件版本
         */
        FIRMWARE_VERSION,
        /**
         * 硬件版本
         */
        HARDWARE_VERSION,
        /**
         * 蓝牙地址
         */
        BLUETOOTH_ADDRESS,
        /**
         * 固件更新
         */
        FIRMWARE_UPDATE,
        /**
         * 后台运行
         */
        RUN_IN_BACKGROUND,
        /**
         * 设置表盘
         */
        SETTING_BAND_DIAL,
        /**
         * 联系人
         */
        SETTING_CONTACTS,
        /**
         * 时间同步
         */
        SETTING_TIME_SYN,
        /**
         * 清除设备数据
         */
        SETTING_BAND_CLEAR,
        /**
         * 手环电量
         */
        BAND_BATTERY,
        /**
         * 配对音乐
         */
        PAIR_BAND_AUDIO,
        /**
         * 个人信息
         */
        PERSONAL_SETTINGS,
        /**
         * 清除缓存
         */
        CLEAR_CACHE,
        /**
         * 关于我们
         */
        ABOUT_US,
        /**
         * 检查更新
         */
        CHECK_UPDATE,
        /**
         * 昵称
         */
        NICKNAME,
        /**
         * 性别
         */
        GENDER,
        /**
         * 出生日期
         */
        BIRTH_DATE,
        /**
         * 身高
         */
        HEIGHT,
        /**
         * 体重
         */
        WEIGHT,
    }
}
