/*
 * Follows the synchronous-composition path from the unit topic list to the guidance and model
 * essays. It then goes to the photo-correction home and its history, which opens a corrected
 * essay. Next it hands in a new essay through the camera, crop, recognition and submit screens,
 * and checks the score that comes back. A second test builds the recognised-text screen on its own
 * and checks that an edit survives adding another photo. Screens are chained by building each one
 * from the intent the previous one started. The `@After` hook resets view animations, because the
 * first test turns real view animations on.
 */
package com.evbedor.baby.yuwen.position;

import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static com.evbedor.baby.yuwen.ChineseHome.settleInSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;
import com.evbedor.baby.yuwen.position.entity.ParamsEntity;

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
import org.robolectric.shadows.ShadowView;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CnCompositionTest {

    /**
     * The folder gives the photo path a writable place that JUnit removes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** Home → 同步作文 → a unit's topic → its guidance and model essays → history, and a photo corrected. */
    @Test
    public void unitTopicShowsGuidanceAndModelEssays() throws Exception {
        // The photos are kept in FilePathManager's photo folder (a hidden path): a temp folder.
        MainScreen.prefill("photoMath", folder.newFolder("photoMath").getPath() + "/");
        // The Chinese home's composition entry starts the unit list screen.
        Intent home = ChineseHome.open().tap(R.id.yuwenComposition);
        assertEquals(CnSyncCompositionHomeActivity.class.getName(), home.getComponent().getClassName());
        CnSyncCompositionHomeActivity units = Robolectric.buildActivity(CnSyncCompositionHomeActivity.class, home).setup().get();
        settle();
        RecyclerView list = units.findViewById(R.id.rcv_list);
        // Each row of the outer list is a unit with an inner list of its topics.
        RecyclerView topics = list.getChildAt(0).findViewById(R.id.rcv_inner);
        assertEquals("用几句话介绍你的家。", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_subtitle)).getText().toString());
        topics.getChildAt(0).performClick();

        Intent modelIntent = ChineseHome.started(units);
        assertEquals(CnCompositionModelActivity.class.getName(), modelIntent.getComponent().getClassName());
        CnCompositionModelActivity model = Robolectric.buildActivity(CnCompositionModelActivity.class, modelIntent).setup().get();
        settle();
        assertEquals("写话：我的家", ((TextView) model.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("先说家里有谁，再说大家在做什么。", ((TextView) model.findViewById(R.id.tv_guide_content)).getText().toString());
        ViewPager essays = model.findViewById(R.id.view_pager);
        // Two model essays give two pages, titled from "范文1" upwards, so the page at index 1 is
        // "范文2".
        assertEquals(2, essays.getAdapter().getCount());
        assertEquals("范文2", essays.getAdapter().getPageTitle(1).toString());

        // Handing one in: the photo correction home, whose history opens a corrected essay with
        // the server's score and comments. The home's pulse repeats forever: Robolectric's own
        // animation runner would post its frames without end, so the undrawn view keeps it.
        ShadowView.setUseRealViewAnimations(true);
        model.findViewById(R.id.tv_submit).performClick();
        CnCompositionPhotoHomeActivity photoHome = Robolectric.buildActivity(CnCompositionPhotoHomeActivity.class,
                ChineseHome.started(model)).setup().get();
        // `settleInSteps` is used from here on, once real view animations are on, in place of the
        // plain `settle` used above.
        settleInSteps();
        photoHome.findViewById(R.id.history).performClick();
        CnCompositionHistoryActivity history = Robolectric.buildActivity(CnCompositionHistoryActivity.class,
                ChineseHome.started(photoHome)).setup().get();
        settleInSteps();
        RecyclerView days = history.findViewById(R.id.recycler_view);
        // The history list groups essays by day, and each day row holds its own list of essays.
        RecyclerView day = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_view);
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        settleInSteps();
        CnCompositionCheckResultActivity result = Robolectric.buildActivity(CnCompositionCheckResultActivity.class,
                ChineseHome.started(history)).setup().get();
        settleInSteps();
        // Opening the first essay of the first day asks the server for the result of id "c1".
        assertEquals("c1", StandInServer.lastRequest("cnCompositionHistoryResult").getAsJsonObject("Params").get("id").getAsString());
        // `ChineseHome.text` reads the text of the view with this id on the given screen.
        assertEquals("88", ChineseHome.text(result, R.id.tv_score));
        assertEquals("字数：14个字", ChineseHome.text(result, R.id.tv_character));
        // The comments are pages of the view pager, so the text is searched for anywhere inside it
        // and not at a fixed child.
        assertNotNull(MainScreen.withText(result.findViewById(R.id.viewPager), "语句通顺，把家里的人介绍清楚了。"));

        // A new essay: the tip dialog, the camera (its snapshot), the crop, handWriting (OCR), the
        // upload, then the recognised text handed in with a title (paasCnPosition) and corrected.
        shadowOf(photoHome.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The camera permission is granted just before this tap, so the tip dialog is expected;
        // its left button goes on to the camera.
        photoHome.findViewById(R.id.photo_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.left_btn).performClick();
        settleInSteps();
        CnCompositionPhotoActivity camera = Robolectric.buildActivity(CnCompositionPhotoActivity.class,
                ChineseHome.started(photoHome)).setup().get();
        settleInSteps();
        // The capture button takes the snapshot and starts the crop screen, whose intent is kept
        // for the result handed back below.
        camera.findViewById(R.id.iv_capture).performClick();
        settleInSteps();
        Intent cropIntent = ChineseHome.started(camera);
        CnCompositionPhotoCropActivity crop = Robolectric.buildActivity(CnCompositionPhotoCropActivity.class, cropIntent).setup().get();
        settleInSteps();
        crop.findViewById(R.id.tv_check).performClick();
        settleInSteps();
        // Activities built apart are not linked by Robolectric, so the crop's result is delivered
        // to the camera by hand, as a `RESULT_OK` for the crop intent.
        shadowOf(camera).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        settleInSteps();
        GradleConfigManager.getInstance().setUserLevel(1, "一年级"); // the grade picked at first start (ChooseTextbookTest)
        // The camera then starts the recognition screen, which is built from that intent.
        CnCompositionResultActivity recognised = Robolectric.buildActivity(CnCompositionResultActivity.class,
                ChineseHome.started(camera)).setup().get();
        settleInSteps();
        ((TextView) recognised.findViewById(R.id.et_position_title)).setText("我的家");
        recognised.findViewById(R.id.tv_submit).performClick();
        settleInSteps();
        JsonObject handedIn = StandInServer.lastRequest("paasCnPosition").getAsJsonObject("Params");
        // The text recognised from the photo is the first entry of `contents`.
        assertEquals("我家有三口人。爸爸妈妈和我。", handedIn.getAsJsonArray("contents").get(0).getAsString());
        assertTrue(handedIn.getAsJsonArray("img_urls").get(0).getAsString().contains("yuwen/zuowen/")); // uploaded
        CnCompositionCheckResultActivity corrected = Robolectric.buildActivity(CnCompositionCheckResultActivity.class,
                ChineseHome.started(recognised)).setup().get();
        settleInSteps();
        // The second correction scores 90 with its own comment, which tells it apart from the
        // history essay's 88.
        assertEquals("90", ChineseHome.text(corrected, R.id.tv_score));
        assertNotNull(MainScreen.withText(corrected.findViewById(R.id.viewPager), "照片里的作文写得很清楚。"));
    }

    /** Text typed over a recognised page goes back with the photos when another one is added. */
    @Test
    public void typedTextIsKeptWhenAnotherPhotoIsAdded() {
        // The entity stands for what the recognition screen receives: one recognised page of text
        // and the URL of its photo.
        ParamsEntity params = new ParamsEntity();
        params.articles = new ArrayList<>(Collections.singletonList("我家有三口人。"));
        // The photo URL is built from the `baby.server` system property, so it points at the
        // server the class started.
        params.imgUrls = new ArrayList<>(Collections.singletonList(System.getProperty("baby.server") + "/images/book1.png"));
        // The screen is built straight from an intent holding the entity under "params", with no
        // camera flow before it.
        CnCompositionResultActivity recognised = Robolectric.buildActivity(CnCompositionResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CnCompositionResultActivity.class).putExtra("params", params)).setup().get();
        settleInSteps();
        ViewPager pages = recognised.findViewById(R.id.view_pager);
        ((TextView) pages.findViewWithTag(0)).setText("我家有四口人。");
        RecyclerView photos = recognised.findViewById(R.id.rv_photo);
        // A RecyclerView that was never measured and laid out creates no view holders, and the
        // lookup below would return null.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 400);
        // Position 0 is the one photo, so position 1 is the slot after it.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick(); // the add slot
        settleInSteps();
        // Adding a photo sets the screen's result with the params, and the edited text must
        // replace the recognised text in `articles`.
        ParamsEntity back = shadowOf(recognised).getResultIntent().getParcelableExtra("params");
        assertEquals("我家有四口人。", back.articles.get(0));
    }

    /** Later test classes in this JVM count on Robolectric's own view-animation runner. */
    @After
    public void robolectricViewAnimationsAgain() {
        ShadowView.setUseRealViewAnimations(false);
    }
}
