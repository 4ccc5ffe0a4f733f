package com.yd.lib.csmaster.sdk;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.yd.master.api.CSMasterActivity;

public abstract class YdMasterSplashActivity extends CSMasterActivity {
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws.
        super.onCreate(savedInstanceState);

        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //onsplash前置任务，比如设置屏幕方向等
        onSplashBefore(this, savedInstanceState);

        //设置闪屏界面
        setContentView(getResources().getIdentifier("csmaster_splash_9377","layout",getPackageName()));

        // Layout, view and image are found by name; a missing resource makes getIdentifier return
        // 0.
        imageView = findViewById(getResources().getIdentifier("iv_splash","id",getPackageName()));
        imageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("bg_master_splash_land","drawable",getPackageName())));
        //延时2秒后执行onSplashFinish
        new Handler().postDelayed(new Runnable() {
            // Handler() binds to the main looper here, so onSplashFinish runs on the UI thread
            // about 2000 ms later.
            public void run() {
                onSplashFinish();
            }
        }, 2000);
    }

    /**
     * Runs before the content is set, e.g. to fix the screen orientation; the game implements it.
     */
    protected abstract void onSplashBefore(Activity activity, Bundle savedInstanceState);

    /**
     * Runs about 2 s after the splash shows; the game opens its own activity here.
     */
    protected abstract void onSplashFinish();

}
