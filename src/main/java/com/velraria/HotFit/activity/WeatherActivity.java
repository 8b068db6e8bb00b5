/*
 * Shows a weather forecast fetched over HTTP and passes the same values to SendBleDateUtiles as a
 * real-time command and per-day commands. initData installs a handler and then calls getJSON,
 * whose worker thread reads the first response line and posts it back with the tag in arg1. The
 * handler then does several things in turn: it parses the JSON, picks the hourly entry for the
 * current hour, fills the views, keeps the send fields, appends three day rows to weatherMap, and
 * sends everything. The send button later resends those stored fields and rows. A separate
 * location path (getLocation, the permission callback, locationListener and getAddress) picks a
 * provider, reads or requests a position and logs coordinates and an address; nothing from it
 * feeds the weather request or the views.
 */
package com.velraria.HotFit.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velraria.HotFit.R;
import com.velraria.HotFit.adapter.WeatherListAdapter;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.util.PeachLogger;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;
import com.velraria.HotFit.view.MyListView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 天气界面
 */
public class WeatherActivity extends BaseOldActivity  implements View.OnClickListener{
    /**
     * Request code passed to requestPermissions in getLocation and matched in
     * onRequestPermissionsResult, so the callback can tell the location permission answer apart.
     */
    public static final int LOCATION_CODE = 301;
    /**
     * Tag passed to getJSON and carried back in Message.arg1, not Message.what, so the
     * StatusHandler base still sees what at its default 0 while the subclass switches on arg1.
     */
    private static final int MSG_WEATHER_RESPONSE = 2;
    public static final int REQUEST_IMAGE_CAPTURE = 1;

    /**
     * Spacer view whose height initView sets to the status bar height, so the page content begins
     * below the transparent status bar that initBar sets up.
     */
    private AppCompatImageView weatherlPaceholder;
    private AppCompatTextView weatherData = null;//Json解析后的天气数据
    private AppCompatImageView ivWeaImg = null;//天气图标
    private AppCompatTextView tvTem = null;//温度
    private AppCompatTextView tvWea = null;//天气
    private AppCompatTextView tvTemMinMax = null;//最高最低温度
    private AppCompatTextView tvZiWaiXian = null;//紫外线
    private AppCompatTextView tvHumidity = null;//湿度
    private AppCompatTextView tvVisibility = null;//能见度
    private AppCompatTextView tvWinMeter = null;//风速
    private AppCompatTextView tvRainPcpn = null;//降水量

    /**
     * Values kept from the last parsed response so the send button can resend them without a new
     * request. They stay null until the handler parses a response that has no errcode.
     */
    private String ziWaiXianLevelStrSend;
    private String humidityStrSend;
    private String visibilityStrSend;
    private String winMeterStrSend;
    private String rainPcpnStrSend;
    private String temStrSend;
    /**
     * Icon code for the device: 1 to 9 for xue, lei, shachen, wu, bingbao, yun, yu, yin and qing.
     * It stays 0, or keeps its previous value, when the chosen wea_img matches none of these.
     */
    private int WeaImageIntSend;
    /**
     * Fallback UV index sent whenever the level text is not mapped; as an int field it starts at
     * 0.
     */
    private int uvIndexInt;

    private MyListView weatherList;
    private WeatherListAdapter mWeatherListAdapter;
    /**
     * Rows shown by the list and sent as per-day forecasts, each map holding the keys week,
     * wea_img, tem1 and tem2. The handler appends three rows per parsed response, and no code in
     * this class removes rows, so a second parsed response would add three more.
     */
    private List<Map<String, String>> weatherMap = new ArrayList<>();
    private AppCompatButton sendWeatherData;

    /**
     * Created in initData before the request thread starts; the worker thread in getJSON uses it
     * to post the response back.
     */
    private Handler handler;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bar styling is applied here and again in onStart, onResume and onPause, so it is set
        // again each time the activity passes through these callbacks.
        initBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        initBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        weatherlPaceholder = findView(R.id.weather_placeholder);
        // The cast needs the placeholder's parent to be a LinearLayoutCompat. Only the height is
        // replaced, matching the status bar height that Util returns.
        LinearLayoutCompat.LayoutParams linearParams = (LinearLayoutCompat.LayoutParams) weatherlPaceholder.getLayoutParams();
        linearParams.height = Util.getStatusBarHeight(this);
        weatherlPaceholder.setLayoutParams(linearParams);

        AppCompatTextView pageTitle = findView(R.id.page_title);
        pageTitle.setText(R.string.weather_title);

        weatherData = findViewById(R.id.weather_data);
        ivWeaImg = findView(R.id.iv_wea_img);
        tvWea = findViewById(R.id.tv_wea);
        tvTemMinMax = findViewById(R.id.tv_tem_min_max);
        tvTem = findView(R.id.tv_tem);
        tvZiWaiXian = findView(R.id.tv_ziwaixian);
        tvHumidity = findView(R.id.tv_humidity);
        tvVisibility = findView(R.id.tv_visibility);
        tvWinMeter = findView(R.id.tv_win_meter);
        tvRainPcpn = findView(R.id.tv_rain_pcpn);
        sendWeatherData=findView(R.id.send_weather_data);
        weatherList = findView(R.id.weather_list);


        //通过自定义的BaseAdapter适配器将天气数据显示在ListView中
        mWeatherListAdapter = new WeatherListAdapter(this, weatherMap);
        // The adapter is given the weatherMap list itself, and the handler calls
        // notifyDataSetChanged after each row it appends.
        weatherList.setAdapter(mWeatherListAdapter);


    }

    @Override
    protected void initData() {
        // Anonymous subclass of StatusHandler. The worker thread from getJSON posts to it, and its
        // handleMessage does all parsing, view updates and device sends.
        handler = new StatusHandler(this) {
            @Override
            public void handleMessage(Message msg) {
                // The base switch runs on msg.what. Messages from obtainMessage keep what at 0, so
                // that switch passes without throwing before this override dispatches on arg1.
                super.handleMessage(msg);
                switch (msg.arg1) {
                    case MSG_WEATHER_RESPONSE:
                        String weatherJson = msg.obj.toString();
                        weatherData.setText("天气数据：" + weatherJson);
                        PeachLogger.e("天气数据2：",weatherJson);
                        try {
                            JSONObject weatherObject = JSON.parseObject(weatherJson);
                            // A missing errcode is the success case. Any errcode shows the failure
                            // toast and leaves all views, send fields and rows unchanged.
                            Integer errcode =weatherObject.getInteger("errcode");
                            JSONArray data ;
                            JSONObject today;
                            JSONArray hours;
                            if (errcode==null) {
                                data = weatherObject.getJSONArray("data");
                                // data[0] is taken as today; the three-day loop below also needs
                                // at least three entries in data.
                                today = data.getJSONObject(0);
                                String weaImg;
                                String tem;
                                //获取当前小时数
                                int phoneHour = Util.getHour();

                                hours = today.getJSONArray("hours");
                                JSONObject hourEntry = null;

                                // Defaults used when no hourly entry is at or after the phone's
                                // hour. That happens with an empty hours array, or with a phone
                                // hour of 23 when the last entry is 20.
                                weaImg = "qing";
                                tem = "25";
                                for (int i = 0; i < hours.size(); i++) {
                                    //获取每个小时的天气对象
                                    hourEntry = hours.getJSONObject(i);
                                    //获取天气对应的小时属性
                                    String hoursStr = hourEntry.getString("hours");

                                    int entryHour;
                                    // Hour text of six or more characters is read from index 3 and
                                    // 4, and shorter text from index 0 and 1. For example, "08:00"
                                    // has length 5 and gives 8, and "D1 14h" has length 6 and
                                    // gives 14. Both branches need digits at those places for
                                    // parseInt.
                                    if (hoursStr.length() >= 6) {
                                        entryHour = Integer.parseInt(hoursStr.substring(3, 5));
                                    } else {
                                        entryHour = Integer.parseInt(hoursStr.substring(0, 2));
                                    }
                                    PeachLogger.e("天气小时", entryHour + "   " + hoursStr.length());
                                    PeachLogger.e("手机小时", phoneHour + "");
                                    // The first entry whose hour is at or after the current hour
                                    // wins. With phone hour 14 and entries 08, 11, 14 and 17, the
                                    // 14 entry is taken and the loop stops.
                                    if (entryHour >= phoneHour) {
                                        weaImg = hourEntry.getString("wea_img");
                                        tem = hourEntry.getString("tem");
                                        break;
                                    }
                                }

                                // Same string-to-code table as the per-day loops below and in the
                                // button listener; a code changed here needs the same change there
                                // so real-time and daily icons agree.
                                if (weaImg.equals("xue")) {
                                    WeaImageIntSend = 1;
                                    ivWeaImg.setImageResource(R.mipmap.xue);
                                    tvWea.setText(getString(R.string.xue_str));
                                } else if (weaImg.equals("lei")) {
                                    WeaImageIntSend = 2;
                                    ivWeaImg.setImageResource(R.mipmap.lei);
                                    tvWea.setText(getString(R.string.lei_str));
                                } else if (weaImg.equals("shachen")) {
                                    WeaImageIntSend = 3;
                                    ivWeaImg.setImageResource(R.mipmap.shachen);
                                    tvWea.setText(getString(R.string.shachen_str));
                                } else if (weaImg.equals("wu")) {
                                    WeaImageIntSend = 4;
                                    ivWeaImg.setImageResource(R.mipmap.wu);
                                    tvWea.setText(getString(R.string.wu_str));
                                } else if (weaImg.equals("bingbao")) {
                                    WeaImageIntSend = 5;
                                    ivWeaImg.setImageResource(R.mipmap.bingbao);
                                    tvWea.setText(getString(R.string.bingbao_str));
                                } else if (weaImg.equals("yun")) {
                                    WeaImageIntSend = 6;
                                    ivWeaImg.setImageResource(R.mipmap.yun);
                                    tvWea.setText(getString(R.string.yun_str));
                                } else if (weaImg.equals("yu")) {
                                    WeaImageIntSend = 7;
                                    ivWeaImg.setImageResource(R.mipmap.yu);
                                    tvWea.setText(getString(R.string.yu_str));
                                } else if (weaImg.equals("yin")) {
                                    WeaImageIntSend = 8;
                                    ivWeaImg.setImageResource(R.mipmap.yin);
                                    tvWea.setText(getString(R.string.yin_str));
                                } else if (weaImg.equals("qing")) {
                                    WeaImageIntSend = 9;
                                    ivWeaImg.setImageResource(R.mipmap.qing);
                                    tvWea.setText(getString(R.string.qing_str));
                                }

                                // The temperature comes from the chosen hourly entry, not from the
                                // day summary.
                                tvTem.setText(tem);
                                temStrSend = tem;

                                String tem2 = today.getString("tem2");
                                String tem1 = today.getString("tem1");
                                // Shown as tem2 first, then tem1, each followed by a degree sign.
                                tvTemMinMax.setText(tem2+"°/"+tem1+"°");

                                int uvindex;
                                // ziwaixian holds JSON text of its own; its level field is both
                                // displayed and turned into a number for the device.
                                if (today.getString("ziwaixian") != null) {
                                    String ziwaixian = today.getString("ziwaixian");
                                    JSONObject ziwaixianLevel = JSONObject.parseObject(ziwaixian);
                                    String ziwaixianStr = ziwaixianLevel.getString("level");
                                    tvZiWaiXian.setText(ziwaixianStr);
                                    ziWaiXianLevelStrSend = ziwaixianStr;

                                    // With isZhongguo left at true, the level text is matched on
                                    // Chinese words: 弱 gives 1, 中 gives 2, 强 gives 3, and anything
                                    // else gives 0. The checks run in that order, so text
                                    // containing both 中 and 强 gives 2.
                                    if (isZhongguo) {
                                        if (ziWaiXianLevelStrSend.contains("弱")) {
                                            uvindex = (1);
                                        } else if (ziWaiXianLevelStrSend.contains("中")) {
                                            uvindex = (2);
                                        } else if (ziWaiXianLevelStrSend.contains("强")) {
                                            uvindex = (3);
                                        } else {
                                            uvindex = (0);
                                        }
                                    } else {
                                        uvindex = uvIndexInt;
                                    }
                                } else {
                                    // Without ziwaixian, the fallback uvIndexInt is sent and the
                                    // UV view keeps its old text.
                                    uvindex = uvIndexInt;
                                }

                                if (today.getString("humidity") != null) {
                                    String humidity = today.getString("humidity");
                                    PeachLogger.e("降雨量", humidity);
                                    int humidityLen = humidity.length();
                                    // Drops the last character, so "65%" becomes "65". The rest
                                    // must be an integer, because it is later passed to
                                    // Integer.parseInt for the device command.
                                    String humidityStr = humidity.substring(0, humidityLen - 1);
                                    tvHumidity.setText(humidityStr);
                                    humidityStrSend = humidityStr;
                                } else {
                                    // A missing field sends "0" but leaves the matching view as it
                                    // was; the same holds for visibility, wind and rain below.
                                    humidityStrSend = "0";
                                }

                                if (today.getString("visibility") != null) {
                                    String visibility = today.getString("visibility");
                                    int visibilityLen = visibility.length();
                                    // Drops the last two characters, so "10km" becomes "10"; the
                                    // raw value needs at least two characters.
                                    String visibilityStr = visibility.substring(0, visibilityLen - 2);
                                    tvVisibility.setText(visibilityStr);
                                    visibilityStrSend = visibilityStr;
                                } else {
                                    visibilityStrSend = "0";
                                }
                                if (today.getString("win_meter") != null) {
                                    String winMeter = today.getString("win_meter");
                                    int winMeterLen = winMeter.length();
                                    String winMeterStr;
                                    // Drops the last four characters, so "12km/h" becomes "12";
                                    // the raw value needs at least four characters.
                                    winMeterStr = winMeter.substring(0, winMeterLen - 4);
                                    tvWinMeter.setText(winMeterStr);
                                    winMeterStrSend = winMeterStr;
                                } else {
                                    winMeterStrSend = "0";
                                }

                                if (today.getString("rain_pcpn") != null) {
                                    String rain_pcpn = today.getString("rain_pcpn");
                                    // Rain is shown and sent as received, without trimming.
                                    tvRainPcpn.setText(rain_pcpn);
                                    rainPcpnStrSend = rain_pcpn;
                                } else {
                                    rainPcpnStrSend = "0";
                                }

                                // The real-time command goes out as soon as the current values are
                                // parsed, before the three day rows are built, so it is sent even
                                // if building those rows fails.
                                SendBleDateUtiles.cmdSetRealTimeWeather(WeaImageIntSend,
                                        temStrSend,
                                        winMeterStrSend,
                                        rainPcpnStrSend,
                                        uvindex,
                                        Integer.parseInt(humidityStrSend),
                                        visibilityStrSend);

                                //将三天的天气数据添加到列表中
                                for (int i = 0; i < 3; i++) {
                                    // The loop runs exactly three times, whatever the size of
                                    // data.
                                    JSONObject dayObject = data.getJSONObject(i);
                                    String week = dayObject.getString("week");
                                    //Java获取的星期默认是从星期日到星期六 1，2，3，4，5，6，7
                                    //中国版的是星期一到星期日
                                    if (week == null) {
                                        // When the server gives no week, the name is built from
                                        // today's Calendar.DAY_OF_WEEK (Sunday 1 to Saturday 7)
                                        // plus i days, wrapping past Saturday. Example: on
                                        // Saturday (7), i = 1 gives 8, which wraps to 1 (Sunday);
                                        // i = 2 gives 9, which wraps to 2 (Monday).
                                        Calendar calendar = Calendar.getInstance();
                                        if (i == 0) {
                                            int day = calendar.get(Calendar.DAY_OF_WEEK);
                                            PeachLogger.e("星期", day + "");
                                            if (day == Calendar.SUNDAY) {
                                                week = "Sunday";
                                            } else if (day == Calendar.MONDAY) {
                                                week = "Monday";
                                            } else if (day == Calendar.TUESDAY) {
                                                week = "Tuesday";
                                            } else if (day == Calendar.WEDNESDAY) {
                                                week = "Wednesday";
                                            } else if (day == Calendar.THURSDAY) {
                                                week = "Thursday";
                                            } else if (day == Calendar.FRIDAY) {
                                                week = "Friday";
                                            } else if (day == Calendar.SATURDAY) {
                                                week = "Saturday";
                                            }
                                        }
                                        if (i == 1) {
                                            int day = calendar.get(Calendar.DAY_OF_WEEK);
                                            PeachLogger.e("星期1", day + "");
                                            // One day ahead; only Saturday (7) can overflow, to 8,
                                            // which wraps to Sunday.
                                            day = day + 1;
                                            if (day == 8) {
                                                day = 1;
                                            }
                                            if (day == Calendar.SUNDAY) {
                                                week = "Sunday";
                                            } else if (day == Calendar.MONDAY) {
                                                week = "Monday";
                                            } else if (day == Calendar.TUESDAY) {
                                                week = "Tuesday";
                                            } else if (day == Calendar.WEDNESDAY) {
                                                week = "Wednesday";
                                            } else if (day == Calendar.THURSDAY) {
                                                week = "Thursday";
                                            } else if (day == Calendar.FRIDAY) {
                                                week = "Friday";
                                            } else if (day == Calendar.SATURDAY) {
                                                week = "Saturday";
                                            }
                                        }
                                        if (i == 2) {
                                            int day = calendar.get(Calendar.DAY_OF_WEEK);
                                            PeachLogger.e("星期1", day + "");
                                            // Two days ahead; since the base is at most 7, only 8
                                            // and 9 can overflow, and they wrap to Sunday and
                                            // Monday.
                                            day = day + 1 + 1;
                                            if (day == 8) {
                                                day = 1;
                                            } else if (day == 9) {
                                                day = 2;
                                            }
                                            if (day == Calendar.SUNDAY) {
                                                week = "Sunday";
                                            } else if (day == Calendar.MONDAY) {
                                                week = "Monday";
                                            } else if (day == Calendar.TUESDAY) {
                                                week = "Tuesday";
                                            } else if (day == Calendar.WEDNESDAY) {
                                                week = "Wednesday";
                                            } else if (day == Calendar.THURSDAY) {
                                                week = "Thursday";
                                            } else if (day == Calendar.FRIDAY) {
                                                week = "Friday";
                                            } else if (day == Calendar.SATURDAY) {
                                                week = "Saturday";
                                            }
                                        }
                                    }
                                    //天气图标
                                    String dayWeaImg = dayObject.getString("wea_img");

                                    //天气温度显示
                                    String minTem = dayObject.getString("tem1");
                                    // Each row stores tem1 under minTem and tem2 under maxTem. It
                                    // keeps the keys tem1 and tem2 that the adapter and both send
                                    // loops read.
                                    String maxTem = dayObject.getString("tem2");
                                    Map<String, String> map = new HashMap<String, String>();
                                    map.put("week", week);
                                    map.put("wea_img", dayWeaImg);
                                    map.put("tem1", minTem);
                                    map.put("tem2", maxTem);
                                    weatherMap.add(map);
                                    // The adapter is notified after each appended row.
                                    runOnUiThread(()->{
                                        mWeatherListAdapter.notifyDataSetChanged();
                                    });
                                }


                                // Sends every row in weatherMap, passing the row's list index
                                // first. Because rows are only appended, a repeated response would
                                // send indexes beyond 2.
                                for (int i = 0; i < weatherMap.size(); i++) {
                                    // The week code runs Monday 1 to Sunday 7, unlike Calendar's
                                    // Sunday-first numbering, and accepts Chinese or English
                                    // names; an unknown or missing name sends 0.
                                    int weekSendInt = 0;
                                    if (weatherMap.get(i).get("week") != null) {
                                        String weatherSendStr = weatherMap.get(i).get("week");
                                        if (weatherSendStr.equals("星期一") || weatherSendStr.equals("Monday")) {
                                            weekSendInt = 1;
                                        } else if (weatherSendStr.equals("星期二") || weatherSendStr.equals("Tuesday")) {
                                            weekSendInt = 2;
                                        } else if (weatherSendStr.equals("星期三") || weatherSendStr.equals("Wednesday")) {
                                            weekSendInt = 3;
                                        } else if (weatherSendStr.equals("星期四") || weatherSendStr.equals("Thursday")) {
                                            weekSendInt = 4;
                                        } else if (weatherSendStr.equals("星期五") || weatherSendStr.equals("Friday")) {
                                            weekSendInt = 5;
                                        } else if (weatherSendStr.equals("星期六") || weatherSendStr.equals("Saturday")) {
                                            weekSendInt = 6;
                                        } else if (weatherSendStr.equals("星期日") || weatherSendStr.equals("Sunday")) {
                                            weekSendInt = 7;
                                        }
                                   }
                                    // Same icon table as the real-time send; an unknown wea_img
                                    // sends 0.
                                    int wea_imgSendInt = 0;
                                    String weatherSendImg = weatherMap.get(i).get("wea_img");
                                    if (weatherSendImg.equals("xue")) {
                                        wea_imgSendInt = 1;
                                    } else if (weatherSendImg.equals("lei")) {
                                        wea_imgSendInt = 2;
                                    } else if (weatherSendImg.equals("shachen")) {
                                        wea_imgSendInt = 3;
                                    } else if (weatherSendImg.equals("wu")) {
                                        wea_imgSendInt = 4;
                                    } else if (weatherSendImg.equals("bingbao")) {
                                        wea_imgSendInt = 5;
                                    } else if (weatherSendImg.equals("yun")) {
                                        wea_imgSendInt = 6;
                                    } else if (weatherSendImg.equals("yu")) {
                                        wea_imgSendInt = 7;
                                    } else if (weatherSendImg.equals("yin")) {
                                        wea_imgSendInt = 8;
                                    } else if (weatherSendImg.equals("qing")) {
                                        wea_imgSendInt = 9;
                                    }

                                    SendBleDateUtiles.cmdSetSevenDayWeather(i,
                                            weekSendInt,
                                            wea_imgSendInt,
                                            weatherMap.get(i).get("tem1"),
                                            weatherMap.get(i).get("tem2"));

                                }

                            } else {
                                // A reply with an errcode only shows a toast; no command is sent
                                // and the send button later finds humidityStrSend still null.
                                toast(R.string.operation_fail);
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught. Views and fields already set before
                            // the failure keep their new values.
                            e.printStackTrace();
                        }

                        break;
                }
            }
        };

        //通过网络请求获取天气数据
        // The request starts once the handler that takes its answer is set.
        getJSON(BlueToothVariable.weatherRealTimeCnUrl, MSG_WEATHER_RESPONSE);
    }
    /**
     * Static base handler that holds the activity through a WeakReference. Its handleMessage
     * accepts what 0 or 1 and throws for any other value, so every message sent to handler must
     * keep what at 0 or 1.
     */
    private static class StatusHandler extends Handler {
        WeakReference<WeatherActivity> mActivity = null;

        public StatusHandler(WeatherActivity activity) {
            mActivity = new WeakReference<WeatherActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
                default:
                    throw new RuntimeException("未知的发送结果!");
            }
        }
    }



    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initListener() {
        sendWeatherData.setOnClickListener(this);
        // A view keeps a single click listener, so this anonymous listener replaces the activity
        // set on the line above, and the activity's empty onClick is not called for this button.
        sendWeatherData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These fields are filled only by the response handler. Before a successful parse,
                // or after a failed request, there is no weather to send.
                if (humidityStrSend == null) {
                    toast(R.string.operation_fail);
                    return;
                }
                // Same UV mapping as the response handler, plus a null check on the level text,
                // because a response without ziwaixian leaves it null.
                int uvindex;
                if (isZhongguo && ziWaiXianLevelStrSend != null) {
                    if (ziWaiXianLevelStrSend.contains("弱")) {
                        uvindex =1;
                    } else if (ziWaiXianLevelStrSend.contains("中")) {
                        uvindex =2;
                    } else if (ziWaiXianLevelStrSend.contains("强")) {
                        uvindex =3;
                    } else {
                        uvindex =0;
                    }
                } else {
                    uvindex = uvIndexInt;
                }
                // Resends the stored real-time values. humidityStrSend is either "0" or a trimmed
                // humidity, which Integer.parseInt must accept.
                SendBleDateUtiles.cmdSetRealTimeWeather(WeaImageIntSend,
                        temStrSend,
                        winMeterStrSend,
                        rainPcpnStrSend,
                        uvindex,
                        Integer.parseInt(humidityStrSend),
                        visibilityStrSend);

                // Resends all rows in list order with the same week and icon tables as the
                // response handler.
                for (int i = 0; i < weatherMap.size(); i++) {
                    int weekSendInt = 0;
                    // Rows built by the handler always carry a week, taken either from the server
                    // or from Calendar.
                    String weatherSendStr = weatherMap.get(i).get("week");
                    if (weatherSendStr.equals("星期一") || weatherSendStr.equals("Monday")) {
                        weekSendInt = 1;
                    } else if (weatherSendStr.equals("星期二") || weatherSendStr.equals("Tuesday")) {
                        weekSendInt = 2;
                    } else if (weatherSendStr.equals("星期三") || weatherSendStr.equals("Wednesday")) {
                        weekSendInt = 3;
                    } else if (weatherSendStr.equals("星期四") || weatherSendStr.equals("Thursday")) {
                        weekSendInt = 4;
                    } else if (weatherSendStr.equals("星期五") || weatherSendStr.equals("Friday")) {
                        weekSendInt = 5;
                    } else if (weatherSendStr.equals("星期六") || weatherSendStr.equals("Saturday")) {
                        weekSendInt = 6;
                    } else if (weatherSendStr.equals("星期日") || weatherSendStr.equals("Sunday")) {
                        weekSendInt = 7;
                    }
                    int wea_imgSendInt = 0;
                    String weatherSendImg = weatherMap.get(i).get("wea_img");
                    if (weatherSendImg.equals("xue")) {
                        wea_imgSendInt = 1;
                    } else if (weatherSendImg.equals("lei")) {
                        wea_imgSendInt = 2;
                    } else if (weatherSendImg.equals("shachen")) {
                        wea_imgSendInt = 3;
                    } else if (weatherSendImg.equals("wu")) {
                        wea_imgSendInt = 4;
                    } else if (weatherSendImg.equals("bingbao")) {
                        wea_imgSendInt = 5;
                    } else if (weatherSendImg.equals("yun")) {
                        wea_imgSendInt = 6;
                    } else if (weatherSendImg.equals("yu")) {
                        wea_imgSendInt = 7;
                    } else if (weatherSendImg.equals("yin")) {
                        wea_imgSendInt = 8;
                    } else if (weatherSendImg.equals("qing")) {
                        wea_imgSendInt = 9;
                    }

                    SendBleDateUtiles.cmdSetSevenDayWeather(i,
                            weekSendInt,
                            wea_imgSendInt,
                            weatherMap.get(i).get("tem1"),
                            weatherMap.get(i).get("tem2"));

                }
            }
        });
    }

    /**
     * 用于请求网络数据
     * @param path 请求网络地址
     * @param tag 标识
     */
    private void getJSON(final String path, final int tag) {
        // The network work runs on a new plain thread; the result comes back only through handler,
        // so views are updated on the handler's side.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpUrl = null;
                try {
                    // Thread.interrupted() both tests and clears the flag. An interrupt seen
                    // before or after connecting abandons the request through the catch below, and
                    // no message is posted.
                    if (Thread.interrupted()) {// 清除线程中断状态
                        throw new InterruptedException();
                    }
                    URL url = new URL(path);
                    httpUrl = (HttpURLConnection) url.openConnection();
                    //服务器不能连接的话，防止请求时间过长，设置网络延时
                    httpUrl.setReadTimeout(10000);
                    // Both values are milliseconds: up to 15 s to connect and up to 10 s waiting
                    // on a read, after which a timeout exception ends the request in the catch
                    // below.
                    httpUrl.setConnectTimeout(15000);
                    httpUrl.setRequestMethod("GET");
                    //允许读取输入流
                    httpUrl.setDoInput(true);
                    httpUrl.connect();
                    // After this check the body is read as UTF-8 and only its first line is kept,
                    // so the JSON must arrive on one line. The message's arg1 carries the tag,
                    // while what stays at obtainMessage's 0, which the StatusHandler base accepts.
                    if (Thread.interrupted()) {// 清除线程中断状态
                        throw new InterruptedException();
                    }
                    //按UTF-8读取返回数据
                    BufferedReader bf = new BufferedReader(new InputStreamReader(httpUrl.getInputStream(), "UTF-8"));
                    //读取第一行数据
                    String out = bf.readLine();
                    //关闭流
                    bf.close();
                    //实例化message
                    Message msg = handler.obtainMessage();
                    //定义标志
                    msg.arg1 = tag;
                    //把要显示的结果封装到message中
                    msg.obj = out;
                    //发送到主线程
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    // Any failure is only printed, for example a bad URL, a timeout, an HTTP error
                    // status that makes getInputStream throw, or an interrupt. No message is
                    // posted, so the views stay empty and the send button shows the failure toast,
                    // since humidityStrSend stays null.
                    e.printStackTrace();
                } finally {

                    // The connection is released whether or not the read succeeded.
                    if (httpUrl != null) {
                        //断开连接
                        httpUrl.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 初始化状态栏
     */
    private void initBar() {
        // Transparent status bar with the bars kept visible, gray status bar colour with dark
        // text, and a light navigation bar with dark icons.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarColor(R.color.gray)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_f5f5f5)
                .navigationBarDarkIcon(true)
                .init();
    }


    /**
     * Selects whether the UV level text is mapped from Chinese terms or uvIndexInt is sent. The
     * weather server answers in Chinese, and nothing sets uvIndexInt.
     */
    private   boolean isZhongguo = true;



    /**
     * Registered for updates by getLocation and by the permission callback. Every callback here
     * only logs, so position changes do not alter the weather request or the views.
     */
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

            PeachLogger.e("位置信息", "provider:" + provider + "    status:" + status + "   extras:" + extras + "    Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数");

        }

        @Override
        public void onProviderEnabled(String provider) {
            PeachLogger.e("位置信息", "provider:" + provider + "   Provider被enable时触发此函数，比如GPS被打开");

        }

        @Override
        public void onProviderDisabled(String provider) {
            PeachLogger.e("位置信息", "provider:" + provider + "   Provider被disable时触发此函数，比如GPS被关闭");

        }

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                // These two calls discard their results; the coordinates are read again for the
                // log line.
                location.getLatitude();
                location.getLongitude();
                PeachLogger.e("位置信息", "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            }
        }
    };

    /**
     * 授权回调，自动调用
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only LOCATION_CODE is handled; other request codes fall out of the switch and change
        // nothing.
        switch (requestCode) {
            case LOCATION_CODE:
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                    getPackageManager();
                    boolean granted = grantResult == PackageManager.PERMISSION_GRANTED;
                    // Both results must be granted. The check reads index 1, which matches the two
                    // permissions that getLocation requests together.
                    if (granted && grantResults[1] == PackageManager.PERMISSION_GRANTED) {//同意授权
                        try {
                            // The network provider is tried before GPS here, the reverse of
                            // getLocation. If neither is enabled, locationProvider keeps the value
                            // getLocation chose. locationManager must already be set by
                            // getLocation, the only place it is assigned.
                            List<String> providers = locationManager.getProviders(true);
                            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                                locationProvider = LocationManager.NETWORK_PROVIDER;
                            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                                locationProvider = LocationManager.GPS_PROVIDER;
                            }
                            Location location = locationManager.getLastKnownLocation(locationProvider);
                            if (location != null) {
                                PeachLogger.e("位置信息", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
                                return;
                            }
                            // A minimum time and distance of 0 ask for every update the provider
                            // delivers.
                            locationManager.requestLocationUpdates(locationProvider, 0, 0, locationListener);
                            return;
                        } catch (SecurityException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                }
                // A denial of either permission, or an empty result array, closes the activity.
                finish();
                break;
        }
    }

    /**
     * Assigned in getLocation and read again by the permission callback.
     */
    private LocationManager locationManager;
    private String locationProvider = null;//位置提供器

    /**
     * Reverse-geocodes at most one address for the location and logs it. Geocoder errors are
     * printed and leave list null.
     */
    private List<Address> getAddress(Location location) {
        List<Address> list = null;
        if (location != null) {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                PeachLogger.e("位置信息", "获取地址信息：" + list.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reads list.get(0), so the caller must pass a location that the geocoder resolves to at
        // least one address.
        Address address = list.get(0);
        PeachLogger.e("位置信息", "address =" + address);
        PeachLogger.e("位置信息", "countryName = " + address.getCountryName());
        PeachLogger.e("位置信息", "locality = " + address.getLocality());
        int i = 0;
        // Logs address lines from index 0 upward until getAddressLine returns null for the first
        // missing index, then returns the list.
        do {
            String line = address.getAddressLine(i);
            if (line == null) {
                return list;
            }
            PeachLogger.e("位置信息", "addressLine = " + address.getAddressLine(i));
            ++i;
        } while (true);
    }


    /**
     * 获取经纬度
     */
    public void getLocation() {
        // GPS is preferred when enabled, otherwise the network provider. With neither, a toast
        // shows and nothing is registered or requested.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            PeachLogger.e("位置信息", "定位方式GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            PeachLogger.e("位置信息", "定位方式Network");
        } else {
            Toast.makeText(this, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            return;
        }
        // From Android 6.0 the runtime permissions are checked. If either is missing, both are
        // requested and the answer arrives in onRequestPermissionsResult; otherwise the last fix
        // is used or updates are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //没有获取权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_CODE);
            } else {
                //已经获取
                Location location = locationManager.getLastKnownLocation(locationProvider);
                // A last fix is logged and geocoded. Without one, updates are requested at most
                // every 3000 ms and after at least 1 metre of movement.
                if (location != null) {
                    PeachLogger.e("位置信息", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
                    getAddress(location);
                } else {
                    // 监视地理位置变化
                    locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
                }
            }
        } else {
            //6.0以下
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                PeachLogger.e("位置信息", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
                getAddress(location);
            } else {
                // 监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
        }
        // Whatever provider was chosen above, the last network fix is also read and logged, and
        // both network and GPS updates are then registered with the same listener.
        Location network = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (network != null) {
            PeachLogger.e("位置信息", "获取上次的位置-经纬度：" + network.getLongitude() + "   " + network.getLatitude());
            getAddress(network);
        } else {
            // 监视地理位置变化
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000, 1, locationListener);
        }
        // 监视地理位置变化
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000, 1, locationListener);
        // If the system has a network or GPS provider and either permission is granted, the chosen
        // provider is registered once more. When the system has neither provider, the location
        // settings screen opens so the user can turn location on.
        if (locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null
                || locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // 监视地理位置变化
                locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
            }
        } else {
            // The settings screen is opened by an implicit intent for the location source settings
            // action.
            Toast.makeText(this, "无法定位，请打开定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }




}
