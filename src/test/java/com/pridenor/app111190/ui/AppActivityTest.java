/*
 * Checks that finishing an AppActivity hides the soft keyboard. A bare subclass gets a focused
 * EditText and shows the keyboard with showKeyboard. The shadow InputMethodManager's visibility is
 * then compared before and after finish().
 */
package com.pridenor.app111190.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Public and static so Robolectric can create it; it adds nothing, so AppActivity's own
     * behaviour is what runs.
     */
    public static class EditActivity extends AppActivity {
    }

    @Test
    public void finishingHidesTheKeyboardOfTheFocusedEditText() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        activity.showKeyboard(edit);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        activity.finish();

        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
