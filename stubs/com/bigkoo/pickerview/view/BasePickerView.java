// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview): the confirm/cancel
// dialog the pickers open, here over Android's own pickers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public abstract class BasePickerView {
    protected final Context context;
    protected String titleText;
    protected int submitColor;
    protected int cancelColor;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    /** The picker the dialog holds; made anew on every show. */
    protected abstract View createPicker();

    /** Hands the picked value to the caller's listener. */
    protected abstract void returnData();

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(createPicker())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        returnData();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        if (submitColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
