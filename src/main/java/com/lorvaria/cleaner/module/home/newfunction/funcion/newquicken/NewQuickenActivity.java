/*
 * Shows a screen that is only a Close button; creating it sets QuickenState.showing, and the
 * button's click goes to a QuickenClickListener holding this activity.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import unnamed.QuickenClickListener;
import unnamed.QuickenState;

/** The quicken screen: shown until its close button is clicked. */
public class NewQuickenActivity extends Activity {
    public Button closeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuickenState.showing = true;
        closeView = new Button(this);
        closeView.setText("Close");
        closeView.setOnClickListener(new QuickenClickListener(this));
        // The button fills the window as the whole content view.
        setContentView(closeView);
    }
}
