/*
 * Application subclass that starts ACRA crash reporting, then creates the WebHelper and GlobalData
 * singletons with this application so later code can use their no-argument getInstance.
 */
package com.pridenor.app111190.ui;

import android.app.Application;

import com.pridenor.app111190.app.GlobalData;
import com.pridenor.app111190.webutils.WebHelper;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class App extends Application {

	@Override
	public void onCreate() {
		// The following line triggers the initialization of ACRA
		ACRA.init(this);
		super.onCreate();

		if (WebHelper.getInstance() == null) {
			WebHelper.getInstance(this);
		}
		if (GlobalData.getInstance() == null) {
			GlobalData.getInstance(this);
		}
	}

}
