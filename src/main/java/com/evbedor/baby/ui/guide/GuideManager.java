package com.evbedor.baby.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the guide overlay (GuideBookActivity) around one view, with the hint drawable and the
 * overlay type the caller picks.
 */
public class GuideManager {

    public static void showGuide(Activity context, View view, String describe, int picId, int type) {
        Intent intent = new Intent(context, GuideBookActivity.class);
        intent.putExtra("ArrayPoints", GuideBookActivity.guidePoints(view));
        intent.putExtra("describes", new String[]{describe});
        intent.putExtra("picId", picId);
        intent.putExtra("type", type);
        context.startActivity(intent);
        context.overridePendingTransition(0, 0);
    }
}
