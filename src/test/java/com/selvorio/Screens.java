/*
 * Test helper that marks the privacy consent as agreed and then creates, starts and resumes
 * MainActivity. It then runs the pending main-looper tasks, so posted UI work has finished when
 * the activity is returned.
 */
package com.selvorio;

import com.selvorio.act.MainActivity;
import com.selvorio.data.SettingsStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as a user who agreed to the privacy consent once. */
public final class Screens {

    private Screens() {
    }

    public static MainActivity startMain() {
        SettingsStore.setPrivacyAgreed();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
