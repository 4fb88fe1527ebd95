package com.evbedor.baby.ui.mathpk;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.shuxue.main.MathHome;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MathKousuanPkTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /**
     * 口算PK: the PK home shows the player's record and the day's free matches; in the match the
     * player answers right while the opponent misses, so the player wins, and the result posted
     * says so.
     */
    @Test
    public void matchIsWonAndPosted() {
        MathHome home = MathHome.open();
        Intent open = home.tap(R.id.math_pk);
        assertEquals(MathKousuanPkHomeActivity.class.getName(), open.getComponent().getClassName());
        assertNotNull("MathKousuanPkHomeActivity has a manifest entry", RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(open, 0));
        MathKousuanPkHomeActivity pkHome = Robolectric.buildActivity(MathKousuanPkHomeActivity.class, open).setup().get();
        settle();
        assertEquals("12", text(pkHome, R.id.pk_num));
        assertEquals("8", text(pkHome, R.id.total_win));
        assertEquals("开始挑战（3次）", text(pkHome, R.id.bottom_btn));
        pkHome.findViewById(R.id.bottom_btn).performClick();
        settle();
        Intent match = started(pkHome);
        assertEquals(MathKousuanPkActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(301, match.getIntExtra("bookId", 0));

        MathKousuanPkActivity pk = Robolectric.buildActivity(MathKousuanPkActivity.class, match).setup().get();
        // Robolectric runs an animator to its end within one looper step, so the question's
        // 15-second countdown would run out in the step that shows it: the player types the
        // answer on the keypad as soon as the question page is up.
        pk.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment page) {
                TextView question = page.requireView().findViewById(R.id.exam_content);
                question.draw(new Canvas(Bitmap.createBitmap(Math.max(question.getWidth(), 1), Math.max(question.getHeight(), 1), Bitmap.Config.ARGB_8888)));
                View keyboard = page.requireView().findViewById(R.id.keyboard);
                keyboard.findViewById(R.id.number_1).performClick();
                keyboard.findViewById(R.id.number_3).performClick();
            }
        }, false);
        settle();
        settle();
        assertEquals("小红", text(pk, R.id.pk_right_name));
        assertEquals("第1/1题", text(pk, R.id.exam_position));

        Intent shown = started(pk);
        assertEquals(MathPkResultActivity.class.getName(), shown.getComponent().getClassName());
        MathPkResultActivity result = Robolectric.buildActivity(MathPkResultActivity.class, shown).setup().get();
        settle();
        JsonObject posted = StandInServer.lastRequest("setMathPkLog").getAsJsonObject("Params").getAsJsonObject("data");
        assertEquals(1, posted.get("is_win").getAsInt());
        assertEquals(1, posted.get("right_num").getAsInt());
        assertEquals("+5", text(result, R.id.gold_count));
    }
}
