package com.lorvaria.cleaner.module.home.appmanager;

import android.app.Activity;

/** The app manager screen; remembers that an uninstall was asked for. */
public class AppManageActivity extends Activity {
    public static boolean uninstallClicked;
}
