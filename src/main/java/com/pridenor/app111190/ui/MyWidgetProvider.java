package com.pridenor.app111190.ui;

import android.appwidget.AppWidgetProvider;

/**
 * The search widget's receiver; GlobalData.isSearchWidgetInstalled() asks whether it is enabled.
 */
public class MyWidgetProvider extends AppWidgetProvider {
}
