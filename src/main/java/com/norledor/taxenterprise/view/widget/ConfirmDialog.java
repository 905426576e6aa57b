/*
 * A confirmation dialog with two buttons, whose text setters come in several names that all write
 * to the same four views. Registering the callback and showing are one step: every listener setter
 * stores the listener and calls show. A click on either button first dismisses the dialog, then
 * reports confirm or cancel according to which button was pressed.
 */
package com.norledor.taxenterprise.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norledor.taxenterprise.R;

/**
 * A title, a message and two buttons. Setting the listener shows the dialog; either button
 * dismisses it and then calls the listener with no data.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView btnCancel;
    private TextView btnConfirm;
    private ConfirmListener listener;

    /**
     * The no-title feature has to be requested before setContentView, or the platform throws; the
     * layout must also hold the four ids looked up below.
     */
    public ConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        tvTitle = findViewById(R.id.dialog_title);
        tvMessage = findViewById(R.id.dialog_message);
        btnCancel = findViewById(R.id.dialog_cancel);
        btnConfirm = findViewById(R.id.dialog_confirm);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    /**
     * An empty title hides the title line.
     */
    public void setTitleText(CharSequence title) {
        tvTitle.setText(title);
        // null and "" both count as empty and hide the line, and any other text makes it visible
        // again.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Overriding setTitle sends the standard dialog title into the layout's own title view,
     * because the window's title bar is turned off.
     */
    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    /**
     * setContent and setContentText are other names for setMessage, just as setNegativeText and
     * setPositiveText are for the two button setters.
     */
    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setContentText(CharSequence content) {
        setMessage(content);
    }

    public void setCancelText(CharSequence text) {
        btnCancel.setText(text);
    }

    public void setNegativeText(CharSequence text) {
        setCancelText(text);
    }

    public void setConfirmText(CharSequence text) {
        btnConfirm.setText(text);
    }

    public void setPositiveText(CharSequence text) {
        setConfirmText(text);
    }

    public void setDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Each call replaces the listener, so only the latest one hears the next click; null is
     * accepted and leaves the buttons only dismissing.
     */
    public void show(ConfirmListener listener) {
        this.listener = listener;
        show();
    }

    public void setListener(ConfirmListener listener) {
        show(listener);
    }

    public void setConfirmListener(ConfirmListener listener) {
        show(listener);
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        show(listener);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed whatever the listener does, and the callback gets this dialog
        // with null data.
        dismiss();
        if (listener == null) {
            return;
        }
        // Any view other than the confirm button is reported as cancel; only the two buttons are
        // given this listener.
        if (v == btnConfirm) {
            listener.onConfirm(this, null);
        } else {
            listener.onCancel(this, null);
        }
    }
}
