// Stand-in for KMedia's ControlGroupView (com.jcodeing.kmedia, not served by Maven Central): the control group a PlayerView holds.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;

public class ControlGroupView extends AControlGroupView {

    public ControlGroupView(Context context) {
        super(context);
    }

    public ControlGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
