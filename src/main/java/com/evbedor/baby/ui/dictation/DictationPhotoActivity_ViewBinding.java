/*
 * Binds DictationPhotoActivity's view fields and click handling to views found under a root view,
 * and undoes that binding in unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For each of the eight clickable views it keeps a reference and installs
 * a DebouncingOnClickListener that forwards to target.onViewClicked. unbind nulls the target's
 * fields and detaches those listeners, and it can succeed only once.
 */
package com.evbedor.baby.ui.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbedor.baby.R;
import com.evbedor.baby.widget.ScanView;
import com.otaliastudios.cameraview.CameraView;

public class DictationPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it stays set until unbind, and null afterwards marks
     * the binding as cleared.
     */
    private DictationPhotoActivity target;

    /**
     * References kept only so that unbind can remove click listeners, including views that have no
     * field on the target, such as the back and capture buttons.
     */
    private View view7f0a0595;
    private View view7f0a05ec;
    private View view7f0a0730;
    private View view7f0a0139;
    private View view7f0a00a2;
    private View view7f0a00a3;
    private View view7f0a0550;
    private View view7f0a054e;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs, or the required lookups fail.
     */
    public DictationPhotoActivity_ViewBinding(DictationPhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DictationPhotoActivity_ViewBinding(final DictationPhotoActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is only used in the exception message when the view is missing or
        // has the wrong type.
        target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
        target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
        target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'mIvLamp' and method 'onViewClicked'");
        target.mIvLamp = Utils.castView(view, R.id.iv_lamp, "field 'mIvLamp'", AppCompatImageView.class);
        view7f0a0595 = view;
        // Butterknife's debouncing listener ignores a repeated click that arrives before the
        // previous click has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onViewClicked, which has to branch on the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto' and method 'onViewClicked'");
        target.mIvUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'", AppCompatImageView.class);
        view7f0a05ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
        // Giving the loading layout a click listener makes it clickable, so taps on it while it is
        // shown are consumed and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout' and method 'onViewClicked'");
        target.mLoadingLayout = view;
        view7f0a0730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSimplePictureView = Utils.findRequiredViewAsType(source, R.id.simple_picture_view, "field 'mSimplePictureView'", ImageView.class);
        target.mIcToast = Utils.findRequiredView(source, R.id.ic_toast, "field 'mIcToast'");
        target.mSimpleLayout = Utils.findRequiredView(source, R.id.simple_layout, "field 'mSimpleLayout'");
        view = Utils.findRequiredView(source, R.id.btn_sample, "field 'btnSample' and method 'onViewClicked'");
        target.btnSample = view;
        view7f0a0139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back buttons and capture buttons are bound for clicks only, with no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
        view7f0a00a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
        view7f0a00a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture_simple, "method 'onViewClicked'");
        view7f0a0550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
        view7f0a054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DictationPhotoActivity target = this.target;
        // A second unbind fails fast here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCamera = null;
        target.mScanView = null;
        target.mPictureView = null;
        target.mIvLamp = null;
        target.mIvUserPhoto = null;
        target.mTvLight = null;
        target.mLoadingLayout = null;
        target.mSimplePictureView = null;
        target.mIcToast = null;
        target.mSimpleLayout = null;
        target.btnSample = null;

        // Each anonymous listener captures the activity, so removing the listeners drops the
        // views' references to it.
        view7f0a0595.setOnClickListener(null);
        view7f0a0595 = null;
        view7f0a05ec.setOnClickListener(null);
        view7f0a05ec = null;
        view7f0a0730.setOnClickListener(null);
        view7f0a0730 = null;
        view7f0a0139.setOnClickListener(null);
        view7f0a0139 = null;
        view7f0a00a2.setOnClickListener(null);
        view7f0a00a2 = null;
        view7f0a00a3.setOnClickListener(null);
        view7f0a00a3 = null;
        view7f0a0550.setOnClickListener(null);
        view7f0a0550 = null;
        view7f0a054e.setOnClickListener(null);
        view7f0a054e = null;
    }
}
