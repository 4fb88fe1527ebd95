package com.evbedor.baby.ui.setting;

import static org.junit.Assert.assertTrue;

import com.evbedor.baby.R;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.lib.utils.ScreenLongUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** 设置 → 播放时屏幕常亮: the switch is saved and the player's keep-screen-on flag follows it. */
    @Test
    public void keepScreenOnSwitchIsSaved() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.item_1_tg).performClick();
        assertTrue(SPUtil.get("setting_play_light", false));
        assertTrue(ScreenLongUtils.isOpenLight);
    }
}
