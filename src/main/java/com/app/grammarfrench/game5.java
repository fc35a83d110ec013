/*
 * Runs a seven-step multiple-choice French grammar quiz. Each step takes one sentence from its own
 * block of six rows in the question bank and shows the correct answer and three distractors on
 * four buttons in random order. onCreate shuffles an offset order for every block, shows the first
 * question and wires up the buttons. Each answer click goes through right or wrong for sound and
 * tallies, then through stagingUp or stagingDown for scoring, the stage image and the next
 * question. A correct answer advances the level, while a wrong one reloads the same row with the
 * choices reshuffled; after the seventh correct answer, winner stores a percentage score on
 * endgame and opens that screen.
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

public class game5 extends Activity {

	private TextView questionView;
	private Context context;
	private ProgressDialog progressBar;
	private String questionText;
	private String correctAnswer;
	private String distractorOne;
	private String distractorTwo;
	private String distractorThree;
	private String rowMarker;
	private Button answerButtonA;
	private String answerTextA;
	private Button answerButtonB;
	private String answerTextB;
	private Button answerButtonC;
	private String answerTextC;
	private Button answerButtonD;
	private String answerTextD;
	private Button cheatButton;
	private ImageView stageImage;
	private Button midhome;
	private Button sound;
	private MediaPlayer wrong;
	private MediaPlayer right;
	private Toast wrongT;
	/**
	 * Written by the worker thread in winner and read by the runnable it posts to the UI handler;
	 * that thread's loop ends once this reaches 100.
	 */
	private int progressBarStatus=0;
	private Handler progressBarHandler = new Handler();
	/**
	 * Points earned so far: 3 for a correct click, 1 for a wrong one, and none for any click made
	 * after the cheat button; see finalscoreMaker.
	 */
	private int finalF = 0;
	/**
	 * Set by stagingDown just before scoring so that finalscoreMaker gives the reduced mark, then
	 * cleared again there.
	 */
	private boolean wrongF = false;
	/**
	 * Highest possible score so far, growing by 3 on every scored click; winner divides by it to
	 * get the percentage.
	 */
	private int totalF = 0;
	/**
	 * Set by the cheat button and consumed by the next scored click, which then earns nothing
	 * whether it is right or wrong.
	 */
	private boolean cheatF = false;
	/**
	 * Scratch pool that step1 refills with 0..num-1 and randomiser empties while building each
	 * level's order.
	 */
	private HashMap <Integer,Integer> sparse = new HashMap <Integer,Integer> ();
	/**
	 * Each level map turns a correct-answer count into a row offset 0..5 inside that level's block
	 * of the bank; randomiser fills each one with a random permutation.
	 */
	private HashMap <Integer,Integer>  sparseLevel0 = new HashMap <Integer,Integer> ();
	private HashMap <Integer,Integer>  sparseLevel1 = new HashMap <Integer,Integer> ();
	private HashMap <Integer,Integer>  sparseLevel2 = new HashMap <Integer,Integer> ();
	private HashMap <Integer,Integer>  sparseLevel3 = new HashMap <Integer,Integer> ();
	private HashMap <Integer,Integer>  sparseLevel4 = new HashMap <Integer,Integer> ();
	private HashMap <Integer,Integer>  sparseLevel5 = new HashMap <Integer,Integer> ();
	private HashMap <Integer,Integer>  sparseLevel6 = new HashMap <Integer,Integer> ();
	/**
	 * Current level, from 0 up to max; questions are shown for levels 0..6, and reaching max ends
	 * the quiz.
	 */
	private int level = 0;
	private int min = 0;
	/**
	 * Number of levels; with num = 6 rows per level, questions come from rows 0 to 41 of the bank.
	 */
	private int max = 7;
	/**
	 * Counts correct answers toward the next level; levelUp resets it as soon as it reaches 1, so
	 * each correct answer moves up exactly one level.
	 */
	private int threeRule = 0;
	/**
	 * Per-level correct-answer counts. tallyRight increments them, and randomNum uses them as the
	 * key into the matching sparseLevel map.
	 */
	private int level0q = 0;
	private int level1q = 0;
	private int level2q = 0;
	private int level3q = 0;
	private int level4q = 0;
	private int level5q = 0;
	private int level6q = 0;
	/**
	 * Rows per level block, and also the size of each offset permutation.
	 */
	private int num = 6;
	/**
	 * Gives 0..5 in practice: Math.random() lies in [0,1), so ceil(x*6) is 1..6, except that
	 * exactly 0.0 gives -1 after the subtraction.
	 */
	private int qSelect = (int) Math.ceil(Math.random()*num)-1;

	//question, correct answer, distractor, distractor, distractor, row marker
	private String [][] questionBank = {
			{"Si ___ qu'il pleuvrait, j'aurais pris mon parapluie.","j'avais su","j'aurais su","je devrais su","j'ai su ","5"},
			{"Elle t'aidera quand tu lui ____ gentiment.","demanderas","a demandé","demandez","pour demander","5"},
			{"Le médecin a essayé ____ le patient, mais c'était trop tard.","de sauver","pour sauver","à sauver","en sauvant","5"},
			{"L'homme ___  alors qu'il se disputait avec la police.","s'assit","s'asseoir","soi même asseoir","s'asseyant","5"},
			{"___ tu décides, je te soutiendrai.","Quoique","Quelque","Ce que","Comment","5"},
			{"Si je_____ à la loterie, j'arrêterais de travailler .","gagnais","devrais","gagnerai","gagné","5"},
			{"Si _____ pour la science, on vivrait encore dans des cavernes.","ce n'était pas","ce ne pas était","est pas de","ne","5"},
			{"____ que tu aies le poste, tu déménagerais?","En supposant","Supposer","Pour supposer","Supposeras","5"},
			{"Elle s'est plainte ___ la journée.","pendant toute","avec","sur","sous","5"},
			{"____ un humain est mal.","Asservir","Asservissant","Asservira","Être asservi","5"},
			{"Quand penses-tu ___ tu arriveras?","que","quoi","qui","comment","5"},
			{"Qui t'_______ à cuisiner?","a appris","ont apprendre","apprendre","apprenti","5"},
			{"La femme ____ les chaises est ma soeur.","qui met","qui mettant","met","mettre","5"},
			{"_____ du travail, il a découvert que sa maison a été cambriolée.","De retour","En retour","Du retour","Après le retour","5"},
			{"J'ai essayé de consoler l'enfant___ était triste.","qui","qu'","quoi","en","5"},
			{"C'était une décision ____ pour récolter le plus de bénéfices.","élaborée","dérivée","précisée","approximativement","5"},
			{"C'était ____ magnifique.","absolument","absolu","complet","complété","5"},
			{"J'avais vraiment faim, ______ de voir ce qu'il y avait pour dîner : des insectes frits!","avant","pendant","par","jusqu'à","5"},
			{"Si vous voulez, _____ la situation.","j'expliquerai","vais expliquer","expliquerai","j'expliqueraient","5"},
			{"Je _____ quelqu'un que j'aime.","sort avec","sortant avec","partir avec","déteste","5"},
			{"Elle ____ de son lit et couru vers la porte.","a sauté","saute","part hors","partant hors","5"},
			{"Daniel _____________ une guitare, mais il a dû la vendre quand il a déménagé.","possédait","posséde","possédera","posséderait","5"},
			{"Jake ne se sent pas bien aujourd'hui. Il _____________  le docteur.","part voir","partira voir","partirait voir","sera parti","5"},
			{"La grand-mère de Joshua vit _________________ dans le sud de l'Oregon.","quelque part","n'importe où","où que ce soit","où","5"},
			{"Le temps faisait mauvais quand nous étions a Puerto Rico. Il a plu _____________ du temps.","la plupart","plus","presque","le plus","5"},
			{"Liz nage _____________ que Beth.","mieux","bon","meilleur","plus bon","5"},
			{"Quelle est la __________________________ rivière au monde?","deuxième plus longue","deuxième longue","longue","longue deuxième","5"},
			{"Si _______________ toi, je ne le ferais pas.","j'étais","étant ","aurais été","j'avais été","5"},
			{"Si tu _______________ aidé, je n'aurais pas pu y arriver.","ne m'avais pas","n'étais pas","n'avais pas ","n'aurais pas ","5"},
			{"C'est l'hôpital ______________ travaille ma tante.","où","qui","quand","quoi","5"},
			{"__________________ est responsible de cet accident doit être puni.","Quiconque","Qui","Quel","Celui","5"},
			{"J'ai entendu quelqu'un ____________ dans le parc.","crier","crie","de crier","a crié","5"},
			{"La police a trouvé beaucoup de voitures _______________ dans le garage.","volées","voler","volait","voler","5"},
			{"Le temps est plus précieux _____________.","que quoi que ce soit","que partout","que toutes les choses","que rien au monde","5"},
			{"Il parle comme s'il _________________ tout.","savait","sait","a su","avait su","5"},
			{"Qu'est ce que vous pensez __________________?","qu'il fait comme travail","que son travail","qu'est-ce que soit son travail","à propos que son travail ","5"},
			{"Est-ce ________________ que vous assistiez à cette réunion à ma place?","possible","capable","pouvoir","pouvez","5"},
			{"Le match de base-ball hier soir était très ____________________.","excitant","excité","excite","exciter","5"},
			{"Vous êtes encore en retard! Vous __________________ içi à 8 heures!","auriez dû être","devez être","devrait être","devez ne pas être","5"},
			{"Ils avaient l'air vraiment heureux. Ils ______________ gagner le match.","ont dû","devraient gagner","n'ont pas dû ","ont besoin de gagné","5"},
			{"J'ai essayé _____________, mais je n'ai pas pu réussir.","de l'appeler","d'appelait","d'appelé","d'avoir appelé","5"},
			{"On est très occupé avec la ______________ pour la fête aujourd'hui.","préparation","préparé","préparent","prépare","5"},
			{"Les oiseaux s'envolent pour le Sud dès que l'hiver ______________.","arrive","arrivera","arrivait","arrivé","5"},
			{"Le voleur __________________ quand les policiers sont arrivés.","s'était déjà échappé","avait échappé","échappait","s'échappe","5"},
			{"Il ___________________ pendant que nous étions sortis.","est peut-être venu nous rendre visite","pourrait peut-être nous rendre visite","aurait peut-être rendu visite","serait peut-être rendu visite","5"},
			{"L'examen d'aujourd'hui était horrible. ____________________ beaucoup plus hier soir.","J'aurais dû étudier","J'ai pu étudier","Je dois avoir étudié","Je ne devrais pas avoir étudié","5"}			
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);
		// Resets the shared score at the start of every run; winner writes the new score when the
		// run ends.
		endgame.finalscore = 0;
		context = getApplicationContext();
		// Built once here and shown again by wrong on every miss.
		wrongT = Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT);
		cheatButton = (Button) findViewById(R.id.cheat);
		questionView = (TextView) findViewById(R.id.question);
		answerButtonA = (Button) findViewById(R.id.widget2);
		answerButtonB = (Button) findViewById(R.id.widget3);
		answerButtonC = (Button) findViewById(R.id.widget4);
		answerButtonD = (Button) findViewById(R.id.widget5);

		// Must run before randomNum, which unboxes values taken from the sparseLevel maps and
		// needs their keys to be present.
		randomiser();

		// Zeroes the level and all counters and shows sb1, so the randomNum call below reads key 0
		// of sparseLevel0 and returns a row in 0..5.
		start();
		int n = randomNum();


		// Columns are the question, the correct answer, three distractors and the row marker that
		// reload checks.
		questionText = questionBank[n][0];
		correctAnswer = questionBank[n][1];
		distractorOne = questionBank[n][2];
		distractorTwo = questionBank[n][3];
		distractorThree = questionBank[n][4];
		rowMarker = questionBank [n][5];
		
		questionView.setText(questionText);
		// Correctness is judged later by comparing a button's text with correctAnswer, so the
		// shuffle needs no record of which button holds the right answer.
		randomText(correctAnswer, distractorOne, distractorTwo, distractorThree);
		answerButtonA.setText(answerTextA);
		answerButtonB.setText(answerTextB);
		answerButtonC.setText(answerTextC);
		answerButtonD.setText(answerTextD);

		stageImage = (ImageView) findViewById(R.id.b1);
		midhome = (Button) findViewById(R.id.midhome);
		sound = (Button) findViewById(R.id.sound);

		sound.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				soundChange();
			}


		});	
		// Makes the sound icon match the current value of endgame.soundOn.
		soundReset();

		midhome.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Shows the sb0 stage image, then opens GrammarFrenchActivity and closes this
				// quiz; any exception from the launch is swallowed.
				Drawable image = getResources().getDrawable(R.drawable.sb0);
				stageImage.setBackgroundDrawable(image);
				try {
					Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
					startActivityForResult(myIntent, 0);
					finish();
				} catch (Exception e) {}

			}
		});	

		answerButtonA.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Removes any cheat highlight before the click is judged, so the next question
				// starts with plain boxes.
				backToBlack();
				// Order matters here. right() tallies the current level before stagingUp raises
				// it, while wrong() and stagingDown leave the level and counters alone, so the
				// same row comes back.
				if (correctAnswer.equals(answerButtonA.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});	

		answerButtonB.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				backToBlack();
				if (correctAnswer.equals(answerButtonB.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});	

		answerButtonC.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				backToBlack();
				if (correctAnswer.equals(answerButtonC.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});	

		answerButtonD.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				backToBlack();
				if (correctAnswer.equals(answerButtonD.getText().toString())) {
					right();
					stagingUp();
				} else {
					wrong();
					stagingDown();
				}
			}
		});	


		cheatButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Highlights the first button whose text equals correctAnswer.
				if (correctAnswer.equals(answerButtonA.getText().toString())) {
					answerButtonA.setBackgroundResource(R.drawable.cheatbox);
				} else if (correctAnswer.equals(answerButtonB.getText().toString())) {
					answerButtonB.setBackgroundResource(R.drawable.cheatbox);
				}
				else if (correctAnswer.equals(answerButtonC.getText().toString())) {
					answerButtonC.setBackgroundResource(R.drawable.cheatbox);
				}
				else if (correctAnswer.equals(answerButtonD.getText().toString())) {
					answerButtonD.setBackgroundResource(R.drawable.cheatbox);
				}
				// Flags the current question so that its next scored click earns no points.
				cheatF = true;
			}
		});	
		// These players are replaced right away by onStart and onResume, which release and
		// recreate both of them.
		right = MediaPlayer.create(this, R.raw.right);
		wrong = MediaPlayer.create(this, R.raw.wrong);
	}

	/**
	 * Puts the plain abox background back on all four buttons, which clears the cheatbox
	 * highlight.
	 */
	private void backToBlack() {
		answerButtonA.setBackgroundResource(R.drawable.abox);
		answerButtonB.setBackgroundResource(R.drawable.abox);
		answerButtonC.setBackgroundResource(R.drawable.abox);
		answerButtonD.setBackgroundResource(R.drawable.abox);
	}

	/**
	 * Resets progress to level 0 and shows the sb1 image. It looks up stageImage itself because
	 * onCreate calls it before assigning that field; exceptions are swallowed.
	 */
	private void start() {

		try {	
			Drawable image = getResources().getDrawable(R.drawable.sb1);
			stageImage = (ImageView) findViewById(R.id.b1);
			stageImage.setBackgroundDrawable(image);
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
		} catch (NullPointerException e)  {

		} catch (Exception e) {

		}

	}

	/**
	 * Ends the quiz. It records gametype 5 on endgame and shows a progress dialog that cannot be
	 * cancelled; a worker thread then waits, fills the bar and launches endgame.
	 */
	private void winner(View v) {
		endgame.gametype = 5;
		progressBar = new ProgressDialog(v.getContext());
		progressBar.setCancelable(false);
		try {
			progressBar.setMessage("   0~100%   ");
		}
		catch (Exception e) {

		}
		progressBar.setProgress(0);
		progressBar.setMax(100);
		progressBar.show();
		progressBarStatus = 0;
		new Thread(new Runnable() {
			public void run() {
				// waiting() always returns 100, so this loop runs once: a one-second pause, then a
				// post to the UI thread that sets the bar to 100.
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
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					progressBar.dismiss();
					// Integer percentage, already truncated by integer division before Math.round
					// sees it. For example, 7 correct clicks and 1 wrong click give finalF 22 and
					// totalF 24, so 2200/24 = 91. totalF is at least 21 here, since reaching
					// winner takes seven scored correct clicks.
					endgame.finalscore = Math.round((finalF*100)/totalF);
					Intent myIntent = new Intent(context, endgame.class);
					startActivityForResult(myIntent, 0);
					finish();
				}
			}

		}).start();
	}

	/**
	 * Plays the right sound when sound is on. Any exception from playback is swallowed, and
	 * tallyRight runs regardless because it sits outside the try.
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
	 * Plays the wrong sound when sound is on and shows the shared toast. Both sit in one try, so a
	 * playback failure also skips the toast; misses are not tallied.
	 */
	private void wrong() {
		try {
			if (endgame.soundOn) {
				wrong.start();
			}
			wrongT.show();
		}
		catch (NullPointerException e) {

		}
		catch (Exception e) {

		}
	}

	/**
	 * Flips the shared endgame.soundOn flag and swaps the icon to match; right and wrong check the
	 * flag on every click.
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

	/**
	 * Shows image sb(level+1) for the given level. The parameter is incremented only as a local
	 * copy, so level 0 shows sb1, level 6 shows sb7, and the level field is untouched.
	 */
	private void animationStep1(int level) {
		level = level+1;
		try {
			if (level == 0) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb0);
				stageImage.setBackgroundDrawable(image);
			} else if (level == 1) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb1);
				stageImage.setBackgroundDrawable(image);
			} else if (level == 2) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb2);
				stageImage.setBackgroundDrawable(image);
			} else if (level == 3) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb3);
				stageImage.setBackgroundDrawable(image);
			} else if (level == 4) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb4);
				stageImage.setBackgroundDrawable(image);
			} else if (level == 5) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb5);
				stageImage.setBackgroundDrawable(image);
			} else if (level == 6) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb6);
				stageImage.setBackgroundDrawable(image);
			} else if (level == 7) {
				stageImage = (ImageView) findViewById(R.id.b1);
				Drawable image = getResources().getDrawable(R.drawable.sb7);
				stageImage.setBackgroundDrawable(image);
			} 
		} catch (NullPointerException e)  {

		} catch (Exception e) {

		}

	}	

	/**
	 * Counts a correct click at the current level. right() calls it before stagingUp raises the
	 * level; a level of 7 or above is counted nowhere.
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

	/**
	 * Ends the quiz if already at max. Otherwise it raises the level by one, since threeRule
	 * resets at 1, and calls winner when that step reaches max.
	 */
	private void levelUp() {
		if (level >= max) {
			winner(questionView);
		} else {
			threeRule++;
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


	/**
	 * Loads row n into the current-question fields and shows it with reshuffled answers, but only
	 * while n is below num*max (42) and the current marker is "5". Every row in the bank carries
	 * "5"; if the marker check failed, the previous question would be shown again with a fresh
	 * shuffle.
	 */
	private void reload(int n) {
		if (n < num * max) {
			if (rowMarker.equals("5")) {
				questionText = questionBank[n][0];
				correctAnswer = questionBank[n][1];
				distractorOne = questionBank[n][2];
				distractorTwo = questionBank[n][3];
				distractorThree = questionBank[n][4];
				rowMarker = questionBank [n][5];

			}
			questionView.setText(questionText);
			randomText(correctAnswer, distractorOne, distractorTwo, distractorThree);
			answerButtonA.setText(answerTextA);
			answerButtonB.setText(answerTextB);
			answerButtonC.setText(answerTextC);
			answerButtonD.setText(answerTextD);
		}
	}

	/**
	 * Returns the bank row for the current level: this level's shuffled offset plus the block
	 * start num*level. For example, at level 3 with sparseLevel3 mapping 0 to 4, the row is 4 + 18
	 * = 22. A correct answer both bumps the count and advances the level, so the count looked up
	 * here is 0 on any level, and a wrong answer yields the same row again.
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
		return offset + num*(level);
	}
	
	/**
	 * Builds seven separate random orders of 0..5, one per level map, by rejection sampling. For
	 * each level it refills the pool, then keeps drawing until each of the six keys has been
	 * picked once.
	 */
	private void randomiser() {
		step1();
		int i=0;
		while (i < num) {
			// Draws that hit an already-taken key, or -1, are ignored, so each loop repeats until
			// the pool is empty; later draws need more tries as the pool shrinks.
			qSelect = (int) Math.ceil(Math.random()*num)-1;
			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel0.put(i, get);
				i++;
			}
		}
		step1();
		i=0;
		while (i < num) {
			qSelect = (int) Math.ceil(Math.random()*num)-1;
			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel1.put(i, get);
				i++;
			}
		}
		step1();
		i=0;
		while (i < num) {
			qSelect = (int) Math.ceil(Math.random()*num)-1;
			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel2.put(i, get);
				i++;
			}
		}
		step1();
		i=0;
		while (i < num) {
			qSelect = (int) Math.ceil(Math.random()*num)-1;
			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel3.put(i, get);
				i++;
			}
		}
		step1();
		i=0;
		while (i < num) {
			qSelect = (int) Math.ceil(Math.random()*num)-1;
			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel4.put(i, get);
				i++;
			}
		}
		step1();
		i=0;
		while (i < num) {
			qSelect = (int) Math.ceil(Math.random()*num)-1;
			boolean key = sparse.containsKey(qSelect);
			if (key == true) {
				Integer get = sparse.get(qSelect);
				sparse.remove(qSelect);
				sparseLevel5.put(i, get);
				i++;
			}
		}
		step1();
		i=0;
		while (i < num) {
			qSelect = (int) Math.ceil(Math.random()*num)-1;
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
	 * Refills the pool with keys and values 0..num-1. It must run before each level's loop,
	 * because the previous loop left the pool empty.
	 */
	private void step1(){
	for (int i=0;i<num;i++) {
		sparse.put(i, i);
	}
	}
	
	/**
	 * Scores the click, then either ends the quiz or advances one level, updates the image and
	 * loads the next level's row. When levelUp itself reaches max it calls winner, and the level <
	 * max check then skips loading a question.
	 */
	private void stagingUp() {
		finalscoreMaker();
		if (level >= max) {
			winner(questionView);
		} else {
			levelUp();
			if (level < max) {
				animationStep1(level);
				int n = randomNum();
				reload(n);
			}
		} 
	}

	/**
	 * Marks the click as a miss for scoring, redraws the current level's image and reloads. The
	 * level and counts are unchanged, so randomNum returns the same row with a new answer order.
	 */
	private void stagingDown() {
		wrongF = true;
		finalscoreMaker();

		animationStep1(level);
		int n = randomNum();
		reload(n);
	}

	/**
	 * Deals the four strings into answerTextA..D without repeats. Each step picks a random index
	 * into the remaining list and removes that entry, so the list shrinks 4, 3, 2, 1 and each of
	 * the 24 orders is equally likely.
	 */
	private void randomText(String correctAnswer, String distractorOne,
			String distractorTwo, String distractorThree) {
		Random randomizer = new Random();
		ArrayList<String> stringsArrayList = new ArrayList<String>();
		stringsArrayList.add(correctAnswer);
		stringsArrayList.add(distractorOne);
		stringsArrayList.add(distractorTwo);
		stringsArrayList.add(distractorThree);
		for (int i=4;i>0;i--) {
			if (i == 4) {
				int currentStringObj = randomizer.nextInt(stringsArrayList.size());
				String currentString=stringsArrayList.get(currentStringObj);
				answerTextA = currentString;
				stringsArrayList.remove(currentStringObj);
			} else if (i == 3) {
				int currentStringObj = randomizer.nextInt(stringsArrayList.size());
				String currentString=stringsArrayList.get(currentStringObj);
				answerTextB = currentString;
				stringsArrayList.remove(currentStringObj);
			} else if (i == 2) {
				int currentStringObj = randomizer.nextInt(stringsArrayList.size());
				String currentString=stringsArrayList.get(currentStringObj);
				answerTextC = currentString;
				stringsArrayList.remove(currentStringObj);
			} else if (i == 1) {
				int currentStringObj = randomizer.nextInt(stringsArrayList.size());
				String currentString=stringsArrayList.get(currentStringObj);
				answerTextD = currentString;
				stringsArrayList.remove(currentStringObj);
			} 
		}
	}

	/**
	 * Scores one click out of 3: 3 if correct without cheating, 1 if wrong without cheating, 0
	 * after a cheat. Both flags are then cleared so they apply to one click only; for example, a
	 * miss followed by a hit on the same question gives 1 + 3 = 4 out of 6.
	 */
	private void finalscoreMaker() {
		if (cheatF == false) {
			if (wrongF == true) {
				finalF++;
			} else {
				finalF+=3;
			}
		}
		totalF+=3;
		cheatF = false;
		wrongF = false;
	}
	/**
	 * Always reports full progress, so winner's loop ends after a single pass.
	 */
	private int waiting() {
		return 100;
	}

	/**
	 * Releases any existing players before creating new ones. Together with onResume, this
	 * rebuilds both players each time the screen comes back after onPause and onStop have released
	 * them.
	 */
	protected void onStart() {
		if (right != null) right.release();
		if (wrong != null) wrong.release();
		try {
		right = MediaPlayer.create(this, R.raw.right);
		wrong = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException e) {

		}
		super.onStart();
	}
	/**
	 * Creates players without releasing first: onStop has already released the previous ones, and
	 * onStart, which runs next, releases and replaces these.
	 */
	protected void onRestart() {
		try {
		right = MediaPlayer.create(this, R.raw.right);
		wrong = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException e) {

		}
		super.onRestart();
	}
	protected void onResume() {
		if (right != null) right.release();
		if (wrong != null) wrong.release();
		try {
		right = MediaPlayer.create(this, R.raw.right);
		wrong = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException e) {

		}
		super.onResume();
	}

	/**
	 * Frees both players while the screen is paused; a null player is caught and ignored.
	 */
	protected void onPause() {
		try {
		right.release();
		wrong.release();
		} catch (NullPointerException e) {

		}
		super.onPause();
	}
	protected void onStop() {
		try {
		right.release();
		wrong.release();
		} catch (NullPointerException e) {

		}
		super.onStop();
	}
	/**
	 * Final release of both players; a null player is caught and ignored.
	 */
	protected void onDestroy() {
		try {
		right.release();
		wrong.release();
		} catch (NullPointerException e) {

		}
		super.onDestroy();
	}
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig)	;	
	}

	/**
	 * Back returns to GrammarFrenchActivity and closes the quiz, instead of the default back
	 * behaviour; any exception from the launch is swallowed.
	 */
	public void onBackPressed() {
		try {
			Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
			startActivityForResult(myIntent, 0);
			finish();
		} catch (Exception e) {}
	}

}
