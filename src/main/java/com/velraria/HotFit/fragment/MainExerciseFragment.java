/*
 * Shows exercise totals for three tabs (walk, run, ride) and starts a workout on a connected band.
 * Each time the fragment becomes visible it reloads the three stored distance strings from
 * PeachPreference and redraws the current tab, and if a device is connected it sends a time sync
 * shortly after. refreshCurrentTab is the single place that records the selected tab and repaints
 * the labels, underlines and data text, and the start button uses that same mCurrentTab value for
 * both the band command and ExerciseActivity.
 */
package com.velraria.HotFit.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.activity.ExerciseActivity;
import com.velraria.HotFit.activity.MsgCenterActivity;
import com.velraria.HotFit.activity.SettingsActivity;
import com.velraria.HotFit.base.BaseOldFragment;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;

public class MainExerciseFragment extends BaseOldFragment implements View.OnClickListener {
    private ScrollView mScrollView;
    private AppCompatImageView mIvSettings, mIvShare, mIvMsg;
    private LinearLayoutCompat mLlWalk, mLlRun, mLlRide;
    private AppCompatTextView mTvWalk, mTvRun, mTvRide, mTvType, mTvData;
    private AppCompatImageView mIvWalkView, mIvRunView, mIvRideView;
    private AppCompatButton mBtnStart;
    /**
     * The tab values are constants, so they serve as switch labels in refreshCurrentTab, and they
     * are 0-based: the band command adds 1, while ExerciseActivity gets the raw value.
     */
    private final int TAB_WALK = 0;
    private final int TAB_RUN = 1;
    private final int TAB_RIDE = 2;
    /**
     * Only held in memory; onSaveInstanceState stores nothing, so a recreated fragment starts
     * again on the walk tab.
     */
    private int mCurrentTab = TAB_WALK;
    /**
     * Filled on becoming visible and read by refreshCurrentTab; an empty string is shown as "0".
     */
    private String mDataWalk, mDataRun, mDataRide;

    private LinearLayoutCompat exerciseDataView;
    private AppCompatImageView enSportBg,exercisePlaceholder;

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Reloading on every show picks up totals saved while another screen was in front.
        if (isVisible) {
            mDataWalk = PeachPreference.getStr("STRING_EXERCISE_DISTANCE_WALK");
            mDataRun = PeachPreference.getStr("STRING_EXERCISE_DISTANCE_RUN");
            mDataRide = PeachPreference.getStr("STRING_EXERCISE_DISTANCE_RIDE");
            refreshCurrentTab(mCurrentTab);
            // The time sync is posted 300 ms later rather than sent at once, and only when the
            // helper reports a connected device at the moment of showing.
            if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SendBleDateUtiles.cmdSetTime((int) Util.getTime());
                    }
                },300);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_exercise;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView() {
        exercisePlaceholder = findView(R.id.exercise_placeholder);
        // The cast requires the placeholder's parent to be a LinearLayoutCompat; moving it into
        // another layout type would throw ClassCastException here.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) exercisePlaceholder.getLayoutParams();
        // Sizing the placeholder to the status bar height pushes the content below the status bar.
        layoutParams.height = Util.getStatusBarHeight(getActivity().getApplication());
        exercisePlaceholder.setLayoutParams(layoutParams);
        mScrollView = findView(R.id.exercise_scrollview);
        mIvSettings = findView(R.id.iv_main_exercise_setting);
        mIvMsg = findView(R.id.iv_main_exercise_msg);
        mIvShare = findView(R.id.iv_main_exercise_share);

        mLlWalk = findView(R.id.tv_exercise_walk_l);
        mTvWalk = findView(R.id.tv_exercise_walk);
        mIvWalkView = findView(R.id.tv_exercise_walk_view);

        mLlRun = findView(R.id.tv_exercise_run_l);
        mTvRun = findView(R.id.tv_exercise_run);
        mIvRunView = findView(R.id.tv_exercise_run_view);

        mLlRide = findView(R.id.tv_exercise_ride_l);
        mTvRide = findView(R.id.tv_exercise_ride);
        mIvRideView = findView(R.id.tv_exercise_ride_view);

        mTvData = findView(R.id.tv_exercise_data);
        mTvType = findView(R.id.tv_exercise_type);
        mBtnStart = findView(R.id.btn_exercise_start);
        exerciseDataView = findView(R.id.exercise_data_view);
        enSportBg=findView(R.id.en_sport_bg);
    }

    @Override
    protected void initListener() {
        mIvSettings.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvMsg.setOnClickListener(this);
        mLlWalk.setOnClickListener(this);
        mLlRun.setOnClickListener(this);
        mLlRide.setOnClickListener(this);
        mBtnStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_main_exercise_setting:
                goToNewActivity(SettingsActivity.class);
                break;
            case R.id.iv_main_exercise_msg:
                goToNewActivity(MsgCenterActivity.class);
                break;
            case R.id.tv_exercise_walk_l:
                refreshCurrentTab(TAB_WALK);
                break;
            case R.id.tv_exercise_run_l:
                refreshCurrentTab(TAB_RUN);
                break;
            case R.id.tv_exercise_ride_l:
                refreshCurrentTab(TAB_RIDE);
                break;
            case R.id.btn_exercise_start:
                if (BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
                    // Maps the tab to the band's 1-based sport value: walk 0 sends 1, run 1 sends
                    // 2, ride 2 sends 3.
                    SendBleDateUtiles.cmdStartSports(mCurrentTab + 1, 1);
                    ExerciseActivity.actionStart(getHoldingActivity(), mCurrentTab);
                } else {
                    // When disconnected, no command is sent and ExerciseActivity is not opened.
                    toast(R.string.device_already_disconnected);
                }
                break;
            default:
                break;
        }
    }

    /**
     * mCurrentTab is stored before the switch, so an unknown tab value is still recorded but
     * leaves the views unchanged. Example: tab 1 colours the run label and underline with
     * yellow_main, greys walk and ride, and shows mDataRun, or "0" if it is empty.
     */
    private void refreshCurrentTab(int tab) {
        mCurrentTab = tab;
        Resources rs = getResources();
        int activeColor = rs.getColor(R.color.yellow_main);
        int disableColor = rs.getColor(R.color.text_gray_nav);
        switch (tab) {
            case TAB_WALK:
                mTvWalk.setTextColor(activeColor);
                mIvWalkView.setBackgroundColor(activeColor);
                mTvRun.setTextColor(disableColor);
                mIvRunView.setBackgroundColor(disableColor);
                mTvRide.setTextColor(disableColor);
                mIvRideView.setBackgroundColor(disableColor);
                if (!"".equals(mDataWalk)) {
                    mTvData.setText(mDataWalk);
                } else {
                    mTvData.setText("0");
                }
                mTvType.setText(R.string.exercise_total_walk);
                break;
            case TAB_RUN:
                mTvWalk.setTextColor(disableColor);
                mIvWalkView.setBackgroundColor(disableColor);
                mTvRun.setTextColor(activeColor);
                mIvRunView.setBackgroundColor(activeColor);
                mTvRide.setTextColor(disableColor);
                mIvRideView.setBackgroundColor(disableColor);
                if (!"".equals(mDataRun)) {
                    mTvData.setText(mDataRun);
                } else {
                    mTvData.setText("0");
                }
                mTvType.setText(R.string.exercise_total_run);
                break;
            case TAB_RIDE:
                mTvWalk.setTextColor(disableColor);
                mIvWalkView.setBackgroundColor(disableColor);
                mTvRun.setTextColor(disableColor);
                mIvRunView.setBackgroundColor(disableColor);
                mTvRide.setTextColor(activeColor);
                mIvRideView.setBackgroundColor(activeColor);
                if (!"".equals(mDataRide)) {
                    mTvData.setText(mDataRide);
                } else {
                    mTvData.setText("0");
                }
                mTvType.setText(R.string.exercise_total_ride);
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing to the saved state; the lifecycle overrides below only delegate to the base
     * class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
