/*
 * Checks the push path under Robolectric. A RECEIVE broadcast reaches the receiver, which starts
 * GcmIntentService with the same extras while a wake lock is held. Running the service's handler
 * then posts a notification under a fixed id and releases the lock. The helpers are layered:
 * receive stops at the started intent, deliver runs the service on it, and posted reads what the
 * notification manager holds. The cases cover a message with a link, one without a link,
 * send-error and deleted types, and empty extras.
 */
package it.objectmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

import it.objectmethod.game.Constants;
import it.objectmethod.watch.out.MainActivity;

/**
 * A push message delivered as the system delivers it: a RECEIVE broadcast to the receiver the
 * manifest declares, then the service run on the intent the receiver started.
 */
@RunWith(RobolectricTestRunner.class)
public class GcmTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Intent receive(Bundle extras) {
		// If no registered receiver matches this action and category, no service is started and
		// receive returns null.
		Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName());
		app.sendBroadcast(intent.putExtras(extras));
		// sendBroadcast only queues delivery on the main looper, and idling it runs onReceive
		// before the started service is read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedService();
	}

	private Notification deliver(Bundle extras) {
		Intent started = receive(extras);
		// The handler gets the started intent itself, which carries the marker
		// WakefulBroadcastReceiver adds to link it to its wake lock. The handler has to release
		// that lock, and the next line checks it.
		Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		return posted();
	}

	private Notification posted() {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Returns null when nothing was posted under that id, which the empty-extras case relies
		// on.
		return shadowOf(manager).getNotification(GcmIntentService.NOTIFICATION_ID);
	}

	private static Bundle extras(String... pairs) {
		Bundle bundle = new Bundle();
		// Arguments come as key then value, so extras("alert", "Hi") gives alert=Hi, and an odd
		// count throws on the last key.
		for (int i = 0; i < pairs.length; i += 2) bundle.putString(pairs[i], pairs[i + 1]);
		return bundle;
	}

	private static Intent opened(Notification notification) {
		// The saved intent is the one wrapped by the notification's PendingIntent, so it shows
		// where a tap on the notification leads.
		return shadowOf(notification.contentIntent).getSavedIntent();
	}

	@Test
	public void receiverStartsTheServiceHoldingAWakeLock() {
		Intent started = receive(extras("alert", "Hi"));
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		assertEquals("Hi", started.getStringExtra("alert"));
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
	}

	@Test
	public void messageWithALinkOpensItInABrowser() {
		Notification notification = deliver(extras("alert", "New levels!", "link", "http://example.org/news"));
		assertEquals(Constants.APP_NAME, notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("New levels!", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("New levels!", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		// Auto-cancel means the notification is removed once it is tapped.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, notification.sound);
		assertEquals(Intent.ACTION_VIEW, opened(notification).getAction());
		assertEquals(Uri.parse("http://example.org/news"), opened(notification).getData());
	}

	@Test
	public void messageWithoutALinkOpensTheGame() {
		// "gcm" is the regular-message type, the same type a message with no message_type gets.
		Notification notification = deliver(extras("alert", "Come back", "message_type", "gcm"));
		assertEquals("Come back", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(MainActivity.class.getName(), opened(notification).getComponent().getClassName());
	}

	@Test
	public void sendErrorsAndDeletedMessagesAreReported() {
		Notification error = deliver(extras("message_type", "send_error", "error", "TIMEOUT"));
		// The text embeds the extras' Bundle string, so only its prefix and the error pair are
		// checked, not the order of the keys.
		assertTrue(error.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Send error: Bundle["));
		assertTrue(error.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("error=TIMEOUT"));
		assertEquals(MainActivity.class.getName(), opened(error).getComponent().getClassName());

		Notification deleted = deliver(extras("message_type", "deleted_messages", "total_deleted", "3"));
		assertTrue(deleted.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith("Deleted messages on server: "));
		assertEquals(MainActivity.class.getName(), opened(deleted).getComponent().getClassName());
	}

	@Test
	public void emptyExtrasPostNothing() {
		// Skips the receiver, so no wake lock is involved, and a bundle with no keys must post
		// nothing.
		Intent intent = new Intent().putExtras(new Bundle());
		Robolectric.buildService(GcmIntentService.class, intent).create().get().onHandleIntent(intent);
		assertNull(posted());
	}

}
