/*
 * Checks the static queries that the game activity answers for Unity: tablet detection from the
 * screen-width qualifier, the device id, the channel number, back handling, opening another app
 * and setting system UI flags on a dialog.
 */
package com.dormefen.jqydy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceQueriesTest {

    @Test
    public void deviceIsNoTabletByDefault() {
        Game.start();
        assertFalse(BasketballStarsActivity.DeviceIsTablet());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void deviceIsTabletOnSw600dp() {
        Game.start();
        assertTrue(BasketballStarsActivity.DeviceIsTablet());
    }

    @Test
    public void deviceQueriesAnswerUnity() {
        BasketballStarsActivity activity = Game.start();
        // Robolectric allows writing Settings.Secure directly, so getAndroidId returns a value
        // fixed by the test.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", BasketballStarsActivity.getAndroidId());
        assertEquals(4399, activity.getChannelType());
        assertTrue(BasketballStarsActivity.unityBackPressed());

        BasketballStarsActivity.jumpToWechat();
        // No app needs to be installed: Robolectric records the started intent, and only the
        // targeted component class is compared.
        assertEquals("com.tencent.mm.ui.LauncherUI",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Dialog dialog = new Dialog(activity);
        dialog.show();
        // With the activity's flags cleared first, the dialog still ends with 0x1F06, so the value
        // set on the dialog does not come from the activity's current flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        BasketballStarsActivity.CopySystemUIVisibility(dialog);
        assertEquals(0x1F06, dialog.getWindow().getDecorView().getSystemUiVisibility());
    }
}
