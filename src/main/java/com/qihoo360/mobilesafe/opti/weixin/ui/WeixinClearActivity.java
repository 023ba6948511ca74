package com.qihoo360.mobilesafe.opti.weixin.ui;

import android.os.Bundle;

import com.qihoo360.mobilesafe.env.CleanWXApp;

import zenletra.HostActivity;
import zenletra.ZenleTraFragment;

/**
 * Hosts the clean screen for the module it is started with ({@code extra_module_type}: 0 for the
 * first chat app, 1 for the second).
 */
public class WeixinClearActivity extends HostActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CleanWXApp.context = getApplicationContext();
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("extra_module_type", getIntent().getIntExtra("extra_module_type", 0));
            ZenleTraFragment fragment = new ZenleTraFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
        }
    }
}
