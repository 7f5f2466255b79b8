// Stand-in for Android-PickerView's OptionsPickerView: one wheel over the first option list (the app passes
// no second or third list); confirm reports the chosen index to OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final PickerOptions options;
    private final LinearLayout panel;
    private final NumberPicker wheel;
    private List<T> items;

    public OptionsPickerView(final PickerOptions options) {
        super(options.context);
        this.options = options;
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        panel = createPanel(options.textContentTitle, new Runnable() {
            @Override
            public void run() {
                if (items != null && !items.isEmpty() && options.optionsSelectListener != null) {
                    options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, wheel);
                }
            }
        });
        panel.addView(wheel);
    }

    /**
     * The second and third lists are ignored, so one wheel shows and the listener gets 0 for both
     * other indexes, unlike Android-PickerView, which builds linked wheels from them.
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items = options1Items;
        String[] shown = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, shown.length - 1));
        wheel.setDisplayedValues(shown.length == 0 ? null : shown);
        wheel.setValue(0);
    }

    @Override
    protected View getContentView() {
        return panel;
    }
}
