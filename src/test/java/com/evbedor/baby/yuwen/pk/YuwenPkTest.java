package com.evbedor.baby.yuwen.pk;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static com.evbedor.baby.main.MainScreen.stepUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowView;

/** Chinese PK from the Chinese tab. */
@RunWith(RobolectricTestRunner.class)
public class YuwenPkTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void clear() {
        StandInServer.clear();
    }

    /**
     * A PK against the server's opponent: both questions answered right beat the opponent's one
     * right answer; the result is shown and posted.
     */
    @Test
    public void aPkAnsweredRightIsWonAndPosted() {
        // The answer's result animation must end for the next question: Robolectric's own runner
        // plays it (an earlier test in this JVM may have left real, draw-driven view animations on).
        ShadowView.setUseRealViewAnimations(false);
        // With the server's three PKs the first button (pk1) is hidden: pk2 is the first shown.
        Intent homeIntent = ChineseHome.open().tap(R.id.pk2);
        assertEquals(YuwenPkHomeAct.class.getName(), homeIntent.getComponent().getClassName());
        YuwenPkHomeAct home = Robolectric.buildActivity(YuwenPkHomeAct.class, homeIntent).setup().get();
        waitFor(() -> StandInServer.lastRequest("getYuwenPkHome") != null);
        ChineseHome.settle();
        home.findViewById(R.id.tvStart).performClick();
        Intent[] match = {null};
        waitFor(() -> (match[0] = shadowOf(home).getNextStartedActivity()) != null);

        // The radar turns endlessly, but Robolectric plays an endless view animation for one turn
        // only; from here the main thread runs one task at a time (see MainScreen.stepUntil).
        YuwenPkActivity pk = Robolectric.buildActivity(YuwenPkActivity.class, match[0]).setup().get();
        answer(pk, "“大地”的“地”是哪个字？", 1);
        answer(pk, "“日出”的“日”是哪个字？", 0);
        Intent[] result = {null};
        stepUntil(() -> (result[0] = shadowOf(pk).getNextStartedActivity()) != null);
        assertEquals(YuwenPkResultActivity.class.getName(), result[0].getComponent().getClassName());

        Robolectric.buildActivity(YuwenPkResultActivity.class, result[0]).setup();
        waitFor(() -> StandInServer.lastRequest("setYuwenPkLog") != null);
        JsonObject posted = StandInServer.lastRequest("setYuwenPkLog").getAsJsonObject("Params");
        JsonObject log = posted.get("data").getAsJsonObject();
        assertEquals(2, log.get("right_num").getAsInt());
        assertEquals(130, log.get("pk_point").getAsInt());
        assertEquals(1, log.get("is_win").getAsInt());
    }

    /** A tap on another option after answering leaves the question's mark as it was. */
    @Test
    public void aSecondTapDoesNotMarkTheQuestionAgain() {
        ShadowView.setUseRealViewAnimations(false);
        YuwenPkHomeAct home = Robolectric.buildActivity(YuwenPkHomeAct.class, ChineseHome.open().tap(R.id.pk2)).setup().get();
        waitFor(() -> StandInServer.lastRequest("getYuwenPkHome") != null);
        ChineseHome.settle();
        home.findViewById(R.id.tvStart).performClick();
        Intent[] match = {null};
        waitFor(() -> (match[0] = shadowOf(home).getNextStartedActivity()) != null);

        YuwenPkActivity pk = Robolectric.buildActivity(YuwenPkActivity.class, match[0]).setup().get();
        answer(pk, "“大地”的“地”是哪个字？", 1);
        answer(pk, "“大地”的“地”是哪个字？", 0);
        answer(pk, "“日出”的“日”是哪个字？", 0);
        Intent[] result = {null};
        stepUntil(() -> (result[0] = shadowOf(pk).getNextStartedActivity()) != null);
        Robolectric.buildActivity(YuwenPkResultActivity.class, result[0]).setup();
        waitFor(() -> StandInServer.lastRequest("setYuwenPkLog") != null);
        assertEquals(2, StandInServer.lastRequest("setYuwenPkLog").getAsJsonObject("Params").get("data").getAsJsonObject().get("right_num").getAsInt());
    }

    /** Waits for the question on the PK screen and taps the option at this position. */
    private static void answer(YuwenPkActivity pk, String question, int option) {
        RecyclerView[] options = {null};
        stepUntil(() -> {
            View page = pk.getCurrentFragment() == null ? null : pk.getCurrentFragment().getView();
            if (page != null && question.equals(((TextView) page.findViewById(R.id.tvQuestion)).getText().toString())) {
                options[0] = page.findViewById(R.id.rcvOptions);
                return options[0].getAdapter() != null && options[0].getAdapter().getItemCount() > option;
            }
            return false;
        });
        options[0].measure(0, 0);
        options[0].layout(0, 0, 1000, 2000);
        options[0].findViewHolderForAdapterPosition(option).itemView.performClick();
    }
}
