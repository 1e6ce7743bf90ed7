package com.pridenor.app111190.gcm;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

/**
 * Implementation of GCMBroadcastReceiver that listens to gcm intents.
 */
public class GCMReceiver extends GCMBroadcastReceiver
{
	/*
	 * (non-Javadoc)
	 * @see com.google.android.gcm.GCMBroadcastReceiver#getGCMIntentServiceClassName(android.content.Context)
	 */
	@Override
	protected String getGCMIntentServiceClassName(Context context)
	{
		// The GCM library starts this service class to handle the messages this receiver gets.
		return GCMIntentService.class.getName();
	}
}
