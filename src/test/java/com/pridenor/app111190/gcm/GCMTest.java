/*
 * Checks GCMIntentService end to end. Each test broadcasts a GCM intent with the app's package as
 * its category. Fresh.runPending then carries it through the receiver and the service. The test
 * reads the resulting notification or preferences.
 */
package com.pridenor.app111190.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pridenor.app111190.Fresh;
import com.pridenor.app111190.app.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCMTest {

    private Application app;

    @Before
    public void startApp() throws Exception {
        // A fresh app per test, so singletons and files left by other tests don't carry over.
        app = Fresh.app();
    }

    private void push(String action, String extra, String value) throws Exception {
        Intent intent = new Intent(action).addCategory(app.getPackageName()).putExtra(extra, value);
        app.sendBroadcast(intent);
        // Without this, the service has not run when the assertions read.
        Fresh.runPending();
    }

    @Test
    public void pushedTextBecomesNewPostNotification() throws Exception {
        // Title should be app_name and text the pushed extra, found under NewPostNotificationID.
        push("com.google.android.c2dm.intent.RECEIVE", "message", "A new post");

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(GlobalData.NewPostNotificationID);
        assertEquals("A new post", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(app.getString(com.pridenor.app111190.R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void registrationKeepsIdAndUnregistrationRemovesIt() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);

        // A registration_id extra routes to onRegistered.
        push("com.google.android.c2dm.intent.REGISTRATION", "registration_id", "id-1");
        assertEquals("id-1", prefs.getString(GlobalData.C2DM_REGISTRATION_ID_PREF, null));

        // Only the unregistered extra is set, so onUnregistered runs and the key goes.
        push("com.google.android.c2dm.intent.REGISTRATION", "unregistered", app.getPackageName());
        assertFalse(prefs.contains(GlobalData.C2DM_REGISTRATION_ID_PREF));
    }
}
