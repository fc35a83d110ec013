/*
 * Reuses the game1 layout to show MyReceiver.rndQuestion with the four answers of row
 * MyReceiver.rand, shuffled onto the four answer buttons. A click is checked by its text against
 * MyReceiver.rndAnswer: a match plays the right sound and opens the menu, anything else plays the
 * wrong sound and leaves the question open. The cheat button marks the matching button, the sound
 * button flips the shared endgame.soundOn, and the two MediaPlayers exist only between onResume
 * and onPause.
 */
package com.app.grammarfrench;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The reminder's question, opened from the notification of MyReceiver. It asks the sentence that
 * MyReceiver picked last, with the four answers of that row in random order.
 */
public class game7 extends Activity {
	private Button sound;
	private Button[] choices = new Button[4];
	private MediaPlayer right, wrong;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);
		((ImageView) findViewById(R.id.b1)).setBackgroundResource(R.drawable.sb0);
		((TextView) findViewById(R.id.question)).setText(MyReceiver.rndQuestion);

		ArrayList<String> answers = new ArrayList<String>();
		for (int i = 1; i <= 4; i++) {
			// Columns 1 to 4 of a bank row hold the answer choices; column 0 holds the question
			// text, the same text the notification shows.
			answers.add(MyReceiver.qdb[MyReceiver.rand][i]);
		}
		Collections.shuffle(answers);
		int[] ids = {R.id.widget2, R.id.widget3, R.id.widget4, R.id.widget5};
		for (int i = 0; i < 4; i++) {
			choices[i] = (Button) findViewById(ids[i]);
			choices[i].setText(answers.get(i));
			choices[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Matching by text rather than by position is what lets the shuffle place the
					// answer on any button; it requires rndAnswer to equal one of the four texts
					// exactly.
					if (MyReceiver.rndAnswer.equals(((Button) v).getText().toString())) {
						play(right);
						home();
					} else {
						play(wrong);
					}
				}
			});
		}

		((Button) findViewById(R.id.cheat)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for (Button choice : choices) {
					if (MyReceiver.rndAnswer.equals(choice.getText().toString())) {
						choice.setBackgroundResource(R.drawable.cheatbox);
					}
				}
			}
		});
		sound = (Button) findViewById(R.id.sound);
		sound.setBackgroundResource(endgame.soundOn ? R.drawable.on : R.drawable.off);
		sound.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				endgame.soundOn = !endgame.soundOn;
				sound.setBackgroundResource(endgame.soundOn ? R.drawable.on : R.drawable.off);
			}
		});
		((Button) findViewById(R.id.midhome)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				home();
			}
		});
	}

	private void play(MediaPlayer player) {
		// MediaPlayer.create gives null when it cannot open the sound.
		if (endgame.soundOn && player != null) {
			player.start();
		}
	}

	private void home() {
		startActivity(new Intent(this, GrammarFrenchActivity.class));
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Created here and released in onPause, so a paused screen holds no players; the listeners
		// read the fields at click time and so always use the current pair.
		right = MediaPlayer.create(this, R.raw.right);
		wrong = MediaPlayer.create(this, R.raw.wrong);
	}

	@Override
	protected void onPause() {
		if (right != null) right.release();
		if (wrong != null) wrong.release();
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		home();
	}
}
