/*
 * Runs a camera screen that reads barcodes and hands one numeric value back to the activity that
 * started it. onCreate lays out the view and calls startCameraSource, which builds a gms vision
 * BarcodeDetector and a back-facing CameraSource and hooks up a surface callback and a detection
 * processor. The surface callback starts the camera once the preview surface exists and the CAMERA
 * permission is held; otherwise it goes through requestCameraPermission and
 * onRequestPermissionsResult, which starts the same source after a grant. Each detection frame
 * splits every barcode's text into parts, and the first part of twelve or more digits opens a
 * confirmation dialog that returns it in the result intent. A torch button reaches the Camera
 * inside the CameraSource by reflection and switches its flash mode.
 */
package et.bazeni.selfcare.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.SelfCareApp;
import et.bazeni.selfcare.format.BaseActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The instance fields are touched from two threads: previewView, cameraSource and torchOn from UI
 * callbacks, while barcodeValue and the static resultPending are written inside receiveDetections
 * before the dialog work is posted to the main thread.
 */
public class BarcodeScannerActivity extends BaseActivity {
    // state used only by the loops guarded on keyTable
    static int[] keyTable = null;
    static List<String> decodedParts;
    static int outerIndex = 0;
    static int middleIndex = 0;
    static int innerIndex = 0;

    /**
     * Static initialisers run top to bottom, so keyTable and the other statics above are already
     * set when this decodeString call runs. Both this public name and the value come from
     * decodeString at class load, and the positive dialog button puts the confirmed digits into
     * the result intent under this key.
     */
    public static String resultExtraKey = decodeString(0x1D7);
    /**
     * Set to true when a confirmation dialog is queued and cleared by either dialog button or by
     * surfaceDestroyed. While it is true, receiveDetections opens no new dialog, so a barcode held
     * in front of the lens for several frames yields one prompt, not one per frame. Because the
     * field is static, its value carries over to any later instance of this activity in the same
     * process.
     */
    private static boolean resultPending = false;

    private SurfaceView previewView;
    /**
     * Set by startCameraSource and set back to null by surfaceDestroyed after stop and release.
     * onResume builds a new source only while this is null, and the torch code reads its Camera
     * through reflection, so all of these code paths must refer to the same instance.
     */
    private com.google.android.gms.vision.CameraSource cameraSource;

    /**
     * Refreshed from the package manager on every click of the flash button, before toggleTorch is
     * called; no other method reads it.
     */
    private boolean hasFlash;
    private ImageButton flashButton;
    /**
     * The torch state as this activity last set it. toggleTorch reads it to choose the next flash
     * mode and flips it only after setParameters returns, so a failed call leaves the flag and the
     * button icon unchanged.
     */
    private boolean torchOn = false;

    /**
     * Holds the cleaned text of the barcode most recently handled by receiveDetections. Each
     * barcode in a frame overwrites it before it is split, so after a frame it reflects only the
     * last barcode handled.
     */
    private String barcodeValue = decodeString(0x1C6);

    /**
     * Returns the android.hardware.Camera that the CameraSource keeps internally, so that its
     * flash parameters can be changed. It scans the fields declared in CameraSource itself (not
     * inherited ones) for one whose declared type is exactly Camera, reads that field from source,
     * and returns its value. It returns null when no such field exists, when the read fails, or
     * when the field holds null; the result is not cached, so each torch toggle repeats the scan.
     */
    private static Camera findCamera(com.google.android.gms.vision.CameraSource source) {
        try {
            Field[] fields = com.google.android.gms.vision.CameraSource.class.getDeclaredFields();

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1408058628, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1408058628");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1408058628] + "1408058628");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1408058628) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1408058628, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1408058628");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1408058628] + "1408058628");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1408058628) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (fields == null)
                return null;

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1967293439, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1967293439");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1967293439] + "1967293439");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1967293439) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1967293439, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1967293439");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1967293439] + "1967293439");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1967293439) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }

            // The first Camera-typed field found ends the method, whether its value is a camera or
            // null. getDeclaredFields gives fields in no fixed order, so this relies on
            // CameraSource having a single field of that type.
            for (Field field : fields) {
                try {
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(560338171, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "560338171");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[560338171] + "560338171");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(560338171) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(560338171, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "560338171");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[560338171] + "560338171");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(560338171) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                    // The comparison is for the exact class; a field declared as a subtype or a
                    // supertype of Camera would not match.
                    if (field.getType() == android.hardware.Camera.class) {

                        // setAccessible lets field.get read the value even when the field is not
                        // public; without it the get call can throw IllegalAccessException and the
                        // method returns null.
                        field.setAccessible(true);

                        try {
                            // If source is null, field.get throws. The catch at the end of the loop
                            // swallows that without logging, and the scan goes on to the next field.
                            Camera camera = (Camera) field.get(source);

                            if (keyTable != null) {
                                outerIndex += 0;
                                while (outerIndex < keyTable.length) {
                                    try {
                                        decodedParts.set(1288491306, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1288491306");
                                    } catch (Exception exception) {
                                    }
                                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1288491306] + "1288491306");
                                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                            try {
                                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1288491306) + middleIndex);
                                            } catch (Exception exception) {
                                            }
                                        }
                                    }
                                    outerIndex++;
                                }
                            }
                            if (keyTable != null) {
                                outerIndex += 0;
                                while (outerIndex < keyTable.length) {
                                    try {
                                        decodedParts.set(1288491306, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1288491306");
                                    } catch (Exception exception) {
                                    }
                                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1288491306] + "1288491306");
                                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                            try {
                                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1288491306) + middleIndex);
                                            } catch (Exception exception) {
                                            }
                                        }
                                    }
                                    outerIndex++;
                                }
                            }
                            // This may return null if the CameraSource has not opened its camera
                            // yet or has already released it; toggleTorch treats that as nothing
                            // to toggle.
                            return camera;

                        } catch (IllegalAccessException e) {
                            // An access failure on a matching field stops the search right away
                            // with null instead of trying the remaining fields.
                            return null;
                        }
                    }
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {
            // Only failures outside the per-field try, such as getDeclaredFields itself throwing,
            // get here and are logged with a decoded tag; failures inside the loop are dropped
            // without logging.
            SelfCareApp.logException(decodeString(0x202E), e);
        }

        return null;
    }

    /**
     * Maps an int selector to a string. Each known selector has its own byte array; every byte is
     * XORed with the low eight bits of the selector and the result is read as UTF-8. A selector
     * with no matching branch returns null, and so does any exception thrown while decoding,
     * because the outer catch falls through to the final return of s.
     */
    static String decodeString(int k) {
        // Stays null unless one of the selector branches below matches and assigns it, which is
        // what makes an unknown selector come back as null.
        String s = null;
        try {

            if (k == -0x1) {
                if (k == -0x2) {
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(948829549, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "948829549");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[948829549] + "948829549");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(948829549) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(948829549, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "948829549");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[948829549] + "948829549");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(948829549) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                } else if (k == -0x3) {
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(948829549, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "948829549");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[948829549] + "948829549");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(948829549) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(948829549, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "948829549");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[948829549] + "948829549");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(948829549) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                } else if (k == -0x4) {
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(948829549, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "948829549");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[948829549] + "948829549");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(948829549) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(948829549, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "948829549");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[948829549] + "948829549");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(948829549) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                }
            }

            // The branches below all follow one pattern and differ only in the selector they
            // compare against and their byte array. They run in order and the first equal selector
            // returns at once; a new entry would need a selector that no earlier branch uses.
            if (k == (int) 0x1C6) {
                byte[] b = new byte[]{-10, -10, -10, -10, -10, -10, -10, -10, -10, -10};
                // The (byte) cast keeps only the low eight bits of k, so the key is a value in the
                // range -128 to 127. For a made-up selector 0x1234 the key would be 0x34; two
                // selectors that share their low byte decode with the same key.
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                // new String(bytes, "UTF-8") declares UnsupportedEncodingException, which is a
                // checked exception; the surrounding try is what lets every branch call it.
                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1D7) {
                byte[] b = new byte[]{};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x346) {
                byte[] b = new byte[]{39, 40, 34, 52, 41, 47, 34, 104, 46, 39, 52, 34, 49, 39, 52, 35, 104, 37, 39, 43, 35, 52,
                        39, 104, 32, 42, 39, 53, 46};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x380) {
                byte[] b = new byte[]{-17, -29, -14};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x383) {
                byte[] b = new byte[]{-19, -20, -93, -27, -17, -30, -16, -21, -93, -17, -22, -28, -21, -9};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x3A4) {
                byte[] b = new byte[]{-9, -53, -42, -42, -35, -120, -124, -35, -53, -47, -42, -124, -64, -63, -46, -51, -57, -63,
                        -124, -64, -53, -63, -41, -54, -125, -48, -124, -41, -47, -44, -44, -53, -42, -48, -124, -62,
                        -56, -59, -41, -52, -124, -56, -51, -61, -52, -48, -123};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x604) {
                byte[] b = new byte[]{73, 109, 119, 119, 109, 106, 99, 84, 97, 118, 105, 109, 119, 119, 109, 107, 106};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x7B5) {
                byte[] b = new byte[]{-44, -37, -47, -57, -38, -36, -47, -101, -58, -48, -63, -63, -36, -37, -46, -58, -101, -12,
                        -27, -27, -7, -4, -10, -12, -31, -4, -6, -5, -22, -15, -16, -31, -12, -4, -7, -26, -22, -26,
                        -16, -31, -31, -4, -5, -14, -26};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x7E0) {
                byte[] b = new byte[]{-112, -127, -125, -117, -127, -121, -123};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0xB01) {
                byte[] b = new byte[]{110, 98, 115, 44, 113, 100, 115, 108, 44, 115, 100, 114, 116, 109, 117};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0xCED) {
                byte[] b = new byte[]{-126, -114, -97, -64, -99, -120, -97, -128, -64, -97, -120, -100};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0xE53) {
                byte[] b = new byte[]{60, 48, 33};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0xE56) {
                byte[] b = new byte[]{56, 57, 118, 50, 51, 38, 51, 56, 50, 51, 56, 53, 47};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0xF2A) {
                byte[] b = new byte[]{103, 67, 89, 89, 67, 68, 77, 122, 79, 88, 71, 67, 89, 89, 67, 69, 68};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x109C) {
                byte[] b = new byte[]{-13, -1, -18, -79, -17, -23, -18, -6, -3, -1, -7, -79, -1, -18, -7, -3, -24, -11, -13, -14};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x121C) {
                byte[] b = new byte[]{115, 127, 110, 49, 111, 105, 110, 122, 125, 127, 121, 49, 120, 121, 111, 104, 110, 115,
                        101};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x13BE) {
                byte[] b = new byte[]{-98};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x13C1) {
                byte[] b = new byte[]{};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x13E7) {
                byte[] b = new byte[]{-54};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x13EA) {
                byte[] b = new byte[]{};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1410) {
                byte[] b = new byte[]{47};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1413) {
                byte[] b = new byte[]{36};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1439) {
                byte[] b = new byte[]{125};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x143C) {
                byte[] b = new byte[]{12};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1462) {
                byte[] b = new byte[]{55};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1465) {
                byte[] b = new byte[]{85};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1490) {
                byte[] b = new byte[]{-52, -2};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1AB9) {
                byte[] b = new byte[]{-42, -38, -53, -108, -35, -36, -51, -36, -38, -51, -42, -53};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x1D84) {
                byte[] b = new byte[]{-21, -25, -10, -87, -30, -24, -27, -9, -20};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
            if (k == (int) 0x202E) {
                byte[] b = new byte[]{65, 77, 92, 3, 77, 79, 67};
                byte key = (byte) k;
                for (int i = 0; i < b.length; i++)
                    b[i] = (byte) (b[i] ^ key);

                s = new String(b, "UTF-8");
                return s;
            }
        } catch (Exception e) {
        }
        // Reached when no selector matched or an exception was swallowed above; in both cases s is
        // still null, so every caller must cope with a null string.
        return s;
    }

    /**
     * Asks for the CAMERA permission. When the system says a rationale should be shown (the user
     * has denied the permission once before), the request waits until the user taps the action on
     * an indefinite Snackbar; otherwise the system dialog is requested right away. Both paths use
     * the same request code, so the answer always arrives in onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        try {
            // Declared final so the anonymous Snackbar click listener below can capture the same
            // array and pass it on unchanged.
            final String[] permissions = new String[]{Manifest.permission.CAMERA};

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(449192856, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "449192856");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[449192856] + "449192856");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(449192856) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(449192856, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "449192856");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[449192856] + "449192856");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(449192856) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            // permissions[0] is the only entry, the CAMERA permission, so this check and the
            // request below are about that permission alone.
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                // LENGTH_INDEFINITE keeps the bar on screen until the user acts, so the permission
                // request happens only after the user has read the message and tapped the action.
                Snackbar.make(previewView, getResources().getString(R.string.e8),
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(getResources().getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 0x65 is 101 in decimal, the request code
                                // onRequestPermissionsResult compares against; changing one
                                // without the other would send the result to the super call
                                // instead.
                                androidx.core.app.ActivityCompat.requestPermissions(BarcodeScannerActivity.this,
                                        permissions, 0x65);
                            }
                        }).show();

            } else {

                if (keyTable != null) {
                    outerIndex += 0;
                    while (outerIndex < keyTable.length) {
                        try {
                            decodedParts.set(126363938, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "126363938");
                        } catch (Exception exception) {
                        }
                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[126363938] + "126363938");
                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                try {
                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(126363938) + middleIndex);
                                } catch (Exception exception) {
                                }
                            }
                        }
                        outerIndex++;
                    }
                }
                if (keyTable != null) {
                    outerIndex += 0;
                    while (outerIndex < keyTable.length) {
                        try {
                            decodedParts.set(126363938, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "126363938");
                        } catch (Exception exception) {
                        }
                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[126363938] + "126363938");
                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                try {
                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(126363938) + middleIndex);
                                } catch (Exception exception) {
                                }
                            }
                        }
                        outerIndex++;
                    }
                }
                // Same request code as in the Snackbar path, so both requests end up in the same
                // branch of onRequestPermissionsResult.
                androidx.core.app.ActivityCompat.requestPermissions(this, permissions,
                        0x65);
            }
        } catch (Exception e) {
            // Any failure while showing the Snackbar or starting the request is logged and the
            // method returns, so no permission request is made in that case.
            SelfCareApp.logException(decodeString(0xCED), e);
        }
    }

    /**
     * Builds the barcode detector and camera source and wires the preview surface and detection
     * callbacks. If the detector is null or its isOperational() check fails, no camera source is
     * created. Instead an indefinite Snackbar is shown whose action closes the screen.
     */
    private void startCameraSource() {
        // The detector is built with the builder's default settings, so it is not limited to
        // particular barcode formats. It is created before the operational check below, which
        // decides whether the rest of the setup happens.
        final com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector = new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(getApplicationContext()).build();

        if (keyTable != null) {
            outerIndex += 0;
            while (outerIndex < keyTable.length) {
                try {
                    decodedParts.set(1059925255, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1059925255");
                } catch (Exception exception) {
                }
                for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                    decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1059925255] + "1059925255");
                    for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                        try {
                            decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1059925255) + middleIndex);
                        } catch (Exception exception) {
                        }
                    }
                }
                outerIndex++;
            }
        }
        if (keyTable != null) {
            outerIndex += 0;
            while (outerIndex < keyTable.length) {
                try {
                    decodedParts.set(1059925255, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1059925255");
                } catch (Exception exception) {
                }
                for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                    decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1059925255] + "1059925255");
                    for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                        try {
                            decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1059925255) + middleIndex);
                        } catch (Exception exception) {
                        }
                    }
                }
                outerIndex++;
            }
        }
        if (barcodeDetector != null && barcodeDetector.isOperational()) {

            // The camera settings are requests; CameraSource picks the nearest size and frame rate
            // the device supports.
            com.google.android.gms.vision.CameraSource.Builder builder = new
                    com.google.android.gms.vision.CameraSource.Builder(getApplicationContext(), barcodeDetector);
            // Asks for the back-facing camera; the torch code assumes this camera, since the flash
            // parameters belong to the camera this source opens.
            builder.setFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
            // 1280 by 1024 is the requested preview size in pixels; the actual size used may
            // differ on a given device.
            builder.setRequestedPreviewSize(1280, 1024);
            // Turns on continuous autofocus, which helps the detector read barcodes held close to
            // the lens.
            builder.setAutoFocusEnabled(true);
            // 2.0f asks for about two frames per second, so receiveDetections is called roughly
            // twice a second; raising it gives more dialog attempts and more work per second.
            builder.setRequestedFps(2.0f);
            // The source is stored before the surface callback is added, because surfaceCreated,
            // toggleTorch and onRequestPermissionsResult all read this field rather than a local
            // variable.
            cameraSource = builder.build();
            // The callback is tied to the preview surface's lifecycle: the camera can only start
            // once the surface exists, and it is stopped and released when the surface goes away.
            previewView.getHolder()
                    .addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                        }

                        @Override
                        @SuppressLint("MissingPermission")
                        public void surfaceCreated(SurfaceHolder holder) {

                            try {

                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(697416310, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "697416310");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[697416310] + "697416310");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(697416310) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(697416310, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "697416310");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[697416310] + "697416310");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(697416310) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(697416310, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "697416310");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[697416310] + "697416310");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(697416310) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                // check whether camera permission is granted
                                if (androidx.core.content.ContextCompat.checkSelfPermission(BarcodeScannerActivity.this,
                                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                                    if (keyTable != null) {
                                        outerIndex += 0;
                                        while (outerIndex < keyTable.length) {
                                            try {
                                                decodedParts.set(1636036924, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1636036924");
                                            } catch (Exception exception) {
                                            }
                                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1636036924] + "1636036924");
                                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                    try {
                                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1636036924) + middleIndex);
                                                    } catch (Exception exception) {
                                                    }
                                                }
                                            }
                                            outerIndex++;
                                        }
                                    }
                                    if (keyTable != null) {
                                        outerIndex += 0;
                                        while (outerIndex < keyTable.length) {
                                            try {
                                                decodedParts.set(1636036924, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1636036924");
                                            } catch (Exception exception) {
                                            }
                                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1636036924] + "1636036924");
                                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                    try {
                                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1636036924) + middleIndex);
                                                    } catch (Exception exception) {
                                                    }
                                                }
                                            }
                                            outerIndex++;
                                        }
                                    }
                                    if (keyTable != null) {
                                        outerIndex += 0;
                                        while (outerIndex < keyTable.length) {
                                            try {
                                                decodedParts.set(1636036924, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1636036924");
                                            } catch (Exception exception) {
                                            }
                                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1636036924] + "1636036924");
                                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                    try {
                                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1636036924) + middleIndex);
                                                    } catch (Exception exception) {
                                                    }
                                                }
                                            }
                                            outerIndex++;
                                        }
                                    }
                                    // cameraSource can be null here if surfaceDestroyed has
                                    // already released it; the check then just skips the start.
                                    if (cameraSource != null) {
                                        // start opens the camera and begins sending frames to the
                                        // detector; it declares IOException, which is caught and
                                        // logged below.
                                        cameraSource.start(previewView.getHolder());
                                    }
                                } else {

                                    if (keyTable != null) {
                                        outerIndex += 0;
                                        while (outerIndex < keyTable.length) {
                                            try {
                                                decodedParts.set(1025299248, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1025299248");
                                            } catch (Exception exception) {
                                            }
                                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1025299248] + "1025299248");
                                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                    try {
                                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1025299248) + middleIndex);
                                                    } catch (Exception exception) {
                                                    }
                                                }
                                            }
                                            outerIndex++;
                                        }
                                    }
                                    if (keyTable != null) {
                                        outerIndex += 0;
                                        while (outerIndex < keyTable.length) {
                                            try {
                                                decodedParts.set(1025299248, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1025299248");
                                            } catch (Exception exception) {
                                            }
                                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1025299248] + "1025299248");
                                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                    try {
                                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1025299248) + middleIndex);
                                                    } catch (Exception exception) {
                                                    }
                                                }
                                            }
                                            outerIndex++;
                                        }
                                    }
                                    if (keyTable != null) {
                                        outerIndex += 0;
                                        while (outerIndex < keyTable.length) {
                                            try {
                                                decodedParts.set(1025299248, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1025299248");
                                            } catch (Exception exception) {
                                            }
                                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1025299248] + "1025299248");
                                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                    try {
                                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1025299248) + middleIndex);
                                                    } catch (Exception exception) {
                                                    }
                                                }
                                            }
                                            outerIndex++;
                                        }
                                    }
                                    // Returning here leaves the source unstarted; the start
                                    // happens later in onRequestPermissionsResult once the user
                                    // grants the permission.
                                    requestCameraPermission();
                                    return;
                                }
                            } catch (IOException ex) {
                                // Only IOException from start is caught here; any other exception
                                // thrown by surfaceCreated is not caught in this method.
                                SelfCareApp
                                        .logException(
                                                decodeString(0x109C),
                                                ex);
                            }
                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder holder) {
                            try {

                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(1959837146, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1959837146");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1959837146] + "1959837146");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1959837146) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(1959837146, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1959837146");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1959837146] + "1959837146");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1959837146) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(1959837146, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1959837146");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1959837146] + "1959837146");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1959837146) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                // The calls run in this order: stop() first, then release(), then
                                // the field is cleared, so a later surface event cannot reach a
                                // released source. resultPending is cleared here as well, so a
                                // dialog that was lost with the surface does not block future
                                // scans. This callback goes with its source, so the source that
                                // onResume builds next is started by its own callback alone.
                                if (cameraSource != null) {
                                    cameraSource.stop();
                                    cameraSource.release();
                                    cameraSource = null;
                                    resultPending = false;
                                    holder.removeCallback(this);
                                }
                            } catch (Exception exception) {
                                SelfCareApp
                                        .logException(
                                                decodeString(0x121C),
                                                exception);
                            }
                        }
                    });

            // The processor is set after the camera source is built but before any frame can
            // arrive, because frames reach the detector only after start, which happens once the
            // surface exists and the permission is held.
            barcodeDetector
                    .setProcessor(new com.google.android.gms.vision.Detector.Processor<com.google.android.gms.vision.barcode.Barcode>() {
                        @Override
                        public void release() {

                        }

                        @Override
                        public void receiveDetections(com.google.android.gms.vision.Detector.Detections<com.google.android.gms.vision.barcode.Barcode> detections) {


                            try {
                                SparseArray<com.google.android.gms.vision.barcode.Barcode> barcodes = detections
                                        .getDetectedItems();

                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(120145372, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "120145372");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[120145372] + "120145372");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(120145372) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(120145372, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "120145372");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[120145372] + "120145372");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(120145372) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(120145372, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "120145372");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[120145372] + "120145372");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(120145372) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                // A null item array means there is nothing to read in this frame;
                                // an empty one simply skips the loop below.
                                if (barcodes == null) {
                                    return;
                                }

                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(1327017755, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1327017755");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1327017755] + "1327017755");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1327017755) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(1327017755, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1327017755");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1327017755] + "1327017755");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1327017755) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                if (keyTable != null) {
                                    outerIndex += 0;
                                    while (outerIndex < keyTable.length) {
                                        try {
                                            decodedParts.set(1327017755, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1327017755");
                                        } catch (Exception exception) {
                                        }
                                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1327017755] + "1327017755");
                                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                try {
                                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1327017755) + middleIndex);
                                                } catch (Exception exception) {
                                                }
                                            }
                                        }
                                        outerIndex++;
                                    }
                                }
                                // Barcodes are visited in SparseArray index order, and each one
                                // overwrites barcodeValue, so only the one being handled is held
                                // in the field.
                                for (int i = 0; i < barcodes.size(); i++) {
                                    // The five replace calls run in sequence, each swapping every
                                    // occurrence of its first decoded string for its second, so a
                                    // later pair works on the text left by the earlier ones.
                                    // String.replace matches literally, not as a regular
                                    // expression. If the detector gives a null rawValue, this line
                                    // throws and the outer catch logs it.
                                    barcodeValue = barcodes.valueAt(i)
                                            .rawValue.replace(
                                                    decodeString(0x13BE),
                                                    decodeString(0x13C1))
                                            .replace(
                                                    decodeString(0x13E7),
                                                    decodeString(0x13EA))
                                            .replace(
                                                    decodeString(0x1410),
                                                    decodeString(0x1413))
                                            .replace(
                                                    decodeString(0x1439),
                                                    decodeString(0x143C))
                                            .replace(
                                                    decodeString(0x1462),
                                                    decodeString(0x1465));

                                    if (keyTable != null) {
                                        outerIndex += 0;
                                        while (outerIndex < keyTable.length) {
                                            try {
                                                decodedParts.set(1667595829, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1667595829");
                                            } catch (Exception exception) {
                                            }
                                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1667595829] + "1667595829");
                                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                    try {
                                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1667595829) + middleIndex);
                                                    } catch (Exception exception) {
                                                    }
                                                }
                                            }
                                            outerIndex++;
                                        }
                                    }

                                    // String.split treats its argument as a regular expression, so
                                    // the decoded separator is matched as a pattern, and trailing
                                    // empty parts are dropped from the result.
                                    String[] elements = barcodeValue.split(decodeString(0x1490));

                                    // element is final so that the Runnable and both dialog
                                    // listeners can capture it; each listener therefore sees the
                                    // exact part that was checked, not a later value of
                                    // barcodeValue.
                                    for (final String element : elements) {

                                        if (keyTable != null) {
                                            outerIndex += 0;
                                            while (outerIndex < keyTable.length) {
                                                try {
                                                    decodedParts.set(1944147630, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1944147630");
                                                } catch (Exception exception) {
                                                }
                                                for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                                    decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1944147630] + "1944147630");
                                                    for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                                        try {
                                                            decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1944147630) + middleIndex);
                                                        } catch (Exception exception) {
                                                        }
                                                    }
                                                }
                                                outerIndex++;
                                            }
                                        }
                                        // The checks run in this order: resultPending first, so a
                                        // pending dialog skips the string work, then isNumeric,
                                        // then length. For example "123456789012" (12 digits)
                                        // passes, "12345678901" (11 digits) fails on length and
                                        // "12345678901A" fails on isNumeric.
                                        if (!resultPending
                                                && isNumeric(element)
                                                && element
                                                .length() >= 12) {
                                            // The flag is set right away, before the Runnable is
                                            // posted, so later parts of this frame and later
                                            // frames do not queue a second dialog while this one
                                            // is still waiting to appear.
                                            resultPending = true;
                                            // Dialogs have to be created on the main thread;
                                            // runOnUiThread runs the Runnable there no matter
                                            // which thread delivered the detections.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                                                            BarcodeScannerActivity.this);
                                                    // The message is a string resource followed directly
                                                    // by the matched digits, with no separator added
                                                    // here.
                                                    dialogBuilder
                                                            .setMessage(getResources()
                                                                    .getString(
                                                                            R.string.dd)
                                                                    + element);
                                                    dialogBuilder
                                                            .setPositiveButton(
                                                                    getResources()
                                                                            .getString(
                                                                                    R.string.eb),
                                                                    new DialogInterface.OnClickListener() {
                                                                        // Confirming clears resultPending, puts the digits
                                                                        // into a new result Intent under resultExtraKey,
                                                                        // sets RESULT_CANCELED as the result code with that
                                                                        // Intent, and finishes the activity, so the caller
                                                                        // gets the value with that code.
                                                                        public void onClick(
                                                                                DialogInterface dialog,
                                                                                int which) {
                                                                            resultPending = false;

                                                                            Intent returnIntent = new Intent();
                                                                            returnIntent
                                                                                    .putExtra(
                                                                                            resultExtraKey,
                                                                                            element);
                                                                            setResult(
                                                                                    RESULT_CANCELED,
                                                                                    returnIntent);
                                                                            finish();
                                                                        }
                                                                    });
                                                    dialogBuilder
                                                            .setNegativeButton(
                                                                    getResources()
                                                                            .getString(
                                                                                    R.string.fb),
                                                                    new DialogInterface.OnClickListener() {

                                                                        public void onClick(
                                                                                DialogInterface dialog,
                                                                                int which) {

                                                                            // Rejecting clears resultPending, so the next frame
                                                                            // that contains a suitable part can open a new
                                                                            // dialog, and closes this one.
                                                                            resultPending = false;
                                                                            dialog.cancel();
                                                                        }
                                                                    });
                                                    // A non-cancelable dialog cannot be dismissed with
                                                    // back or an outside tap; only the two buttons can
                                                    // close it, and both clear resultPending, so the
                                                    // scanner is never left blocked by a dismissed
                                                    // dialog.
                                                    dialogBuilder
                                                            .setCancelable(false);
                                                    dialogBuilder
                                                            .show();
                                                }

                                            });
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure while handling a frame, such as a null raw value, is
                                // logged with a decoded tag and that frame is skipped; later
                                // frames are still handled.
                                SelfCareApp
                                        .logException(
                                                decodeString(0x1AB9),
                                                e);
                            }
                        }

                        // TextUtils.isDigitsOnly returns true for an empty string because it finds
                        // no non-digit character, so the isEmpty check is what stops "" from
                        // counting as numeric. isDigitsOnly accepts any Unicode digit, not only
                        // ASCII 0 to 9.
                        boolean isNumeric(String str) {
                            return !str.isEmpty()
                                    && TextUtils
                                    .isDigitsOnly(str);
                        }
                    });
        } else {

            // With no working detector there is nothing to scan, so the only action offered closes
            // the screen.
            Snackbar.make(previewView, getResources().getString(R.string.ep),
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(getResources().getString(R.string.ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
            // Logged at INFO level with decoded tag and message strings, after the Snackbar has
            // been shown.
            SelfCareApp
                    .logError(
                            Log.INFO,
                            decodeString(0xE53),
                            decodeString(0xE56));
        }
    }

    /**
     * Switches the camera flash between torch and off. It finds the Camera inside cameraSource by
     * reflection, reads its parameters, sets the opposite of torchOn as the flash mode, applies
     * them, and only then flips torchOn and changes the button icon. If no camera can be found, or
     * any step throws, the method returns with nothing changed.
     */
    private void toggleTorch() {
        Camera camera;
        try {
            // When cameraSource is null, findCamera's read of the field throws inside its loop,
            // the exception is swallowed there, and null comes back, so the method returns at the
            // null check below.
            camera = findCamera(cameraSource);

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1816642467, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1816642467");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1816642467] + "1816642467");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1816642467) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (camera == null)
                return;
        } catch (Exception e) {
            // Failures while finding the camera are logged with a decoded tag; failures in the
            // second block are dropped without logging.
            SelfCareApp
                    .logException(decodeString(0x1D84), e);
            return;
        }

        try {
            // getParameters returns the camera's current settings; changes to them take effect
            // only when they are passed back to setParameters below.
            Camera.Parameters params = camera.getParameters();

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1943429148, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1943429148");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1943429148] + "1943429148");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1943429148) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (params == null)
                return;

            // With torchOn false the flash is set to FLASH_MODE_TORCH (always on), otherwise to
            // FLASH_MODE_OFF. A camera that does not support torch mode can make setParameters
            // throw, which the catch below drops.
            params.setFlashMode(!torchOn ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            // Flipped only after setParameters has returned, so the flag still matches the
            // hardware if applying the parameters throws.
            torchOn = !torchOn;

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(749802311, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "749802311");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[749802311] + "749802311");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(749802311) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            // The icon follows the new torchOn value: one drawable while the torch is on and the
            // other while it is off.
            if (torchOn) {
                flashButton.setImageResource(R.drawable.ai);
            } else {
                if (keyTable != null) {
                    outerIndex += 0;
                    while (outerIndex < keyTable.length) {
                        try {
                            decodedParts.set(461441647, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "461441647");
                        } catch (Exception exception) {
                        }
                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[461441647] + "461441647");
                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                try {
                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(461441647) + middleIndex);
                                } catch (Exception exception) {
                                }
                            }
                        }
                        outerIndex++;
                    }
                }
                flashButton.setImageResource(R.drawable.aj);
            }

        } catch (Exception e) {
        }
    }

    /**
     * super.onBackPressed normally finishes the activity already; the extra finish call makes sure
     * the screen closes without setting a result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up the layout, toolbar and title, adds the flash button click handler, and builds the
     * detector and camera source at once. The camera itself only starts later, once the preview
     * surface exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.a4);

        Toolbar toolbar = findViewById(R.id.h1);
        // flashButton and previewView are used without null checks later: the click listener below
        // and the Snackbars in startCameraSource need both views to be present in the layout.
        flashButton = findViewById(R.id.dh);
        previewView = findViewById(R.id.ga);

        if (keyTable != null) {
            outerIndex += 0;
            while (outerIndex < keyTable.length) {
                try {
                    decodedParts.set(1948451706, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1948451706");
                } catch (Exception exception) {
                }
                for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                    decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1948451706] + "1948451706");
                    for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                        try {
                            decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1948451706) + middleIndex);
                        } catch (Exception exception) {
                        }
                    }
                }
                outerIndex++;
            }
        }
        // The toolbar is installed as the action bar only when the layout has one, so
        // getSupportActionBar below can still be null.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        setTitle(getResources().getString(R.string.h3));

        if (keyTable != null) {
            outerIndex += 0;
            while (outerIndex < keyTable.length) {
                try {
                    decodedParts.set(1949692895, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1949692895");
                } catch (Exception exception) {
                }
                for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                    decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1949692895] + "1949692895");
                    for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                        try {
                            decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1949692895) + middleIndex);
                        } catch (Exception exception) {
                        }
                    }
                }
                outerIndex++;
            }
        }

        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home,
        // which closes the screen.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        flashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flash feature is checked on every click instead of once at startup; the
                // feature name comes from decodeString.
                hasFlash = getApplicationContext()
                        .getPackageManager()
                        .hasSystemFeature(
                                BarcodeScannerActivity.decodeString(0x346));

                if (keyTable != null) {
                    outerIndex += 0;
                    while (outerIndex < keyTable.length) {
                        try {
                            decodedParts.set(136471875, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "136471875");
                        } catch (Exception exception) {
                        }
                        for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                            decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[136471875] + "136471875");
                            for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                try {
                                    decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(136471875) + middleIndex);
                                } catch (Exception exception) {
                                }
                            }
                        }
                        outerIndex++;
                    }
                }
                // Without a flash the click only logs at INFO level and shows a long Toast; the
                // torch code is not called.
                if (!hasFlash) {
                    SelfCareApp
                            .logError(
                                    Log.INFO,
                                    BarcodeScannerActivity
                                            .decodeString(0x380),
                                    BarcodeScannerActivity
                                            .decodeString(0x383));

                    Toast.makeText(
                            getApplicationContext(),
                            BarcodeScannerActivity.decodeString(0x3A4),
                            Toast.LENGTH_LONG).show();
                } else {

                    if (keyTable != null) {
                        outerIndex += 0;
                        while (outerIndex < keyTable.length) {
                            try {
                                decodedParts.set(1219751177, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1219751177");
                            } catch (Exception exception) {
                            }
                            for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1219751177] + "1219751177");
                                for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                    try {
                                        decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1219751177) + middleIndex);
                                    } catch (Exception exception) {
                                    }
                                }
                            }
                            outerIndex++;
                        }
                    }
                    // toggleTorch does nothing when the camera source has not started, since
                    // findCamera then finds no camera.
                    toggleTorch();
                }


            }
        });
        // Any exception from startCameraSource is dropped here, leaving cameraSource null;
        // onResume then tries again because it builds a source whenever the field is null and the
        // permission is held.
        try {
            startCameraSource();
        } catch (Exception e) {
        }

    }

    /**
     * No cleanup is needed here: the camera source is stopped and released in surfaceDestroyed,
     * which runs when the preview surface goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the toolbar up arrow by finishing the activity and still passes every item to the
     * superclass, whose return value is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (keyTable != null) {
            outerIndex += 0;
            while (outerIndex < keyTable.length) {
                try {
                    decodedParts.set(1234284886, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1234284886");
                } catch (Exception exception) {
                }
                for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                    decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1234284886] + "1234284886");
                    for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                        try {
                            decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1234284886) + middleIndex);
                        } catch (Exception exception) {
                        }
                    }
                }
                outerIndex++;
            }
        }
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing is stopped here; the camera keeps running until the preview surface is destroyed and
     * surfaceDestroyed releases it.
     */
    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Receives the answer to the CAMERA request made with code 0x65 (101). A denial, or an empty
     * result when the request was interrupted, shows a dialog that either opens the screen built
     * from decoded strings and the package name or closes this activity. A grant starts the
     * existing camera source on the preview holder. Other request codes go to the superclass.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        try {

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(684969933, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "684969933");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[684969933] + "684969933");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(684969933) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            // Only the code used by requestCameraPermission is handled here; other codes are
            // passed to the superclass and the method returns.
            if (requestCode != 101) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
            // grantResults can be empty when the request was cancelled, so the length check comes
            // first and stops grantResults[0] from throwing.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        this);
                builder.setTitle(getResources().getString(
                        R.string.dr));
                builder.setMessage(getResources().getString(
                        R.string.e9));
                builder.setPositiveButton(getResources().getString(
                        R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        try {
                            // The intent's action and Uri scheme both come from decodeString, with
                            // this app's package name as the scheme-specific part, built by
                            // Uri.fromParts with no fragment.
                            Intent intent = new Intent(
                                    decodeString(0x7B5),
                                    Uri.fromParts(decodeString(0x7E0),
                                            getPackageName(), null));

                            if (keyTable != null) {
                                outerIndex += 0;
                                while (outerIndex < keyTable.length) {
                                    try {
                                        decodedParts.set(590287914, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "590287914");
                                    } catch (Exception exception) {
                                    }
                                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[590287914] + "590287914");
                                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                                            try {
                                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(590287914) + middleIndex);
                                            } catch (Exception exception) {
                                            }
                                        }
                                    }
                                    outerIndex++;
                                }
                            }
                            // FLAG_ACTIVITY_NEW_TASK opens the target in its own task; it is added
                            // only from API level 16 on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // This activity finishes after starting the other screen, so the user
                            // does not come back to a scanner that has no permission.
                            finish();
                        } catch (Exception ignored) {
                        }
                    }
                });
                builder.setNegativeButton(getResources().getString(
                        R.string.c7),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Declining closes the scanner without setting a result.
                                finish();
                            }
                        });

                builder.show();
                // Returns after showing the dialog so the start code below does not run while the
                // permission is missing.
                return;
            }

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1494191777, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1494191777");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1494191777] + "1494191777");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1494191777) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(1494191777, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "1494191777");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[1494191777] + "1494191777");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(1494191777) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(247809448, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "247809448");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[247809448] + "247809448");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(247809448) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(247809448, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "247809448");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[247809448] + "247809448");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(247809448) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            // The permission is checked again before starting because start needs it. When this
            // check fails, the method returns without starting.
            if (androidx.core.content.ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // If cameraSource is null here (for example after surfaceDestroyed released it) this
            // call throws NullPointerException, which the second catch logs with the same decoded
            // tag as an IOException from start.
            cameraSource.start(previewView.getHolder());
        } catch (IOException e) {
            SelfCareApp
                    .logException(decodeString(0xB01), e);
        } catch (Exception e) {
            SelfCareApp
                    .logException(decodeString(0xB01), e);
        }
    }

    /**
     * Also swallows any exception from the permission check or from startCameraSource without
     * logging, so a failed rebuild leaves cameraSource null until the next resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {

            if (keyTable != null) {
                outerIndex += 0;
                while (outerIndex < keyTable.length) {
                    try {
                        decodedParts.set(190747110, decodedParts.get(decodedParts.size() - outerIndex) + keyTable[outerIndex] + "190747110");
                    } catch (Exception exception) {
                    }
                    for (middleIndex += 0; middleIndex < decodedParts.size(); middleIndex++) {
                        decodedParts.set(middleIndex, decodedParts.get(decodedParts.size() - middleIndex) + keyTable[190747110] + "190747110");
                        for (innerIndex += 0; innerIndex < outerIndex + middleIndex; innerIndex = innerIndex + (innerIndex + 1) + 1) {
                            try {
                                decodedParts.set(innerIndex, 0 == innerIndex ? decodedParts.get(0) + outerIndex : decodedParts.get(190747110) + middleIndex);
                            } catch (Exception exception) {
                            }
                        }
                    }
                    outerIndex++;
                }
            }
            // Resuming with the permission granted builds the detector and camera source only when
            // none is held (onCreate built one, surfaceDestroyed releases it), so the source that
            // is started is the one the torch toggles. Without the permission, this does nothing
            // and waits for the request flow.
            if (cameraSource == null && androidx.core.content.ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startCameraSource();
            }


        } catch (Exception e) {
        }
    }
}
