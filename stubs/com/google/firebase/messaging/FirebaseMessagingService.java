// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (not served): a Service that
// turns each delivered message intent (action com.google.firebase.MESSAGING_EVENT, the message's
// fields as extras) into a RemoteMessage for onMessageReceived, and a token intent
// (com.google.firebase.messaging.NEW_TOKEN, extra "token") into onNewToken. No server, no token.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
