/*
 * Renders text as a square QR-code bitmap 360dp on a side, converted to pixels with the
 * application context. ZXing encodes the text as UTF-8 into a bit matrix. Each set module becomes
 * an opaque black pixel and each clear one an opaque white pixel. The pixel array is then copied
 * into an ARGB_8888 bitmap. Null or empty content, or an encoding failure, returns null.
 */
package com.jalrevo.util;

import android.graphics.Bitmap;

import com.jalrevo.application.BYCMAppliction;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 生成二维码
 */

public class GetQRCodeUtil {

    /**
     * 生成二维码
     */
    public static Bitmap createQRImage(String content) {
        //设置二维码的大小
        final int QR_WIDTH = Dp_PxUtils.dip2px(BYCMAppliction.getInstance(), 360);
        // The size is computed before the content check, so even empty input reads the display
        // density.
        final int QR_HEIGHT = Dp_PxUtils.dip2px(BYCMAppliction.getInstance(), 360);
        try {
            //内容为空时不生成
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // Makes non-ASCII text, such as Chinese characters, encode as UTF-8 bytes.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            int width = QR_WIDTH;
            int height = QR_HEIGHT;
            // The array is row-major: the pixel at (x, y) sits at index y*width+x, matching the
            // stride passed to setPixels.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        // 0xff000000 is opaque black and 0xffffffff is opaque white.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }

                }
            }

            //生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            return bitmap;
        } catch (WriterException e) {
            // On a WriterException the error is printed and sent to both logs, then the method
            // falls through to return null.
            e.printStackTrace();
            LogUtils.i("报错: " + e.getMessage());
            DLLog.i("报错:", e.getMessage());
        }
        return null;
    }


}
