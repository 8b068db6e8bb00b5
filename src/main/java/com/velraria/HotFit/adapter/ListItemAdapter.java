/*
 * Fills settings-style list rows from ListItem entries. Flags on each item decide whether its row
 * shows a header divider, content text, a switch or an arrow, beside the icon and title. Rows are
 * recycled through a ViewHolder kept in the view tag, so every bind sets each widget's visibility
 * explicitly to undo what the previous item left. Switch changes made by the user go to the
 * listener given at construction, with the row position and the new checked state.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;
import com.velraria.HotFit.entity.ListItem;

import java.util.List;

/**
 * app主界面各功能列表点项的适配器
 */
public class ListItemAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private IClickItemListemer mIClickItemListemer;
    /**
     * The caller's list is held as passed, so its edits show after the list view refreshes. Its
     * items also decide which rows are enabled.
     */
    private final List<ListItem> mListItems;

    public ListItemAdapter(Context context, List<ListItem> listItems, IClickItemListemer IClickItemListemer) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mListItems = listItems;
        mIClickItemListemer = IClickItemListemer;
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Delegates to the item's flag; the hosting list view does not treat a disabled row as
     * clickable.
     */
    @Override
    public boolean isEnabled(int position) {
        return mListItems.get(position).isItemEnable();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // The first bind inflates item_list_item and caches its six child views; later binds reuse
        // the holder from the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.header = convertView.findViewById(R.id.view_list_item_header);
            viewHolder.symbol = convertView.findViewById(R.id.iv_list_item_symbol);
            viewHolder.arrow = convertView.findViewById(R.id.iv_list_item_arrow_more);
            viewHolder.title = convertView.findViewById(R.id.tv_list_item_title);
            viewHolder.content = convertView.findViewById(R.id.tv_list_item_content);
            viewHolder.cbSwitch = convertView.findViewById(R.id.cb_list_item_switch);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ListItem item = mListItems.get(position);
        //设置列表顶部分隔栏的显示与隐藏
        viewHolder.header.setVisibility(item.isHaveHeader() ? View.VISIBLE : View.GONE);
        //设置列表子项的左侧图符
        viewHolder.symbol.setImageResource(item.getSymbol());
        //设置列表子项的标题
        viewHolder.title.setText(item.getTitleResInt());
        //设置列表子项的内容
        if (item.isShowContent()) {
            viewHolder.content.setVisibility(View.VISIBLE);
            viewHolder.content.setText(item.getContentStr());
        } else {
            viewHolder.content.setVisibility(View.GONE);
        }
        //设置列表子项的开关部件
        if (item.isShowSwitch()) {
            viewHolder.cbSwitch.setVisibility(View.VISIBLE);
            // Enabled and checked state both come from the item, so a switch can be visible but
            // locked in either position.
            viewHolder.cbSwitch.setEnabled(item.isSwitchEnable());
            viewHolder.cbSwitch.setChecked(item.isSwitchOn());
        } else {
            viewHolder.cbSwitch.setVisibility(View.GONE);
        }
        //设置列表子项的箭头部件
        viewHolder.arrow.setVisibility(item.isShowArrow() ? View.VISIBLE : View.GONE);
        //开关部件的状态监听
        viewHolder.cbSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only while the user is touching the box, so checked changes
                // made by setChecked during binding are not forwarded. The setChecked call runs
                // before this listener replaces the one from the row's previous binding, so it
                // fires that old listener with another item's position. Example: rebinding a
                // recycled row from position 2 to 5 calls setChecked, and no onSwitchClick(2, …)
                // reaches the receiver.
                if (buttonView.isPressed()) {
                    //回调，传递列表子项位置和开关状态给接口
                    mIClickItemListemer.onSwitchClick(position, viewHolder.cbSwitch.isChecked());
                }

            }
        });
        return convertView;
    }


    class ViewHolder {
        View header;
        AppCompatTextView title, content;
        AppCompatImageView symbol, arrow;
        AppCompatCheckBox cbSwitch;
    }

    /**
     * Receiver of row callbacks; this adapter calls onSwitchClick from the switch listener when
     * the user toggles a box.
     */
    public interface IClickItemListemer {
        /**
         * 列表子项的点击事件接口
         */
        void onItemClick(int position);

        /**
         * 列表子项的开关点击事件接口
         */
        void onSwitchClick(int position, boolean isChecked);
    }
}
