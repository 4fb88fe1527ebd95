/*
 * Robolectric tests cover the profile screen opened from the 我的 tab's avatar: renaming through
 * ChangeUserNameActivity, a camera shot passed from SelectImageActivity to CropActivity, and the
 * picker keeping its options across recreation. Each test signs in through MineTab with a phone
 * number, builds each next screen from the intent the previous one started, and reads server
 * requests back from StandInServer. The rename test keeps the UserCenterActivity controller so it
 * can pause the profile while the name screen runs and resume it afterwards, the point at which
 * the new name must appear.
 */
package com.evbedor.baby.ui.login;

import static com.evbedor.baby.main.MineTab.started;
import static com.evbedor.baby.yuwen.ChineseHome.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.baby.R;
import com.evbedor.baby.constant.UserConfig;
import com.evbedor.baby.main.MainScreen;
import com.evbedor.baby.main.MineTab;
import com.evbedor.baby.media.SelectImageActivity;
import com.evbedor.baby.media.crop.CropActivity;
import com.evbedor.baby.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }

    /** 我的 → 头像 (个人资料) → 修改账号: the new name is posted, stored and shown on the profile. */
    @Test
    public void changedNicknameIsPostedAndShown() {
        MineTab.signIn("13812345678", "");
        Intent toCenter = MineTab.open().tap(R.id.user_pic);
        ActivityController<UserCenterActivity> center = Robolectric.buildActivity(UserCenterActivity.class, toCenter).setup();
        settle();
        assertEquals("kid", ((TextView) center.get().findViewById(R.id.tv_user_name)).getText().toString());

        center.get().findViewById(R.id.ll_user_name).performClick();
        Intent toName = started(center.get());
        // The profile is paused as if the name screen covered it; the resume at the end must then
        // show the name stored in UserConfig.
        center.pause();
        ChangeUserNameActivity change = Robolectric.buildActivity(ChangeUserNameActivity.class, toName).setup().get();
        ((EditText) change.findViewById(R.id.user_name)).setText("小明_2024");
        change.findViewById(R.id.commit).performClick();
        settle();

        // The posted Params.user_name must be exactly the text typed.
        assertEquals("小明_2024", StandInServer.lastRequest("changeUserName").getAsJsonObject("Params").get("user_name").getAsString());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // On success the name screen finishes itself after showing 修改成功.
        assertTrue(change.isFinishing());
        assertEquals("小明_2024", UserConfig.getInstance().getUserName());
        center.resume();
        assertEquals("小明_2024", ((TextView) center.get().findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** 我的 → 头像 (个人资料) → 头像 → 拍照: the camera writes where the app's file provider points, and the shot goes on to cropping. */
    @Test
    public void cameraShotIsHandedOnToCropping() throws Exception {
        MineTab.signIn("13812345678", "");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, MineTab.open().tap(R.id.user_pic)).setup().get();
        settle();
        center.findViewById(R.id.ll_user_icon).performClick();
        // Permissions are granted after the tap but before the picker is built, so the picker has
        // them when it sets up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        SelectImageActivity picker = Robolectric.buildActivity(SelectImageActivity.class, started(center)).setup().get();
        settle();
        // The grid sits two levels down: fl_content's first child holds the RecyclerView as its
        // own first child.
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) picker.findViewById(R.id.fl_content)).getChildAt(0)).getChildAt(0);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();   // the camera tile
        settle();

        Intent shot = started(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The camera intent carries its output Uri in EXTRA_OUTPUT, and that Uri's authority must
        // be the app's file provider.
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.evbedor.baby.fileprovider", output.getAuthority());
        // The test writes the shot itself, in the external pictures folder under the Uri's last
        // path segment; a 40×40 JPEG at quality 90 gives the picker a real image file.
        File photo = new File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Feeding RESULT_OK back for the same capture intent makes the picker hand the shot on to
        // cropping.
        shadowOf(picker).receiveResult(shot, Activity.RESULT_OK, null);
        settle();

        Intent crop = started(picker);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop intent's "path" extra must be the absolute path of the file written above.
        assertEquals(photo.getAbsolutePath(), crop.getStringExtra("path"));
        MainScreen.assertDeclared(crop);
    }

    /** 我的 → 头像 (个人资料) → 头像, then the picker is turned: it keeps 头像's options (the camera tile). */
    @Test
    public void pickerKeepsItsOptionsWhenTurned() {
        MineTab.signIn("13812345678", "");
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, MineTab.open().tap(R.id.user_pic)).setup().get();
        settle();
        center.findViewById(R.id.ll_user_icon).performClick();
        // Only storage reading is granted here; the single item counted below is the camera tile.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<SelectImageActivity> picker = Robolectric.buildActivity(SelectImageActivity.class, started(center)).setup();
        settle();
        // recreate rebuilds the picker as a rotation would, and the grid must still offer the
        // camera tile afterwards.
        picker.recreate();
        settle();
        RecyclerView grid = (RecyclerView) ((ViewGroup) ((ViewGroup) picker.get().findViewById(R.id.fl_content)).getChildAt(0)).getChildAt(0);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
