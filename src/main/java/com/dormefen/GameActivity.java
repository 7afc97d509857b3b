/*
 * Unity activity whose static helpers give Unity-side code access to the running player and to
 * device details. Each helper works on UnityPlayer.currentActivity, and several cast it to
 * GameActivity, so that activity must be this class. onCreate records a boot timestamp that
 * GetRealtimeSinceApplicationLaunch measures against. The immersive-mode helpers hide the system
 * bars, and once the listener is installed they hide them again each time they reappear.
 */
package com.dormefen;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerNativeActivity;

import java.util.Locale;

public class GameActivity extends UnityPlayerNativeActivity
{
	public static final String DRM_ID = "YOUR_DRM_ID";
	public static final String DRM_PUBLIC_KEY = "YOUR_DRM_PUBLIC_KEY";

	/**
	 * Stays 0 until onCreate runs.
	 */
	protected long bootTime = 0;

	protected void onCreate(Bundle savedInstanceState)
	{
		Log.i("####", "#### --------------- GameActivity - onCreate ---------------");
		super.onCreate(savedInstanceState);

		// elapsedRealtime counts from device boot, sleep included, and ignores changes to the wall
		// clock.
		bootTime = SystemClock.elapsedRealtime();
		Log.i("####", "#### --------------- GameActivity - onCreate - SETTING BOOT TIME: " + bootTime + " ---------------");
	}

	public static boolean unityHasFocus()
	{
		UnityPlayer up = ((GameActivity) UnityPlayer.currentActivity).mUnityPlayer;
		// True only when the player view has focus and its window has focus too.
		return up.hasFocus() && up.hasWindowFocus();
	}

	public static void unityPause()
	{
		UnityPlayer up = ((GameActivity) UnityPlayer.currentActivity).mUnityPlayer;
		up.pause();
	}

	public static void unityResume()
	{

		Log.i("unityResume", "---------unityResume ---------------");

		UnityPlayer up = ((GameActivity) UnityPlayer.currentActivity).mUnityPlayer;
		up.resume();
	}

	public static void unityQuit()
	{
		UnityPlayer up = ((GameActivity) UnityPlayer.currentActivity).mUnityPlayer;
		up.quit();
	}

	public static String getVersionName() throws PackageManager.NameNotFoundException
	{
		// Throws NameNotFoundException when the package info cannot be read.
		return UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionName;
	}

	public static int getVersionCode() throws PackageManager.NameNotFoundException
	{
		return UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionCode;
	}

	/**
	 * Gives the default locale's toString, such as "en_US".
	 */
	public static String getLocaleLanguage()
	{
		//Return device locale and language
		return Locale.getDefault().toString();
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void SetImmersiveModeFlag()
	{
		Log.d("", "SetImmersiveModeFlag() 1");
		// The immersive flags need KITKAT, so on older versions the call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			Log.d("", "SetImmersiveModeFlag() 2");
			int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

			UnityPlayer.currentActivity.getWindow().getDecorView().setSystemUiVisibility(flags);
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void SetSystemVisibilityChangeListener()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			// Every visibility change reapplies the flags, so bars brought back by a swipe are
			// hidden again.
			UnityPlayer.currentActivity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
					new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {
							GameActivity.SetImmersiveModeFlag();
						}
					});
		}
	}

    public static float GetRealtimeSinceApplicationLaunch()
    {
            long timeNow = SystemClock.elapsedRealtime();
            // Milliseconds since onCreate scaled to seconds: 12345 ms × 0.001 gives 12.345.
            return (timeNow - ((GameActivity) UnityPlayer.currentActivity).bootTime) * 0.001f;
    }
}
