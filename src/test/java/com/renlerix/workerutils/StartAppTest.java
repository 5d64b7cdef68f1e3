/*
 * Runs the launcher path of a first start: it clears stored preferences, accepts the agreement on
 * the splash screen and follows the started intent into MainActivity. It then waits until the
 * worker, need and article lists all have rows. It compares the nearby count label with a direct
 * getNeed query. Finally it prints every visible text of the screen and renders the decor view
 * into target/screen.png. The NATIVE graphics mode on the class is what lets draw produce real
 * pixels.
 */
package com.renlerix.workerutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.renlerix.workerutils.app.App;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app from its launcher against the backend stand-in, as a user's first launch does,
 * and checks that the home tab is filled. Also the README's start command: it prints the screen
 * it shows and saves it as target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherOpensTheHomeTabFilledFromTheStandIn() throws Exception {
        // With preferences empty, the splash screen behaves as on a first launch and shows the
        // agreement dialog.
        SPUtils.getInstance().clear();
        SplashScreenActivity splash = launch(SplashScreenActivity.class);
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle runs the queued work so the splash screen starts its next activity before the
        // intent is read.
        idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = launch(MainActivity.class, next);
        RecyclerView workers = main.findViewById(R.id.workerRv);
        RecyclerView needs = main.findViewById(R.id.nearRv);
        RecyclerView articles = main.findViewById(R.id.articleRv);
        await(() -> workers.getAdapter().getItemCount() > 0 && needs.getAdapter().getItemCount() > 0
                && articles.getAdapter().getItemCount() > 0);
        // the list shows the first needs, the count all the stand-in has around here
        int near = ok(api().getNeed(map("districtId", "", "lat", App.getInstance().getLat(), "lon", App.getInstance().getLon()))).getList().size();
        assertTrue(near >= needs.getAdapter().getItemCount());
        assertEquals("附近有" + near + "条需求", text(main, R.id.tv_near_count));

        View root = main.getWindow().getDecorView();
        StringBuilder screen = new StringBuilder(main.getClass().getSimpleName() + ":");
        texts(root, screen);
        System.out.println(screen);
        // The decor view is measured and laid out at exactly 1080×1920 so it matches the bitmap it
        // is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap shot = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // mkdirs creates target when it is missing, since FileOutputStream does not create parent
        // directories.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Walks the tree depth first and appends each visible, non-empty TextView as " [text]". A view
     * that is not VISIBLE is skipped along with its whole subtree, so a GONE layout holding
     * visible TextViews adds nothing.
     */
    private static void texts(View v, StringBuilder into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            into.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
    }
}
