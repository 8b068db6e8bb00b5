/*
 * Holds the result codes SEND_FAIL and SEND_SUCCESS, a ten-second timeout, and a caller-supplied
 * Handler.
 */
package com.velraria.HotFit.constant;

import android.os.Handler;

public class SendDataToServer {
    private static final int TIME_OUT = 10000; //超时时间10秒
    public static final int SEND_FAIL = 0;
    public static final int SEND_SUCCESS = 1;

    private Handler handler = null;

    public SendDataToServer(Handler handler) {
        this.handler = handler;
    }
}
