/*
 * Starts RegistrationIntentService each time the platform reports that the instance ID token was
 * refreshed.
 */
package com.dormefen.jqydy;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

public class MCInstanceIDService extends InstanceIDListenerService {

    @Override
    public void onTokenRefresh() {
        Intent intent = new Intent(this, RegistrationIntentService.class);
        startService(intent);
    }
}
