/*
 * Runs a seven-step French grammar quiz in which each step shows one multiple-choice question,
 * drawn at random from that step's block of six rows in qdbEle, with its four choices shuffled
 * onto buttons A to D. On creation, randomiser builds a shuffled question order for each level,
 * start resets the counters and stage image, and the first question is loaded through randomNum
 * and randomText. Each answer click compares the button text with correctAnswer. A right answer
 * scores, advances the level through stagingUp and levelUp, and loads the next level's question; a
 * wrong one scores less and reloads the same question through stagingDown. The scoring fields
 * finalF, totalF, wrongF and cheatF are shared by the click handlers and finalscoreMaker, and
 * after the seventh correct answer winner writes a percentage to endgame.finalscore and opens the
 * endgame activity.
 */
package com.app.grammarfrench;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Holds all game state in instance fields and saves nothing in the Bundle, so recreating the
 * activity starts a new game from onCreate.
 */
public class game2 extends Activity {
	private Button optionButtonA, optionButtonB, optionButtonC, optionButtonD,
			cheatButton, sound, midhome;
	private TextView questionView;
	/**
	 * Built once in onCreate and shown again on every wrong answer, so repeated misses reuse one
	 * toast.
	 */
	private Toast wrongT;
	/**
	 * Sound players, created in onCreate and recreated in onStart, onRestart and onResume, then
	 * released in onPause, onStop and onDestroy; MediaPlayer.create returns null when it fails,
	 * and right and wrong catch the resulting NullPointerException.
	 */
	private MediaPlayer right;
	private MediaPlayer wrong;
	private ImageView stageImage;
	/**
	 * State of the question on screen: correctAnswer is column 1 of the current row and is what
	 * every answer click and the cheat button compare against, while the option texts hold the
	 * order randomText chose before they are set on the buttons.
	 */
	private String questionText, correctAnswer, choiceTwo, choiceThree,
			choiceFour, rowStatus, optionTextA, optionTextB, optionTextC,
			optionTextD;
	private ProgressDialog progressBar;
	/**
	 * progressBarStatus is written by the worker thread in winner and read by the runnables it
	 * posts; the handler is created with the activity on the UI thread, so those posts run there.
	 */
	private int progressBarStatus = 0;
	private Handler progressBarHandler = new Handler();
	/**
	 * finalF gains 3, 1 or 0 per attempt and totalF gains 3 per attempt, both in finalscoreMaker;
	 * wrongF and cheatF flag the current attempt and are cleared after it is scored.
	 */
	private int finalF = 0;
	private boolean wrongF = false;
	private int totalF = 0;
	private boolean cheatF = false;
	/**
	 * Scratch pool that step1 refills with 0..5 and each draw loop in randomiser empties.
	 */
	private HashMap<Integer, Integer> sparse = new HashMap<Integer, Integer>();
	/**
	 * Per-level question order: after randomiser each map holds keys 0..5 mapped to a permutation
	 * of 0..5, which randomNum reads as the row offset inside that level's block.
	 */
	private HashMap<Integer, Integer> sparseLevel0 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel1 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel2 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel3 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel4 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel5 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel6 = new HashMap<Integer, Integer>();
	/**
	 * Current step, 0 to 6 while questions are asked; reaching max, 7, ends the game in levelUp.
	 */
	private int level = 0;
	private int min = 0;
	private int max = 7;
	/**
	 * Counts correct answers toward the next level; levelUp resets it to zero as soon as it
	 * reaches 1, so each correct answer advances one level.
	 */
	private int threeRule = 0;
	/**
	 * Correct answers per level, raised by tallyRight and used by randomNum as the key into that
	 * level's map; level advances right after the increment, so each lookup in practice uses key
	 * 0.
	 */
	private int level0q = 0;
	private int level1q = 0;
	private int level2q = 0;
	private int level3q = 0;
	private int level4q = 0;
	private int level5q = 0;
	private int level6q = 0;
	/**
	 * Rows per level block and the size of each shuffled order; num * max, 42, is the row bound
	 * checked in reload.
	 */
	private int num = 6;
	/**
	 * Gives 0..5, or -1 only when Math.random returns exactly 0 and ceil stays 0; randomiser
	 * overwrites it on each draw, and -1 matches no pool key, so it is simply drawn again.
	 */
	private int qSelect = (int) (Math.ceil(Math.random() * num) - 1);
	private Context context;
	/**
	 * Each row holds the prompt, the correct answer, three wrong choices and a status column;
	 * randomNum reaches rows 0 to 41, so row 6 * level + offset belongs to that level.
	 */
	private String[][] qdbEle = {
			{
					"Nous______à Paris avant.",
					"vivions",
					"vivrons",
					"vivons",
					"avons",
					"2"
			},
			{
					"Mon ami n'a jamais _____ de cochon.",
					"mangé",
					"manger",
					"mangeais",
					"mangez",
					"2"
			},
			{
					"Vous _____ la date?",
					"connaissez",
					"connaissant",
					"connaître",
					"avoir connu",
					"2"
			},
			{
					"Je ____ au baseball depuis que j'avais 6 ans.",
					"jouais",
					"avons joué",
					"jouant",
					"jouait",
					"2"
			},
			{
					"Le bus n'est pas ____ arrivé.",
					"encore",
					"toujours",
					"déjà",
					"après",
					"2"
			},
			{
					"La nouvelle _____ bientôt.",
					"arrivera",
					"sera",
					"aller",
					"allant",
					"2"
			},
			{
					"____ vous le japonais?",
					"Lisez",
					"Lisant",
					"Lire",
					"Lis",
					"2"
			},
			{
					"A: Je peux emprunter de l'argent? B: Désolé je  ____ pas.",
					"n'en ai", "n'y", "ne peu", "n'ai", "2"
			},
			{
					"Je ____ me lever tôt demain.",
					"dois",
					"devoir",
					"devait",
					"doit",
					"2"
			},
			{
					"______-t - il un parc dans ta ville?",
					"Y a",
					"Eux",
					"Y ",
					"Ont",
					"2"
			},
			{
					"Je suis _____ que mon père.",
					"plus grand",
					"grand",
					"grande",
					"mieux grand",
					"2"
			},
			{
					"Elle  ____est brûlée.",
					"s'",
					"se",
					"a",
					"soi même",
					"2"
			},
			{
					"Cette serviette est _________ ou celle de Ben?",
					"la mienne",
					"la moi",
					"me",
					"moi même",
					"2"
			},
			{
					"Je n'aime pas les ____.",
					"souris",
					"sourisse",
					"souri",
					"suri",
					"2"
			},
			{
					"S'il vous plaît _____ le chauffage.",
					"éteignez",
					"éteindre",
					"éteindez",
					"étendez",
					"2"
			},
			{
					"______ de me toucher.",
					"Arrête",
					"Arrêtant",
					"Dois arrêter",
					"Devoir arrêter",
					"2"
			},
			{
					"_____ de fromage as-tu achetée?",
					"Quelle quantité",
					"Beaucoup",
					"Assez",
					"Quel montant",
					"2"
			},
			{
					"A: Il sait parler anglais?  B: Oui,  _____.",
					"un peu",
					"parfois",
					"quelque",
					"petit",
					"2"
			},
			{
					"Tim ____ quand le téléphone a sonné.",
					"dormait",
					"dormons",
					"dormant",
					"dormir",
					"2"
			},
			{
					"Le Nil est le fleuve ________ du monde.",
					"le plus long",
					"long",
					"plus longue",
					"plus long",
					"2"
			},
			{
					"As-tu parlé au professeur ________ test?",
					"au sujet du",
					"avec",
					"de",
					"depuis",
					"2"
			},
			{
					"Que ______ vous pendant votre temps libre?",
					"faites",
					"serez",
					"sommes",
					"avez",
					"2"
			},
			{
					"D'où ______-vous?", "venez", "viennent", "viens", "être",
					"2"

			},
			{
					"Quand j'étais petit je _______ être danseur.",
					"voulais",
					"vouloir",
					"voulant",
					"voulu",
					"2"
			},
			{
					"J'ai travaillé le Lundi, mais je ______ le Dimanche.",
					"n'ai pas travaillé",
					"était travaillé",
					"n'était pas travaillé",
					"pas travaillé",
					"2"
			},
			{
					"Il ________ quand nous étions sortis.",
					"pleuvait",
					"pleut",
					"pleuvra",
					"est pleuvoir",
					"2"
			},
			{
					"J'ai déjà________ cette femme avant, mais je ne sais pas où.",
					"vu",
					"voyais",
					"voir",
					"voyant",
					"2"
			},
			{
					"Jill et Kevin ________depuis 1999.",
					"sont mariés",
					"seront mariés",
					"en se mariant",
					"ont marié",
					"2"
			},
			{
					"Il est seulement huit heures mais Kevin ___________ allé se coucher.",
					"est déjà ",
					"sera déjà",
					"est en train",
					"a déjà",
					"2"
			},
			{
					"Cette maîson _________  il y'a cent ans.",
					"a été construite",
					"est construite",
					"en construction",
					"ont été construites",
					"2"
			},
			{
					"Combien de langues ____________ au Canada?",
					"sont parlées",
					"en parlant",
					"ont parlé",
					"parler",
					"2"
			},
			{
					"Qu'est-ce ________ ce mot veut dire?", "que", "qu'elle",
					"quoi", "qu'as", "2"
			},
			{
					"La bicyclette de Lisa ________________ la semaine dernière.",
					"a été volée",
					"a volé",
					"était en train de voler",
					"sera volée",
					"2"
			},
			{
					"Ne bois pas de café avant d'aller te coucher. Tu _______ pas bien.",
					"ne dormiras",
					"ne dormirez",
					"dormira",
					"n'as dormi",
					"2"
			},
			{
					"On a fait la fête le week-end dernier, mais Angela ________________ venir.",
					"n'a pas pu",
					"ne peut",
					"ne sera pas",
					"n'est pas",
					"2"
			},
			{
					"Mon rêve est _______ un joueur de football professionnel .",
					"d'être",
					"d'étais",
					"sera",
					"étant",
					"2"
			},
			{
					"Pendant les week-ends, j'aime _________ des films.",
					"regarder",
					"regarde",
					"de regarder",
					"regardant",
					"2"
			},
			{
					"J'espère _____________  un jour.",
					"te revoir",
					"voir",
					"Te voyant",
					"t'ai vu",
					"2"
			},
			{
					"Ce sont ___________ assez sympathiques. Je les aime bien.",
					"des personnes",
					"une personne",
					"la personne",
					"leur personnes",
					"2"
			},
			{
					"Tu aimes ces chaussures? Je ________ ai achetées la semaine dernière.",
					"les",
					"la ",
					"ces",
					"leurs",
					"2"
			},
			{
					"On n'a pas ____ temps d'aller aux toilettes parce que le train va bientôt partir.",
					"le ",
					"rien",
					"quelque ",
					"du",
					"2"
			},
			{
					"Les oranges sont _________ que les bananes.",
					"plus chères",
					"chers",
					"très chers",
					"trop chères",
					"2"
			},
			{
					"Bill __________ six mois en Australie.",
					"a passé",
					"est  ",
					"sera passé",
					"suis passé",
					"2"
			},
			{
					"Mike est un bon ami à moi. Je _________________ depuis un bon moment.",
					"le connais",
					"le connaître",
					"le connaitrais ",
					"l'ai connaître",
					"2"
			},
			{
					"A: Est-ce que Diane est arrivée? B: Non, elle _________ encore arrivée.",
					"n'est pas",
					"n'ait pas",
					"ne sera pas",
					"n'avoir",
					"2"
			},
			{
					"J'ai _______ Greg hier.",
					"vu",
					"etait vu",
					"avons vu",
					"voir",
					"2"
			}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);
		// Clears the shared result left by an earlier game before this one starts.
		endgame.finalscore = 0;

		context = getApplicationContext();
		wrongT = Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT);

		cheatButton = (Button) findViewById(R.id.cheat);
		questionView = (TextView) findViewById(R.id.question);
		optionButtonA = (Button) findViewById(R.id.widget2);
		optionButtonB = (Button) findViewById(R.id.widget3);
		optionButtonC = (Button) findViewById(R.id.widget4);
		optionButtonD = (Button) findViewById(R.id.widget5);

		/* randomises the questions order */
		randomiser();

		// Must follow randomiser and come before randomNum: it sets level and every per-level
		// count to 0 and shows stage image sb1, and it looks up the ImageView itself because
		// stageImage is only assigned further down.
		start();

		// randomiser must already have filled the level maps. With level 0 and level0q 0, the first
		// question is one of rows 0..5.
		int n = randomNum();

		questionText = qdbEle[n][0];
		correctAnswer = qdbEle[n][1];
		choiceTwo = qdbEle[n][2];
		choiceThree = qdbEle[n][3];
		choiceFour = qdbEle[n][4];
		rowStatus = qdbEle[n][5];
		questionView.setText(questionText);

		// Shuffles the four choices into optionTextA to optionTextD; the correct one can land on
		// any button, and clicks find it again by its text.
		randomText(correctAnswer, choiceTwo, choiceThree, choiceFour);

		optionButtonA.setText(optionTextA);
		optionButtonB.setText(optionTextB);
		optionButtonC.setText(optionTextC);
		optionButtonD.setText(optionTextD);

		stageImage = (ImageView) findViewById(R.id.b1);
		midhome = (Button) findViewById(R.id.midhome);

		sound = (Button) findViewById(R.id.sound);

		/* calls the soundchange method which changes icon for sound */
		sound.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				soundChange();
			}
		});

		// Sets the icon from the shared endgame.soundOn flag, so it matches the setting carried
		// over from other screens.
		soundReset();
		/*
		 * midhome - changes back to title screen image, returns to home page
		 */
		midhome.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				// Restores the sb0 image before leaving; an exception while starting the home
				// activity is swallowed and this screen stays open.
				Drawable drawable = getResources().getDrawable(R.drawable.sb0);
				stageImage.setBackgroundDrawable(drawable);
				try {

					Intent myIntent = new Intent(context,
							GrammarFrenchActivity.class);
					startActivityForResult(myIntent, 0);
					finish();
				} catch (Exception e) {
				}
			}
		});

		optionButtonA.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				// Clears any cheat highlight before judging, as in the three handlers below, so
				// the next question starts with plain boxes.
				backToBlack();
				// A match scores the attempt, tallies it and moves to the next level; a miss
				// scores it lower and shows the same level's question again.
				if (correctAnswer.equals(optionButtonA.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});

		optionButtonB.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				backToBlack();
				if (correctAnswer.equals(optionButtonB.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});

		optionButtonC.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				backToBlack();
				if (correctAnswer.equals(optionButtonC.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});

		optionButtonD.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				backToBlack();
				if (correctAnswer.equals(optionButtonD.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});

		cheatButton.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				// Highlights whichever button carries the correct text; the highlight stays until
				// backToBlack runs on the next answer click.
				if (correctAnswer.equals(optionButtonA.getText().toString())) {
					optionButtonA.setBackgroundResource(R.drawable.cheatbox);
				} else if (correctAnswer.equals(optionButtonB.getText()
						.toString())) {
					optionButtonB.setBackgroundResource(R.drawable.cheatbox);
				} else if (correctAnswer.equals(optionButtonC.getText()
						.toString())) {
					optionButtonC.setBackgroundResource(R.drawable.cheatbox);
				} else if (correctAnswer.equals(optionButtonD.getText()
						.toString())) {
					optionButtonD.setBackgroundResource(R.drawable.cheatbox);
				}

				/* marks the current question as cheated */
				cheatF = true;
			}
		});

		// Created last; Android then calls onStart and onResume, which release these players and
		// create new ones.
		right = MediaPlayer.create(game2.this, R.raw.right);
		wrong = MediaPlayer.create(game2.this, R.raw.wrong);

	}

	/**
	 * Puts the plain abox background back on all four answer buttons.
	 */
	private void backToBlack() {
		optionButtonA.setBackgroundResource(R.drawable.abox);
		optionButtonB.setBackgroundResource(R.drawable.abox);
		optionButtonC.setBackgroundResource(R.drawable.abox);
		optionButtonD.setBackgroundResource(R.drawable.abox);
	}

	private void start() {
		try {
			Drawable drawable = getResources().getDrawable(R.drawable.sb1);
			stageImage = (ImageView) findViewById(R.id.b1);
			stageImage.setBackgroundDrawable(drawable);
			// Returns the game to level 0 with an empty tally for every level; the shuffled maps
			// stay as randomiser built them.
			level = 0;
			min = 0;
			max = 7;
			threeRule = 0;
			level0q = 0;
			level6q = 0;
			level4q = 0;
			level1q = 0;
			level5q = 0;
			level3q = 0;
			level2q = 0;
		} catch (NullPointerException e) {

		} catch (Exception e) {

		}
	}

	/**
	 * Ends the game: marks game type 2 in endgame and shows a progress dialog the player cannot
	 * cancel, while a worker thread waits, computes the percentage and opens endgame.
	 */
	private void winner(View v) {
		endgame.gametype = 2;
		progressBar = new ProgressDialog(v.getContext());
		progressBar.setCancelable(false);
		try {
			progressBar.setMessage("   0~100%   ");
		} catch (Exception e1) {
		}
		progressBar.setProgress(0);
		progressBar.setMax(100);
		progressBar.show();
		progressBarStatus = 0;

		new Thread(new Runnable() {
			public void run() {
				// waiting always returns 100, so this body runs once: one second of sleep and one
				// posted setProgress(100).
				while (progressBarStatus < 100) {

					progressBarStatus = waiting();

					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					progressBarHandler.post(new Runnable() {
						public void run() {
							progressBar.setProgress(progressBarStatus);
						}
					});
				}

				if (progressBarStatus >= 100) {

					try {
						/* sleeps the thread briefly */
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					progressBar.dismiss();
					// The division is on ints before Math.round, so the score is truncated: with
					// one wrong try over seven questions, finalF is 1 + 7 * 3 = 22 and totalF is 8
					// * 3 = 24, giving 2200 / 24 = 91. totalF is at least 3 here because stagingUp
					// scores before levelUp can call winner.
					endgame.finalscore = Math.round(finalF * 100 / totalF);
					Intent myIntent = new Intent(context, endgame.class);
					startActivityForResult(myIntent, 0);
					finish();
				}
			}

		}).start();
	}

	/**
	 * Plays the right-answer sound if enabled; tallyRight sits outside the try, so the answer is
	 * still counted when the player is missing.
	 */
	private void right() {
		try {
			if (endgame.soundOn) {
				right.start();
			}
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}

		tallyRight();
	}

	/**
	 * Plays the wrong sound if enabled and shows the toast; both share one try, so an exception
	 * from the player also skips the toast.
	 */
	private void wrong() {
		try {
			if (endgame.soundOn) {
				wrong.start();
			}
			wrongT.show();
		} catch (NullPointerException e) {
		} catch (Exception e) {
		}
	}

	/**
	 * Flips the shared endgame.soundOn flag and the icon together, so the setting holds on other
	 * screens.
	 */
	private void soundChange() {
		if (endgame.soundOn) {
			sound.setBackgroundResource(R.drawable.off);
			endgame.soundOn = false;
		} else {
			sound.setBackgroundResource(R.drawable.on);
			endgame.soundOn = true;
		}
	}

	private void soundReset() {
		if (endgame.soundOn) {
			sound.setBackgroundResource(R.drawable.on);
		} else {
			sound.setBackgroundResource(R.drawable.off);
		}
	}

	/* shows the stage image that belongs to the given level */
	private void animationStep1(int stage) {
		// Shows image sb(stage + 1): stage 0 shows sb1, the same image start sets, and stage 6
		// shows sb7.
		int level = stage + 1;
		try {
			if (level == 0) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb0);
				stageImage.setBackgroundDrawable(drawable);
			} else if (level == 1) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb1);
				stageImage.setBackgroundDrawable(drawable);
			} else if (level == 2) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb2);
				stageImage.setBackgroundDrawable(drawable);
			} else if (level == 3) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb3);
				stageImage.setBackgroundDrawable(drawable);
			} else if (level == 4) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb4);
				stageImage.setBackgroundDrawable(drawable);
			} else if (level == 5) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb5);
				stageImage.setBackgroundDrawable(drawable);
			} else if (level == 6) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb6);
				stageImage.setBackgroundDrawable(drawable);
			} else if (level == 7) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable drawable = getResources()
						.getDrawable(R.drawable.sb7);
				stageImage.setBackgroundDrawable(drawable);
			}
		} catch (NullPointerException e) {

		} catch (Exception e) {

		}
	}

	/**
	 * Counts the correct answer under the current level, before levelUp moves on.
	 */
	private void tallyRight() {
		if (level == 0) {
			level0q++;
		} else if (level == 1) {
			level1q++;
		} else if (level == 2) {
			level2q++;
		} else if (level == 3) {
			level3q++;
		} else if (level == 4) {
			level4q++;
		} else if (level == 5) {
			level5q++;
		} else if (level == 6) {
			level6q++;
		}
	}

	/*
	 * advances the level after each correct answer and shows the result once
	 * the last level is reached
	 */
	private void levelUp() {
		// winner starts either when level is already at max or when this step reaches it; in both
		// cases level is left at max, so stagingUp loads no further question.
		if (level >= max) {
			winner(questionView);
		} else {
			threeRule++;
			// threeRule was just raised from 0, so this branch runs every time; for example, the
			// seventh correct answer moves level from 6 to 7 and calls winner.
			if (threeRule >= 1) {
				threeRule = 0;
				if (level < max) {
					level++;
					if (level == max) {
						winner(questionView);
					}
				} else {
					level = max;
					winner(questionView);
				}
			}
		}
	}

	private void reload(int next) {

		// The largest row randomNum can return is 5 + 6 * 6 = 41, so every value it gives passes
		// this bound of 42.
		if (next < (num * max)) {
			// Reads the status of the row still on screen, before the new row overwrites it; every
			// row in qdbEle holds 2, so the new row is always loaded.
			if (rowStatus.equals("2")) {

				questionText = qdbEle[next][0];
				correctAnswer = qdbEle[next][1];
				choiceTwo = qdbEle[next][2];
				choiceThree = qdbEle[next][3];
				choiceFour = qdbEle[next][4];
				rowStatus = qdbEle[next][5];
			}

			// After a wrong answer next equals the current row, so the same question returns with
			// its choices reshuffled.
			questionView.setText(questionText);

			randomText(correctAnswer, choiceTwo, choiceThree, choiceFour);

			optionButtonA.setText(optionTextA);
			optionButtonB.setText(optionTextB);
			optionButtonC.setText(optionTextC);
			optionButtonD.setText(optionTextD);

		}
	}

	/**
	 * Picks the row for the current level and that level's correct-answer count. The count selects
	 * a shuffled offset 0..5 from the level's map, and each level adds num rows. For example,
	 * level 2 with level2q 0 and sparseLevel2 {0:4,...} gives 4 + 6 * 2 = 16. The count must exist
	 * as a key, or unboxing the null from get throws.
	 */
	private int randomNum() {
		int offset = 0;

		if (level == 0) {
			offset = sparseLevel0.get(level0q);
		} else if (level == 1) {
			offset = sparseLevel1.get(level1q);
		} else if (level == 2) {
			offset = sparseLevel2.get(level2q);
		} else if (level == 3) {
			offset = sparseLevel3.get(level3q);
		} else if (level == 4) {
			offset = sparseLevel4.get(level4q);
		} else if (level == 5) {
			offset = sparseLevel5.get(level5q);
		} else if (level == 6) {
			offset = sparseLevel6.get(level6q);
		}

		// For example, level 6 with offset 5 gives 41, the highest row used.
		return offset + (num * level);
	}

	/**
	 * Builds seven independent shuffles of 0..5, one per level map, by drawing random keys from a
	 * refilled pool and redrawing ones already taken; each loop ends only after six distinct
	 * draws, so its running time varies.
	 */
	private void randomiser() {
		step1();
		for (int i = 0; i < num;) {

			qSelect = (int) (Math.ceil(Math.random() * num) - 1);

			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				// Removing the drawn key makes later draws of it miss and be redrawn, which keeps
				// each map a permutation.
				sparse.remove(qSelect);
				sparseLevel0.put(i, get);
				i++;
			}
		}

		// The pool is empty after each loop, so it is refilled before the next level's shuffle.
		step1();
		for (int i = 0; i < num;) {

			qSelect = (int) (Math.ceil(Math.random() * num) - 1);

			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel1.put(i, get);
				i++;
			}
		}

		step1();
		for (int i = 0; i < num;) {

			qSelect = (int) (Math.ceil(Math.random() * num) - 1);

			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel2.put(i, get);
				i++;
			}
		}

		step1();
		for (int i = 0; i < num;) {

			qSelect = (int) (Math.ceil(Math.random() * num) - 1);

			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel3.put(i, get);
				i++;
			}
		}

		step1();
		for (int i = 0; i < num;) {

			qSelect = (int) (Math.ceil(Math.random() * num) - 1);

			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel4.put(i, get);
				i++;
			}
		}

		step1();
		for (int i = 0; i < num;) {

			qSelect = (int) (Math.ceil(Math.random() * num) - 1);

			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel5.put(i, get);
				i++;
			}
		}

		step1();
		for (int i = 0; i < num;) {

			qSelect = (int) (Math.ceil(Math.random() * num) - 1);

			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel6.put(i, get);
				i++;
			}
		}
	}

	/**
	 * Fills the pool with i mapped to i for 0 to num - 1, so keys and values are equal.
	 */
	private void step1() {
		for (int i = 0; i < num; i++) {
			sparse.put(i, i);
		}
	}

	/*
	 * called by the buttons A,B,C,D after a correct answer - advances to the
	 * next level and question, or finishes the game (runs the winner method)
	 */
	private void stagingUp() {
		// Scores the attempt before levelUp, so winner, which may run inside levelUp, sees the
		// final totals.
		finalscoreMaker();
		if (level >= max) {
			winner(questionView);
		} else {
			levelUp();
			// Reaching max here means levelUp has already started winner, so nothing more is
			// loaded.
			if (level >= max) {
			} else {
				// Moves the stage image forward and loads the question of the new level.
				animationStep1(level);
				int next = randomNum();
				reload(next);
			}
		}
	}

	private void stagingDown() {
		// Marks the attempt wrong so finalscoreMaker gives 1 point instead of 3, or 0 if cheated;
		// tallyRight is not called, so randomNum returns the same row again.
		wrongF = true;
		finalscoreMaker();
		animationStep1(level);
		int next = randomNum();
		reload(next);
	}

	/**
	 * Draws without replacement from the four texts, one per button, with nextInt over 4, 3, 2 and
	 * then 1 remaining entries, so every order of the choices can occur.
	 */
	private void randomText(String textOne, String textTwo, String textThree,
			String textFour) {
		Random randomizer = new Random();
		ArrayList<String> stringsArrayList = new ArrayList<String>();

		stringsArrayList.add(textOne);
		stringsArrayList.add(textTwo);
		stringsArrayList.add(textThree);
		stringsArrayList.add(textFour);

		for (int down = 4; down > 0; down--) {

			if (down == 4) {
				int currentStringObj = randomizer
						.nextInt(stringsArrayList.size());
				String currentString = stringsArrayList
						.get(currentStringObj);
				optionTextA = currentString;
				stringsArrayList.remove(currentStringObj);

			} else if (down == 3) {
				int currentStringObj = randomizer
						.nextInt(stringsArrayList.size());
				String currentString = stringsArrayList
						.get(currentStringObj);
				optionTextB = currentString;
				stringsArrayList.remove(currentStringObj);

			} else if (down == 2) {
				int currentStringObj = randomizer
						.nextInt(stringsArrayList.size());
				String currentString = stringsArrayList
						.get(currentStringObj);
				optionTextC = currentString;
				stringsArrayList.remove(currentStringObj);

			} else if (down == 1) {
				int currentStringObj = randomizer
						.nextInt(stringsArrayList.size());
				String currentString = stringsArrayList
						.get(currentStringObj);
				optionTextD = currentString;
				stringsArrayList.remove(currentStringObj);

			}

		}

	}

	/*
	 * determines the finalF score depending on if correct first go, or if cheat
	 * or wrong was used
	 */
	private void finalscoreMaker() {
		// A cheat scores 0 whatever else happened, a wrong answer 1 and a clean first try 3, while
		// every attempt adds 3 to totalF; for example, a question cheated and then answered
		// correctly leaves finalF unchanged and still adds 3 to the total.
		if (cheatF == false) {
			if (wrongF) {
				finalF = finalF + 1;
			} else {
				finalF = finalF + 3;
			}
		}
		totalF = totalF + 3;
		// Both flags are cleared so they apply to a single attempt only.
		cheatF = false;
		wrongF = false;
	}

	/* progress value reported to the progress bar */
	private int waiting() {
		// Returns 100 at once, so the progress bar jumps straight to full.
		return 100;
	}

	@Override
	protected void onStart() {
		// Releases the players made in onCreate or onRestart before creating new ones.
		if (right != null) right.release();
		if (wrong != null) wrong.release();
		try {
			right = MediaPlayer.create(game2.this, R.raw.right);
			wrong = MediaPlayer.create(game2.this, R.raw.wrong);
		} catch (NullPointerException e) {
		}

		super.onStart();
	}

	@Override
	protected void onRestart() {

		// onStart runs right after this and replaces these players again.
		try {
			right = MediaPlayer.create(game2.this, R.raw.right);
			wrong = MediaPlayer.create(game2.this, R.raw.wrong);
		} catch (NullPointerException e) {
		}

		super.onRestart();
	}

	@Override
	protected void onResume() {
		// Recreates the players that onPause released.
		if (right != null) right.release();
		if (wrong != null) wrong.release();
		try {
			right = MediaPlayer.create(game2.this, R.raw.right);
			wrong = MediaPlayer.create(game2.this, R.raw.wrong);
		} catch (NullPointerException e) {
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		try {
			// Releasing here and recreating in onResume keeps no player held while the screen is
			// paused; a null player is ignored.
			right.release();
			wrong.release();
		} catch (NullPointerException e) {

		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		try {
			right.release();
			wrong.release();
		} catch (NullPointerException e) {

		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		try {
			right.release();
			wrong.release();
		} catch (NullPointerException e) {

		}
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only delegates to the base class; no views or game state are rebuilt here.
		super.onConfigurationChanged(newConfig);
	}

	/* back button returns to the home page */
	@Override
	public void onBackPressed() {
		try {

			// Starts the home activity and finishes this one instead of the default back behavior,
			// so the current quiz is discarded.
			Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
			startActivityForResult(myIntent, 0);
			finish();
		} catch (Exception e) {
		}
	}
}
