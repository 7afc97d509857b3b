/*
 * Exercises the push path with no server: the listener service is handed a data bundle directly,
 * and the token path is followed from a refresh, through the registration service, to the stored
 * token, the preference flag and the log.
 */
package com.dormefen.jqydy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Builds a push as the service reads it: one string extra holding JSON with message, title and
     * a user_dict object spliced in exactly as given.
     */
    private static Bundle push(String userDict) {
        Bundle data = new Bundle();
        data.putString("miniclip", "{\"message\":\"Play me\",\"title\":\"Match\",\"user_dict\":" + userDict + "}");
        return data;
    }

    /**
     * The tier is written as a JSON string, so a non-numeric tier such as "gold" can be sent to
     * test the parsing.
     */
    private static String match(String type, String tier) {
        return "{\"type\":\"" + type + "\",\"match_request_data\":{\"opponent\":\"o1\",\"opponent_name\":\"Bob\",\"tier\":\"" + tier + "\"}}";
    }

    @Test
    public void pushMessagePostsNotificationAndStoresMatchRequest() {
        MCGcmListenerService service = Robolectric.buildService(MCGcmListenerService.class).create().get();
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ShadowNotificationManager notifications = shadowOf(manager);

        // Calling onMessageReceived directly is how a push arrives here, since the
        // GcmListenerService base does nothing on its own.
        service.onMessageReceived("sender", push(match("request_match", "3")));
        assertEquals(1, notifications.size());
        Notification posted = notifications.getNotification(0);
        // The notification title and text come from the JSON title and message fields.
        assertEquals("Match", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Play me", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("o1", BasketballStarsActivity.getMatchRequestOpponentId());
        assertEquals("Bob", BasketballStarsActivity.getMatchRequestOpponentName());
        // The tier string "3" is stored as the int 3.
        assertEquals(3, BasketballStarsActivity.getMatchRequestTier());

        // After the reset the opponent id reads as an empty string rather than null.
        BasketballStarsActivity.ResetPushNotificationMatchRequest();
        assertEquals("", BasketballStarsActivity.getMatchRequestOpponentId());
        // A push whose type is not "request_match" leaves the stored request alone: the id stays
        // empty and the tier keeps 3, so the reset above did not clear the tier.
        service.onMessageReceived("sender", push(match("invite", "5")));
        assertEquals("", BasketballStarsActivity.getMatchRequestOpponentId());
        assertEquals(3, BasketballStarsActivity.getMatchRequestTier());

        // A request with tier "gold" is still stored, with -1 as the tier because "gold" does not
        // parse as a number.
        service.onMessageReceived("sender", push(match("request_match", "gold")));
        assertEquals("o1", BasketballStarsActivity.getMatchRequestOpponentId());
        assertEquals(-1, BasketballStarsActivity.getMatchRequestTier());

        // cancelAll empties the shadow's list, so the count below sees only what the malformed
        // push posts.
        manager.cancelAll();
        Bundle malformed = new Bundle();
        // Truncated JSON: the service must absorb the parse error, since the test expects no
        // exception and no notification.
        malformed.putString("miniclip", "{\"message\":");
        service.onMessageReceived("sender", malformed);
        assertEquals(0, notifications.size());
    }

    @Test
    public void tokenRefreshRegistersAndTellsTheActivity() throws Exception {
        // LocalBroadcastManager is a singleton that outlives each test's activities: start clean.
        Field singleton = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // The field is private, so reflection is needed to reach it.
        singleton.setAccessible(true);
        // Setting the static field to null makes the next getInstance build a fresh manager,
        // dropping receivers that activities from earlier tests registered.
        singleton.set(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Game.start();
        // onTokenRefresh only starts the registration service; Robolectric records that start
        // without running it.
        Robolectric.buildService(MCInstanceIDService.class).create().get().onTokenRefresh();
        Intent registration = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), registration.getComponent().getClassName());

        // handleIntent runs onHandleIntent at once on the test thread, not on a worker thread.
        Robolectric.buildIntentService(RegistrationIntentService.class, registration).create().handleIntent();
        // LocalBroadcastManager delivers through a main-thread handler, so the looper must be
        // idled before anything reacts to the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
        // The InstanceID stub builds the token from a stored id, the sender and the scope, so it
        // is never empty.
        assertFalse(BasketballStarsActivity.getRemoteNotificationToken().isEmpty());
        // The key "sentTokenToServer" is the value QuickstartPreferences.SENT_TOKEN_TO_SERVER must
        // hold for this to pass.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sentTokenToServer", false));
        // The token is also logged under the tag "####", and exactly one such line must appear.
        assertEquals(Arrays.asList("GCM --------------- token"), Game.logged("####", "GCM --------------- token"));
    }
}
