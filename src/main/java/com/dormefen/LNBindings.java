package com.dormefen;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Schedules alarms that AlarmReceiver turns into notifications. onCreate must run first, because
 * mContext is used without a null check.
 */
public final class LNBindings
{
	private static Context mContext = null;
	private static List<PendingIntent> mNotifications;
	// Preference that keeps the number scheduled since the last cancel across process restarts.
	private static final String SCHEDULED_KEY = "scheduledLocalNotifications";

	public static void onCreate(Context context)
	{
		mContext = context;
		LNBindings.mNotifications = new ArrayList<PendingIntent>();
		// The alarms scheduled before this process started are listed again, so that cancel reaches them.
		int scheduled = PreferenceManager.getDefaultSharedPreferences(context).getInt(SCHEDULED_KEY, 0);
		for (int id = 0; id < scheduled; id++)
		{
			LNBindings.mNotifications.add(PendingIntent.getBroadcast(context, id, new Intent(context, AlarmReceiver.class), 0));
		}
	}

	/* Used for local notifications of timer based events */
	public static void scheduleLocalNotification(String notificationTitle, String notificationText, int delay)
	{
		// id is the number scheduled since the last cancel: 0, then 1, and so on. It
		// serves as both the request code and the notification id, and after a cancel it restarts
		// at 0.
		int id = (LNBindings.mNotifications != null) ? LNBindings.mNotifications.size() : 0;

		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

		Intent intent = new Intent(mContext, AlarmReceiver.class);
		intent.putExtra("notification_id", id);
		intent.putExtra("notification_title", notificationTitle);
		intent.putExtra("notification_text", notificationText);
		// FLAG_UPDATE_CURRENT means a reused id replaces the extras on the matching PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());

		// delay is in seconds of wall-clock time: 60 fires one minute after the call.
		calendar.add(Calendar.SECOND, delay);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// From API 19, set() may be batched and delayed, so setExact keeps the requested time.
			am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		}
		else
		{
			am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
		}

		/* Add PendingIntent to the list so it can be cancelled later */
		LNBindings.mNotifications.add(pendingIntent);
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(SCHEDULED_KEY, LNBindings.mNotifications.size()).apply();
	}

	/* Cancel all pending local notifications */
	public static void cancelAllLocalNotifications()
	{
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		for (PendingIntent pendingIntent : LNBindings.mNotifications)
		{
			am.cancel(pendingIntent);
		}
		// Emptying the list also resets the next id to 0.
		LNBindings.mNotifications.clear();
		PreferenceManager.getDefaultSharedPreferences(mContext).edit().putInt(SCHEDULED_KEY, 0).apply();
	}
}
