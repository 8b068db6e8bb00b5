/*
 * Lists scanned devices, each a map with "name" and "mac" keys, in ListView rows with the
 * holder-in-tag recycling pattern. A signal icon is chosen from a separate list of RSSI values
 * read at the same index as the device, and the device icon depends on one flag fixed at
 * construction. The adapter only reads both lists; the caller keeps them in step and refreshes.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velraria.HotFit.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<Map<String, String>> mDeviceList;
    /**
     * Signal strengths in dBm, indexed like mDeviceList; an empty list or a null entry gives the
     * weakest icon.
     */
    private ArrayList<Integer> bleRssiArry;
    /**
     * Applies to every row: when true, all rows show the audio icon, otherwise the generic device
     * icon.
     */
    private Boolean isPairBleAudio = false;


    public DeviceListAdapter(Context mContext, List<Map<String, String>> mDeviceList, ArrayList<Integer> bleRssi, Boolean isPairBleAudio) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.mDeviceList = mDeviceList;
        this.bleRssiArry = bleRssi;
        this.isPairBleAudio = isPairBleAudio;
    }

    @Override
    public int getCount() {
        return this.mDeviceList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.mDeviceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView==null){
            convertView= mLayoutInflater.inflate(R.layout.item_device_list,null);
            holder =new ViewHolder();
            /**初始化组件**/
            holder.bleIconImage = convertView.findViewById(R.id.ble_icon);
            holder.deviceName = convertView.findViewById(R.id.tv_item_device_name);
            holder.deviceMac =convertView.findViewById(R.id.tv_item_device_mac);
            holder.bleRssiImage =convertView.findViewById(R.id.ble_rssi);
            convertView.setTag(holder);
        }else{
            //通过tag找到缓存的布局
            holder=(ViewHolder) convertView.getTag();
        }

        Map<String, String> strMap = mDeviceList.get(position);
        if (isPairBleAudio) {
            holder.bleIconImage.setImageResource(R.mipmap.ic_ble_audio);
        } else {
            holder.bleIconImage.setImageResource(R.drawable.ic_device);
        }
        // Map values go straight to the text views; a missing key gives get a null value.
        holder.deviceName.setText(strMap.get("name"));
        holder.deviceMac.setText(strMap.get("mac"));

         // 根据信号强度改变图标
        if ((bleRssiArry.size() != 0) && (bleRssiArry.get(position) != null) && (bleRssiArry.get(position) > -60)) {
                holder.bleRssiImage.setImageResource(R.drawable.ic_ble_rssi_one);
            } else if ((bleRssiArry.size() != 0) && (bleRssiArry.get(position) != null) && (bleRssiArry.get(position) > -70)) {
                holder.bleRssiImage.setImageResource(R.drawable.ic_ble_rssi_two);
            } else if ((bleRssiArry.size() != 0) && (bleRssiArry.get(position) != null) && (bleRssiArry.get(position) > -80)) {
                holder.bleRssiImage.setImageResource(R.drawable.ic_ble_rssi_three);
            }  else {
                holder.bleRssiImage.setImageResource(R.drawable.ic_ble_rssi_four);
            }
        return convertView;
    }

    class ViewHolder{
        ImageView bleIconImage;
        TextView deviceName;
        TextView deviceMac;
        ImageView bleRssiImage;
    }
}
