/*
 * Shrinks photos to roughly 720x1280 and writes them as JPEGs of about 100 KB. decodeAndSave
 * decodes a file with a sample size from calculateSampleSize and applies EXIF rotation, while
 * scaleAndSave redraws an in-memory bitmap at 1/scale size; both end in saveJpeg, which lowers
 * quality until the size fits and recycles the bitmap it wrote. I/O errors are reported to
 * CrashReport and turned into null or false.
 */
package com.norledor.taxenterprise.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {


    /**
     * Divides by a 720 long side for landscape and 1280 for portrait, using integer division:
     * 4000x3000 gives 5 and 3000x4000 gives 3. Square images and those within bounds get 1.
     */
    private static int calculateSampleSize(int width, int height) {
        int scale = 1;
        if (width > height && width > 720) {
            scale = width / 720;
        } else if (width < height && height > 1280) {
            scale = height / 1280;
        }
        if (scale <= 0) {
            scale = 1;
        }
        return scale;
    }


    public static Bitmap decodeSampledBitmap(String pathName) {

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, opts);
        // BitmapFactory rounds inSampleSize down to a power of two, so 4000x3000 with scale 5
        // decodes at 1/4, giving 1000x750.
        opts.inSampleSize = calculateSampleSize(opts.outWidth, opts.outHeight);
        opts.inJustDecodeBounds = false;
        opts.inDither = false;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inTempStorage = new byte[32 * 1024];

        // A missing file is reported and leaves fs null, so the method returns null.
        File file = new File(pathName);
        FileInputStream fs = null;
        try {
            fs = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            CrashReport.postCatchedException(e);
        }

        Bitmap bmp = null;
        if (fs != null) {
            try {
                bmp = BitmapFactory.decodeFileDescriptor(fs.getFD(), null, opts);
                //更改旋转角度
                int degree = readRotationDegrees(pathName);
                if (degree != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(degree);
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                }
            } catch (IOException e) {
                CrashReport.postCatchedException(e);
            } finally {
                if (fs != null) {
                    try {
                        fs.close();
                    } catch (IOException e) {
                        CrashReport.postCatchedException(e);
                    }
                }
            }
        }
        return bmp;
    }


    /**
     * src is not recycled. For example, 2000x1000 becomes 1000x500 in RGB_565, which has no alpha
     * channel. A null src, an image that could not be decoded, returns false.
     */
    public static boolean scaleAndSave(Bitmap src, String dstPath) {
        if (src == null) {
            return false;
        }
        // Unlike the decode path, the scale is used exactly here, so 4000x3000 becomes 800x600
        // rather than 1000x750.
        int scale = calculateSampleSize(src.getWidth(), src.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth() / scale, src.getHeight() / scale, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, null, new Rect(0, 0, src.getWidth() / scale, src.getHeight() / scale), null);

        return saveJpeg(bitmap, dstPath);
    }

    /**
     * A source that decodes to null makes saveJpeg return false.
     */
    public static boolean decodeAndSave(String srcPath, String dstPath) {
        Bitmap bitmap = decodeSampledBitmap(srcPath);
        return saveJpeg(bitmap, dstPath);
    }


    /**
     * Flipped and transposed orientations fall to the default and give 0, as does a file whose
     * EXIF cannot be read.
     */
    private static int readRotationDegrees(String file) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(file);
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            CrashReport.postCatchedException(e);
        }
        return degree;
    }

    /**
     * Recycles bitmap after a successful write, so callers must not use it afterwards; when the
     * write fails it returns false and leaves the bitmap intact.
     */
    private static boolean saveJpeg(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return false;
        }
        boolean isSuccess = true;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int quality = 100;
        // Quality drops by 5 from 100 until the size is at most 100 KB after truncating division,
        // which means under 102400 bytes, or quality reaches 0, whose output is kept as it is.
        while (baos.toByteArray().length / 1024 > 100 && quality > 0) {
            baos.reset();
            quality -= 5;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            baos.writeTo(fos);
            fos.close();
        } catch (Exception e) {
            StreamUtils.closeQuietly(fos);
            CrashReport.postCatchedException(e);
            return false;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return isSuccess;
    }
}
