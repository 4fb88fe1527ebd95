// Stand-in for CompatLinearLayout (no AndroidX class; its users tint its background through ViewCompat): a LinearLayout with a tintable background.
package androidx.appcompat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.TintableBackgroundView;

public class CompatLinearLayout extends LinearLayout implements TintableBackgroundView {
    public CompatLinearLayout(Context context) {
        super(context);
    }

    public CompatLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSupportBackgroundTintList(ColorStateList tint) {
        setBackgroundTintList(tint);
    }

    @Override
    public ColorStateList getSupportBackgroundTintList() {
        return getBackgroundTintList();
    }

    @Override
    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        setBackgroundTintMode(tintMode);
    }

    @Override
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return getBackgroundTintMode();
    }
}
