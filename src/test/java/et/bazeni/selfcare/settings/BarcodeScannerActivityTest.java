/*
 * Runs BarcodeScannerActivity under Robolectric with one back-facing camera registered, and drives
 * it by firing the preview surface's callbacks by hand. setUp resets shared static state. tearDown
 * sends surfaceDestroyed to the same callbacks and clears the image property. The tests cover a
 * scan handed back to ContactFragment, PulseView's sweep line, the denied and rationale permission
 * paths, and the flash button.
 */
package et.bazeni.selfcare.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import et.bazeni.selfcare.AppState;
import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.ContactFragment;
import et.bazeni.selfcare.format.PulseView;
import et.bazeni.selfcare.ui.BarcodeScannerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerActivityTest {

    /**
     * TemporaryFolder holds the generated barcode image and deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ActivityController<BarcodeScannerActivity> controller;
    private BarcodeScannerActivity scanner;

    @Before
    public void setUp() {
        // AppState and the static resultPending can outlive a test in the same JVM, so both are
        // reset before each one.
        AppState.reset();
        ReflectionHelpers.setStaticField(BarcodeScannerActivity.class, "resultPending", false);
        // One camera with id 0, facing back, replaces whatever ShadowCamera held before.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        if (scanner != null) {
            // The callback list is copied before the calls, so a callback that removes itself
            // can't disturb the loop; tests that never opened the scanner skip this.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder().getCallbacks())) {
                callback.surfaceDestroyed(holder());
            }
        }
        System.clearProperty(CameraSource.IMAGE_PROPERTY);
    }

    private void openScanner() {
        // A null intent makes Robolectric build the activity with its default launch intent.
        openScanner(null);
    }

    private void openScanner(Intent intent) {
        controller = Robolectric.buildActivity(BarcodeScannerActivity.class, intent).setup();
        scanner = controller.get();
    }

    private ShadowSurfaceView.FakeSurfaceHolder holder() {
        // Robolectric's fake holder for the ga SurfaceView lets the test fire its callbacks.
        return shadowOf((SurfaceView) scanner.findViewById(R.id.ga)).getFakeSurfaceHolder();
    }

    private void surfaceCreated() {
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder().getCallbacks())) {
            callback.surfaceCreated(holder());
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private void grantCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** An EAN-13 image of the digits, as the camera stand-in's frame file. */
    private File ean13Image(String digits) throws Exception {
        // Each set module of the 380×160 matrix becomes a black pixel and every other a white one,
        // and the PNG is written to the temporary folder.
        BitMatrix bars = new EAN13Writer().encode(digits, BarcodeFormat.EAN_13, 380, 160);
        BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                image.setRGB(x, y, bars.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile("ean13.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private AlertDialog awaitDialog() throws InterruptedException {
        // Polls up to 600 times 50 ms apart, about 30 seconds, idling the main looper each time,
        // because the dialog appears some time after the surface is created.
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog");
    }

    private Camera camera() {
        // Reaches through the private cameraSource field to its camera by reflection.
        Object source = ReflectionHelpers.getField(scanner, "cameraSource");
        return ReflectionHelpers.getField(source, "camera");
    }

    @Test
    public void scannedNumberIsConfirmedAndGoesIntoTheRechargeField() throws Exception {
        String digits = "5901234123457";
        // The image path goes into the CameraSource.IMAGE_PROPERTY system property, and the camera
        // permission is granted first so no request interrupts the scan.
        System.setProperty(CameraSource.IMAGE_PROPERTY, ean13Image(digits).getPath());
        grantCamera();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new ContactFragment()).commitNow();
        host.findViewById(R.id.ew).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(host).getNextStartedActivityForResult();
        // The scanner is opened with the intent ContactFragment started for a result, so its
        // result can be fed back to the host below.
        openScanner(scan.intent);
        surfaceCreated();

        AlertDialog confirm = awaitDialog();
        // The message must end with the scanned digits; the positive button should finish the
        // scanner with a result that fills c2.
        assertTrue(shadowOf(confirm).getMessage().toString().endsWith(digits));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(scanner.isFinishing());
        shadowOf(host).receiveResult(scan.intent, shadowOf(scanner).getResultCode(),
                shadowOf(scanner).getResultIntent());
        assertEquals(digits, ((TextView) host.findViewById(R.id.c2)).getText().toString());
    }

    @Test
    public void sweepLineIsDrawnAndStaysInItsRectangleAcrossAResize() {
        openScanner();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup preview = (ViewGroup) scanner.findViewById(R.id.ga).getParent();
        PulseView pulse = (PulseView) preview.getChildAt(1);
        // PulseView, the second child of the preview's parent, must be measured to the preview's
        // full size with no state bits set.
        assertEquals(preview.getWidth(), pulse.getMeasuredWidthAndState());
        assertEquals(preview.getHeight(), pulse.getMeasuredHeightAndState());
        Canvas canvas = new Canvas(
                Bitmap.createBitmap(preview.getWidth(), preview.getHeight(), Bitmap.Config.ARGB_8888));
        // startY is read before the first draw and lineY after it, so the line must have moved
        // down from its start.
        float top = ReflectionHelpers.<Float>getField(pulse, "startY");

        preview.draw(canvas);
        assertTrue(ReflectionHelpers.<Float>getField(pulse, "lineY") > top);

        // 160 dp down in steps of 4 px, turned at the bottom; then resized on its way up.
        for (int frame = 0; frame < 45; frame++) pulse.draw(canvas);
        assertTrue(ReflectionHelpers.<Boolean>getField(pulse, "movingUp"));
        // Shrinking the view by 100 px mid-sweep may move startY, so it is read again before the
        // bounds check.
        pulse.layout(0, 0, preview.getWidth(), preview.getHeight() - 100);
        top = ReflectionHelpers.<Float>getField(pulse, "startY");
        for (int frame = 0; frame < 100; frame++) {
            pulse.draw(canvas);
            float line = ReflectionHelpers.<Float>getField(pulse, "lineY");
            // top + 164 allows one 4 px step past the 160 px span.
            assertTrue(line >= top && line <= top + 164);
        }
    }

    @Test
    public void refusingThePermissionShowsTheDialogThatOpensAppSettings() {
        openScanner();
        surfaceCreated();
        // 101 is the request code the scanner is expected to use for the camera permission.
        assertEquals(101, shadowOf(scanner).getLastRequestedPermission().requestCode);
        shadowOf(scanner).getNextStartedActivity(); // the system's permission request

        scanner.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denied = ShadowAlertDialog.getLatestAlertDialog();
        // The denial dialog is titled dr; its positive button should open the app's own details
        // page in Settings and finish the scanner.
        assertEquals(scanner.getString(R.string.dr), shadowOf(denied).getTitle().toString());
        denied.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(scanner).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(scanner.getPackageName(), settings.getData().getSchemeSpecificPart());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void rationaleActionAsksForThePermission() {
        // With a rationale to show, the surface callback should not request at once but show a
        // snackbar whose ok action asks with code 101.
        shadowOf(app().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        openScanner();
        surfaceCreated();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(scanner).getLastRequestedPermission());

        TextView action = scanner.getWindow().getDecorView()
                .findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(scanner.getString(R.string.ok), action.getText().toString());
        action.performClick();

        assertEquals(101, shadowOf(scanner).getLastRequestedPermission().requestCode);
    }

    @Test
    public void flashButtonSwitchesTheTorchOfTheStartedCameraOnlyWhenItHasOne() {
        openScanner();
        surfaceCreated(); // asks for the permission
        grantCamera();
        scanner.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        controller.pause().resume(); // the permission dialog covered the screen
        Camera camera = camera();
        assertNotNull(camera);

        // Without FEATURE_CAMERA_FLASH, dh should show the toast built from decodeString(0x3A4)
        // and leave the torch off.
        scanner.findViewById(R.id.dh).performClick();
        assertEquals(ReflectionHelpers.callStaticMethod(BarcodeScannerActivity.class, "decodeString",
                ClassParameter.from(int.class, 0x3A4)), ShadowToast.getTextOfLatestToast());
        assertFalse(Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode()));

        // Once the feature is declared, dh switches the same camera's flash mode to torch, then
        // back to off.
        shadowOf(scanner.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        scanner.findViewById(R.id.dh).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        scanner.findViewById(R.id.dh).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
    }
}
