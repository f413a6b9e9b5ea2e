/*
 * Plays one raw video resource on a TextureView through a single MediaPlayer. Callers set the data
 * source and options, then call prepare(listener). Preparation waits for the surface texture, and
 * the listener, which gets the prepared player, decides when to start. Every video size change
 * re-applies a transform so the video covers the view and is cropped along its longer side.
 */
package com.mobile.common.widget;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import java.io.IOException;

/**
 * Background video (e.g. the login screen): plays a raw resource with MediaPlayer on a
 * TextureView, scaled to fill the view (center crop).
 */
public class ScaleVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * One player serves the life of the view. It is released when the surface texture is destroyed
     * and is not re-created, so the view cannot play again after that.
     */
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private MediaPlayer.OnPreparedListener mPreparedListener;
    private boolean mPrepareRequested;
    private Surface mSurface;

    public ScaleVideoView(Context context) {
        this(context, null);
    }

    public ScaleVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        mMediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> scaleVideo(width, height));
    }

    public void setRawData(@RawRes int id) throws IOException {
        AssetFileDescriptor afd = getResources().openRawResourceFd(id);
        try {
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        } finally {
            // The descriptor is closed even when setDataSource throws, and the IOException goes to
            // the caller.
            afd.close();
        }
    }

    public void setVolume(float left, float right) {
        mMediaPlayer.setVolume(left, right);
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    /**
     * Prepares once the surface exists; the listener gets the player when it is ready.
     */
    public void prepare(MediaPlayer.OnPreparedListener listener) {
        mPreparedListener = listener;
        mPrepareRequested = true;
        if (isAvailable()) {
            prepareAsync(getSurfaceTexture());
        }
    }

    private void prepareAsync(SurfaceTexture texture) {
        // The flag is cleared first so a later onSurfaceTextureAvailable does not prepare a second
        // time.
        mPrepareRequested = false;
        mSurface = new Surface(texture);
        mMediaPlayer.setSurface(mSurface);
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.prepareAsync();
    }

    public void start() {
        mMediaPlayer.start();
    }

    private void scaleVideo(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scaleX = (float) videoWidth / getWidth();
        float scaleY = (float) videoHeight / getHeight();
        // Example: for a 1080x1920 view and a 1920x1080 video, scaleX is 1.78, scaleY is 0.5625
        // and scale is 0.5625. The matrix is then 3.16 by 1 around the centre, so the height fills
        // the view and the sides are cut off.
        float scale = Math.min(scaleX, scaleY);
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX / scale, scaleY / scale, getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        if (mPrepareRequested) {
            prepareAsync(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        scaleVideo(mMediaPlayer.getVideoWidth(), mMediaPlayer.getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        mMediaPlayer.release();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
