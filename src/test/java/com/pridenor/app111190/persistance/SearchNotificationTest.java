/*
 * Tests which app on the device shows the shared search notification, arbitrated through the
 * .wizitemp JSON file that SearchNotificationPrefs reads and writes. Helpers read the AppInCharge
 * owner with Gson, write a file naming an owner, and give the shadow package manager a launcher
 * activity for another package. Tests then call shouldShowNotification or
 * generateSearchNotification and check the notification under SearchNotificationID and the file.
 */
package com.pridenor.app111190.persistance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.pridenor.app111190.Fresh;
import com.pridenor.app111190.app.GlobalData;
import com.pridenor.app111190.ui.MyWidgetProvider;
import com.pridenor.app111190.ui.NotificationSettingsUpdateActivity;
import com.pridenor.app111190.utils.ShortcutsCreator;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchNotificationTest {

    /**
     * Exists only through the activities addLauncherActivity tells the shadow package manager
     * about.
     */
    private static final String OTHER = "com.other.app";
    private Application app;
    private File file;

    @Before
    public void startApp() throws Exception {
        app = Fresh.app();
        file = Fresh.wizitemp();
    }

    private Notification searchNotification() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(GlobalData.SearchNotificationID);
    }

    private String owner() throws Exception {
        // The whole file must be JSON Gson can map onto SearchNotificationPrefs; AppInCharge is
        // read from the result.
        return new Gson().fromJson(FileUtils.readFileToString(file), SearchNotificationPrefs.class).AppInCharge;
    }

    private void ownedBy(String pkg) throws Exception {
        // A full record: ShouldShow and Installed true, AppInCharge pkg, Version 1; it replaces
        // any content.
        FileUtils.writeStringToFile(file, "{\"ShouldShow\":true,\"Installed\":true,\"AppInCharge\":\"" + pkg + "\",\"Version\":1}");
    }

    /**
     * A launcher activity is one with a MAIN/LAUNCHER filter; the class name tells an enabled
     * NotificationSettingsUpdateActivity apart from any other launcher.
     */
    private void addLauncherActivity(String activity) throws Exception {
        ComponentName launcher = new ComponentName(OTHER, activity);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    @Test
    public void bootPostsSearchNotificationAndClaimsFile() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Fresh.runPending();

        Notification notification = searchNotification();
        assertEquals("Search the web", notification.extras.getString(Notification.EXTRA_TITLE));
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Fresh.app deleted the file, so boot created it naming this package.
        assertEquals(app.getPackageName(), owner());
    }

    @Test
    public void launcherPostsSearchNotificationAndFinishes() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        assertEquals(NotificationSettingsUpdateActivity.class.getName(), launch.getComponent().getClassName());
        // create() alone suffices, since the activity finishes in onCreate.
        assertTrue(Robolectric.buildActivity(NotificationSettingsUpdateActivity.class, launch).create().get().isFinishing());
        assertNotNull(searchNotification());
    }

    @Test
    public void fileNamingThisAppOrEmptyKeepsItInCharge() throws Exception {
        ownedBy(app.getPackageName());
        assertTrue(SearchNotificationPrefs.getInstance().shouldShowNotification());

        // An empty file counts as unowned, so this app takes it and rewrites the file with its own
        // name.
        FileUtils.writeStringToFile(file, "");
        assertTrue(SearchNotificationPrefs.getInstance().shouldShowNotification());
        assertEquals(app.getPackageName(), owner());
    }

    @Test
    public void enabledSiblingLauncherKeepsItAndTheNotificationGoes() throws Exception {
        // Posted first, so the later assertNull shows a cancel rather than a notification never
        // posted.
        ShortcutsCreator.getInstance().generateSearchNotification(app);
        addLauncherActivity(OTHER + ".ui.NotificationSettingsUpdateActivity");
        ownedBy(OTHER);
        // Kept to prove the sibling's claim is left untouched.
        String before = FileUtils.readFileToString(file);

        ShortcutsCreator.getInstance().generateSearchNotification(app);

        assertNull(searchNotification());
        assertEquals(before, FileUtils.readFileToString(file));
    }

    @Test
    public void ownerGoneOrWithoutTheActivityIsTakenOver() throws Exception {
        // The owner has no launcher activity at all, so this app takes over.
        ownedBy(OTHER);
        assertTrue(SearchNotificationPrefs.getInstance().shouldShowNotification());
        assertEquals(app.getPackageName(), owner());

        // A launcher exists but under another class name, so again this app takes over; ownedBy
        // resets the file the last step rewrote.
        addLauncherActivity(OTHER + ".MainActivity");
        ownedBy(OTHER);
        assertTrue(SearchNotificationPrefs.getInstance().shouldShowNotification());
        assertEquals(app.getPackageName(), owner());
    }

    @Test
    public void refusedOrDisabledWidgetShowsNothingAndLeavesFileAlone() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);
        // A refusal stops before the file is touched; file.exists() stays false because Fresh.app
        // deleted it.
        prefs.edit().putBoolean(GlobalData.widgetAcceptedPref, false).commit();
        ShortcutsCreator.getInstance().generateSearchNotification(app);
        assertNull(searchNotification());
        assertFalse(file.exists());

        // Clearing drops the refusal so only the disabled MyWidgetProvider matters below.
        prefs.edit().clear().commit();
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, MyWidgetProvider.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        ShortcutsCreator.getInstance().generateSearchNotification(app);
        assertNull(searchNotification());
        assertFalse(file.exists());
    }
}
