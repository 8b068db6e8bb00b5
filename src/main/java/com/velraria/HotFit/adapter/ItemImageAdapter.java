/*
 * Backs a list or grid in which each row shows one image. The drawable resource IDs come from the
 * list passed to the constructor. Inflated rows are reused through a holder kept in each row's
 * tag. The count and every row read that list directly, so the caller's edits to it show once the
 * view is told its data changed.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velraria.HotFit.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ItemImageAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private IClickItemListemer mIClickItemListemer;

    /**
     * Each entry is a drawable resource ID handed straight to setImageResource. The list is held
     * as passed and must not be null, since getCount calls size on it.
     */
    private ArrayList<Integer> colorVolue = null;

    public ItemImageAdapter(Context context, ArrayList<Integer> colorVolue) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.colorVolue = colorVolue;
    }

    @Override
    public int getCount() {
        return colorVolue.size();
    }

    @Override
    public Object getItem(int position) {
        return colorVolue.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated from item_color and its image view is
        // cached in a ViewHolder tag. A recycled row reuses the holder from its tag and skips
        // findViewById.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_color, null);
            viewHolder = new ViewHolder();
            viewHolder.timeColor = convertView.findViewById(R.id.item_time_color);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on every call so a reused row shows the image of its current position.
        viewHolder.timeColor.setImageResource(colorVolue.get(position));
        return convertView;
    }

    class ViewHolder {
        RoundedImageView timeColor;
    }

    public interface IClickItemListemer {
        void onItemClick(int position);

        void onSwitchClick(int position, boolean isChecked);
    }
}
