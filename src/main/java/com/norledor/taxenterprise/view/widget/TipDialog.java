/*
 * Reuses the confirm dialog's layout with the cancel button hidden, which leaves one message and
 * the confirm button. setListener stores the callback and shows the dialog in one step, and the
 * button dismisses before calling it; with a null listener the dialog just closes. The title view
 * is neither set nor hidden here, so it shows whatever the layout gives it.
 */
package com.norledor.taxenterprise.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norledor.taxenterprise.R;

/**
 * A message with one button. Setting the listener shows the dialog; the button dismisses it and
 * then calls the listener.
 */
public class TipDialog extends Dialog {
    private TextView tvMessage;
    private TipDialogListener listener;

    public interface TipDialogListener {
        void onConfirm();
    }

    public TipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        tvMessage = findViewById(R.id.dialog_message);
        findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
        findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setListener(TipDialogListener listener) {
        // Every call replaces the listener and calls show again.
        this.listener = listener;
        show();
    }
}
