/*
 * Stand-in for Google Mobile Vision's Detector (the Vision SDK is not served here): the base of
 * BarcodeDetector. Frames come from the CameraSource stand-in as images; each one is handed to
 * detectItems and the result goes to the processor's receiveDetections, on the camera's frame
 * thread.
 */
package com.google.android.gms.vision;

import android.util.SparseArray;

import java.awt.image.BufferedImage;

public abstract class Detector<T> {
    private volatile Processor<T> processor;

    /** Finds the items in one frame. */
    protected abstract SparseArray<T> detectItems(BufferedImage frame);

    /** True when the detector can work; the stand-in always can. */
    public boolean isOperational() {
        return true;
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Releases the processor, as the real detector does. */
    public void release() {
        Processor<T> p = processor;
        if (p != null) {
            p.release();
        }
    }

    /** Detects the items of one camera frame and hands them to the processor. */
    void receiveFrame(BufferedImage frame) {
        Processor<T> p = processor;
        if (p != null) {
            p.receiveDetections(new Detections<T>(detectItems(frame)));
        }
    }

    /** The items found in one frame. */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    /** Receives the detections of each frame. */
    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }
}
