/*
 * Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview): an options picker of one to three
 * linked levels. The second level shows the list for the chosen first-level item and the third the
 * list for the chosen first and second items; confirming passes the three indexes (0 for an unused
 * level) to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private List<?> mOptions1Items;
    private List<? extends List<?>> mOptions2Items;
    private List<? extends List<? extends List<?>>> mOptions3Items;
    private int mOption1;
    private int mOption2;
    private int mOption3;
    private NumberPicker mWheel1;
    private NumberPicker mWheel2;
    private NumberPicker mWheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        if (isCreated()) {
            fillWheels();
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mOption1 = option1;
        mOption2 = option2;
        mOption3 = option3;
        if (isCreated()) {
            fillWheels();
        }
    }

    @Override
    protected void onCreateWheels() {
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mOption1 = newVal;
                mOption2 = 0;
                mOption3 = 0;
                fillLevel2();
                fillLevel3();
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mOption2 = newVal;
                mOption3 = 0;
                fillLevel3();
            }
        });
        mWheel3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mOption3 = newVal;
            }
        });
        fillWheels();
    }

    private void fillWheels() {
        setWheelItems(mWheel1, mOptions1Items, mOption1);
        mOption1 = mWheel1.getValue();
        fillLevel2();
        fillLevel3();
    }

    private void fillLevel2() {
        mWheel2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        setWheelItems(mWheel2, itemAt(mOptions2Items, mOption1), mOption2);
        mOption2 = mWheel2.getValue();
    }

    private void fillLevel3() {
        mWheel3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        setWheelItems(mWheel3, itemAt(itemAt(mOptions3Items, mOption1), mOption2), mOption3);
        mOption3 = mWheel3.getValue();
    }

    private static <T> T itemAt(List<? extends T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.optionsSelectListener != null) {
            mOptions.optionsSelectListener.onOptionsSelect(mWheel1.getValue(),
                    mOptions2Items == null ? 0 : mWheel2.getValue(),
                    mOptions3Items == null ? 0 : mWheel3.getValue(), v);
        }
    }
}
