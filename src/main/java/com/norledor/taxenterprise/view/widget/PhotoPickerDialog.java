/*
 * Offers three choices in a dialog and reports the one tapped. setListener stores the callback and
 * shows the dialog in one step. Every click dismisses first and then dispatches by view id, and
 * with no listener the dialog only closes.
 */
package com.norledor.taxenterprise.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.norledor.taxenterprise.R;

/**
 * Camera, gallery or cancel. Setting the listener shows the dialog; each button dismisses it and
 * then calls the listener.
 */
public class PhotoPickerDialog extends Dialog implements View.OnClickListener {
    private PhotoPickerListener listener;

    public interface PhotoPickerListener {
        void onCameraClick();

        void onGalleryClick();

        void onCancel();
    }

    public PhotoPickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_photo_picker);
        findViewById(R.id.dialog_camera).setOnClickListener(this);
        findViewById(R.id.dialog_gallery).setOnClickListener(this);
        findViewById(R.id.dialog_cancel).setOnClickListener(this);
    }

    public void setListener(PhotoPickerListener listener) {
        this.listener = listener;
        show();
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        // Any id other than camera or gallery goes to onCancel, and among the views given this
        // listener that is only the cancel button.
        if (v.getId() == R.id.dialog_camera) {
            listener.onCameraClick();
        } else if (v.getId() == R.id.dialog_gallery) {
            listener.onGalleryClick();
        } else {
            listener.onCancel();
        }
    }
}
