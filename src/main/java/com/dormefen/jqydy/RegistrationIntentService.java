/*
 * Runs on the IntentService worker thread: it asks for a push token for the sender id, hands it to
 * the game activity's static setter and records success or failure in the default shared
 * preferences under QuickstartPreferences.SENT_TOKEN_TO_SERVER. Either way it ends with one local
 * broadcast, REGISTRATION_COMPLETE with the token in the "token" extra, or REGISTRATION_ERROR when
 * the token request throws IOException.
 */
package com.dormefen.jqydy;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Gets this app's push token, keeps it for getRemoteNotificationToken, and tells the activity's
 * receiver through a local broadcast.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    private static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Intent registration;
        boolean sentToken;
        try {
            // The scope is "GCM" with no extras; only IOException is caught below, so any other
            // exception escapes onHandleIntent and neither the flag nor the broadcast is written.
            String token = InstanceID.getInstance(this).getToken(GCM_SENDER_ID, "GCM", null);
            Log.i(TAG, "GCM Registration Token: " + token);
            BasketballStarsActivity.setRemoteNotificationToken(token);
            sentToken = true;
            registration = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
            registration.putExtra("token", token);
        } catch (IOException e) {
            Log.d(TAG, "Failed to complete token refresh", e);
            sentToken = false;
            registration = new Intent(QuickstartPreferences.REGISTRATION_ERROR);
        }
        // apply writes to disk later, but the in-memory value changes at once, so a receiver
        // reading the flag after the broadcast already sees it.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, sentToken).apply();
        // The broadcast stays in this process: only receivers registered with
        // LocalBroadcastManager get it, and it is delivered on the main thread.
        LocalBroadcastManager.getInstance(this).sendBroadcast(registration);
    }
}
