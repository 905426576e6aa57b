package com.norledor.taxenterprise.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows one picture resource, such as a sample of a document to photograph.
 */
public class ImageDialog extends Dialog {

    public ImageDialog(Context context, int imageResId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setImageResource(imageResId);
        setContentView(imageView);
    }
}
