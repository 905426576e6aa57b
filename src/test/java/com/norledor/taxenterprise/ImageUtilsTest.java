/*
 * Checks ImageUtils' sizing and saving rules on bitmaps and files kept in the app's cache
 * directory. Each case passes a bitmap to scaleAndSave or a file path to decodeAndSave. It then
 * reads back the saved file's dimensions through size(), and its length where the 100 KB cap is at
 * stake.
 */
package com.norledor.taxenterprise;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import com.norledor.taxenterprise.util.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ImageUtils' rules: the scale for a size, the turn by EXIF, the 100 KB cap, a missing file. */
@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    private final File dir = RuntimeEnvironment.getApplication().getCacheDir();

    private static String size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight, without building a
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth + "x" + options.outHeight;
    }

    private static void write(Bitmap bitmap, Bitmap.CompressFormat format, File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps the JPEG source near lossless; the PNG format ignores the quality
            // value.
            bitmap.compress(format, 100, out);
        }
    }

    @Test
    public void scaleAndSaveKeepsTheLongSideNear720Or1280() {
        // landscape by width / 720, portrait by height / 1280, squares and small ones as they are
        int[][] cases = {{2000, 1000, 1000, 500}, {1000, 3900, 333, 1300}, {1500, 1500, 1500, 1500}, {700, 300, 700, 300}};
        // Worked cases: 2000 / 720 is about 2.8 and the size is halved; 3900 / 1280 is about 3.05
        // and a third gives 333x1300, since 1000 / 3 rounds down. The square and the 700-wide
        // image keep their size.
        File out = new File(dir, "scaled.jpg");
        for (int[] c : cases) {
            Bitmap source = Bitmap.createBitmap(c[0], c[1], Bitmap.Config.ARGB_8888);
            assertTrue(ImageUtils.scaleAndSave(source, out.getPath()));
            assertEquals(c[2] + "x" + c[3], size(out));
            // scaleAndSave leaves the caller's bitmap usable; it does not recycle it.
            assertFalse(source.isRecycled());
        }
    }

    @Test
    public void decodeAndSaveSamplesTurnsAndCaps() throws Exception {
        File photo = new File(dir, "photo.jpg"), out = new File(dir, "out.jpg");
        write(Bitmap.createBitmap(3000, 1000, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.JPEG, photo);
        ExifInterface exif = new ExifInterface(photo.getPath());
        // The EXIF tag marks the photo as turned 90 degrees.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        assertTrue(ImageUtils.decodeAndSave(photo.getPath(), out.getPath()));
        // 3000x1000 is landscape and 3000 / 720 is about 4.2, so it is read at a quarter, 750x250,
        // and the 90-degree turn makes it 250x750.
        assertEquals("250x750", size(out));

        Bitmap noise = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        // A fixed seed keeps the noise, and so the compressed sizes, the same on every run.
        Random random = new Random(1);
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 600; y++) {
                // OR with 0xFF000000 sets full alpha, so each pixel is an opaque random colour
                // that compresses poorly.
                noise.setPixel(x, y, random.nextInt() | 0xFF000000);
            }
        }
        write(noise, Bitmap.CompressFormat.PNG, photo);
        assertTrue(ImageUtils.decodeAndSave(photo.getPath(), out.getPath()));
        assertEquals("600x600", size(out));
        // 600x600 is below both size limits, so it keeps its size, and the file lands between 64
        // KB and the 100 KB cap.
        assertTrue(out.length() / 1024 <= 100 && out.length() > 64 * 1024);

        // a big square stays above 100 KB down to the lowest quality, and is saved at it
        int side = 3000;
        int[] pixels = new int[side * side];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = random.nextInt() | 0xFF000000;
        }
        Bitmap big = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        assertTrue(ImageUtils.scaleAndSave(big, out.getPath()));
        assertEquals(side + "x" + side, size(out));
        assertTrue(out.length() / 1024 > 100);

        File none = new File(dir, "none.jpg");
        // A missing source file gives false, and no output file is created.
        assertFalse(ImageUtils.decodeAndSave(new File(dir, "missing.jpg").getPath(), none.getPath()));
        assertFalse(none.exists());
    }
}
