/*
 * Covers the bridge between Android and the Unity player: a deep link carrying a ticket, local
 * notifications scheduled through AlarmManager, and the static GameActivity helpers that pause,
 * resume, time, version and quit the game. Messages to Unity are read from the log under the tag
 * "Unity", and alarms and notifications from Robolectric's shadows.
 */
package com.dormefen.jqydy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dormefen.GameActivity;
import com.dormefen.LNBindings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityBridgeTest {

    @Test
    public void ticketLinkIsSentOnce() {
        // The start intent is a view link whose query parameter "ticket" is T1.
        ActivityController<BasketballStarsActivity> game =
                Game.start(new Intent(Intent.ACTION_VIEW, Uri.parse("jqydy://open?ticket=T1")));
        // Pausing and resuming must not send the ticket again: the expected list has one entry.
        game.pause().resume();
        assertEquals(Arrays.asList("Services.StartRequestForTicket(T1)"), Game.logged("Unity", "Services"));

        ShadowLog.clear();
        // A link without a ticket parameter sends nothing to Unity.
        Game.start(new Intent(Intent.ACTION_VIEW, Uri.parse("jqydy://open?other=T2")));
        assertEquals(Collections.emptyList(), Game.logged("Unity", "Services"));
    }

    @Test
    public void localNotificationsAreScheduledPostedAndCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // The bindings are given the application context before anything is scheduled.
        LNBindings.onCreate(app);
        // now is read before scheduling; each trigger must lie within one second of now plus the
        // delay in seconds times 1000, so 60 gives about now + 60000 ms.
        long now = System.currentTimeMillis();
        LNBindings.scheduleLocalNotification("First", "one", 60);
        LNBindings.scheduleLocalNotification("Second", "two", 120);

        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());
        assertEquals(now + 60000, scheduled.get(0).getTriggerAtMs(), 1000);
        assertEquals(now + 120000, scheduled.get(1).getTriggerAtMs(), 1000);

        // Sends the second alarm's PendingIntent by hand, and idling the main looper then delivers
        // it as a firing alarm would.
        scheduled.get(1).operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The second schedule's notification has id 1, so ids count up from 0 in scheduling order.
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals("Second", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("two", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Cancel removes both alarms from AlarmManager, not just the newest.
        LNBindings.cancelAllLocalNotifications();
        assertEquals(0, alarms.getScheduledAlarms().size());
        // After cancelAll the id count starts over: the next alarm's intent carries
        // notification_id 0.
        LNBindings.scheduleLocalNotification("Again", "zero", 60);
        PendingIntent again = alarms.getScheduledAlarms().get(0).operation;
        assertEquals(0, shadowOf(again).getSavedIntent().getIntExtra("notification_id", -1));

        // A fresh process starts with onCreate: the alarms scheduled before it keep their ids and
        // cancel still reaches them.
        LNBindings.scheduleLocalNotification("Later", "one", 120);
        LNBindings.onCreate(app);
        LNBindings.scheduleLocalNotification("Restarted", "two", 180);
        // Again, Later and Restarted must all still be scheduled, so none replaced another.
        assertEquals(3, alarms.getScheduledAlarms().size());
        // One cancel after the second onCreate still clears the alarms scheduled before it.
        LNBindings.cancelAllLocalNotifications();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void gameActivityHelpersReachThePlayer() throws Exception {
        BasketballStarsActivity activity = Game.start();
        // Drops the start-up lines, so the empty prefix below sees only the pause and resume
        // messages.
        ShadowLog.clear();
        GameActivity.unityPause();
        GameActivity.unityResume();
        assertEquals(Arrays.asList("pause", "resume"), Game.logged("Unity", ""));
        assertEquals("1.0", GameActivity.getVersionName());
        assertEquals(1, GameActivity.getVersionCode());

        // The time since launch is a float in seconds; right after start it is under one second.
        float sinceCreate = GameActivity.GetRealtimeSinceApplicationLaunch();
        assertTrue(sinceCreate >= 0 && sinceCreate < 1);
        // Robolectric's clock is paused, so advancing it 2.5 s must raise the reading by exactly
        // 2.5 within 0.001; the reading follows that clock, not real elapsed time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(sinceCreate + 2.5f, GameActivity.GetRealtimeSinceApplicationLaunch(), 0.001f);

        // Flags are cleared first, so 0x1F06 afterwards is set by SetImmersiveModeFlag itself.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        GameActivity.SetImmersiveModeFlag();
        assertEquals(0x1F06, activity.getWindow().getDecorView().getSystemUiVisibility());

        // unityQuit must leave the activity finishing.
        GameActivity.unityQuit();
        assertTrue(activity.isFinishing());
    }
}
