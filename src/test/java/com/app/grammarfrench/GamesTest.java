/*
 * Robolectric tests that play each numbered game through to the result screen and check the score,
 * the cheat, the toast, the shared sound choice, player release, and the home and back routes.
 * rightAnswer finds the expected answer by matching the shown question to a qdb row whose column 5
 * holds the game number, and answer then picks a button by its text, so no test depends on the
 * shuffled order. nextStarted polls because the result screen is started from a worker thread.
 */
package com.app.grammarfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
	static final int[] ANSWERS = {R.id.widget2, R.id.widget3, R.id.widget4, R.id.widget5};

	@Before
	public void soundOn() {
		// soundOn is static and one test flips it, so this reset makes every test start with sound
		// on whatever ran before.
		endgame.soundOn = true;
		// Robolectric's MediaPlayer opens no file by itself: every sound is taken as 0.2 s long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	/** The right answer of the question on screen, looked up in the bank rows of that game. */
	static String rightAnswer(Activity game, int number) {
		String question = ((TextView) game.findViewById(R.id.question)).getText().toString();
		for (String[] row : MyReceiver.qdb) {
			// Column 5 holds the game number as text and column 0 the question; matching both
			// limits the search to that game's rows, and the first match wins.
			if (row[5].equals(String.valueOf(number)) && row[0].equals(question)) {
				return row[1];
			}
		}
		throw new AssertionError("not in the bank of game " + number + ": " + question);
	}

	/** The first answer button whose text is (or, with right false, is not) the given answer. */
	static Button answer(Activity game, String text, boolean right) {
		for (int id : ANSWERS) {
			Button button = game.findViewById(id);
			// Comparing the equality result with right covers both searches in one loop: with
			// right true it returns the button showing text, with right false the first button
			// showing anything else.
			if (text.equals(button.getText().toString()) == right) {
				return button;
			}
		}
		throw new AssertionError("no such button for " + text);
	}

	static int background(android.view.View view) {
		// Gives the drawable resource the background was created from, so assertions can compare
		// it with ids such as R.drawable.cheatbox.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** winner() starts the next screen from a worker thread after about 1.5 s. */
	static Intent nextStarted() throws InterruptedException {
		// Up to 50 rounds of idling the main looper then sleeping 100 ms give the worker thread
		// about 5 s; idling first runs any posted start before each check.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no activity started");
	}

	/** Plays seven right answers; the first question gets a wrong attempt or the cheat first. */
	private void play(Class<? extends Activity> type, int number, boolean cheat) throws Exception {
		// setup drives create, start and resume, so the players and the first question exist
		// before the loop reads them.
		Activity game = Robolectric.buildActivity(type).setup().get();
		// Seven questions per game; on the first, the cheat path only checks that the right button
		// turns cheatbox and another stays abox before answering, while the other path answers
		// wrong once first.
		for (int level = 0; level < 7; level++) {
			String question = ((TextView) game.findViewById(R.id.question)).getText().toString();
			String right = rightAnswer(game, number);
			if (level == 0 && cheat) {
				game.findViewById(R.id.cheat).performClick();
				assertEquals(R.drawable.cheatbox, background(answer(game, right, true)));
				assertEquals(R.drawable.abox, background(answer(game, right, false)));
			} else if (level == 0) {
				answer(game, right, false).performClick();
				// A wrong answer asks the same question again.
				assertEquals(question, ((TextView) game.findViewById(R.id.question)).getText().toString());
			}
			answer(game, right, true).performClick();
		}
		// gametype is checked only after the result screen has been started, since the game writes
		// it before starting endgame.
		Intent result = nextStarted();
		assertEquals(endgame.class.getName(), result.getComponent().getClassName());
		assertEquals(number, endgame.gametype);
		assertTrue(game.isFinishing());
	}

	private void playWithOneWrong(Class<? extends Activity> type, int number) throws Exception {
		// The expected score truncates: 2200 / 24 is 91 in integer division.
		play(type, number, false);
		// 6 right answers at 3 points, one wrong attempt at 1 and the right one after it at 3.
		assertEquals(22 * 100 / 24, endgame.finalscore);
	}

	@Test
	public void game1PlaysToResult() throws Exception {
		playWithOneWrong(game1.class, 1);
	}

	@Test
	public void game2PlaysToResult() throws Exception {
		playWithOneWrong(game2.class, 2);
	}

	@Test
	public void game3PlaysToResult() throws Exception {
		playWithOneWrong(game3.class, 3);
	}

	@Test
	public void game4PlaysToResult() throws Exception {
		playWithOneWrong(game4.class, 4);
	}

	@Test
	public void game5PlaysToResult() throws Exception {
		playWithOneWrong(game5.class, 5);
	}

	@Test
	public void game6PlaysToResult() throws Exception {
		playWithOneWrong(game6.class, 6);
	}

	@Test
	public void cheatMarksTheRightAnswerAndThatAttemptScoresNothing() throws Exception {
		play(game3.class, 3, true);
		// Seven attempts at 3 points make 21, and six right answers give 18, so the cheated answer
		// earns nothing; 1800 / 21 truncates to 85.
		assertEquals(18 * 100 / 21, endgame.finalscore);
	}

	@Test
	public void wrongAnswerShowsTheToast() {
		Activity game = Robolectric.buildActivity(game5.class).setup().get();
		answer(game, rightAnswer(game, 5), false).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Idling lets the toast posted by the wrong click be shown before its text is read.
		assertEquals(game.getString(R.string.wrong), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void soundButtonFlipsTheSharedChoice() {
		Activity game = Robolectric.buildActivity(game2.class).setup().get();
		game.findViewById(R.id.sound).performClick();
		assertEquals(false, endgame.soundOn);
		assertEquals(R.drawable.off, background(game.findViewById(R.id.sound)));

		// The second game reads the flag when it is created, so its button already shows off;
		// clicking it there turns sound back on, proving both screens share one static flag.
		Activity other = Robolectric.buildActivity(game6.class).setup().get();
		assertEquals(R.drawable.off, background(other.findViewById(R.id.sound)));
		other.findViewById(R.id.sound).performClick();
		assertEquals(true, endgame.soundOn);
		assertEquals(R.drawable.on, background(other.findViewById(R.id.sound)));
	}

	@Test
	public void eachGameReleasesThePlayersItReplaces() {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Records every player any screen creates, so alive can count the ones not yet released.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		for (Class<? extends Activity> type : List.of(game1.class, game2.class, game3.class,
				game4.class, game5.class, game6.class)) {
			ActivityController<? extends Activity> game = Robolectric.buildActivity(type).setup();
			// Two live players after setup are the screen's right and wrong sounds; still two
			// after pause, stop, restart and resume means the replaced pair was released, not
			// leaked.
			assertEquals(type.getSimpleName(), 2, alive(players));
			game.pause().stop().restart().resume();
			assertEquals(type.getSimpleName(), 2, alive(players));
			// The next iteration expects two again, so this screen's players must be released by
			// the time it is destroyed.
			game.pause().stop().destroy();
		}
	}

	/** The players that are not released: the right and wrong sounds of the screen in front. */
	static int alive(List<MediaPlayer> players) {
		int alive = 0;
		for (MediaPlayer player : players) {
			// END is the state a player enters once released.
			if (shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
				alive++;
			}
		}
		return alive;
	}

	@Test
	public void homeAndBackOpenTheMenu() {
		Activity game = Robolectric.buildActivity(game4.class).setup().get();
		game.findViewById(R.id.midhome).performClick();
		assertMenu(game);

		game = Robolectric.buildActivity(game1.class).setup().get();
		// Calling onBackPressed directly exercises the override without a key event.
		game.onBackPressed();
		assertMenu(game);
	}

	/**
	 * Reads the intent recorded on that activity, checks that it targets the menu, and checks the
	 * activity is finishing, the pattern every home route shares.
	 */
	static void assertMenu(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(GrammarFrenchActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(from.isFinishing());
	}
}
