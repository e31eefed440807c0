/*
 * Robolectric test of the first start. It checks that the privacy dialog is shown, accepts it, and
 * checks that the search screen is visible and the radar is not. It then restarts the activity to
 * confirm that no dialog appears once consent is stored. The show helper collects the visible
 * texts and renders the activity window, plus any dialog, into a PNG under target; native graphics
 * mode makes drawing produce real pixels.
 */
package com.selvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvorio.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: MainActivity shows the privacy consent at the first start, then the search tab.
 * Also the README's start command: it prints the texts on screen and saves screenshots in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenShowsSearchTab() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        show(activity, privacy, "start-privacy");

        // The open button accepts the consent. The main looper is idled so that work posted by the
        // click finishes before the assertions.
        privacy.findViewById(R.id.btOpen).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(privacy.isShowing());
        assertTrue(activity.findViewById(R.id.etSearch).isShown());
        assertFalse(activity.findViewById(R.id.radarView).isShown());
        show(activity, null, "start-search");

        // Agreed once: the next start goes straight to the tabs.
        controller.pause().stop().destroy();
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Null here shows that consent outlived the destroyed activity instance.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** Prints the texts shown and saves the screen, with the dialog on top, as a PNG. */
    private static void show(MainActivity activity, Dialog dialog, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        // The bitmap matches the decor view's laid-out size; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            collect(top, texts);
            // A translucent black layer dims the activity like a dialog backdrop, and the dialog
            // is then drawn centred on top.
            canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The target directory must already exist, because FileOutputStream does not create it.
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(name + ": " + texts + " -> " + file);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden subtrees are skipped entirely, so text inside hidden views is never printed.
        if (!view.isShown()) {
            return;
        }
        // Texts are gathered depth first in child order, and empty ones are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
