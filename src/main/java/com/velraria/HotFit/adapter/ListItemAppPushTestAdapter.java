/*
 * Builds rows for testing app pushes, each showing an app logo and name, a checkbox for the item's
 * switch state, a text field and a send button. Rows are recycled through a ViewHolder that also
 * remembers the position it last showed. This lets typed text survive a rebind of the same item
 * and be cleared when the row moves to another item. The checkbox reports its position and new
 * state through onSwitchClick. The button reports its position and the field's current text
 * through onItemClick, both on the listener passed to the constructor.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;
import com.velraria.HotFit.entity.ListItemAppPush;

import java.util.List;

/**
 * 应用推送测试列表的适配器
 */
public class ListItemAppPushTestAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private IClickItemListemer mIClickItemListemer;
    private List<ListItemAppPush> mListItems;

    public ListItemAppPushTestAdapter(Context context, List<ListItemAppPush> listItems, IClickItemListemer IClickItemListemer) {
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
            // The first bind inflates the test layout and caches five views; recycled rows reuse
            // them from the tag.
            convertView = mLayoutInflater.inflate(R.layout.item_list_item_app_push_test, null);
            viewHolder = new ViewHolder();
            viewHolder.appLogo = convertView.findViewById(R.id.iv_list_item_symbol_test);
            viewHolder.appName = convertView.findViewById(R.id.tv_list_item_title_test);
            viewHolder.cbSwitch = convertView.findViewById(R.id.cb_list_item_switch_test);
            viewHolder.editText = convertView.findViewById(R.id.cb_list_item_edit_test);
            viewHolder.testPushBtn = convertView.findViewById(R.id.app_push_send_test);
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

        // Text typed for another item is cleared when the row is recycled for this one.
        if (viewHolder.position != position) {
            // Example: a holder last bound at 3 and now bound at 8 empties the field and records
            // 8, while binding it at 3 again keeps the typed text. A fresh holder starts at 0, and
            // its newly inflated field is already empty.
            viewHolder.editText.setText("");
            viewHolder.position = position;
        }

        //开关部件的状态监听
        viewHolder.cbSwitch.setOnClickListener(new View.OnClickListener() {
            // The box has already toggled when this runs, and binding's setChecked does not
            // trigger it, so only user taps report a new state.
            @Override
            public void onClick(View v) {
                //回调，传递列表子项位置和开关状态给接口
                mIClickItemListemer.onSwitchClick(position, viewHolder.cbSwitch.isChecked());
            }
        });

        //测试推送按钮，传递列表子项位置和输入框内容给接口
        viewHolder.testPushBtn.setOnClickListener(new View.OnClickListener() {
            // The field is read at click time, so the value is whatever is typed then, which may
            // be an empty string.
            @Override
            public void onClick(View v) {
                mIClickItemListemer.onItemClick(position,viewHolder.editText.getText().toString());
            }
        });

        return convertView;
    }


    private class ViewHolder {
        AppCompatTextView appName;
        AppCompatImageView appLogo;
        AppCompatCheckBox cbSwitch;
        EditText editText;
        Button testPushBtn;
        /**
         * The position last bound into this row; it is 0 for a new holder until its first
         * mismatch.
         */
        int position;
    }

    /**
     * onItemClick here carries the row's typed text along with its position.
     */
    public interface IClickItemListemer {
        /**
         * 列表子项的点击事件接口
         */
        void onItemClick(int position,String value);

        /**
         * 列表子项的开关点击事件接口
         */
        void onSwitchClick(int position, boolean isChecked);
    }
}
