/*
 * Shows the QuickSDK splash screen on a white background and, once the splash stops, opens
 * BasketballStarsActivity.
 */
package com.dormefen.jqydy;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    /**
     * 设置背景颜色
     */
    @Override
    public int getBackgroundColor() {
        return Color.WHITE ;
    }

    @Override
    public void onSplashStop() {
        Log.i("####","#### --------------- onSplashStop-onSplashStop ---------------");
        Intent main = new Intent(SplashActivity.this, BasketballStarsActivity.class);
        startActivity(main);
        // Finishing the splash removes it from the back stack, so pressing Back in the game does
        // not return here.
        finish();
    }
}
