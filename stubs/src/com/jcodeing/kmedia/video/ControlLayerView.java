// Stand-in for KMedia's ControlLayerView (com.jcodeing.kmedia, not served by Maven Central): a control layer whose interaction area is its k_ctrl_layer_part_top and _bottom children.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ControlLayerView extends AControlLayerView {

    public ControlLayerView(Context context) {
        super(context);
    }

    public ControlLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private View part(String name) {
        int id = KIds.id(getContext(), name);
        return id == 0 ? null : findViewById(id);
    }

    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean animation) {
        for (String name : new String[]{"k_ctrl_layer_part_top", "k_ctrl_layer_part_bottom"}) {
            View part = part(name);
            if (part != null) part.setVisibility(visibility);
        }
    }

    @Override
    public boolean isVisibleByInteractionArea() {
        View top = part("k_ctrl_layer_part_top");
        View bottom = part("k_ctrl_layer_part_bottom");
        return (top != null && top.getVisibility() == VISIBLE) || (bottom != null && bottom.getVisibility() == VISIBLE);
    }

    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }
}
