/*
 * Turns GCM callbacks into app state. A pushed intent's "message" extra becomes the text of an
 * auto-cancelling notification titled with the app name. A registration id is written to the
 * private ActivityControllerPrefs preferences, and unregistering removes it. The base service
 * picks which method runs from the intent's action and extras.
 */
package com.pridenor.app111190.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.pridenor.app111190.R;
import com.pridenor.app111190.app.GlobalData;

/**
 * Handles what GCMReceiver gets: a pushed message becomes the new-post notification, and the
 * registration id is kept in the ActivityControllerPrefs preferences.
 */
public class GCMIntentService extends GCMBaseIntentService
{
	private static final String TAG = "GCMIntentService";

	@Override
	protected void onMessage(Context context, Intent intent)
	{
		// Every push posts under the same NewPostNotificationID, so a new message replaces the one
		// shown rather than stacking; without a "message" extra the text is null.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.push_notification_icon_24x24)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(intent.getStringExtra("message"))
				.setAutoCancel(true)
				.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(GlobalData.NewPostNotificationID, notification);
	}

	@Override
	protected void onRegistered(Context context, String registrationId)
	{
		// commit() writes before it returns, so a read straight after, as in GCMTest, already sees
		// the id.
		context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE).edit()
				.putString(GlobalData.C2DM_REGISTRATION_ID_PREF, registrationId).commit();
	}

	@Override
	protected void onUnregistered(Context context, String registrationId)
	{
		// The key is removed outright rather than blanked, so contains() is false afterwards.
		context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE).edit()
				.remove(GlobalData.C2DM_REGISTRATION_ID_PREF).commit();
	}

	@Override
	protected void onError(Context context, String errorId)
	{
		// Only logged: the saved registration id stays as it was.
		Log.e(TAG, "GCM error: " + errorId);
	}
}
