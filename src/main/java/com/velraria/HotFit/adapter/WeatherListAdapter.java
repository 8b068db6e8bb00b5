/*
 * Fills each row of the forecast list from one string map per day: a weekday label, a weather
 * icon, and high and low temperatures. The weekday and icon values are matched against fixed
 * strings and turned into string and mipmap resources. Temperatures are shown as given. Rows are
 * recycled through a ViewHolder in the view tag.
 */
package com.velraria.HotFit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.velraria.HotFit.R;

import java.util.List;
import java.util.Map;

/**
 * 天气页面未来时间列表的适配器
 */
public class WeatherListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Each map is read with the keys week, wea_img, tem1 and tem2. The list is held as passed, and
     * its size sets the row count.
     */
    private List<Map<String, String>> mWeatharList;

    public WeatherListAdapter(Context context, List<Map<String, String>> weatharList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mWeatharList = weatharList;
    }

    @Override
    public int getCount() {
        return mWeatharList.size();
    }

    @Override
    public Object getItem(int position) {
        return mWeatharList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            // The first bind inflates item_weather and caches its four views; recycled rows reuse
            // them from the tag.
            convertView = mLayoutInflater.inflate(R.layout.item_weather, null);
            viewHolder = new ViewHolder();

            viewHolder.tvWeekWeather = convertView.findViewById(R.id.tv_week_weather);
            viewHolder.ivStateWeather = convertView.findViewById(R.id.iv_state_weather);

            viewHolder.tvMaximumTemperature = convertView.findViewById(R.id.tv_maximum_temperature);
            viewHolder.tvMinimumTemperature = convertView.findViewById(R.id.tv_minimum_temperature);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Map<String, String> dayWeather = mWeatharList.get(position);

        //星期
        String week = dayWeather.get("week");
        // The label is hidden when the map has no week entry. Each day is matched by either of two
        // listed spellings and shown through a localized string resource. For example, Monday
        // given in either form ends up as mon_str.
        if (week != null) {
            viewHolder.tvWeekWeather.setVisibility(View.VISIBLE);
            if (week.equals("星期一") || week.equals("Monday")) {
                viewHolder.tvWeekWeather.setText(R.string.mon_str);
            } else if (week.equals("星期二") || week.equals("Tuesday")) {
                viewHolder.tvWeekWeather.setText(R.string.tue_str);
            } else if (week.equals("星期三") || week.equals("Wednesday")) {
                viewHolder.tvWeekWeather.setText(R.string.wed_str);
            } else if (week.equals("星期四") || week.equals("Thursday")) {
                viewHolder.tvWeekWeather.setText(R.string.thu_str);
            } else if (week.equals("星期五") || week.equals("Friday")) {
                viewHolder.tvWeekWeather.setText(R.string.fri_str);
            } else if (week.equals("星期六") || week.equals("Saturday")) {
                viewHolder.tvWeekWeather.setText(R.string.sat_str);
            } else if (week.equals("星期日") || week.equals("Sunday")) {
                viewHolder.tvWeekWeather.setText(R.string.sun_str);
            }
        } else {
            viewHolder.tvWeekWeather.setVisibility(View.GONE);
        }

        //天气状态图标
        String wea_img = dayWeather.get("wea_img");
        // The wea_img entry must be present, since equals is called on it directly. Each
        // recognized code picks the mipmap whose name follows ic_, so "yun" selects ic_yun.
        if (wea_img.equals("xue")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_xue);
        } else if (wea_img.equals("lei")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_lei);
        } else if (wea_img.equals("shachen")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_shachen);
        } else if (wea_img.equals("wu")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_wu);
        } else if (wea_img.equals("bingbao")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_bingbao);
        } else if (wea_img.equals("yun")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_yun);
        } else if (wea_img.equals("yu")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_yu);
        } else if (wea_img.equals("yin")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_yin);
        } else if (wea_img.equals("qing")) {
            viewHolder.ivStateWeather.setImageResource(R.mipmap.ic_qing);
        }

        // tem1 goes to the maximum view and tem2 to the minimum view as raw text, with no parsing
        // or unit added.
        viewHolder.tvMaximumTemperature.setText(dayWeather.get("tem1"));
        viewHolder.tvMinimumTemperature.setText(dayWeather.get("tem2"));

        return convertView;
    }

    /**
     * Caches the four row views so a recycled row skips findViewById.
     */
    class ViewHolder {
        AppCompatImageView ivStateWeather;
        AppCompatTextView tvWeekWeather;
        AppCompatTextView tvMaximumTemperature;
        AppCompatTextView tvMinimumTemperature;
    }

}
