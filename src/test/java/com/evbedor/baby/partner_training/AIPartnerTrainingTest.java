package com.evbedor.baby.partner_training;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.entity.WordEntity;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.partner_training.dialog.AIPartnerTrainingSceneDialog;
import com.evbedor.baby.partner_training.dialog.ExtractWordVoiceInfoDialog;
import com.evbedor.baby.partner_training.fragments.AITrainingGrammarFragment;
import com.evbedor.baby.partner_training.fragments.AITrainingUsageFragment;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AIPartnerTrainingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    @After
    public void answersFromFiles() {
        StandInServer.clear();
    }

    private static AIPartnerTrainingHomeAct openHome() {
        ChineseHome.signIn();
        Intent intent = EnglishHome.open(Speaking.book()).tap(R.id.ivAI);
        AIPartnerTrainingHomeAct home = Robolectric.buildActivity(AIPartnerTrainingHomeAct.class, intent).setup().get();
        settle();
        return home;
    }

    /** Opens the scene sheet of the first scene on the AI partner's home. */
    private static Dialog openFirstScene(AIPartnerTrainingHomeAct home) {
        RecyclerView scenes = home.findViewById(R.id.recycler_view);
        // The first scene sits at adapter position 1, not 0, and scrolling gives it a laid-out
        // holder.
        scenes.scrollToPosition(1);
        settle();
        RecyclerView.ViewHolder row = scenes.findViewHolderForAdapterPosition(1);
        assertEquals("点咖啡", ((TextView) row.itemView.findViewById(R.id.tvName)).getText().toString());
        row.itemView.performClick();
        settle();
        // The sheet's own time request shows (and closes) a progress dialog after the sheet, so
        // the latest dialog is not the sheet.
        Dialog sheet = null;
        // Keeps the last AIPartnerTrainingSceneDialog that is still showing among every dialog
        // shown so far.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AIPartnerTrainingSceneDialog && shown.isShowing()) sheet = shown;
        }
        assertNotNull("no scene sheet", sheet);
        return sheet;
    }

    /** Home → a scene → its sheet → start: the AI teacher opens the dialogue with its first line. */
    @Test
    public void sceneStartsDialogueWithTeachersFirstLine() {
        AIPartnerTrainingHomeAct home = openHome();
        Dialog scene = openFirstScene(home);
        assertEquals("您还有8分钟AI对话时长", ((TextView) scene.findViewById(R.id.tv_time_duration)).getText().toString());
        scene.findViewById(R.id.tvConfirm).performClick();
        settle();

        // The confirm button starts the dialogue screen from home, and getNextStartedActivity
        // hands back that intent.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AIPartnerTrainingDetailAct.class.getName(), started.getComponent().getClassName());
        AIPartnerTrainingDetailAct chat = Robolectric.buildActivity(AIPartnerTrainingDetailAct.class, started).setup().get();
        settle();
        RecyclerView rows = chat.findViewById(R.id.recycler_view);
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvEn);
        // Row 0 of the dialogue holds the teacher's opening English line.
        assertEquals("Hi there! What can I get for you today?", first.getText().toString());
    }

    /** A non-member whose free minutes are used up is told so, and the dialogue does not start. */
    @Test
    public void usedUpFreeTimeKeepsTheDialogueClosed() {
        // total_time 600 with used_time 600 leaves 600 - 600 = 0, so the sheet reports the time as
        // used up.
        StandInServer.put("kekeAiGetTrainCustomerTime",
                "{\"Code\":200,\"Data\":{\"total_time\":600,\"used_time\":600,\"common_time\":600,\"member_time\":3600}}");
        AIPartnerTrainingHomeAct home = openHome();
        Dialog scene = openFirstScene(home);
        assertEquals("您的对话时长已用尽", ((TextView) scene.findViewById(R.id.tv_time_duration)).getText().toString());
        scene.findViewById(R.id.tvConfirm).performClick();
        settle();
        // No intent was started from home, so the dialogue screen never opened.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** With no correction given, the grammar page streams the corrected sentence chunk by chunk. */
    @Test
    public void grammarCorrectionArrivesAsAStream() {
        ChineseHome.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The empty second argument is the case of no correction given, so the corrected sentence
        // has to arrive from the stream.
        AITrainingGrammarFragment page = AITrainingGrammarFragment.Companion.newInstance("I want latte", "", 60, new ArrayList<>());
        // commitNow attaches the page at once, so requireView works after settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle();
        TextView corrected = page.requireView().findViewById(R.id.tv_correct);
        assertEquals("I would like a latte, please.", corrected.getText().toString());
    }

    /** A scene with no sub-tasks opens its sheet and its dialogue, and the dialogue's task list shows. */
    @Test
    public void sceneWithoutSubTasksStillOpensAndListsItsTasks() {
        // A topic answer whose sub_tasks and histories are both empty arrays.
        StandInServer.put("kekeAiGetTrainTopicInfo", "{\"Code\":200,\"Data\":{\"catid\":1,\"dialog_id\":\"d101\","
                + "\"title_cn\":\"点咖啡\",\"topic_id\":101,\"task_cn\":\"点一杯咖啡\",\"task_en\":\"Order a coffee\","
                + "\"sub_tasks\":[],\"histories\":[]}}");
        AIPartnerTrainingHomeAct home = openHome();
        Dialog scene = openFirstScene(home);
        scene.findViewById(R.id.tvConfirm).performClick();
        settle();

        Intent started = shadowOf(home).getNextStartedActivity();
        AIPartnerTrainingDetailAct chat = Robolectric.buildActivity(AIPartnerTrainingDetailAct.class, started).setup().get();
        settle();
        chat.findViewById(R.id.iv_bookmark).performClick();
        settle();
        // The task list shows as a PopupWindow, taken as the application's latest popup.
        PopupWindow tasks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(tasks.isShowing());
        // Zero rows: the empty sub_tasks still give a showing popup, with an empty list in it.
        assertEquals(0, ((RecyclerView) tasks.getContentView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The better-usage page streams its sentence; the stream's closing marker line ends it quietly. */
    @Test
    public void betterUsageStreamEndsAtItsClosingMarker() {
        // Put under a path, not a method name: one SSE data event carrying the sentence, then the
        // data: [DONE] marker line, each ended by a blank line.
        StandInServer.put("/sse/usage_better.txt", "data: {\"Data\":{\"avatar\":\"\",\"content\":\"Could I have a latte, please?\",\"from\":\"teacher\"}}\n\n"
                + "data: [DONE]\n\n");
        ChineseHome.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AITrainingUsageFragment page = AITrainingUsageFragment.Companion.newInstance("I want latte", "", new ArrayList<>());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        settle();
        TextView better = page.requireView().findViewById(R.id.tvCorrect);
        // Only the content of the single data event is shown, and the marker line adds no text.
        assertEquals("Could I have a latte, please?", better.getText().toString());
    }

    /** A word's sheet shown for another word of the sentence, after a recording, shows that word's score in the sentence. */
    @Test
    public void wordSheetKeepsTheSentenceScoresAfterARecording() throws Exception {
        // openHome signs the user in and opens the home screen first, and the sheet's word files
        // then get temporary folders through prefill.
        openHome();
        Speaking.signIn();
        MainScreen.prefill("wordEvalPath", folder.newFolder("wordEvalPath").getPath());
        MainScreen.prefill("dictPath", folder.newFolder("dictPath").getPath());
        ArrayList<WordEntity> sentence = new ArrayList<>();
        sentence.add(new WordEntity("I", "I", 90, false));
        sentence.add(new WordEntity("latte", "latte", 55, false));
        ExtractWordVoiceInfoDialog sheet = new ExtractWordVoiceInfoDialog(RuntimeEnvironment.getApplication(), sentence).builder();
        sheet.show("I");
        settle();
        // The same Dialog is read again after show("latte"), so the sheet is expected to reuse it.
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(R.id.record_btn).performClick();
        settle();
        shown.findViewById(R.id.sine_wave).performClick();
        settle();
        sheet.show("latte");
        settle();
        assertEquals("55", ((TextView) shown.findViewById(R.id.record_score)).getText().toString());
    }
}
