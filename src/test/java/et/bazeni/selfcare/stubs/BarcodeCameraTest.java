package et.bazeni.selfcare.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.ui.BarcodeScannerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A barcode image given to the camera stand-in reaches the scanner's detection processor. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeCameraTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSetting() {
        System.clearProperty(CameraSource.IMAGE_PROPERTY);
    }

    /** Writes the number as an EAN-13 barcode PNG. */
    private File barcodeImage(String number) throws Exception {
        BitMatrix matrix = new EAN13Writer().encode(number, BarcodeFormat.EAN_13, 300, 120);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile("voucher.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void scannedVoucherNumberIsOfferedAndReturned() throws Exception {
        String number = "5901234123457";
        System.setProperty(CameraSource.IMAGE_PROPERTY, barcodeImage(number).getPath());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<BarcodeScannerActivity> controller =
                Robolectric.buildActivity(BarcodeScannerActivity.class).setup();
        BarcodeScannerActivity activity = controller.get();
        SurfaceView preview = activity.findViewById(R.id.ga);
        List<SurfaceHolder.Callback> callbacks =
                new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks());
        try {
            for (SurfaceHolder.Callback callback : callbacks) {
                callback.surfaceCreated(preview.getHolder());
            }
            // The frames are decoded on the camera's thread; the dialog is posted to the UI.
            Dialog dialog = null;
            for (int i = 0; i < 100 && dialog == null; i++) {
                ShadowLooper.idleMainLooper();
                dialog = ShadowDialog.getLatestDialog();
                if (dialog == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(dialog);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(number, shadowOf(activity).getResultIntent()
                    .getStringExtra(BarcodeScannerActivity.resultExtraKey));
        } finally {
            for (SurfaceHolder.Callback callback : callbacks) {
                callback.surfaceDestroyed(preview.getHolder());
            }
        }
    }
}
