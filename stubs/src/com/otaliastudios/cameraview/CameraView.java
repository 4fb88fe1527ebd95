// Stand-in for CameraView 1.x (com.otaliastudios; the camera is a device): a plain view that opens no camera; its snapshot is a JPEG of what the view shows, delivered to the listeners.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout implements DefaultLifecycleObserver {
    private final List<CameraListener> listeners = new ArrayList<>();
    /**
     * Frame processors are only stored here and never get a frame, unlike CameraView, which passes
     * preview frames to them.
     */
    private final List<FrameProcessor> processors = new ArrayList<>();
    private Flash flash = Flash.OFF;
    private boolean started;
    private LifecycleOwner owner;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (this.owner != null) this.owner.getLifecycle().removeObserver(this);
        this.owner = owner;
        if (owner != null) owner.getLifecycle().addObserver(this);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        start();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stop();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        destroy();
    }

    /**
     * Starting opens no camera here: it only sets the flag and calls onCameraOpened, while
     * CameraView opens the device camera.
     */
    public void start() {
        if (started) return;
        started = true;
        for (CameraListener listener : new ArrayList<>(listeners)) listener.onCameraOpened();
    }

    public void stop() {
        if (!started) return;
        started = false;
        for (CameraListener listener : new ArrayList<>(listeners)) listener.onCameraClosed();
    }

    public void destroy() {
        stop();
        listeners.clear();
        processors.clear();
        setLifecycleOwner(null);
    }

    public boolean isStarted() {
        return started;
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        processors.add(processor);
    }

    public Flash getFlash() {
        return flash;
    }

    /**
     * The flash value is only stored here, unlike CameraView, which also applies it to the camera.
     */
    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    /** The preview's size while started (the view's own size here), else null. */
    public Size getPreviewSize() {
        return started && getWidth() > 0 ? new Size(getWidth(), getHeight()) : null;
    }

    public Size getSnapshotSize() {
        return getPreviewSize();
    }

    /** Draws the view into a JPEG and hands it to onPictureTaken on the main thread. */
    public void captureSnapshot() {
        // The JPEG here is a drawing of the view's own contents, unlike CameraView, which takes
        // its snapshot from the camera preview.
        if (!started) return;
        post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            byte[] jpeg = out.toByteArray();
            for (CameraListener listener : new ArrayList<>(listeners)) listener.onPictureTaken(jpeg);
        });
    }
}
