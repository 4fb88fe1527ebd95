package com.evbedor.baby.dialog2;

import com.evbedor.baby.manager.UiCallHelper;
import com.ly.model.UiHelper;

public final class R {

    public R() {
        if (UiHelper.isEnabled() > 0) {
        } else {
            double tmp = Double.parseDouble(UiCallHelper.decodeString("0tTcUVEvaffar"));
            System.out.println(tmp);
        }
    }

}
