/*
 * Exercises the English PK word match under Robolectric: the PK home reached through EnglishHome's
 * ivPk1, a two-question match in EnPkActivity, the result screen with its posted log, a weekly
 * award dialog, and the answer-time bands of EnPkStaticConfig. The tests move time forward with
 * settle and stepUntil rather than waiting for real, so the match timer and the opponent's
 * scheduled answer follow Robolectric's clock. The helpers shown and answer find the current
 * question's option list and click an option once it has been laid out. The server starts once for
 * the class, and the responses a test registers are cleared after it.
 */
package com.evbedor.baby.pk;

import static com.evbedor.baby.main.MainScreen.stepUntil;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.pk.config.EnPkStaticConfig;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.mathpk.entity.MathPkResult;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EnPkTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void clear() {
        // Clearing after every test removes the getEnPkHome reply that the weekly-award test puts,
        // so it cannot reach the other tests whatever order they run in.
        StandInServer.clear();
    }

    /**
     * 英语PK, words: the home shows the player's record and the rank list; a match against the
     * opponent the server names, one right and one wrong answer, is won on points (160 to the
     * opponent's 130) and its result is posted.
     */
    @Test
    public void matchIsWonOnPointsAndPosted() {
        ChineseHome.signIn();
        // tap clicks ivPk1 on the English home opened for Speaking.book() and returns the intent
        // it started.
        Intent pk = EnglishHome.open(Speaking.book()).tap(R.id.ivPk1);
        EnPkHomeAct home = Robolectric.buildActivity(EnPkHomeAct.class, pk).setup().get();
        settle();
        assertEquals("40", ((TextView) home.findViewById(R.id.tvCoins)).getText().toString());
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        home.findViewById(R.id.tvStart).performClick();
        // started(home) hands back the match intent that tvStart launched.
        Intent matchIntent = ChineseHome.started(home);
        MainScreen.assertDeclared(matchIntent);
        EnPkActivity match = Robolectric.buildActivity(EnPkActivity.class, matchIntent).setup().get();
        // The answer is clicked only once question 0 and its options are on screen, because before
        // that there is no view holder to click.
        stepUntil(() -> shown(match, 0));
        answer(match, 1);   // 香蕉 → banana, right
        stepUntil(() -> shown(match, 1));
        answer(match, 3);   // 猫 → peach, wrong
        // peekNextStartedActivity leaves the intent in place, so ChineseHome.started below can
        // still take it.
        stepUntil(() -> shadowOf(match).peekNextStartedActivity() != null);

        Intent resultIntent = ChineseHome.started(match);
        assertEquals(EnPkResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        MathPkResult result = resultIntent.getParcelableExtra("result");
        // The user answers at once, which puts the right answer inside the band under 3000 ms and
        // earns 160, while the wrong second answer adds nothing.
        assertEquals(160, result.point);
        assertEquals(130, result.pk_point);
        assertEquals(1, result.right_num);
        // is_win is 1 because 160 is more than the opponent's 130.
        assertEquals(1, result.is_win);

        // Setting up the result screen sends the match log, and settle lets that request finish.
        Robolectric.buildActivity(EnPkResultActivity.class, resultIntent).setup();
        settle();
        // The posted body is nested as Params.data inside the recorded request.
        JsonObject posted = StandInServer.lastRequest("setEnPkLog").getAsJsonObject("Params").getAsJsonObject("data");
        assertEquals(1, posted.get("is_win").getAsInt());
        assertEquals(160, posted.get("point").getAsInt());
    }

    /** A weekly award shows its heading, and the message below it. */
    @Test
    public void weeklyAwardShowsItsHeadingAndMessage() {
        // With ranking 2 and award 50 in week_award, the message below is expected to show 第2名 and
        // +50.
        StandInServer.put("getEnPkHome", "{\"Code\":200,\"Data\":{\"day_limit\":3,\"rank_title\":\"青铜\",\"rank\":3,"
                + "\"star\":1,\"week_award\":{\"ranking\":2,\"award\":50}}}");
        ChineseHome.signIn();
        Intent pk = EnglishHome.open(Speaking.book()).tap(R.id.ivPk1);
        Robolectric.buildActivity(EnPkHomeAct.class, pk).setup();
        settle();
        // The award dialog is the last dialog shown once the home has settled.
        Dialog award = ShadowDialog.getLatestDialog();
        assertEquals("周胜利奖励", ((TextView) award.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("您上周背单词赛荣获第2名，获得奖学金+50", ((TextView) award.findViewById(R.id.txt_desc)).getText().toString());
    }

    /**
     * A right answer given just before time is up, after the opponent has answered, adds the
     * opponent's points once.
     */
    @Test
    public void opponentScoresOnceWhenTheAnswerComesAtTheDeadline() {
        ChineseHome.signIn();
        Intent pk = EnglishHome.open(Speaking.book()).tap(R.id.ivPk1);
        EnPkHomeAct home = Robolectric.buildActivity(EnPkHomeAct.class, pk).setup().get();
        settle();
        home.findViewById(R.id.tvStart).performClick();
        EnPkActivity match = Robolectric.buildActivity(EnPkActivity.class, ChineseHome.started(home)).setup().get();
        stepUntil(() -> shown(match, 0));
        // The opponent answers after 4 s; the user answers 0.1 s before the 10 s are up.
        long deadline = SystemClock.uptimeMillis() + EnPkStaticConfig.INSTANCE.getExamTime() - 100;
        // stepUntil moves the clock forward until the deadline, so the opponent's answer at 4 s
        // has already happened.
        stepUntil(() -> SystemClock.uptimeMillis() >= deadline);
        answer(match, 1);   // 香蕉 → banana, right
        stepUntil(() -> shown(match, 1));
        // An answer at 4 s falls in the 3000 to 5999 ms band and earns 130; counting it twice
        // would show 260.
        assertEquals("130", ((TextView) match.findViewById(R.id.right_text)).getText().toString());
    }

    /** Faster right answers score more: 160 under 3 s, 130 under 6 s, else 100 (sentences: 10 s, 15 s). */
    @Test
    public void answerTimeBands() {
        // The word bands are split at 3000 and 6000 ms: 2999 is still worth 160, and 3000 already
        // drops to 130.
        assertEquals(160, EnPkStaticConfig.INSTANCE.getExamPoint(2999));
        assertEquals(130, EnPkStaticConfig.INSTANCE.getExamPoint(3000));
        assertEquals(100, EnPkStaticConfig.INSTANCE.getExamPoint(6000));
        // The sentence bands use the same points, split at 10000 and 15000 ms instead.
        assertEquals(160, EnPkStaticConfig.INSTANCE.getSentenceExamPoint(9999));
        assertEquals(130, EnPkStaticConfig.INSTANCE.getSentenceExamPoint(10000));
        assertEquals(100, EnPkStaticConfig.INSTANCE.getSentenceExamPoint(15000));
    }

    /** The question at this position is on screen with its options. */
    private static boolean shown(EnPkActivity match, int position) {
        // While the clock is being stepped, the fragment or its view may not exist yet, so each
        // step is checked for null.
        View page = match.getCurrentFragment() == null ? null : match.getCurrentFragment().getView();
        RecyclerView options = page == null ? null : page.findViewById(R.id.rcvOptions);
        // The option count must be above zero, so the click in answer has an option to hit.
        return match.getCurrentPosition() == position && options != null
                && options.getAdapter() != null && options.getAdapter().getItemCount() > 0;
    }

    private static void answer(EnPkActivity match, int option) {
        RecyclerView options = match.findViewById(R.id.rcvOptions);
        // measure(0, 0) measures with UNSPECIFIED specs, and the fixed 1000 by 2000 layout that
        // follows binds view holders for the options; without a layout,
        // findViewHolderForAdapterPosition returns null.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
    }
}
