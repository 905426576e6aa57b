/*
 * Shows a modal loading dialog with a spinner that animates while work runs, plus success and
 * failure views that report back through onDrawFinish when their figure is drawn. onCreate
 * inflates the layout, finds the four views and registers this dialog as the draw-finish listener
 * on the success and failure views. It then applies the message, speed, size and text size held in
 * its fields. A finished drawing schedules dismiss after durationMs, and dismiss stops the spinner
 * and closes the dialog only while the owning activity is not finishing.
 */
package com.lorrito.loadingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrito.loadingdialog.util.DensityUtil;
import com.lorrito.loadingdialog.util.OnDrawFinishListener;
import com.lorrito.loadingdialog.view.FieldView;
import com.lorrito.loadingdialog.view.LoadingView;
import com.lorrito.loadingdialog.view.SuccessfulView;

/**
 * loading dialog
 */
public class LoadingDialog extends Dialog implements OnDrawFinishListener{
    
    /**
     * Delay in milliseconds between a success or failure figure finishing its drawing and the
     * dialog closing.
     */
    private long durationMs = 1000;
    private LoadingView loadingView;
    private SuccessfulView successView;
    private FieldView failView;
    private String loadingMessage = "loading...";
    private String successMessage = "加载成功";
    private String failMessage = "加载失败";
    private int speed = 3;
    private TextView loadingText;
    /**
     * Side in dp; the default of -1 and any value of 50 or less leave the layout sizes untouched.
     */
    private int dialogSize = -1;
    private float textSize = -1;
    /**
     * While true, onBackPressed does nothing, so the back key neither cancels nor closes the
     * dialog.
     */
    private boolean keepOnBack = true;
    private Activity activity;
    private CancelListener cancelListener;
    
    public LoadingDialog(Activity activity) {
        super(activity, R.style.loading_dialog);
        this.activity = activity;

    }
    
    public interface CancelListener {
        void onCancel();
    }
    
    /**
     * 应用相关的配置
     */
    private void applyConfig(){
        this.loadingText.setText(this.loadingMessage);
        this.loadingView.startAnim();
    
        // as soon as set the speed value to the view;
        if(this.speed > 0) {
            this.successView.setSpeed(this.speed);
            this.failView.setSpeed(this.speed);
        }
    
        // Only sizes above 50 are applied, and they are converted by DensityUtil.dp2px before
        // setViewSize receives them.
        if(this.dialogSize > 50){
            int size = (int) DensityUtil.dp2px(this.getContext(), this.dialogSize);
            this.setViewSize(size);
        }
    
        if(this.textSize > 0) {
            // textSize is taken as scaled pixels, so it follows the user's font scale setting.
            this.loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);
        }
    
        // default the dialog can not cancel on touch outside
        this.setCanceledOnTouchOutside(false);
    }
    
    /**
     * 设置dialog 尺寸
     */
    private void setViewSize(final int size) {
        if(size >= 0) {
            
            ViewGroup.LayoutParams successViewLayoutParams = successView.getLayoutParams();
            successViewLayoutParams.height = size;
            successViewLayoutParams.width = size;
            successView.setLayoutParams(successViewLayoutParams);

            ViewGroup.LayoutParams failViewLayoutParams = failView.getLayoutParams();
            failViewLayoutParams.height = size;
            failViewLayoutParams.width = size;
            failView.setLayoutParams(failViewLayoutParams);

            ViewGroup.LayoutParams loadingViewLayoutParams = loadingView.getLayoutParams();
            loadingViewLayoutParams.height = size;
            loadingViewLayoutParams.width = size;
        }
    }
    
    /**
     * 画完后的监听：成功或失败的图形画完后延时隐藏dialog
     * @param view View which has drawn finish
     */
    @Override
    public void onDrawFinish(View view) {
        // 默认是1000，
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.this.dismiss();
            }
        },  durationMs);
    }
    
    /**
     * 隐藏dialog
     */
    @Override
    public void dismiss(){
        // When the activity is finishing, neither the spinner nor the dialog is touched.
        if(activity.isFinishing() == false){
            loadingView.stopAnim();
            loadingView.setVisibility(View.GONE);
            super.dismiss();
        }
    }
    
    @Override
    public void onBackPressed(){
        // With keepOnBack false, the cancel listener, if one is set, runs before the dialog is
        // dismissed.
        if(keepOnBack == false){
            if(cancelListener != null){
                cancelListener.onCancel();
            }
            dismiss();
        }
    }
    
    /**
     * 创建方法
     * 1 初始化界面组件
     * 2 设置监听
     * 3 配置
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.loading_dialog_view);
    
        this.loadingView = findViewById(R.id.lv_circularring);
        this.successView = findViewById(R.id.rdv_right);
        this.failView = findViewById(R.id.wv_wrong);
        this.loadingText = findViewById(R.id.loading_text);
        this.successView.setOnDrawFinishListener(LoadingDialog.this);
        this.failView.setOnDrawFinishListener(LoadingDialog.this);
        
        applyConfig();
    }
}
