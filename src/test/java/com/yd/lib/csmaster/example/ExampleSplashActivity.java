/*
 * Asks for landscape before the base splash shows, and when the base reports the splash finished,
 * starts ExampleGameActivity and finishes itself, so the splash leaves the back stack.
 */
package com.yd.lib.csmaster.example;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.yd.lib.csmaster.sdk.YdMasterSplashActivity;

/**
 * The game's splash: landscape, then the game activity.
 */
public class ExampleSplashActivity extends YdMasterSplashActivity {

    @Override
    protected void onSplashBefore(Activity activity, Bundle savedInstanceState) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onSplashFinish() {
        startActivity(new Intent(this, ExampleGameActivity.class));
        finish();
    }
}
