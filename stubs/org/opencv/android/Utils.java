// Stand-in for OpenCV's Android Utils (org.opencv.android, not in the served desktop build
// org.openpnp:opencv): Bitmap <-> Mat through the bitmap's pixels. Like the Android build, a Mat
// from a bitmap is 8-bit RGBA, and a Mat to a bitmap may be 8-bit gray, RGB or RGBA of the same size.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        bitmapToMat(bmp, mat, false);
    }

    /** unPremultiplyAlpha false keeps colour premultiplied by alpha, as the bitmap stores it. */
    public static void bitmapToMat(Bitmap bmp, Mat mat, boolean unPremultiplyAlpha) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] pixels = new int[w * h];
        // getPixels reads any bitmap config; OpenCV's bitmapToMat accepts only ARGB_8888 or
        // RGB_565 and throws otherwise.
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i], a = p >>> 24, r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            if (!unPremultiplyAlpha) {
                r = r * a / 255;
                g = g * a / 255;
                b = b * a / 255;
            }
            rgba[4 * i] = (byte) r;
            rgba[4 * i + 1] = (byte) g;
            rgba[4 * i + 2] = (byte) b;
            rgba[4 * i + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }

    /** premultiplyAlpha false takes the Mat's colour as already premultiplied by alpha. */
    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        if (mat.rows() != h || mat.cols() != w || mat.depth() != CvType.CV_8U) {
            // OpenCV's native check also requires 1, 3 or 4 channels and throws CvException; here
            // only size and 8-bit depth are checked, with IllegalArgumentException.
            throw new IllegalArgumentException("Mat must be 8-bit and the size of the bitmap");
        }
        int channels = mat.channels();
        byte[] data = new byte[w * h * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            int r, g, b, a = 255;
            if (channels == 1) {
                r = g = b = data[i] & 0xff;
            } else {
                r = data[channels * i] & 0xff;
                g = data[channels * i + 1] & 0xff;
                b = data[channels * i + 2] & 0xff;
                if (channels == 4) a = data[4 * i + 3] & 0xff;
            }
            if (!premultiplyAlpha && a != 255) {
                r = a == 0 ? 0 : Math.min(255, r * 255 / a);
                g = a == 0 ? 0 : Math.min(255, g * 255 / a);
                b = a == 0 ? 0 : Math.min(255, b * 255 / a);
            }
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }
}
