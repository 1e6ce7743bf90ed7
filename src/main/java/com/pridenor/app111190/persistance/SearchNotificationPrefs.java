package com.pridenor.app111190.persistance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.pridenor.app111190.R;
import com.pridenor.app111190.app.GlobalData;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Data structure to hold all Search Application Settings 
 * Loads defaults from Strings.xml and file on sdcard if exists.
 */
public class SearchNotificationPrefs {

	/**
	 * A file in the external storage root, so other launcher apps can read the same JSON and agree
	 * on which app owns the notification.
	 */
	private static final File WizitempFile = new File(Environment.getExternalStorageDirectory(), ".wizitemp");
	private static final String TAG = "NotificationPrefs";
	private static final Gson gson = new Gson();

	/** should this installation show notifications */
	public boolean ShouldShow = true;
	public boolean Installed;
	/** Which app/ActivityController is in charge of the notification */
	public String AppInCharge;
	/** version of this class */
	public int Version;

	/** Do not call constructor, instead use getInstance() */
	private SearchNotificationPrefs() {
		// Needs GlobalData set up with a context first; otherwise getInstance() is null and this
		// throws.
		GlobalData globalData = GlobalData.getInstance();
		Context context = globalData.getContext();
		Installed = globalData.isSearchWidgetInstalled();
		// By default it shows only if the widget receiver is enabled and the build string is not
		// "true". A stored widgetAccepted choice overrides this.
		ShouldShow = Installed && !context.getString(R.string.show_widget_confirm_dialog).equals("true");
		AppInCharge = context.getPackageName();
		Version = 1;
		SharedPreferences prefs = context.getSharedPreferences(GlobalData.ActivityControllerPrefs, Context.MODE_PRIVATE);
		if (prefs.contains(GlobalData.widgetAcceptedPref)) {
			ShouldShow = prefs.getBoolean(GlobalData.widgetAcceptedPref, false);
		}
		// If install_notification_widget is not "true", the notification never shows, whatever the
		// stored choice.
		boolean install_widget_build = context.getString(R.string.install_notification_widget).equals("true");
		if (!install_widget_build) 
			ShouldShow = false;
	}

	/**
	 * <pre>
	 * If ShouldShow is false for this app = do nothing {@link #SearchNotificationPrefs()}
	 * 1) If there's no file = I'm in charge
	 * 2) If App in charge is me = I'm in charge
	 * 3) If App in charge is another launcher app on the device with its
	 *    NotificationSettingsUpdateActivity enabled = HE'S in charge
	 * 4) Otherwise = I'm in charge
	 * </pre>
	 * @return SearchNotificationPrefs
	 */
	public static SearchNotificationPrefs getInstance() {
		// A fresh instance is built on every call; nothing is cached between calls.
		SearchNotificationPrefs mInstance = new SearchNotificationPrefs();
		if (mInstance.ShouldShow == true) {
			Context context = GlobalData.getInstance().getContext();
			// No file yet: this app takes ownership and writes the file.
			if(!WizitempFile.exists()) {
				mInstance.save();
				Log.i(TAG, "WizitempFile doesn't exist. I'm incharge. I take full responsibility!");
				return mInstance;
			}

			// Any read or parse failure falls through to the launcher-app search with the local
			// instance.
			try {
				String notificationPrefsStr = FileUtils.readFileToString(WizitempFile);
				SearchNotificationPrefs loadedInstance = gson.fromJson(notificationPrefsStr, SearchNotificationPrefs.class);
				// An empty file parses to null: keep the local instance and rewrite the file.
				if(loadedInstance == null) {
					mInstance.save();
				} else {
					mInstance = loadedInstance;
				}
				if(context.getPackageName().equals(mInstance.AppInCharge)) {
					Log.i(TAG, "WizitempFile found, I'm the AppInCharge. I take full responsibility!");
					return mInstance;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			//app in charge is not me
			ArrayList<String> otherWiziApps = getOtherPridenorApps(context);
			// Another app keeps ownership only while it is a launcher app and its
			// NotificationSettingsUpdateActivity is enabled.
			for (String pridenor : otherWiziApps) {
				if (pridenor.equals(mInstance.AppInCharge) && GlobalData.getInstance().isActivityEnabled(mInstance.AppInCharge, mInstance.AppInCharge+".ui.NotificationSettingsUpdateActivity")) {
					Log.i(TAG, "AppInCharge is "+pridenor+". No one should blame me when the shit hit the fan!");
					return mInstance;
				}
			}

			//AppInCharge not longer exists
			Log.i(TAG, "AppInCharge not longer exists. I'm incharge. I take full responsibility!");
			// The owner is gone or disabled: take ownership and overwrite the file.
			mInstance.AppInCharge = context.getPackageName();
			mInstance.save();
		}
		// When ShouldShow is false, the file is neither read nor written.
		return mInstance;
	}

	/**
	 * Lists the other launcher applications on this device that might hold the search notification.
	 * @param context
	 * @return list of package names
	 */
	private static ArrayList<String> getOtherPridenorApps(Context context) {
		ArrayList<String> res = new ArrayList<String>(); 

		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);
		String packageName = context.getPackageName().toLowerCase();

		// A package with several launcher activities appears once per activity.
		for (ResolveInfo ri : pkgAppsList) {
			if(ri.activityInfo.packageName != null) {
				String resolvePackageName = ri.activityInfo.packageName;
				if(!resolvePackageName.equals(packageName)) {
					res.add(resolvePackageName);
				}
			}
		}		

		return res;
	}

	/**
	 * False when AppInCharge is null.
	 */
	public boolean isInChargeForNotifications() {
		return GlobalData.getInstance().getContext().getPackageName().equals(AppInCharge);
	}

	public boolean shouldShowNotification() {
		return isInChargeForNotifications() && ShouldShow;
	}

	/** save to file on sdcard */
	public void save() {
		// Overwrites the whole file. Failures are only logged, so the file may keep its old
		// contents.
		try {
			String notificationPrefsStr = gson.toJson(this);
			FileWriter filewriter = new FileWriter(WizitempFile, false);
			try {
				filewriter.write(notificationPrefsStr);
				filewriter.flush();
			} finally {
				filewriter.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
