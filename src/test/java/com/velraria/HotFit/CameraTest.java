/*
 * Robolectric test of the camera screen driven by the band, with CameraX running on shadowed
 * camera2 classes. Setup encodes a 64x48 JPEG and registers a back and a front camera. Three
 * shadows keep the pipeline moving: a preview SurfaceView holder that reports its Surface, a
 * capture session that completes each request at once, and ImageReader images whose single plane
 * holds that JPEG. The test sends camera frames from the band with camera(n), then idles until the
 * preview, the saved files or a dialog show the effect. CameraX is shut down after each test.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.velraria.HotFit.activity.ImageShowActivity;
import com.velraria.HotFit.activity.TakePictureActivity;
import com.velraria.HotFit.service.BluetoothService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowTotalCaptureResult;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import band.StandInBand;

/** The band opens the camera screen, shoots through it and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraTest.ShadowPreviewSurfaceView.class, CameraTest.ShadowFrameCaptureSession.class,
        CameraTest.ShadowJpegSurfaceImage.class})
public class CameraTest {

    @Before
    public void cameras() throws Exception {
        // Encoded with desktop ImageIO, so the bytes ShadowJpegSurfaceImage serves form a real
        // JPEG.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48,
                java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        ShadowJpegSurfaceImage.jpeg = jpeg.toByteArray();
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the screen can open the camera without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Two lenses give the switch button a camera to switch to.
        addCamera(cm, "0", CameraCharacteristics.LENS_FACING_BACK);
        addCamera(cm, "1", CameraCharacteristics.LENS_FACING_FRONT);
    }

    @After
    public void shutdown() throws Exception {
        // Shutting down the process-wide CameraX provider, and waiting for it, keeps a camera
        // bound in one test out of the next.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync().get();
    }

    @Test
    public void bandOpensCameraTakesPictureAndClosesIt() throws Exception {
        StandInBand band = BandTestSupport.connectedBand();
        // The service is created so it receives the band's frames and opens the camera screen.
        Robolectric.buildService(BluetoothService.class).create();
        band.camera(1);
        BandTestSupport.idle();
        // camera(1) is expected to start TakePictureActivity from the application context.
        TakePictureActivity screen = TestViews.started(RuntimeEnvironment.getApplication(), TakePictureActivity.class).get();
        PreviewView preview = screen.findViewById(R.id.preview_view);
        for (int tapped : new int[]{R.id.take, R.id.qiehuan, R.id.iv_pic}) { // ScreensTest leaves this screen out
            assertTrue(screen.findViewById(tapped).getWidth() > 0 && screen.findViewById(tapped).getHeight() > 0);
        }
        // The preview reaches STREAMING only after the holder reports its surface and the session
        // delivers frames; CameraX's threads need real time for that.
        BandTestSupport.idleUntil("the preview streams",
                () -> preview.getPreviewStreamState().getValue() == PreviewView.StreamState.STREAMING);
        // The reply the screen sends once open is read as the last frame with id 0x0F.
        assertEquals("020F0101", band.lastReceived(0x0F));

        // camera(2) acts as the shutter.
        band.camera(2);
        File dir = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Waits for exactly one non-empty file that matches the picture name pattern.
        BandTestSupport.idleUntil("the picture is saved", () -> {
            File[] files = pictures(dir);
            return files != null && files.length == 1 && files[0].length() > 0;
        });

        // The thumbnail opens the app's own viewer of the newest picture, which hands that file to
        // the system's viewer; MediaStore, as on a phone, does not list the app's own folder.
        screen.findViewById(R.id.iv_pic).performClick();
        // moveToFirst returning false makes the query come back with no rows, so the viewer must
        // find the picture by itself.
        shadowOf(screen.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return false;
            }

            @Override
            public void close() {
            }
        });
        ImageShowActivity viewer = TestViews.started(screen, ImageShowActivity.class).get();
        // The viewer's next started activity carries the file's content URI as its data.
        Uri shown = shadowOf(viewer).getNextStartedActivity().getData();
        assertEquals("content://com.velraria.HotFit.provider/pictures/" + pictures(dir)[0].getName(), String.valueOf(shown));

        // A capture that fails (the camera is gone) closes the dialog; once the user switches the
        // lens, the band's shutter takes a picture again.
        ProcessCameraProvider.getInstance(screen).get().unbindAll();
        // After unbindAll the shutter has no camera, and the capture dialog must close once the
        // failure is reported.
        band.camera(2);
        BandTestSupport.idle();
        Dialog taking = ShadowDialog.getLatestDialog();
        BandTestSupport.idleUntil("the failed capture is over", () -> !taking.isShowing());
        // Switching lens binds the camera again, after which the shutter works.
        screen.findViewById(R.id.qiehuan).performClick();
        band.camera(2);
        // Two files: the failed capture wrote none.
        BandTestSupport.idleUntil("a second picture is saved", () -> pictures(dir).length == 2);

        // camera(0) closes the screen.
        band.camera(0);
        BandTestSupport.idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cameraFrameWithoutOrWithAnOddCommandByteOpensNothing() {
        StandInBand band = BandTestSupport.connectedBand();
        Robolectric.buildService(BluetoothService.class).create();
        // A frame that ends before the command byte must be ignored without error.
        band.send("020F01"); // no command byte
        // 0x0A is none of the values used above, so nothing should open.
        band.camera(0x0A);
        BandTestSupport.idle();
        // No activity was started, so neither frame opened the camera screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static File[] pictures(File dir) {
        // Digits followed by picture.jpg, e.g. 42picture.jpg.
        return dir.listFiles((d, name) -> name.matches("\\d+picture\\.jpg"));
    }

    /** A camera2 device as the system's CameraManager reports it; sizes in HAL formats. */
    private static void addCamera(CameraManager cm, String id, int facing) {
        // The fields CameraX's camera2 layer reads are set so it accepts the device as a usable
        // camera.
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // One 320x240 size for JPEG, YUV and private outputs, covering still capture, analysis and
        // preview streams.
        Size size = new Size(320, 240);
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* BLOB = JPEG */, size)
                .addOutputSize(0x23 /* YCbCr_420_888 */, size)
                .addOutputSize(0x22 /* IMPLEMENTATION_DEFINED = PRIVATE */, size).build());
        shadowOf(cm).addCamera(id, c);
    }

    /** A SurfaceView whose holder, as on a device, has a Surface and reports it once a size is fixed. */
    @Implements(SurfaceView.class)
    public static class ShadowPreviewSurfaceView extends ShadowSurfaceView {
        /**
         * One holder per view, so the callbacks added through getHolder are the ones setFixedSize
         * notifies.
         */
        private final Holder holder = new Holder();

        @Override
        @Implementation
        protected SurfaceHolder getHolder() {
            return holder;
        }

        static class Holder extends FakeSurfaceHolder {
            /**
             * Backed by a SurfaceTexture, so CameraX gets a non-null Surface for the preview.
             */
            private final Surface surface = new Surface(new SurfaceTexture(0));

            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public void setFixedSize(int w, int h) {
                // Posted instead of called inline, as a device reports the surface later. The
                // callback list is copied, so a callback that removes itself does not disturb the
                // loop.
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (SurfaceHolder.Callback c : new ArrayList<>(getCallbacks())) {
                        c.surfaceCreated(this);
                        c.surfaceChanged(this, PixelFormat.OPAQUE, w, h);
                    }
                });
            }
        }
    }

    /** A capture session that answers each request at once: a frame into each ImageReader target, then the callbacks. */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class ShadowFrameCaptureSession extends ShadowCameraCaptureSessionImpl {
        @RealObject private CameraCaptureSession session;
        /**
         * Static, so frame numbers keep rising across sessions and each delivered frame gets a
         * distinct number.
         */
        private static final AtomicLong frames = new AtomicLong();

        private int deliver(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback,
                            boolean still) {
            long frame = frames.incrementAndGet();
            // The frame number is the timestamp unless a still capture replaces it.
            long timestamp = frame;
            for (Surface s : request.getTargets()) {
                // Only still captures draw into ImageReader surfaces, which are recognised by the
                // shadow's inner class name.
                if (still && s.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                    // Locking and posting the canvas makes the reader queue one image.
                    s.unlockCanvasAndPost(s.lockCanvas(null));
                    // Takes the reader's image count as the timestamp, so the result can be paired
                    // with the image just queued.
                    timestamp = ((AtomicLong) ReflectionHelpers.getField(
                            ReflectionHelpers.getField(s, "this$0"), "imageCount")).get();
                }
            }
            TotalCaptureResult result = ShadowTotalCaptureResult.newTotalCaptureResult();
            ((ShadowTotalCaptureResult) Shadow.extract(result)).set(CaptureResult.SENSOR_TIMESTAMP, timestamp);
            // Set so getRequest on the result returns the request CameraX sent.
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            long ts = timestamp;
            // Callbacks run on the caller's executor in device order: started, then completed,
            // then, for stills, sequence completed.
            executor.execute(() -> {
                callback.onCaptureStarted(session, request, ts, frame);
                callback.onCaptureCompleted(session, request, result);
                // A repeating request never finishes its sequence, so only stills report it.
                if (still) callback.onCaptureSequenceCompleted(session, (int) frame, frame);
            });
            // Every call returns sequence id 1.
            return 1;
        }

        @Implementation
        protected int setSingleRepeatingRequest(CaptureRequest r, Executor e, CameraCaptureSession.CaptureCallback cb) {
            return deliver(r, e, cb, false);
        }

        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> rs, Executor e, CameraCaptureSession.CaptureCallback cb) {
            // Each request in a burst is delivered separately as a still capture.
            for (CaptureRequest r : rs) deliver(r, e, cb, true);
            return 1;
        }
    }

    /** An ImageReader image whose single plane holds a small JPEG. */
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShadowJpegSurfaceImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject private Object image;
        /**
         * Filled in setup before any capture reads it.
         */
        static byte[] jpeg;

        /**
         * Replaces native plane creation with one plane over the JPEG bytes; the two zeros are the
         * strides, which a JPEG plane does not use.
         */
        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int format, long usage) throws Exception {
            Class<?> planeClass = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane");
            // Reflection is needed because the plane class is private to ImageReader.
            Object plane = ReflectionHelpers.callConstructor(planeClass,
                    ClassParameter.from(Class.forName("android.media.ImageReader$SurfaceImage"), image),
                    ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
                    ClassParameter.from(ByteBuffer.class, ByteBuffer.wrap(jpeg)));
            Object planes = java.lang.reflect.Array.newInstance(planeClass, 1);
            java.lang.reflect.Array.set(planes, 0, plane);
            return planes;
        }
    }
}
