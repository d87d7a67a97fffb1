/*
 * Runs the QR scanner against Robolectric's shadow camera. A QR code is drawn into a synthetic
 * preview frame and fed through the preview callback, and the test checks the screen it opens, the
 * beep and the vibration; a second test checks the flash button. The scanner is reached as a user
 * reaches it, from the home screen's QR button, and its preview surface is brought up by calling
 * the holder callbacks by hand. Media players made during a test are caught by a create listener
 * so the beep's playback state can be read, and each test's scanner is paused and destroyed
 * afterwards.
 */
package com.ralvanex.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralvanex.mobile.AppTest;
import com.ralvanex.mobile.R;

import app.network.ApiUrls;
import camera.CameraManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The QR scanner on Robolectric's camera: decode, routing, flash and beep. */
public class MipcaActivityCaptureTest extends AppTest {

    private ActivityController<MipcaActivityCapture> controller;
    private ShadowMediaPlayer beep;

    @Before
    public void device() {
        // Every media source reports a 100 ms duration and no preparation delay, so the beep can
        // prepare and play through to completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Keeps the shadow of the most recently created player, which the decode test reads as the
        // beep.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> beep = shadow);
    }

    @After
    public void leave() {
        // The controller is set only in scan(), so every test must call scan() before this runs.
        controller.pause().destroy();
    }

    /** Opens the scanner from the home QR button; the surface comes up as the system would bring it. */
    private MipcaActivityCapture scan() {
        // The screen is only created, not resumed; that is enough for the button's click handler
        // to start the scanner.
        IndexActivity home = Robolectric.buildActivity(IndexActivity.class).create().get();
        home.qrButton.performClick();
        controller = Robolectric.buildActivity(MipcaActivityCapture.class, shadowOf(home).getNextStartedActivity());
        MipcaActivityCapture capture = controller.setup().get();
        SurfaceHolder holder = ((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder();
        // Each callback registered on the fake holder gets surfaceCreated, the step that comes
        // before the tests read the camera through CameraManager.
        for (SurfaceHolder.Callback c : shadowOf((SurfaceView) capture.findViewById(R.id.preview_view))
                .getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(holder);
        }
        return capture;
    }

    /** A preview frame (NV21, camera turned a quarter from the screen) showing this text as a QR code. */
    private static byte[] frameShowing(String text, Camera.Size size) throws Exception {
        // The code is a square whose side is three fifths of the preview height. For a 640x480
        // preview, side is 288 and the buffer holds 640*480*3/2 = 460800 bytes.
        int w = size.width, h = size.height, side = h * 3 / 5;
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[w * h * 3 / 2];
        // Only the luminance plane, the first w*h bytes, is drawn: a white background with dark
        // modules set to 0. The chroma half stays as allocated.
        Arrays.fill(frame, 0, w * h, (byte) 255);
        for (int row = 0; row < side; row++) {
            for (int col = 0; col < side; col++) {
                if (qr.get(col, row)) {
                    // Module (col,row) lands at x = r, y = h-1-c in the landscape frame, a centred
                    // quarter turn of the code. For 640x480, module (0,0) gives r = 176, c = 96
                    // and index 176 + 383*640 = 245296.
                    int r = (w - side) / 2 + row, c = (h - side) / 2 + col;
                    frame[r + (h - 1 - c) * w] = 0;
                }
            }
        }
        return frame;
    }

    @Test
    public void aQrCodeInThePreviewOpensItsGoodsPageWithABeep() throws Exception {
        MipcaActivityCapture capture = scan();
        Camera camera = CameraManager.get().getCamera();
        // The id extra is expected to be the part of the URL after the goods detail prefix.
        String url = ApiUrls.goodsDetailUrl + "3";
        shadowOf(camera).invokePreviewCallback(frameShowing(url, camera.getParameters().getPreviewSize()));
        Intent goods = nextStarted(capture);
        assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(url, goods.getStringExtra("url"));
        assertEquals("3", goods.getStringExtra("id"));
        // The beep has played to completion and the device vibrated for 200 ms.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, beep.getState());
        Vibrator vibrator = (Vibrator) capture.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void theFlashButtonTogglesTheTorch() {
        MipcaActivityCapture capture = scan();
        // Each click flips both the button label and the camera's flash mode, between torch and
        // off.
        capture.flashlightButton.performClick();
        assertEquals("关灯", capture.flashlightButton.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, CameraManager.get().getCamera().getParameters().getFlashMode());
        capture.flashlightButton.performClick();
        assertEquals("开灯", capture.flashlightButton.getText().toString());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, CameraManager.get().getCamera().getParameters().getFlashMode());
    }
}
