/*
 * Builds on the camera fragment to find a face in preview frames and send a cropped, mirrored,
 * rotated face bitmap to a listener. Each preview frame is copied into previewFrame; when ambient
 * light is in range, a message to a background HandlerThread runs trackFaces, which copies the
 * frame into trackingFrame, runs the tracker, checks face size by landmark span and collects ten
 * samples of landmark differences. When point 3 stays within 100 pixels and the differences spread
 * enough, capture is armed and the frame is cropped around the landmarks. onResume builds the
 * tracker, onPause drops it under lockRef, and photoTaken blocks further captures once set.
 */
package com.belsabex.android.user.face;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.belsabex.android.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.LightSensorManager;

import zeusees.tracking.Face;
import zeusees.tracking.FaceTracking;

public class FaceOverlapFragment extends CameraOverlapFragment implements Camera.PictureCallback {

    /**
     * Built in onResume and set to null in onPause while lockRef is held.
     */
    private FaceTracking tracker = null;
    private FaceListener listener;

    /**
     * Sized in onCreateView to 2 bytes per pixel, which is more than the 1.5 bytes per pixel of an
     * NV21 frame.
     */
    private byte[] previewFrame;
    /**
     * Private copy read by the tracker and by the JPEG encoding, so preview frames can keep
     * arriving during tracking.
     */
    private byte[] trackingFrame;

    /**
     * Set when a full sample window passes its checks; it is consumed later in the same face loop.
     */
    private boolean captureArmed;

    private Animation animationLine;

    private LightSensorManager lightSensor;

    /**
     * Held for tracking on the handler thread, in onPause and in onPictureTaken, so these never
     * run at the same time.
     */
    private Object lockRef = new Object();
    private boolean paused = false;
    /**
     * Set when a crop is made; it stops onPreviewFrame from scheduling tracking and rejects later
     * captures. It is reset only when the crop origin fails its bounds check.
     */
    private boolean photoTaken;

    /**
     * A window of up to ten samples: eyeYMinList holds points[3].y - points[34].y, chinYMaxList
     * holds points[43].y - points[41].y, and the nose lists hold point 3's coordinates.
     */
    private List<Float> eyeYMinList;
    private List<Float> chinYMaxList;
    private List<Float> noseXList;
    private List<Float> noseYList;

    /**
     * Record which hint is showing, so clearHint is called only after that hint was shown.
     */
    boolean noFaceTip;
    boolean tooFarTip;
    boolean lightTip;

    /**
     * Runs trackFaces off the preview callback so tracking does not hold up frame delivery.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    /**
     * Flips horizontally with a (-1, 1) scale and recycles the source once the copy exists. If
     * creation throws, the error is printed and the source is returned; null in gives null out.
     */
    public static Bitmap mirrorBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            try {
                matrix.setScale(-1f, 1f);
                Bitmap mirrored = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                bitmap.recycle();
                bitmap = mirrored;
            } catch (Exception e) {
                System.out.print("创建图片失败！" + e);
            }
        }
        return bitmap;
    }

    /**
     * Returns a new rotated bitmap without filtering and leaves the source as it is.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotate) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
    }

    /**
     * Zero means the next tracking call initializes the tracker instead of updating it; reset in
     * onCreateView and when onResume builds a new tracker.
     */
    private int frameCount = 0;

    /**
     * The frame is copied under the previewFrame lock so onPreviewFrame can keep writing while
     * tracking reads the copy. The first call after frameCount is reset initializes the tracker,
     * and later calls update it.
     */
    private void trackFaces() {
        synchronized (this) {
            synchronized (previewFrame) {
                System.arraycopy(previewFrame, 0, trackingFrame, 0, previewFrame.length);
            }
            if (0 == frameCount) {
                tracker.FaceTrackingInit(trackingFrame, previewWidth, previewHeight);
            } else {

                tracker.Update(trackingFrame, previewWidth, previewHeight);
            }
            frameCount++;
            final List<Face> faceList = tracker.getTrackingInfo();
            if (faceList != null) {
                int orientation = cameraInfo.orientation;
                // With an empty list and no listener the method goes on, but the face loop has
                // nothing to iterate.
                if (faceList.size() == 0) {
                    if (listener != null) {
                        listener.showHint("检测不到人脸");
                        noFaceTip = true;
                        return;
                    }
                } else {
                    if (noFaceTip) {
                        listener.clearHint();
                        noFaceTip = false;
                    }
                }
                for (Face face : faceList) {
                    Rect rect = new Rect(previewWidth - face.left, face.top,
                            previewWidth - face.right, face.bottom);
                    // landmarks holds x,y pairs, so 106 points read 212 floats.
                    final PointF points[] = new PointF[106];

                    for (int i = 0; i < 106; i++) {
                        points[i] = new PointF(face.landmarks[i * 2], face.landmarks[i * 2 + 1]);
                    }

                    // Example: on a 1080-pixel-wide screen the span from point 6 to point 68 must
                    // exceed 432; on a 720-pixel screen it must exceed 360.
                    double minThreshold;
                    if (1080 <= BaseApplication.getScreenWidth(BaseApplication.getAppContext())) {
                        minThreshold = 0.4;
                    }else {
                        minThreshold = 0.50;
                    }
                    int minFeatureDiff;

                    // Too small a span ends the whole frame, so later faces in the list are not
                    // checked.
                    if ((points[68].x - points[6].x) <=
                            BaseApplication.getScreenWidth(BaseApplication.getAppContext()) * minThreshold) {
                        if (listener != null) {
                            listener.showHint("距离镜头太远了");
                            tooFarTip = true;
                        }
                        return;
                    } else {
                        int accuracyNumber =6;

                    // On a 1080-pixel screen a span up to 702 gives accuracy 6 and minimum
                    // difference 20; a span of 750 gives 8 and 26.
                    if ((points[68].x - points[6].x) <=
                            BaseApplication.getScreenWidth(BaseApplication.getAppContext()) * 0.65) {
                        accuracyNumber =6;
                         minFeatureDiff = 20;
                    } else {
                        accuracyNumber = 8;
                        minFeatureDiff = 26;
                    }
                        if (tooFarTip) {
                            listener.clearHint();
                            tooFarTip = false;
                        }
                        // Samples are added until ten are held; the frame that adds the tenth does
                        // not evaluate, and the next frame sorts and evaluates. Every evaluation
                        // ends with the lists cleared, here or after arming.
                        if (eyeYMinList.size() < 10 && chinYMaxList.size() < 10) {
                            eyeYMinList.add(points[3].y - points[34].y);
                            chinYMaxList.add(points[43].y - points[41].y);
                            noseYList.add(points[3].y);
                            noseXList.add(points[3].x);
                        } else if (eyeYMinList.size() == 10 && chinYMaxList.size() == 10) {
                            Collections.sort(eyeYMinList);
                            Collections.sort(chinYMaxList);
                            Collections.sort(noseYList);
                            Collections.sort(noseXList);
                            // The lists are sorted, so last minus first is the range: if point 3's
                            // y or x varies by more than 100 pixels over the ten samples, the
                            // window is discarded and the frame ends.
                            if (noseYList.get(noseYList.size() - 1) - noseYList.get(0) > 100) {
                                eyeYMinList.clear();
                                chinYMaxList.clear();
                                noseYList.clear();
                                noseXList.clear();
                                return;
                            } else if (noseXList.get(noseXList.size() - 1) - noseXList.get(0) > 100) {
                                eyeYMinList.clear();
                                chinYMaxList.clear();
                                noseYList.clear();
                                noseXList.clear();
                                return;
                            }
                            // Either difference list must vary by at least accuracyNumber, or the
                            // window is cleared. With accuracy 6, eye differences from 40 to 45
                            // (range 5) clear it, and 40 to 47 arms capture.
                            if (eyeYMinList.get(eyeYMinList.size() - 1) - eyeYMinList.get(0) < accuracyNumber
                                    || chinYMaxList.get(chinYMaxList.size() - 1) - chinYMaxList.get(0) < accuracyNumber) {
                                eyeYMinList.clear();
                                chinYMaxList.clear();
                                noseXList.clear();
                                noseYList.clear();
                            } else {
                                captureArmed = true;
                            }
                        }
                    }

                    // The monitor on this is already held by the outer block, so entering it again
                    // does not block.
                    synchronized (this) {
                        // captureArmed is consumed once and the window cleared, so each capture needs
                        // ten fresh samples.
                        if (captureArmed) {
                            captureArmed = false;
                            eyeYMinList.clear();
                            chinYMaxList.clear();
                            noseXList.clear();
                            noseYList.clear();
                        } else {
                            continue;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;


                        // photoTaken blocks a second capture. Both differences in this frame must
                        // also reach minFeatureDiff.
                        if (photoTaken || (points[3].y - points[34].y < minFeatureDiff) || (points[43].y - points[41].y < minFeatureDiff)) {
                            eyeYMinList.clear();
                            chinYMaxList.clear();
                            noseXList.clear();
                            noseYList.clear();
                            camera.startPreview();
                            continue;
                        } else {
                            // Encoded with the long side as width, matching the landscape preview
                            // size set by the camera fragment, at JPEG quality 70.
                            YuvImage previewImg = new YuvImage(trackingFrame, ImageFormat.NV21, previewHeight, previewWidth, null);
                            ByteArrayOutputStream os = new ByteArrayOutputStream();
                            previewImg.compressToJpeg(new Rect(0, 0,
                                    previewHeight, previewWidth), 70, os);
                            byte[] data = os.toByteArray();
                            // Set before cropping, so onPreviewFrame stops scheduling tracking
                            // from here on.
                            photoTaken = true;
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                            bitmap = mirrorBitmap(bitmap);
                            // Mirroring and then rotating 90 degrees gives the upright image whose
                            // coordinates the landmarks are read against.
                            bitmap = rotateBitmap(bitmap, 90);
                            int x = (int) points[6].x, y = (int) points[29].y;
                            // Margins of 15 left of point 6 and 200 above point 29 are taken only
                            // when they fit: point 6 at x=120 gives 105, point 29 at y=500 gives
                            // 300, and at y=150 stays 150.
                            if (x < 15) {
                                x = (int) points[6].x;
                            } else {
                                x = (int) points[6].x - 15;
                            }

                            if (y < 200) {
                                y = (int) points[29].y;
                            } else {
                                y = (int) points[29].y - 200;
                            }

                            // An origin above 100 or left of 0 aborts: point 29 at y=250 gives 50
                            // and is rejected. photoTaken is reset so a later window can capture,
                            // and break skips any remaining faces.
                            if (y<100 || x < 0) {
                                photoTaken = false;

                                eyeYMinList.clear();
                                chinYMaxList.clear();
                                noseXList.clear();
                                noseYList.clear();
                                break;
                            }
                            // Width is the span from point 6 to point 68 plus 30, capped so the
                            // crop ends at the bitmap right edge.
                            int width = (int) (points[68].x - points[6].x) + 30;
                            if ((width + x) > bitmap.getWidth()) {
                                width = bitmap.getWidth() - x;
                            } else {
                                width = (int) (points[68].x - points[6].x) + 30;
                            }

                            // Height is point 0's y minus point 29's y plus 230, cut off at the
                            // bitmap bottom: with y=300 in a 1920-pixel bitmap, a computed 1700
                            // becomes 1620.
                            int height = (int) (points[0].y - points[29].y) + 230;

                            if ((height + y) > (bitmap.getHeight())) {
                                height = bitmap.getHeight() - y;
                            } else {
                                height = (int) (points[0].y - points[29].y) + 230;
                            }
                            bitmap = Bitmap.createBitmap(bitmap, x, y
                                    , width, height);

                            notifyCaptured(bitmap);
                            continue;
                        }

                    }
                }
            } else {
                // A null list shows the no-face hint, as an empty one does.
                if (listener != null) {
                    listener.showHint("检测不到人脸");
                    noFaceTip = true;
                    return;
                }
            }
        }
    }

    /**
     * 扫描线动画，垂直方向移动半个屏幕高度，无限重复
     * 水平方向
     * fromXDelta 动画开始的点离当前View X坐标上的位移
     * toXDelta 动画结束的点离当前View X坐标上的位移
     * 垂直方向
     * fromYDelta 动画开始的点离当前View Y坐标上的位移
     * toYDelta 动画结束的点离当前View Y坐标上的位移
     */
    private void createScanAnimation() {
        animationLine = new TranslateAnimation(0, 0, 0, BaseApplication.getScreenHeight(getActivity()) * 0.5f);
        animationLine.setDuration(1000);
        animationLine.setRepeatCount(Animation.INFINITE);
    }

    /**
     * Keeps the screen on while this fragment is shown.
     */
    private void keepScreenOn() {
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The frame is copied under the same lock trackFaces takes, so tracking never reads a
     * half-written buffer.
     */
    private void onPreviewFrame(final byte[] frame, Camera previewCamera) {
        synchronized (previewFrame) {
            System.arraycopy(frame, 0, previewFrame, 0, frame.length);
        }

        if (!photoTaken) {

            // Inside 3 to 700 lux any pending request is removed before a new one is sent, so at
            // most one waits and it reads the newest frame. The handler wants strictly more than 3
            // and less than 700, so at exactly 3 or 700 a request is sent but no tracking runs.
            if (lightSensor.getLux() >= 3 && lightSensor.getLux() <= 700) {
                if (lightTip) {
                    listener.clearHint();
                    lightTip = false;
                }
                handler.removeMessages(100);
                handler.sendEmptyMessage(100);
            } else {
                // Below 3 lux the dark hint is chosen, above 700 the bright one.
                String text = null;
                if (lightSensor.getLux() < 3) {
                    text = "光线有些暗 请移步到光线明亮的地方再尝试";
                }
                if (lightSensor.getLux() > 700) {
                    text = "光线有些亮 请移步到光线暗些的地方再尝试";
                }
                lightTip = true;
                listener.showHint(text);
            }
        }
    }

    /**
     * Always reports success; with no listener the bitmap is dropped.
     */
    private void notifyCaptured(Bitmap bitmap) {
        if (this.listener != null) {
            this.listener.onFaceCaptured(true, bitmap);
            return;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle bundle) {

        // super runs first so previewWidth, previewHeight and imageView are set before the buffers
        // below are sized.
        final View view = super.onCreateView(inflater, container, bundle);
        keepScreenOn();

        previewFrame = new byte[previewHeight * previewWidth * 2];
        trackingFrame = new byte[previewHeight * previewWidth * 2];

        frameCount = 0;

        Paint localPaint1 = new Paint();
        eyeYMinList = new ArrayList<>();
        chinYMaxList = new ArrayList<>();
        noseYList = new ArrayList<>();
        noseXList = new ArrayList<>();

        localPaint1.setColor(Color.rgb(57, 138, 243));
        localPaint1.setStrokeWidth(Math.max(previewWidth / 240, 2));
        localPaint1.setStyle(Paint.Style.FILL);

        handlerThread = new HandlerThread("DrawFacePointsThread");
        handlerThread.start();

        // Started here and again in every onResume; onPause and onDestroyView stop it.
        lightSensor = LightSensorManager.getInstance();

        lightSensor.start(getActivity());

        createScanAnimation();
        imageView.setAnimation(animationLine);
        animationLine.startNow();

        // Bound to the background thread's looper, so trackFaces and the listener calls it makes
        // run on that thread.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 100:
                        // Holding lockRef while tracking makes onPause wait for the running
                        // trackFaces before it clears tracker. onPause sets paused to true, which
                        // makes queued work return early.
                        synchronized (lockRef) {
                            if (paused) {
                                return;
                            }
                            if (lightSensor.getLux() > 3 && lightSensor.getLux() < 700) {
                                trackFaces();
                            }
                            break;
                        }
                }
            }
        };

        // The camera may not be open yet; the callback is stored and installed when the preview is
        // configured.
        setPreviewCallback((data, camera) -> onPreviewFrame(data, camera));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        lightSensor.stop();
        // Quitting the looper drops any tracking messages still queued.
        handlerThread.quit();
        super.onDestroyView();

    }

    /**
     * Stops the sensor, removes pending tracking and sets paused, then takes lockRef, waiting for
     * any running trackFaces to finish before the tracker is dropped. super then releases the
     * camera.
     */
    @Override
    public void onPause() {
        lightSensor.stop();

        handler.removeMessages(100);

        paused = true;

        synchronized (lockRef) {
            if (tracker != null) {
                tracker = null;
            }
        }
        super.onPause();
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // Holds lockRef, as the handler does around trackFaces, while it uses the buffer and the
        // tracker that trackFaces uses.
        synchronized (lockRef) {
            System.arraycopy(data, 0, trackingFrame, 0, data.length);

            YuvImage preImg = new YuvImage(trackingFrame, ImageFormat.NV21, previewHeight, previewWidth, null);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            preImg.compressToJpeg(new Rect(0, 0,
                    previewHeight, previewWidth), 70, os);
            byte[] jpeg = os.toByteArray();


            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;

            // Shares frameCount with trackFaces, so whichever runs first after a reset initializes
            // the tracker.
            if (0 == frameCount) {
                tracker.FaceTrackingInit(trackingFrame, previewWidth, previewHeight);
            } else {
                tracker.Update(trackingFrame, previewWidth, previewHeight);
            }
            frameCount++;
            final List<Face> faceList = tracker.getTrackingInfo();

            if (faceList != null) {

                for (Face face : faceList) {
                    Bitmap bitmap = null;
                    PointF points[] = new PointF[106];

                    for (int i = 0; i < 106; i++) {
                        points[i] = new PointF(face.landmarks[i * 2], face.landmarks[i * 2 + 1]);
                    }
                    if (jpeg != null) {
                        // Fixed thresholds here: both differences must reach 35, and the span from
                        // point 6 to point 68 must exceed 55% of screen width, 594 on a 1080-pixel
                        // screen. Unlike trackFaces, the crop adds no left or top margin and only
                        // 60 to the height.
                        if (photoTaken || (points[3].y - points[34].y < 35) || (points[43].y - points[41].y < 35)) {
                            this.camera.startPreview();
                            continue;
                        } else if (points[68].x - points[6].x <= BaseApplication.getScreenWidth(BaseApplication.getAppContext()) * 0.55) {
                            this.camera.startPreview();
                            continue;
                        } else {
                            bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);

                            bitmap = mirrorBitmap(bitmap);
                            bitmap = rotateBitmap(bitmap, 90);
                            int x = (int) points[6].x, y = (int) points[29].y;
                            int width = (int) (points[68].x - points[6].x) + 30;
                            if ((width + x) > bitmap.getWidth()) {
                                width = bitmap.getWidth() - x;
                            } else {
                                width = (int) (points[68].x - points[6].x) + 30;
                            }

                            int height = (int) (points[0].y - points[29].y) + 60;

                            if ((height + y) > (bitmap.getHeight())) {
                                height = bitmap.getHeight() - y;
                            } else {
                                height = (int) (points[0].y - points[29].y) + 60;
                            }
                            // the cropped result is reported
                            bitmap = Bitmap.createBitmap(bitmap, x, y
                                    , width, height);

                            notifyCaptured(bitmap);

                        }
                    }
                }
            }
        }

    }

    /**
     * super reopens the camera when needed; the sensor restarts, paused is cleared, and a missing
     * tracker is built from its model folder with frameCount at 0, so the next tracking call
     * initializes it.
     */
    @Override
    public void onResume() {
        super.onResume();
        lightSensor.start(getActivity());

        paused = false;

        if (tracker == null) {
            Object temp = new Object() {
            };

            String folder = "/sdcard/ZeuseesFaceTracking/models";

            frameCount = 0;

            tracker = new FaceTracking(folder);
        }
    }


    /**
     * The listener is called from the background tracking thread and, for light hints, from the
     * preview callback.
     */
    public void setListener(FaceListener listener) {
        this.listener = listener;
    }

    /**
     * showHint and clearHint carry the hint text for the user; onFaceCaptured receives the cropped
     * face.
     */
    public interface FaceListener {
        public void onFaceCaptured(boolean success, Bitmap bitmap);

        void showHint(String text);

        void clearHint();
    }
}
