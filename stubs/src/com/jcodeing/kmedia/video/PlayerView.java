// Stand-in for KMedia's PlayerView (com.jcodeing.kmedia, not served by Maven Central): the player view of the layouts.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerView extends APlayerView {

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
