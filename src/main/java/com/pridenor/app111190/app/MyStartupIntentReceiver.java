/*
 * Broadcast receiver that asks ShortcutsCreator to generate the search notification again on every
 * broadcast it gets, then logs the call; it ignores the intent's action and extras.
 */
package com.pridenor.app111190.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pridenor.app111190.utils.ShortcutsCreator;

public class MyStartupIntentReceiver extends BroadcastReceiver {
    private static final String TAG = "MyStartupIntentReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // show the search notification again
        ShortcutsCreator.getInstance().generateSearchNotification(context);
        Log.d(TAG, "MyStartupIntentReceiver called");
    }
}
