/*
 * Resets the app between Robolectric tests and drives its queues. app() clears singletons by
 * reflection, removes the .wizitemp file and reruns Application.onCreate. runPending is called
 * after each broadcast so receivers and services finish before results are read.
 */
package com.pridenor.app111190;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import com.pridenor.app111190.app.GlobalData;
import com.pridenor.app111190.persistance.SearchNotificationPrefs;
import com.pridenor.app111190.webutils.WebHelper;

import java.io.File;
import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Robolectric keeps static fields from test to test in one JVM, where a device starts each process
 * anew: this starts the app as a new process does.
 */
public final class Fresh {

    /**
     * setAccessible reaches private fields; since these are static, get(null) and set(null, value)
     * need no object.
     */
    private static Field field(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The .wizitemp file, fixed when SearchNotificationPrefs first loads. */
    public static File wizitemp() throws Exception {
        return (File) field(SearchNotificationPrefs.class, "WizitempFile").get(null);
    }

    /** Drops the singletons and the .wizitemp file, then runs the application's onCreate again. */
    public static Application app() throws Exception {
        // Cleared before onCreate so it builds them again around this Application;
        // SearchNotificationPrefs is not cleared here, only its file.
        field(GlobalData.class, "mInstance").set(null, null);
        field(WebHelper.class, "mInstance").set(null, null);
        // mkdirs keeps the folder for later writes, and delete means the file exists only if the
        // run creates it.
        wizitemp().getParentFile().mkdirs();
        wizitemp().delete();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    /** Delivers what was broadcast, and runs each service started on the way as the device does. */
    @SuppressWarnings("unchecked")
    public static void runPending() throws Exception {
        // Idling the main looper delivers broadcasts, whose receivers queue startService calls;
        // each queued service is then built and sent onStartCommand.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> service = Class.forName(started.getComponent().getClassName());
            Robolectric.buildService((Class<? extends Service>) service, started).create().startCommand(0, 1);
        }
        // Idling every looper afterwards lets IntentService workers finish onHandleIntent before
        // callers check results.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
    }
}
