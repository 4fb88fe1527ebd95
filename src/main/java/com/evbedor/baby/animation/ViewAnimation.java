/*
 * Plays a 3D flip on a view. Each frame rotates a Camera about the X axis (rotate == 0) or the Y
 * axis, copies the result into the transformation matrix, and shifts it so the turn pivots on the
 * view's center. The flag picks one of four half-flips. Each half-flip moves the angle linearly
 * through 90° during one half of the 500 ms run and holds an edge-on angle (±90° or ±270°) during
 * the other half. Set flag and rotate before the animation starts, because both are read on every
 * frame.
 */
package com.evbedor.baby.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.evbedor.baby.utils.LogUtil;

public class ViewAnimation extends Animation {
	/**
	 * 旋转中心的X,Y坐标
	 */
	int mCenterX;
	int mCenterY;
	// 摄像机
	Camera camera = new Camera();
	/**
	 * 正面旋转到背面
	 */
	public static final int FRONT_ANIM = 0;
	/**
	 * 背面转到正面
	 */
	public static final int BACK_ANIM = 1;

	/**
	 * 背面转到背面
	 */
	public static final int BACK_ANIM_OUT = 3;
	/**
	 * 正面转到正面
	 */
	public static final int FRONT_ANIM_OUT = 2;

	// 判断当前需要翻转的效果

	public int flag;

	// 为0时绕X轴旋转，否则绕Y轴旋转
	public int rotate;

	/**
	 * The framework calls this with the view's size before the first frame. Duration, fill-after
	 * and the linear interpolator are fixed here, so they override any values set earlier through
	 * setters.
	 */
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCenterX = width / 2;
		mCenterY = height / 2;
		setDuration(500);
		setFillAfter(true);

		setInterpolator(new LinearInterpolator());
	}

	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Matrix matrix = t.getMatrix();
		// save and restore keep each frame's rotation from adding onto the camera state left by
		// the previous frame.
		camera.save();
		if (flag == FRONT_ANIM) {
			if (interpolatedTime <= 0.5) {
				// Example: at interpolatedTime 0.25 the angle is 0.25 × 2 × 90 = 45°, reaching 90°
				// (edge-on) at 0.5.
				float time = interpolatedTime * 2 * 90f;

				rotate(time);
				LogUtil.i("time:" + time);
			} else {
				rotate(90f);

			}

		} else if (flag == BACK_ANIM) {

			if (interpolatedTime >= 0.5) {

				// Example: at 0.75 the angle is 0.25 × 180 + 270 = 315°, and at 1.0 it is 360°, so
				// the view ends face-on after being held edge-on at 270°.
				float time1 = (float) ((interpolatedTime - 0.5) * 90f * 2 + 270f);
				rotate(time1);

			} else {
				rotate(270f);
			}

		} else if (flag == BACK_ANIM_OUT) {
			if (interpolatedTime <= 0.5) {
				float time = interpolatedTime * 2 * 90f;

				// Same timing as FRONT_ANIM but with the angle negated, so the view turns the
				// opposite way to -90°.
				rotate(-time);
				LogUtil.i("time:" + interpolatedTime * 2 * 90f);
			} else {
				rotate(-90f);

			}

		} else if (flag == FRONT_ANIM_OUT) {
			if (interpolatedTime >= 0.5) {

				float time1 = (float) ((interpolatedTime - 0.5) * 90f * 2 + 270f);
				// Mirror of BACK_ANIM: held at -270°, then turning to -360°.
				rotate(-time1);
			} else {
				rotate(-270f);
			}

		}

		camera.getMatrix(matrix);
		camera.restore();
		// The pre-translate moves the view's center to the origin before the camera rotation and
		// the post-translate moves it back; without them the view would turn about its top-left
		// corner.
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);

	}

	private void rotate(float rotate) {

		// The field rotate picks the axis, while the parameter of the same name is the angle.
		if (this.rotate == 0) {
			camera.rotateX(rotate);
		} else {
			camera.rotateY(rotate);
		}
	}
}
