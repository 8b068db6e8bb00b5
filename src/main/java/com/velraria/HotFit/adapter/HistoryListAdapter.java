/*
 * Shows history entities as ArrayAdapter rows, each filling a date text and a data text from one
 * entity.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;
import com.velraria.HotFit.entity.HistoryEntity;

import java.util.List;

public class HistoryListAdapter extends ArrayAdapter<HistoryEntity> {
    private int resourceId;

    public HistoryListAdapter(Context context, int textViewResourceId, List<HistoryEntity> objects){
        super(context, textViewResourceId, objects);
        // The layout id is kept because getView inflates it directly; that layout must contain the
        // history_list_item_date and history_list_item_data views.
        resourceId=textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HistoryEntity entity=getItem(position);//获取当前项的实例
        // A new row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        View view= LayoutInflater.from(getContext()).inflate(resourceId,null);//实例化一个对象
        AppCompatTextView date=view.findViewById(R.id.history_list_item_date);
        AppCompatTextView data=view.findViewById(R.id.history_list_item_data);
        date.setText(entity.getDate());
        data.setText(entity.getData());
        return view;
    }
}
