package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Unity engine's player view: no engine runs here. It keeps the activity that
 * created it as currentActivity and logs what reaches Unity under the tag "Unity".
 */
public class UnityPlayer extends View {

    public static final String TAG = "Unity";

    public static Activity currentActivity;

    private final Activity activity;

    public UnityPlayer(Activity activity) {
        super(activity);
        this.activity = activity;
        currentActivity = activity;
        setFocusable(true);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void quit() {
        Log.i(TAG, "quit");
        activity.finish();
    }

    /**
     * This stub only logs the message, whereas Unity calls the named method on the named
     * GameObject.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i(TAG, object + "." + method + "(" + message + ")");
    }
}
