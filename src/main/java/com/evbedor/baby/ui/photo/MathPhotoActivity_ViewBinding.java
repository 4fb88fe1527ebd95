/*
 * A ButterKnife binder for MathPhotoActivity. The constructor looks up each view by id under a
 * root view, stores it in the activity's fields, and gives the clickable views debounced
 * listeners. Every listener forwards the clicked view to target.onViewClicked. The clickable views
 * are also kept in this object so that unbind can detach their listeners. unbind then nulls the
 * activity's fields and the binder's own references, and it can succeed only once.
 */
package com.evbedor.baby.ui.photo;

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

public class MathPhotoActivity_ViewBinding implements Unbinder
{
	/**
	 * Non-null from construction until unbind; unbind uses null to tell that it has already run.
	 */
	private MathPhotoActivity target;
	
	/**
	 * These references exist only so that unbind can remove the click listeners, including from
	 * views the activity holds no field for.
	 */
	private View lampView;
	private View userPhotoView;
	private View loadingLayoutView;
	private View backBtnView;
	private View backBtn2View;
	private View captureSimpleView;
	private View captureView;
	private View sampleView;
	
	public MathPhotoActivity_ViewBinding(MathPhotoActivity target)
	{
		// The root is the window's decor view, so the activity's layout must already be set, or
		// the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}
	
	public MathPhotoActivity_ViewBinding(final MathPhotoActivity target, View source)
	{
		this.target = target;
		
		// A required lookup fails when the id is absent or the view has another type. The quoted
		// text names the field in that failure message.
		target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
		target.mScanView = Utils.findRequiredViewAsType(source, R.id.scan_view, "field 'mScanView'", ScanView.class);
		target.mPictureView = Utils.findRequiredViewAsType(source, R.id.picture_view, "field 'mPictureView'", ImageView.class);
		
		View view;
		// This view is both a field and a click target, so it is found once and then cast for the
		// field.
		view = Utils.findRequiredView(source, R.id.iv_lamp, "field 'mIvLamp' and method 'onViewClicked'");
		target.mIvLamp = Utils.castView(view, R.id.iv_lamp, "field 'mIvLamp'", AppCompatImageView.class);
		lampView = view;
		// All clickable views share the single onViewClicked method. Passing the clicked view lets
		// that method tell them apart.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.iv_user_photo, "field 'mIvUserPhoto' and method 'onViewClicked'");
		target.mIvUserPhoto = Utils.castView(view, R.id.iv_user_photo, "field 'mIvUserPhoto'", AppCompatImageView.class);
		userPhotoView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		
		target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
		
		// Setting a click listener makes the loading layout clickable, so taps on it go to
		// onViewClicked.
		view = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout' and method 'onViewClicked'");
		target.mLoadingLayout = view;
		loadingLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		
		target.mSimplePictureView = Utils.findRequiredViewAsType(source, R.id.simple_picture_view, "field 'mSimplePictureView'", ImageView.class);
		target.mIcToast = Utils.findRequiredView(source, R.id.ic_toast, "field 'mIcToast'");
		target.mSimpleLayout = Utils.findRequiredView(source, R.id.simple_layout, "field 'mSimpleLayout'");
		
		// The back, capture and sample buttons have no activity field and are bound only for their
		// clicks.
		view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
		backBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.back_btn2, "method 'onViewClicked'");
		backBtn2View = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.iv_capture_simple, "method 'onViewClicked'");
		captureSimpleView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.iv_capture, "method 'onViewClicked'");
		captureView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.btn_sample, "method 'onViewClicked'");
		sampleView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.onViewClicked(p0);
			}
		});
	}
	
	@Override
	public void unbind()
	{
		MathPhotoActivity target = this.target;
		// A second unbind on the same binder throws instead of failing silently.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared before anything else, so a repeated call hits the check above.
		this.target = null;
		
		// Nulling the fields releases the activity's references to these views.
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
		
		// Each anonymous listener holds the activity, so detaching them keeps the views from
		// referencing it after unbind.
		lampView.setOnClickListener(null);
		lampView = null;
		userPhotoView.setOnClickListener(null);
		userPhotoView = null;
		loadingLayoutView.setOnClickListener(null);
		loadingLayoutView = null;
		backBtnView.setOnClickListener(null);
		backBtnView = null;
		backBtn2View.setOnClickListener(null);
		backBtn2View = null;
		captureSimpleView.setOnClickListener(null);
		captureSimpleView = null;
		captureView.setOnClickListener(null);
		captureView = null;
		sampleView.setOnClickListener(null);
		sampleView = null;
	}
}
