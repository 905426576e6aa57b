package com.norledor.taxenterprise.view.widget;

import android.app.Dialog;

/**
 * Callbacks of ConfirmDialog's two buttons. Callers override either onConfirm/onCancel or
 * onPositiveClick/onNegativeClick; the first pair passes on to the second by default.
 */
public abstract class ConfirmListener {
    public void onConfirm(Dialog dialog, Object data) {
        onPositiveClick(dialog, data);
    }

    public void onCancel(Dialog dialog, Object data) {
        onNegativeClick(dialog, data);
    }

    public void onPositiveClick(Dialog dialog, Object data) {
    }

    public void onNegativeClick(Dialog dialog, Object data) {
    }
}
