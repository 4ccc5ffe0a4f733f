/*
 * Drives one whole session under Robolectric. It builds the splash and lets two seconds of
 * main-looper time pass so the splash starts the game activity, then builds that activity from the
 * intent the splash started. It then calls login, role report, pay, logout and quit on it in that
 * order, and finally pauses, stops and destroys it. Setting ShadowLog.stream sends
 * android.util.Log output, including each channel call line, to standard output, so the run is
 * read from the console rather than asserted.
 */
package com.yd.lib.csmaster.example;

import static com.yd.lib.csmaster.example.ExampleGameActivity.printing;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.yd.lib.csmaster.sdk.YdMasterSDK;
import com.yd.master.callback.CSMasterQuitCallBack;
import com.yd.master.contacts.CSMasterGameAction;
import com.yd.master.entity.pay.CSMasterCpPayInfo;
import com.yd.master.entity.user.CSMasterPlatformSubUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The host's part: Android (Robolectric) opens the splash, then the game activity; the run logs
 * in, enters a server, pays, logs out and quits, printing each result and the channel's log.
 * Start it with: mvn -B test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity splash = Robolectric.buildActivity(ExampleSplashActivity.class).setup().get();
        // YdMasterSplashActivityTest shows 1999 ms is too short for the splash to start the game.
        // With less time, getNextStartedActivity below would give null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActivityController<ExampleGameActivity> game = Robolectric.buildActivity(ExampleGameActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();

        YdMasterSDK sdk = YdMasterSDK.getInstance();
        sdk.login(game.get(), printing("login"));
        CSMasterPlatformSubUserInfo role = new CSMasterPlatformSubUserInfo("r1001", "Hero", "12", "s1", "Server 1");
        sdk.submitUserInfo(game.get(), CSMasterGameAction.ENTER_SERVER, role);
        // "12.50" reaches the channel as price=12 in YdMasterSDKTest. With no answerNextPay set,
        // JzUnionSDK answers unpaid, so this prints "pay failed".
        sdk.doPayBySDK(game.get(), new CSMasterCpPayInfo(role, "12.50", 1, "60 gems"), printing("pay"));
        sdk.logout(game.get(), printing("logout"));
        // Nothing is overridden, so the quit outcome is not printed.
        sdk.quit(game.get(), new CSMasterQuitCallBack() {
        });
        game.pause().stop().destroy();
    }
}
