/*
 * Asks the connected band to identify itself and closes once it confirms. Tapping the row shows a
 * loading dialog and, if a device is connected, sends the find command. A receiver registered in
 * initView and unregistered in onDestroy reads the reply and, on a success status, shows a toast
 * and finishes. The band name passed to actionStart is only displayed.
 */
package com.velraria.HotFit.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.velraria.HotFit.R;
import com.velraria.HotFit.base.BaseApplication;
import com.velraria.HotFit.base.BaseOldActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.constant.WatchBleConstant;
import com.velraria.HotFit.util.HexUtil;
import com.velraria.HotFit.util.SendBleDateUtiles;
import com.velraria.HotFit.util.Util;

public class FindBandActivity extends BaseOldActivity {

	/**
	 * Intent extra key for the band name shown on the page; a missing extra leaves the name null.
	 */
	private static final String BAND_NAME = "BAND_NAME";
	private String mBandName;
	private LinearLayoutCompat mLinearLayout;
	private AppCompatTextView mTvBandName;

	/**
	 * 进入页面
	 */
	public static void actionStart(Context context, String bandName) {
		Intent intent = new Intent(context, FindBandActivity.class);
		intent.putExtra(BAND_NAME, bandName);
		context.startActivity(intent);
	}

	@Override
	protected void getIntentData() {
		super.getIntentData();
		mBandName = getIntent().getStringExtra(BAND_NAME);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_find_band;
	}

	@Override
	protected void initView() {
		AppCompatTextView tvTitle = findView(R.id.page_title);
		tvTitle.setText(R.string.find_band);

		mLinearLayout = findView(R.id.ll_find_band);
		mTvBandName = findView(R.id.tv_find_band_name);
		mTvBandName.setText(mBandName);

		registerReceiver(mGattUpdateReceiver, Util.getBleIntentFilter());
	}

	@Override
	protected void initListener() {
		mLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				findBand();
			}
		});
	}

	private void findBand() {
		Util.showLoadingDialog(FindBandActivity.this, R.string.set_the_prompt_find);
		// Without a connection no command is sent and only the dialog is shown.
		if(BlueToothVariable.mBluetoothHelper.isConnectedDevice()) {
			SendBleDateUtiles.cmdSetFondDev();
		}
	}

	// 接收手环对寻找指令的回应
	private final BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();

			if ("com.bluetooth.ble.ACTION_DATA_CHANGED".equals(action)) {

				byte[] bytes = intent.getByteArrayExtra("data");

				String result = Util.bytesToHexString(bytes, bytes.length);

				try {
					// Replies count only while the app-wide current action is FIND_BAND, so data
					// from other requests is skipped; the length check keeps both substrings below
					// in range.
					boolean isGetFond = WatchBleConstant.FIND_BAND == BaseApplication.CURRENT_ACTION_TYPE;
					if (isGetFond && result.length() >= 10) {
						String cmd = result.substring(0, 8);
						// Bytes 0-3 must be 0201020E and byte 4 carries the status; 0 means the
						// band was found, and any other value leaves the screen open.
						if ("0201020E".equals(cmd)) {
							int status = HexUtil.hexStr2Int(result.substring(8, 10));
							if (status == 0) {
								toast(R.string.band_found);
								finish();
							}
						}
					}
				} catch (Exception e){
					// Parsing failures are printed and otherwise ignored, so the screen stays
					// open.
					e.printStackTrace();
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initView.
		unregisterReceiver(mGattUpdateReceiver);
	}
}
