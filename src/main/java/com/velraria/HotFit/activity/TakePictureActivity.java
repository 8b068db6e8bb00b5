/*
 * Camera screen that shows a CameraX preview and takes photos on a button tap or on a command from
 * a connected Bluetooth device, telling that device when the screen opens or closes. onCreate
 * registers a device event listener and a system-dialog receiver, and onDestroy removes both.
 * onResume sends camera command 1 unless the device itself asked for the camera. Once the camera
 * provider is ready, preview and capture use cases are bound, and they are bound again on each
 * lens switch. A saved photo goes through the image-saved callback to a main-thread handler, which
 * publishes the file and clears the busy flag.
 */
package com.velraria.HotFit.activity;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.google.common.util.concurrent.ListenableFuture;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.jieli.bluetooth_connect.util.BluetoothUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class TakePictureActivity extends BaseOldActivity implements View.OnClickListener {

    private AppCompatImageView takePicturePlaceholder;

    /**
     * Log tag passed to the PeachLogger calls in this class.
     */
    String tag = "拍照";
    public static final int IMAGE_REQUEST_CODE = 0x102;
    private final int REQ_CODE = 1;
    /**
     * Resolved once at class load: the external storage root when its state is mounted, otherwise
     * the fixed path "/mnt/sdcard".
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good/savePic";
    /**
     * Lens that bindPreview selects; switchCamera flips it before rebinding.
     */
    private boolean isFrontCamera = false;
    private PreviewView surfacePreview;
    /**
     * Stays null until the provider future completes; startCamera and switchCamera do nothing
     * while it is null.
     */
    ProcessCameraProvider cameraProvider = null;
    private AppCompatImageView qieHuan;
    private AppCompatImageView takePic;
    private Camera camera;
    private RoundedImageView ivPick;
    private boolean isPicture = false;
    private final String IMAGE_TYPE = "Pictures/*";
    /**
     * Absolute path of the latest capture, written on the worker thread and read by the handler
     * for the media scan.
     */
    private String imagePath;
    private Preview preview;
    /**
     * Reset to false in each onResume, so a device exit command works again once the screen is
     * back in front.
     */
    private boolean isLeftByHomeOrRecents = false;
    private Uri savedUri;
    private Context mContext;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Null until bindPreview runs, and replaced on each rebind, so takePhoto captures with
     * whichever lens is currently bound.
     */
    private ImageCapture imageCapture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // The listener and receiver registered here are removed in onDestroy;
        // isTakePictureActivity is a shared static flag that onDestroy and a device exit command
        // clear again.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
        mContext = this;
        BlueToothVariable.isTakePictureActivity = true;
        // This action carries a reason extra, which the receiver uses to tell the home key from
        // recents.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mGattUpdateReceiver, filter);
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
        isLeftByHomeOrRecents = false;
        // deviceRequestCamera is cleared by home, recents, back and menu, so returning to the
        // screen after one of them sends command 1 again.
        if (!BlueToothVariable.deviceRequestCamera) {
            SendBleDateUtiles.cmdControlCamera(1);
            PeachLogger.e("发送蓝牙相机指令", "onResume");
        }
    }

    /**
     * Takes a View so it can serve as a click handler; it sends command 0 before finishing so the
     * device leaves camera mode.
     */
    public void finishTakePictureActivity(View view) {
        SendBleDateUtiles.cmdControlCamera(0);
        PeachLogger.e("发送蓝牙相机指令", "finishTakePictureActivity");
        finish();
    }

    /**
     * Called from onCreate, onStart, onPause and onResume so that the transparent status bar and
     * the navigation colours are applied again after each lifecycle change.
     */
    private void initBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.translucent)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_f5f5f5)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    protected void initView() {
        takePicturePlaceholder = findView(R.id.take_picture_placeholder);
        // The cast requires a LinearLayoutCompat parent. The placeholder takes the status bar
        // height so content starts below the transparent bar.
        LinearLayoutCompat.LayoutParams linearParams = (LinearLayoutCompat.LayoutParams) takePicturePlaceholder.getLayoutParams();
        linearParams.height = Util.getStatusBarHeight(getApplication());
        takePicturePlaceholder.setLayoutParams(linearParams);
        surfacePreview = findViewById(R.id.preview_view);
        qieHuan = findView(R.id.qiehuan);
        takePic = findView(R.id.take);
        ivPick = findView(R.id.iv_pic);
    }

    @Override
    protected void initData() {
        super.initData();

        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // Runs on the main thread once the provider is ready and binds the use cases, separately
        // from the permission check below. A failure of the future is rethrown unchecked on the
        // main thread.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (ExecutionException e) {
                throw new RuntimeException(e);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }, ContextCompat.getMainExecutor(this));

        //android6.0 新添加的适配权限
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            System.out.println("===>需要权限");

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                System.out.println("===>shouldShowRequestPermissionRationale");
            } else {
                System.out.println("===>not shouldShowRequestPermissionRationale");
            }
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            System.out.println("===>已经获取到了权限");
            // startCamera binds only if the provider future has already completed; otherwise the
            // listener above does the binding.
            startCamera();
        }

    }

    /**
     * Rebuilds the preview and capture use cases on every call, including each lens switch.
     * isFrontCamera true selects the front lens and false the back lens, which is the default.
     */
    public void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        preview = new Preview.Builder()
                .build();
        imageCapture =
                new ImageCapture.Builder()
                        .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                        .build();
        // Drops the previous preview and capture use cases, so only the new pair, on the chosen
        // lens, stays bound to this activity's lifecycle.
        cameraProvider.unbindAll();
        camera = cameraProvider.
                bindToLifecycle(this, isFrontCamera ? new CameraSelector.Builder()
                                .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                                .build() : new CameraSelector.Builder()
                                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                                .build()
                        , preview, imageCapture);
        // Attached after binding, so the new preview renders into surfacePreview.
        preview.setSurfaceProvider(surfacePreview.getSurfaceProvider());

        // Each rebind installs a fresh listener. It reads the camera field at touch time, so
        // focusing uses the camera from the latest bind.
        surfacePreview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //该方法用于使用相机进行聚焦测光的设置对象。
                FocusMeteringAction action = new FocusMeteringAction.Builder(
                        surfacePreview.getMeteringPointFactory().
                                createPoint(motionEvent.getX(), motionEvent.getY())
                ).build();
                showTapView((int) motionEvent.getX(), (int) motionEvent.getY());

                // Runs for every touch event, not only the first down, so a drag starts a new
                // focus action and shows a new marker at each move.
                camera.getCameraControl().startFocusAndMetering(action);
                // Returning the view's own onTouchEvent result keeps its default touch handling.
                return surfacePreview.onTouchEvent(motionEvent);
            }
        });
    }

    /**
     * Shows the focus icon in a popup placed by showAsDropDown with the touch coordinates as
     * offsets, dismisses it after 600 ms and plays a click sound.
     */
    private void showTapView(int x, int y) {
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.ic_focu);
        popupWindow.setContentView(imageView);
        popupWindow.showAsDropDown(surfacePreview, x, y);
        surfacePreview.postDelayed(popupWindow::dismiss, 600);
        surfacePreview.playSoundEffect(SoundEffectConstants.CLICK);

    }

    /**
     * Binds only when the provider is already available; reached after a permission grant or when
     * the permission was already held.
     */
    private final void startCamera() {
        System.out.println("打开相机");
        if (cameraProvider != null) {
            bindPreview(cameraProvider);
        }
    }

    /**
     * Does nothing before bindPreview has built the capture use case. isPicture is set before the
     * worker starts and is cleared in the handler after a successful save, or when the save fails.
     * While it is set, device capture requests are ignored.
     */
    private void takePhoto() {
        if (imageCapture == null) return;
        Util.showLoadingDialog(mContext, R.string.taking_photos);
        isPicture = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The current millisecond count followed by picture.jpg gives each capture its own
                // file name.
                String imageName = System.currentTimeMillis() + "picture.jpg";
                // App-specific external pictures folder, which needs no storage permission to
                // write.
                File filesDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                imagePath = filesDir.getPath() + "/" + imageName;
                File file = new File(imagePath);
                ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
                // Callbacks run on the main executor, so the save result reaches the UI thread
                // even though the request is issued from the worker.
                imageCapture.takePicture(outputFileOptions, ContextCompat.getMainExecutor(getApplicationContext()), new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
                        //文件结果
                        savedUri = Uri.fromFile(file);
                        // Hands the absolute file to the main-thread handler with what set to 1;
                        // the gallery insert and the thumbnail happen there.
                        if (ivPick != null) {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = file.getAbsoluteFile();
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        // Prints the capture error code; no file reaches the handler in this case.
                        System.out.println(exception.getImageCaptureError());
                        Util.closeLoadingDialog();
                        isPicture = false;
                    }
                });
            }
        }).start();
    }

    /**
     * Asks the media scanner to index fileName: on KitKat and later through
     * MediaScannerConnection, before that by broadcast, which for a directory rescans the whole
     * external storage root. A null name does nothing.
     */
    private void notifyFileSystemChanged(String fileName) {
        if (fileName == null)
            return;
        File f = new File(fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String[] paths = new String[]{fileName};
            MediaScannerConnection.scanFile(mContext, paths, null, null);
        } else {
            Intent intent;
            if (f.isDirectory()) {
                intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                intent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                PeachLogger.e(tag, "directory changed, send broadcast:"
                        + intent.toString());
            } else {
                intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(new File(fileName)));
                PeachLogger.e(tag, "file changed, send broadcast:" + intent.toString());
            }
            mContext.sendBroadcast(intent);
        }
    }


    /**
     * Bound to the main looper, so the message from the image-saved callback is processed on the
     * UI thread, where ivPick can be updated.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only what 1 is handled. The file is decoded once for the MediaStore copy titled
            // "title" and again for the thumbnail; then the path is scanned and the busy flag is
            // cleared.
            if (msg.what == 1) {
                String objStr = msg.obj.toString();
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        BitmapFactory.decodeFile(objStr), "title", "description");
                ivPick.setImageBitmap(BitmapFactory.decodeFile(objStr));
                notifyFileSystemChanged(imagePath);
                Util.closeLoadingDialog();
                isPicture = false;
            }
        }
    };


    /**
     * Toggles the lens and rebinds. With no provider yet the tap does nothing and the lens choice
     * stays unchanged.
     */
    public void switchCamera() {
        if (cameraProvider != null) {
            if (isFrontCamera) {
                isFrontCamera = false;
            } else if (!isFrontCamera) {
                isFrontCamera = true;
            }
            bindPreview(cameraProvider);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 with a granted first result starts the camera; a denial or an empty
        // result only logs.
        if (requestCode == 1 && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
            System.out.println("权限获取成功");
        } else {
            System.out.println("你拒绝了权限");
        }
    }


    @Override
    protected void initListener() {
        qieHuan.setOnClickListener(this);
        takePic.setOnClickListener(this);
        ivPick.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_picture;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations from onCreate and resets both shared flags, so the next time
        // the screen opens deviceRequestCamera starts false.
        unregisterReceiver(mGattUpdateReceiver);
        BlueToothVariable.deviceRequestCamera = false;
        BlueToothVariable.isTakePictureActivity = false;
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }

    @Override
    public void onClick(View v) {
        // Sends each tap by view id to switching lens, taking a photo, or opening
        // ImageShowActivity.
        int viewId = v.getId();
        if (viewId == R.id.qiehuan) {
            switchCamera();//前置后置切换
        } else if (viewId == R.id.take) {
            takePhoto();//拍照
        } else if (viewId == R.id.iv_pic) {
            startActivity(new Intent(this, ImageShowActivity.class));
        }
    }


    /**
     * Receives only ACTION_CLOSE_SYSTEM_DIALOGS, the one action registered for it in onCreate.
     */
    private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        final String SYstem_DIALOG_REASON_KEY = "reason";
        final String SYstem_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYstem_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
                String reason = intent.getStringExtra(SYstem_DIALOG_REASON_KEY);
                // Only "homekey" and "recentapps" are handled; any other reason or a missing one
                // is ignored. Both send command 0 and set isLeftByHomeOrRecents so a later exit
                // command from the device does not finish the backgrounded screen.
                if (reason != null) {
                    if (reason.equals(SYstem_DIALOG_REASON_HOME_KEY)) {
                        SendBleDateUtiles.cmdControlCamera(0);
                        //关闭蓝牙相机状态
                        BlueToothVariable.deviceRequestCamera = false;
                        isLeftByHomeOrRecents = true;
                        PeachLogger.e("发送蓝牙相机指令", "Home键被监听");
                        PeachLogger.e(tag, "Home键被监听");
                    } else if (reason.equals(SYstem_DIALOG_REASON_RECENT_APPS)) {
                        SendBleDateUtiles.cmdControlCamera(0);
                        //关闭蓝牙相机状态
                        BlueToothVariable.deviceRequestCamera = false;
                        PeachLogger.e("发送蓝牙相机指令", "多任务键被监听");
                        PeachLogger.e(tag, "多任务键被监听");
                        isLeftByHomeOrRecents = true;
                    }
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, menu and home presses send command 0 and clear deviceRequestCamera, then fall
        // through to the default handling, so back still finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            PeachLogger.e(tag, String.valueOf(keyCode));
            SendBleDateUtiles.cmdControlCamera(0);
            PeachLogger.e("发送蓝牙相机指令", keyCode + " KEYCODE_BACK; MENU:82  HOME:3  BACK:4");
            //关闭蓝牙相机状态
            BlueToothVariable.deviceRequestCamera = false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Connection changes update the shared target device, and incoming data frames can finish the
     * screen or take a photo.
     */
    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // A connected device becomes the target only if the helper reports it as used. Status
            // 0 or 2 for the current target clears it, and status 0 for any other device only
            // logs.
            int connectStatus = AppUtil.convertWatchConnectStatus(status);
            if (connectStatus == 1) {//已连接
                PeachLogger.e(tag, "-CONNECTION_OK- device = " + BluetoothUtil.printBtDeviceInfo(device));
                if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                    //设置目标设备
                    setTargetDevice(device);
                }

            } else {//未连接
                if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                    if (connectStatus == 2 ||
                            connectStatus == 0) {
                        //设置目标设备
                        setTargetDevice(null);

                    }
                } else {
                    if (connectStatus == 0) {
                        PeachLogger.e(tag, "-回调断开 = " + connectStatus);
                    }
                }
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            //接收到数据
            PeachLogger.e(tag, "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // The whole payload is turned into one hex string; the command check below works on
            // that string.
            String hexData = Util.bytesToHexString(data, data.length);
            //解析数据
            try {

                //是否是自定义命令
                if (hexData.length() >= 6 && "020F01".equals(hexData.substring(0, 6))) {
                    int cameraCommand = Integer.parseInt(hexData.substring(6, 8));
                    if (cameraCommand == 0) {//退出拍照界面
                        // Clears both shared flags before finishing; onDestroy then clears them
                        // again.
                        if (!isLeftByHomeOrRecents) {
                            BlueToothVariable.deviceRequestCamera = false;
                            BlueToothVariable.isTakePictureActivity = false;
                            finish();
                        }
                    } else if (cameraCommand == 2) {//拍照
                        if (!isPicture) {
                            takePhoto();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, so a switch event never clears the target here.
            if (device != null) {
                //设置目标设备
                setTargetDevice(device);
            }
        }
    };

    /**
     * 设置要使用的设备
     */
    private void setTargetDevice(BluetoothDevice device) {
        // Writes the shared static target that the connection handler compares against; null
        // clears it.
        BlueToothVariable.bluetoothDevice = device;
    }

}
