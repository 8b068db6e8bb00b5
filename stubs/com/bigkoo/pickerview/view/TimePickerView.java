// Stand-in for com.bigkoo.pickerview's TimePickerView.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Date and time picker built in code: a cancel/submit bar over up to six wheels (year 1900 to
 * 2100, month, day, hours, minutes, seconds). It starts at the current time; the fields whose
 * wheel is hidden keep that value in the returned Date.
 */
public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          String[] labels, String submitText, String cancelText) {
        this(context, new LinearLayout(context), listener, type, labels, submitText, cancelText);
    }

    private TimePickerView(Context context, LinearLayout root, OnTimeSelectListener listener,
                           boolean[] type, String[] labels, String submitText, String cancelText) {
        super(context, root, false);
        this.listener = listener;
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton(context, cancelText != null ? cancelText : context.getString(android.R.string.cancel));
        TextView submit = barButton(context, submitText != null ? submitText : context.getString(android.R.string.ok));
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        root.addView(bar);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });

        Calendar now = Calendar.getInstance();
        LinearLayout row = new LinearLayout(context);
        root.addView(row);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
                Calendar.MINUTE, Calendar.SECOND};
        int[][] ranges = {{START_YEAR, END_YEAR}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new WheelView(context);
            wheels[i].setItems(numbers(ranges[i][0], ranges[i][1], i >= 3));
            wheels[i].setLabel(labels[i]);
            int value = now.get(fields[i]) + (fields[i] == Calendar.MONTH ? 1 : 0);
            wheels[i].setCurrentItem(value - ranges[i][0]);
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        WheelView.OnItemSelectedListener updateDays = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wheels[0].setOnItemSelectedListener(updateDays);
        wheels[1].setOnItemSelectedListener(updateDays);
        updateDays();
    }

    private static TextView barButton(Context context, String text) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setTextColor(0xFF057DFF);
        view.setText(text);
        return view;
    }

    private static List<String> numbers(int from, int to, boolean twoDigits) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(twoDigits ? String.format(Locale.US, "%02d", i) : String.valueOf(i));
        }
        return list;
    }

    /** Limits the day wheel to the length of the selected month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getItemsCount() != days) {
            wheels[2].setItems(numbers(1, days, false));
        }
    }

    /** Passes the date set on the wheels to the select listener. */
    public void returnData() {
        if (listener != null) {
            Calendar result = Calendar.getInstance();
            result.clear();
            result.set(START_YEAR + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    1 + wheels[2].getCurrentItem(), wheels[3].getCurrentItem(),
                    wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
            // The view argument is always null in this stub, whereas the library passes the view
            // the picker was shown for through show(View), or null when it was shown without one.
            listener.onTimeSelect(result.getTime(), null);
        }
    }
}
