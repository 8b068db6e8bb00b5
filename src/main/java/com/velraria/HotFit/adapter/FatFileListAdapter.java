/*
 * Renders entries of a FAT file listing with BaseQuickAdapter: the name, a folder or file icon,
 * and a status mark on the single entry whose path equals the selected path. Two action buttons
 * are made visible only for names starting with "WATCH" or "watch". Taps on those buttons go
 * through the base adapter's child-click mechanism, and setSelectedFilePath triggers a full rebind
 * when the selection moves.
 */
package com.velraria.HotFit.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velraria.HotFit.R;
import com.jieli.jl_fatfs.model.FatFile;

public class FatFileListAdapter extends BaseQuickAdapter<FatFile, BaseViewHolder> {

    /**
     * Null until first set; while null, no row shows the status mark, because equals(null) is
     * false.
     */
    private String selectedFilePath = null;

    public FatFileListAdapter() {
        super(R.layout.item_fat_file_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, FatFile item) {
        helper.setText(R.id.tv_item_fat_file_list_name, item.getName());
        helper.setImageResource(R.id.iv_item_fat_file_list_icon, item.isDir() ? R.drawable.ic_folder_purple : R.drawable.ic_file_purple);
        ImageView ivStatus = helper.getView(R.id.iv_item_fat_file_list_status);
        boolean showStatus = item.getPath().equals(selectedFilePath);
        ivStatus.setVisibility( showStatus ? View.VISIBLE : View.INVISIBLE);

        // 检查文件名是否以"WATCH"或"watch"开头
        boolean showButtons = item.getName().startsWith("WATCH") || item.getName().startsWith("watch");
        // 根据条件设置按钮的可见性
        helper.getView(R.id.iv_item_fat_file_list_bg).setVisibility(showButtons ? View.VISIBLE : View.INVISIBLE);
        // INVISIBLE keeps the buttons' space in the layout, so rows line up whether or not the
        // buttons show.
        helper.getView(R.id.iv_item_fat_file_list_clear_bg).setVisibility(showButtons ? View.VISIBLE : View.INVISIBLE);


        //子控件的点击事件
        addChildClickViewIds(R.id.iv_item_fat_file_list_bg);
        // Registration and binding run on every bind for every row, including rows whose buttons
        // are hidden.
        addChildClickViewIds(R.id.iv_item_fat_file_list_clear_bg);

        // 绑定点击事件监听器
        bindViewClickListener(helper, R.id.iv_item_fat_file_list_bg);
        bindViewClickListener(helper, R.id.iv_item_fat_file_list_clear_bg);


    }


    public void setSelectedFilePath(String selectedFilePath) {
        // Null and an unchanged path are both ignored, so a selection can't be cleared this way,
        // and only a real change refreshes the list.
        if (selectedFilePath != null && !selectedFilePath.equals(this.selectedFilePath)) {
            this.selectedFilePath = selectedFilePath;
            notifyDataSetChanged();
        }
    }
}
