/*
 * Shows the exercise data page with a share icon in the title action; a tap on it reaches onClick,
 * which reads the view id and does nothing more.
 */
package com.velraria.HotFit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseOldActivity;

public class WeeklyReportActivity extends BaseOldActivity implements View.OnClickListener {

    private AppCompatTextView mTvShare;

    @Override
    protected void initView() {
        ((TextView) findView(R.id.page_title)).setText(R.string.exercise_data);
        mTvShare = findView(R.id.page_action);
        // Puts the share drawable at the left of the action text, at its intrinsic size.
        mTvShare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_share), null, null, null);
    }

    @Override
    protected void initListener() {
        mTvShare.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weekly_report;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
