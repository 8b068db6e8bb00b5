/*
 * Shows the user's profile tab: a status-bar spacer, avatar, nickname, three header actions, and a
 * list of settings rows whose goal values come from preferences. The lifecycle drives the refresh.
 * onVisibilityChanged loads the nickname and goals when the tab becomes visible, both it and
 * onStart rebuild the rows, and onResume reloads the avatar from external storage. A Bluetooth
 * event listener, registered in onCreate and removed in onDestroy, keeps the shared target device
 * in BlueToothVariable current and completes the contacts flow. Tapping the contacts row sends a
 * command, shows a loading dialog and sets a flag that the reply handler checks before acting.
 */
package com.velraria.HotFit.fragment;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.activity.AboutUsActivity;
import com.velraria.HotFit.activity.GoalSettingActivity;
import com.velraria.HotFit.activity.MsgCenterActivity;
import com.velraria.HotFit.activity.PersonalSettingsActivity;
import com.velraria.HotFit.activity.SettingsActivity;
import com.velraria.HotFit.adapter.ListItemAdapter;
import com.velraria.HotFit.base.BaseOldFragment;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.entity.ListItem;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.ui.ContentActivity;
import com.velraria.HotFit.ui.device.contact.ContactFragment;
import com.velraria.HotFit.util.AppUtil;
import com.velraria.HotFit.util.BluetoothEventListener;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.StringUtil;
import com.velraria.HotFit.util.Util;
import com.jieli.bluetooth_connect.util.BluetoothUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both click interfaces itself, so initListener passes this to the header views and to
 * the list.
 */
public class MainMeFragment extends BaseOldFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private AppCompatImageView mePlaceholder;
    private LinearLayoutCompat personalInformation;
    private CircleImageView civMainMeAvatar;
    private AppCompatImageView mIvSettings;
    private AppCompatImageView mIvMsg;
    private AppCompatTextView mTvNickname;
    /**
     * The goal fields are shown in the rows and passed to the goal editor. They are 0 until
     * onVisibilityChanged(true) loads them, and that method replaces a 0 with a default.
     */
    private int mWeightGoal;
    private int mExerciseGoal;
    private int mFootLength;
    private ListView mListView;
    /**
     * Backing list for the adapter, refilled in place by refreshListItems and read by position in
     * onItemClick, so the row order decides which action each row triggers.
     */
    private List<ListItem> mListItems = new ArrayList<>();
    private ListItemAdapter mAdapter;
    /**
     * Set only once the contacts command has been sent, so onReceiveData ignores replies with the
     * same prefix that the user did not ask for. It is cleared when one reply is handled.
     */
    private boolean isContactsRequested = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the removal in onDestroy. mEventListener is a field initializer, so it is
        // already assigned when onCreate runs.
        BlueToothVariable.mBluetoothHelper.addBluetoothEventListener(mEventListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        mePlaceholder = findView(R.id.me_placeholder);
        // The cast requires the placeholder's parent to be a LinearLayoutCompat; any other layout
        // params type would throw ClassCastException.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) mePlaceholder.getLayoutParams();
        // Sizes the spacer to the status bar height so the views after it start below that height.
        layoutParams.height = Util.getStatusBarHeight(getActivity().getApplication());
        mePlaceholder.setLayoutParams(layoutParams);


        civMainMeAvatar = findView(R.id.civ_main_me_avatar);
        personalInformation = findView(R.id.personal_information);
        mIvSettings = findView(R.id.iv_main_me_setting);
        mIvMsg = findView(R.id.iv_main_me_msg);
        mTvNickname = findView(R.id.tv_main_me_nickname);

        mListView = findView(R.id.lv_main_me_settings);
        // The adapter is built on mListItems while the list is still empty; rows appear once
        // refreshListItems fills it and notifies the adapter.
        mAdapter = new ListItemAdapter(getHoldingActivity(), mListItems, null);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        mIvSettings.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        personalInformation.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each header view id opens one activity; any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.personal_information:
                goToNewActivity(PersonalSettingsActivity.class);
                break;
            case R.id.iv_main_me_setting:
                goToNewActivity(SettingsActivity.class);
                break;
            case R.id.iv_main_me_msg:
                goToNewActivity(MsgCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Clears and refills the same list object instead of assigning a new one, then
     * notifyDataSetChanged redraws. Each goal row appends a unit string to the field's current
     * value, so an mExerciseGoal of 8000 gives 8000 followed by the foot string. The contacts and
     * about rows carry no value text.
     */
    private void refreshListItems() {
        mListItems.clear();
        mListItems.add(new ListItem(ListItem.ListItemType.SETTING_CONTACTS, R.drawable.ic_contacts_orange, R.string.contacts,
                false, false, false, true, null, true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.EXERCISE_GOAL, R.mipmap.ic_exercise_goal, R.string.exercise_goal,
                false, false, false, true, mExerciseGoal + getString(R.string.foot),
                true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.WEIGHT_GOAL, R.mipmap.ic_weight_goal, R.string.weight_goal,
                false, false, false, true, mWeightGoal + getString(R.string.unit_weight),
                true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.STATURE, R.mipmap.ic_stature, R.string.foot_length,
                false, false, false, true, mFootLength + getString(R.string.unit_height),
                true, true, false));
        mListItems.add(new ListItem(ListItem.ListItemType.ABOUT_US, R.mipmap.ic_about_us, R.string.about_us,
                false, false, false, true, null,
                true, true, false));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item type is looked up at the clicked position in mListItems, so the list must match
        // what the adapter displays.
        switch (mListItems.get(position).getItemType()) {
            case SETTING_CONTACTS:
                // The contacts command is only sent while a device is connected; otherwise a toast
                // is shown and nothing is sent.
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // The flag is set before the command goes out, so a reply that arrives quickly
                    // still finds it set.
                    isContactsRequested = true;
                    SendBleDateUtiles.cmdUniversal(0x20);
                    // The dialog stays open until onReceiveData sees the matching reply and closes
                    // it.
                    Util.showLoadingDialog(getActivity(), R.string.set_the_prompt_data);
                } else {
                    toast(R.string.device_already_disconnected);
                }
                break;
            case EXERCISE_GOAL:
                // Each goal row opens the same editor with mode 0, 1 or 2 and the current value of
                // its field.
                GoalSettingActivity.actionStart(getHoldingActivity(), 0, mExerciseGoal);
                break;
            case WEIGHT_GOAL:
                GoalSettingActivity.actionStart(getHoldingActivity(), 1, mWeightGoal);
                break;
            case STATURE:
                GoalSettingActivity.actionStart(getHoldingActivity(), 2, mFootLength);
                break;
            case ABOUT_US:
                goToNewActivity(AboutUsActivity.class);
                break;
            default:
                break;
        }
    }


    private final BluetoothEventListener mEventListener = new BluetoothEventListener() {
        @Override
        public void onConnection(BluetoothDevice device, int status) {
            // Status is mapped by AppUtil first. Code 3 stores the device unconditionally, and 1
            // stores it only when the helper reports it as a used device. Codes 2 and 0 clear the
            // target only if it is the same device, so a disconnect from another device leaves the
            // current target set. Other codes are ignored.
            switch (AppUtil.convertWatchConnectStatus(status)) {
                case 3:
                    BlueToothVariable.bluetoothDevice = device;
                    break;
                case 1:
                    if (BlueToothVariable.mBluetoothHelper.isUsedBtDevice(device)) {
                        setTargetDevice(device);
                    }
                    break;
                case 2:
                case 0:
                    if (BluetoothUtil.deviceEquals(BlueToothVariable.bluetoothDevice, device)) {
                        setTargetDevice(null);
                    }
                    break;
            }
        }

        @Override
        public void onSwitchConnectedDevice(BluetoothDevice device) {
            // A null device is ignored, leaving the current target in place.
            if (device != null) {
                setTargetDevice(device);
            }
        }

        @Override
        public void onReceiveData(BluetoothDevice device, byte[] data) {
            PeachLogger.e("我的", "-onReceiveData- device = " + BluetoothUtil.printBtDeviceInfo(device));
            // The prefix check and field offsets below count characters of this hex text.
            String dataStr = Util.bytesToHexString(data, data.length);
            // At least 14 characters are needed so substring(10, 12) stays in range, and the first
            // six must be 022004.
            if (dataStr.length() >= 14 && "022004".equals(dataStr.substring(0, 6))) {
                // Replies that did not follow a contacts tap are dropped here, leaving any dialog
                // untouched.
                if (isContactsRequested) {
                    BlueToothVariable.bleRemainingSpace = 0;
                    PeachLogger.e("我的", "设置表盘剩余空间：" + BlueToothVariable.bleRemainingSpace);
                    Util.closeLoadingDialog();
                    isContactsRequested = false;
                    // Characters 10 to 12 pick the outcome. For example, 02200400000003 gives 03
                    // and opens ContactFragment in ContentActivity, while 02 shows a no-content
                    // toast. Any other value only closes the dialog and clears the flag.
                    if ("02".equals(dataStr.substring(10, 12))) {
                        toast(R.string.no_content);
                    } else if ("03".equals(dataStr.substring(10, 12))) {
                        ContentActivity.startContentActivity(requireContext(), ContactFragment.class.getCanonicalName());
                    }
                }
            }
        }
    };

    /**
     * Writes the shared BlueToothVariable.bluetoothDevice, which the disconnect cases in
     * onConnection compare against; null means no target.
     */
    private void setTargetDevice(BluetoothDevice device) {
        BlueToothVariable.bluetoothDevice = device;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows are rebuilt each time the fragment starts, using whatever goal values the fields
        // hold at that moment.
        refreshListItems();
    }

    @Override
    public void onResume() {
        super.onResume();

        String img_path = Environment.getExternalStorageDirectory() + "/Android/data/com.velraria.HotFit/UserImage/UserImage.jpg";
        // File.length() returns 0 for a file that does not exist, so both a missing and an empty
        // image fall back to the default avatar.
        if (new File(img_path).length() <= 0) {
            civMainMeAvatar.setImageResource(R.drawable.ic_default_avatar_big);
        } else {
            Bitmap usr_bitmap = Util.getLoacalBitmap(img_path);//从本地取图片
            civMainMeAvatar.setImageBitmap(usr_bitmap);//设置Bitmap
        }
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Preferences are reloaded only when the tab becomes visible; hiding it changes nothing.
        if (visible) {
            String userNickname = PeachPreference.getStr("user_nickname");
            // A blank stored nickname is replaced by the default nickname string.
            if (StringUtil.isBlank(userNickname)) {
                userNickname = getString(R.string.nickname_default);
            }
            mTvNickname.setText(userNickname);
            mExerciseGoal = PeachPreference.getInt("exercise_goal");
            mWeightGoal = PeachPreference.getInt("weight_goal");
            mFootLength = PeachPreference.getInt("foot_length");

            // Zero counts as unset. A stored weight_goal of 0 becomes 50 and a foot_length of 0
            // becomes 53. These defaults are shown and passed to the editor but are not written
            // back to preferences.
            if (mExerciseGoal == 0) {
                mExerciseGoal = 8000;
            }
            if (mWeightGoal == 0) {
                mWeightGoal = 50;
            }
            if (mFootLength == 0) {
                mFootLength = 53;
            }
            // Rebuilds the rows so the freshly loaded values appear.
            refreshListItems();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_me;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate.
        BlueToothVariable.mBluetoothHelper.removeBluetoothEventListener(mEventListener);
    }
}
