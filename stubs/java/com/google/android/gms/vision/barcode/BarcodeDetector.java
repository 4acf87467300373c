/*
 * Stand-in for Google Mobile Vision's BarcodeDetector (the Vision SDK is not served here). It
 * decodes every barcode in each camera frame for real with ZXing (com.google.zxing:core) and
 * hands them to its processor as Barcodes whose rawValue is the decoded text.
 */
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.awt.image.BufferedImage;
import java.util.EnumMap;
import java.util.Map;

public class BarcodeDetector extends Detector<Barcode> {
    private BarcodeDetector() {
    }

    @Override
    protected SparseArray<Barcode> detectItems(BufferedImage frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = frame.getRGB(0, 0, width, height, null, 0, width);
        BinaryBitmap bitmap = new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        SparseArray<Barcode> barcodes = new SparseArray<>();
        try {
            Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(bitmap, hints);
            for (int i = 0; i < results.length; i++) {
                barcodes.append(i, new Barcode(results[i].getText()));
            }
        } catch (NotFoundException e) {
            // No barcode in this frame: the processor gets empty detections.
        }
        return barcodes;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
