/*
 * Shows one home-screen function card for a FunctionViewType: it inflates a fixed layout into
 * itself and fills the texts, new tag and optional right image from the type. It then paints a
 * gradient corner shape over the inflated root view's bottom-right corner. The type comes from the
 * first styled attribute, or later from setViewType, and each change rebuilds the children through
 * initView.
 */
package com.evbedor.baby.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.lib.utils.DensityUtil;

public class HomeFunctionView extends RelativeLayout {
    // A view made in code has no attribute, so it starts at the attribute's default ordinal, 0.
    private FunctionViewType value = FunctionViewType.values()[0];
    private Paint paint;
    private RectF rectF;
    private RectF rectFSmall;
    private int arcWidth;
    private int arcWidthSmall;
    private RelativeLayout mRootView;

    public HomeFunctionView(Context context) {
        this(context, null);
    }

    public HomeFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HomeFunctionView);
            // The attribute integer indexes the constants in declaration order. A value past the
            // last constant throws ArrayIndexOutOfBoundsException.
            int index = array.getInt(0, 0);
            value = FunctionViewType.values()[index];
            array.recycle();
        }
        initView(context);
    }

    public void setViewType(FunctionViewType viewType) {
        value = viewType;
        initView(getContext());
    }

    public void initView(Context context) {
        // These are the radii of the decoration: 25dp for the large circle, and a 16dp oval whose
        // half-width, 8dp, rounds the shape's own corner.
        arcWidth = DensityUtil.dip2px(context, 25);
        arcWidthSmall = DensityUtil.dip2px(context, 16);
        setBackgroundResource(R.drawable.bg_shadow_radio_8);

        // A second call, from setViewType, replaces the card built before instead of stacking on it.
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.view_home_function, this, true);
        mRootView = findViewById(R.id.root_view);
        TextView title = findViewById(R.id.title);
        TextView desc = findViewById(R.id.desc);
        TextView newTag = findViewById(R.id.new_tag);
        ImageView rightImage = findViewById(R.id.right_image);
        title.setText(value.title);
        desc.setText(value.desc);
        // INVISIBLE keeps the tag's space, so the text does not shift between cards with and
        // without the tag, whereas GONE below frees the image's space entirely.
        newTag.setVisibility(value.isNew ? VISIBLE : INVISIBLE);
        if (value.rightImageRes == 0) {
            rightImage.setVisibility(GONE);
        } else {
            RelativeLayout.LayoutParams params = (LayoutParams) title.getLayoutParams();
            // When there is a right image, the title gets a 16dp left margin, and the other three
            // margins stay as the layout set them.
            params.setMargins(DensityUtil.dip2px(getContext(), 16), params.topMargin, params.rightMargin, params.bottomMargin);
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageResource(value.rightImageRes);
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        rectF = new RectF();
        rectFSmall = new RectF();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the corner shape paints on top of them. Positions are read
        // on every draw, so the shape follows layout changes.
        super.dispatchDraw(canvas);
        int right = mRootView.getRight();
        int bottom = mRootView.getBottom();
        rectF.left = right - arcWidth;
        rectF.top = bottom - arcWidth;
        rectF.right = right + arcWidth;
        rectF.bottom = bottom + arcWidth;
        rectFSmall.left = right - arcWidthSmall;
        rectFSmall.top = bottom - arcWidthSmall;
        rectFSmall.right = right;
        rectFSmall.bottom = bottom;

        Path path = new Path();
        // Tracing with the dp sizes: the path starts 25dp left of the corner on the bottom edge
        // and sweeps the big circle centred on the corner from 180° to 270°, ending 25dp above the
        // corner. It then drops straight to 8dp above the corner and sweeps the 8dp circle from
        // its right point to its bottom point. The result is a rounded quarter-disc, and close
        // returns along the bottom edge.
        path.moveTo(rectF.left, bottom);
        path.arcTo(rectF, 180, 90);//是什么角度开始画，画出角度
        path.lineTo(right, bottom - (arcWidthSmall / 2));
        path.arcTo(rectFSmall, 0, 90);
        path.close();
        // 创建LinearGradient对象
        LinearGradient gradient = new LinearGradient(rectF.left, rectF.top, right, bottom,
                new int[]{value.startColor, value.endColor}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        canvas.drawPath(path, paint);
    }
}
