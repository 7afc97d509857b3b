/*
 * Turns an alarm broadcast into a status-bar notification: onReceive passes the intent to
 * TriggerNotification, which reads the id, title and text extras, finds both icons by resource
 * name and posts a notification that opens BasketballStarsActivity when tapped.
 */
package com.dormefen;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.dormefen.jqydy.BasketballStarsActivity;

public class AlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Any exception thrown while building or posting, such as one from an intent that carries
		// no extras, is printed and then dropped, so that alarm shows nothing.
		try
		{
			TriggerNotification(context, intent);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/* Trigger a Notification built from the alarm intent's extras */
	private void TriggerNotification(Context context, Intent intent)
	{
		Bundle bundle = intent.getExtras();
		// getInt gives 0 when the key is missing, and notify reuses this id, so a later alarm with
		// the same id replaces a notification that is still shown.
		int notificationId = bundle.getInt("notification_id");
		String title = bundle.getString("notification_title");
		String text = bundle.getString("notification_text");

		/* Build Notification with Notification Manager */
		int resourceID = context.getResources().getIdentifier("notifications_icon", "drawable",
				context.getPackageName());
		// getIdentifier returns 0 when no drawable of that name exists in the package.
		int largeIconResourceId = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
		Bitmap largeIconBitmap = BitmapFactory.decodeResource(context.getResources(), largeIconResourceId);

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
		notificationBuilder.setSmallIcon(resourceID);
		notificationBuilder.setLargeIcon(largeIconBitmap);
		notificationBuilder.setContentTitle(title);
		notificationBuilder.setContentText(text);

		// Auto cancel removes the notification once the user taps it.
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

		Intent notificationIntent = new Intent(context, BasketballStarsActivity.class);
		// Request code 0 and flags 0 give every notification the same PendingIntent for the
		// activity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
		notificationBuilder.setContentIntent(contentIntent);

		NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(notificationId, notificationBuilder.build());
	}
}
