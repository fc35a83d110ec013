/*
 * Runs a seven-stage French grammar multiple-choice quiz, where stage k draws its question from
 * its own block of six bank rows. onCreate shuffles a row order for every stage and shows the
 * first question. It then wires the four answer buttons: a tap scores the answer, and either
 * climbs a stage and loads that stage's question, or after a miss shows the same question again
 * with its options reshuffled. A right answer on the last stage shows a brief progress dialog,
 * stores a percentage score and game type on endgame, and opens that screen. Sound players are
 * recreated and released across lifecycle callbacks and only play while the shared endgame.soundOn
 * flag is set.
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

public class game4 extends Activity {
	
	private TextView questionView;
	private Button cheatButton, optionA, optionB, optionC, optionD, midhome, sound;
	private Context context;
	private String 
	optionTextA, optionTextB, optionTextC, optionTextD;
	private ProgressDialog progressBar;
	private int progressBarStatus = 0;
	/**
	 * Created with the activity on the main thread, so Runnables posted to it from the winner
	 * thread run on the UI thread.
	 */
	private Handler progressBarHandler = new Handler();
	/**
	 * Points earned; a clean right answer adds 3, an answer scored after a miss adds 1, and one
	 * after a cheat adds 0.
	 */
	private int finalF = 0;
	/**
	 * Flags set by stagingDown and the cheat button, consumed and cleared by the next
	 * finalscoreMaker call.
	 */
	private boolean wrongF = false, cheatF = false;
	/**
	 * Points possible: 3 per scored answer, used as the divisor for the final percentage.
	 */
	private int totalF = 0;
	/**
	 * Fields of the row on screen; rowMarker holds the marker column of the loaded row and gates
	 * the next load in reload.
	 */
	private String  questionText, correctAnswer, choiceTwo, choiceThree, choiceFour, rowMarker;
	private MediaPlayer right, wrong;
	private ImageView stageImage;
	/**
	 * Built once in onCreate and reused, so each miss reshows the same toast.
	 */
	private Toast wrongT;
	/**
	 * Scratch pool of row offsets 0..5, refilled by step1 and drained once per stage by
	 * randomiser.
	 */
	private HashMap <Integer, Integer> sparse = new HashMap<Integer, Integer>();
	/**
	 * Each sparseLevelN maps a draw position (0..5) to a row offset within stage N's block,
	 * forming a shuffled order of 0..5.
	 */
	private HashMap <Integer, Integer> sparseLevel0 = new HashMap<Integer, Integer>();
	private HashMap <Integer, Integer> sparseLevel1 = new HashMap<Integer, Integer>();
	private HashMap <Integer, Integer> sparseLevel2 = new HashMap<Integer, Integer>();
	private HashMap <Integer, Integer> sparseLevel3 = new HashMap<Integer, Integer>();
	private HashMap <Integer, Integer> sparseLevel4 = new HashMap<Integer, Integer>();
	private HashMap <Integer, Integer> sparseLevel5 = new HashMap<Integer, Integer>();
	private HashMap <Integer, Integer> sparseLevel6 = new HashMap<Integer, Integer>();
	/**
	 * level is the current stage 0..6, and max is both the stage count and the level at which the
	 * game is won. num is the number of rows per stage. Each levelNq counts right answers at stage
	 * N and indexes into that stage's shuffled order.
	 */
	private int level = 0, min = 0, max = 7, threeRule = 0, num = 6, qSelect = (int) Math.ceil(Math.random() * num) - 1,
	level0q = 0, level1q = 0, level2q = 0, level3q = 0, level4q = 0, level5q = 0, level6q = 0;
	/**
	 * Each row holds a question, the correct answer, three wrong answers and a marker. Stage k
	 * uses rows 6k to 6k+5, so stage 0 reads rows 0-5 and stage 6 reads rows 36-41. Every row here
	 * carries the marker "4", so reload always loads the requested row.
	 */
	private String[][] questionBank =

		{
		{"Si je n'avais pas fait mes devoirs, mon professeur m'_____grondé.", "aurait", "avait", "peut être", "sans doute", "4"},

		{"Ma mère aurait aimé _____ ses études.", "terminer", "terminé", "de terminer", "pour terminer", "4"},

		{"J'avais si faim que j'_____ manger trois repas.", "aurais pu", "ai pu", "ai capable", "ai pas capable", "4"},

		{"La pluie semble _____.", "s'être arrêtée", "en arrêter", "arrêter", "pour arrêter", "4"},

		{"On ___ qu'un fantôme hante cette maison.", "dit", "dis", "avions dit", "disent", "4"},

		{"Jim a dit qu'il _____ malade aujourd'hui.", "se sentait", "se sentir", "sent soi-même", "sentent", "4"},
		
		{"Que ____ après la bagarre?", "s'est-il passé", "s'est passé t-il", "passent", "il est passé", "4"},

		{"Le nouveau design est très _____.", "intéressant", "interessé", "intéressons", "intérêt", "4"},

		{"Le produit est garanti comme _____ se briser.", "ne pouvant", "pas", "ne", "pas de", "4"},

		{"Tu ___ être fou! Les cochons ne volent pas!", "dois", "devoir", "devrais", "peut", "4"},
		
		{"Peux-tu la laisser ___, s'il te plaît?", "parler", "parle", "parlant", "parlera", "4"},

		{"Je veux passer du temps avec toi. C'est ___  je suis là.", "pourquoi", "quand", "la raison que", "comment", "4"},

		{"À cause du brouillard, je pouvais ___ voir la route.", "à peine", "en peine", "peu", "peinant", "4"},

		{"C'était mesquin _____ ton frère!", "de frapper", "frapper", "en frappant", "pour frapper", "4"},

		{"Je ne sais pas ____.", "où je suis", " je suis quand", "où j'y suis", "où suis", "4"},

		{"Je suis désolé, mon directeur n'a pas ____.", "assez de temps pour vous rencontrer", "assez temps rencontrer vous", "assez de temps de rencontrer vous", "temps assez pour vous rencontrer", "4"},

		{"Je préfère l'été __ l'hiver.", "à", "sur", "en", "pour", "4"},

		{"J'aime cet hôtel, je ______ ici toute ma vie.", "pourrais rester", "rester peux", "pu resté", "aura pu rester", "4"},

		{"J'ai pris un parapluie, donc ____ pour le temps.", "ne t'inquiète pas", "ne pas t'inquiète", "inquiète toi pas", "tu ne pas t'inquiéter", "4"},

		{"J'ai besoin d'une voiture familiale. Quel modèle ____", "me conseillez-vous d'acheter?", "conseil moi pour acheter?", "me conseil à acheter?", "conseillez-moi en achetant?", "4"},

		{"Jim___ une maison s'il avait plus d'argent.", "achèterait", "doit acheter", "achèteront", "acheter", "4"},

		{"Rachel a eté en Australie _____________ 7 jours.", "pendant", "depuis", "à côté de", "sur", "4"},

		{"L'aspirateur était en panne, mais tout va bien maintenant. Il _________________.", "a été réparé", "est en train de réparer", "a réparé", "répare", "4"},

		{"Pour postuler pour cet emploi, vous _______________ l'anglais et l'allemand.", "devrez connaître", "doit connaître", "pouvez connaître", "devez", "4"},

		{"La dame _____________ est entrée dans cette sale portait une belle robe.", "qui", "laquelle", "quoi", "quand", "4"},

		{"________________ t-il eu des messages pour moi hier?", "Y a", "Est", "Ont", "Avaient", "4"},

		{"Kate ne vit pas à Seattle , mais ses parents _________________. ", "y habitent", "le sont", "ne le sont pas", "ont", "4"},

		{"Savez-vous  _________________?", "où il est", "où est-il", "s'il est", "quand est-il", "4"},

		{"Je regarde la télévision presque chaque jour. Est-ce que vous regardez la télévision ___________?", "souvent", "pourtant", "pendant", "comment", "4"},

		{"Il _________ qu'il était fatigué.", "a dit", "parlait", "parle", "dire", "4"},

		{"Je ___________________ révéiller de bonne heure demain, donc je vais me coucher tout de suite.", "dois me", "devons nous", "devais me", "devra nous", "4"},

		{"J'ai entendu que Tom allait partir en vacances à Hawaii. Avec qui part-________?", "il", "nous", "vous", "pour", "4"},

		{"Combien de temps cela _____________________ pour traverser l'Ocean Pacifique en bâteau?", "prend-il", "est-ce", "il prend", "est-il", "4"},

		{"Il est déjà là? J'attendais qu'il ___________ bien plus tard.", "vienne", "venir", "viendra", "venu", "4"},

		{"Il fait un temps magnifique. Voudrais-tu venir _____________________ dans le parc?", "marcher", "sur une marche", "une marche", "marche", "4"},

		{"Bob, pourriez-vous ____________________?", "me rendre un service", "me prendre service ", "me faire un service", "me donner un service", "4"},

		{"Je suis allé au cinéma avec _____________.", "un ami à moi", "un de amis est", "un mon ami", "amis", "4"},

		{"Je pars acheter ________________ pour mon nouvel apartement. ", "des meubles", "un meubles", "meubler", "beaucoup meubles", "4"},

		{"Paris est ______________ de France.", "la capitale", "capitale", "une capitale", "les capitales", "4"},

		{"Ce n'est pas une bonne photo. Celle-là est _______________.", "bien meilleure", "biens meilleurs", "bien mieux", "un mieux", "4"},

		{"J'ai essayé de l'appeler hier; mais elle ______________.", "n'a pas répondu", "n'a pas répond", "ne pas répondre", "n'est pas en train de répondre", "4"},

		{"Je suis désolé de ne pas pouvoir vous aider. Il ___________________ que je puisse faire. ", "n'y a rien", "n'y a personne", "n'y a pas non plus", "n'est rien", "4"},

		{"J'ai pensé que le film était __________________.", "ennuyeux", "ennuyé", "ennuyant", "ennuyer", "4"},

		{"J'ai hâte de te _________________.", "voir", "verra", "vu ", "voyais", "4"},

		{"Cela fait trois heures que Judy _________________ son roman.", "est en train de lire", "a été lu", "a été", "va lire", "4"},

		{"On ___________ . Il commence à neiger.", "devrait rentrer", "avait du rentrer", "est peut-être rentré", "aurait rentrer", "4"},

		};
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.game1);
	        // Clears the score stored on endgame before this round starts.
	        endgame.finalscore = 0;
	        context = getApplicationContext();
	        wrongT = Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT);
	        cheatButton = (Button) findViewById(R.id.cheat);
	        questionView = (TextView) findViewById(R.id.question);
	        optionA = (Button) findViewById(R.id.widget2);
	        optionB = (Button) findViewById(R.id.widget3);
	        optionC = (Button) findViewById(R.id.widget4);
	        optionD = (Button) findViewById(R.id.widget5);
	    	// randomiser must fill the per-stage maps before randomNum reads them; an empty map
	    	// returns null, and unboxing that to int throws.
	    	randomiser();
	        // start zeroes level and all counts, so randomNum returns sparseLevel0.get(0) + 0, a
	        // row from 0 to 5.
	        start();
	        final int n = randomNum();
	        questionText = questionBank[n][0];
	        correctAnswer = questionBank[n][1];
	        choiceTwo = questionBank[n][2];
	        choiceThree = questionBank[n][3];
	        choiceFour = questionBank[n][4];
	        rowMarker = questionBank[n][5];
	        questionView.setText(questionText);
	        // Shuffles the four answers into the optionText fields, which are then copied onto the
	        // buttons.
	        randomText(correctAnswer, choiceTwo, choiceThree, choiceFour);
	        optionA.setText(optionTextA);
	        optionB.setText(optionTextB);
	        optionC.setText(optionTextC);
	        optionD.setText(optionTextD);
	        stageImage = (ImageView) findViewById(R.id.b1);
	        midhome = (Button) findViewById(R.id.midhome);
	        sound = (Button) findViewById(R.id.sound);
	        sound.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View v) {
	    			soundChange();
	    		}
	    	});
	        // Syncs the sound icon with the shared flag, which may have been changed on another
	        // screen.
	        soundReset();
	        midhome.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View v) {
	    	    	// Resets the stage picture to sb0, then opens the main menu and closes this
	    	    	// quiz; any exception is ignored.
	    	    	Drawable newImage = getResources().getDrawable(R.drawable.sb0);
	    	    	stageImage.setBackgroundDrawable(newImage);
	    			try
	    			{
	    			Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
	    			startActivityForResult(myIntent, 0);
	    			finish();
	    			}
	    			catch (Exception e) {}
	    		}
	    	});
	        optionA.setOnClickListener(new View.OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			// Clears a cheat highlight first. A button is judged right by whether its text
	    			// equals correctAnswer, so the check does not depend on button position.
	    			backToBlack();
	    			if(correctAnswer.equals(optionA.getText().toString())){
	    				// right() counts the answer against the current level before stagingUp
	    				// raises it.
	    				right();
	    				stagingUp();
	    	        }
	    	           else{
	    				wrong();
	    				stagingDown();
	    	        }
	    		}
	    	});
	        optionB.setOnClickListener(new View.OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			backToBlack();
	    			if(correctAnswer.equals(optionB.getText().toString())){
	    				right();
	    				stagingUp();
	    	        }
	    	           else{
	    	        	wrong();
	    	        	stagingDown();
	    	        }
	    		}
	    	});
	        optionC.setOnClickListener(new View.OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			backToBlack();
	    			if(correctAnswer.equals(optionC.getText().toString())){
	    	        	right();
	    	        	stagingUp();
	    	        }
	    	           else{
	    	        	wrong();
	    	        	stagingDown();
	    	        }
	    		}
	    	});
	        optionD.setOnClickListener(new View.OnClickListener() {

	    		@Override
	    		public void onClick(View v) {
	    			backToBlack();
	    			if(correctAnswer.equals(optionD.getText().toString())){
	    	        	right();
	    	        	stagingUp();
	    	        }
	    	           else{
	    	            wrong();
	    	            stagingDown();
	    	        }
	    		}
	    	});
	        cheatButton.setOnClickListener(new View.OnClickListener() {
	    		@Override
	    		public void onClick(View v) {
	    			// Highlights the first button whose text matches the correct answer. cheatF
	    			// makes the next scored answer earn 0 of 3.
	    			if(correctAnswer.equals(optionA.getText().toString())){
	    				optionA.setBackgroundResource(R.drawable.cheatbox);
	    				}
	    			else if(correctAnswer.equals(optionB.getText().toString())){
	    				optionB.setBackgroundResource(R.drawable.cheatbox);
	    				}
	    			else if(correctAnswer.equals(optionC.getText().toString())){
	    				optionC.setBackgroundResource(R.drawable.cheatbox);
	    				}
	    			else if(correctAnswer.equals(optionD.getText().toString())){
	    				optionD.setBackgroundResource(R.drawable.cheatbox);
	    				}
	    			cheatF = true;
	    		}
	    	});
	    	// onStart and onResume later release these players and create new ones.
	    	right = MediaPlayer.create(this, R.raw.right);
	    	wrong = MediaPlayer.create(this, R.raw.wrong);
	       }

	    /**
	     * Restores the normal background on all four buttons, undoing the cheatbox highlight.
	     */
	    private void backToBlack(){
	    	optionA.setBackgroundResource(R.drawable.abox);
			optionB.setBackgroundResource(R.drawable.abox);
			optionC.setBackgroundResource(R.drawable.abox);
			optionD.setBackgroundResource(R.drawable.abox);
	    }

	    private void start(){      // setting level to 0 and restart game play
		try {
			// sb1 is the same picture animationStep1 shows for level 0.
			Drawable newImage = getResources().getDrawable(R.drawable.sb1);
			stageImage = (ImageView) findViewById(R.id.b1);
			stageImage.setBackgroundDrawable(newImage);
			level = 0; min = 0; max = 7; // playing area of levels from higher or lower
			threeRule = 0; // set to zero. Counts right answers
			level0q = 0;
			level6q = 0;
			level4q = 0;
			level1q = 0;
			level5q = 0;
			level3q = 0;
			level2q = 0;
			}
			catch (NullPointerException e) {}
			catch (Exception e){}
	    }

	    /**
	     * Sets the game type on endgame, then runs a background thread that fills the dialog,
	     * computes the score and opens the endgame screen.
	     */
	    private void winner(View v){    // winning screen
	    	endgame.gametype = 4;
	    	// The dialog takes the view's context, which is this activity's, since an application
	    	// context cannot host a dialog.
	    	progressBar = new ProgressDialog(v.getContext());
			progressBar.setCancelable(false);
			try
			{
				progressBar.setMessage("   0~100%   ");
			}
			catch (Exception e) {
			}
			progressBar.setProgress(0);
			progressBar.setMax(100);
			progressBar.show();
			progressBarStatus = 0;

			// waiting() always returns 100, so the loop body runs once: it sleeps 1 s, posts
			// progress 100 to the UI thread, and then exits.
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (progressBarStatus < 100){
						progressBarStatus = waiting();
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e
							.printStackTrace();
						}
						progressBarHandler.post(new Runnable() {
							@Override
							public void run() {
							progressBar.setProgress(progressBarStatus);
							}
						});
					}
					if (progressBarStatus >= 100){
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					progressBar.dismiss();
					// The integer division truncates before Math.round. For example, finalF 19 and
					// totalF 21 give 1900/21 = 90. totalF is at least 3 here, because stagingUp
					// scores before it ever calls levelUp.
					endgame.finalscore = Math.round(finalF * 100 / totalF);
					Intent myIntent = new Intent(context, endgame.class);
					startActivityForResult(myIntent, 0);
					finish();
				}
			}
		}).start();
    }
	
		/**
		 * Plays the chime only when sound is on. Any exception from the player, such as one
		 * already released, is swallowed so the tally below still runs.
		 */
		private void right(){     // correct answer sound code
		try {
			
	            if (endgame.soundOn) {
	            right.start();
	            }
	        }
		
	    catch (NullPointerException e) {}
	    catch (Exception e){}
	    tallyRight();
	               }
	    
		/**
		 * Shows the toast whether or not sound is on. Nothing is tallied, so the next randomNum
		 * returns the same row.
		 */
		private void wrong(){
	    try {
	            if (endgame.soundOn) {
	            wrong.start();
	            }
	            wrongT.show();
	        }
	    catch (NullPointerException e) {}
	    catch (Exception e){}
	            }
	    
	    /**
	     * Flips the shared endgame.soundOn flag and swaps the icon to match.
	     */
	    private void soundChange(){
		if (endgame.soundOn) {
			sound.setBackgroundResource(R.drawable.off);
			endgame.soundOn = false;
		}
		else {
			sound.setBackgroundResource(R.drawable.on);
			endgame.soundOn = true;
		}
		}
	    
	    private void soundReset(){
	    	if (endgame.soundOn) {
	    		sound.setBackgroundResource(R.drawable.on);
			}
			else { sound.setBackgroundResource(R.drawable.off); }
		}

	    /**
	     * frame = stage + 1, so level 0 shows sb1 and level 6 shows sb7. Values outside 0..7 leave
	     * the picture unchanged; stagingUp only calls this while level is below 7.
	     */
	    private void animationStep1(int stage){   // calling animation code
			int frame = stage + 1;
			
			try {
				if (frame == 0) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb0);
					stageImage.setBackgroundDrawable(newImage); }
				else if (frame == 1) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb1);
					stageImage.setBackgroundDrawable(newImage); }
				else if (frame == 2) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb2);
					stageImage.setBackgroundDrawable(newImage);}
				else if (frame == 3) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb3);
					stageImage.setBackgroundDrawable(newImage); }
				else if (frame == 4) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb4);
					stageImage.setBackgroundDrawable(newImage); }
				else if (frame == 5) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb5);
					stageImage.setBackgroundDrawable(newImage); }
				else if (frame == 6) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb6);
					stageImage.setBackgroundDrawable(newImage); }
				else if (frame == 7) {
					stageImage = (ImageView) findViewById(R.id.b1);
					Drawable newImage = getResources().getDrawable(R.drawable.sb7);
					stageImage.setBackgroundDrawable(newImage); }
				}
				catch (NullPointerException e) {}
				catch (Exception e){}
			}

	    /**
	     * Raises the right-answer count of the current stage; a level of 7 or more matches no
	     * branch.
	     */
	    private void tallyRight(){
	    if (level == 0){
	    	level0q++;
	    }
	    else if (level == 1){
	    	level1q++;
	    }
	    else if (level == 2){
	    	level2q++;
	    }
	    else if (level == 3){
	    	level3q++;
	    }
	    else if (level == 4){
	    	level4q++;
	    }
	    else if (level == 5){
	    	level5q++;
	    }
	    else if (level == 6){
	    	level6q++;
	    }
	    }

	    /**
	     * threeRule goes to 1 and back to 0 on every call, so the level rises after each right
	     * answer. For example, a right answer at level 6 makes level 7 == max and calls winner;
	     * stagingUp's level < max check then skips loading another row.
	     */
	    private void levelUp(){      // level up code
	        if (level >= max){
	        	winner(questionView); }
	        else{
	        threeRule++;
	        if (threeRule >= 1){  // level changes after every right answer
	        	threeRule = 0;
	        	if (level < max){
	        		level = level + 1;
	        		if (level == max){ winner(questionView); }
	        	}
	        	else{ level = max; winner(questionView); }
	        }
	        }
	    }

	    /**
	     * n must be below num * max = 42; a larger n leaves the screen unchanged. When the held
	     * marker is not "4", the old question is shown again with its options reshuffled.
	     */
	    private void reload(int n){      // read array and change text into textbox
	    	if (n < num * max) {
	    		if (rowMarker.equals("4")) { // only load the next row while the current one is marked "4"
	    			questionText = questionBank[n][0];
	    			correctAnswer = questionBank[n][1];
	    			choiceTwo = questionBank[n][2];
	    			choiceThree = questionBank[n][3];
	    			choiceFour = questionBank[n][4];
	    			rowMarker = questionBank[n][5];
	    		}
	    	questionView.setText(questionText);
	    	randomText(correctAnswer, choiceTwo, choiceThree, choiceFour);
	    	optionA.setText(optionTextA);
	    	optionB.setText(optionTextB);
	    	optionC.setText(optionTextC);
	    	optionD.setText(optionTextD);
	    	}
	    }

	    /**
	     * Takes the stage's shuffled offset at position levelNq and adds 6 * level. For example,
	     * level 2 with level2q 0 and sparseLevel2.get(0) = 4 gives row 16. After a miss the count
	     * is unchanged, so the same row comes back. A level outside 0..6 yields 6 * level.
	     */
	    private int randomNum() {     // pick random number from array
	    	int var = level;
	    	if (var == 0){
	    		var = sparseLevel0.get(level0q);
	    	}
	    	else if (var == 1){
	    		var = sparseLevel1.get(level1q);
	    	}
	    	else if (var == 2){
	    		var = sparseLevel2.get(level2q);
	    	}
	    	else if (var == 3){
	    		var = sparseLevel3.get(level3q);
	    	}
	    	else if (var == 4){
	    		var = sparseLevel4.get(level4q);
	    	}
	    	else if (var == 5){
	    		var = sparseLevel5.get(level5q);
	    	}
	    	else if (var == 6){
	    		var = sparseLevel6.get(level6q);
	    	}
	    	else {var = 0;}
	        return var + (num * level);
	    }
	    
	    /**
	     * For each stage, step1 refills the pool with 0..5. Random keys are then drawn, and each
	     * key still in the pool is moved to the next slot of that stage's map, so each loop ends
	     * only after all six are placed. Already-taken keys are simply redrawn, giving a shuffled
	     * order of 0..5 per stage.
	     */
	    private void randomiser(){
	    	step1();
	    	int level0x = 0;
	    	while(level0x < num){
	    		// Math.random() is in [0,1), so ceil(x * 6) is 1..6, or 0 only when x is exactly
	    		// 0. qSelect is therefore -1..5; -1 is never in the pool and just causes another
	    		// draw.
	    		qSelect = (int) Math.ceil(Math.random() * num) - 1;
	    		boolean key = sparse.containsKey(qSelect);
	    		if (key == true){
	    			Integer value = sparse.get(qSelect);
	    			sparse.remove(qSelect);
	    			sparseLevel0.put(level0x, value);
	    			level0x = level0x + 1;
	    		}
	    	}
	    	step1();
	    	int level1x = 0;
	    	while(level1x < num){
	    		qSelect = (int) Math.ceil(Math.random() * num) - 1;
	    		boolean key = sparse.containsKey(qSelect);
	    		if (key == true){
	    			Integer value = sparse.get(qSelect);
	    			sparse.remove(qSelect);
	    			sparseLevel1.put(level1x, value);
	    			level1x = level1x + 1;
	    		}
	    	}
	    	step1();
	    	int level2x = 0;
	    	while(level2x < num){
	    		qSelect = (int) Math.ceil(Math.random() * num) - 1;
	    		boolean key = sparse.containsKey(qSelect);
	    		if (key == true){
	    			Integer value = sparse.get(qSelect);
	    			sparse.remove(qSelect);
	    			sparseLevel2.put(level2x, value);
	    			level2x = level2x + 1;
	    		}
	    	}
	    	step1();
	    	int level3x = 0;
	    	while(level3x < num){
	    		qSelect = (int) Math.ceil(Math.random() * num) - 1;
	    		boolean key = sparse.containsKey(qSelect);
	    		if (key == true){
	    			Integer value = sparse.get(qSelect);
	    			sparse.remove(qSelect);
	    			sparseLevel3.put(level3x, value);
	    			level3x = level3x + 1;
	    		}
	    	}
	    	step1();
	    	int level4x = 0;
	    	while(level4x < num){
	    		qSelect = (int) Math.ceil(Math.random() * num) - 1;
	    		boolean key = sparse.containsKey(qSelect);
	    		if (key == true){
	    			Integer value = sparse.get(qSelect);
	    			sparse.remove(qSelect);
	    			sparseLevel4.put(level4x, value);
	    			level4x = level4x + 1;
	    		}
	    	}
	    	step1();
	    	int level5x = 0;
	    	while(level5x < num){
	    		qSelect = (int) Math.ceil(Math.random() * num) - 1;
	    		boolean key = sparse.containsKey(qSelect);
	    		if (key == true){
	    			Integer value = sparse.get(qSelect);
	    			sparse.remove(qSelect);
	    			sparseLevel5.put(level5x, value);
	    			level5x = level5x + 1;
	    		}
	    	}
	    	step1();
	    	int level6x = 0;
	    	while(level6x < num){
	    		qSelect = (int) Math.ceil(Math.random() * num) - 1;
	    		boolean key = sparse.containsKey(qSelect);
	    		if (key == true){
	    			Integer value = sparse.get(qSelect);
	    			sparse.remove(qSelect);
	    			sparseLevel6.put(level6x, value);
	    			level6x = level6x + 1;
	    		}
	    	}
	    }
	    
	    /**
	     * Overwrites keys 0..5 with themselves, so the pool is full again whatever the previous
	     * stage's loop left in it.
	     */
	    private void step1(){
	    	int inc = 0;
	    	while(inc < num){
	    		sparse.put(inc, inc);
	    		inc = inc + 1;
	    		}
	    }

		/**
		 * Scores before any move, so totalF already includes this answer when winner divides by
		 * it.
		 */
		private void stagingUp(){
			finalscoreMaker();
			if (level >= max) {winner(questionView);}
			else{levelUp();
				if (level < max){
					animationStep1(level);
					final int n = randomNum();
					reload(n);
				      }
				}
		}

		/**
		 * wrongF is consumed at once by finalscoreMaker, so a miss scores 1 of 3. Level and count
		 * stay the same, so reload shows the same row with its options reshuffled.
		 */
		private void stagingDown(){
			wrongF = true;
			finalscoreMaker();
			animationStep1(level);
			int n = randomNum();
			reload(n);
		}

		/**
		 * Each pass picks uniformly from the answers still in the list and removes the pick, so
		 * A-D receive the four answers in a random order with none repeated. If two answers were
		 * equal, both buttons would match correctAnswer.
		 */
		private void randomText(String cA, String cTwo, String cThree, String cFour){
			Random randomizer = new Random();
	    	ArrayList<String> stringsArrayList = new ArrayList<String>();

	    	stringsArrayList.add(cA);
	    	stringsArrayList.add(cTwo);
	    	stringsArrayList.add(cThree);
	    	stringsArrayList.add(cFour);

	    	for(int i = 4; i > 0; i--)
	    	{
	    		if (i == 4){
	    			int currentStringObj = randomizer.nextInt(stringsArrayList.size());
	    			String currentString = stringsArrayList.get(currentStringObj);
	    			optionTextA = currentString;
	    			stringsArrayList.remove(currentStringObj);
	    		}
	    		else if (i == 3){
	    			int currentStringObj = randomizer.nextInt(stringsArrayList.size());
	    			String currentString = stringsArrayList.get(currentStringObj);
	    			optionTextB = currentString;
	    			stringsArrayList.remove(currentStringObj);
	    		}
	    		else if (i == 2){
	    			int currentStringObj = randomizer.nextInt(stringsArrayList.size());
	    			String currentString = stringsArrayList.get(currentStringObj);
	    			optionTextC = currentString;
	    			stringsArrayList.remove(currentStringObj);
	    		}
	    		else if (i == 1){
	    			int currentStringObj = randomizer.nextInt(stringsArrayList.size());
	    			String currentString = stringsArrayList.get(currentStringObj);
	    			optionTextD = currentString;
	    			stringsArrayList.remove(currentStringObj);
	    		}
	    	}
		}
		/**
		 * Worked cases: a clean right answer gives +3 of 3. A miss followed by a right answer
		 * gives 1 + 3 of 6. Using cheat then answering gives +0 of 3. Both flags reset after every
		 * call.
		 */
		private void finalscoreMaker(){
			if (cheatF == false) {
			if (wrongF == true){
				finalF = finalF + 1;
			}
			else{
				finalF = finalF + 3;
			}
			}
			totalF = totalF + 3;
			cheatF = false;
			wrongF = false;
		}
		private int waiting() {
	        return (100);
	    }
		/**
		 * Releases any players and builds new ones. After onRestart, this runs next and releases
		 * the pair onRestart just created.
		 */
		@Override
		protected void onStart() {
			if (right != null) right.release();
			if (wrong != null) wrong.release();
			try
			{
			right = MediaPlayer.create(this, R.raw.right);
			wrong = MediaPlayer.create(this, R.raw.wrong);
			}
			catch (NullPointerException e) { }
			super.onStart();
		}
		@Override
		protected void onRestart() {
			try
			{
			right = MediaPlayer.create(this, R.raw.right);
			wrong = MediaPlayer.create(this, R.raw.wrong);
			}
			catch (NullPointerException e) { }
			super.onRestart();
		}
		@Override
		protected void onResume() {
			// Rebuilds the players again, because onPause releases them whenever the activity
			// leaves the foreground.
			if (right != null) right.release();
			if (wrong != null) wrong.release();
			try
			{
			right = MediaPlayer.create(this, R.raw.right);
			wrong = MediaPlayer.create(this, R.raw.wrong);
			}
			catch (NullPointerException e) { }
			super.onResume();
		}
		@Override
		protected void onPause() {
			// A null player from create lands in the NullPointerException catch. The released
			// players stay referenced until onStart or onResume replaces them, and right() and
			// wrong() swallow exceptions from using them.
			try
			{
			right.release();
			wrong.release();
			}
			catch (NullPointerException e) { }
			super.onPause();
		}
		@Override
		protected void onStop() {
			try
			{
			right.release();
			wrong.release();
			}
			catch (NullPointerException e) { }
			super.onStop();
		}
		@Override
		protected void onDestroy() {
			try
			{
			right.release();
			wrong.release();
			}
			catch (NullPointerException e) { }
			super.onDestroy();
		}
		@Override
		public void onConfigurationChanged(Configuration newConfig) {
			super.onConfigurationChanged(newConfig);
		}
		/**
		 * Returns to the main menu like the home button, but without resetting the stage picture;
		 * any exception is ignored.
		 */
		@Override
		public void onBackPressed() {
			try
			{
			Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
			startActivityForResult(myIntent, 0);
			finish();
			}
			catch (Exception e) {}
		}
}
