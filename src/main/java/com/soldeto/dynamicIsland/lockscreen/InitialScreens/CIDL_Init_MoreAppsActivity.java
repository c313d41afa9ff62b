package com.soldeto.dynamicIsland.lockscreen.InitialScreens;

import com.personal.adsdk.Sdk_Gift_Data_Activity;

/**
 * More apps: the app grid of the house apps.
 */
public class CIDL_Init_MoreAppsActivity extends Sdk_Gift_Data_Activity {
}
