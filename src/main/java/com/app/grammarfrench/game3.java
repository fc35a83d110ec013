/*
 * Runs a seven-level French grammar quiz in which each level draws from its own block of six rows
 * in questionBank, shown as a sentence with four shuffled answer buttons. onCreate builds a random
 * order for every level's block (randomiser), resets progress (start), shows the first question
 * and wires the buttons. A correct tap counts the answer, raises the level by one and loads that
 * level's next row; a wrong tap reloads the same row with its options reshuffled. Every tap adds
 * to finalF out of totalF, and after the seventh correct answer winner passes a percentage to
 * endgame and opens it.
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
 * Shares state with endgame through its static fields: soundOn is read and toggled here, and
 * finalscore and gametype are written before endgame is started.
 */
public class game3 extends Activity		{

    //Variables
	
	private TextView questionView;
	/**
	 * The correct button is found by comparing its text with correctAnswer, so a button's text
	 * must match the bank entry exactly.
	 */
	private Button optionA, optionB, optionC, optionD;	
	private ImageView sceneView;
	private Button cheatButton,midhome;
	private Button sound;
	private Context context;
	/**
	 * Sound players are released and recreated by the lifecycle methods below, so right() and
	 * wrong() wrap playback in try/catch.
	 */
	private MediaPlayer right,wrong;
	
	private ProgressDialog progressBar;
	/**
	 * Written by the worker thread in winner and read in the runnable posted to
	 * progressBarHandler.
	 */
	private int progressBarStatus = 0;
	/**
	 * Created on the UI thread when the activity is built, so runnables posted to it run there and
	 * can touch the dialog.
	 */
	private Handler progressBarHandler = new Handler();
	
	/**
	 * Built once in onCreate and shown again on every wrong answer.
	 */
	private Toast wrongT;
	
	/**
	 * Points earned: 3 for a correct tap, 1 for a wrong tap, 0 for any tap after the cheat button.
	 */
	private int finalF=0;
	/**
	 * True only while stagingDown's call to finalscoreMaker runs, which clears it again.
	 */
	private boolean wrongF=false;
	/**
	 * Points possible: grows by 3 on every scored tap, whatever the outcome.
	 */
	private int totalF=0;	
	/**
	 * Set by the cheat button and cleared by the next finalscoreMaker, so it costs exactly one
	 * tap's points.
	 */
	private boolean cheatF=false;
	
	/**
	 * Scratch pool refilled by step1 with keys 0..num-1, each mapped to itself; randomiser empties
	 * it once per level.
	 */
	private HashMap<Integer, Integer> sparse = new HashMap<Integer, Integer>();	
	/**
	 * For each level, maps a position 0..5 to a row offset 0..5 inside that level's block, giving
	 * a random order of the six rows.
	 */
	private HashMap<Integer, Integer> sparseLevel0 = new HashMap<Integer, Integer>();	
	private HashMap<Integer, Integer> sparseLevel1 = new HashMap<Integer, Integer>();	
	private HashMap<Integer, Integer> sparseLevel2 = new HashMap<Integer, Integer>();	
	private HashMap<Integer, Integer> sparseLevel3 = new HashMap<Integer, Integer>();	
	private HashMap<Integer, Integer> sparseLevel4 = new HashMap<Integer, Integer>();	
	private HashMap<Integer, Integer> sparseLevel5 = new HashMap<Integer, Integer>();	
	private HashMap<Integer, Integer> sparseLevel6 = new HashMap<Integer, Integer>();	
	
	/**
	 * Current level, 0..6 during play; reaching max (7) ends the game.
	 */
	private int level=0;				
	private int min=0;
	private int max=7;
	
	/**
	 * levelUp resets this to 0 whenever it reaches 1, so every correct answer raises the level.
	 */
	private int threeRule=0;
	
	/**
	 * Correct answers at each level, used by randomNum as the position in that level's random
	 * order.
	 */
	private int level0q=0;
	private int level1q=0;
	private int level2q=0;
	private int level3q=0;
	private int level4q=0;
	private int level5q=0;
	private int level6q=0;
	
	/**
	 * Rows per level, and also the stride between level blocks in randomNum.
	 */
	private int num=6;
	/**
	 * Overwritten by every draw in randomiser before it is read.
	 */
	private int qSelect=(int) Math.ceil(Math.random()*num)-1;

	private String questionText;
	private String correctAnswer;
	private String distractorOne;
	private String distractorTwo;
	private String distractorThree;
	/**
	 * reload copies a new row only when this holds "3"; every row in the bank carries "3".
	 */
	private String rowMarker;
	
	/**
	 * Each row is sentence, correct answer, three distractors and a marker; level L uses rows L*6
	 * to L*6+5.
	 */
	private String [] [] questionBank = {
			{ "C'était un jour tranquille. Je ___rien fait.", "n'ai", "n'a", "ne a", "n'ayant", "3" },
			{ "Mon père n'est pas là. Il ___ parti il n'y a pas longtemps.", "est", "aller", "a", "fait", "3" },
			{ "Ça fait_____ que j'étudie.", "deux heures", "depuis deux heures", "il y a deux heures", "après deux heures", "3" },
			{ "Tu ____ du sport quand tu étais étudiant ?", "faisais", "avaient fait", "faire", "feront", "3" },
			{ "_____ ce soir, mais passe de toute façon.", "J'étudie", "J'étudia", "J'avais étudié", "J'étudient", "3" },
			{ "Je _____ à ma mère.", "ressemble", "comme si", "autant", "comme", "3" },
			{ "Bob a mal à la cheville. Il doit______ hier.", "se l'être tordue", "avoir tordu", "être tordu", "étant tordu", "3" },
			{ "_____ que les secours arrivent, le bateau avait coulé.", "Le temps", "Puis", "Quoi", "Où", "3" },
			{ "Ma mère est _____ . Elle voyage beaucoup", "guide touristique", "tour guide", "guideuse", "guidante", "3" },
			{ "Deux amis ont regardé mon ordinateur, mais malheureusement ____ des deux n'a pu le réparer", "aucun", "peu", "entre", "non", "3" },
			{ "Plus tu fais de l'exercice, _______ .", "plus tu es en forme", "tu seras en forme", "tu es en meilleure forme", "tu seras en meilleure forme", "3" },
			{ "_____ j'ai fait attention, j'ai encore fait une erreur", "Bien que", "Même que", "Encore si", "Si", "3" },
			{ "La facture est à payer __ la fin du mois.", "à", "en", "sur", "pendant", "3" },
			{ "Le test va bientôt commencer. S'il vous plaît ___ vos livres.", "rangez", "jetez", "cachez", "arrachez", "3" },
			{ "Ça fait combien de temps que ____ l'anglais?", "tu étudies", "tu étudieras", "étudies", "tu étudierais", "3" },
			{ "Le professeur a ____ dans l'oeil.", "quelque chose", "quelqu'un", "quelque part", "quelque", "3" },
			{ "Le printemps n'est pas aussi ___ que l'automne.", "froid", "frileux", "le plus froid", "refroidissant", "3" },
			{ "Je suis désolée, je n'ai pas ____ temps pour t'aider", "assez de", "toujours de", "trop du", "peu de", "3" },
			{ "Bill conduit la voiture ___ son père lui a donnée", "que", "qui", "quoi", "ceci", "3" },
			{ "Vous ___ vous asseoir et vous reposer", "devriez", "devoir", "doit", "avoir dû", "3" },
			{ "Ne conduis pas de moto ___ casque.", "sans", "non", "pas de", "moins", "3" },
			{ "Ton frère ______-il à New York?", "vit", "vivre", "a vécu", "être vécu", "3" },
			{ "Nancy __________ conduit pas de voiture pour aller au travail.", "ne  ", "n'est", "n'eut", "n'a ", "3" },
			{ "Samedi dernier, Anna _______________________ de Los Angeles à New York", "a pris l'avion", "prendre l'avion", "prendra l'avion", "fit prendre l'avion", "3" },
			{ "_________ habitiez-vous pendant votre séjour à Vancouver l'année dernière?", "Où", "Quel", "Comme", "Quand", "3" },
			{ "Qu'est-ce que _________ pendant que le téléphone sonnait?", "tu faisais", "es en train de faire", "as-tu fait", "avais-tu fait", "3" },
			{ "_____________ été en France?", "As-tu déjà", "Es-tu déjà", "Sera tu déjà", "Sois-tu déjà", "3" },
			{ "Depuis _________ êtes vous marié? ", "combien de temps", "quand", "jusqu'où", "quels", "3" },
			{ "Quand ______________ au Brésil?", "es-tu allé", "avais-tu allé", "seras-tu ", "avais-tu", "3" },
			{ "Le papier ___________ à partir du bois.", "est fabriqué", "sont fabriqués", "fabriquent", "faire", "3" },
			{ "Ma voiture _____________ le mois dernier, mais a été retrouvée par la police hier.", "a été volée", "est volée", "a volé", "sera volée", "3" },
			{ "Hier je suis _________ par terre et je me suis fait mal à la jambe.", "tombé", "tomber", "tombant", "tombera", "3" },
			{ "________________ m'ouvrir la porte s'il vous plaît? Merci.", "Pourriez-vous", "Je peux", "Allons", "Je peux", "3" },
			{ "Vous avez seulement dormi 3 heures hier soir? Vous _______________ être fatigué!", "devez", "pouvez", "avez besoin d'", "ne devriez pas", "3" },
			{ "Ian commence a travailler à 7 heures, donc il ________________________ se lever à 6:00.", "doit", "devra être", "n'est pas", "ne doit pas", "3" },
			{ "C'est un très beau film. Tu ___________________ aller le voir. ", "dois", "sera nécessaire ", "peux", "pourras ", "3" },
			{ "___________ aimerais aller voir le film ce soir?", "Est-ce que tu", "Dois-je", "Devrais-tu", "Je pourrais", "3" },
			{ "Il y _______ de grands arbres dans ce parc.", "a", "est", "était", "être", "3" },
			{ "J'avais peur  parce ________ faisait très sombre dehors.", "qu'il", "que là ", "que ce", "qu'ils", "3" },
			{ "Moi j'ai aimé ce feuilleton mais _________ mon mari.", "pas", "peut", "ne peut", "ne pourrait pas", "3" },
			{ "Bill n'a pas aimé le feuilleton et moi _____________.", "non plus", "aussi", "autant", "pourtant", "3" },
			{ "Ca ______________ pour aller travailler chaque matin.", "me prend 30 minutes", "30 minutes me prend", "pour moi 30 minutes", "prenant 30 minutes ", "3" },
			{ "Cette maîson _______________ il y a 120 ans.", "a été construite", "sera construite", "seront construite", "construite", "3" },
			{ "Luke n'étudie pas assez. Il __________ travailler plus dûr.", "devrait", "dût", "devait", "fasse", "3" },
			{ "On ____________ porter des lunettes de protection quand on visite l'usine.", "doit", "devons", "devoir", "avait du", "3" },
			{ "A: _______________ un peu de café? B: Oui, s'il vous plaît.", "Voudriez-vous", "Devez-vous", "Je peux", "Je dois", "3" }
	};
	
	/**
	 * The order below matters: randomiser fills the per-level maps and start zeroes the counters
	 * before randomNum reads them.
	 */
	protected void onCreate(Bundle savedInstanceState) 	{	super.onCreate(savedInstanceState);
		setContentView(R.layout.game1);
		
		// Clears any score left in endgame's static field.
		endgame.finalscore = 0;
		context = getApplicationContext();
		wrongT = Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT);
		
		cheatButton = (Button) findViewById(R.id.cheat);
		questionView = (TextView) findViewById(R.id.question);
		optionA = (Button) findViewById(R.id.widget2);
		optionB = (Button) findViewById(R.id.widget3);
		optionC = (Button) findViewById(R.id.widget4);
		optionD = (Button) findViewById(R.id.widget5);
		// Must run before randomNum, because with empty maps the get returns null and unboxing it
		// to int throws.
		randomiser();

		// Also sets sceneView, which the midhome handler and animationStep1 rely on.
		start();
	
		// At level 0 with level0q at 0 this is sparseLevel0.get(0), a row from 0 to 5.
		int n = randomNum();
		
		questionText = questionBank[n] [0];
		correctAnswer = questionBank[n] [1];
		distractorOne = questionBank[n] [2];
		distractorTwo = questionBank[n] [3];
		distractorThree = questionBank[n] [4];	
		rowMarker = questionBank[n] [5];
		
		questionView.setText(questionText);
		// randomText writes the four shuffledOption fields that the next lines put on the buttons.
		randomText(correctAnswer, distractorOne, distractorTwo, distractorThree);
		optionA.setText(shuffledOptionA);
		optionB.setText(shuffledOptionB);
		optionC.setText(shuffledOptionC);
		optionD.setText(shuffledOptionD);
		
		sceneView = (ImageView) findViewById(R.id.b1);
		midhome = (Button) findViewById(R.id.midhome);
		sound = (Button) findViewById(R.id.sound);
		
		sound.setOnClickListener(new View.OnClickListener() {	public void onClick(View view) {
			soundChange();
	    } });
		
		// Sets the sound icon from the shared flag so it matches the choice made on an earlier
		// screen.
		soundReset();
		
		midhome.setOnClickListener(new View.OnClickListener() {	public void onClick(View view) {
			// Shows the sb0 scene, then returns to GrammarFrenchActivity and closes this quiz; a
			// failure to start is ignored.
			Drawable image = getResources().getDrawable(R.drawable.sb0);		sceneView.setBackgroundDrawable(image) ;
		    try {		
		    	Intent myIntent = new Intent(context, GrammarFrenchActivity.class); 
				startActivityForResult(myIntent, 0);	finish();
		    }	catch (Exception e) {   }
	    } });
		
		optionA.setOnClickListener(new View.OnClickListener() {	public void onClick(View view) {
			// Removes any cheat highlight before the tap is judged.
			backToBlack();
			// right() comes first because tallyRight must count the answer at the current level
			// before stagingUp raises it.
			if (correctAnswer.equals(optionA.getText().toString()))	{	right();	stagingUp();	}
			else {	wrong();	stagingDown();	}
		} });
		
		optionB.setOnClickListener(new View.OnClickListener() {	public void onClick(View view) {
			backToBlack();
			if (correctAnswer.equals(optionB.getText().toString()))	{	right();	stagingUp();	}
			else {	wrong();	stagingDown();	}
		} }); 

		optionC.setOnClickListener(new View.OnClickListener() {	public void onClick(View view) {
			backToBlack();
			if (correctAnswer.equals(optionC.getText().toString()))	{	right();	stagingUp();	}
			else {	wrong();	stagingDown();	}
		} }); 

		optionD.setOnClickListener(new View.OnClickListener() {	public void onClick(View view) {
			backToBlack();
			if (correctAnswer.equals(optionD.getText().toString()))	{	right();	stagingUp();	}
			else {	wrong();	stagingDown();	}
		} }); 
		
		cheatButton.setOnClickListener(new View.OnClickListener()	{	public void onClick(View view) {
			// Outlines whichever button holds the correct text; only the first match is marked.
			if (correctAnswer.equals(optionA.getText().toString()))	{	optionA.setBackgroundResource(R.drawable.cheatbox);	}
			else if (correctAnswer.equals(optionB.getText().toString()))	{	optionB.setBackgroundResource(R.drawable.cheatbox);	}
			else if (correctAnswer.equals(optionC.getText().toString()))	{	optionC.setBackgroundResource(R.drawable.cheatbox);	}
			else if (correctAnswer.equals(optionD.getText().toString()))	{	optionD.setBackgroundResource(R.drawable.cheatbox);	}
			// Does not change the question; it only zeroes the score of the next tap.
			cheatF=true;
		}	});

		// start() runs before these are set, so the first sounds exist only from here on.
		right = MediaPlayer.create(this, R.raw.right);	//	Set up the two sounds used in the game
		wrong = MediaPlayer.create(this, R.raw.wrong);

	} //	End of onCreate
	
	private void backToBlack() { //	Reset the background of the multi-choice answers
		optionA.setBackgroundResource(R.drawable.abox);
		optionB.setBackgroundResource(R.drawable.abox);
		optionC.setBackgroundResource(R.drawable.abox);
		optionD.setBackgroundResource(R.drawable.abox);
		
	} //	End of backToBlack function
	

	
	/**
	 * Shows the sb1 scene, which matches level 0, and zeroes the level and every per-level
	 * counter.
	 */
	private void start() {
	try 	{	
	Drawable image = getResources().getDrawable(R.drawable.sb1);	
	sceneView = (ImageView) findViewById(R.id.b1);
	sceneView.setBackgroundDrawable(image) ;

	level=0;	min=0;	max=7;	threeRule=0;		
	level0q=0;	level6q=0;	level4q=0;	level1q=0;	level5q=0;	level3q=0;	level2q=0;
	
 	} 
	catch (NullPointerException err) 	{	 		}	
	catch (Exception e) 	{		}
	
	}
	
	/**
	 * Tags the result as game type 3, shows a dialog that can't be cancelled, and on a worker
	 * thread waits, computes the score, opens endgame and finishes this activity.
	 */
	private void winner(View v) {
	endgame.gametype=3;
	// The dialog needs the view's context; questionView is passed by every caller.
	progressBar = new ProgressDialog(v.getContext());
	progressBar.setCancelable(false);
	try 	{	progressBar.setMessage("   0~100%   ");	}
	 catch (Exception e) {	   }
	
	progressBar.setProgress(0);
	progressBar.setMax(100);
	progressBar.show();
	progressBarStatus = 0;
	new Thread(new Runnable() {
		public void run() {
			// waiting() always returns 100, so the loop runs once: one second's sleep and one
			// posted update to 100.
			while (progressBarStatus < 100) {
		
				progressBarStatus = waiting();
		
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) 	{
					e.printStackTrace();
				}
	
				// Progress changes are posted so they run on the UI thread instead of this worker
				// thread.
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
				
				// Integer division: 7 correct and 2 wrong give finalF 23 and totalF 27, so 2300/27
				// = 85. totalF is at least 3 here since finalscoreMaker runs before winner.
				endgame.finalscore = Math.round( finalF*100/totalF );	
				Intent myIntent = new Intent(context,endgame.class);  
				startActivityForResult(myIntent, 0);
				finish();
			}
		}
	}).start();

	}
	
	/**
	 * Plays the right sound if sound is on, then counts the answer at the current level.
	 */
	private void right() {
		try {	if (endgame.soundOn) { right.start(); }	}
		catch (NullPointerException err) {		}
		catch (Exception e) {					}
		
		tallyRight();
	}
	
	/**
	 * Plays the wrong sound if sound is on and shows the wrong toast; unlike right(), it counts
	 * nothing, so the same row comes back.
	 */
	private void wrong() {
		try {	if (endgame.soundOn) { wrong.start(); }	wrongT.show(); 	}
		catch (NullPointerException err) {		}
		catch (Exception e) {					}
	}

	/**
	 * Flips the shared flag and the icon together, so the icon always shows the new state.
	 */
	private void soundChange() {
		if(endgame.soundOn)	{	sound.setBackgroundResource(R.drawable.off);	endgame.soundOn=false; }
		else	{	sound.setBackgroundResource(R.drawable.on);	endgame.soundOn=true; }
	}
	
	private void soundReset() {
		if(endgame.soundOn)	{	sound.setBackgroundResource(R.drawable.on);	 }
		else	{	sound.setBackgroundResource(R.drawable.off);	 }
	}



//-------- Level, threeRule, min, max conditionals ----------//

	
	private void animationStep1 (int stage)	{
	// Shifted by one, so level 0 shows sb1 and level 6 shows sb7. The stage==0 branch shows sb0
	// only for an input of -1.
	stage = stage+1;
	try 	{	
	if (stage==0) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb0);	
		sceneView.setBackgroundDrawable(image) ;  
	}
	
	else if (stage==1) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb1);	
		sceneView.setBackgroundDrawable(image) ;  
	}

	else if (stage==2) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb2);	
		sceneView.setBackgroundDrawable(image) ;  
	}

	else if (stage==3) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb3);	
		sceneView.setBackgroundDrawable(image) ;  
	}

	else if (stage==4) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb4);	
		sceneView.setBackgroundDrawable(image) ;  
	}

	else if (stage==5) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb5);	
		sceneView.setBackgroundDrawable(image) ;  
	}

	else if (stage==6) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb6);	
		sceneView.setBackgroundDrawable(image) ;  
	}
	
	else if (stage==7) 	{  
		sceneView = (ImageView) findViewById(R.id.b1);	Drawable image = getResources().getDrawable(R.drawable.sb7);	
		sceneView.setBackgroundDrawable(image) ;  
	}
		
	}	catch (NullPointerException err) 	{	 		}	catch (Exception e) 	{		}

	}
		
	/**
	 * Since the level rises after every correct answer, each counter reaches at most 1 in one
	 * game.
	 */
	private void tallyRight()	{
	if (level==0)	{	level0q++;	}
	else if (level==1)	{	level1q++;	}
	else if (level==2)	{	level2q++;	}
	else if (level==3)	{	level3q++;	}
	else if (level==4)	{	level4q++;	}
	else if (level==5)	{	level5q++;	}
	else if (level==6)	{	level6q++;	}

	}
	
	/**
	 * Trace from level 0: threeRule goes 0 to 1, is reset to 0 and level becomes 1. From level 6
	 * the level becomes 7, equal to max, and winner is called.
	 */
	private void levelUp()	{	
	if (level>=max)	{	winner(questionView);	}
	else	{
	threeRule++;
	if (threeRule>=1)	{
	threeRule=0;	
	if (level<max)	{	level++;
		if (level==max)	{	winner(questionView);	}
		
	}	else	{	level=max;	winner(questionView);	}					
	}	}	}
	
	
	/**
	 * Loads row n into the question fields and redraws the question with newly shuffled options;
	 * rows at or beyond num*max (42) are ignored.
	 */
	private void reload(int n) {
	if (n<(num*max)) {
		
		// Every bank row has "3" in column 5, so this check always passes and the row is copied.
		if (rowMarker.equals("3")) {
	
			questionText = questionBank[n] [0];
			correctAnswer = questionBank[n] [1];
			distractorOne = questionBank[n] [2];
			distractorTwo = questionBank[n] [3];
			distractorThree = questionBank[n] [4];	
			rowMarker = questionBank[n] [5];
	
		}
	
		// Also runs when the same row is reloaded after a wrong answer, which reshuffles its
		// options.
		questionView.setText(questionText);
		randomText(correctAnswer, distractorOne, distractorTwo, distractorThree);
		optionA.setText(shuffledOptionA);
		optionB.setText(shuffledOptionB);
		optionC.setText(shuffledOptionC);
		optionD.setText(shuffledOptionD);
	}	}
	
	/**
	 * Picks the row for the current level from its random order, using that level's correct count
	 * as the position.
	 */
	private int randomNum() {
	int row=0;
		
	if (level==0) {	row=sparseLevel0.get(level0q);	}
	else if (level==1) {	row=sparseLevel1.get(level1q);	}
	else if (level==2) {	row=sparseLevel2.get(level2q);	}
	else if (level==3) {	row=sparseLevel3.get(level3q);	}
	else if (level==4) {	row=sparseLevel4.get(level4q);	}
	else if (level==5) {	row=sparseLevel5.get(level5q);	}
	else if (level==6) {	row=sparseLevel6.get(level6q);	}
	
	// Adds the level's block start; for example level 2 with offset 4 gives 4 + 2*6 = 16.
	row = row+(level*num);
	return row;
	}
	
	
	/**
	 * Builds seven independent random orders of 0..5, one per level, by drawing from a refilled
	 * pool each time.
	 */
	private void randomiser() {
	
		step1();
		int i=0;
			
		while (i < num) { 
			// Math.random is in [0,1), so this is 0..5, or -1 only when it returns exactly 0, a
			// key that is never present.
			qSelect = (int) Math.ceil(Math.random()*(num))-1;
			boolean key = sparse.containsKey(qSelect);
			// Draws that hit an already-taken key are repeated until a free one appears, so each
			// order holds 0..5 exactly once.
			if (key) 	{ Integer get = sparse.get(qSelect);
			sparse.remove(qSelect);
			sparseLevel0.put(i,get);	i++;
			}		}
	
		step1(); i=0;
		
		while (i < num) { 
			qSelect = (int) Math.ceil(Math.random()*(num))-1;
			boolean key = sparse.containsKey(qSelect);
			if (key) 	{ Integer get = sparse.get(qSelect);
			sparse.remove(qSelect);
			sparseLevel1.put(i,get);	i++;
			}		}
		
		step1(); i=0;
		while (i < num) { 
			qSelect = (int) Math.ceil(Math.random()*(num))-1;
			boolean key = sparse.containsKey(qSelect);
			if (key) 	{ Integer get = sparse.get(qSelect);
			sparse.remove(qSelect);
			sparseLevel2.put(i,get);	i++;
			}		}
		
		step1(); i=0;
		while (i < num) { 
			qSelect = (int) Math.ceil(Math.random()*(num))-1;
			boolean key = sparse.containsKey(qSelect);
			if (key) 	{ Integer get = sparse.get(qSelect);
			sparse.remove(qSelect);
			sparseLevel3.put(i,get);	i++;
			}		}
		
		step1(); i=0;
		while (i < num) { 
			qSelect = (int) Math.ceil(Math.random()*(num))-1;
			boolean key = sparse.containsKey(qSelect);
			if (key) 	{ Integer get = sparse.get(qSelect);
			sparse.remove(qSelect);
			sparseLevel4.put(i,get);	i++;
			}		}
		
		step1(); i=0;
		while (i < num) { 
			qSelect = (int) Math.ceil(Math.random()*(num))-1;
			boolean key = sparse.containsKey(qSelect);
			if (key) 	{ Integer get = sparse.get(qSelect);
			sparse.remove(qSelect);
			sparseLevel5.put(i,get);	i++;
			}		}
		
		step1(); i=0;
		while (i < num) { 
			qSelect = (int) Math.ceil(Math.random()*(num))-1;
			boolean key = sparse.containsKey(qSelect);
			if (key) 	{ Integer get = sparse.get(qSelect);
			sparse.remove(qSelect);
			sparseLevel6.put(i,get);	i++;
			}		}
		
	}
	
	/**
	 * Refills the pool with 0..num-1; randomiser calls it before each level because the previous
	 * level's draws emptied it.
	 */
	private void step1() {
	for (int i=0; i<num; i++) 	{	sparse.put(i, i);	}
	}

	
	/**
	 * Scores the tap, then either ends the game or raises the level and shows that level's scene
	 * and first question.
	 */
	private void stagingUp()	{

		finalscoreMaker();
		if (level>=max)	{	winner(questionView);	}
		else	{
			levelUp();
			// Skipped when levelUp has just reached max, since winner is already running and there
			// is no level-7 block.
			if (level<max)	{	animationStep1(level);	int next = randomNum();	reload(next);	}			
	}	}
	
	/**
	 * Scores the tap as wrong, then redraws the current scene and reloads the same row, because
	 * the level's correct count did not change.
	 */
	private void stagingDown()	{
		wrongF=true;
		finalscoreMaker();
		animationStep1(level);	int next = randomNum();	reload(next);
	}
	
	private String shuffledOptionA;
	private String shuffledOptionB;
	private String shuffledOptionC;
	private String shuffledOptionD;

	/**
	 * Shuffles the four strings into the four shuffledOption fields; the first argument is the
	 * correct answer but ends on a random button.
	 */
	private void randomText(String one,String two,String three,String four)	{	Random randomizer = new Random();
	 
	ArrayList<String> options = new ArrayList<String>();
	options.add(one);
	options.add(two);
	options.add(three);
	options.add(four);

	// Removing each drawn entry makes the four picks a random order of all four options with
	// none repeated.
	
	for (int i = 4; i > 0; i--)	{ 
		if (i == 4) {	int index = randomizer.nextInt(options.size());
				String option = options.get(index);
				shuffledOptionA = option;
				options.remove(index);	}
		else if (i==3)	{	int index = randomizer.nextInt(options.size());
				String option = options.get(index);
				shuffledOptionB = option;
				options.remove(index);	}
		else if (i==2)	{	int index = randomizer.nextInt(options.size());
				String option = options.get(index);
				shuffledOptionC = option;
				options.remove(index);	}
		else if (i==1)	{	int index = randomizer.nextInt(options.size());
				String option = options.get(index);
				// With one entry left, nextInt(1) is 0, so D gets whatever remains.
				shuffledOptionD = option;
				options.remove(index);	}
	}
	}
	
		/**
		 * Adds 0, 1 or 3 to finalF and always 3 to totalF, then clears both flags so they apply to
		 * one tap only.
		 */
		private void finalscoreMaker(){
	if (cheatF) {//	on cheat no score is added
	}
	
	else if (wrongF)	{	finalF=finalF+1;	}
	else	{	finalF=finalF+3;	}
	
	// Added even for a cheat, so cheating lowers the final percentage.
	totalF = totalF+3;
	cheatF=false;
	wrongF=false;
	
	}
		
		/**
		 * Progress value read by winner's loop; 100 ends it after one pass.
		 */
		private int waiting() 	{
	return 100;	}									
	
	/**
	 * Replaces any players left over, so the players onCreate or onRestart just made are released
	 * and made again.
	 */
	protected void onStart()	{
		if (right != null) right.release();
		if (wrong != null) wrong.release();
		try {
		right = MediaPlayer.create(this, R.raw.right);	//	Set up the two sounds used in the game
		wrong = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException err) 	{}
		super.onStart();
	}

	/**
	 * Creates players without releasing, but the onStart that follows releases and replaces them.
	 */
	protected void onRestart()	{
		try {
		right = MediaPlayer.create(this, R.raw.right);	//	Set up the two sounds used in the game
		wrong = MediaPlayer.create(this, R.raw.wrong);
		} catch (NullPointerException err) 	{}
		super.onRestart();
	}
	
	
    /**
     * Runs after onStart, so players are released and made once more; after onPause this is what
     * brings the sounds back.
     */
    protected void onResume()	{
        if (right != null) right.release();
        if (wrong != null) wrong.release();
        try {	right = MediaPlayer.create(this, R.raw.right);
    		wrong = MediaPlayer.create(this, R.raw.wrong);
    		} 	catch (NullPointerException err) 	{   }
    	super.onResume();
	}
	
	/**
	 * Releases both players while the quiz is in the background; onResume rebuilds them.
	 */
	protected void onPause() 	{
		try {	right.release();
			wrong.release(); }
		catch (NullPointerException err) 	{   }
		super.onPause();
	}
	
	protected void onStop() 	{
		try {	right.release();	wrong.release();	}
		catch (NullPointerException err) 	{	}
		super.onStop();
	}
	
	protected void onDestroy() 	{
		try {	right.release();	wrong.release();	}
		catch (NullPointerException err) 	{	}
		super.onDestroy();
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * Goes back to GrammarFrenchActivity and closes the quiz instead of leaving the default back
	 * behaviour.
	 */
	public void onBackPressed() {

        try {		
        	Intent myIntent = new Intent(context, GrammarFrenchActivity.class); 
			startActivityForResult(myIntent, 0);	finish();
        }	catch (Exception e) {   }
        
    }

	
} //	End of program
