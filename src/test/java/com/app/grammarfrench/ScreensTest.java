/*
 * Robolectric tests for the menu, the result screen, the reminder alarm, its notification and the
 * reminder question. launch resolves the launcher from the manifest's launch intent, so the menu
 * tests also check which activity the manifest declares. The reminder tests take the PendingIntent
 * from the alarm the menu scheduled and send it, so they need the menu to have set that alarm
 * first; the receiver's static fields then carry the question to game7.
 */
package com.app.grammarfrench;

import static com.app.grammarfrench.GamesTest.assertMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the activity that the manifest names as launcher, as the home screen does. */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the launch intent gives the activity the same getIntent it would have on a real
		// launch.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** The daily alarm that the menu set. */
	private ShadowAlarmManager.ScheduledAlarm reminderAlarm() {
		// The earliest scheduled alarm; the menu sets only one, so it is the reminder.
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	@Test
	public void launcherOpensTheMenuWhoseButtonsOpenEachGame() throws Exception {
		Activity menu = launch();
		assertTrue(menu instanceof GrammarFrenchActivity);
		int[] levels = {R.id.level1, R.id.level2, R.id.level3, R.id.level4, R.id.level5, R.id.level6};
		Class<?>[] games = {game1.class, game2.class, game3.class, game4.class, game5.class, game6.class};
		// Each click finishes the menu, yet the same object still handles the next click;
		// getNextStartedActivity removes each intent, so every check sees only the one just
		// started.
		for (int i = 0; i < 6; i++) {
			menu.findViewById(levels[i]).performClick();
			assertEquals(games[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void menuSetsTheDailyReminderForTheReceiver() throws Exception {
		launch();
		ShadowAlarmManager.ScheduledAlarm alarm = reminderAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
		// The request code must be alarmID, the code the menu passes with FLAG_UPDATE_CURRENT, so
		// a relaunch replaces the alarm instead of adding one.
		assertEquals(MyReceiver.alarmID, shadowOf(alarm.operation).getRequestCode());
		assertEquals(MyReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void resultShowsTheScoreAndPlaysTheSameGameAgain() {
		// Written before the screen is built because onCreate reads them once; gametype 4 maps to
		// games[3], which is game4.
		endgame.finalscore = 91;
		endgame.gametype = 4;
		Activity result = Robolectric.buildActivity(endgame.class).setup().get();
		assertEquals("91%", ((TextView) result.findViewById(R.id.score)).getText().toString());
		result.findViewById(R.id.playagain).performClick();
		assertEquals(game4.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());

		// A fresh result screen, since the first one finished on replay.
		result = Robolectric.buildActivity(endgame.class).setup().get();
		result.findViewById(R.id.home).performClick();
		assertMenu(result);
	}

	@Test
	public void reminderPostsOneNotificationThatOpensTheQuestion() throws Exception {
		launch();
		ShadowNotificationManager notifications =
				shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		PendingIntent reminder = reminderAlarm().operation;
		// Sending delivers the broadcast; idling the looper runs onReceive before the notification
		// is read.
		reminder.send();
		shadowOf(Looper.getMainLooper()).idle();
		Notification first = notifications.getNotification(MyReceiver.notificationID);
		assertEquals("Grammar French", first.extras.getString(Notification.EXTRA_TITLE));
		// rand and rndQuestion hold the first send's pick here; the second send may change them,
		// which is why the later check reads rndQuestion again.
		assertEquals(MyReceiver.qdb[MyReceiver.rand][0], first.extras.getString(Notification.EXTRA_TEXT));

		reminder.send();
		shadowOf(Looper.getMainLooper()).idle();
		// Both posts use notificationID, so the second replaces the first: one notification, but a
		// different object.
		assertEquals(1, notifications.size());
		Notification second = notifications.getNotification(MyReceiver.notificationID);
		assertNotSame(first, second);
		assertEquals(MyReceiver.rndQuestion, second.extras.getString(Notification.EXTRA_TEXT));

		// The content intent opens game7, which shows the question the receiver picked last.
		second.contentIntent.send();
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(game7.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void reminderQuestionAcceptsOnlyItsAnswer() throws Exception {
		// Calling onReceive directly with an empty intent fills the static question fields without
		// going through the alarm or the notification.
		new MyReceiver().onReceive(app, new Intent());
		Activity question = Robolectric.buildActivity(game7.class).setup().get();
		assertEquals(MyReceiver.rndQuestion, ((TextView) question.findViewById(R.id.question)).getText().toString());
		String[] shown = new String[4];
		for (int i = 0; i < 4; i++) {
			shown[i] = ((Button) question.findViewById(GamesTest.ANSWERS[i])).getText().toString();
		}
		// Sorting both sides compares the four shown answers with columns 1 to 4 of the row
		// whatever order the shuffle chose.
		Arrays.sort(shown);
		String[] row = Arrays.copyOfRange(MyReceiver.qdb[MyReceiver.rand], 1, 5);
		Arrays.sort(row);
		assertEquals(Arrays.asList(row), Arrays.asList(shown));

		question.findViewById(R.id.cheat).performClick();
		assertEquals(R.drawable.cheatbox,
				GamesTest.background(GamesTest.answer(question, MyReceiver.rndAnswer, true)));
		GamesTest.answer(question, MyReceiver.rndAnswer, false).performClick();
		// A wrong answer starts nothing and leaves the question open; only the right one leads to
		// the menu.
		assertNull(shadowOf(question).getNextStartedActivity());
		GamesTest.answer(question, MyReceiver.rndAnswer, true).performClick();
		assertMenu(question);
	}
}
