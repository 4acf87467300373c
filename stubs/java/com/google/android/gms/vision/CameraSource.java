/*
 * Stand-in for Google Mobile Vision's CameraSource (the Vision SDK is not served here, and the
 * camera is a device). start(holder) opens a real android.hardware.Camera (kept in the field
 * `camera`, which the scanner's torch finds by reflection) and shows its preview on the holder.
 * The frames come from an image file instead of the sensor:
 *
 *   setting: the Java system property "selfcare.camera.image" (CameraSource.IMAGE_PROPERTY),
 *   the path of an image file that javax.imageio can read (PNG, JPEG, ...).
 *
 * While started, that image is handed to the detector as one frame per 1/fps seconds on a
 * background thread, like the real source. Without the setting the camera runs and shows no
 * frames; a setting naming an unreadable file makes start throw IOException.
 */
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class CameraSource {
    /** Name of the system property that names the image file used as the camera's frames. */
    public static final String IMAGE_PROPERTY = "selfcare.camera.image";

    private final Object lock = new Object();
    private final Detector<?> detector;
    private final int facing;
    private final int previewWidth;
    private final int previewHeight;
    private final boolean autoFocus;
    private final float fps;

    private Camera camera;
    private Thread frameThread;

    private CameraSource(Builder builder) {
        detector = builder.detector;
        facing = builder.facing;
        previewWidth = builder.previewWidth;
        previewHeight = builder.previewHeight;
        autoFocus = builder.autoFocus;
        fps = builder.fps;
    }

    /** Opens the camera, starts its preview on the holder and starts handing frames on. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (lock) {
            if (camera != null) {
                return this;
            }
            final BufferedImage frame = readFrame();
            Camera opened = openCamera();
            try {
                Camera.Parameters parameters = opened.getParameters();
                parameters.setPreviewSize(previewWidth, previewHeight);
                if (autoFocus) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                opened.setParameters(parameters);
                opened.setPreviewDisplay(holder);
                opened.startPreview();
            } catch (IOException | RuntimeException e) {
                opened.release();
                throw e;
            }
            camera = opened;
            if (frame != null) {
                frameThread = new Thread(new FrameLoop(frame), "CameraSource frames");
                frameThread.setDaemon(true);
                frameThread.start();
            }
            return this;
        }
    }

    /** Stops the frames and the preview and closes the camera. */
    public void stop() {
        Thread thread;
        synchronized (lock) {
            thread = frameThread;
            frameThread = null;
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
        if (thread != null) {
            thread.interrupt();
            if (thread != Thread.currentThread()) {
                try {
                    thread.join(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /** Stops the source and releases the detector. */
    public void release() {
        stop();
        detector.release();
    }

    private static BufferedImage readFrame() throws IOException {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || path.isEmpty()) {
            return null;
        }
        BufferedImage image = ImageIO.read(new File(path));
        if (image == null) {
            throw new IOException("not a readable image: " + path);
        }
        return image;
    }

    private Camera openCamera() throws IOException {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera opened = null;
        for (int id = 0; id < Camera.getNumberOfCameras() && opened == null; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                opened = Camera.open(id);
            }
        }
        if (opened == null) {
            opened = Camera.open();
        }
        if (opened == null) {
            throw new IOException("no camera");
        }
        return opened;
    }

    /** Hands the image to the detector once per frame period until interrupted. */
    private class FrameLoop implements Runnable {
        private final BufferedImage frame;

        FrameLoop(BufferedImage frame) {
            this.frame = frame;
        }

        @Override
        public void run() {
            long period = (long) (1000 / (fps > 0 ? fps : 30f));
            while (!Thread.currentThread().isInterrupted()) {
                detector.receiveFrame(frame);
                try {
                    Thread.sleep(period);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    public static class Builder {
        private final Detector<?> detector;
        private int facing;
        private int previewWidth = 1024;
        private int previewHeight = 768;
        private boolean autoFocus;
        private float fps = 30f;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            previewWidth = width;
            previewHeight = height;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            autoFocus = autoFocusEnabled;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.fps = fps;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }
}
