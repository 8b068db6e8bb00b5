/*
 * Shows a settings page with four fixed rows and opens another screen, or shows a toast, for the
 * tapped row. initView builds the list view and its adapter over mListItems. initListener hooks up
 * item clicks, and initData fills the rows, so initView must run before both of them. The click
 * handler goes by row position, which ties it to the order in which refreshListItems adds the
 * rows. The bar styling is reapplied on create, start, pause and resume.
 */
package com.velraria.HotFit.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.ListItemAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.entity.ListItem;
import com.velraria.HotFit.util.Util;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页
 */
public class SettingsActivity extends BaseOldActivity implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private ListItemAdapter mAdapter;

    /**
     * Shared with mAdapter from initView onward; it is refilled in place and the adapter is then
     * notified, so this reference must not be replaced.
     */
    private List<ListItem> mListItems = new ArrayList<>();
    private AppCompatImageView settingPlaceholder;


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


    //修改状态栏为全透明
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
        AppCompatTextView pageTitle = findView(R.id.page_title);
        pageTitle.setText(R.string.settings);
        settingPlaceholder = findView(R.id.setting_placeholder);
        // The placeholder takes the status bar height so the page content starts below the
        // transparent status bar that initBar sets up.
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) settingPlaceholder.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(this);
        settingPlaceholder.setLayoutParams(layoutParams);

        mListView = findView(R.id.lv_activity_settings);
        mAdapter = new ListItemAdapter(this, mListItems, null);
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshListItems();
    }

    /**
     * 控制显示item
     */
    private void refreshListItems() {
        // Clearing first means a repeated call rebuilds the same four rows instead of appending
        // duplicates.
        mListItems.clear();
        mListItems.add(new ListItem(ListItem.ListItemType.PERSONAL_SETTINGS, R.drawable.ic_symbol_yellow_vertical, R.string.personal_settings,
                false, false, false, false, null, true, true,false));
        mListItems.add(new ListItem(ListItem.ListItemType.CLEAR_CACHE, R.drawable.ic_symbol_yellow_vertical, R.string.clear_cache,
                false, false, false, false, null, true, true,false));
        mListItems.add(new ListItem(ListItem.ListItemType.ABOUT_US, R.drawable.ic_symbol_yellow_vertical, R.string.about_us,
                false, false, false, false, null, true, true,false));
        mListItems.add(new ListItem(ListItem.ListItemType.CHECK_UPDATE, R.drawable.ic_symbol_yellow_vertical, R.string.check_update,
                false, false, false, false, null, true, true,false));

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions follow the add order in refreshListItems: 0 personal settings, 1 clear cache,
        // 2 about us, 3 check update. Any other position does nothing, so reordering the rows
        // means changing these cases too.
        switch (position){

            case 0://个人设置
                goToNewActivity(PersonalSettingsActivity.class);
                break;

            case 1://清除缓存
                goToNewActivity(ClearCacheActivity.class);
                break;

            case 2://关于我们
                goToNewActivity(AboutUsActivity.class);
                break;

            case 3://检查更新
                // Check update only shows a fixed toast; no request is made from here.
                toast(R.string.note_current_latest_version);
                break;

            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

}
