/*
 * Holds process-wide constants (preference file and key names, notification ids, retry limits) and
 * a lazily created singleton that keeps a Context. The singleton must be created with
 * getInstance(Context) before the no-argument getInstance() returns anything but null. The enable
 * checks then use the stored Context's PackageManager to report whether a named activity or
 * receiver is enabled, and fall back to false when the component is unknown.
 */
package com.pridenor.app111190.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.pridenor.app111190.ui.MyWidgetProvider;

import java.util.Random;

public class GlobalData {

    // String
    public static final String C2DM_REGISTRATION_ID_PREF = "C2DMRegID";
    public static final String ActivityControllerPrefs = "ActivityControllerPrefs";
    public static final String isRegisteredPref = "isRegistered";
    public static final String justInstalledPref = "justInstalledWithHomepage";
    public static final String widgetAcceptedPref = "widgetAccepted";
    // Integer
    public static final int SearchNotificationID = 1;
    public static final int NewPostNotificationID = 2;
    // GCM
    public static final int MAX_ATTEMPTS = 5;
    public static final int BACKOFF_MILLI_SECONDS = 2000;
    public static final boolean IS_SEARCH_WIDGET_INSTALLED = false;
    private static GlobalData mInstance;
    public static final Random random = new Random();
    private Context mContext;

    public static GlobalData getInstance() {
        return mInstance;
    }

    /**
     * Only the first call stores its context; later calls ignore the argument and return the
     * existing instance.
     */
    public static GlobalData getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GlobalData();
            mInstance.mContext = context;
        }
        return mInstance;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Returns the enabled flag the PackageManager records for the component; a
     * NameNotFoundException is printed and the result stays false.
     */
    public boolean isActivityEnabled(String pkg, String cls) {
        boolean res = false;
        try {
            ActivityInfo activityInfo = mContext.getPackageManager().getActivityInfo(
                    new ComponentName(pkg, cls), PackageManager.GET_META_DATA);
            res = activityInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    public boolean isReceiverEnabled(String pkg, String cls) {
        boolean res = false;
        try {
            ActivityInfo activityInfo = mContext.getPackageManager().getReceiverInfo(
                    new ComponentName(pkg, cls), PackageManager.GET_META_DATA);
            res = activityInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Checks the widget provider receiver in this app's own package, so disabling that receiver
     * makes this return false.
     */
    public boolean isSearchWidgetInstalled() {
        return isReceiverEnabled(mContext.getPackageName(), MyWidgetProvider.class.getName());
    }
}
