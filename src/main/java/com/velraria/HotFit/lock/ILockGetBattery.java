/*
 * Declares a callback pair for a battery read: a level on success, or failure.
 */
package com.velraria.HotFit.lock;

public interface ILockGetBattery {

    /*定义回调接口*/

    //获取电量成功
    void onSuccess(int battery);

    //获取电量失败
    void onFail();
}
