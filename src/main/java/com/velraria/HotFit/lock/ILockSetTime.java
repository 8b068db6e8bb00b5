package com.velraria.HotFit.lock;

/**
 * Time setting result: neither callback carries any data or reason.
 */
public interface ILockSetTime {

    /*定义回调接口*/

    //设置成功
    void onSuccess();

    //设置失败
    void onFail();
}
