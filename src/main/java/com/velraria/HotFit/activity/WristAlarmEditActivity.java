/*
 * Edits one alarm's time and repeat type and writes them straight to preferences under the keys
 * for alarm 1 or alarm 2. actionStart packs id, time and type into intent extras, and
 * getIntentData unpacks them. initView shows the values and builds a time picker and a type
 * picker, whose listeners update mTime, mType and the labels. The complete button stores the
 * values and finishes, after which the list screen reloads them in onResume. Nothing is sent to
 * the watch from here.
 */
package com.velraria.HotFit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.DateUtil;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类描述：编辑闹钟设置时间类型等
 */
public class WristAlarmEditActivity extends BaseOldActivity implements View.OnClickListener {

    /**
     * Extra keys shared by actionStart and getIntentData; both must use the same names.
     */
    private static final String KEY_ALARM_ID = "KEY_ALARM_ID";
    private static final String KEY_ALARM_TIME = "KEY_ALARM_TIME";
    private static final String KEY_ALARM_TYPE = "KEY_ALARM_TYPE";

    private TimePickerView mTimePicker;
    private OptionsPickerView mPickerView;

    private LinearLayoutCompat mLlTime, mLlType, mLlLabel;
    private AppCompatTextView mTvTime, mTvType, mTvLabel, mTvComplete;
    private AppCompatCheckBox mCbVibrate;

    /**
     * 0 selects the alarm 1 keys and 1 the alarm 2 keys; other values make the complete button
     * save nothing.
     */
    private int mId;
    /**
     * Epoch milliseconds; only the hour and minute are shown to the user.
     */
    private long mTime;
    /**
     * 0 means single and anything else is displayed as daily.
     */
    private int mType;

    private AppCompatImageView wristAlarmEditPlaceholder;

    /**
     * Callers pass the list row position as alarmId, which is expected to be 0 or 1.
     */
    public static void actionStart(Context context,int alarmId ,long alarmTime, int alarmType) {
        Intent intent = new Intent(context, WristAlarmEditActivity.class);
        intent.putExtra(KEY_ALARM_ID,alarmId);
        intent.putExtra(KEY_ALARM_TIME, alarmTime);
        intent.putExtra(KEY_ALARM_TYPE, alarmType);
        context.startActivity(intent);
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Missing extras fall back to 0, so a bare launch edits alarm 1 with time 0 and type
        // single.
        mId = getIntent().getIntExtra(KEY_ALARM_ID,0);
        mTime = getIntent().getLongExtra(KEY_ALARM_TIME, 0);
        mType = getIntent().getIntExtra(KEY_ALARM_TYPE, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrist_alarm_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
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

    private void initBar(){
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
    protected void initView() {
        wristAlarmEditPlaceholder = findView(R.id.wrist_alarm_edit_placeholder);
        // 设置占位符高度
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams)wristAlarmEditPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        wristAlarmEditPlaceholder.setLayoutParams(layoutParams);

        mLlTime = findView(R.id.ll_alarm_time);
        mLlType = findView(R.id.ll_alarm_type);
        mLlLabel = findView(R.id.ll_alarm_label);

        mTvTime = findView(R.id.tv_alarm_time);
        mTvType = findView(R.id.tv_alarm_type);
        mTvLabel = findView(R.id.tv_alarm_label);
        mTvComplete = findView(R.id.tv_alarm_complete);

        mCbVibrate = findView(R.id.cb_alarm_vibrate);
        //初始化进来的时间赋值
        mTvTime.setText(DateUtil.getDateToString(mTime, "HH:mm"));
        mTvType.setText((mType==0)?R.string.single:R.string.daily);

        // The pickers are built after the view lookups because their listeners write into mTvTime
        // and mTvType.
        initTimePicker();
        initPickerView();
    }

    private void initTimePicker() {
        // The boolean array enables only the hour and minute wheels. The full millisecond value of
        // the picked date is kept in mTime, while the label shows HH:mm.
        mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Logger.e("设置时间界面", String.valueOf(date));
                String time = DateUtil.getDateToString(date, "HH:mm");
                mTvTime.setText(time);
                mTime = date.getTime();
            }
        }).setType(new boolean[]{false, false, false, true, true, false})
                .setLabel(null, null, null, getString(R.string.hour), getString(R.string.minute),null)
                .setSubmitText(getResources().getString(R.string.ok_h))
                .setCancelText(getResources().getString(R.string.cancel))
                .build();
    }

    private void initPickerView() {
        // List order matches the type codes (index 0 single, index 1 daily), so the selected index
        // is stored directly as mType.
        List<String> optionList = new ArrayList<>();
        optionList.add(getString(R.string.single));
        optionList.add(getString(R.string.daily));
        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mTvType.setText(optionList.get(options1));
                mType = options1;
            }
        }).setLayoutRes(R.layout.pickerview_select, new CustomListener() {
            @Override
            public void customLayout(View v) {
                AppCompatTextView title = v.findViewById(R.id.tv_pickerview_title);
                AppCompatTextView ok = v.findViewById(R.id.tv_pickerview_ok);
                AppCompatTextView cancel = v.findViewById(R.id.tv_pickerview_cancel);
                title.setText(R.string.alarm_type);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current wheel position to the select listener
                        // before closing. Cancel only closes, leaving mType unchanged.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });
            }
        }).setDividerType(WheelView.DividerType.WRAP).isDialog(true).build();
        mPickerView.setPicker(optionList);
    }

    @Override
    protected void initListener() {
        // Uses the views found in initView, so they must already be assigned.
        mLlTime.setOnClickListener(this);
        mLlType.setOnClickListener(this);
        mLlLabel.setOnClickListener(this);
        mTvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_alarm_time:
                mTimePicker.show();
                break;
            case R.id.ll_alarm_type:
                mPickerView.show();
                break;
            case R.id.ll_alarm_label:
                DialogUtil.showInputDialog(this,
                        getString(R.string.label),
                        getString(R.string.input_label),
                        null,
                        getString(R.string.ok_h),
                        getString(R.string.cancel),
                        new DialogUtil.InputDialogListener() {
                            @Override
                            public void onPositiveClick(String input) {
                                // The label is only shown in mTvLabel; the complete button does
                                // not store it.
                                mTvLabel.setText(input);
                            }

                            @Override
                            public void onNegativeClick(View view) {

                            }
                        });
                break;
            case R.id.tv_alarm_complete:
                Logger.e("保存时间",String.valueOf(mTime));
                // Only time and type are written. The on/off state stays as the list screen last
                // saved it, and any mId other than 0 or 1 skips saving but still closes.
                if (mId==0){
                    PeachPreference.putLong("LONG_ALARM_ONE_TIME",mTime);
                    PeachPreference.putInt("INT_ALARM_ONE_TYPE",mType);
                }else if (mId==1){
                    PeachPreference.putLong("LONG_ALARM_TWO_TIME",mTime);
                    PeachPreference.putInt("INT_ALARM_TWO_TYPE",mType);

                }
                // Closing returns to the list screen, whose onResume reads the values just
                // written.
                finish();
                break;
        }
    }
}
