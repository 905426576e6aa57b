/*
 * Collects three identity images, the front and back of an ID card and a selfie, and uploads them
 * as Base64 text in one request. A tap on one of the three image views records the slot in
 * pendingImageType and attaches a picker whose camera or gallery choice passes a permission check
 * before reaching openCamera (request code 3) or openGalleryPicker (request code 2).
 * onActivityResult reads pendingImageType to decide which preview and which data field the
 * returned image fills, so the slot must be set before the result arrives. Save requires all three
 * fields, sends them through registerRequest, and onResponse closes the screen when the return
 * code is "00".
 */
package com.norledor.taxenterprise.view.subpage.activity.info;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norledor.taxenterprise.R;
import com.norledor.taxenterprise.bean.BooleanBean;
import com.norledor.taxenterprise.bean.RequestBean;
import com.norledor.taxenterprise.request.RegisterRequest;
import com.norledor.taxenterprise.util.ImageBase64Utils;
import com.norledor.taxenterprise.util.ImageUtils;
import com.norledor.taxenterprise.util.Logger;
import com.norledor.taxenterprise.util.PreferenceUtils;
import com.norledor.taxenterprise.util.StorageUtils;
import com.norledor.taxenterprise.util.ToastUtils;
import com.norledor.taxenterprise.view.base.activity.BaseTitleActivity;
import com.norledor.taxenterprise.view.widget.ConfirmDialog;
import com.norledor.taxenterprise.view.widget.ConfirmListener;
import com.norledor.taxenterprise.view.widget.PhotoPickerDialog;
import com.lorrito.loadingdialog.LoadingDialog;

import java.io.File;
import java.io.IOException;

/**
 * 功能描述：实名认证界面
 */

public class CertificationActivity extends BaseTitleActivity {
    /**
     * These four views are assigned by CertificationActivity_ViewBinding, which also routes clicks
     * on each of them to onViewClicked.
     */
    @BindView(R.id.img_positive)
    ImageView imgPositive;
    @BindView(R.id.img_negative)
    ImageView imgNegative;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Created in initContentView and used only by the save branch of onViewClicked.
     */
    private RegisterRequest registerRequest;
    /**
     * A new dialog is put here on each save, and onResponse and onError dismiss it, so they depend
     * on a save having run first.
     */
    private LoadingDialog loadingDialog;
    private String certificationDir;
    /**
     * Each of these holds the Base64 text of the saved JPEG copy. It stays null until a pick or
     * capture for that slot is saved successfully, and saving requires all three to be non-empty.
     */
    private String frontImageData;//正面
    private String backImageData;//反面

    /**
     * 0 until a slot is tapped, then 1 for front, 2 for back and 3 for the selfie. A gallery or
     * camera result that arrives while it is still 0 matches no branch and is ignored.
     */
    private int pendingImageType = 0;//判断拍照类型
    /**
     * Base64 text of the selfie, filled the same way as the two card fields and also required by
     * save.
     */
    private String headPhotoData;

    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initContentView(View contentView) {
        // Every picked or captured image is rewritten as a JPEG in this directory, and that file is
        // what gets Base64-encoded.
        certificationDir = StorageUtils.getExternalDir("/certification");
        registerRequest = new RegisterRequest(this);
    }

    @Override
    protected String getTitleText() {
        return "实名认证";
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_certification;
    }

    /**
     * Each permission array holds a single entry, so index 0 is the only permission checked and
     * requested.
     */
    private String[] readPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private String[] cameraPermissions = {
            Manifest.permission.CAMERA,
    };

    /**
     * If storage read is already granted, or the system grants it at install (below Android 6),
     * the gallery opens at once. Otherwise it is requested with code 1001, and
     * onRequestPermissionsResult opens the gallery when it is granted.
     */
    private void checkGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, readPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, readPermissions, 1001);
            } else {
                openGalleryPicker();
            }
        } else {
            openGalleryPicker();
        }
    }

    /**
     * Follows the same flow as checkGalleryPermission, but for the camera: request code 1002 leads
     * to openCamera once the permission is granted.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, cameraPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, cameraPermissions, 1002);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 123 is the return from the settings page opened by openAppSettings, and the storage
        // permission is checked again at that point. If it is still denied and no rationale is
        // offered, the settings prompt is built again. If it is granted, only a toast is shown and
        // the user must pick again.
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, readPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(readPermissions[0])) {
                        showSettingsPrompt();
                    }
                } else {
                    ToastUtils.showShort("相关权限已开启");
                }
            }
        }

        // The gallery result is handled whenever data is non-null, without looking at resultCode.
        if (requestCode == 2 && data != null) {
            ContentResolver resolver = getContentResolver();
            try {
                //获得图片的uri
                Uri originalUri = data.getData();
                //将图片内容解析成Bitmap
                Bitmap bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
                //根据URI查询相册
                Cursor cursor = managedQuery(originalUri, new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                // The file path is used only by the selfie branch, which decodes again from the
                // path; the front and back branches scale the bitmap that was already decoded. A
                // provider that gives no cursor or no path leaves path null, and the selfie is then
                // scaled from the bitmap too.
                String path = null;
                if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }

                Logger.logError("path=======", String.valueOf(path));
                // Each branch first shows the decoded bitmap. It then writes a scaled copy under
                // certificationDir, named by the current time, and Base64-encodes that file. The
                // preview changes even when saving fails, while the data field keeps its previous
                // value.
                if (pendingImageType == 1) {
                    imgPositive.setImageBitmap(bm);
                    File file = new File(certificationDir, getCurrentTime() + ".png");
                    Logger.logError("======", file.getAbsolutePath());
                    if (ImageUtils.scaleAndSave(bm, file.getAbsolutePath())) {
                        frontImageData = ImageBase64Utils.encodeToBase64(file.getAbsolutePath());
                        Logger.logError("=======", frontImageData);
                    }
                } else if (pendingImageType == 2) {
                    imgNegative.setImageBitmap(bm);
                    File file = new File(certificationDir, getCurrentTime() + ".png");
                    Logger.logError("======", file.getAbsolutePath());
                    if (ImageUtils.scaleAndSave(bm, file.getAbsolutePath())) {
                        backImageData = ImageBase64Utils.encodeToBase64(file.getAbsolutePath());
                        Logger.logError("=======", backImageData);
                    }
                } else if (pendingImageType == 3) {
                    imgHead.setImageBitmap(bm);
                    File file = new File(certificationDir, getCurrentTime() + ".png");
                    Logger.logError("======", file.getAbsolutePath());
                    // In both cases the field is replaced only when the save call returns true.
                    if (path != null ? ImageUtils.decodeAndSave(path, file.getAbsolutePath()) : ImageUtils.scaleAndSave(bm, file.getAbsolutePath())) {
                        headPhotoData = ImageBase64Utils.encodeToBase64(file.getAbsolutePath());
                        Logger.logError("=======", headPhotoData);
                    }
                }
            } catch (IOException e) {
                Logger.logError("========", e.getMessage());
                ToastUtils.showShort("图片读取失败");
            }
        }

        // ACTION_IMAGE_CAPTURE without an output URI returns only a small thumbnail bitmap in the
        // "data" extra. That thumbnail is what gets scaled, saved and encoded, and with no file
        // path every slot uses scaleAndSave.
        if (requestCode == 3 && data != null) {
            Bitmap capture = (Bitmap) data.getExtras().get("data");
            if (pendingImageType == 1) {
                imgPositive.setImageBitmap(capture);
                File file = new File(certificationDir, getCurrentTime() + ".png");
                Logger.logError("======", file.getAbsolutePath());
                if (ImageUtils.scaleAndSave(capture, file.getAbsolutePath())) {
                    frontImageData = ImageBase64Utils.encodeToBase64(file.getAbsolutePath());
                    Logger.logError("=======", frontImageData);
                }
            } else if (pendingImageType == 2) {
                imgNegative.setImageBitmap(capture);
                File file = new File(certificationDir, getCurrentTime() + ".png");
                Logger.logError("======", file.getAbsolutePath());
                if (ImageUtils.scaleAndSave(capture, file.getAbsolutePath())) {
                    backImageData = ImageBase64Utils.encodeToBase64(file.getAbsolutePath());
                    Logger.logError("=======", backImageData);
                }
            } else if (pendingImageType == 3) {
                imgHead.setImageBitmap(capture);
                File file = new File(certificationDir, getCurrentTime() + ".png");
                Logger.logError("======", file.getAbsolutePath());
                if (ImageUtils.scaleAndSave(capture, file.getAbsolutePath())) {
                    headPhotoData = ImageBase64Utils.encodeToBase64(file.getAbsolutePath());
                    Logger.logError("=======", headPhotoData);
                }
            }
        }

    }

    /**
     * Code 1001 leads to the gallery and 1002 to the camera. Each request asks for a single
     * permission, so only index 0 is read; an interrupted request delivers none and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // When the user has chosen not to be asked again, no rationale is offered and
                    // the settings prompt is the remaining route. A plain denial does nothing.
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        showSettingsPrompt();
                    }
                } else {
                    ToastUtils.showShort("权限已开启");
                    openGalleryPicker();
                }
            }
        }

        if (requestCode == 1002 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        showSettingsPrompt();
                    }
                } else {
                    ToastUtils.showShort("权限已开启");
                    openCamera();
                }
            }
        }

    }

    /**
     * Confirming calls openAppSettings, and cancelling does nothing.
     */
    private void showSettingsPrompt() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage("是否跳转至设置页面？");
        confirmDialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm(Dialog dialog, Object data) {
                //跳转至设置
                openAppSettings();
            }

            @Override
            public void onCancel(Dialog dialog, Object data) {

            }
        });
    }

    /**
     * Request code 123 makes onActivityResult check the storage permission again when the user
     * comes back.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package",
                getPackageName(), null));
        startActivityForResult(intent, 123);
    }


    /**
     * Each image view sets pendingImageType before its picker listener is attached. The slot is
     * therefore fixed by the last image tapped, not by the picker that produced the result.
     */
    @OnClick({R.id.img_positive, R.id.img_negative, R.id.img_head, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_positive:
                pendingImageType = 1;
                PhotoPickerDialog photoPickerDialog = new PhotoPickerDialog(this);
                photoPickerDialog.setListener(new PhotoPickerDialog.PhotoPickerListener() {
                    @Override
                    public void onCameraClick() {
                        //相机
                        checkCameraPermission();
                    }

                    @Override
                    public void onGalleryClick() {
                        checkGalleryPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
            case R.id.img_negative:
                pendingImageType = 2;
                PhotoPickerDialog backPickerDialog = new PhotoPickerDialog(this);
                backPickerDialog.setListener(new PhotoPickerDialog.PhotoPickerListener() {
                    @Override
                    public void onCameraClick() {
                        //相机
                        checkCameraPermission();
                    }

                    @Override
                    public void onGalleryClick() {
                        checkGalleryPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.img_head:
                pendingImageType = 3;
                PhotoPickerDialog headPickerDialog = new PhotoPickerDialog(this);
                headPickerDialog.setListener(new PhotoPickerDialog.PhotoPickerListener() {
                    @Override
                    public void onCameraClick() {
                        //相机
                        checkCameraPermission();
                    }

                    @Override
                    public void onGalleryClick() {
                        checkGalleryPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            // All three Base64 fields must be non-empty. The first missing one stops the save with
            // a toast and no request is sent, and the front and back checks share one message.
            case R.id.btn_save:
                if (TextUtils.isEmpty(frontImageData)) {
                    ToastUtils.showShort("请选择身份证");
                    return;
                }
                if (TextUtils.isEmpty(backImageData)) {
                    ToastUtils.showShort("请选择身份证");
                    return;
                }
                if (TextUtils.isEmpty(headPhotoData)) {
                    ToastUtils.showShort("请选择自拍照");
                    return;
                }
                RequestBean requestBean = new RequestBean();
                RequestBean.ContentBean contentBean = new RequestBean.ContentBean();
                contentBean.setSfzzmz(frontImageData);
                contentBean.setSfzfmz(backImageData);
                contentBean.setHtcjtx(headPhotoData);

                requestBean.setYwlx("sqypt.uploadSmxx");
                // The user id is read from preferences with an empty default, so a missing id is
                // sent as an empty string instead of blocking the request.
                requestBean.setUserId(PreferenceUtils.getString("user_id", ""));
                requestBean.setContent(contentBean);

                // A new dialog is created for each save; onResponse or onError dismisses it.
                loadingDialog = new LoadingDialog(this);
                loadingDialog.show();

                registerRequest.getRequest(87001, requestBean);
                break;
        }
    }

    /**
     * The screen closes only when the parsed return code is "00". Any other code shows the
     * returned message and keeps the collected images, so the user can save again. requestCode is
     * not checked.
     */
    @Override
    public void onResponse(int requestCode, String response) {
        Logger.logError("=====", response);
        loadingDialog.dismiss();

        BooleanBean booleanBean = new BooleanBean().toBean(response);
        if (booleanBean.getReturnCode().equals("00")) {
            ToastUtils.showShort(booleanBean.getReturnMessage());
            finish();
        } else {
            ToastUtils.showShort(booleanBean.getReturnMessage());
        }
    }

    /**
     * Only dismisses the dialog and logs. The user gets no toast, and the collected images remain
     * for another save.
     */
    @Override
    public void onError(int requestCode, Throwable t) {
        loadingDialog.dismiss();
        Logger.logError("=====", t.getMessage());
    }


    /**
     * No output URI is set, so the result carries only the thumbnail read under request code 3.
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, 3);
    }

    private void openGalleryPicker() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }


}
