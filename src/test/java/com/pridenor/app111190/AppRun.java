/*
 * Runs the whole app once in Robolectric and prints state instead of asserting. It restarts the
 * app through Fresh, launches the launcher activity the manifest names, broadcasts BOOT_COMPLETED,
 * then a GCM RECEIVE. After each step, Fresh.runPending delivers the broadcast and runs any
 * started services. show then lists the active notifications and the .wizitemp text.
 */
package com.pridenor.app111190;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: runs it in Robolectric as a device does (launcher, boot, then a GCM push with
 * the text of -Dpush) and prints each notification posted and what the .wizitemp file holds.
 * mvn test -Dtest=AppRun -Dpush="text"
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Application app = Fresh.app();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the run follows the manifest; setup() takes
        // the activity through create, start and resume.
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
        show(app, "launcher");

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Fresh.runPending();
        show(app, "boot");

        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("message", System.getProperty("push", "Hello")));
        Fresh.runPending();
        show(app, "push");
    }

    private static void show(Application app, String step) throws Exception {
        System.out.println("== after " + step);
        for (StatusBarNotification posted : ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            System.out.println("notification " + posted.getId() + ": " + posted.getNotification().extras.getString(Notification.EXTRA_TITLE)
                    + " | " + posted.getNotification().extras.getString(Notification.EXTRA_TEXT));
        }
        // readFileToString throws when no .wizitemp file exists, which ends the run.
        System.out.println(".wizitemp: " + FileUtils.readFileToString(Fresh.wizitemp()));
    }
}
