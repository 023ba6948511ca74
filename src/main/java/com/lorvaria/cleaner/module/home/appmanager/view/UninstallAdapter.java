package com.lorvaria.cleaner.module.home.appmanager.view;

/** The list of apps to uninstall; holds the package of the app chosen. */
public class UninstallAdapter {
    public String uninstallTarget;
}
