/*
 * One static instance keeps the first Context it was given for the life of the process; Fresh
 * clears mInstance by reflection so each test starts without one.
 */
package com.pridenor.app111190.webutils;

import android.content.Context;

/**
 * Process-wide web helper, set once through getInstance(Context) and read through getInstance().
 */
public class WebHelper {

    private static WebHelper mInstance;
    /**
     * Set only inside getInstance(Context), never replaced.
     */
    private Context mContext;

    /**
     * Returns null until getInstance(Context) has run once.
     */
    public static WebHelper getInstance() {
        return mInstance;
    }

    /**
     * Only the first context passed is kept; later contexts are ignored.
     */
    public static WebHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WebHelper();
            mInstance.mContext = context;
        }
        return mInstance;
    }
}
