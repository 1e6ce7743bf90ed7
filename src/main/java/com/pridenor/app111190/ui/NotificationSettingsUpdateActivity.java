/*
 * On launch it shows or cancels the search notification, then finishes with no screen left up.
 */
package com.pridenor.app111190.ui;

import android.os.Bundle;

import com.pridenor.app111190.utils.ShortcutsCreator;

/**
 * Launcher activity: puts the search notification up, or takes it down when another app is in
 * charge, and finishes. Sibling apps check that it is enabled before leaving the notification to
 * this app.
 */
public class NotificationSettingsUpdateActivity extends AppActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ShortcutsCreator.getInstance().generateSearchNotification(this);
		// Finishing inside onCreate makes isFinishing() true right after create().
		finish();
	}
}
