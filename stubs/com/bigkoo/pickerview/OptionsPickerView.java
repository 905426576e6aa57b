// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview): a dialog over
// Android's NumberPicker holding one list of options.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options;
    private NumberPicker picker;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        titleText = builder.titleText;
        submitColor = builder.submitColor;
        cancelColor = builder.cancelColor;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    @Override
    protected View createPicker() {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setDisplayedValues(labels);
        picker.setMaxValue(labels.length - 1);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    @Override
    protected void returnData() {
        // Only the first list's index is real here. The second and third come back as 0 and the
        // view as null, whereas the library also passes the picks of its linked second and third
        // lists.
        listener.onOptionsSelect(picker.getValue(), 0, 0, null);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String titleText;
        private int submitColor;
        private int cancelColor;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
