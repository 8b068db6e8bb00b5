/*
 * Lets the user choose which hand the device is worn on and stores the choice as a boolean
 * preference. initData reads the saved value into mIsRightHand and shows it. A two-item wheel
 * picker, opened by tapping the mode row, changes mIsRightHand and the label only when its OK
 * button is pressed. The save action writes the value and closes the screen, so leaving any other
 * way discards the pick.
 */
package com.velraria.HotFit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.view.WheelView;
import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.storage.PeachPreference;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class WearModeActivity extends BaseOldActivity {

    private LinearLayoutCompat mLlMode;
    private AppCompatTextView mTvMode;
    private AppCompatImageView wearModePlaceholder;

    private OptionsPickerView mPickerView;
    private AppCompatTextView mTvSave;

    /**
     * True for right hand. It is seeded from the preference in initData and changed by the picker,
     * but written back only by the save action.
     */
    private boolean mIsRightHand;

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

    /**
     * Applied again in onCreate, onStart, onPause and onResume, with dark status bar text on a
     * gray bar.
     */
    private void initBar() {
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
        wearModePlaceholder = findView(R.id.wear_mode_placeholder);
        LinearLayoutCompat.LayoutParams linearParams = (LinearLayoutCompat.LayoutParams) wearModePlaceholder.getLayoutParams();
        // Pads the top by the status bar height because the status bar is transparent.
        linearParams.height = Util.getStatusBarHeight(this);
        wearModePlaceholder.setLayoutParams(linearParams);
        ((AppCompatTextView) findView(R.id.page_title)).setText(R.string.wear_mode);
        mTvSave = findView(R.id.page_action);
        mTvSave.setText(R.string.save);

        mLlMode = findView(R.id.ll_wear_mode);
        mTvMode = findView(R.id.tv_wear_mode);
        initPickerView();

    }

    @Override
    protected void initListener() {
        mLlMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPickerView.show();
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored under the same key that initData reads, so the next visit shows this
                // choice.
                PeachPreference.putBoolean("BOOL_WEAR_MODE_RIGHT_HAND", mIsRightHand);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mIsRightHand = PeachPreference.getBoolean("BOOL_WEAR_MODE_RIGHT_HAND");
        // The label is set only here and in the picker callback, each time together with
        // mIsRightHand, so the shown hand matches the field.
        mTvMode.setText(getString(mIsRightHand ? R.string.right_hand : R.string.left_hand));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wear_mode;
    }

    private void initPickerView() {
        // Index 0 is left and index 1 is right. The select listener compares the chosen string
        // with the right-hand text, so choosing index 1 sets mIsRightHand true.
        final List<String> list = new ArrayList<>();
        list.add(getString(R.string.left_hand));
        list.add(getString(R.string.right_hand));

        mPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mIsRightHand = getString(R.string.right_hand).equals(list.get(options1));
                mTvMode.setText(list.get(options1));
            }
        })
                .setLayoutRes(R.layout.pickerview_select, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        AppCompatTextView mTitle = v.findViewById(R.id.tv_pickerview_title);
                        AppCompatTextView mOk = v.findViewById(R.id.tv_pickerview_ok);
                        AppCompatTextView mCancel = v.findViewById(R.id.tv_pickerview_cancel);
                        mTitle.setText(R.string.hands_select);
                        mOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current wheel index;
                                // cancel only dismisses, so the previous selection stays.
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        mCancel.setOnClickListener(new View.OnClickListener() {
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
        mPickerView.setPicker(list);
    }
}
