// Stand-in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels (android
// NumberPicker) over a Calendar kept within the range; each move reports onTimeSelectChanged, and
// returnData() (or confirm on the default layout) hands the date to onTimeSelect. With a custom layout the
// wheels are the views with ids timepicker, year, month, day, hour, min, second found by name in it.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Calendar selected = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final View contentView;

    public TimePickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        if (options.date != null) {
            selected.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange();
        if (options.layoutRes != 0) {
            contentView = LayoutInflater.from(context).inflate(options.layoutRes, null, false);
            if (options.customListener != null) {
                options.customListener.customLayout(contentView);
            }
            for (int i = 0; i < 6; i++) {
                int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
                View view = id == 0 ? null : contentView.findViewById(id);
                // Only NumberPicker views are taken as wheels here, whereas Android-PickerView
                // binds WheelView widgets under these ids, so a layout built with WheelViews gets
                // no wheel in this stub and the date stays as given.
                if (view instanceof NumberPicker) {
                    wheels[i] = (NumberPicker) view;
                }
            }
        } else {
            LinearLayout panel = createPanel(options.textContentTitle, new Runnable() {
                @Override
                public void run() {
                    returnData();
                }
            });
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new NumberPicker(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            panel.addView(row);
            contentView = panel;
        }
        for (int i = 0; i < 6; i++) {
            setUpWheel(i);
        }
        refreshWheels();
    }

    private void setUpWheel(final int index) {
        NumberPicker wheel = wheels[index];
        if (wheel == null) {
            return;
        }
        wheel.setVisibility(options.type[index] ? View.VISIBLE : View.GONE);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        final String label = options.labels[index] == null ? "" : options.labels[index];
        wheel.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return (index == 0 ? String.valueOf(value) : String.format("%02d", value)) + label;
            }
        });
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int value = index == 1 ? newVal - 1 : newVal;
                if (index == 2) {
                    value = Math.min(value, selected.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                selected.set(FIELDS[index], value);
                clampToRange();
                refreshWheels();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime(), contentView);
                }
            }
        });
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void refreshWheels() {
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] bounds = {{minYear, maxYear}, {1, 12}, {1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                wheels[i].setMinValue(bounds[i][0]);
                wheels[i].setMaxValue(bounds[i][1]);
                wheels[i].setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    /** Hands the date now on the wheels to OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), contentView);
        }
    }

    @Override
    protected View getContentView() {
        return contentView;
    }
}
