/*
 * Unbound service whose only work happens in onTaskRemoved; starting it does nothing else.
 * START_NOT_STICKY keeps the system from recreating it after the process is killed.
 */
package com.velraria.HotFit.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Companion of BluetoothService, which starts it with every broadcast it receives. When the user
 * removes the app from the recent tasks, it starts BluetoothService again so the band stays
 * linked, then stops itself.
 */
public class ServiceKilledByAppStop extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        startService(new Intent(this, BluetoothService.class));
        // Stopping itself right after restarting BluetoothService keeps this helper from staying
        // alive.
        stopSelf();
    }
}
