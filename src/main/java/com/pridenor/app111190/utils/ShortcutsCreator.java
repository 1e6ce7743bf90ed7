/*
 * Shows or removes the ongoing web-search notification. The lazily created singleton holds no
 * state. generateSearchNotification asks SearchNotificationPrefs whether this app should show it.
 * If not, it cancels SearchNotificationID; otherwise it posts an ongoing notification whose tap
 * views the search URL from resources.
 */
package com.pridenor.app111190.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pridenor.app111190.R;
import com.pridenor.app111190.app.GlobalData;
import com.pridenor.app111190.persistance.SearchNotificationPrefs;

public class ShortcutsCreator {

	private static ShortcutsCreator mInstance;

	public static ShortcutsCreator getInstance() {
		if (mInstance == null) {
			mInstance = new ShortcutsCreator();
		}
		return mInstance;
	}

	/**
	 * Posts the ongoing search notification while this app is in charge of it and cancels it
	 * otherwise, so only one app on the device shows it.
	 */
	public void generateSearchNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// shouldShowNotification can also rewrite the .wizitemp file to claim it for this app, as
		// SearchNotificationTest checks.
		if (!SearchNotificationPrefs.getInstance().shouldShowNotification()) {
			notificationManager.cancel(GlobalData.SearchNotificationID);
			return;
		}
		// With request code 0 and flags 0, a later call with an equal intent gets the existing
		// PendingIntent back.
		Intent searchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.notification_widget_shortcut_search_url)));
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.ic_notify_search)
				.setContentTitle(context.getString(R.string.search_the_web))
				.setContentIntent(PendingIntent.getActivity(context, 0, searchIntent, 0))
				.setOngoing(true)
				.build();
		// Same id as the cancel above, so posting again replaces the shown notification.
		notificationManager.notify(GlobalData.SearchNotificationID, notification);
	}
}
