package com.evbedor.baby.ui.setting;

import static com.evbedor.baby.main.MineTab.started;
import static org.junit.Assert.assertTrue;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.utils.ScreenLongUtils;
import com.evbedor.lib.widget.ToggleButton;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** 设置 → 播放时屏幕常亮: the switch is saved and the player's keep-screen-on flag follows it. */
    @Test
    public void keepScreenOnSwitchIsSaved() {
        // 我的 → 关于 → a long press on the logo opens the settings screen.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, MineTab.open().tap(R.id.menu_about)).setup().get();
        about.findViewById(R.id.logo).performLongClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(about)).setup().get();
        setting.findViewById(R.id.item_1_tg).performClick();
        assertTrue(SPUtil.get("setting_play_light", false));
        assertTrue(ScreenLongUtils.isOpenLight);
    }

    /** The switch saved on earlier shows on when the settings screen opens again. */
    @Test
    public void savedKeepScreenOnShowsOnReopen() {
        SPUtil.put("setting_play_light", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((ToggleButton) setting.findViewById(R.id.item_1_tg)).toggleOn);
    }
}
