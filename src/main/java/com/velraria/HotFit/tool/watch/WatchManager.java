/*
 * Singleton front for the JieLi watch calls. Each call looks up the connected band through
 * BlueToothVariable.mBluetoothHelper and passes it to WatchOpManager with the request. When no
 * band is found, it reports the failure itself by posting to the main looper, so callers get the
 * same asynchronous callback either way. Apart from the instance it keeps no state, and every call
 * reads the connection afresh, so a band that disconnects between calls is simply absent on the
 * next call.
 */
package com.velraria.HotFit.tool.watch;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.velraria.HotFit.constant.BlueToothVariable;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.tool.DeviceStatusManager;
import com.jieli.jl_rcsp.tool.WatchOpManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 手表文件管理
 * <p>
 * The app's one way to the band's watch-face storage: dial files, the current dial, the custom
 * background and the repair of the watch file system. Every result comes through the given
 * callback on the main thread, after the call has returned. With no band connected each operation
 * fails: an OnWatchOpCallback gets onFailed with {@link #ERR_NOT_CONNECTED}, a progress listener
 * gets onStop with FatUtil.ERR_IO.
 * <p>
 * The connected band's side of these operations goes through the JieLi watch API (WatchOpManager).
 */
public class WatchManager {
    /** BaseError code when no band is connected. */
    public static final int ERR_NOT_CONNECTED = 2;

    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile WatchManager instance;

    private WatchManager() {
    }

    public static WatchManager getInstance() {
        if (instance == null) {
            synchronized (WatchManager.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (instance == null) {
                    instance = new WatchManager();
                }
            }
        }
        return instance;
    }

    /**
     * @return the band in use while it is connected, otherwise null
     */
    public BluetoothDevice getConnectedDevice() {
        return BlueToothVariable.mBluetoothHelper.getBluetoothOp().getConnectedDevice();
    }

    /**
     * @return the connected band's information, or null
     */
    public DeviceInfo getDeviceInfo() {
        return getDeviceInfo(getConnectedDevice());
    }

    /**
     * @return the information the band reported, or null for a null or unknown device
     */
    public DeviceInfo getDeviceInfo(BluetoothDevice device) {
        if (device == null) return null;
        return DeviceStatusManager.getInstance().getDeviceInfo(device);
    }

    /**
     * Adds a listener for the watch system of the connected band. It first hears
     * onWatchSystemInit, then onWatchSystemException if the file system needs
     * {@link #restoreWatchSystem}. Nothing is heard with no band connected.
     */
    public void registerOnWatchCallback(OnWatchCallback callback) {
        BluetoothDevice device = getConnectedDevice();
        // With no band connected the callback is not registered at all, so it will not hear a band
        // that connects later.
        if (device != null) WatchOpManager.registerWatchCallback(device, callback);
    }

    /**
     * 插入表盘文件
     * <p>
     * Sends the phone file at filePath to the band, where it replaces any file of the same name;
     * its path there is FatUtil.getFatFilePath(filePath), e.g. ".../watch01/watch1" becomes
     * "/WATCH1". The listener hears onStart(filePath), onProgress, then onStop with 0, or
     * FatUtil.ERR_NO_SPACE, or FatUtil.ERR_IO when the file cannot be read.
     *
     * @param isNoNeedCheck true to skip the band's check of the file (the band here checks
     *                      nothing, so both values behave alike)
     */
    public void createWatchFile(String filePath, boolean isNoNeedCheck, OnFatFileProgressListener listener) {
        BluetoothDevice device = getConnectedDevice();
        // The file is read only when a band is connected, so a missing band and an unreadable file
        // both end in the same onStart then onStop(ERR_IO) pair.
        byte[] data = device == null ? null : readFile(filePath);
        if (data == null) {
            fail(filePath, listener);
            return;
        }
        WatchOpManager.createWatchFile(device, filePath, data, listener);
    }

    /**
     * 设置当前表盘
     *
     * @param path path of a dial on the band, e.g. "/watch1"; the result is that dial
     */
    public void setCurrentWatchInfo(String path, OnWatchOpCallback<FatFile> callback) {
        // When connectedDevice returns null it has already scheduled onFailed, so nothing more is
        // done here.
        BluetoothDevice device = connectedDevice(callback);
        if (device != null) WatchOpManager.setCurrentWatchInfo(device, path, callback);
    }

    /**
     * 获取当前表盘; the result is null when the band has none.
     */
    public void getCurrentWatchInfo(OnWatchOpCallback<FatFile> callback) {
        BluetoothDevice device = connectedDevice(callback);
        if (device != null) WatchOpManager.getCurrentWatchInfo(device, callback);
    }

    /**
     * 激活自定义背景
     *
     * @param path path of a background file on the band, or "/null" to remove the background;
     *             the result is the current dial
     */
    public void enableCustomWatchBg(String path, OnWatchOpCallback<FatFile> callback) {
        BluetoothDevice device = connectedDevice(callback);
        if (device != null) WatchOpManager.enableCustomWatchBg(device, path, callback);
    }

    /**
     * 获取表盘的自定义背景
     *
     * @param path path of a dial on the band; the result is its background's path, or "/null"
     */
    public void getCustomWatchBgInfo(String path, OnWatchOpCallback<String> callback) {
        BluetoothDevice device = connectedDevice(callback);
        if (device != null) WatchOpManager.getCustomWatchBgInfo(device, path, callback);
    }

    /**
     * 修复手表文件系统; the listener ends with onStop(0), or FatUtil.ERR_IO with no band connected.
     */
    public void restoreWatchSystem(OnFatFileProgressListener listener) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            fail("/", listener);
            return;
        }
        WatchOpManager.restoreWatchSystem(device, listener);
    }

    /**
     * As getConnectedDevice(), and with no band connected callback.onFailed is called later.
     */
    private <T> BluetoothDevice connectedDevice(OnWatchOpCallback<T> callback) {
        BluetoothDevice device = getConnectedDevice();
        if (device == null) {
            BaseError error = new BaseError(ERR_NOT_CONNECTED, "device not connected");
            // Posted rather than called directly, so the caller's code after the request runs
            // before the failure arrives, as it would with a real reply.
            post(() -> callback.onFailed(error));
        }
        return device;
    }

    /**
     * Calls listener.onStart(filePath) then onStop(FatUtil.ERR_IO), later.
     */
    private static void fail(String filePath, OnFatFileProgressListener listener) {
        // Both runnables go to the same main-looper queue in this order, so onStart always runs
        // before onStop.
        post(() -> listener.onStart(filePath));
        post(() -> listener.onStop(FatUtil.ERR_IO));
    }

    private static void post(Runnable r) {
        // A new Handler on each post is enough, because the order comes from the shared
        // main-looper queue, not from the handler.
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * @return the whole file, or null if it cannot be read
     */
    private static byte[] readFile(String filePath) {
        if (filePath == null) return null;
        File file = new File(filePath);
        if (!file.isFile()) return null;
        // The buffer is sized from the file length. A file that shrinks while being read reaches
        // end of stream early, and the method then returns null rather than a partly filled array.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                // read may return fewer bytes than asked, so the loop continues from the offset
                // reached until the buffer is full.
                int n = in.read(data, read, data.length - read);
                if (n < 0) return null;
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            // IO errors end as null, which createWatchFile turns into onStop(ERR_IO).
            return null;
        }
    }
}
