// Stand-in for the JieLi RCSP library's watch-face operations on a linked band (com.jieli.jl_rcsp),
// with the members the app's WatchManager calls. The band's side is the stand-in band's watch
// storage (band.StandInWatch), found by the band's address.
package com.jieli.jl_rcsp.tool;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;

import band.StandInWatch;

/**
 * Watch-face operations on the given band; every answer comes later on the main thread.
 */
public final class WatchOpManager {
    private WatchOpManager() {
    }

    public static void registerWatchCallback(BluetoothDevice device, OnWatchCallback callback) {
        watch(device).registerWatchCallback(callback);
    }

    /** Stores data on the band as the file FatUtil.getFatFilePath(filePath). */
    public static void createWatchFile(BluetoothDevice device, String filePath, byte[] data,
                                       OnFatFileProgressListener listener) {
        watch(device).createFile(filePath, data, listener);
    }

    public static void setCurrentWatchInfo(BluetoothDevice device, String path, OnWatchOpCallback<FatFile> callback) {
        watch(device).setCurrentWatch(path, callback);
    }

    public static void getCurrentWatchInfo(BluetoothDevice device, OnWatchOpCallback<FatFile> callback) {
        watch(device).getCurrentWatch(callback);
    }

    public static void enableCustomWatchBg(BluetoothDevice device, String path, OnWatchOpCallback<FatFile> callback) {
        watch(device).enableCustomBg(path, callback);
    }

    public static void getCustomWatchBgInfo(BluetoothDevice device, String path, OnWatchOpCallback<String> callback) {
        watch(device).getCustomBg(path, callback);
    }

    public static void restoreWatchSystem(BluetoothDevice device, OnFatFileProgressListener listener) {
        watch(device).restore(listener);
    }

    private static StandInWatch watch(BluetoothDevice device) {
        return StandInWatch.of(device.getAddress());
    }
}
