/*
 * Builds ExampleSplashActivity and checks the window has no title bar and the full-screen flag,
 * the landscape request from onSplashBefore, and a 64 by 36 bitmap in iv_splash. It then moves the
 * main looper to one millisecond before two seconds after creation began, and checks nothing has
 * started and the splash is not finishing. One more millisecond must start ExampleGameActivity and
 * finish the splash. The start time is read before setup because setup itself moves the clock.
 */
package com.yd.lib.csmaster.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valmerel.zscy.bm.R;
import com.yd.lib.csmaster.example.ExampleGameActivity;
import com.yd.lib.csmaster.example.ExampleSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YdMasterSplashActivityTest {

    @Test
    public void showsFullScreenPlaceholderThenFinishesAfterTwoSeconds() {
        // Read before setup so that the two seconds count from creation, not from the end of
        // setup.
        long start = SystemClock.uptimeMillis();
        ExampleSplashActivity splash = Robolectric.buildActivity(ExampleSplashActivity.class).setup().get();

        assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        // Only the image's size is checked, not its content.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable()).getBitmap();
        assertEquals(64, bitmap.getWidth());
        assertEquals(36, bitmap.getHeight());

        // Setup draws frames, which moves the clock on: the 2 s count from onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 1999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        // This reaches exactly start plus 2000, when the splash is expected to start the game and
        // finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(ExampleGameActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
