package com.lorrito.loadingdialog.util;

import android.view.View;

/**
 * Told when a result view has finished drawing its figure.
 */
public interface OnDrawFinishListener {
    void onDrawFinish(View view);
}
