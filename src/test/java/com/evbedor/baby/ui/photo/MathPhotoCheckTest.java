package com.evbedor.baby.ui.photo;

import static com.evbedor.baby.yuwen.ChineseHome.settleInSteps;
import static com.evbedor.baby.yuwen.ChineseHome.started;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.shuxue.main.MathHome;
import com.evbedor.baby.yuwen.ChineseHome;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class MathPhotoCheckTest {

    @BeforeClass
    public static void server() throws Exception {
        ChineseHome.startServer();
    }

    /** Later test classes in this JVM count on Robolectric's own view-animation runner. */
    @After
    public void robolectricViewAnimationsAgain() {
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * 口算批改: the photo home opens the camera page, whose shot is shown while it is checked; the
     * history lists the server's checked sheets by day, and a sheet opens marked with the count of
     * right and doubtful sums.
     */
    @Test
    public void checkedSheetFromHistoryShowsItsMarks() {
        // The photo home's pulse repeats forever; Robolectric's own animation runner would post its
        // frames without end, so the view animation is left to the (undrawn) view itself.
        ShadowView.setUseRealViewAnimations(true);
        MathHome home = MathHome.open();
        Intent open = home.tap(R.id.mathCamera);
        assertEquals(PhotoHomeActivity.class.getName(), open.getComponent().getClassName());
        MainScreen.assertDeclared(open);
        PhotoHomeActivity photoHome = Robolectric.buildActivity(PhotoHomeActivity.class, open).setup().get();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photoHome.findViewById(R.id.photo_btn).performClick();
        Intent camera = started(photoHome);
        assertEquals(MathPhotoActivity.class.getName(), camera.getComponent().getClassName());
        MathPhotoActivity shot = Robolectric.buildActivity(MathPhotoActivity.class, camera).setup().get();
        shot.findViewById(R.id.iv_capture).performClick();
        settleInSteps();   // bounded steps: the pulse animation never ends
        assertEquals(View.VISIBLE, shot.findViewById(R.id.loading_layout).getVisibility());

        photoHome.findViewById(R.id.history).performClick();
        Intent history = started(photoHome);
        assertEquals(MathPhotoHistoryActivity.class.getName(), history.getComponent().getClassName());
        MathPhotoHistoryActivity days = Robolectric.buildActivity(MathPhotoHistoryActivity.class, history).setup().get();
        settleInSteps();
        RecyclerView list = days.findViewById(R.id.recycler_view);
        View day = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("03月", ((TextView) day.findViewById(R.id.month)).getText().toString());
        RecyclerView sheets = day.findViewById(R.id.content_view);
        View sheet = sheets.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("正确2个/共3个", ((TextView) sheet.findViewById(R.id.title)).getText().toString());
        sheet.performClick();
        settleInSteps();

        Intent marked = started(days);
        assertEquals(PhotoResultActivity.class.getName(), marked.getComponent().getClassName());
        PhotoResultActivity result = Robolectric.buildActivity(PhotoResultActivity.class, marked).setup().get();
        settleInSteps();
        assertEquals("答对 2 题，存疑 1 题", ((TextView) result.findViewById(R.id.bottom_title)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.error_layout).getVisibility());
    }
}
