package com.evbedor.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import com.evbedor.baby.server.StandInServer;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program under Robolectric as its host: the server stand-in, the manifest's
 * Application, then its launcher activity, following each activity it starts; prints each one and
 * saves a PNG of its screen under target/screens. On a first start the privacy dialog is accepted
 * as a user would, with its agree button. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private static final int MAX_SCREENS = 8;

    /** The app reads the setting baby.server once, so the server starts before its classes load. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("server stand-in: " + StandInServer.start());
    }

    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        Intent next = launch.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            settle();
            Activity activity = controller.get();
            acceptDialog(activity);
            File png = new File(dir, n + "-" + type.getSimpleName() + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("activity " + n + ": " + type.getName() + " -> " + png);
            Intent started = shadowOf(activity).getNextStartedActivity();
            next = started != null && started.getComponent() != null ? started : null;
        }
    }

    /** A dialog the screen shows on start (the privacy consent): its agree button is pressed. */
    private static void acceptDialog(Activity activity) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != activity) {
            return;
        }
        View agree = dialog.findViewById(R.id.btn_pos);
        if (agree == null) {
            return;
        }
        File png = new File("target/screens", "dialog-" + activity.getClass().getSimpleName() + ".png");
        try {
            save(dialog.getWindow().getDecorView(), png);
        } catch (Exception e) {
            png = null;
        }
        agree.performClick();
        System.out.println("dialog on " + activity.getClass().getName() + ": agreed" + (png != null ? " -> " + png : ""));
        settle();
    }

    /** Lets timers run and the stand-in's answers come back to the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private static void save(View view, File png) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
