// Stand-in for the band's watch-face storage: the JieLi watch file system on the band, with its
// current face and custom background. It plays the band's side of WatchManager's calls; it is
// not part of the app.
package band;

import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The watch-face storage of one band, by the band's address. It keeps the files it is given
 * (path -> bytes), which face is current, the custom background of each face and the free space.
 * Every answer comes later through the main looper, never inside the call.
 * <p>
 * Paths are in the root directory and, as on FAT, not case-sensitive: "/watch1" and "/WATCH1"
 * are the same file; the stored form is upper case.
 * <p>
 * Out of the factory the band holds one face, {@link #FACTORY_WATCH}, which is current and has
 * no custom background. A test reads the default band's storage through {@link #get()} and calls
 * {@link #reset()} to get the factory state back.
 */
public class StandInWatch {
    /** The face the band comes with. */
    public static final String FACTORY_WATCH = "/WATCH1";
    /** Size of the factory face. */
    public static final int FACTORY_WATCH_SIZE = 1024;
    /** Room for files, 4 MiB. */
    public static final long DEFAULT_CAPACITY = 4 * 1024 * 1024;
    /** Background path that means "no custom background". */
    public static final String NO_BG = "/null";
    /** Code of the BaseError for a path the band does not hold. */
    public static final int ERR_NOT_FOUND = 1;

    /** Bytes reported per progress step of a transfer. */
    private static final int CHUNK = 4 * 1024;

    private static final Map<String, StandInWatch> sByAddress = new HashMap<>();

    private final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Face path -> its custom background path. */
    private final Map<String, String> backgrounds = new LinkedHashMap<>();
    private String currentWatch;

    private StandInWatch() {
        files.put(FACTORY_WATCH, new byte[FACTORY_WATCH_SIZE]);
        currentWatch = FACTORY_WATCH;
    }

    /**
     * @return the storage of the band with that address, in the factory state when first asked for
     */
    public static synchronized StandInWatch of(String mac) {
        StandInWatch watch = sByAddress.get(mac);
        if (watch == null) {
            watch = new StandInWatch();
            sByAddress.put(mac, watch);
        }
        return watch;
    }

    /**
     * @return the storage of the default band, StandInBand.MAC
     */
    public static StandInWatch get() {
        return of(StandInBand.MAC);
    }

    /**
     * Forgets every band's storage: each is next given in the factory state (only
     * {@link #FACTORY_WATCH}, current, no background, {@link #DEFAULT_CAPACITY}, no system fault,
     * no registered callbacks).
     */
    public static synchronized void reset() {
        sByAddress.clear();
    }

    // ---------------------------------------------------------------- band side (WatchManager)

    /**
     * Stores data as the file FatUtil.getFatFilePath(filePath), replacing a file of that name (a
     * replaced face loses its custom background).
     * The listener gets onStart(filePath), onProgress per 4 KiB sent, then onStop with 0, or
     * FatUtil.ERR_NO_SPACE (and nothing stored) when the free space, counting the file it
     * replaces, is smaller than data.
     */
    public void createFile(final String filePath, final byte[] data, final OnFatFileProgressListener listener) {
        final String path = FatUtil.getFatFilePath(filePath);
        post(() -> listener.onStart(filePath));
        final boolean fits;
        synchronized (this) {
            byte[] old = files.get(path);
            fits = data.length <= getFreeSpace() + (old == null ? 0 : old.length);
        }
        if (!fits) {
            post(() -> listener.onStop(FatUtil.ERR_NO_SPACE));
            return;
        }
        for (int sent = CHUNK; sent < data.length; sent += CHUNK) {
            final float progress = sent * 100f / data.length;
            post(() -> listener.onProgress(progress));
        }
        post(() -> {
            synchronized (StandInWatch.this) {
                files.put(path, data.clone());
                backgrounds.remove(path);
            }
            listener.onProgress(100f);
            listener.onStop(FatUtil.ERR_NONE);
        });
    }

    /**
     * Makes the face at path current. Fails for a path the band does not hold.
     */
    public void setCurrentWatch(String path, final OnWatchOpCallback<FatFile> callback) {
        final String key = normalize(path);
        final FatFile result;
        synchronized (this) {
            if (files.containsKey(key)) {
                currentWatch = key;
                result = fatFile(key);
            } else {
                result = null;
            }
        }
        if (result != null) {
            post(() -> callback.onSuccess(result));
        } else {
            fail(callback, ERR_NOT_FOUND, "no such watch: " + path);
        }
    }

    /**
     * Answers the current face, or null when there is none.
     */
    public void getCurrentWatch(final OnWatchOpCallback<FatFile> callback) {
        final FatFile result;
        synchronized (this) {
            result = currentWatch == null ? null : fatFile(currentWatch);
        }
        post(() -> callback.onSuccess(result));
    }

    /**
     * Sets the background at bgPath as the custom background of the current face, or removes it
     * when bgPath is {@link #NO_BG}. Answers the current face. Fails for a background the band does
     * not hold, or when no face is current.
     */
    public void enableCustomBg(String bgPath, final OnWatchOpCallback<FatFile> callback) {
        final String key = normalize(bgPath);
        final boolean clear = NO_BG.equalsIgnoreCase(bgPath);
        final FatFile result;
        synchronized (this) {
            if (currentWatch != null && (clear || files.containsKey(key))) {
                if (clear) {
                    backgrounds.remove(currentWatch);
                } else {
                    backgrounds.put(currentWatch, key);
                }
                result = fatFile(currentWatch);
            } else {
                result = null;
            }
        }
        if (result != null) {
            post(() -> callback.onSuccess(result));
        } else {
            fail(callback, ERR_NOT_FOUND, "no such background: " + bgPath);
        }
    }

    /**
     * Answers the custom background path of the face at watchPath, or {@link #NO_BG} when it has
     * none. Fails for a face the band does not hold.
     */
    public void getCustomBg(String watchPath, final OnWatchOpCallback<String> callback) {
        final String key = normalize(watchPath);
        final String result;
        synchronized (this) {
            if (files.containsKey(key)) {
                String bg = backgrounds.get(key);
                result = bg == null ? NO_BG : bg;
            } else {
                result = null;
            }
        }
        if (result != null) {
            post(() -> callback.onSuccess(result));
        } else {
            fail(callback, ERR_NOT_FOUND, "no such watch: " + watchPath);
        }
    }

    /**
     * Tells the callback the state of the watch system: onWatchSystemInit(0), as the stand-in's
     * file system never needs repair.
     */
    public void registerWatchCallback(final OnWatchCallback callback) {
        post(() -> callback.onWatchSystemInit(0));
    }

    /**
     * Repairs the watch system; the files are kept. The listener gets onStart("/"),
     * onProgress(50), onProgress(100), onStop(0).
     */
    public void restore(final OnFatFileProgressListener listener) {
        post(() -> listener.onStart("/"));
        post(() -> listener.onProgress(50f));
        post(() -> {
            listener.onProgress(100f);
            listener.onStop(FatUtil.ERR_NONE);
        });
    }

    // ---------------------------------------------------------------- test side

    /**
     * @return a copy of the file at path, or null
     */
    public synchronized byte[] getFile(String path) {
        byte[] data = files.get(normalize(path));
        return data == null ? null : data.clone();
    }

    /**
     * @return the current face's path, e.g. "/WATCH1", or null
     */
    public synchronized String getCurrentWatchPath() {
        return currentWatch;
    }

    /**
     * @return the custom background path of the current face, or null when it has none
     */
    public synchronized String getCustomBgPath() {
        return currentWatch == null ? null : backgrounds.get(currentWatch);
    }

    /**
     * @return true when the current face shows a custom background
     */
    public synchronized boolean isCustomBgEnabled() {
        return getCustomBgPath() != null;
    }

    /**
     * @return the room for files less the size of all stored files
     */
    private synchronized long getFreeSpace() {
        long used = 0;
        for (byte[] data : files.values()) used += data.length;
        return DEFAULT_CAPACITY - used;
    }

    // ---------------------------------------------------------------- internal

    private static <T> void fail(final OnWatchOpCallback<T> callback, int code, String message) {
        final BaseError error = new BaseError(code, message);
        post(() -> callback.onFailed(error));
    }

    private FatFile fatFile(String path) {
        return new FatFile(path, false, files.get(path).length);
    }

    private static String normalize(String path) {
        if (path == null) return null;
        String p = path.startsWith("/") ? path : "/" + path;
        return p.toUpperCase(Locale.ROOT);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
