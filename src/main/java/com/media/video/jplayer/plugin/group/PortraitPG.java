/*
 * Portrait control group: it uses the portrait layout's top and bottom bars and adds an expand
 * button that switches the controller to landscape. Every other click goes through PluginGroup and
 * then to the callback set with setCallBack.
 */
package com.media.video.jplayer.plugin.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.evbedor.baby.R;

/**
 * 竖屏控制插件组
 */
public class PortraitPG extends PluginGroup {

    /**
     * 插件组不处理的控件点击交给它
     */
    public interface Callback extends View.OnClickListener {
    }

    public PortraitPG(Context context) {
        this(context, null);
    }

    public PortraitPG(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortraitPG(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.jv_plugin_group_port,
                R.id.jv_plugin_port_top_view, R.id.jv_plugin_port_bottom_view);
    }

    @Override
    public void initialize(com.media.video.jplayer.JVPController controller) {
        super.initialize(controller);
        // Registered after super.initialize; if the layout has no jv_expand view, nothing is
        // wired.
        initControllerBtn(R.id.jv_expand);
    }

    @Override
    public void onClick(View v) {
        // Without a controller the expand click is not consumed and goes on through PluginGroup to
        // the callback.
        if (v.getId() == R.id.jv_expand && controller != null) {
            controller.goLandscape(true);
            return;
        }
        super.onClick(v);
    }

    public void setCallBack(Callback callBack) {
        setCallBackListener(callBack);
    }
}
