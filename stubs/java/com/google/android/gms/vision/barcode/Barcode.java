/*
 * Stand-in for Google Mobile Vision's Barcode (the Vision SDK is not served here): one decoded
 * barcode; rawValue is the text it encodes.
 */
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
