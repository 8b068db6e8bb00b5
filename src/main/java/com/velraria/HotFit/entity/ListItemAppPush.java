/*
 * Models one row of a per-app push notification list: which source it is, two int values for logo
 * and title, and whether its switch is on. The no-argument constructor leaves itemType null, both
 * ints 0 and the switch off, so callers using it must fill fields through the setters before the
 * row is shown.
 */
package com.velraria.HotFit.entity;

public class ListItemAppPush {

    private ListItemType itemType;
    private int logoResInt;
    private int titleResInt;
    private boolean isSwitchOn;

    public ListItemAppPush() {
    }

    public ListItemAppPush(ListItemType itemType, int logoResInt, int titleResInt, boolean isSwitchOn) {
        this.itemType = itemType;
        this.logoResInt = logoResInt;
        this.titleResInt = titleResInt;
        this.isSwitchOn = isSwitchOn;
    }

    public ListItemType getItemType() {
        return itemType;
    }

    public void setItemType(ListItemType itemType) {
        this.itemType = itemType;
    }

    public int getLogoResInt() {
        return logoResInt;
    }

    public void setLogoResInt(int logoResInt) {
        this.logoResInt = logoResInt;
    }

    public int getTitleResInt() {
        return titleResInt;
    }

    public void setTitleResInt(int titleResInt) {
        this.titleResInt = titleResInt;
    }

    public boolean isSwitchOn() {
        return isSwitchOn;
    }

    public void setSwitchOn(boolean switchOn) {
        isSwitchOn = switchOn;
    }

    /**
     * A separate enum from ListItem.ListItemType despite the same simple name; refer to it as
     * ListItemAppPush.ListItemType wherever both are imported.
     */
    public enum ListItemType {
        CALL,
        SMS,
        WECHAT,
        QQ,
        FACEBOOK,
        TWITTER,
        LINE,
        WHATSAPP,
        INSTAGRAM,
        TIKTOK,
        CALLTEST,
    }
}
