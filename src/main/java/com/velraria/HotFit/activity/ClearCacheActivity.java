/*
 * Shows an exercise cache size and, after the user confirms in a dialog, runs a timed clearing
 * step that ends with a success toast. The size text is built from string resources alone. The
 * clearing step shows a loading dialog for one to two seconds and then closes it; this code reads
 * and deletes no storage.
 */
package com.velraria.HotFit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.util.DialogUtil;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @ClassName: ClearCacheActivity
 * @Description: 清理缓存
 */
public class ClearCacheActivity extends BaseOldActivity {

    /**
     * Sized to the status bar height in initView so the page content starts below the transparent
     * status bar.
     */
    private AppCompatImageView clearCachePlaceholder;
    private AppCompatTextView mTvCacheStorage;
    private LinearLayoutCompat mLinearLayout;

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

    // gyf框架沉浸式状态栏
    private void initBar() {
        // Reapplied in onCreate, onStart, onResume and onPause, so the bar styling is set again
        // after each lifecycle change.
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
        ((AppCompatTextView) findView(R.id.page_title)).setText(R.string.clear_cache);
        clearCachePlaceholder = findView(R.id.clear_cache_placeholder);
        //占位控件高度设为状态栏高度
        LinearLayoutCompat.LayoutParams layoutParams =
            (LinearLayoutCompat.LayoutParams) clearCachePlaceholder.getLayoutParams();
        // The cast requires the placeholder's parent to be a LinearLayoutCompat, otherwise
        // initView throws.
        layoutParams.height = Util.getStatusBarHeight(ClearCacheActivity.this);
        clearCachePlaceholder.setLayoutParams(layoutParams);
        mLinearLayout = findView(R.id.ll_clear_cache);
        mTvCacheStorage = findView(R.id.tv_clear_cache_storage);
    }

    @Override
    protected void initListener() {
        // Tapping the whole row opens the confirmation; only the positive button runs the clearing
        // step, and the negative callback does nothing.
        mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showCommonDialog(ClearCacheActivity.this,
                    R.string.clear_exercise_cache,
                    R.string.note_clear_exercise_cache,
                    R.string.continue_to_clear,
                    R.string.cancel,
                    new DialogUtil.CommonDialogListener() {
                        @Override
                        public void onPositiveClick(View view) {
                            clearExerciseCache();
                        }

                        @Override
                        public void onNegativeClick(View view) {

                        }
                    });
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        readCache();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clear_cache;
    }

    private void readCache() {
        // Built only from the zero and unit resources, so the shown size is the same each time the
        // screen opens.
        String cacheStorage = getString(R.string.zero) + getString(R.string.unit_storage);
        mTvCacheStorage.setText(cacheStorage);
    }

    private void clearExerciseCache() {
        Util.showLoadingDialog(ClearCacheActivity.this, R.string.set_the_prompt_clear_data);
        // The delay is (a random value in [0, 1) plus 1) times 1000, cast to int, so it falls
        // between 1000 and 1999 ms; a random value of 0.25 gives 1250 ms. When it fires, the
        // loading dialog closes and the success toast appears.
        BaseApplication.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.closeLoadingDialog();
                toastSuccess();
            }
            // 模拟计算或循环操作
        }, (int) ((Math.random() + 1) * 1000));

    }
}
