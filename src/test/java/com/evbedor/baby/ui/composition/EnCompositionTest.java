package com.evbedor.baby.ui.composition;

import static com.evbedor.baby.yuwen.ChineseHome.settleInSteps;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.oral.Speaking;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class EnCompositionTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    private static final String ESSAY = "My name is Tom. I am ten years old. I live in a small town with my family. "
            + "Every morning I get up at seven and go to school by bus. I like English and maths very much. "
            + "After school I often play football with my friends in the park near my home.";

    /** Later test classes in this JVM count on Robolectric's own view-animation runner. */
    @After
    public void robolectricViewAnimationsAgain() {
        ShadowView.setUseRealViewAnimations(false);
        StandInServer.clear();
    }

    /**
     * The camera button (camera allowed) shows a non-member the free-try tip before the camera; the
     * recognised essay, too short, is refused; a full one is corrected and its score shown and posted.
     */
    @Test
    public void essayIsCorrectedAndPosted() throws Exception {
        // The photo home's pulse repeats forever; Robolectric's own animation runner would post its
        // frames without end, so the view animation is left to the (undrawn) view itself.
        ShadowView.setUseRealViewAnimations(true);
        ChineseHome.signIn();
        // The photo folder comes from a guarded resource path; point it at a temp folder instead.
        File photos = Files.createTempDirectory("en_photo").toFile();
        MainScreen.prefill("photoEnPath", photos.getPath() + File.separator);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // The English tab's composition button: a book up to level 6 opens photo correction.
        EnglishHome tab = EnglishHome.open(Speaking.book());
        Intent open = tab.tap(R.id.ivReading2);
        assertEquals(EnPhotoHomeActivity.class.getName(), open.getComponent().getClassName());
        MainScreen.assertDeclared(open);
        EnPhotoHomeActivity home = Robolectric.buildActivity(EnPhotoHomeActivity.class, open).setup().get();
        settleInSteps();   // bounded steps: the pulse animation never ends
        home.findViewById(R.id.photo_btn).performClick();
        settleInSteps();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.left_btn).performClick();
        Intent camera = started(home);
        assertEquals(EnPhotoActivity.class.getName(), camera.getComponent().getClassName());

        // The shot is cropped, saved and sent to handwriting recognition; its words open the editor.
        StandInServer.put("handWriting", "{\"Code\": 200, \"Msg\": \"\", \"Data\": {\"code\": \"0\", \"data\": {\"block\": [{\"line\": "
                + "[{\"word\": [{\"content\": \"My\"}, {\"content\": \"name\"}, {\"content\": \"is\"}, {\"content\": \"Tom.\"}]}]}]}}}");
        EnPhotoActivity shot = Robolectric.buildActivity(EnPhotoActivity.class, camera).setup().get();
        shot.findViewById(R.id.iv_capture).performClick();
        settleInSteps();
        shot.findViewById(R.id.tv_check).performClick();
        settleInSteps();
        Intent recognised = started(shot);
        assertEquals(EnCompositionEditActivity.class.getName(), recognised.getComponent().getClassName());
        assertTrue(new File(photos, recognised.getStringExtra("imageFile")).exists());
        EnCompositionEditActivity edit = Robolectric.buildActivity(EnCompositionEditActivity.class, recognised).setup().get();
        edit.findViewById(R.id.commit).performClick();
        settleInSteps();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("作文词数过少(当前4词)"));
        assertNull(StandInServer.lastRequest("getTencentCorrectTextResult"));

        ((EditText) edit.findViewById(R.id.content_view)).setText(ESSAY);
        edit.findViewById(R.id.commit).performClick();
        settleInSteps();
        Intent report = started(edit);
        assertEquals(EnCompositionHomeActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(StandInServer.lastRequest("commitEnLog").toString().contains("\"point\":86"));
        EnCompositionHomeActivity result = Robolectric.buildActivity(EnCompositionHomeActivity.class, report).setup().get();
        settleInSteps();
        assertEquals("86分", ((TextView) result.findViewById(R.id.score)).getText().toString());
    }

    /** A photo whose upload fails is not posted with the essay: the editor stays, the failure shown. */
    @Test
    public void essayIsNotPostedWhenItsPhotoFailsToUpload() throws Exception {
        ChineseHome.signIn();
        File photos = Files.createTempDirectory("en_photo").toFile();
        MainScreen.prefill("photoEnPath", photos.getPath() + File.separator);
        // The shot is no longer in the photo folder, so its upload fails.
        EnCompositionEditActivity edit = Robolectric.buildActivity(EnCompositionEditActivity.class, new Intent()
                .putExtra("content", ESSAY).putExtra("imageFile", "gone.jpg")).setup().get();
        edit.findViewById(R.id.commit).performClick();
        assertTrue(MainScreen.until(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(StandInServer.lastRequest("commitEnLog"));
        assertNull(started(edit));
    }
}
