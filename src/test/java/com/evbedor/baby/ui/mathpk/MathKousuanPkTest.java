/*
 * Plays both kinds of maths PK from the maths tab, the 口算PK home and match and the 同步PK home and
 * match, each screen built from the Intent the previous one started. Answers are given while the
 * match's timers run, by fragment lifecycle callbacks in the first test and by the polling helper
 * answer() in the sync test. stepUntil advances a match until its result screen starts. Results
 * are checked in the body posted as setMathPkLog and on the result pages, and tests that put their
 * own server data clear it in finally.
 */
package com.evbedor.baby.ui.mathpk;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static com.evbedor.baby.yuwen.ChineseHome.text;
import static org.junit.Assert.assertEquals;
import static com.evbedor.baby.main.MainScreen.stepUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.shuxue.main.MathHome;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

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
        MainScreen.assertDeclared(open);
        MathKousuanPkHomeActivity pkHome = Robolectric.buildActivity(MathKousuanPkHomeActivity.class, open).setup().get();
        settle();
        assertEquals("12", text(pkHome, R.id.pk_num));
        assertEquals("8", text(pkHome, R.id.total_win));
        assertEquals("开始挑战（3次）", text(pkHome, R.id.bottom_btn));
        pkHome.findViewById(R.id.bottom_btn).performClick();
        settle();
        Intent match = started(pkHome);
        assertEquals(MathKousuanPkActivity.class.getName(), match.getComponent().getClassName());
        // The match Intent carries bookId 301, the same book the sync match's detail request names
        // as book_id.
        assertEquals(301, match.getIntExtra("bookId", 0));

        MathKousuanPkActivity pk = Robolectric.buildActivity(MathKousuanPkActivity.class, match).setup().get();
        // Robolectric runs an animator to its end within one looper step, so the question's
        // 15-second countdown would run out in the step that shows it: the player types the
        // answer on the keypad as soon as the question page is up.
        pk.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment page) {
                TextView question = page.requireView().findViewById(R.id.exam_content);
                // The question is drawn on a bitmap of at least 1×1 before typing, because
                // createBitmap rejects a zero size.
                question.draw(new Canvas(Bitmap.createBitmap(Math.max(question.getWidth(), 1), Math.max(question.getHeight(), 1), Bitmap.Config.ARGB_8888)));
                View keyboard = page.requireView().findViewById(R.id.keyboard);
                keyboard.findViewById(R.id.number_1).performClick();
                keyboard.findViewById(R.id.number_3).performClick();
            }
        }, false);
        settle();
        settle();
        assertEquals("小红", text(pk, R.id.pk_right_name));
        // 第1/1题 shows the match has a single question, so the one answer "13" decides it.
        assertEquals("第1/1题", text(pk, R.id.exam_position));

        Intent shown = started(pk);
        assertEquals(MathPkResultActivity.class.getName(), shown.getComponent().getClassName());
        MathPkResultActivity result = Robolectric.buildActivity(MathPkResultActivity.class, shown).setup().get();
        settle();
        // The log fields sit under Params.data; is_win and right_num must both be 1 for the single
        // right answer.
        JsonObject posted = StandInServer.lastRequest("setMathPkLog").getAsJsonObject("Params").getAsJsonObject("data");
        assertEquals(1, posted.get("is_win").getAsInt());
        assertEquals(1, posted.get("right_num").getAsInt());
        assertEquals("+5", text(result, R.id.gold_count));
    }
    /** A monthly award shows its heading, and the message below it. */
    @Test
    public void monthlyAwardShowsItsHeadingAndMessage() {
        // The PK home's answer is replaced with a month_award of ranking 5 and award 20, and the
        // dialog text is checked to carry both numbers, as 第5名 and 金币+20.
        StandInServer.put("getMathPkHome", "{\"Code\":200,\"Data\":{\"day_limit\":3,\"rank\":1,\"star\":2,"
                + "\"month_award\":{\"ranking\":5,\"award\":20}}}");
        try {
            // Only setup() is done, with no tap, and the award dialog must already be the latest
            // dialog.
            Robolectric.buildActivity(MathKousuanPkHomeActivity.class, MathHome.open().tap(R.id.math_pk)).setup();
            settle();
            Dialog award = ShadowDialog.getLatestDialog();
            assertEquals("段位排名奖励", ((TextView) award.findViewById(R.id.txt_title)).getText().toString());
            assertEquals("您上月口算挑战赛段位排名第5名，获得金币+20", ((TextView) award.findViewById(R.id.txt_desc)).getText().toString());
        } finally {
            StandInServer.clear();
        }
    }

    /**
     * 同步PK: two test questions, both answered right while the opponent gets one; the match is
     * won on points, shown on the result page and posted.
     */
    @Test
    public void syncMatchIsWonAndPosted() {
        ShadowView.setUseRealViewAnimations(false);
        // Two questions with two options each; with A the first option and B the second, index 1
        // ("12") is right for 3 × 4 and index 0 ("15") for 20 - 5. The opponent's pk_res is right
        // on the first question only.
        StandInServer.put("getMathPkDetail", "{\"Code\":200,\"Data\":{\"user\":{\"uid\":\"7\",\"rank\":1,\"star\":2,\"username\":\"kid\"},"
                + "\"pk_user\":{\"uid\":\"88\",\"rank\":1,\"star\":3,\"username\":\"小红\"},\"list\":["
                + "{\"id\":1,\"question\":\"3 × 4 = ?\",\"answer\":\"B\",\"option1\":\"7\",\"option2\":\"12\",\"type\":1,\"pk_res\":{\"is_right\":1,\"point\":130,\"used_time\":2}},"
                + "{\"id\":2,\"question\":\"20 - 5 = ?\",\"answer\":\"A\",\"option1\":\"15\",\"option2\":\"25\",\"type\":1,\"pk_res\":{\"is_right\":0,\"point\":0,\"used_time\":2}}]}}");
        try {
            Intent open = MathHome.open().tap(R.id.math_pk2);
            assertEquals(MathSyncPkHomeAct.class.getName(), open.getComponent().getClassName());
            MathSyncPkHomeAct home = Robolectric.buildActivity(MathSyncPkHomeAct.class, open).setup().get();
            settle();
            home.findViewById(R.id.tvStart).performClick();
            Intent match = started(home);
            assertEquals(MathSyncPkActivity.class.getName(), match.getComponent().getClassName());

            MathSyncPkActivity pk = Robolectric.buildActivity(MathSyncPkActivity.class, match).setup().get();
            // The detail request goes out during setup, so its book_id 301 can be checked before
            // any answer.
            JsonObject asked = StandInServer.lastRequest("getMathPkDetail").getAsJsonObject("Params");
            assertEquals(301, asked.get("book_id").getAsInt());
            // answer returns the page it tapped, and the second call waits for a page other than
            // that one, so the two taps land on different questions.
            Fragment first = answer(pk, null, 1);
            answer(pk, first, 0);
            assertEquals("第2/2题", text(pk, R.id.exam_position));
            // A lambda cannot assign a local variable, so the Intent found inside stepUntil is
            // kept in a one-element array.
            Intent[] shown = {null};
            stepUntil(() -> (shown[0] = shadowOf(pk).getNextStartedActivity()) != null);
            assertEquals(MathSyncPkResultActivity.class.getName(), shown[0].getComponent().getClassName());

            MathSyncPkResultActivity result = Robolectric.buildActivity(MathSyncPkResultActivity.class, shown[0]).setup().get();
            settle();
            assertEquals("一共2题，答对2题", text(result, R.id.tvCorrectCount));
            JsonObject posted = StandInServer.lastRequest("setMathPkLog").getAsJsonObject("Params").getAsJsonObject("data");
            assertEquals(1, posted.get("is_win").getAsInt());
            assertEquals(2, posted.get("right_num").getAsInt());
            // pk_point 130 equals the point in the first question's pk_res.
            assertEquals(130, posted.get("pk_point").getAsInt());
            assertEquals(3, posted.get("grade").getAsInt());   // the maths book's grade
            assertEquals("+5", text(result, R.id.gold_count1));
        } finally {
            StandInServer.clear();
        }
    }

    /**
     * 口算PK: a written-calculation question left unanswered runs out of time; it counts as
     * missed and the match goes on to its result.
     */
    @Test
    public void unansweredWrittenQuestionTimesOut() {
        // One written-calculation question, mode 2, given as leftNum, operator and rightNum;
        // nothing is typed, so the player never answers it.
        StandInServer.put("getMathPkDetail", "{\"Code\":200,\"Data\":{\"user\":{\"uid\":\"7\",\"rank\":1,\"star\":2,\"username\":\"kid\"},"
                + "\"pk_user\":{\"uid\":\"88\",\"rank\":1,\"star\":3,\"username\":\"小红\"},\"list\":["
                + "{\"id\":1,\"question\":\"12 + 34 =\",\"answer\":\"46\",\"leftNum\":\"12\",\"operator\":\"+\",\"rightNum\":\"34\",\"type\":1,\"level\":1,\"mode\":2,"
                + "\"pk_res\":{\"is_right\":1,\"point\":5,\"used_time\":3}}]}}");
        try {
            MathKousuanPkHomeActivity pkHome = Robolectric.buildActivity(MathKousuanPkHomeActivity.class, MathHome.open().tap(R.id.math_pk)).setup().get();
            settle();
            pkHome.findViewById(R.id.bottom_btn).performClick();
            settle();
            MathKousuanPkActivity pk = Robolectric.buildActivity(MathKousuanPkActivity.class, started(pkHome)).setup().get();
            Intent[] shown = {null};
            // stepUntil keeps stepping until the match starts its result screen; with no answer
            // given, the question has to run out of time to get there.
            stepUntil(() -> (shown[0] = shadowOf(pk).getNextStartedActivity()) != null);
            assertEquals(MathPkResultActivity.class.getName(), shown[0].getComponent().getClassName());
        } finally {
            StandInServer.clear();
        }
    }

    /** Waits for the sync PK's next question page (after the one answered before) and taps this option. */
    private static Fragment answer(MathSyncPkActivity pk, Fragment before, int option) {
        // The page is held in an array so the condition lambda can set it and the code after
        // stepUntil can read it.
        Fragment[] page = {null};
        stepUntil(() -> {
            page[0] = pk.getSupportFragmentManager().findFragmentById(R.id.container);
            // A null page, the page answered before, or a page without a view means the next
            // question is not up yet, so the wait goes on.
            if (page[0] == null || page[0] == before || page[0].getView() == null) return false;
            RecyclerView options = page[0].getView().findViewById(R.id.rcvOptions);
            // The option must already be in the adapter before it is tapped; option 1, for
            // example, needs at least two items.
            return options.getAdapter() != null && options.getAdapter().getItemCount() > option;
        });
        RecyclerView options = page[0].getView().findViewById(R.id.rcvOptions);
        // The list is measured unbounded and laid out at 1000×2000 so its rows get view holders;
        // without a layout findViewHolderForAdapterPosition returns null.
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        options.findViewHolderForAdapterPosition(option).itemView.performClick();
        return page[0];
    }
}
