/*
 * Base activity that takes the GlobalData singleton on creation and offers helpers to hide or
 * force-show the soft keyboard. Both finish and onDestroy hide the keyboard before delegating, so
 * subclasses inherit that cleanup.
 */
package com.pridenor.app111190.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pridenor.app111190.app.GlobalData;

public abstract class AppActivity extends Activity {

    protected GlobalData mGlobalData;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is null unless getInstance(Context) has already run, as App.onCreate does.
		mGlobalData = GlobalData.getInstance();
	}

	@Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

	public void hideKeyboard() {
		View view = getWindow().getCurrentFocus();
		if (null != view) {
			IBinder binder = view.getWindowToken();
			if (null != binder) {
				// Replacing an EditText's text with a plain string copy of itself drops any spans
				// on it, such as in-progress composing text, before the keyboard closes.
				if(view instanceof EditText)
					((EditText)view).setText(((EditText)view).getText().toString());
				((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	/**
	 * Does nothing when no view in the window has focus.
	 */
	protected void showKeyboard() {
		View view = getWindow().getCurrentFocus();
		if (null != view) {
			((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
		}
	}

	protected void showKeyboard(View view) {
		if (null != view) {
			((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
	public void finish() {
		hideKeyboard();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		hideKeyboard();
		super.onDestroy();
	}
}
