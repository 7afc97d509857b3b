/*
 * Handles incoming push messages: onMessageReceived reads a JSON string from the bundle's
 * "miniclip" entry, posts a notification from its title and message, then passes its user_dict
 * string to SetMatchInformation. ParseJSON turns a user_dict of type request_match into a map of
 * opponent, opponent name and tier. SetMatchInformation hands those to static setters on
 * BasketballStarsActivity. Any failure inside onMessageReceived is caught and printed, so a bad
 * payload stops after whatever steps already ran.
 */
package com.dormefen.jqydy;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MCGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {

        try {
            // If the miniclip entry is absent or is not a JSON object, this line throws and the
            // catch below skips both the notification and the match update.
            JSONObject jsonObj = new JSONObject(data.getString("miniclip"));
            String message= jsonObj.getString("message");
            String title= jsonObj.getString("title");
            // The notification is posted before user_dict is read, so a payload without user_dict
            // still shows it; getString throws on the missing key and the catch ends the method.
            SetDataNotification(message,title);
            String user_dict= jsonObj.getString("user_dict");
            SetMatchInformation(user_dict);
        }catch( Exception e ){
            e.printStackTrace();
        }
    }

    private void SetDataNotification(String message,String title){
        Intent intent = new Intent(this, BasketballStarsActivity.class );
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once, and CLEAR_TOP removes any
        // activities above an existing BasketballStarsActivity when it opens.
        PendingIntent pendingIntent=PendingIntent.getActivity(this,0,intent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.notifications_icon);

        NotificationManager notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new push replace the previous notification instead of stacking
        // a new one.
        notificationManager.notify( 0 , notificationBuilder.build() );

    }

    private void SetMatchInformation(String data) {
        HashMap<String, String> requests = ParseJSON(data);

        // A null map leaves the activity's match fields untouched; this happens with no data, a
        // type other than request_match, or a parse error.
        if (requests != null) {
            String opponent = "";
            String opponent_name = "";
            int tier = -1;

            if (requests.get("opponent") != null) {
                opponent = requests.get("opponent");
            }

            if (requests.get("opponent_name") != null) {
                opponent_name = requests.get("opponent_name");
            }

            // ParseJSON fills tier whenever it returns a map, so this branch runs for every parsed
            // match request.
            if (requests.get("tier") != null) {
                try {
                    tier = Integer.parseInt(requests.get("tier"));
                    BasketballStarsActivity.setMatchRequestTier(Integer.parseInt(requests.get("tier")));

                } catch (Exception e) {
                    // an unparsable tier is reported as -1
                    tier = -1;
                }

                // For example, opponent "a", opponent_name "b" and tier "3" store id a, name b and
                // tier 3, while tier "x" stores the same id and name with tier -1.
                BasketballStarsActivity.setMatchRequestOpponentId(opponent);
                BasketballStarsActivity.setMatchRequestOpponentName(opponent_name);
                BasketballStarsActivity.setMatchRequestTier(tier);
            }

        }
    }

    private HashMap<String, String> ParseJSON(String json) {
        JSONObject data = null;

        HashMap<String, String> requests = null;

        if (json != null) {
            try {

                data = new JSONObject(json);

                // An empty object {} returns null without reading type; a missing type,
                // match_request_data or inner key throws JSONException, which also yields null.
                if (data.length() != 0) {
                    String type = data.getString("type");
                    // Only the type request_match builds a map; any other type returns null.
                    if (type.equals("request_match")) {
                        JSONObject matchinfo = data.getJSONObject("match_request_data");

                        String opponent = matchinfo.getString("opponent");
                        String opponent_name = matchinfo.getString("opponent_name");
                        String tier = matchinfo.getString("tier");

                        requests = new HashMap<String, String>();

                        requests.put("opponent", opponent);
                        requests.put("opponent_name", opponent_name);
                        requests.put("tier", tier);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("ServiceHandler", "No data received from HTTP request");
        }

        return requests;
    }
}
