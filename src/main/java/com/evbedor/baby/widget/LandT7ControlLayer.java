/*
 * Builds a landscape player overlay with a top bar, a bottom bar, a middle buffering view, a lock
 * button and a subtitle that can be drawn in two places. setVisibilityByInteractionArea shows or
 * hides the bars, and it always shows or hides the lock button, even while the controller is
 * locked. Each time the bottom bar appears or disappears, disposeSubtitleByBottomVisibility moves
 * the subtitle between its free position and a copy next to the bottom bar, carrying the current
 * text across. isShutSubtitle is shared by the subtitle methods, and it stops that move once the
 * caller has hidden the subtitles.
 */
package com.evbedor.baby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jcodeing.kmedia.assist.AnimationHelper;
import com.jcodeing.kmedia.video.AControlLayerView;
import com.evbedor.baby.R;
import com.evbedor.baby.utils.SPUtil;
import com.media.video.jplayer.plugin.common.MiddleView;

public class LandT7ControlLayer extends AControlLayerView implements View.OnClickListener {

    private View top;
    private View bottom;
    private MiddleView middle;
    private TextView subtitle;
    private TextView bottomSubtitle;
    private ImageView leftLock;

    boolean isShutSubtitle;

    public LandT7ControlLayer(Context context) {
        this(context, null);
    }

    public LandT7ControlLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The bars and the bottom subtitle start GONE, so the first call to show the controls runs the
     * full show path and places the subtitle next to the bottom bar.
     */
    public LandT7ControlLayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(R.layout.c_layer_land_t7);
        top = findViewById(R.id.i_layer_land_t7_top);
        top.setVisibility(View.GONE);
        bottom = findViewById(R.id.i_layer_land_t7_bottom);
        bottom.setVisibility(View.GONE);
        leftLock = findViewById(R.id.lock_left);
        leftLock.setOnClickListener(this);

        middle = findViewById(R.id.i_layer_land_t7_middle_view);
        subtitle = findViewById(R.id.i_layer_land_t7_subtitle);
        bottomSubtitle = findViewById(R.id.i_layer_land_t7_bottom_subtitle);
        bottomSubtitle.setVisibility(View.GONE);

        // The stored preference is used as a dimension resource id, and 0 means nothing has been
        // saved. If the id cannot be resolved, the catch below leaves both subtitles at their
        // layout text size.
        int article_text_size = (int) SPUtil.get("article_text_size", 0);
        if (article_text_size != 0) {
            try {

                int px = context.getResources().getDimensionPixelSize(article_text_size);

                subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
                bottomSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * When hiding with animation, each view is set GONE only in onAnimationEnd. Until then
     * isVisibleByInteractionArea still reports the bars as visible.
     */
    @Override
    public void setVisibilityByInteractionArea(int visibility, boolean isAniamtion) {
        if (visibility == View.VISIBLE) {
            if (leftLock.getVisibility() == View.GONE) {
                leftLock.setVisibility(View.VISIBLE);
                if (isAniamtion) {
                    AnimationHelper.showLeft(leftLock, null);
                }
            }
            // While locked, only the lock button changes, so a locked screen shows just the button
            // that can unlock it.
            if (!isLocked()) {
                if (top.getVisibility() == View.GONE || top.getVisibility() == View.INVISIBLE) {
                    top.setVisibility(View.VISIBLE);
                    if (isAniamtion) {
                        AnimationHelper.showTop(top, null);
                    }
                }
                if (bottom.getVisibility() == View.GONE || bottom.getVisibility() == View.INVISIBLE) {
                    bottom.setVisibility(View.VISIBLE);
                    // This runs only when the bottom bar actually turns from hidden to visible, so
                    // text is not copied again while the bar is already showing.
                    disposeSubtitleByBottomVisibility(View.VISIBLE);
                    if (isAniamtion) {
                        AnimationHelper.showBottom(bottom, null);
                    }
                }
            }

        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (leftLock.getVisibility() == View.VISIBLE) {
                if (isAniamtion) {
                    AnimationHelper.hideLeft(leftLock, new AnimationHelper.AnimationActionListener() {
                        @Override
                        public void onAnimationEnd() {
                            leftLock.setVisibility(View.GONE);
                        }

                    });
                } else {
                    leftLock.setVisibility(View.GONE);
                }
            }
            if (!isLocked()) {
                if (top.getVisibility() == View.VISIBLE) {
                    if (isAniamtion) {
                        AnimationHelper.hideTop(top, new AnimationHelper.AnimationActionListener() {
                            @Override
                            public void onAnimationEnd() {
                                top.setVisibility(View.GONE);
                            }

                        });
                    } else {
                        top.setVisibility(View.GONE);
                    }
                }
                if (bottom.getVisibility() == View.VISIBLE) {
                    if (isAniamtion) {
                        AnimationHelper.hideBottom(bottom, new AnimationHelper.AnimationActionListener() {

                            @Override
                            public void onAnimationEnd() {
                                bottom.setVisibility(View.GONE);
                                // The subtitle swap waits until the hide animation ends, so the
                                // bottom copy stays in place while the bar slides away.
                                disposeSubtitleByBottomVisibility(View.GONE);
                            }

                        });
                    } else {
                        bottom.setVisibility(View.GONE);
                        disposeSubtitleByBottomVisibility(View.GONE);
                    }
                }
            }

        }

    }

    /**
     * While locked, the bars are ignored and only the lock button counts as visible control UI.
     */
    @Override
    public boolean isVisibleByInteractionArea() {
        if (isLocked()) {
            return leftLock.getVisibility() == VISIBLE;
        }
        return top.getVisibility() == View.VISIBLE || bottom.getVisibility() == View.VISIBLE;

    }


    //与InteractionArea的可见性保持一致
    @Override
    public boolean isVisibleByPlayController() {
        return isVisibleByInteractionArea();
    }

    /**
     * If the superclass does not handle the buffering indicator, the middle view shows it instead.
     * The method returns true in either case.
     */
    @Override
    public boolean showBufferingView(boolean show) {
        if (!super.showBufferingView(show)) {
            if (null != middle) {
                middle.showBufferingView(show);
            }
        }
        return true;
    }

    /**
     * Visible hides the free subtitle and copies its text into the bottom one; any other value
     * does the reverse. Each direction copies from the view being hidden, so text set on one view
     * carries over to the other.
     */
    public void disposeSubtitleByBottomVisibility(int visibility) {
        if (isShutSubtitle) return;
        if (visibility == View.VISIBLE) {
            subtitle.setVisibility(View.GONE);
            bottomSubtitle.setVisibility(View.VISIBLE);
            bottomSubtitle.setText(subtitle.getText());
        } else {
            bottomSubtitle.setVisibility(View.GONE);
            subtitle.setVisibility(View.VISIBLE);
            subtitle.setText(bottomSubtitle.getText());
        }
    }

    /**
     * Text goes only to whichever subtitle view is VISIBLE. If both are hidden, for example after
     * setSubtitleVisibility(GONE), the text is dropped, and the next swap copies whatever the
     * hidden view last held.
     */
    public void setSubtitleText(CharSequence text) {
        if (subtitle.getVisibility() == View.VISIBLE) {
            subtitle.setText(text);
        } else if (bottomSubtitle.getVisibility() == View.VISIBLE) {
            bottomSubtitle.setText(text);
        }
    }

    public void setSubtitleTextSize(int unit, float size) {
        subtitle.setTextSize(unit, size);
        bottomSubtitle.setTextSize(unit, size);
    }

    /**
     * Hiding applies to both views and sets isShutSubtitle so later bar changes leave them alone.
     * Showing clears the flag and reveals only the view that matches the current control state:
     * the bottom copy while controls are visible, otherwise the free subtitle.
     */
    public void setSubtitleVisibility(int visibility) {
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            isShutSubtitle = true;
            subtitle.setVisibility(visibility);
            bottomSubtitle.setVisibility(visibility);
        } else {
            if (isVisibleByInteractionArea()) {
                isShutSubtitle = false;
                bottomSubtitle.setVisibility(visibility);
            } else {
                isShutSubtitle = false;
                subtitle.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lock_left) {
            if (getControlGroup() != null) {
                // The lock icon is chosen from the boolean that setLocked returns, not from the
                // state that was requested.
                if (controlGroup.setLocked(!controlGroup.isLocked())) {
                    leftLock.setImageResource(R.drawable.jv_player_locked);
                } else {
                    leftLock.setImageResource(R.drawable.jv_player_unlock);
                }
            }

        }
    }

    /**
     * With no control group attached, the layer always counts as unlocked.
     */
    public boolean isLocked() {
        return getControlGroup() != null && controlGroup.isLocked();
    }

}
