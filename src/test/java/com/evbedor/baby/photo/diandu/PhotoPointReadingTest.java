/*
 * Drives photo point-reading under Robolectric, from the English home's tvDiandu entry through the
 * photo home and the capture screen to the recognition result, with StandInServer supplying the
 * server's replies. Each test signs in, points the photo folder at a fresh temporary folder,
 * registers a book detail with is_photo 1 and grants the camera permission before it opens the
 * English home. Each screen is built by hand from the intent the screen before it started. waitFor
 * polls until the asynchronous work is done, whether that is a server call, a file write or a
 * layout pass. The server starts once for the class, and the responses a test registers are
 * cleared after it.
 */
package com.evbedor.baby.photo.diandu;

import static com.evbedor.baby.main.EnglishHome.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.EnglishHome;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.server.StandInServer;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.yuwen.ChineseHome;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Photo point-reading from the English tab. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPointReadingTest {

    /**
     * Each test gets its own new folder, and JUnit deletes it afterwards, so the photos and .json
     * files one test saves never meet another test's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void server() throws Exception {
        // @BeforeClass runs once before any test, so the tests themselves only register responses
        // with put.
        StandInServer.start();
    }

    @After
    public void clear() {
        // Runs after every test, so the empty OCR result registered by the second test cannot
        // reach the first, whichever order JUnit picks.
        StandInServer.clear();
    }

    /**
     * 拍照点读 shows the free shots left; a shot of a page is recognised by the server, saved with
     * its sentences, and the result screen shows the page's sentence groups.
     */
    @Test
    public void aPhotographedPageIsRecognisedIntoItsSentences() throws Exception {
        // The photo folder's name is a hidden resource this build can't decode: pre-fill it.
        MainScreen.prefill("dianduPhotoPath", folder.newFolder("photos").getPath());
        // The book detail has is_photo 1 and is_diandu 0, and with this detail the label below is
        // expected to read 拍照点读.
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":{\"course_id\":1,\"course_name\":\"English Book 1\","
                + "\"shortname\":\"Stand-in Press\",\"level\":1,\"term\":1,\"is_diandu\":0,\"is_photo\":1}}");
        // The camera permission is granted to the application through Robolectric's shadow, so the
        // screens opened later find it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The chosen book carries the same course_id 1 and name as the detail registered above.
        CourseBook chosen = new CourseBook();
        chosen.course_id = 1;
        chosen.course_name = "English Book 1";
        chosen.term = 1;
        ChineseHome.signIn();
        EnglishHome home = EnglishHome.open(chosen);
        assertEquals("拍照点读", home.fragment.binding.tvDiandu.getText().toString());

        // tap clicks the label and returns the intent it started, and the photo home is then built
        // from that intent step by step.
        Intent intent = home.tap(home.fragment.binding.tvDiandu);
        MainScreen.assertDeclared(intent);
        // The home's shutter pulse repeats endlessly, and Robolectric's clock would run its frames
        // forever: the pulse is stopped once the screen is created.
        org.robolectric.android.controller.ActivityController<PhotoDianduHomeAct> controller =
                Robolectric.buildActivity(PhotoDianduHomeAct.class, intent).create();
        // This has to run after create(), when the button's view exists, and before start, resume
        // and visible, so no frame of the pulse is ever run.
        controller.get().findViewById(R.id.btn_anim).clearAnimation();
        // postCreate(null) passes no saved state, just as a first launch would.
        PhotoDianduHomeAct photoHome = controller.start().postCreate(null).resume().visible().get();
        TextView tip = photoHome.findViewById(R.id.tvVipTip);
        // The tip is filled only after the free-shot count comes back, so the test waits first for
        // that request and then for non-empty text.
        waitFor(() -> StandInServer.lastRequest("textReadGetImageOcrNumInfo") != null);
        waitFor(() -> tip.getText().length() > 0);
        assertEquals("免费体验还有5次，开通VIP无限制 >", tip.getText().toString());

        photoHome.findViewById(R.id.photo_btn).performClick();
        // A one-element array lets the lambda store the intent it finds, because a lambda may only
        // capture effectively final locals.
        Intent[] camera = {null};
        // getNextStartedActivity removes the intent it returns, so polling it until it is non-null
        // takes the camera intent exactly once.
        waitFor(() -> (camera[0] = shadowOf(photoHome).getNextStartedActivity()) != null);
        // setup() runs the whole create, start, postCreate, resume and visible sequence for the
        // capture screen.
        DianduTakePhotoActivity shot = Robolectric.buildActivity(DianduTakePhotoActivity.class, camera[0]).setup().get();
        shot.findViewById(R.id.iv_capture).performClick();
        // Capturing finishes asynchronously, and the test goes on only once the activity's
        // resource field has been set.
        waitFor(() -> shot.resource != null);
        // The crop frame lies over the shot once both are laid out at the shot's size.
        android.view.View picture = shot.findViewById(R.id.picture_view);
        android.view.View crop = shot.findViewById(R.id.crop_view);
        // The picture must have its set layout width and the crop view must match it in both
        // dimensions before tv_check is clicked, so the crop is taken from a finished layout.
        waitFor(() -> picture.getWidth() == picture.getLayoutParams().width && crop.getWidth() == picture.getWidth()
                && crop.getHeight() == picture.getHeight());
        // tv_check sends the cropped shot for recognition, and a successful reply starts the
        // result screen.
        shot.findViewById(R.id.tv_check).performClick();
        Intent[] result = {null};
        waitFor(() -> (result[0] = shadowOf(shot).getNextStartedActivity()) != null);
        assertEquals(DianduRecognizeResultAct.class.getName(), result[0].getComponent().getClassName());
        // The params extra is a JSON string, and the saved image's path is read from its imgPath
        // field.
        String image = JsonParser.parseString(result[0].getStringExtra("params")).getAsJsonObject().get("imgPath").getAsString();
        assertTrue(new File(image).isFile());
        // The sentences are saved next to the image as the image path plus ".json"; the test waits
        // for a non-zero length because the file can exist before its contents are written.
        waitFor(() -> new File(image + ".json").isFile() && new File(image + ".json").length() > 0);

        // The result screen is built from the same intent that carries the image path.
        DianduRecognizeResultAct page = Robolectric.buildActivity(DianduRecognizeResultAct.class, result[0]).setup().get();
        RecyclerView sentences = page.findViewById(R.id.recyclerView);
        // Two adapter items mean the page was split into two sentence groups.
        waitFor(() -> sentences.getAdapter() != null && sentences.getAdapter().getItemCount() == 2);
        // 1/2 shows that the first of the two groups is selected.
        assertEquals("1/2", ((TextView) page.findViewById(R.id.tvIndex)).getText().toString());
    }

    /** A shot in which the server finds no text goes back to the crop, so the user can crop again. */
    @Test
    public void aShotWithNoTextGoesBackToTheCrop() throws Exception {
        // The setup matches the first test, but here the OCR reply is replaced.
        MainScreen.prefill("dianduPhotoPath", folder.newFolder("photos").getPath());
        StandInServer.put("getBookDetailInfo", "{\"Code\":200,\"Data\":{\"course_id\":1,\"course_name\":\"English Book 1\","
                + "\"shortname\":\"Stand-in Press\",\"level\":1,\"term\":1,\"is_diandu\":0,\"is_photo\":1}}");
        // An OCR reply with Code 200 but an empty regions list stands for a shot in which no text
        // was found.
        StandInServer.put("textReadGetImageOcrResult", "{\"Code\":200,\"Data\":{\"dewarped\":\"\",\"regions\":[]}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CourseBook chosen = new CourseBook();
        chosen.course_id = 1;
        chosen.course_name = "English Book 1";
        chosen.term = 1;
        ChineseHome.signIn();
        EnglishHome home = EnglishHome.open(chosen);
        // The entry label is not checked again in this test.
        Intent intent = home.tap(home.fragment.binding.tvDiandu);
        org.robolectric.android.controller.ActivityController<PhotoDianduHomeAct> controller =
                Robolectric.buildActivity(PhotoDianduHomeAct.class, intent).create();
        // The shutter pulse is stopped for the same reason as in the first test.
        controller.get().findViewById(R.id.btn_anim).clearAnimation();
        PhotoDianduHomeAct photoHome = controller.start().postCreate(null).resume().visible().get();
        photoHome.findViewById(R.id.photo_btn).performClick();
        Intent[] camera = {null};
        waitFor(() -> (camera[0] = shadowOf(photoHome).getNextStartedActivity()) != null);
        DianduTakePhotoActivity shot = Robolectric.buildActivity(DianduTakePhotoActivity.class, camera[0]).setup().get();
        shot.findViewById(R.id.iv_capture).performClick();
        waitFor(() -> shot.resource != null);
        android.view.View picture = shot.findViewById(R.id.picture_view);
        android.view.View crop = shot.findViewById(R.id.crop_view);
        waitFor(() -> picture.getWidth() == picture.getLayoutParams().width && crop.getWidth() == picture.getWidth()
                && crop.getHeight() == picture.getHeight());
        shot.findViewById(R.id.tv_check).performClick();
        // Waits until the crop has actually been sent for recognition.
        waitFor(() -> StandInServer.lastRequest("textReadGetImageOcrResult") != null);
        android.view.View loading = shot.findViewById(R.id.loading_layout);
        // The loading layout going back to GONE marks the point where the empty reply has been
        // handled.
        waitFor(() -> loading.getVisibility() == android.view.View.GONE);
        // The crop view is still visible and no screen was started, so the user stays on the crop
        // and can try again.
        assertEquals(android.view.View.VISIBLE, crop.getVisibility());
        assertNull(shadowOf(shot).getNextStartedActivity());
    }
}
