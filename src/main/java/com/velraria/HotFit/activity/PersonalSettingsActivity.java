/*
 * Shows and edits the user's profile (nickname, gender, birth month, height, weight) and avatar
 * picture. initData loads the values from PeachPreference into fields. Picker and dialog callbacks
 * then change those fields and rebuild the list through refreshListItems. Saving writes them back
 * to preferences and sends them to the connected Bluetooth device. The avatar goes from the
 * context menu through permission checks to the camera or gallery, then through UCrop into a cache
 * file, and the listener set in initData writes the cropped bitmap to fileDir plus fileName, which
 * onResume reads back for display.
 */
package com.velraria.HotFit.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.ListItemAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.entity.ListItem;
import com.velraria.HotFit.permission.PermissionListener;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.ui.dialog.PermissionDialog;
import com.velraria.HotFit.util.DateUtil;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.PermissionUtil;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.StringUtil;
import com.velraria.HotFit.util.ToastUtil;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePalApplication;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 个人设置页
 */
@RuntimePermissions
public class PersonalSettingsActivity extends BaseOldActivity implements AdapterView.OnItemClickListener {

    /**
     * Request code that onActivityResult uses to recognise a camera result and send the captured
     * image to cropping.
     */
    private static final int CAMERA_REQUEST_CODE = 5208;
    /**
     * Request code for the gallery pick; onActivityResult matches it to crop the chosen image's
     * Uri.
     */
    private static final int GALLERY_REQUEST_CODE = 0;

    private AppCompatTextView mTvSave;
    private Context mContext;
    private AppCompatImageView personalSettingPlaceholder;
    private LinearLayoutCompat mLlAvatar;
    private CircleImageView mCivAvatar;
    private ListView mListView;
    private ListItemAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; refreshListItems clears and refills it in place, so the
     * adapter keeps the same list instance.
     */
    private List<ListItem> mListItems = new ArrayList<>();
    private OptionsPickerView mPickerView;
    private List<String> mGenderList = new ArrayList<>();
    private List<String> mHeightList = new ArrayList<>();
    private List<String> mWeightList = new ArrayList<>();
    private TimePickerView mTimePicker;
    /**
     * Read from and written back to preferences under "user_avatar" as is; the avatar picture
     * itself lives in the file at fileDir plus fileName.
     */
    private String mAvatar;
    private String mNickname;
    private String mGender;
    /**
     * Stored as the text built in initTimePicker, for example 1998年05月, and has no default when
     * preferences hold none.
     */
    private String mBirthDate;
    /**
     * Height in the units of R.string.unit_height; 0 from preferences is replaced by 165 in
     * getUserInfo.
     */
    private int mHeight;
    private int mWeight;
    private int REQUEST_MANAGER_PERMISSION = 1;
    /**
     * Folder of the avatar file; bitmap2Path writes the cropped image here and onResume reads it
     * back.
     */
    private String fileDir = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/UserImage/";
    private String fileName = "UserImage.jpg";
    /**
     * Crop output target, set in initData to cropImage.jpg in the app cache directory.
     */
    private Uri mDestination;
    private OnPictureSelectedListener mOnPictureSelectedListener;
    /**
     * Callback that receives the cropped image's Uri and decoded bitmap from handleCropResult.
     */
    public interface OnPictureSelectedListener {
        void onPictureSelected(Uri fileUri, Bitmap bitmap);
    }
    /**
     * Temporary photo path that deleteTempPhotoFile removes after each crop result or error.
     */
    private String mPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpg";
    /**
     * Set when a rationale dialog has just been shown, so the following never-ask-again callback
     * clears it instead of showing a second dialog.
     */
    private boolean isUserNeverAskAgain = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // Kept for later callbacks, the picture listener and requestManagerPermission, which need
        // a Context.
        mContext=this;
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
        // Re-applying the bar style on each lifecycle step keeps the status and navigation bar
        // look after returning from the camera, gallery or crop screens.
        initBar();

        // File.length gives 0 both for a missing file and an empty one, so either case falls back
        // to the default avatar.
        File files=new File(fileDir+fileName);
        long length=files.length();
        if (length<=0){
            mCivAvatar.setImageResource(R.drawable.ic_default_avatar_big);
        }else {
            Bitmap bitmap = Util.getLoacalBitmap(fileDir + fileName);
            mCivAvatar.setImageBitmap(bitmap);

        }
    }

    /**
     * Transparent status bar with dark icons and a light navigation bar; the status bar
     * placeholder in initView keeps content from sitting under it.
     */
    private void initBar()
    {

        // 设置状态栏字体为黑色
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .hideBar(BarHide.FLAG_SHOW_BAR)
                    .statusBarColor(R.color.gray)
                    .statusBarDarkFont(true)
                    .navigationBarColor(R.color.color_f5f5f5)
                    .navigationBarDarkIcon(true)
                    .init();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_settings;
    }

    @Override
    protected void initView() {
        ((AppCompatTextView) findView(R.id.page_title)).setText(R.string.personal_settings);
        mTvSave = findView(R.id.page_action);
        mTvSave.setText(R.string.save);

        personalSettingPlaceholder = findView(R.id.personal_setting_placeholder);
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) personalSettingPlaceholder.getLayoutParams();

        // Sizes the placeholder view to the status bar height so the page content starts below the
        // transparent status bar.
        layoutParams.height = Util.getStatusBarHeight(this);
        personalSettingPlaceholder.setLayoutParams(layoutParams);

        mLlAvatar = findView(R.id.ll_personal_settings_avatar);
        mCivAvatar = findView(R.id.civ_personal_settings_avatar);
        // Registering the avatar row lets a long press open the photo or album menu; the click
        // listener below opens the same menu on a tap.
        registerForContextMenu(mLlAvatar);
        mListView = findView(R.id.lv_personal_settings);
        mAdapter = new ListItemAdapter(this, mListItems, null);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserInfo();
            }
        });

        mLlAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示头像的上下文菜单
                mLlAvatar.showContextMenu();
            }
        });

        mListView.setOnItemClickListener(this);
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo() {
        // The values are written before the connection check, so they stay saved even when the
        // device is disconnected and the page stays open.
        PeachPreference.putStr("user_avatar",mAvatar);
        PeachPreference.putStr("user_nickname",mNickname);
        PeachPreference.putStr("user_gender",mGender);
        PeachPreference.putStr("user_birth_date",mBirthDate);

        // Key "uwer_height" matches the one getUserInfo reads, so height round-trips only while
        // both use this same key.
        PeachPreference.putInt("uwer_height",mHeight);
        PeachPreference.putInt("user_weight",mWeight);

        // Only with a connected device is the profile sent, success shown and the page closed;
        // otherwise a disconnected message appears and the user stays here.
        if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
            //  发送个人信息到设备
            SendBleDateUtiles.cmdSetPersonerInfo(this);
            toastSuccess();
            finish();
        } else {
            ToastUtil.showToast(getString(R.string.device_already_disconnected));
        }


    }

    @Override
    protected void initData() {
        super.initData();
        /* 裁剪后图片的保存位置 */
        mDestination = Uri.fromFile(new File(LitePalApplication.getContext().getCacheDir(), "cropImage.jpg"));
        // Cropped bitmaps reach this listener from handleCropResult and are saved to the avatar
        // file that onResume displays.
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fileUri, Bitmap bitmap) {
                bitmap2Path(mContext,bitmap,fileDir,fileName);
                /* 打印图片地址 */
                PeachLogger.e("图片地址",Uri.decode(fileUri.getEncodedPath()));
            }
        });
        // Order matters: the fields must be loaded before refreshListItems turns them into rows,
        // and the option lists must be filled before any picker opens.
        getUserInfo();
        refreshListItems();
        initPickerData();
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to filepath/filename only when external storage
     * is mounted, creating missing folders first. It returns filepath unchanged in every case. A
     * failed write only prints the stack trace.
     */
    public  String bitmap2Path(Context context,Bitmap bitmap, String filepath, String filename){
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            // On Android R and above this also makes sure the app's external files folder for the
            // given path exists before writing.
            File fileDir = new File(context.getExternalFilesDir(filepath).getAbsolutePath());
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                if(!fileDir.exists()){
                    fileDir.mkdirs();
                }
            }
            File dir = new File(filepath);
            if(!dir.exists()){
                dir.mkdirs();
            }
            File file = new File(filepath, filename);
            OutputStream os = null;
            try {
                file.createNewFile();
                os = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The stream is null when creating or opening the file threw, so flushing and closing
            // are skipped in that case.
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return filepath;
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        mAvatar = PeachPreference.getStr("user_avatar");
        mNickname = PeachPreference.getStr("user_nickname");
        mGender = PeachPreference.getStr("user_gender");
        mBirthDate = PeachPreference.getStr("user_birth_date");

        mHeight = PeachPreference.getInt("uwer_height");
        mWeight = PeachPreference.getInt("user_weight");
        // Defaults fill blanks so each row has something to show: a blank nickname or gender
        // becomes the default strings, and a stored 0 height or weight becomes 165 or 53.
        if (StringUtil.isBlank(mNickname)) {
            mNickname = getString(R.string.nickname_default);
        }
        if (StringUtil.isBlank(mGender)) {
            mGender = getString(R.string.gender_man);
        }
        if (mHeight==0) {
            mHeight = 165;
        }
        if (mWeight==0) {
            mWeight = 53;
        }
    }

    /* 刷新 ListView 项 */
    private void refreshListItems() {
        mListItems.clear();
        mListItems.add(new ListItem(ListItem.ListItemType.NICKNAME, R.mipmap.item_nickname_icon, R.string.nickname,
            false, false, false, true, mNickname, true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.GENDER, R.mipmap.item_sex_icon, R.string.gender,
            false, false, false, true, mGender, true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.BIRTH_DATE, R.mipmap.ic_rili, R.string.birth_date,
            false, false, false, true, mBirthDate, true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.HEIGHT, R.mipmap.ic_stature, R.string.height,
            false, false, false, true, mHeight + getString(R.string.unit_height), true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.WEIGHT, R.mipmap.ic_weight_goal, R.string.weight,
            false, false, false, true, mWeight + getString(R.string.unit_weight), true, true, false));
        // Needed after every edit because the adapter reads mListItems directly and does not
        // observe changes to it.
        mAdapter.notifyDataSetChanged();
    }

    /* 初始化选择器数据 */
    private void initPickerData() {
        /* 性别 */
        mGenderList.add(getString(R.string.gender_man));
        mGenderList.add(getString(R.string.gender_woman));

        /* 身高 */
        for (int i = 50; i <= 220; i++) {
            mHeightList.add(i + "");
        }

        /* 体重 */
        for (int i = 20; i <= 150; i++) {
            mWeightList.add(i + "");
        }
    }


    /* 初始化选择出生日期时间选择器 年月 */
    private void initTimePicker() {
        // A new picker is built on every birth date tap; its callback stores the chosen date as
        // year and month text and redraws the list.
        mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mBirthDate = DateUtil.getDateToString(date, "yyyy年MM月");
                refreshListItems();
            }
        })
        .setType(new boolean[]{true, true, false, false, false, false})
        .setLabel(getString(R.string.year),getString(R.string.month),null,null,null,null)
        .setSubmitText(getResources().getString(R.string.ok_h))
        .setCancelText(getResources().getString(R.string.cancel))
        .build();

        mTimePicker.show();

    }

    /* 初始化选择器视图 */
    private void initPickerView(ListItem.ListItemType itemType) {
        List optionList = new ArrayList<>();
        switch (itemType) {
            case GENDER:
                optionList.addAll(mGenderList);
                break;
            case HEIGHT:
                optionList.addAll(mHeightList);
                break;
            case WEIGHT:
                optionList.addAll(mWeightList);
                break;
            default:
                break;
        }

        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                switch (itemType) {
                    case GENDER:
                        mGender = (String) optionList.get(options1);
                        break;
                    case HEIGHT:
                        // The option text is a whole number from initPickerData, so parseInt turns
                        // index 115 of the height list back into 165.
                        mHeight = Integer.parseInt((String) optionList.get(options1));
                        break;
                    case WEIGHT:
                        mWeight = Integer.parseInt((String) optionList.get(options1));
                        break;
                    default:
                        break;
                }

                refreshListItems();
            }
        })
        .setLayoutRes(R.layout.pickerview_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final AppCompatTextView tvTitle = v.findViewById(R.id.tv_pickerview_title);
                AppCompatTextView tvOk = v.findViewById(R.id.tv_pickerview_ok);
                AppCompatTextView tvCancel = v.findViewById(R.id.tv_pickerview_cancel);
                switch (itemType) {
                    case GENDER:
                        tvTitle.setText(R.string.gender);
                        break;
                    case HEIGHT:
                        tvTitle.setText(R.string.height);
                        break;
                    case WEIGHT:
                        tvTitle.setText(R.string.weight);
                        break;
                    default:
                        break;
                }

                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the current wheel position before
                        // the dialog closes; cancel only dismisses, leaving the fields unchanged.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });

            }
        })
        .setDividerType(WheelView.DividerType.WRAP)
                .isDialog(true)
                .build();

        /* 加载数据 */
        mPickerView.setPicker(optionList);
        // The listeners above read mPickerView when clicked, which is safe because build has
        // assigned it before show makes the buttons reachable.
        mPickerView.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are looked up by position in mListItems, which matches the adapter rows since both
        // share this list.
        ListItem item = mListItems.get(position);
        switch (item.getItemType()) {

            case GENDER:
                initPickerView(ListItem.ListItemType.GENDER);
                break;
            case HEIGHT:
                initPickerView(ListItem.ListItemType.HEIGHT);
                break;
            case WEIGHT:
                initPickerView(ListItem.ListItemType.WEIGHT);
                break;
            case NICKNAME:
                // The dialog opens filled with the current nickname; whatever the user confirms,
                // empty text included, replaces mNickname.
                DialogUtil.showInputDialog(PersonalSettingsActivity.this, getString(R.string.modify_nickname), getString(R.string.input_nickname),
                        item.getContentStr(), getString(R.string.save), getString(R.string.cancel), new DialogUtil.InputDialogListener() {
                            @Override
                            public void onPositiveClick(String input) {
                                /* 刷新列表 */
                                mNickname = input;
                                refreshListItems();
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        });
                break;
            case BIRTH_DATE:
                initTimePicker();
                break;
            default:
                break;

        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Item id 0 is take a photo and id 1 is choose from album; onContextItemSelected branches
        // on these ids.
        menu.add(0,0,0,R.string.take_a_photo);
        menu.add(0,1,0,R.string.choose_from_album);
    }


    // 上下文菜单的选项项的选中点击事件
    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // Camera path by platform level: exactly API 30 uses the base class permission request,
        // API 31 and above uses choosePhotoByCamera through the dispatcher, and anything lower
        // uses choosePhotoByCameraOld.
        if(item.getItemId()==0){

            if (Build.VERSION.SDK_INT==Build.VERSION_CODES.R) {


                String[] permissions = new String[]{Manifest.permission.CAMERA};
                requestRuntimePermissions(permissions, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Util.takePhoto(PersonalSettingsActivity.this,CAMERA_REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        toast(R.string.permission_write_storage_rationale);

                    }
                });
            }
            else  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                //兼容AndroidS及+
                PersonalSettingsActivityPermissionsDispatcher.choosePhotoByCameraWithPermissionCheck(this);
            }else {
                //兼容AndroidR以下
                PersonalSettingsActivityPermissionsDispatcher.choosePhotoByCameraOldWithPermissionCheck(this);
            }
        }else  if(item.getItemId()==1){
            // Album path: API 30 asks for both storage permissions. Elsewhere the gallery opens at
            // once if PermissionUtil reports storage access. Otherwise, on API 31 and above
            // without read permission the gallery opens directly, and every remaining case goes
            // through the dispatcher.
            if (Build.VERSION.SDK_INT==Build.VERSION_CODES.R) {
                String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

                requestRuntimePermissions(permissions, new PermissionListener() {
                    @Override
                    public void onGranted() {
                        Util.choosePhoto(PersonalSettingsActivity.this,GALLERY_REQUEST_CODE);

                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        toast(R.string.note_permission_avatar);


                    }
                });
            }
            else if (PermissionUtil.isHasStoragePermission(LitePalApplication.getContext())) {
                Util.choosePhoto(PersonalSettingsActivity.this,GALLERY_REQUEST_CODE);

            } else {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(LitePalApplication.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //兼容Android12+，未授予读取存储权限时也直接打开相册
                        Util.choosePhoto(PersonalSettingsActivity.this,GALLERY_REQUEST_CODE);
                        return super.onContextItemSelected(item);
                    }

                }
                PersonalSettingsActivityPermissionsDispatcher.toChoosePhotoWithPermissionCheck(this);
            }

        }



        return super.onContextItemSelected(item);
    }
    /**
     * Opens UCrop on the source image with a square frame and a circular overlay. The result is
     * capped at 300 by 300 pixels and saved as a JPEG at quality 100 to mDestination. The black
     * toolbar and status bar values set later replace the theme colors set first, because each
     * setter overwrites the stored option.
     */
    public void startCropActivity(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
                /*设置UCropActivity背景颜色*/
        options.setDimmedLayerColor(Color.parseColor("#AA000000"));
        options.setToolbarColor(Color.parseColor("#000000"));
        options.setStatusBarColor(Color.parseColor("#000000"));
        options.setHideBottomControls(true);
        options.setCircleDimmedLayer(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);


        UCrop.of(uri, mDestination)
            .withAspectRatio(1, 1)
            .withMaxResultSize(300, 300)
            .withOptions(options)
            .start(this);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, photo or crop ends here, so none of the cases below runs; a failed crop
        // shows its error first.
        if (resultCode != RESULT_OK) {
            if (resultCode == UCrop.RESULT_ERROR) handleCropError(data);
            return;
        }
        // Only successful results reach here: a gallery pick and a camera photo both go to
        // cropping, and a finished crop goes to handleCropResult.
        switch (requestCode) {
            /* 从相册选择图片 */
            case GALLERY_REQUEST_CODE:
                startCropActivity(data.getData());
                break;
            case CAMERA_REQUEST_CODE:
                // The camera result's Intent is not used; the photo's Uri comes from
                // Util.getSaveImagePath instead.
                Uri uri = Util.getSaveImagePath(this,new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                startCropActivity(uri);

                break;


            /* 获取裁剪后的结果 */
            case UCrop.REQUEST_CROP:
                handleCropResult(data);
                break;

            /* 获取裁剪时发生的异常 */
            case UCrop.RESULT_ERROR:
                handleCropError(data);
                break;
        }
    }
    /**
     * 设置获取图片的监听
     */
    public void setOnPictureSelectedListener(OnPictureSelectedListener listener) {
        mOnPictureSelectedListener = listener;
    }

    /**
     * Deletes the temporary camera photo, then decodes the crop output and hands it to the picture
     * listener. If decoding throws, the exception is printed and the listener still receives a
     * null bitmap. With no output Uri or no listener, a no-image toast is shown instead.
     */
    private void handleCropResult(Intent result) {
        deleteTempPhotoFile();
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null && mOnPictureSelectedListener != null) {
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
     * Also deletes the temporary photo; it shows UCrop's error message, or a generic no-crop
     * message when UCrop gives no error.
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
     * On API 30 and above it returns true if the app already manages all files; otherwise it opens
     * the all-files access settings for this package with REQUEST_MANAGER_PERMISSION and returns
     * false. Below API 30 it always returns false.
     */
    private boolean requestManagerPermission() {
        boolean isGranted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                isGranted = true;
            } else {
                //若无权限，转跳到权限管理页面，授权管理所有文件--R
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                startActivityForResult(intent, REQUEST_MANAGER_PERMISSION);
                isGranted = false;
            }
        }
        return isGranted;
    }

    /**
     * 删除拍照临时文件 photo.jpg
     */
    private void deleteTempPhotoFile() {
        // Only a regular file at mPath is deleted; a missing path or a directory is left alone.
        File file = new File(mPath);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }
    /* 调用Android 11之前的拍照（版本号小于30） */
    @NeedsPermission(Manifest.permission.CAMERA)
    @SuppressLint("WrongConstant")
    public void choosePhotoByCameraOld() {
        // Runs through the dispatcher only after the camera permission is granted.
        Util.takePhoto(PersonalSettingsActivity.this,CAMERA_REQUEST_CODE);

    }
    /* 显示拍照权限申请的基本原理 */
    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRelationForCameraOld(final PermissionRequest request) {

        // The request is passed to the dialog so it can continue or cancel the pending request;
        // the flag makes the next never-ask-again callback skip its own dialog.
        showCameraDialog(request);
        isUserNeverAskAgain = true;

    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraDeniedOld() {
        toast(R.string.user_denies_permissions);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgainOld() {

        // If a rationale dialog was just shown, this clears the flag and shows nothing; otherwise
        // it shows the camera dialog without a request to pass on.
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
        } else {

            showCameraDialog(null);
        }

    }

    /* 调用Android 12及以上的拍照（版本号大于等于31） */
    @NeedsPermission(Manifest.permission.CAMERA)
    @SuppressLint("WrongConstant")
    public void choosePhotoByCamera() {

        // Same capture call as the older path, reached through the dispatcher after the camera
        // permission check on API 31 and above.
        Util.takePhoto(PersonalSettingsActivity.this,CAMERA_REQUEST_CODE);

    }
    /* 显示拍照权限申请的基本原理 */
    @OnShowRationale(Manifest.permission.CAMERA)
    public void showRelationForCamera(final PermissionRequest request) {

        // Same pairing as the older rationale: a dialog holding the request, and the flag set to
        // stop a duplicate dialog.
        showCameraDialog(request);
        isUserNeverAskAgain = true;

    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onCameraDenied() {
        toast(R.string.user_denies_permissions);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void onCameraNeverAskAgain() {

        // The flag is cleared each time it is found set, so only one never-ask-again callback
        // after a rationale is silenced.
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
        } else {

            showCameraDialog(null);
        }

    }


    /* 显示拍照权限申请框 */
    private void showCameraDialog(PermissionRequest request) {
        // A null request is used when the permission is permanently denied; the dialog is
        // cancelable and tagged with its class name.
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.CAMERA, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
    }


    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void toChoosePhoto() {
        // Opens the gallery once both storage permissions are granted; the result returns with
        // GALLERY_REQUEST_CODE.
        Util.choosePhoto(PersonalSettingsActivity.this,GALLERY_REQUEST_CODE);
    }
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRelationForExternalStoragePermission(final PermissionRequest request) {
        // Shows the storage dialog with the pending request and sets the flag so the
        // never-ask-again callback does not show a second dialog.
        showExternalStorageDialog(request);
        isUserNeverAskAgain = true;
    }



    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void onExternalStorageNeverAskAgain() {
        // Only the read permission is tied to this callback; as with the camera, a set flag is
        // cleared and no dialog is shown.
        if (isUserNeverAskAgain) {
            isUserNeverAskAgain = false;
        } else {

            showExternalStorageDialog(null);
        }
    }
    /* 显示读取存储卡权限申请框 */
    private void showExternalStorageDialog(PermissionRequest request) {
        // Built for READ_EXTERNAL_STORAGE, with the request or null as in the camera dialog.
        PermissionDialog permissionDialog = new PermissionDialog(Manifest.permission.READ_EXTERNAL_STORAGE, request);
        permissionDialog.setCancelable(true);
        permissionDialog.show(getSupportFragmentManager(), PermissionDialog.class.getCanonicalName());
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PersonalSettingsActivityPermissionsDispatcher so it can call the
        // granted, rationale, denied or never-ask-again methods above.
        PersonalSettingsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
