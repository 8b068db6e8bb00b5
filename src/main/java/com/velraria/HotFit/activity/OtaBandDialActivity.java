package com.velraria.HotFit.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.DialGridViewAdapter;
import com.velraria.HotFit.adapter.FatFileListAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.data.bean.WatchOpData;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.ui.dialog.PermissionDialog;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.ToastUtil;
import com.velraria.HotFit.util.Util;
import com.velraria.HotFit.view.ScrollBottomScrollView;
import com.velraria.HotFit.widget.dialog.UpgradeProgressDialog;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.jieli.bmp_convert.BmpConvert;
import com.jieli.bmp_convert.OnConvertListener;
import com.jieli.jl_dialog.Jl_Dialog;
import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_fatfs.utils.FatUtil;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;
import com.jieli.jl_rcsp.model.base.BaseError;
import com.jieli.jl_rcsp.model.device.DeviceInfo;
import com.jieli.jl_rcsp.model.response.ExternalFlashMsgResponse;
import com.jieli.jl_rcsp.tool.DeviceStatusManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePalApplication;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 表盘设置OTA
 */
@RuntimePermissions
public class OtaBandDialActivity extends BaseOldActivity implements View.OnClickListener {
    /**
     * Log tag shared by most log lines of this screen, so filtering on it shows the whole
     * dial-setting flow.
     */
    private static final String TAG = "表盘设置OTA";
    private Context mContext;
    /**
     * Request code handed to Util.takePhoto; onActivityResult matches it and sends the captured
     * image on to the crop screen.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 5208;
    /**
     * Request code handed to Util.choosePhoto; on RESULT_OK the returned data URI goes straight to
     * startCropActivity.
     */
    private static final int GALLERY_REQUEST_CODE = 0;//相册选取
    private static final int CAMERA_REQUEST_CODE = 1;//相机
    /**
     * Local folder holding the saved custom background image, set per DEVICE_PIXELS value in
     * initView; it stays null when the preference matches none of the handled values.
     */
    private String fileDir = null;
    /**
     * Name of the cropped custom image inside fileDir; every crop overwrites the same file, so
     * only the latest custom image is kept.
     */
    private String fileName = "customDialImage.jpg";
    /**
     * Full path of the custom image (fileDir + fileName), recomputed in initData and read by all
     * three custom-background send paths in onClick.
     */
    private String customDialImagepath = null;
    /**
     * Local staging folder for preset dial files copied out of the assets before upload;
     * dismissUpgradeProgressDialog deletes it after each transfer.
     */
    private String firmwareDialPath = null;
    /**
     * Temporary photo path that deleteTempPhotoFile removes after every crop result or crop error.
     */
    private String mPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
    private AssetManager assetManager = null;
    /**
     * Raw text of the dial catalogue read from the assets; initData parses it and
     * showSelectDialView reads it again.
     */
    private String json = null;
    private ArrayList<String> historyDialList = new ArrayList<>();
    /**
     * Preview names of the dials in grid order; index i here, in dialFilePathList and in
     * dialFileSizeList describe the same dial, and the grid position is used as that index.
     */
    private ArrayList<String> dialViewList = new ArrayList<String>();
    /**
     * Dial file entries in grid order; the tapped grid position picks the entry passed to
     * selectDialDialog.
     */
    private ArrayList<String> dialFilePathList = new ArrayList<String>();
    /**
     * Dial file sizes in the same order as the other two lists; filled by showDialView and
     * showSelectDialView.
     */
    private ArrayList<Integer> dialFileSizeList = new ArrayList<Integer>();
    /**
     * Receiver of the cropped image, installed in initData and called from handleCropResult.
     */
    private OnPictureSelectedListener mOnPictureSelectedListener;
    /**
     * uCrop writes its output here (cropImage.jpg in the app cache directory); set in initData, so
     * cropping must not start before initData.
     */
    private Uri mDestination;
    /**
     * Progress dialog for uploads, built lazily by showUpgradeProgressDialog and set back to null
     * on dismissal so the next upload builds a fresh one.
     */
    private UpgradeProgressDialog mProgressDialog;
    private ProgressDialog progressDialog;
    private ProgressDialog settingDialLoading;
    private FatFileListAdapter mAdapter;
    /**
     * Dialog reference cleared by dismissDeleteDialog, which is called on destroy and when the
     * /watch1 switch fails in selectDialDialog.
     */
    private Jl_Dialog mDeleteDialog;
    /**
     * Image converter created on the first custom-background send and released in onDestroy.
     */
    private BmpConvert mBmpConvert;
    private AppCompatImageView otaDialPlaceholder;
    private LinearLayoutCompat dialView;
    private ScrollBottomScrollView bandDailSV;
    private GridView dialGridView;
    /**
     * 当前的mac地址
     */
    private String deviceMac = BlueToothVariable.sDEVICE_MAC;
    private String otaFileImagPath = null;

    /**
     * Accumulates every message passed to updateLogUI, each followed by a blank line.
     */
    private StringBuilder mLogString = new StringBuilder();
    private AppCompatButton takeAPhotoBtn, photoAlbum, btnSmallBig, btnBigSmall, btnPngGif, btnGifPng;
    private PercentRelativeLayout customSettingView;
    private RoundedImageView dialCustomSettingRound;
    private RoundedImageView dialCustomSetting;
    private RoundedImageView dial_customs_setting_one;

    private String createFileName;
    /**
     * Upload size estimate: file length plus 8 * 1024 = 8192 bytes, so a 100,000-byte file gives
     * 108,192; the dial listener resets it to 0 when an upload stops.
     */
    private long dataSize;
    /**
     * Reset to 0 when a dial upload stops.
     */
    private long startTime;
    /**
     * Posts work onto the main thread; used to close the progress dialog a short while after an
     * upload ends.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Asset path of the dial catalogue chosen in initView; when it stays null, showSelectDialView
     * returns early without touching the grid.
     */
    private String jsonFilePath = null;
    /**
     * Catalogue entries that passed the free-space filter in initData, last catalogue entry first;
     * feeds the initial grid.
     */
    private JSONArray jsonArrayShow = new JSONArray();
    /**
     * Same filtered entries as jsonArrayShow; showSelectDialView copies from it each time, so
     * re-sorting always starts from the filtered set rather than the previous ordering.
     */
    private JSONArray jsonArrayShowView = new JSONArray();
    /**
     * Progress of a watch file-system restore, published as WatchOpData with op 255 and state 1 at
     * start, 2 while running and 3 at the end; public so code outside this class can observe it.
     */
    public final MutableLiveData<WatchOpData> mWatchRestoreSysMLD = new MutableLiveData<>();
    /**
     * Set when the camera rationale dialog is shown, so the never-ask-again callback that may
     * follow does not show a second dialog.
     */
    private boolean isUserNeverAskAgain = false;

    /**
     * A single layout serves every screen variant; initView shows or hides its preview views per
     * DEVICE_PIXELS.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ota_band_dial_rectangle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first; the steps below then mark a dial operation as active and
        // register for Bluetooth events until onDestroy removes the listener.
        super.onCreate(savedInstanceState);
        mContext = this;
        initBar();
        BlueToothVariable.isDialSetting = true;
        // Writes the current shared device back through setTargetDevice, the same path the
        // Bluetooth listener uses when connections change.
        setTargetDevice(BlueToothVariable.bluetoothDevice);
        // The listener is removed in onDestroy; registering it here pairs it with that removal for
        // the whole life of this screen.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
    }

    /**
     * Stores the target device in the shared static field read by other screens; null means no
     * target device.
     */
    private void setTargetDevice(BluetoothDevice device) {
        BlueToothVariable.bluetoothDevice = device;
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBar();
    }

    private void initBar() {
        // Transparent, visible status bar with a gray colour and dark font, and a light navigation
        // bar with dark icons.
        ImmersionBar.with(this).transparentStatusBar().hideBar(BarHide.FLAG_SHOW_BAR).statusBarColor(R.color.gray).statusBarDarkFont(true).navigationBarColor(R.color.color_f5f5f5).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void initView() {
        // The placeholder is sized to the status bar height so the content below starts under the
        // transparent status bar rather than behind it.
        otaDialPlaceholder = findView(R.id.ota_dial_placeholder);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) otaDialPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(getApplication());
        otaDialPlaceholder.setLayoutParams(layoutParams);
        ((AppCompatTextView) findView(R.id.page_title)).setText(R.string.setting_band_dial);
        dialView = findView(R.id.dial_view);
        // The FAT file adapter starts empty; its item and child clicks go to mOnItemClickListener
        // and mOnItemChildClickListener.
        mAdapter = new FatFileListAdapter();
        mAdapter.setNewInstance(new ArrayList<>());
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        dialCustomSettingRound = findView(R.id.dial_customs_setting_round);
        dialCustomSetting = findView(R.id.dial_customs_setting);
        dialGridView = findView(R.id.dial_list);
        customSettingView = findView(R.id.custom_dial_image_layout);
        takeAPhotoBtn = findView(R.id.take_a_photo);
        photoAlbum = findView(R.id.photo_album);
        btnSmallBig = findView(R.id.btn_small_big);
        btnBigSmall = findView(R.id.btn_big_small);
        btnPngGif = findView(R.id.btn_png_gif);
        btnGifPng = findView(R.id.btn_gif_png);
        // Only the "small to big" and "png first" buttons start visible; onClick swaps each with
        // its partner so one button of each pair is visible at a time.
        btnSmallBig.setVisibility(View.VISIBLE);
        btnPngGif.setVisibility(View.VISIBLE);
        dial_customs_setting_one = findView(R.id.dial_customs_setting_one);
        bandDailSV = findView(R.id.band_dial_scrollview);
        // DEVICE_PIXELS selects the screen variant: which preview view shows and its default
        // picture, the local image and staging folders, and the catalogue asset. The round view
        // serves 0, 2, 8 and 11; the rectangular view serves 3, 4, 5, 6, 9, 10 and 12; 15 uses the
        // wide view; 7 hides the custom section. Any other value leaves fileDir, firmwareDialPath
        // and jsonFilePath null.
        if (PeachPreference.getInt("DEVICE_PIXELS") == 0) {
            // For value 0 the round view is switched to a non-oval shape, so the 128x128 preview
            // shows square.
            dialCustomSettingRound.setOval(false);
            dialCustomSettingRound.setVisibility(View.VISIBLE);
            dialCustomSetting.setVisibility(View.GONE);
            dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_128_128);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/128x128/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/128x128/";
            // Also set here for some variants, but initData recomputes customDialImagepath from
            // fileDir for every variant.
            customDialImagepath = fileDir + fileName;
            jsonFilePath = "band_dial/square/JL_128x128/JL_128x128.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 2) {
            dialCustomSettingRound.setVisibility(View.VISIBLE);
            dialCustomSetting.setVisibility(View.GONE);
            dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_240_240);
            // Values 2 and 11 share the same 240x240 local folders but read different catalogues.
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/240x240/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/240x240/";
            jsonFilePath = "band_dial/square/JL_240x240_round/JL_240x240.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 3) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.VISIBLE);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_280);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/240x280/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/240x280/";
            jsonFilePath = "band_dial/square/JL_240x280/JL_240x280.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 4) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.VISIBLE);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_128_160);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/128x160/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/128x160/";
            jsonFilePath = "band_dial/square/JL_128x160/JL_128x160.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 5) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.VISIBLE);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_296);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/240x296/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/240x296/";
            jsonFilePath = "band_dial/square/JL_240x296/JL_240x296.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 6) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.VISIBLE);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_288);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/240x288/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/240x288/";
            jsonFilePath = "band_dial/square/JL_240x288/JL_240x288.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.GONE);
            dial_customs_setting_one.setVisibility(View.VISIBLE);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_320_172);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/320x172/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/320x172/";
            customDialImagepath = fileDir + fileName;
            jsonFilePath = "band_dial/square/JL_320x172/JL_320x172.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 7) {
            // Value 7 hides the whole custom image section, so only preset dials can be chosen on
            // this variant.
            customSettingView.setVisibility(View.GONE);
            dialCustomSettingRound.setVisibility(View.GONE);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/240x286/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/240x286/";
            jsonFilePath = "band_dial/square/JL_240x286_C6/JL_240x286_C6.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 8) {
            dialCustomSettingRound.setVisibility(View.VISIBLE);
            dialCustomSetting.setVisibility(View.GONE);
            dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_square_360_360);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/360x360/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/360x360/";
            jsonFilePath = "band_dial/square/JL_701n_360x360_round/JL_701n_360x360.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 9) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.VISIBLE);
            // Value 9 sets pictures on both preview views, but only the rectangular one is made
            // visible.
            dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_240_240);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_280);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/JL_701n_240x282/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/JL_701n_240x282/";
            jsonFilePath = "band_dial/square/JL_701n_240x282/JL_701n_240x282.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 10) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.VISIBLE);
            dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_240_240);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_296);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/JL_701n_240x296/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/JL_701n_240x296/";
            customDialImagepath = fileDir + fileName;
            jsonFilePath = "band_dial/square/JL_701n_240x296/JL_701n_240x296.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 11) {
            dialCustomSettingRound.setVisibility(View.VISIBLE);
            dialCustomSetting.setVisibility(View.GONE);
            dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_240_240);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/240x240/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/240x240/";
            jsonFilePath = "band_dial/square/JL_701n_240x240_round/JL_701n_240x240.json";
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 12) {
            dialCustomSettingRound.setVisibility(View.GONE);
            dialCustomSetting.setVisibility(View.VISIBLE);
            dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_240_240);
            dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_284);
            fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/CustomDial/JL_701n_240x284/Image/";
            firmwareDialPath = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/Firmware/Dial/JL_701n_240x284/";
            jsonFilePath = "band_dial/square/JL_701n_240x284/JL_701n_240x284.json";
        }
    }

    /**
     * Copies each entry of jsonArrayShow into the three parallel lists and installs a new grid
     * adapter. optString gives "" and optInt gives 0 for a missing key, so an incomplete entry
     * still takes a grid slot. A JSONException stops the copy, and the grid then shows the entries
     * copied so far.
     */
    private void showDialView() {
        try {
            if (jsonArrayShow.length() > 0) {
                for (int i = 0; i < jsonArrayShow.length(); i++) {
                    JSONObject jsonObject = jsonArrayShow.getJSONObject(i);
                    dialViewList.add(jsonObject.optString("dial_view"));
                    dialFilePathList.add(jsonObject.optString("dial_file"));
                    dialFileSizeList.add(jsonObject.optInt("dial_file_size"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The tapped grid position is used as an index into dialFilePathList, which relies on that
        // list being in the same order as dialViewList.
        dialGridView.setAdapter(new DialGridViewAdapter(this, dialViewList, null, new DialGridViewAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position) {
                selectDialDialog(dialFilePathList.get(position));
            }
        }));
    }

    /**
     * Appends the message and a blank line to mLogString and also writes it to the error log.
     */
    private void updateLogUI(String message) {
        mLogString.append(message).append("\n").append("\n");
        PeachLogger.e(TAG, "updateLogUI : message = " + message);
    }

    /**
     * Called from asynchronous watch callbacks, so it does nothing if the activity has been
     * destroyed or the adapter is not yet created.
     */
    private void updateSelectedFile(String path) {
        if (isDestroyed() || null == mAdapter) return;
        mAdapter.setSelectedFilePath(path);
    }

    /**
     * Does nothing after destroy; otherwise closes the dialog if it is showing and drops the
     * reference so it is not reused.
     */
    private void dismissDeleteDialog() {
        if (isDestroyed()) return;
        if (mDeleteDialog != null) {
            if (mDeleteDialog.isShow()) {
                mDeleteDialog.dismiss();
            }
            mDeleteDialog = null;
        }
    }

    /**
     * 设置手表当前表盘
     *
     * @param dialPath 表盘在设备上的路径
     */
    public void enableFatFile(String dialPath) {
        // Asks the watch to make the uploaded dial current. On success it lowers isDialSetting and
        // sends the phone time with cmdSetTime; on failure it only logs the error.
        PeachLogger.e(TAG, "启用表盘地址：" + dialPath);
        BlueToothVariable.mWatchManager.setCurrentWatchInfo(dialPath, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                String tips = String.format(Locale.getDefault(), "----设置当前表盘----\n结果: 成功，路径：%s", result.getPath());
                PeachLogger.e(TAG, "0" + tips);
                PeachLogger.e("表盘传输状态", tips);
                BlueToothVariable.isDialSetting = false;
                // Util.getTime() is cast to int before being sent as the time command.
                SendBleDateUtiles.cmdSetTime((int) Util.getTime());
            }

            @Override
            public void onFailed(BaseError error) {
                String tips = String.format(Locale.getDefault(), "----设置当前表盘----\n结果: 失败，发送异常，%s", error.getMessage());
                PeachLogger.e("表盘传输状态", tips);
            }
        });
    }

    /**
     * Enables the uploaded image as the custom background, then queries the background info for
     * the same path; that query runs asynchronously and its result is only logged.
     */
    public void enableBgFatFile(final String dialPath) {
        BlueToothVariable.mWatchManager.enableCustomWatchBg(dialPath, new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                BlueToothVariable.mWatchManager.getCustomWatchBgInfo(result.getPath(), new OnWatchOpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        PeachLogger.e("获取表盘背景成功", s);
                    }

                    @Override
                    public void onFailed(BaseError error) {
                        PeachLogger.e("获取表盘背景失败", error.getMessage());
                    }
                });
                // The success handling below runs right after the query is started, not after its
                // answer, so the flag is lowered and the time is sent even if the query later
                // fails.
                String tips = String.format(Locale.getDefault(), "----激活自定义表盘----\n结果: 成功，路径：%s", result.getPath());
                PeachLogger.e(TAG, "0" + tips);
                PeachLogger.e("激活自定义表盘", tips);
                BlueToothVariable.isDialSetting = false;
                SendBleDateUtiles.cmdSetTime((int) Util.getTime());
            }

            @Override
            public void onFailed(BaseError error) {
                String tips = String.format(Locale.getDefault(), "----激活自定义表盘----\n结果: 失败，发送异常，%s", error.getMessage());
                PeachLogger.e("表盘传输状态", tips);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        initWatch();
        BlueToothVariable.isDialSetting = true;

        PeachLogger.e(TAG, jsonFilePath);
        // Reads the catalogue from the assets; when null, no grid is built and the remaining
        // set-up still runs.
        json = Util.getJson(LitePalApplication.getContext(), jsonFilePath);
        customDialImagepath = fileDir + fileName;
        if (json != null) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                // 倒序遍历，按设备剩余空间筛选表盘
                for (int i = 0; i < jsonArray.length(); i++) {
                    PeachLogger.e("倒序", String.valueOf(jsonArray.length() - 1 - i));
                    JSONObject jsonObject = jsonArray.getJSONObject(jsonArray.length() - 1 - i);

                    // A non-zero free-space value keeps only dials strictly smaller than it: with
                    // 500,000 free, a 480,000-byte dial is kept and a 500,000-byte one is dropped.
                    // A value of 0 applies no filter.
                    if (BlueToothVariable.bleRemainingSpace != 0) {
                        if (jsonObject.optInt("dial_file_size") < BlueToothVariable.bleRemainingSpace) {
                            // The same entry is fetched again by index and added to both arrays,
                            // so the two arrays hold the same entries in the same order.
                            jsonArrayShow.put(jsonArray.getJSONObject(jsonArray.length() - 1 - i));
                            jsonArrayShowView.put(jsonArray.getJSONObject(jsonArray.length() - 1 - i));
                        }
                    } else if (BlueToothVariable.bleRemainingSpace == 0) {
                        jsonArrayShow.put(jsonObject);
                        jsonArrayShowView.put(jsonObject);
                    }

                }
                PeachLogger.e("倒序", jsonArrayShow.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even if parsing failed part-way, so the grid then shows the entries filtered
            // before the failure.
            showDialView();
        }
        // The crop result always lands on the same cache file, replacing the previous crop.
        mDestination = Uri.fromFile(new File(LitePalApplication.getContext().getCacheDir(), "cropImage.jpg"));
        assetManager = getResources().getAssets();

        // Horizontal progress dialog with a 0 to 100 range, prepared here.
        progressDialog = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_DARK);
        progressDialog.setTitle(R.string.is_custom_dial_prompt);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(100);

        // Spinner-style loading dialog, prepared here.
        settingDialLoading = new ProgressDialog(this);
        settingDialLoading.setTitle(R.string.setting_dial_loading);
        settingDialLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // After a crop, the bitmap is shown in the preview view that belongs to the variant and
        // written as fileName into fileDir, replacing the image the custom-background send reads.
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                // Same split as in initView: round view for 0, 2, 8 and 11, the wide view for 15
                // and the rectangular view for the rest.
                if (PeachPreference.getInt("DEVICE_PIXELS") == 0 || PeachPreference.getInt("DEVICE_PIXELS") == 2 || PeachPreference.getInt("DEVICE_PIXELS") == 8 || PeachPreference.getInt("DEVICE_PIXELS") == 11) {
                    dialCustomSettingRound.setImageBitmap(bitmap);
                } else if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {
                    dial_customs_setting_one.setImageBitmap(bitmap);
                } else {
                    dialCustomSetting.setImageBitmap(bitmap);
                }
                bitmap2Path(bitmap, fileDir, fileName);
                PeachLogger.e("图片地址", Uri.decode(fileUri.getEncodedPath()));
            }
        });
        // File.length() returns 0 for a missing file, so both "never saved" and "empty file" fall
        // into the default-picture branch.
        File file = new File(customDialImagepath);
        long length = file.length();
        if (length <= 0) {
            if (PeachPreference.getInt("DEVICE_PIXELS") == 0) {
                dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_128_128);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 2) {
                dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_240_240);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 3 || PeachPreference.getInt("DEVICE_PIXELS") == 7) {
                dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_280);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 4) {
                dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_128_160);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 5 || PeachPreference.getInt("DEVICE_PIXELS") == 10) {
                dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_296);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 6) {
                dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_288);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 8) {
                dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_square_360_360);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 9) {
                dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_282);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 11) {
                dialCustomSettingRound.setImageResource(R.mipmap.custom_dial_defult_image_240_240);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 12) {
                dialCustomSetting.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_240_284);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {
                dial_customs_setting_one.setImageResource(R.mipmap.custom_dial_defult_image_rectangle_320_172);
            }
        } else {
            // A saved custom image exists, so it is shown instead of the default, using the same
            // view split as the crop receiver.
            Bitmap bitmap = Util.getLoacalBitmap(customDialImagepath);
            if (PeachPreference.getInt("DEVICE_PIXELS") == 0 || PeachPreference.getInt("DEVICE_PIXELS") == 2 || PeachPreference.getInt("DEVICE_PIXELS") == 8 || PeachPreference.getInt("DEVICE_PIXELS") == 11) {
                dialCustomSettingRound.setImageBitmap(bitmap);
            } else if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {
                dial_customs_setting_one.setImageBitmap(bitmap);
            } else {
                dialCustomSetting.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * 将bitmap以JPEG格式保存到指定目录
     */
    public static String bitmap2Path(Bitmap bm, String path, String fileName) {
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return path;
        }
        OutputStream stream = null;

        // mkdirs creates every missing parent folder, so a deep fileDir such as the
        // CustomDial/<size>/Image folders is built in one call.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }

        File imageFile = new File(path, fileName);
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            stream = new FileOutputStream(imageFile);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The stream is flushed and closed only if it was opened; a failure to open leaves it null
        // and skips this step.
        if (stream != null) {
            try {
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return path;
    }

    @Override
    protected void initListener() {
        takeAPhotoBtn.setOnClickListener(this);
        photoAlbum.setOnClickListener(this);
        dialCustomSetting.setOnClickListener(this);
        btnSmallBig.setOnClickListener(this);
        btnBigSmall.setOnClickListener(this);
        btnPngGif.setOnClickListener(this);
        btnGifPng.setOnClickListener(this);
        dialCustomSettingRound.setOnClickListener(this);
        dial_customs_setting_one.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDeleteDialog();

        PeachLogger.e(TAG, "OTA Activity onDestroy");
        PeachLogger.e(TAG, "表盘设置后地址：" + deviceMac);
        BlueToothVariable.isDialSetting = false;
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
        if (mBmpConvert != null) {
            mBmpConvert.release();
            mBmpConvert = null;
        }
        finish();
    }

    /**
     * Asks the watch for its current dial and logs its size; a failure or a null result is
     * ignored.
     */
    private void updateCurrentWatch() {
        BlueToothVariable.mWatchManager.getCurrentWatchInfo(new OnWatchOpCallback<FatFile>() {
            @Override
            public void onSuccess(FatFile result) {
                if (result != null) {
                    long size = result.getSize();
                    PeachLogger.e("表盘文件大小", "" + size);
                }
            }

            @Override
            public void onFailed(BaseError error) {

            }
        });
    }

    /**
     * Shows the progress dialog at 0, derives the file name from the last path segment
     * ("/a/b/watch1" gives "watch1"), records the size estimate and starts the upload; progress
     * and the result arrive in createWatchFileListener.
     */
    private void createFatFile(String filePath, boolean isNoNeedCheck, boolean isSetWatch1) {
        showUpgradeProgressDialog(getString(R.string.is_custom_dial_prompt) + 0, 0);
        if (filePath == null) return;
        createFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        PeachLogger.e(TAG, "createFatFile :: filePath = " + filePath + ", fileName = " + createFileName);
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            // The size estimate is set only for an existing regular file; otherwise dataSize keeps
            // its previous value.
            dataSize = file.length() + 8 * 1024;
        }
        BlueToothVariable.mWatchManager.createWatchFile(filePath, isNoNeedCheck, createWatchFileListener);
    }

    /**
     * Tracks a preset dial upload: onStart remembers the watch-side path, onProgress updates the
     * dialog, and onStop reports the result and enables the dial on success.
     */
    private final OnFatFileProgressListener createWatchFileListener = new OnFatFileProgressListener() {
        String watchFile = null;

        @Override
        public void onStart(String file) {
            watchFile = file;
            String tips = String.format(Locale.getDefault(), "----插入%s开始----\n路径: %s", "表盘", FatUtil.getFatFilePath(file));
            PeachLogger.e("插入过程", tips);
        }

        @Override
        public void onProgress(float progress) {
            // Rounded and capped at 99, so the dialog reads 100 only when onStop runs: a progress
            // of 99.6 rounds to 100 and is shown as 99.
            int percent = Math.round(progress);
            if (percent >= 100) percent = 99;
            showUpgradeProgressDialog(getString(R.string.is_custom_dial_prompt) + percent, percent);
        }

        @Override
        public void onStop(int code) {
            String tips = String.format(Locale.getDefault(), "----插入%s结束----\n结果：", "表盘");
            showUpgradeProgressDialog(getString(R.string.is_custom_dial_prompt) + 100, 100);
            // The keep-screen-on flag is cleared once the transfer ends, whatever the result.
            if (getWindow() != null) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            startTime = 0;
            dataSize = 0;
            // Result 0 enables the new dial; result 20 is reported as lack of space; any other
            // code shows a generic failure and registers the watch callback again through
            // initWatch.
            if (code == 0) {
                // The path kept from onStart is converted to the watch-side FAT path before being
                // made current.
                String fatFilePath = FatUtil.getFatFilePath(watchFile);
                tips += "成功，路径：" + fatFilePath;
                PeachLogger.e(TAG, "插入过程：" + "成功！" + tips + "    " + code);
                enableFatFile(fatFilePath);
            } else if (code == 20) {
                tips += "失败，" + " 空间不足";
                PeachLogger.e(TAG, "插入过程：" + "失败！" + tips + "    " + 20);
                ToastUtil.showToast(getString(R.string.insert_failed) + "," + getString(R.string.not_enough_space));
            } else {
                ToastUtil.showToast(getString(R.string.insert_failed));
                tips += "失败， " + code + " " + FatUtil.getFatFsErrorCodeMsg(code);
                PeachLogger.e(TAG, "插入过程：" + "失败！" + tips + "    " + 20);
                initWatch();
            }
            // Dismissal waits 500 ms so the 100 value can be seen; dismissing also deletes the
            // staging folder.
            mHandler.postDelayed(() -> {
                dismissUpgradeProgressDialog();
            }, 500);
        }
    };

    /**
     * Same steps as createFatFile for a background file, except that the progress dialog appears
     * only once the path is known to be non-null.
     */
    private void createBgFatFile(String filePath, boolean isNoNeedCheck) {
        if (filePath == null) return;
        createFileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        PeachLogger.e(TAG, "createFatFile :: filePath = " + filePath + ", fileName = " + createFileName);
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            dataSize = file.length() + 8 * 1024;
            // The estimate is logged in whole KiB: a 57,600-byte file gives 57,600 + 8,192 =
            // 65,792 bytes, logged as 64 after integer division.
            PeachLogger.e("背景大小", dataSize / 1024 + "");
        }
        showUpgradeProgressDialog(getString(R.string.is_custom_dial_prompt) + 0, 0);
        BlueToothVariable.mWatchManager.createWatchFile(filePath, isNoNeedCheck, createWatchBgFileListener);
    }

    /**
     * Tracks a custom background upload; on a zero result it enables the uploaded file as the
     * background through enableBgFatFile.
     */
    private final OnFatFileProgressListener createWatchBgFileListener = new OnFatFileProgressListener() {

        String bgpFile = null;
        @Override
        public void onStart(String file) {
            String tips = String.format(Locale.getDefault(), "----插入%s开始----\n路径: %s", "自定义背景", FatUtil.getFatFilePath(file));
            bgpFile = file;
            PeachLogger.e(TAG, "开始插入： " + tips);
            // Math.round(0) is 0, so the dialog is reset to 0 when the watch reports the start.
            int percent = Math.round(0);
            showUpgradeProgressDialog(getString(R.string.is_custom_dial_prompt) + percent, percent);
        }

        @Override
        public void onProgress(float progress) {
            int percent = Math.round(progress);
            // Capped at 99 for the same reason as the dial listener: 100 appears only in onStop.
            if (percent >= 100) percent = 99;
            showUpgradeProgressDialog(getString(R.string.is_custom_dial_prompt) + percent, percent);
        }

        @Override
        public void onStop(int code) {
            String tips = String.format(Locale.getDefault(), "----插入%s结束----\n结果：", "自定义背景");
            int percent = Math.round(100);
            showUpgradeProgressDialog(getString(R.string.is_custom_dial_prompt) + percent, percent);
            tips += bgpFile;
            PeachLogger.e(TAG, "插入结束： " + tips);
            // Result 0 enables the background, 20 shows the lack-of-space message, and any other
            // code shows the code with its FAT error text.
            if (code == 0) {
                String filePath = FatUtil.getFatFilePath(bgpFile);
                PeachLogger.e(TAG, "插入成功： " + filePath);
                enableBgFatFile(filePath);
            } else if (code == 20) {
                ToastUtil.showToast(getString(R.string.insert_failed) + "," + getString(R.string.not_enough_space));
                PeachLogger.e(TAG, "插入失败， 空间不足： " + code);
            } else {
                ToastUtil.showToast(getString(R.string.insert_failed) + "， " + code + " " + FatUtil.getFatFsErrorCodeMsg(code));
                PeachLogger.e(TAG, "插入失败： " + FatUtil.getFatFsErrorCodeMsg(code));
            }
            // Waits 1000 ms before closing the dialog, which also lowers the dial flag and deletes
            // the staging folder.
            mHandler.postDelayed(() -> {
                dismissUpgradeProgressDialog();
            }, 1000);
        }
    };

    /**
     * Builds the dialog on first use and afterwards only updates it; the text is the content
     * followed by "%", for example the prompt + "42" + "%", and show is called only when it is not
     * already showing.
     */
    private void showUpgradeProgressDialog(String content, int progress) {
        if (null == mProgressDialog) {
            mProgressDialog = new UpgradeProgressDialog.Builder()
                    .setWidth(1f)
                    .setProgressText(content + "%")
                    .setProgress(progress)
                    .setTips("")
                    .create();
        }
        mProgressDialog.updateView(mProgressDialog.getBuilder().setProgressText(content + "%").setProgress(progress));
        if (!mProgressDialog.isShow()) {
            mProgressDialog.show(getSupportFragmentManager(), "upgrade_progress");
        }
    }

    /**
     * Lowers the shared dial flag and deletes the staging folder before closing the dialog.
     * Because selectDialDialog copies a dial only when its folder is missing, this deletion makes
     * the next choice copy the file fresh from the assets.
     */
    private void dismissUpgradeProgressDialog() {
        BlueToothVariable.isDialSetting = false;
        Util.deleteDir(firmwareDialPath);
        if (mProgressDialog != null) {
            if (mProgressDialog.isShow()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = null;
        }
    }

    /**
     * Convert byte[] to hex
     *
     * @param src byte[] data
     * @return hex string
     */
    public static String bytesToHexString(byte[] src) {
        // Null or empty input returns null. Each byte is masked to 0..255 and written as two
        // lowercase hex digits, padded with a leading 0: {0x0A, (byte) 0xFF} gives "0aff".
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_a_photo:
                // The generated dispatcher calls choosePhotoByCamera only after the CAMERA
                // permission is granted; otherwise the rationale, denied or never-ask-again
                // handlers below run.
                OtaBandDialActivityPermissionsDispatcher.choosePhotoByCameraWithPermissionCheck(OtaBandDialActivity.this);
                break;
            case R.id.photo_album:
                Util.choosePhoto(this, GALLERY_REQUEST_CODE);
                break;
            case R.id.btn_small_big:
                btnSmallBig.setVisibility(View.GONE);
                btnBigSmall.setVisibility(View.VISIBLE);
                showSelectDialView(1);
                break;
            case R.id.btn_big_small:
                btnSmallBig.setVisibility(View.VISIBLE);
                btnBigSmall.setVisibility(View.GONE);
                showSelectDialView(2);
                break;
            case R.id.btn_png_gif:
                btnPngGif.setVisibility(View.GONE);
                btnGifPng.setVisibility(View.VISIBLE);
                showSelectDialView(3);
                break;
            case R.id.btn_gif_png:
                btnPngGif.setVisibility(View.VISIBLE);
                btnGifPng.setVisibility(View.GONE);
                showSelectDialView(4);
                break;
            case R.id.dial_customs_setting:
                // Custom background confirmation for the rectangular view. After OK the watch is
                // first switched to /watch1; only on success is the local image prepared,
                // converted if needed and uploaded.
                DialogUtil.showCommonDialog(this, R.string.setting_band_dial, R.string.is_custom_dial, R.string.ok_h, R.string.cancel, new DialogUtil.CommonDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        BlueToothVariable.isDialSetting = true;
                        // The background is prepared and sent only after /watch1 has been made
                        // current. If that switch fails, the user is told and nothing is sent.
                        BlueToothVariable.mWatchManager.setCurrentWatchInfo("/watch1", new OnWatchOpCallback<FatFile>() {
                            @Override
                            public void onSuccess(FatFile result) {
                                // The default picture is copied into fileDir only when the folder
                                // itself does not exist; an existing folder is left as it is.
                                File file = new File(fileDir);
                                if (!file.exists()) {
                                    file.mkdirs();
                                    if (PeachPreference.getInt("DEVICE_PIXELS") == 3) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x280/custom_dial_defult_image_rectangle_240_280.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 4) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_128x160/custom_dial_defult_image_rectangle_128_160.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 5) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x296/custom_dial_defult_image_rectangle_240_296.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 6) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x288/custom_dial_defult_image_rectangle_240_288.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 7) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x286_C6/custom_dial_defult_image_rectangle_240_286.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 9) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x282/custom_dial_defult_image_rectangle_240_282.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 10) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x296/custom_dial_defult_image_rectangle_240_296.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 12) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x284/custom_dial_defult_image_rectangle_240_284.png", fileDir, fileName);
                                    }
                                }
                                try {
                                    // Any exception from this check is printed and the send goes
                                    // on.
                                    AppUtil.checkFileWritingOn(fileDir + fileName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Last path segment of the custom image, used below to recognise
                                // an already converted bgp_w file.
                                String imageName = customDialImagepath.substring(customDialImagepath.lastIndexOf("/") + 1);
                                PeachLogger.d(TAG, "browse bitmap fileName = " + imageName);
                                boolean isConnect = BlueToothVariable.mBluetoothHelper.isConnectedDevice();
                                PeachLogger.e(TAG, String.valueOf(isConnect));
                                if (isConnect) {
                                    // JPEG or PNG input is converted first; a file already named
                                    // bgp_w or BGP_W is uploaded as it is; any other name is
                                    // rejected with an invalid-format message.
                                    if (customDialImagepath.endsWith(".jpg") || customDialImagepath.endsWith(".png")) {
                                        if (mBmpConvert == null) mBmpConvert = new BmpConvert();
                                        // The converted file goes next to the source under a fixed
                                        // name: ".../Image/customDialImage.jpg" becomes
                                        // ".../Image/bgp_w000".
                                        String ouPath = customDialImagepath.substring(0, customDialImagepath.lastIndexOf("/")) + "/bgp_w000";
                                        PeachLogger.d(TAG, "browse bitmap ouPath = " + ouPath);
                                        int convertMode = 0;
                                        DeviceInfo deviceInfo = BlueToothVariable.mWatchManager.getDeviceInfo(BlueToothVariable.mWatchManager.getConnectedDevice());
                                        // Without device info the method returns here, with no
                                        // conversion, upload or message.
                                        if (null == deviceInfo) return;
                                        // SDK type 9 selects conversion mode 1; any other SDK type
                                        // uses mode 0.
                                        convertMode = (deviceInfo.getSdkType() == 9) ? 1 : 0;
                                        PeachLogger.e(TAG, "类型：" + convertMode);
                                        mBmpConvert.bitmapConvert(convertMode, customDialImagepath, ouPath, new OnConvertListener() {
                                            @Override
                                            public void onStart(String path) {
                                                PeachLogger.e(TAG, "bitmapConvert start path = " + path);
                                            }

                                            @Override
                                            public void onStop(boolean isOk, String path) {
                                                // A failed conversion ends the flow with no upload
                                                // and no message.
                                                if (isOk) {
                                                    createBgFatFile(path, true);
                                                }
                                            }
                                        });
                                    } else if (imageName.startsWith("bgp_w") || imageName.startsWith("BGP_W")) {
                                        createBgFatFile(customDialImagepath, true);
                                    } else {
                                        ToastUtil.showToast(getString(R.string.invalid_file_format));
                                    }
                                } else {
                                    // When the device is not connected the user is told and sent
                                    // to the scan-and-connect screen.
                                    ToastUtil.showToast(getString(R.string.device_already_disconnected));
                                    goToNewActivity(ScanConnectActivity.class);
                                }
                            }

                            @Override
                            public void onFailed(BaseError error) {
                                // The /watch1 switch failed, so the dial flag is lowered and
                                // nothing is converted or uploaded.
                                BlueToothVariable.isDialSetting = false;
                                ToastUtil.showToast(getString(R.string.insert_failed));
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                });
                break;
            case R.id.dial_customs_setting_one:
                // Same flow as the rectangular view, for the wide preview; only value 15 gets its
                // default picture seeded.
                DialogUtil.showCommonDialog(this, R.string.setting_band_dial, R.string.is_custom_dial, R.string.ok_h, R.string.cancel, new DialogUtil.CommonDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {

                        // Raised before the /watch1 switch; the failure handler below lowers it
                        // again.
                        BlueToothVariable.isDialSetting = true;
                        BlueToothVariable.mWatchManager.setCurrentWatchInfo("/watch1", new OnWatchOpCallback<FatFile>() {
                            @Override
                            public void onSuccess(FatFile result) {

                                File file = new File(fileDir);
                                if (!file.exists()) {
                                    file.mkdirs();
                                    // Only value 15 seeds a default picture here; other values
                                    // create the folder without copying an image into it.
                                    if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_320x172/custom_dial_defult_image_rectangle_320_172.png", fileDir, fileName);
                                    }
                                }
                                try {
                                    AppUtil.checkFileWritingOn(fileDir + fileName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String imageName = customDialImagepath.substring(customDialImagepath.lastIndexOf("/") + 1);
                                PeachLogger.d(TAG, "browse bitmap fileName = " + imageName);
                                boolean isConnect = BlueToothVariable.mBluetoothHelper.isConnectedDevice();
                                PeachLogger.e(TAG, String.valueOf(isConnect));
                                if (isConnect) {
                                    // Same routing as the rectangular flow: JPEG or PNG is
                                    // converted to bgp_w000, a bgp_w file is sent directly, other
                                    // names are rejected.
                                    if (customDialImagepath.endsWith(".jpg") || customDialImagepath.endsWith(".png")) {
                                        if (mBmpConvert == null) mBmpConvert = new BmpConvert();
                                        String ouPath = customDialImagepath.substring(0, customDialImagepath.lastIndexOf("/")) + "/bgp_w000";
                                        PeachLogger.e(TAG, "browse bitmap ouPath = " + ouPath);
                                        int convertMode = 0;
                                        DeviceInfo deviceInfo = BlueToothVariable.mWatchManager.getDeviceInfo(BlueToothVariable.mWatchManager.getConnectedDevice());
                                        // Returns with no conversion, upload or message when the
                                        // device info is missing.
                                        if (null == deviceInfo) return;
                                        // SDK type 9 gives conversion mode 1, any other type mode
                                        // 0.
                                        convertMode = (deviceInfo.getSdkType() == 9) ? 1 : 0;
                                        PeachLogger.e(TAG, "类型：" + convertMode);
                                        mBmpConvert.bitmapConvert(convertMode, customDialImagepath, ouPath, new OnConvertListener() {
                                            @Override
                                            public void onStart(String path) {
                                                PeachLogger.e(TAG, "bitmapConvert start path = " + path);
                                            }

                                            @Override
                                            public void onStop(boolean isOk, String path) {
                                                if (isOk) {
                                                    createBgFatFile(path, true);
                                                }
                                            }
                                        });
                                    } else if (imageName.startsWith("bgp_w") || imageName.startsWith("BGP_W")) {
                                        createBgFatFile(customDialImagepath, true);
                                    } else {
                                        ToastUtil.showToast(getString(R.string.invalid_file_format));
                                    }
                                } else {
                                    ToastUtil.showToast(getString(R.string.device_already_disconnected));
                                    goToNewActivity(ScanConnectActivity.class);
                                }
                            }

                            @Override
                            public void onFailed(BaseError error) {
                                BlueToothVariable.isDialSetting = false;
                                ToastUtil.showToast(getString(R.string.insert_failed));
                            }
                        });

                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                });
                break;
            case R.id.dial_customs_setting_round:
                // Same flow for the round preview; values 0, 2, 8 and 11 each seed their own
                // default picture when the folder is missing.
                DialogUtil.showCommonDialog(this, R.string.setting_band_dial, R.string.is_custom_dial, R.string.ok_h, R.string.cancel, new DialogUtil.CommonDialogListener() {
                    @Override
                    public void onPositiveClick(View v) {
                        BlueToothVariable.isDialSetting = true;
                        BlueToothVariable.mWatchManager.setCurrentWatchInfo("/watch1", new OnWatchOpCallback<FatFile>() {
                            @Override
                            public void onSuccess(FatFile result) {
                                File file = new File(fileDir);
                                if (!file.exists()) {
                                    file.mkdirs();
                                    if (PeachPreference.getInt("DEVICE_PIXELS") == 0) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_128x128/custom_dial_defult_image_rectangle_128_128.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 2) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x240_round/custom_dial_defult_image_square_240_240.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 8) {
                                        // Value 8 seeds the 360x360 round picture.
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_360x360_round/custom_dial_defult_image_square_360_360.png", fileDir, fileName);
                                    } else if (PeachPreference.getInt("DEVICE_PIXELS") == 11) {
                                        AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x240_round/custom_dial_defult_image_square_240_240.png", fileDir, fileName);
                                    }

                                }
                                try {
                                    AppUtil.checkFileWritingOn(fileDir + fileName);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String imageName = customDialImagepath.substring(customDialImagepath.lastIndexOf("/") + 1);
                                PeachLogger.d(TAG, "browse bitmap fileName = " + imageName);
                                boolean isConnect = BlueToothVariable.mBluetoothHelper.isConnectedDevice();
                                PeachLogger.e(TAG, String.valueOf(isConnect));
                                if (isConnect) {
                                    // JPEG or PNG input is converted to bgp_w000 beside the source
                                    // image before being uploaded.
                                    if (customDialImagepath.endsWith(".jpg") || customDialImagepath.endsWith(".png")) {
                                        if (mBmpConvert == null) mBmpConvert = new BmpConvert();
                                        String ouPath = customDialImagepath.substring(0, customDialImagepath.lastIndexOf("/")) + "/bgp_w000";
                                        PeachLogger.e(TAG, "browse bitmap ouPath = " + ouPath);
                                        int convertMode = 0;
                                        DeviceInfo deviceInfo = BlueToothVariable.mWatchManager.getDeviceInfo(BlueToothVariable.mWatchManager.getConnectedDevice());
                                        // No device info means no conversion or upload and no
                                        // message.
                                        if (null == deviceInfo) return;
                                        // SDK type 9 gives conversion mode 1, otherwise mode 0.
                                        convertMode = (deviceInfo.getSdkType() == 9) ? 1 : 0;
                                        PeachLogger.e(TAG, "类型：" + convertMode);
                                        mBmpConvert.bitmapConvert(convertMode, customDialImagepath, ouPath, new OnConvertListener() {
                                            @Override
                                            public void onStart(String path) {
                                                PeachLogger.e(TAG, "bitmapConvert start path = " + path);
                                            }

                                            @Override
                                            public void onStop(boolean isOk, String path) {
                                                // Only a successful conversion leads to
                                                // createBgFatFile; a failure is silent.
                                                if (isOk) {
                                                    createBgFatFile(path, true);
                                                }
                                            }
                                        });
                                    } else if (imageName.startsWith("bgp_w") || imageName.startsWith("BGP_W")) {
                                        createBgFatFile(customDialImagepath, true);
                                    } else {
                                        ToastUtil.showToast(getString(R.string.invalid_file_format));
                                    }
                                } else {
                                    ToastUtil.showToast(getString(R.string.device_already_disconnected));
                                    goToNewActivity(ScanConnectActivity.class);
                                }

                            }

                            @Override
                            public void onFailed(BaseError error) {
                                BlueToothVariable.isDialSetting = false;
                                ToastUtil.showToast(getString(R.string.insert_failed));
                            }
                        });
                    }

                    @Override
                    public void onNegativeClick(View v) {

                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 按文件大小或图片格式重新排列表盘列表
     *
     * @param style 1 从小到大，2 从大到小，3 png在前，4 gif在前
     */
    private void showSelectDialView(int style) {
        PeachLogger.e("jsonArrayShowLength", jsonArrayShow.length() + "");
        // Works on a copy so the remove calls below never touch jsonArrayShowView, which keeps the
        // full filtered set for the next regrouping.
        JSONArray jaViewArray = new JSONArray();
        try {
            for (int i = 0; i < jsonArrayShowView.length(); i++) {
                jaViewArray.put(jsonArrayShowView.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonFilePath == null) return;
        // The preview and path lists are emptied and rebuilt below; dialFileSizeList is only
        // appended to.
        dialViewList.clear();
        dialFilePathList.clear();
        json = Util.getJson(this, jsonFilePath);
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject;
            if (style == 1 || style == 2) {////从大到小，从小到大
                List<Integer> listSize = new ArrayList<>();//将数据写入集合
                for (int i = 0; i < jaViewArray.length(); i++) {
                    JSONObject dial = jaViewArray.getJSONObject(i);
                    // getString coerces a numeric JSON value to text, which is then parsed back to
                    // an int.
                    listSize.add(Integer.parseInt(dial.getString("dial_file_size")));
                }
                Collections.sort(listSize);
                if (style == 2) {
                    Collections.reverse(listSize);
                }
                PeachLogger.e("json元素", listSize.toString() + "______" + listSize.size());
                // For each sorted size the first remaining entry with that size is taken and
                // removed from the copy, so equal sizes each place a different entry: sizes [300,
                // 100, 300] in style 1 give 100, then the first 300, then the second.
                for (int i = 0; i < listSize.size(); i++) {
                    int size = listSize.get(i);
                    for (int j = 0; j < jaViewArray.length(); j++) {
                        if (size == Integer.parseInt(jaViewArray.getJSONObject(j).getString("dial_file_size"))) {
                            jsonArray.put(jaViewArray.getJSONObject(j));
                            jaViewArray.remove(j);
                            break;
                        }
                    }
                }
            } else if (style == 3) {///表盘归类
                for (int i = 0; i < jaViewArray.length(); i++) {
                    jsonObject = jaViewArray.getJSONObject(i);
                    String dialViewName = jsonObject.getString("dial_view");
                    // Matches on the last three characters of the preview name, case-sensitive; a
                    // name ending in neither png nor gif is left out of the regrouped grid.
                    if (dialViewName.substring(dialViewName.length() - 3, dialViewName.length()).equals("png")) {
                        jsonArray.put(jaViewArray.getJSONObject(i));
                    }
                }
                for (int i = 0; i < jaViewArray.length(); i++) {
                    jsonObject = jaViewArray.getJSONObject(i);
                    String dialViewName = jsonObject.getString("dial_view");
                    if (dialViewName.substring(dialViewName.length() - 3, dialViewName.length()).equals("gif")) {
                        jsonArray.put(jaViewArray.getJSONObject(i));
                    }
                }
            } else if (style == 4) {///表盘归类
                // Style 4 runs the same two passes as style 3 in the opposite order, gif first,
                // then png.
                for (int i = 0; i < jaViewArray.length(); i++) {
                    jsonObject = jaViewArray.getJSONObject(i);
                    String dialViewName = jsonObject.getString("dial_view");
                    if (dialViewName.substring(dialViewName.length() - 3, dialViewName.length()).equals("gif")) {
                        jsonArray.put(jaViewArray.getJSONObject(i));
                    }
                }
                for (int i = 0; i < jaViewArray.length(); i++) {
                    jsonObject = jaViewArray.getJSONObject(i);
                    String dialViewName = jsonObject.getString("dial_view");
                    if (dialViewName.substring(dialViewName.length() - 3, dialViewName.length()).equals("png")) {
                        jsonArray.put(jaViewArray.getJSONObject(i));
                    }
                }
            }
            // The parallel lists are rebuilt in the new order so a grid position still maps to the
            // right dial file.
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                dialViewList.add(jsonObject.optString("dial_view"));
                dialFilePathList.add(jsonObject.optString("dial_file"));
                dialFileSizeList.add(jsonObject.optInt("dial_file_size"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A new adapter replaces the old one, so the grid redraws in the new order.
        dialGridView.setAdapter(new DialGridViewAdapter(this, dialViewList, null, new DialGridViewAdapter.IClickItemListemer() {
            @Override
            public void onItemClick(int position) {
                selectDialDialog(dialFilePathList.get(position));
            }
        }));
    }

    /**
     * Builds and shows a two-button alert from the given title, message, button texts and click
     * handlers.
     */
    protected void showAlertDialog(String title, String message, DialogInterface.OnClickListener onPositiveButtonClickListener, String positiveText, DialogInterface.OnClickListener onNegativeButtonClickListener, String negativeText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LitePalApplication.getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        builder.show();
    }

    //打开裁剪界面
    public void startCropActivity(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        // These later colour calls override the theme colours set just above, so the toolbar and
        // status bar end up black.
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        ExternalFlashMsgResponse msg = DeviceStatusManager.getInstance().getExtFlashMsg(BlueToothVariable.mWatchManager.getConnectedDevice());
        if (null == msg) return;
        PeachLogger.e(TAG, "屏幕尺寸：宽--> " + msg.getScreenWidth() + "   高--> " + msg.getScreenHeight());

        if (PeachPreference.getInt("DEVICE_PIXELS") == 0) {///128X128
            UCrop.of(uri, mDestination)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(128, 128)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 2|| PeachPreference.getInt("DEVICE_PIXELS") == 11) {///240X240
            options.setCompressionQuality(100);////设置图片质量
            options.setCircleDimmedLayer(true);///设置最终剪切的形状为圆形。默认是false
            UCrop.of(uri, mDestination)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(240, 240)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 3) {///240X280
            options.setCompressionQuality(100);////设置图片质量
            UCrop.of(uri, mDestination)
                    .withAspectRatio(6, 7)
                    .withMaxResultSize(240, 280)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 4) {///128X160
            options.setCompressionQuality(100);////设置图片质量
            // 3.2 : 4 is the same ratio as 128 : 160, both 0.8.
            UCrop.of(uri, mDestination)
                    .withAspectRatio(3.2f, 4)
                    .withMaxResultSize(128, 160)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 5 || PeachPreference.getInt("DEVICE_PIXELS") == 10) {///240X296
            UCrop.of(uri, mDestination)
                    .withAspectRatio(10, 12.333f)
                    .withMaxResultSize(240, 296)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 6) {///240X288
            options.setCompressionQuality(100);////设置图片质量
            UCrop.of(uri, mDestination)
                    .withAspectRatio(10, 12)
                    .withMaxResultSize(240, 288)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 7) {///240X286
            // Value 7 saves at quality 60; 6 : 7.15 matches 240 : 286, as 286 / 240 and 7.15 / 6
            // both come to about 1.1917.
            options.setCompressionQuality(60);////设置图片质量
            UCrop.of(uri, mDestination)
                    .withAspectRatio(6, 7.15f)
                    .withMaxResultSize(240, 286)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 8) {///360X360
            // Value 8 crops 360x360 with a circular overlay.
            options.setCircleDimmedLayer(true);///设置最终剪切的形状为圆形
            UCrop.of(uri, mDestination)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(360, 360)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 9) {///240X282
            UCrop.of(uri, mDestination)
                    .withAspectRatio(10, 11.75f)
                    .withMaxResultSize(240, 282)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 12) {///240X284
            UCrop.of(uri, mDestination)
                    .withAspectRatio(10, 11.833f)
                    .withMaxResultSize(240, 284)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {///320X172
            UCrop.of(uri, mDestination)
                    .withAspectRatio(10, 5.375f)
                    .withMaxResultSize(320, 172)
                    .withOptions(options)
                    .start(OtaBandDialActivity.this);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored and a failed crop shows its error. Only RESULT_OK reaches
        // the switch.
        if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
        // A camera result is cropped from the saved image path, a gallery result from the returned
        // URI, and a crop result goes to handleCropResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PHOTO:
                    startCropActivity(Util.getSaveImagePath(this, new Intent("android.media.action.IMAGE_CAPTURE")));
                    break;
                case UCrop.REQUEST_CROP:
                    handleCropResult(data);
                    break;
                case UCrop.RESULT_ERROR:
                    handleCropError(data);
                    break;
                case GALLERY_REQUEST_CODE:
                    // The gallery result's data URI is the image to crop.
                    startCropActivity(data.getData());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Deletes the temporary photo, reads the crop output URI, decodes it into a bitmap and passes
     * both to the receiver. With no output URI or no receiver the user is told no cropped image
     * was produced; a decode error is printed and the receiver still gets the URI.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (null != resultUri && null != mOnPictureSelectedListener) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(LitePalApplication.getContext().getContentResolver(), resultUri);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mOnPictureSelectedListener.onPictureSelected(resultUri, bitmap);
        } else {
            ToastUtil.showToast(R.string.no_tailor_image);
        }
    }

    /**
     * initData installs the only receiver used by this screen.
     */
    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        mOnPictureSelectedListener = listener;
    }

    /**
     * 裁剪完成后用此通知结果
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }

    /**
     * Removes the temporary photo only when it exists as a regular file.
     */
    private void deleteTempPhotoFile() {
        File tempFile = new File(mPath);
        if (tempFile.exists() && tempFile.isFile()) {
            tempFile.delete();
        }
    }

    /**
     * Also deletes the temporary photo; shows uCrop's error message, or a generic no-crop message
     * when uCrop gives none.
     */
    private void handleCropError(Intent result) {
        deleteTempPhotoFile();
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            ToastUtil.showToast(cropError.getMessage());
        } else {
            ToastUtil.showToast(getString(R.string.no_crop));
        }
    }

    /**
     * 设置表盘
     */
    private void selectDialDialog(String dialPath) {
        DialogUtil.showCommonDialog(this, R.string.setting_band_dial, R.string.is_custom_dial, R.string.ok_h, R.string.cancel, new DialogUtil.CommonDialogListener() {
            @Override
            public void onPositiveClick(View v) {
                BlueToothVariable.isDialSetting = true;
                boolean isConnect = BlueToothVariable.mBluetoothHelper.isConnectedDevice();
                PeachLogger.e(TAG, String.valueOf(isConnect));
                if (isConnect) {
                    String watchName = "watch1";
                    // Watch file path is the dial entry with "watch1" appended: if the entry were
                    // "d1/", this gives "d1/watch1", the asset is read from
                    // .../dial_file/d1/watch1 and saved as watch1 inside firmwareDialPath + "d1/".
                    String fatFileName = dialPath + watchName;
                    File file = new File(firmwareDialPath + dialPath);
                    // The asset is copied only when the staging folder is missing;
                    // dismissUpgradeProgressDialog deletes firmwareDialPath after each upload, so
                    // the next choice copies again.
                    if (!file.exists()) {
                        file.mkdirs();
                        if (PeachPreference.getInt("DEVICE_PIXELS") == 0) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_128x128/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 2) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x240_round/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 3) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x280/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 4) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_128x160/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 5) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x296/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 6) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x288/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 7) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_240x286_C6/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 8) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_360x360_round/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 9) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x282/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 10) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x296/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 11) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x240_round/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 12) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_701n_240x284/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        } else if (PeachPreference.getInt("DEVICE_PIXELS") == 15) {
                            AppUtil.copy(OtaBandDialActivity.this, "band_dial/square/JL_320x172/dial_file/" + fatFileName, firmwareDialPath + dialPath, "watch1");
                        }
                    }
                    try {
                        // Exceptions from this check are printed and the upload still goes ahead.
                        AppUtil.checkFileWritingOn(firmwareDialPath + fatFileName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The watch is switched to /watch1 before the upload; the upload starts
                    // whether the switch succeeds or fails, with only the last createFatFile
                    // argument differing.
                    BlueToothVariable.mWatchManager.setCurrentWatchInfo("/watch1", new OnWatchOpCallback<FatFile>() {
                        @Override
                        public void onSuccess(FatFile result) {
                            createFatFile(firmwareDialPath + fatFileName, false, true);
                            PeachLogger.e(TAG, "dialogPath : " + firmwareDialPath + fatFileName);
                        }

                        @Override
                        public void onFailed(BaseError error) {
                            PeachLogger.e(TAG, "设置表盘失败，" + error.getMessage());
                            dismissDeleteDialog();
                            createFatFile(firmwareDialPath + fatFileName, false, false);
                            PeachLogger.e(TAG, "dialogPath : " + firmwareDialPath + fatFileName);
                        }
                    });
                } else {
                    ToastUtil.showToast(getString(R.string.device_already_disconnected));
                    goToNewActivity(ScanConnectActivity.class);
                }
            }

            @Override
            public void onNegativeClick(View v) {

            }
        });

    }

    /**
     * Registers a watch callback and raises the dial flag. Called from initData and again after a
     * failed dial upload; each call registers a new callback object.
     */
    private void initWatch() {
        BlueToothVariable.isDialSetting = true;
        BlueToothVariable.mWatchManager.registerOnWatchCallback(new OnWatchCallback() {
            @Override
            public void onWatchSystemException(BluetoothDevice device, int bleErrorCode) {
                // Only a non-zero error code from the device in use starts a restore of the
                // watch's file system.
                if (bleErrorCode != 0) {
                    if (isUsingDevice(device)) {
                        // 系统异常时修复手表文件系统
                        BlueToothVariable.mWatchManager.restoreWatchSystem(new OnFatFileProgressListener() {
                            @Override
                            public void onStart(String filePath) {
                                // Each restore stage publishes a new WatchOpData with op 255 and
                                // the stage number; state 1 here also opens a loading dialog.
                                WatchOpData watchOpData = new WatchOpData();
                                watchOpData.setOp(255);
                                watchOpData.setState(1);
                                watchOpData.setFilePath(filePath);
                                mWatchRestoreSysMLD.setValue(watchOpData);
                                Util.showLoadingDialog(OtaBandDialActivity.this, R.string.syncing_data_loading);
                                PeachLogger.e(TAG, "系统异常，需要修复系统开始！");
                            }

                            @Override
                            public void onProgress(float progress) {
                                WatchOpData watchOpData = new WatchOpData();
                                watchOpData.setOp(255);
                                watchOpData.setState(2);
                                watchOpData.setProgress(progress);
                                mWatchRestoreSysMLD.setValue(watchOpData);
                                PeachLogger.e(TAG, "系统异常，需要修复中 + " + progress);
                            }

                            @Override
                            public void onStop(int code) {
                                // State 3 carries the restore result code and closes the loading
                                // dialog opened at state 1.
                                WatchOpData watchOpData = new WatchOpData();
                                watchOpData.setOp(255);
                                watchOpData.setState(3);
                                watchOpData.setResult(code);
                                mWatchRestoreSysMLD.setValue(watchOpData);
                                Util.closeLoadingDialog();
                                PeachLogger.e(TAG, "系统异常，需要修复完成");
                            }
                        });
                    }
                }
            }

            @Override
            public void onResourceUpdateUnfinished(BluetoothDevice device) {
                // Only logged; no action is taken.
                PeachLogger.e(TAG, "系统异常，需要重新升级系统！");
            }

            @Override
            public void onWatchSystemInit(int state) {
            }


        });
    }

    /**
     * Delegates to the Bluetooth helper to tell whether this device is the one in use.
     */
    public boolean isUsingDevice(BluetoothDevice device) {
        return BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void choosePhotoByCamera() {
        PeachLogger.e(TAG, ">>choosePhotoByCamera >>>");
        Util.takePhoto(this, REQUEST_CODE_TAKE_PHOTO);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRelationForCamera(PermissionRequest request) {
        showCameraDialog(request);
        isUserNeverAskAgain = true;
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraDenied() {
        toast(R.string.user_denies_permissions);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
        } else {
            showCameraDialog(null);
        }
    }

    /**
     * Cancelable dialog explaining the CAMERA permission; request may be null when there is
     * nothing left to retry.
     */
    private void showCameraDialog(PermissionRequest request) {
        PermissionDialog dialog = new PermissionDialog("android.permission.CAMERA", request);
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OtaBandDialActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Keeps the shared target device in step with connection changes. An event value of 1 sets the
     * target if the device is the one in use; for any other event only the current target is
     * affected, and values 2 and 0 clear it.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            int event = AppUtil.convertWatchConnectStatus(status);
            if (event == 1) {
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    setTargetDevice(device);
                }
            } else {
                // Events for devices other than the current target are ignored.
                if (!BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) return;
                if (event == 2 || event == 0) {
                    setTargetDevice(null);
                }
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            if (device != null) {
                setTargetDevice(device);
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e("jdoe", "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            Util.closeLoadingDialog();
        }
    };
    /**
     * File list tap: folders are ignored; a file whose name starts with BG, bg, AM or am is
     * enabled as the custom background; any other file is made the current dial and marked as
     * selected. Mixed case such as "Bg" takes the dial branch.
     */
    private final OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            FatFile fatFile = mAdapter.getItem(position);
            if (fatFile == null) return;
            if (!fatFile.isDir()) {
                updateLogUI(fatFile.toString());
                if (fatFile.getName().startsWith("BG") || fatFile.getName().startsWith("bg") || fatFile.getName().startsWith("AM") || fatFile.getName().startsWith("am")) {///背景及表盘标识
                    PeachLogger.e(TAG, "enableCustomWatchBg >>>> " + fatFile.getPath());
                    BlueToothVariable.mWatchManager.enableCustomWatchBg(fatFile.getPath(), new OnWatchOpCallback<FatFile>() {
                        @Override
                        public void onSuccess(FatFile result) {
                        }

                        @Override
                        public void onFailed(BaseError error) {
                            String tips = String.format(Locale.getDefault(), "enableCustomWatchBg :: error : %s", error);
                            PeachLogger.e(TAG, tips);
                        }
                    });
                } else {
                    PeachLogger.e(TAG, "setCurrentWatchInfo >>>> " + fatFile.getPath());
                    BlueToothVariable.mWatchManager.setCurrentWatchInfo(fatFile.getPath(), new OnWatchOpCallback<FatFile>() {
                        @Override
                        public void onSuccess(FatFile result) {
                            // The selection mark moves only when the watch returns a result.
                            if (result != null) {
                                updateSelectedFile(result.getPath());
                            }
                        }

                        @Override
                        public void onFailed(BaseError error) {
                            String tips = String.format(Locale.getDefault(), "setCurrentWatchInfo :: error : %s", error);
                            PeachLogger.e(TAG, tips);
                        }
                    });

                }

            }
        }
    };
    /**
     * Child icons of a file row: the background icon asks the watch for that file's custom
     * background path and logs it; the clear icon enables the literal path "/null" as the
     * background.
     */
    private final OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            FatFile fatFile = mAdapter.getItem(position);
            // A missing item at this position ends the handler.
            if (fatFile == null) return;
            if (view.getId() == R.id.iv_item_fat_file_list_bg) {
                BlueToothVariable.mWatchManager.getCustomWatchBgInfo(fatFile.getPath(), new OnWatchOpCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        updateLogUI("获取到自定义背景路径: " + result);
                    }

                    @Override
                    public void onFailed(BaseError error) {

                    }
                });
            } else if (view.getId() == R.id.iv_item_fat_file_list_clear_bg) {
                BlueToothVariable.mWatchManager.enableCustomWatchBg("/null", new OnWatchOpCallback<FatFile>() {
                    @Override
                    public void onSuccess(FatFile result) {
                    }

                    @Override
                    public void onFailed(BaseError error) {
                    }
                });
            }
        }
    };

}
