package com.norledor.taxenterprise.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norledor.taxenterprise.R;

/**
 * The result of a payment, closed by its close mark or its button. Setting the close listener
 * shows the dialog; closing dismisses it and then calls the listener.
 */
public class PayResultDialog extends Dialog implements View.OnClickListener {
    private TextView tvMessage;
    private View btnConfirm;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClose();
    }

    public PayResultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_result);
        tvMessage = findViewById(R.id.dialog_message);
        btnConfirm = findViewById(R.id.dialog_confirm);
        btnConfirm.setOnClickListener(this);
        findViewById(R.id.dialog_close).setOnClickListener(this);
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    /**
     * Without the button the close mark still closes the dialog.
     */
    public void setShowButton(boolean show) {
        btnConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setOutsideCancelable(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
    }
}
