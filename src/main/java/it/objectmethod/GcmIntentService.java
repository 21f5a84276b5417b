package it.objectmethod;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import it.objectmethod.game.Constants;
import it.objectmethod.watch.out.MainActivity;
import it.objectmethod.watch.out.R;

/**
 * Handles GCM intents handed over by a wakeful broadcast receiver. Every path, including an empty
 * or unrecognised message, ends by releasing the wake lock.
 */
public class GcmIntentService extends IntentService {
	public static final int NOTIFICATION_ID = 1;
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;

	public static final String TAG = "GCM GcmIntentService";

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		// When the extras are empty, no notification is posted, but the wake lock is still
		// released below.
		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			/**
			 * Filter messages based on message type; any message type that is
			 * not recognized is ignored.
			 **/
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
				sendNotification(
						"Send error: " + extras.toString(), null);
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
				sendNotification("Deleted messages on server: "
						+ extras.toString(), null);
				// If it's a regular GCM message, do some work.
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {
					// For a regular message, the "alert" extra is the text and the optional "link"
					// extra is the URL to open.
					Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());
					// Post notification of received message.
					sendNotification(extras.getString("alert"), extras.getString("link"));
					Log.i(TAG, "Received: " + extras.toString());

			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	// Put the message into a notification and post it.
	private void sendNotification(String msg, String link) {
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// if gcm contain a link open link in a browser
		// if gcm does not contain a link open app
		PendingIntent contentIntent;
		// A null link opens MainActivity instead. This covers send errors, deleted messages, and
		// messages without "link".
		if (link != null) {
			Intent resultIntent = new Intent(Intent.ACTION_VIEW);
			resultIntent.setData(Uri.parse(link));
			// Any existing matching pending intent is cancelled before this one is created.
			contentIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		}else {
			Intent resultIntent = new Intent(this, MainActivity.class);
			contentIntent = PendingIntent.getActivity(this, 0, resultIntent, 0);
		}
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.ic_stat_gcm)
				.setContentTitle(Constants.APP_NAME)

				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))

				.setContentText(msg);
		
		mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
		// Tapping the notification removes it.
		mBuilder.setAutoCancel(true);
		
		mBuilder.setContentIntent(contentIntent);
		// The fixed NOTIFICATION_ID means each new notification replaces the previous one rather
		// than stacking.
		mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
	}

}
