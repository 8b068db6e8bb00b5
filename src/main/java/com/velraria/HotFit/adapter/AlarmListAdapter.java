/*
 * Binds a list of alarm entities to ListView rows, showing each alarm's time as HH:mm, a single or
 * daily label, and an on/off checkbox. Rows are recycled through a holder stored in the view's
 * tag, so child views are looked up only when a row is first inflated. Taps on the row and on the
 * checkbox are passed by position to the listener given at construction. The adapter never edits
 * the list or any entity; the caller must update the data and refresh.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.entity.AlarmEntity;
import com.velraria.HotFit.util.DateUtil;

import java.util.List;

public class AlarmListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept by reference, not copied, so changes the caller makes to it appear
     * only after the adapter is told to refresh.
     */
    private final List<AlarmEntity> mListItems;
    private IClickItemListemer mIClickItemListemer;

    public AlarmListAdapter(Context mContext, List<AlarmEntity> mListItems, IClickItemListemer mIClickItemListemer) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mListItems = mListItems;
        this.mIClickItemListemer = mIClickItemListemer;
    }

    @Override
    public int getCount() {
        return this.mListItems.size();
    }

    @Override
    public Object getItem(int i) {
        return this.mListItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position is used as the id, so an id follows the slot, not the alarm, if items
        // are reordered.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            convertView=mLayoutInflater.inflate(R.layout.item_alarm_list,null);
            viewHolder=new ViewHolder();
            viewHolder.item = convertView.findViewById(R.id.tv_alarm_item);
            viewHolder.time = convertView.findViewById(R.id.tv_alarm_item_time);
            viewHolder.type = convertView.findViewById(R.id.tv_alarm_item_type);
            viewHolder.cbSwitch = convertView.findViewById(R.id.cb_alarm_item);
            convertView.setTag(viewHolder);
        }else{
            //通过tag找到缓存的布局
            viewHolder=(ViewHolder) convertView.getTag();
        }
        final AlarmEntity entity = mListItems.get(position);
        viewHolder.time.setText(DateUtil.getDateToString(entity.getTime(),"HH:mm"));
        // A type of 0 shows the single label; every other value shows daily.
        viewHolder.type.setText(entity.getType()==0?R.string.single:R.string.daily);
        viewHolder.cbSwitch.setChecked(entity.isOn());

        // Both listeners are set again on every bind, so a recycled row reports the position it
        // now shows rather than the one it was built for.
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIClickItemListemer.onItemClick(position);
            }
        });
        // The click listener runs after the checkbox has toggled, so isChecked gives the new
        // state. The setChecked call above fires no click, so rebinding a row reports no switch
        // change.
        viewHolder.cbSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mIClickItemListemer.onSwitchClick(position,viewHolder.cbSwitch.isChecked());
            }
        });
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }


    public interface IClickItemListemer {
        void onItemClick(int position);
        void onSwitchClick(int position,boolean isChecked);
    }

    class ViewHolder{
        AppCompatTextView time;
        AppCompatTextView type;
        AppCompatCheckBox cbSwitch;
        LinearLayoutCompat item;
    }
}
