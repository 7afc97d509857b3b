/*
 * Robolectric test of a cold start through the launcher entry in the manifest, checking each
 * hand-off until the game activity is resumed and the channel SDK has been initialised.
 */
package com.dormefen.jqydy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/**
 * The start: Android creates GameApplication, launches SplashActivity from the manifest, and the
 * splash hands on to BasketballStarsActivity. The README's start command prints the app's log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOnToTheResumedGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);

        // The launch intent comes from the package manager's launcher lookup, the same intent a
        // home screen would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs every main-thread task due within the next second, so a splash that hands on after
        // a delay of up to one second has finished by the assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());

        // Robolectric records startActivity instead of launching, so the recorded intent is taken
        // and replayed to build the game activity.
        Intent game = shadowOf(splash).getNextStartedActivity();
        // Builds the game with that exact intent and runs Robolectric's full setup, so the
        // activity has gone through create, start and resume.
        BasketballStarsActivity activity = Game.start(game).get();
        assertTrue(activity.isResumed());
        // The static UnityPlayer.currentActivity must point at this very instance, not at the
        // splash.
        assertEquals(activity, UnityPlayer.currentActivity);
        // SdkAdapter maps the settings file's "landscape" to SCREEN_ORIENTATION_LANDSCAPE (0).
        assertEquals(Arrays.asList("init orientation=0 gameKey=YOUR_4399_GAME_KEY"), Game.logged("4399", "init"));
    }
}
