/*
 * Static helpers for an Android fitness app: a modal loading dialog, click throttling, package and
 * version lookups, camera, gallery and crop intents, hex, MD5 and Base64 conversions, a Bluetooth
 * broadcast filter, contact lookup, call ending, a time-zone-shifted epoch timestamp, and small
 * formatting and animation helpers. Shared state lives only in static fields: showLoadingDialog
 * stores the dialog that closeLoadingDialog later dismisses, and isFastClick keeps one
 * last-accepted click time for every caller. Several helpers chain internally: MD5 feeds
 * byteArrayToHexString and byteToHexString, decodeHexString goes through hexToByte and toDigit,
 * getTime asks formatDst about daylight saving, and takePhoto on Android 10 and later takes its
 * output URI from getSaveImagePath. Paired calls must share their argument, as startAnimation then
 * stopAnimation on one AnimatorSet.
 */
package com.velraria.HotFit.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.android.internal.telephony.ITelephony;
import com.android.tu.loadingdialog.LoadingDialog;
import com.jieli.bluetooth_connect.BluetoothOperation;
import com.velraria.HotFit.R;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every member is static, so the three static fields below are process-wide and shared by all
 * screens that call into this class.
 */
public final class Util {
    /**
     * Resolves msg as a string resource ID, builds a dialog with both cancel options turned off,
     * stores it in loadingDialog and shows it. Only the most recent dialog is held in the field,
     * so closeLoadingDialog reaches just that one; call the two in pairs.
     */
    public static void showLoadingDialog( Context context,int  msg) {
        loadBuilder = new LoadingDialog.Builder(context)
                .setMessage(context.getString(msg))
                .setCancelable(false)
                .setCancelOutside(false);
        loadingDialog = loadBuilder.create();
        if (loadingDialog != null&&context!=null) {
            loadingDialog.show();
        }
    }
    /**
     * Dismisses the dialog saved by showLoadingDialog, if any, and clears the field, so calling it
     * again, or when no dialog was shown, has no effect.
     */
    public static void closeLoadingDialog(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
    /**
     * Set by showLoadingDialog and cleared by closeLoadingDialog; null whenever no dialog is held.
     */
    private static LoadingDialog loadingDialog;
    /**
     * Builder of the latest dialog; overwritten on each showLoadingDialog call and read nowhere
     * else in this class.
     */
    private static LoadingDialog.Builder loadBuilder;
    /**
     * Epoch milliseconds of the last click isFastClick accepted. It starts at 0, so the first call
     * passes.
     */
    private static long lastClickTime;

    /**
     * 判断多长时间点击无效
     */
    public synchronized static boolean isFastClick(final int milliSecond) {
        // Returns true and records the time when at least milliSecond ms have passed since the
        // last accepted click; otherwise returns false without touching the field. Example with
        // 500: clicks at 1000, 1300 and 1600 ms give true, false, true, because 1300 and 1600 are
        // both measured from 1000. The method is synchronized on the class and the field is
        // shared, so an accepted click anywhere restarts the window for all callers.
        long time = System.currentTimeMillis();
        if (time - lastClickTime < milliSecond) {
            return false;
        }
        lastClickTime = time;
        return true;
    }

    /**
     * Returns true when a running service's class name equals name exactly, so name must be the
     * fully qualified class name. A null context or name, or an empty service list, gives false.
     */
    public static boolean isServiceRunning(Context activity, String name) {
        boolean isRun = false;
        if (activity == null || name == null)
            return false;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningServices caps the list at the number passed, so only the first 100 reported
        // services are checked.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(100);
        if ((list == null || list.size() == 0))
            return false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ActivityManager.RunningServiceInfo info = list.get(i);
            if (name.equals(info.service.getClassName().toString())) {
                isRun = true;
                break;
            }
        }
        return isRun;
    }

    /**
     * Returns the bare names, without directory part, of the direct children of path, files and
     * folders alike, with no recursion. listFiles yields null when path is not a readable
     * directory, and that null is passed on to the caller instead of an empty list.
     */
    public static ArrayList<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            return null;
        }
        ArrayList<String> s = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getName());
        }
        return s;
    }

    /**
     * Returns the versionName of the app's own package, or "" when the lookup throws
     * NameNotFoundException, which is swallowed without logging.
     */
    public static String getClientVersion(Context mContext) {
        String verison = "";
        PackageManager pManager = mContext.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pManager.getPackageInfo(mContext.getApplicationInfo().packageName, 0);
            verison = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return verison;
    }

    /**
     * Hides the soft keyboard against the focused view's window token. With no focused view or
     * token it returns without action; HIDE_NOT_ALWAYS leaves a keyboard opened with SHOW_FORCED
     * on screen. Exceptions are printed, not thrown.
     */
    public static void closeInputKeyboard(Activity context) {
        if (context != null && context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null) {
            try {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(context.getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats epoch milliseconds with the given SimpleDateFormat pattern in the default locale and
     * time zone; a pattern of "HH:mm" yields the local hour and minute. A new formatter is built
     * per call, so concurrent callers never share one.
     */
    public static String getDate(long time, String dateFormat) {
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return format.format(date);
    }

    /**
     * Returns the integer versionCode of this package as a decimal string, or "" if the package
     * lookup fails.
     */
    public static String getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionCode = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Same lookup as getVersionCode but returns versionName; on failure the "" set before the try
     * is returned.
     */
    public static String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * Treats url as a local file path. Returns the decoded bitmap, null when BitmapFactory cannot
     * decode the bytes, or null after printing the trace when the file cannot be opened;
     * try-with-resources closes the stream on every path.
     */
    public static Bitmap getLoacalBitmap(String url) {

        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Looks up the platform dimension status_bar_height by name; getIdentifier returns 0 when no
     * such resource exists, and then 0 pixels is returned.
     */
    public static int getStatusBarHeight(Context mContext) {
        int result = 0;
        int resourceId =
                mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Sets the ListView's layout height to the sum of all item heights plus the dividers between
     * them, so every row fits without scrolling. Example: 3 items of 100 px and a 2 px divider
     * give 300 + 2 × 2 = 304 px. Each item view is created once here, so the cost grows with the
     * adapter size.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec value of 0 is MeasureSpec.UNSPECIFIED, so each row reports its natural height
            // without a width limit from the list.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        // params is changed in place, so the list must already carry LayoutParams, either from its
        // parent layout or set earlier.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));// listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Starts the camera with an output URI, so the full-size photo is written to a file rather
     * than returned in the result, which comes back to onActivityResult under requestCode. Both
     * branches build the URI with the FileProvider authority packageName + ".provider", so that
     * provider must cover both target locations.
     */
    public static void takePhoto(Activity activity, int requestCode) {
        Uri imageUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Android 10 restricts access to shared external storage, so on those versions the photo
        // goes to app-specific storage through getSaveImagePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//10.0及以上
             imageUri = getSaveImagePath(activity, intent);
            // The camera app writes into a URI this app owns, so it needs an explicit write grant
            // on it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            PeachLogger.e("拍照Uri", String.valueOf(imageUri));
        } else {//10.0以下
            // Below Android 10 the target is a fixed photo.jpg at the external storage root; each
            // capture overwrites the last, and the caller must read back the same path.
            String path = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path)));
        }

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the output URI for a captured photo. On Android 10 and later it points through the
     * app's FileProvider at picture.jpg in getExternalFilesDir(DIRECTORY_PICTURES); below that it
     * returns a plain file URI for photo.jpg at the external storage root, a branch takePhoto
     * never reaches because it calls this method only on Android 10 and later.
     */
    public static Uri getSaveImagePath(Activity activity, Intent intent) {
        File outputImage = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!outputImage.exists()) {
            outputImage.getParentFile().mkdirs();
        }
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The file name is fixed, so each new capture replaces the previous picture.jpg.
            String imagePath = outputImage.getAbsolutePath() + "/picture.jpg";
            imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(imagePath));
        } else {
            String path = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
            imageUri = Uri.fromFile(new File(path));
        }
        return imageUri;
    }


    /**
     * Reads the platform dimension navigation_bar_height, in pixels, after looking up its resource
     * ID by name.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    /**
     * True on Android 6.0 (API 23) and later, the versions where dangerous permissions are granted
     * at runtime.
     */
    public static boolean AndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    //选照片
    public static void choosePhoto(Activity mContext, int requestCode) {
        // ACTION_PICK on the external images collection opens a picker limited to image types; the
        // chosen item's content URI arrives as the result intent's data under requestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 开启一个带有返回值的Activity，请求码为requestCode
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Fragment overload of the picker above; the result is delivered to the fragment's own
     * onActivityResult rather than only to its activity.
     */
    public static void choosePhoto(Fragment mContext, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // 开启一个带有返回值的Activity，请求码为requestCode
        mContext.startActivityForResult(intent, requestCode);
    }

    /**
     * Lowercase hex digits indexed by nibble value 0 to 15, read by byteToHexString.
     */
    private static final String[] hexDigits = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * Appends two lowercase hex digits per byte, so a 16-byte MD5 digest becomes 32 characters; an
     * empty array gives "".
     */
    private static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed, so negatives are shifted into 0..255 first: -1 becomes 255,
        // giving d1 = 15 and d2 = 15, "ff"; 10 gives d1 = 0 and d2 = 10, "0a".
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    /**
     * Returns the lowercase 32-character hex MD5 of origin's UTF-8 bytes. Every exception is
     * swallowed: a null origin fails in new String and yields null, while a failure after that
     * copy leaves resultString holding the unhashed input.
     */
    public static String MD5(String origin) {
        String resultString = null;
        try {
            resultString = new String(origin);
            MessageDigest md = MessageDigest.getInstance("MD5");
            // Encoding as UTF-8 makes the hash independent of the platform default charset.
            resultString = byteArrayToHexString(md.digest(resultString
                    .getBytes("UTF-8")));
        } catch (Exception ex) {
        }
        return resultString;
    }

    //bitmap 转成base64
    public static String bitmapToBase64(Bitmap bitmap) {
        // Compresses the bitmap as JPEG and Base64-encodes the bytes; null input returns null, and
        // an IOException leaves the result null. Base64.DEFAULT breaks the output into lines
        // ending with newline characters.
        String result = null;
        ByteArrayOutputStream baos = null;
        if (bitmap == null) {
            return null;
        }
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 100 keeps the most detail at the cost of a longer string; JPEG has no
                // alpha channel, so transparency is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Captures what the view currently draws, at its current size and scaling, by enabling the
     * drawing cache, copying it into a new bitmap and disabling the cache again so the view does
     * not keep it.
     */
    public static Bitmap getBitmapFromImageView(ImageView ivHead) {
        ivHead.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(ivHead.getDrawingCache());
        ivHead.setDrawingCacheEnabled(false);
        return bitmap;
    }


    /**
     * 裁剪图片
     *
     * @param orgUri
     * @param desUri
     * @param aspectX  裁剪向x像素比例
     * @param aspectY  裁剪向y像素比例
     * @param width    裁剪图片宽度
     * @param height   裁剪图片高度
     * @param requestCode 请求页面
     */
    public static void cropImageUri(Activity activity, Uri orgUri, Uri desUri, int aspectX, int aspectY, int width, int height, int requestCode) {
        // The generic crop action is handled by whatever crop activity the device offers. It reads
        // orgUri and, since return-data is false, writes a JPEG to desUri and answers under
        // requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From Android 7.0 file URIs cannot be passed to other apps, so the crop app is granted
        // read access to the content URI it receives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // When the manufacturer string contains HUAWEI, the ratio extras are sent multiplied by
        // two separate factors instead of as given; elsewhere aspectX and aspectY pass through
        // unchanged.
        if (Build.MANUFACTURER.toUpperCase().contains("HUAWEI")) {
            intent.putExtra("aspectX", aspectX * 9998);
            intent.putExtra("aspectY", aspectY * 9999);
        } else {
            intent.putExtra("aspectX", aspectX);
            intent.putExtra("aspectY", aspectY);
        }
        intent.putExtra("crop", "true");

        // The cropped-rect extra starts at the origin with the requested width and a height
        // following the ratio by integer division: 16:9 at width 320 gives 9 × 320 / 16 = 180, and
        // 1:1 at 300 gives 300. An aspectX of 0 makes this division throw ArithmeticException.
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = width;
        rect.bottom = aspectY * width / aspectX;

        intent.putExtra("cropped-rect", rect);
        intent.setDataAndType(orgUri, "image/*");
        intent.putExtra("crop", "true");
        // outputX and outputY request the pixel size of the saved image; here the height comes
        // from the argument, not from the ratio used for the rectangle.
        intent.putExtra("outputX", width);
        intent.putExtra("outputY", height);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, desUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds one filter so a single receiver hears battery changes, Bluetooth adapter, bonding,
     * ACL link and discovery events, the app's own com.bluetooth.ble.* actions, and phone-state
     * changes. The custom action strings must match exactly what the sending code broadcasts, or
     * those events never reach the receiver.
     */
    public static IntentFilter getBleIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        // Battery changes are a sticky broadcast, so registering a receiver with this filter also
        // returns the latest battery intent at once.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction("com.bluetooth.ble.GATT_CONNECTED");
        intentFilter.addAction("com.bluetooth.ble.GATT_DISCONNECTED");
        intentFilter.addAction("com.bluetooth.ble.GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.bluetooth.ble.ACTION_DATA_CHANGE");
        intentFilter.addAction("com.bluetooth.ble.ACTION_DATA_CHANGED");
        intentFilter.addAction("com.bluetooth.ble.ACTION_DATA_READ");
        intentFilter.addAction("com.bluetooth.ble.ACTION_DATA_WRITE");
        intentFilter.addAction("com.bluetooth.ble.ACTION_RSSI_READ");
        // Phone-state broadcasts reach only apps that hold the READ_PHONE_STATE permission.
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        return intentFilter;
    }


    /**
     * Writes the first size bytes of src as uppercase hex, two characters each: {0x0A, (byte)
     * 0xFF} with size 2 gives "0AFF". Masking with 0xff maps negative bytes into 0..255 before
     * toHexString, and one-digit results get a leading 0. A size larger than src.length throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String bytesToHexString(byte[] src, int size) {
        StringBuffer res = new StringBuffer(size);
        for (int i = 0; i < size; i++) {
            String apd = Integer.toHexString(src[i] & 0xff);
            if ((apd.length()) < 2) {
                res.append(0);
            }
            res.append(apd.toUpperCase());
        }
        return res.toString();
    }

    /**
     * Resolves a phone number to a contact display name. The number itself comes back when no row
     * matches or both queries fail, and the unknown_phone string when the number is empty.
     */
    public static String getContactName(Context mContext, String phoneNo) {//联系人
        ContentResolver cr = mContext.getContentResolver();
        String[] projection = new String[]{
                ContactsContract.PhoneLookup._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME};
        String contactName = phoneNo;
        if (!"".equals(phoneNo)) {
            Cursor pCur = null;
            try {
                // The query throws, for example without contacts permission, and that leads to the
                // second attempt below.
                pCur = cr.query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNo)),
                        projection, null, null, null);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    // Retries through the legacy Contacts.Phones filter with the same projection;
                    // if this also throws, pCur stays null and the number is returned unchanged.
                    pCur = cr.query(Uri.withAppendedPath(Contacts.Phones.CONTENT_FILTER_URL, Uri.encode(phoneNo)), projection,
                            null, null, null);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Both the count test and moveToFirst guard against an empty result; the cursor is
            // closed below whether or not a row was read.
            if (pCur != null && pCur.getCount() > 0) {
                if (pCur.moveToFirst()) {
                    // Index 1 is DISPLAY_NAME because of the projection order; only the first
                    // matching row is used.
                    contactName = pCur.getString(1);

                }
            }
            if (pCur != null) {
                pCur.close();
            }
        } else {
            contactName = mContext.getString(R.string.unknown_phone);
        }
        return contactName;
    }

    /**
     * Returns the current epoch seconds shifted by a per-zone offset chosen from the device's
     * default time zone. A zone is identified by three values: currentTimeZone, its standard
     * offset in whole hours; zoneName, its short standard-time display name; and zonId, its ID.
     * The branches below are tested top to bottom and the first match sets offsetSeconds, so order
     * matters: an earlier test that matches takes precedence over any later one.
     */
    public static long getTime() {
        long time;
        long offsetSeconds = 0;
        long timeStamp;
        TimeZone tz = TimeZone.getDefault();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        dateFormat.setTimeZone(TimeZone.getDefault());

	/*TimeZone此类表示时区偏移，并且还显示夏令时的规则。*/

        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET is the standard offset in milliseconds, without daylight saving, and integer
        // division truncates toward zero: GMT-03:30 is -12,600,000 ms, giving -3.5 cut to -3, and
        // GMT+05:45 gives 5. Zones with half or quarter hours are therefore matched under the
        // truncated hour together with a name test.
        int currentTimeZone = (cal.get(Calendar.ZONE_OFFSET)) / 60 / 60 / 1000;
        // getDisplayName(false, SHORT) gives the standard-time short name, either a form such as
        // "GMT+09:00" or an abbreviation, depending on the device's locale data, so branches test
        // both forms.
        String zoneName = tz.getDisplayName(false, TimeZone.SHORT);
        String zonId = tz.getID();
        PeachLogger.e("系统时间time", currentTimeZone + "   " + zoneName + "     ctid: " + tz.getID());
        // The calendar fields read from ca and the combined date string only feed the log line
        // below; the returned value does not depend on them.
        Calendar ca = Calendar.getInstance(); //获取当前日期
        int year = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份（重点：所以需要+1）
        int day = ca.get(Calendar.DATE);//获取日
        int minute = ca.get(Calendar.MINUTE);//分
        int hour = ca.get(Calendar.HOUR_OF_DAY);//小时
        int second = ca.get(Calendar.SECOND);//秒
        int dstOffset = ca.get(Calendar.DST_OFFSET);
        int m = minute + 0;
        int h = hour + 0;
        String date = year + "-" + month + "-" + day + " " + h + ":" + m + ":" + second;
        // datNow is the instant every formatDst call below tests. In every branch that asks
        // formatDst, except the GMT+10:30 one where the gap is 1800, the daylight value is 3600
        // below the standard one: GMT-05:00 gives 43200 in daylight time and 46800 otherwise, so
        // the result is now − 46800 outside daylight saving.
        Date datNow = new Date();
        PeachLogger.e("系统时间", "是否夏令营：" + (formatDst(datNow, zonId)) + "  Calendar获取当前日期：" + year + "年" + month + "月"
                + day + "日" + hour + ":" + minute + ":" + second + "  偏移量：" + dstOffset + "  组合时间：" + date);

        // 按时区偏移和夏令时修正秒级时间戳（以东八区为基准，负值表示加上）
        if (currentTimeZone == -1 && (zoneName.equals("GMT-01:00") || zoneName.equals("CAT") || zoneName.equals("AZOT"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 28800;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 32400;
            }
        } else if (currentTimeZone == -2 && zoneName.equals("GMT-02:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 36000;
        } else if (currentTimeZone == -2 && zoneName.equals("GMT-02:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 36000;
        } else if (currentTimeZone == -3 && zoneName.equals("GMT-03:00") && (zonId.equals("America/Sao_Paulo") || zonId.equals("America/Godthab"))) {
            // These two IDs get the daylight check; any other GMT-03:00 zone falls through to the
            // next branch and always takes 39600.
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 36000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 39600;
            }
        } else if (currentTimeZone == -3 && (zoneName.equals("GMT-03:00") || zoneName.equals("AGT") || zoneName.equals("BET") || zoneName.equals("BRT"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 39600;
        } else if (currentTimeZone == -3 && (zoneName.equals("GMT-03:30") || zoneName.equals("CNT"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 37800;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 41400;
            }
        } else if (currentTimeZone == -3 && zoneName.equals("GMT-03:30")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 37800;
        } else if (currentTimeZone == -4 && zoneName.equals("PRT")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 43200;
        } else if (currentTimeZone == -4 && zoneName.equals("GMT-04:00") && zonId.equals("America/Port_of_Spain")) {
            // Port_of_Spain is matched by ID ahead of the later GMT-04:00 branches, so it takes
            // 43200 without a daylight check.
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 43200;
        } else if (currentTimeZone == -4 && zoneName.equals("GMT-04:00") && (zonId.equals("America/Santiago") || zonId.equals("America/Thule") || zonId.equals("Atlantic/Bermuda"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 39600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 43200;
            }
            PeachLogger.e("系统时间time", currentTimeZone + "   " + zoneName + "  测试   ctid: " + tz.getID());
        } else if (currentTimeZone == -4 && zoneName.equals("AST")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 43200;
        } else if (currentTimeZone == -4 && zoneName.equals("GMT-04:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 39600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 43200;
            }
        } else if (currentTimeZone == -5 && zoneName.equals("GMT-05:00") && zonId.equals("America/Cancun")) {
            // Cancun is matched by ID ahead of the general GMT-05:00 branch, so it takes 46800
            // without a daylight check.
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 46800;
        } else if (currentTimeZone == -5 && (zoneName.equals("GMT-05:00") || zoneName.equals("EST") || zoneName.equals("IET"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 43200;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 46800;
            }
        } else if (currentTimeZone == -6 && (zoneName.equals("GMT-06:00") || zoneName.equals("CST"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 46800;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 50400;
            }
        } else if (currentTimeZone == -6 && zoneName.equals("GMT-06:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 46800;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 50400;
            }
        } else if (currentTimeZone == -7 && (zoneName.equals("GMT-07:00") || zoneName.equals("PNT") || zoneName.equals("MST"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 50400;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 54000;
            }
        } else if (currentTimeZone == -7 && zoneName.equals("GMT-07:00") && zonId.equals("America/Ojinaga")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 50400;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 54000;
            }
        } else if (currentTimeZone == -7 && zoneName.equals("GMT-07:00") && (zonId.equals("America/Mazatlan") || zonId.equals("America/Chihuahua") || zonId.equals("America/Hermosillo"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 54000;
        } else if (currentTimeZone == -8 && (zoneName.equals("GMT-08:00") || zoneName.equals("PST"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 54000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 57600;
            }
        } else if (currentTimeZone == -8 && zoneName.equals("GMT-08:00") && zonId.equals("America/Tijuana")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 54000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 57600;
            }
        } else if (currentTimeZone == -8 && zoneName.equals("GMT-08:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 54000;
        } else if (currentTimeZone == -8 && (zoneName.equals("GMT-11:00") || zoneName.equals("MIT"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 68400;
        } else if (currentTimeZone == -8 && zoneName.equals("GMT-11:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 68400;
        } else if (currentTimeZone == -9 && (zoneName.equals("GMT-09:00") || zoneName.equals("AKST") || zoneName.equals("AST"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 57600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 61200;
            }
        } else if (currentTimeZone == -9 && zoneName.equals("GMT-09:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 57600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 61200;
            }
        } else if (currentTimeZone == -9 && zoneName.equals("GMT-09:30") && zonId.equals("Pacific/Marquesas")) {
            // Marquesas is matched by ID before the generic GMT-09:30 test, so it gets 63000
            // rather than the 66600 of the branch after it.
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 63000;
        } else if (currentTimeZone == -9 && zoneName.equals("GMT-09:30")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 66600;
        } else if (currentTimeZone == -10 && (zoneName.equals("GMT-10:00") || zoneName.equals("HST") || zoneName.equals("HAST"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 61200;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 64800;
            }
        } else if (currentTimeZone == -10 && zoneName.equals("GMT-10:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 61200;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 64800;
            }
        } else if (currentTimeZone == -11 && (zoneName.equals("GMT-08:00") || zoneName.equals("PST"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 54000;
        } else if (currentTimeZone == -11 && zoneName.equals("GMT-08:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 54000;
        } else if (currentTimeZone == -11 && zoneName.equals("GMT-11:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 68400;
        } else if (currentTimeZone == 0 && (zoneName.equals("GMT+00:00") || zoneName.equals("WET") || zoneName.equals("GMT"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 25200;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 28800;
            }
        } else if (currentTimeZone == 0 && zoneName.equals("GMT+00:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 25200;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 28800;
            }
        } else if (currentTimeZone == 1 && (zoneName.equals("GMT+01:00") || zoneName.equals("CET")) || zoneName.equals("ECT") || zoneName.equals("MEZ")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 21600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 25200;
            }
        } else if (currentTimeZone == 1 && zoneName.equals("GMT+01:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 21600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 25200;
            }
        } else if (currentTimeZone == 2 && (zoneName.equals("GMT+02:00") || zoneName.equals("EET") || zoneName.equals("ART"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 18000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 21600;
            }
        } else if (currentTimeZone == 2 && zoneName.equals("GMT+02:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 18000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 21600;
            }
        } else if (currentTimeZone == 3 && (zoneName.equals("GMT+03:00") || zoneName.equals("EAT"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 18000;
        } else if (currentTimeZone == 3 && zoneName.equals("GMT+03:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 18000;
        } else if (currentTimeZone == 3 && zoneName.equals("GMT+03:30") && zonId.equals("Asia/Tehran")) {
            // Tehran is the only +03:30 zone that consults formatDst here; other GMT+03:30 or MET
            // names take 12600 in the next branch.
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 12600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = 16200;
            }
        } else if (currentTimeZone == 3 && (zoneName.equals("GMT+03:30") || zoneName.equals("MET"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 12600;
        } else if (currentTimeZone == 4 && (zoneName.equals("GMT+04:00") || zoneName.equals("NET"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 14400;
        } else if (currentTimeZone == 4 && zoneName.equals("GMT+04:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 14400;
        } else if (currentTimeZone == 4 && zoneName.equals("GMT+04:30")) {
            // A +04:30 zone truncates to 4 and is told apart from +04:00 by its name.
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 12600;
        } else if (currentTimeZone == 5 && (zoneName.equals("GMT+05:00") || zoneName.equals("PLT"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 10800;
        } else if (currentTimeZone == 5 && zoneName.equals("GMT+05:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 10800;
        } else if (currentTimeZone == 5 && (zoneName.equals("GMT+05:30") || zoneName.equals("IST"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 9000;
        } else if (currentTimeZone == 5 && zoneName.equals("GMT+05:30")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 9000;
        } else if (currentTimeZone == 5 && zoneName.equals("GMT+05:45")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 8100;
        } else if (currentTimeZone == 6 && (zoneName.equals("GMT+06:00") || zoneName.equals("BST"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 7200;
        } else if (currentTimeZone == 6 && zoneName.equals("GMT+06:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 7200;
        } else if (currentTimeZone == 6 && zoneName.equals("GMT+06:30")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 5400;
        } else if (currentTimeZone == 7 && (zoneName.equals("GMT+07:00") || zoneName.equals("VST") || zoneName.equals("WIB"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 3600;
        } else if (currentTimeZone == 7 && zoneName.equals("GMT+07:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 3600;
        } else if (currentTimeZone == 8 && zoneName.equals("GMT+08:45")) {
            // A negative offset raises the result: -2700 returns now + 2700 seconds, 45 minutes
            // later.
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = -2700;
        } else if (currentTimeZone == 9 && (zoneName.equals("GMT+09:00") || zoneName.equals("JST") || zoneName.equals("WIT"))) {
            time = System.currentTimeMillis() / 1000;
            // JST and the other +09:00 names give -3600, so the result is now + 3600.
            offsetSeconds = -3600;
        } else if (currentTimeZone == 9 && zoneName.equals("GMT+09:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = -3600;
        } else if (currentTimeZone == 9 && (zoneName.equals("GMT+09:30") || zoneName.equals("ACT"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -9000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -5400;
            }
        } else if (currentTimeZone == 9 && zoneName.equals("GMT+09:30")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -9000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -5400;
            }
        } else if (currentTimeZone == 10 && (zoneName.equals("GMT+10:00") || zoneName.equals("AET"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -10800;//夏时令
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -7200;
            }
        } else if (currentTimeZone == 10 && zoneName.equals("GMT+10:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -10800;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -7200;
            }
        } else if (currentTimeZone == 10 && zoneName.equals("GMT+10:30")) {
            if (formatDst(datNow, zonId)) {
                PeachLogger.e("系统时间time", currentTimeZone + "    " + formatDst(datNow, zonId) + "   " + zoneName + "  测试   ctid: " + tz.getID());
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -10800;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -9000;
            }
        } else if (currentTimeZone == 11 && (zoneName.equals("GMT+11:00") || zoneName.equals("SST"))) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = -10800;
        } else if (currentTimeZone == 11 && zoneName.equals("GMT+11:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = -10800;
        } else if (currentTimeZone == 12 && (zoneName.equals("GMT+12:00") || zoneName.equals("NST"))) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -18000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -14400;
            }
        } else if (currentTimeZone == 12 && zoneName.equals("GMT+12:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -18000;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -14400;
            }
        } else if (currentTimeZone == 12 && zoneName.equals("GMT+12:45")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -20700;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -17100;
            }
        } else if (currentTimeZone == 13 && zoneName.equals("GMT+13:00")) {
            if (formatDst(datNow, zonId)) {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -21600;
            } else {
                time = System.currentTimeMillis() / 1000;
                offsetSeconds = -18000;
            }
        } else if (currentTimeZone == 14 && zoneName.equals("GMT+14:00")) {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = -21600;
        } else {
            time = System.currentTimeMillis() / 1000;
            offsetSeconds = 0;
        }
        // The result is seconds since the epoch, shifted by offsetSeconds. For example, a GMT+00:00
        // zone without daylight saving gives now - 28800, which is 8 hours earlier. A zone with no
        // matching branch, GMT+08:00 included, keeps offsetSeconds 0 and returns the plain epoch
        // seconds.
        timeStamp = time - offsetSeconds;
        return timeStamp;
    }


    /**
     * Returns TimeZone.inDaylightTime for date in the zone named zoneId; an unknown ID resolves to
     * GMT, which has no daylight saving, so it gives false. The formatted string, with " DST"
     * appended when true, only goes to standard output and the log.
     */
    private static boolean formatDst(Date date, String zoneId) {
        boolean isDst = false;
        SimpleDateFormat format = new SimpleDateFormat("H:ma, MMMM d yyyy", Locale.US);
        TimeZone tz = TimeZone.getTimeZone(zoneId);
        format.setTimeZone(tz);
        String dateString = format.format(date);
        if (tz.inDaylightTime(date))
        {
            // 处于夏令时，增加DST文字
            isDst = true;
            dateString = dateString + " DST";
        }
        System.out.println(dateString);
        PeachLogger.e("判断是否在夏令营", dateString);
        return isDst;
    }


    // 手表连接状态转换
    public static int convertWatchConnectStatus(int status) {
        // Maps the Bluetooth library's connection state to the app's codes: connecting becomes 3,
        // connected becomes 1, and every other state becomes 0.
        int connectStatus = 0;
        switch (status) {
            case BluetoothOperation.STATE_CONNECTING:
                connectStatus = 3;
                break;
            case BluetoothOperation.STATE_CONNECTED:
                connectStatus = 1;
                break;
            default:
        }
        return connectStatus;
    }

    /**
     * Calls the hidden getITelephony method of TelephonyManager by reflection. If the lookup
     * fails, getITelephonyMethod stays null, the invoke below throws NullPointerException, and the
     * generic catch turns that into a null return; a throwing invoke also yields null.
     */
    public static ITelephony getITelephony(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Class<TelephonyManager> c = TelephonyManager.class;
        Method getITelephonyMethod = null;
        try {
            getITelephonyMethod = c.getDeclaredMethod("getITelephony", (Class[]) null);
            getITelephonyMethod.setAccessible(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        ITelephony iTelephony = null;
        try {
            iTelephony = (ITelephony) getITelephonyMethod.invoke(mTelephonyManager, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iTelephony;
    }

    /**
     * Ends the current call. From Android 9 it uses TelecomManager.endCall, which needs the
     * ANSWER_PHONE_CALLS permission; on older versions it calls endCall on the hidden ITelephony
     * object reached by reflection, printing any failure instead of throwing.
     */
    public static void endCall(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            if (tm != null) {
                tm.endCall();
            }
        } else if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method getITelephonyMethod = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getITelephony");
                getITelephonyMethod.setAccessible(true);//私有化函数也能使用
                ITelephony iTelephony = (ITelephony) getITelephonyMethod.invoke(telephonyManager);//获取实例
                iTelephony.endCall();//挂断电话
            } catch (Exception e) { // java.lang.reflect.InvocationTargetException
                e.printStackTrace();
            }
        }
    }

    // 时间显示位置转换为Gravity
    public static int timeGravity(int gravity) {

        // Translates a stored time-position code into Gravity flags; codes outside 0 to 8 return
        // 0, which equals Gravity.NO_GRAVITY.
        int mGravity = 0;
        switch (gravity) {
            case 0:
                mGravity = Gravity.LEFT;
                break;
            case 1:
                mGravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                break;
            case 2:
                mGravity = Gravity.BOTTOM;
                break;
            case 3:
                mGravity = Gravity.RIGHT;
                break;
            case 4:
                mGravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                break;
            case 5:
                mGravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case 6:
                mGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 7:
                mGravity = Gravity.CENTER;
                break;
            case 8:
                mGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;


        }
        return mGravity;
    }



    /**
     * 保留一位小数（向上取整），整数时去掉小数部分
     */
    public static String formatDouble(double d) {
        // new BigDecimal(double) keeps the exact binary value of d, and RoundingMode.UP rounds
        // away from zero at one decimal: 2.31 becomes 2.4, -1.21 becomes -1.3, and 3.0 stays 3.0.
        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(1, RoundingMode.UP);
        double value = bd.doubleValue();
        // Math.round(value) equals value only for whole numbers, so 3.0 is returned as "3" while
        // 2.4 stays "2.4".
        if (Math.round(value) - value == 0) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }

    /**
     * 读取json文件
     * @param context
     * @param fileName
     * @return
     */
    public static String getJson(Context context, String fileName) {
        // Reads an asset as text and joins its lines with no separator, so line breaks are
        // dropped, which JSON tolerates between tokens. On IOException, including a missing asset,
        // the trace is printed and whatever was read so far, possibly "", is returned;
        // try-with-resources closes the reader either way.
        StringBuffer sb = new StringBuffer();
        AssetManager am = context.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String next = "";
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }


    /**
     * 删除文件夹及其中的文件
     * @param filePath
     */
    public static void deleteDir(String filePath) {
        // Wraps deleteDirWihtFile for callers that hold a path string.
        File dir = new File(filePath);
        deleteDirWihtFile(dir);
    }

    /**
     * Deletes dir depth-first: its files, then its subfolders by recursion, then dir itself, since
     * File.delete removes a folder only once it is empty. Each delete result is ignored, so a file
     * that cannot be removed leaves its folders in place without any error. A null, missing or
     * non-directory argument does nothing.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }

    /**
     * 格式化数据
     * @param step
     * @param pattern
     * @return
     */
    public static String formatNumber(int step, String pattern) {
        // Divides step by 1000 in floating point and formats with the DecimalFormat pattern: 1500
        // with "0.0" gives "1.5", 2500 with "0.00" gives "2.50". Separators follow the default
        // locale, so some locales print a comma instead of a point.
        double quotient = Double.valueOf(step) / 1000;
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return decimalFormat.format(quotient);
    }

    /**
     * 开始动画
     * @param mIvAnim
     * @param mAnimatorSet
     */
    public static void startAnimation(final AppCompatImageView mIvAnim, AnimatorSet mAnimatorSet) {
        // Pulses the view between 1.1 and 0.9 of its size on both axes. Both animators repeat
        // forever in the default RESTART mode, so each cycle snaps back to 1.1, and the set never
        // ends on its own; stopAnimation must be called with this same AnimatorSet to halt it.
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvAnim, "scaleX", 1.1f,0.9f);
        scaleX .setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator scaleY= ObjectAnimator.ofFloat(mIvAnim, "scaleY", 1.1f,0.9f);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        mAnimatorSet.playTogether(scaleX,scaleY);
        // A duration set on the AnimatorSet applies to each child, so both axes run one-second
        // cycles in step.
        mAnimatorSet.setDuration(1000);
        mAnimatorSet.start();
    }

    /**
     * 结束动画
     * @param mIvAnim
     * @param mAnimatorSet
     */
    public static void stopAnimation(AppCompatImageView mIvAnim, AnimatorSet mAnimatorSet) {
        // An ObjectAnimator given a single value starts from the property's current value, so the
        // view eases from wherever the pulse stopped back to scale 1 over 100 ms.
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvAnim, "scaleX", 1f);
        ObjectAnimator scaleY= ObjectAnimator.ofFloat(mIvAnim, "scaleY", 1f);
        // Cancel stops every running child of the pulsing set; the animators back to scale 1 run
        // in a set of their own, so the pulsing set does not collect them.
        mAnimatorSet.cancel();
        AnimatorSet resetSet = new AnimatorSet();
        resetSet.playTogether(scaleX,scaleY);
        resetSet.setDuration(100);
        resetSet.start();
    }

    /**
     * 格式2位数
     * @param number
     * @return
     */
    public static String numberStr(int number) {
        // Pads 0 to 9 with a leading zero. Any other value, 10 and above or negative, is passed to
        // String.format with its own digits as the format string; that string has no % specifier
        // and comes back unchanged, so 12 gives "12" and -3 gives "-3".
        String numberStr = "00";
        if (number == 0){
            numberStr = "00";
        }  else if (number == 1){
            numberStr = "01";
        }  else if (number == 2){
            numberStr = "02";
        }  else if (number == 3){
            numberStr = "03";
        }  else if (number == 4){
            numberStr = "04";
        }  else if (number == 5){
            numberStr = "05";
        }  else if (number == 6){
            numberStr = "06";
        }  else if (number == 7){
            numberStr = "07";
        }  else if (number == 8){
            numberStr = "08";
        }  else if (number == 9){
            numberStr = "09";
        } else {
            numberStr = String.format(String.valueOf(number));
        }
        return numberStr;
    }

    /**
     * Parses pairs of hex digits, upper or lower case, into bytes: "0AFF" gives {0x0A, (byte)
     * 0xFF}. An odd length or a non-hex character throws IllegalArgumentException, and "" gives an
     * empty array.
     */
    public static byte[] decodeHexString(String hexString) {
        if (hexString.length() % 2 == 1) {
            throw new IllegalArgumentException(
                    "Invalid hexadecimal String supplied.");
        }

        byte[] bytes = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            // i advances by 2 and each pair lands at i / 2, so the pair starting at index 4 fills
            // bytes[2].
            bytes[i / 2] = hexToByte(hexString.substring(i, i + 2));
        }
        return bytes;
    }

    /**
     * Joins the high and low nibble of the first two characters: "ff" gives 15 << 4 plus 15 = 255,
     * which the byte cast stores as -1. Any characters after the second are ignored.
     */
    public static byte hexToByte(String hexString) {
        int firstDigit = toDigit(hexString.charAt(0));
        int secondDigit = toDigit(hexString.charAt(1));
        return (byte) ((firstDigit << 4) + secondDigit);
    }

    private static int toDigit(char hexChar) {
        // Character.digit with radix 16 returns -1 for a character that is not a hex digit, and
        // that case becomes an exception here.
        int digit = Character.digit(hexChar, 16);
        if (digit == -1) {
            throw new IllegalArgumentException(
                    "Invalid Hexadecimal Character: " + hexChar);
        }
        return digit;
    }

    /**
     * 检查有没有网络
     * @param context
     * @return
     */
    public static boolean checkNetworkAvailable(Context context) {
        // Returns true as soon as any network listed by getAllNetworkInfo is CONNECTED; a missing
        // ConnectivityManager, an empty list or no connected entry gives false. CONNECTED means
        // the link is up, not that a remote server is reachable. Each entry's state and type name
        // are printed to standard output while scanning.
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo[] netinfo = manager.getAllNetworkInfo();
        if (netinfo == null || netinfo.length <= 0) {
            return false;
        }
        for (int i = 0; i < netinfo.length; i++) {
            System.out.println(i + "状态" + netinfo[i].getState());
            System.out.println(i + "类型" + netinfo[i].getTypeName());
            if (netinfo[i].getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the current hour of day, 0 to 23, in the device's default time zone.
     */
    public static int getHour() {
        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.WEEK_OF_MONTH);
        int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);//当前小时（24小时制）
        return hour_of_day;
    }

}
