/*
 * Runs the camera: the back camera opens when the preview surface is created and is released when
 * that surface is destroyed. A shutter tap takes a JPEG, rotates it by 90° and shows it over the
 * preview. Confirm passes the bitmap to JCameraListener, and cancel drops it and restarts the
 * preview. Tapping the preview moves the focus square and starts autofocus, and any failure to
 * open the camera goes to ErrorListener.
 */
package com.mobile.common.view.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import com.mobile.common.databinding.CommonViewInputCameraBinding;

/**
 * Camera screen view (common_view_input_camera): back-camera preview, tap to focus, the capture
 * bar, and the captured photo with cancel / confirm. Only photo capture is offered
 * (BUTTON_STATE_ONLY_CAPTURE).
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * The same value as 257, the default camera_type in the activity.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;

    private final CommonViewInputCameraBinding mViewBinding;
    private Camera mCamera;
    private Bitmap mCaptureBitmap;
    /**
     * Set while a capture is in progress, so a second shutter tap is ignored until the JPEG
     * callback runs.
     */
    private boolean mTakingPicture;
    private int mFeatures = BUTTON_STATE_ONLY_CAPTURE;
    private JCameraListener mJCameraListener;
    private ErrorListener mErrorListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated straight into this view, which owns every child the binding refers to.
        mViewBinding = CommonViewInputCameraBinding.inflate(LayoutInflater.from(context), this, true);
        mViewBinding.fouceView.setVisibility(INVISIBLE);
        mViewBinding.imagePhoto.setVisibility(INVISIBLE);
        // The camera's life follows the surface callbacks below, not calls from the activity.
        mViewBinding.videoPreview.getHolder().addCallback(this);
        mViewBinding.captureLayout.setCaptureListener(this::takePicture);
        mViewBinding.captureLayout.setTypeListener(new CaptureLayout.TypeListener() {
            @Override
            public void cancel() {
                mCaptureBitmap = null;
                mViewBinding.imagePhoto.setVisibility(INVISIBLE);
                // The camera stops its preview when it takes a picture, so the preview has to be
                // started again here.
                startPreview();
            }

            @Override
            public void confirm() {
                // Does nothing unless a picture has been captured and decoded.
                if (mJCameraListener != null && mCaptureBitmap != null) {
                    mJCameraListener.captureSuccess(mCaptureBitmap);
                }
            }
        });
        mViewBinding.videoPreview.setOnTouchListener((v, event) -> {
            // Focuses on finger-up; returning true consumes every preview touch.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                focus(event.getX(), event.getY());
            }
            return true;
        });
    }

    public void setFeatures(int features) {
        mFeatures = features;
    }

    public int getFeatures() {
        return mFeatures;
    }

    public void setJCameraListener(JCameraListener listener) {
        mJCameraListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        mErrorListener = listener;
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mViewBinding.captureLayout.setLeftClickListener(listener);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open opens the first back-facing camera and returns null when there is none.
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new IllegalStateException("no back camera");
            }
            // Rotates the preview by 90°, the same rotation the captured bitmap gets below.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            startPreview();
        } catch (Exception e) {
            // Any failure in opening or starting the preview frees the camera and reports one
            // error.
            releaseCamera();
            if (mErrorListener != null) {
                mErrorListener.onError();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void startPreview() {
        // The bar goes back to shutter mode each time the preview starts.
        mViewBinding.captureLayout.resetCaptureLayout();
        if (mCamera != null) {
            mCamera.startPreview();
        }
    }

    private void takePicture() {
        if (mCamera == null || mTakingPicture) {
            return;
        }
        mTakingPicture = true;
        // Only the JPEG callback is given; shutter and raw data are not requested.
        mCamera.takePicture(null, null, (data, camera) -> {
            mTakingPicture = false;
            // If the JPEG can't be decoded, the preview restarts and the user can try again.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                startPreview();
                return;
            }
            Matrix matrix = new Matrix();
            matrix.setRotate(90);
            // Rotates the photo by 90° to match the preview; true turns on filtering while it is
            // transformed.
            mCaptureBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            mViewBinding.imagePhoto.setImageBitmap(mCaptureBitmap);
            mViewBinding.imagePhoto.setVisibility(VISIBLE);
            mViewBinding.captureLayout.startTypeBtnAnimator();
        });
    }

    private void focus(float x, float y) {
        View foucs = mViewBinding.fouceView;
        // Centres the focus square on the tap; its width and height are 0 until it has been laid
        // out.
        foucs.setX(x - foucs.getWidth() / 2f);
        foucs.setY(y - foucs.getHeight() / 2f);
        foucs.setVisibility(VISIBLE);
        if (mCamera != null) {
            try {
                // The square hides when autofocus finishes or when autoFocus throws.
                mCamera.autoFocus((success, camera) -> foucs.setVisibility(INVISIBLE));
            } catch (Exception e) {
                foucs.setVisibility(INVISIBLE);
            }
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            // Clears the capture flag so a camera opened later can take pictures again.
            mTakingPicture = false;
        }
    }

    public interface JCameraListener {
        void captureSuccess(Bitmap bitmap);
    }

    public interface ErrorListener {
        void onError();
    }
}
