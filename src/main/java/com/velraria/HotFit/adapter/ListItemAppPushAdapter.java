/*
 * Binds each app-push entry to a row showing its logo, its name and an on/off checkbox, recycling
 * rows through a ViewHolder in the view tag. The checkbox is reset from the item on every bind. A
 * click on it passes the row position and the box's new state to the listener given at
 * construction. Nothing here writes that state back to the item, so the listener has to update the
 * list, or the old state returns when the row is rebound.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;
import com.velraria.HotFit.entity.ListItemAppPush;

import java.util.List;

/**
 * 应用推送开关列表的适配器
 */
public class ListItemAppPushAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private IClickItemListemer mIClickItemListemer;
    /**
     * Shared with the caller and read on every bind, so item changes appear after a refresh.
     */
    private final List<ListItemAppPush> mListItems;

    public ListItemAppPushAdapter(Context context, List<ListItemAppPush> listItems, IClickItemListemer IClickItemListemer) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // Only the first bind of a row inflates and looks up its three views; recycled rows
            // take them from the tag.
            convertView = mLayoutInflater.inflate(R.layout.item_list_item_app_push, null);
            viewHolder = new ViewHolder();
            viewHolder.appLogo = convertView.findViewById(R.id.iv_list_item_symbol);
            viewHolder.appName = convertView.findViewById(R.id.tv_list_item_title);
            viewHolder.cbSwitch = convertView.findViewById(R.id.cb_list_item_switch);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ListItemAppPush item = mListItems.get(position);
        //设置列表子项的应用图标
        viewHolder.appLogo.setImageResource(item.getLogoResInt());
        //设置列表子项的标题
        viewHolder.appName.setText(item.getTitleResInt());

        //开关状态
        viewHolder.cbSwitch.setChecked(item.isSwitchOn());

        //开关部件的状态监听
        viewHolder.cbSwitch.setOnClickListener(new View.OnClickListener() {
            // A click listener is not fired by the setChecked call made during binding, unlike a
            // checked-change listener, so only user taps reach the callback. The checkbox has
            // already toggled when onClick runs, so isChecked gives the new state.
            @Override
            public void onClick(View v) {
                //回调，传递列表子项位置和开关状态给接口
                mIClickItemListemer.onSwitchClick(position, viewHolder.cbSwitch.isChecked());
            }
        });

        return convertView;
    }


    class ViewHolder {
        AppCompatTextView appName;
        AppCompatImageView appLogo;
        AppCompatCheckBox cbSwitch;
    }

    /**
     * Receiver of row callbacks; onSwitchClick is the one this adapter invokes.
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
