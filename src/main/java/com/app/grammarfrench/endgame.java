/*
 * Shows finalscore as a percentage and offers a replay or the menu, each by starting a new
 * activity and finishing itself. The static fields are the only channel from the games to this
 * screen, so they must be set before it is created, and gametype picks the replay target from
 * games.
 */
package com.app.grammarfrench;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Result screen. The games write the score and their own number into the static fields before
 * they start it, and soundOn is the sound choice that every screen shares.
 */
public class endgame extends Activity {
	public static int finalscore;
	public static int gametype;
	public static boolean soundOn = true;

	/**
	 * Indexed by gametype minus one, so gametype runs from 1 to 6; gametype 4 reads games[3] and
	 * reopens game4.
	 */
	private static final Class<?>[] games = {game1.class, game2.class, game3.class,
			game4.class, game5.class, game6.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.endgame);
		((TextView) findViewById(R.id.score)).setText(finalscore + "%");
		((Button) findViewById(R.id.playagain)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(games[gametype - 1]);
			}
		});
		((Button) findViewById(R.id.home)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				open(GrammarFrenchActivity.class);
			}
		});
	}

	private void open(Class<?> screen) {
		startActivity(new Intent(this, screen));
		finish();
	}

	/**
	 * Back opens the menu and finishes, the same as the home button, instead of returning to the
	 * previous activity.
	 */
	@Override
	public void onBackPressed() {
		open(GrammarFrenchActivity.class);
	}
}
