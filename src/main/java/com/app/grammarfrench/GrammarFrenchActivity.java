/*
 * Shows the menu layout and binds six buttons, each to one game activity, through level, which
 * starts the chosen game and finishes the menu. Every time the menu is created it also schedules a
 * repeating wake-up alarm that broadcasts to MyReceiver once a day, with the first broadcast one
 * day after now.
 */
package com.app.grammarfrench;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main menu and launcher: one button per game. It also sets the daily reminder that broadcasts
 * to MyReceiver.
 */
public class GrammarFrenchActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		level(R.id.level1, game1.class);
		level(R.id.level2, game2.class);
		level(R.id.level3, game3.class);
		level(R.id.level4, game4.class);
		level(R.id.level5, game5.class);
		level(R.id.level6, game6.class);

		// The same request code replaces the alarm of an earlier start instead of adding one.
		PendingIntent reminder = PendingIntent.getBroadcast(this, MyReceiver.alarmID,
				new Intent(this, MyReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
		// RTC_WAKEUP counts the first trigger in wall-clock milliseconds and wakes the device for
		// it; a menu opened at noon first fires at noon the next day, then every INTERVAL_DAY
		// after.
		alarms.setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
				AlarmManager.INTERVAL_DAY, reminder);
	}

	/**
	 * The class parameter is final so the anonymous listener can capture it; finishing right after
	 * startActivity takes the menu off the back stack, and other screens return to it by starting
	 * a new menu.
	 */
	private void level(int id, final Class<?> game) {
		((Button) findViewById(id)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(GrammarFrenchActivity.this, game));
				finish();
			}
		});
	}
}
