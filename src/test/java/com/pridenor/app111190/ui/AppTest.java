/*
 * Checks what a restart through Fresh.app sets up: ACRA's ErrorReporter as the default
 * uncaught-exception handler, GlobalData bound to this Application, a WebHelper, and GlobalData
 * lookups that find only this package's declared components.
 */
package com.pridenor.app111190.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pridenor.app111190.Fresh;
import com.pridenor.app111190.app.GlobalData;
import com.pridenor.app111190.webutils.WebHelper;

import org.acra.ErrorReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startInstallsCrashReporterAndSetsUpSingletons() throws Exception {
        Application app = Fresh.app();

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);
        // assertSame: GlobalData must hold the very Application just restarted, not one left from
        // an earlier test.
        assertSame(app, GlobalData.getInstance().getContext());
        assertNotNull(WebHelper.getInstance());
    }

    @Test
    public void globalDataFindsThisAppsComponentsOnly() throws Exception {
        String pkg = Fresh.app().getPackageName();
        GlobalData data = GlobalData.getInstance();

        assertTrue(data.isSearchWidgetInstalled());
        assertTrue(data.isActivityEnabled(pkg, NotificationSettingsUpdateActivity.class.getName()));
        // A class name in this package that the app doesn't declare gives false for activity and
        // receiver alike.
        assertFalse(data.isActivityEnabled(pkg, pkg + ".ui.Missing"));
        assertFalse(data.isReceiverEnabled(pkg, pkg + ".ui.Missing"));
    }
}
