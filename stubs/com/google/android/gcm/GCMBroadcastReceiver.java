/*
 * Stand-in for the GCM client library's GCMBroadcastReceiver, which no registry here serves;
 * it holds only what this app uses.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hands each GCM intent it receives to the service that getGCMIntentServiceClassName names.
 */
public abstract class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        intent.setClassName(context, getGCMIntentServiceClassName(context));
        context.startService(intent);
    }

    /**
     * Abstract here; the GCM library defaults to the package's GCMIntentService.
     */
    protected abstract String getGCMIntentServiceClassName(Context context);
}
