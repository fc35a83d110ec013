/*
 * Runs a seven-level French grammar quiz on one Android screen: each level draws one of six
 * questions from its own block of questionBank, shows the four answers in random order and moves
 * up one level per right answer. At startup randomiser builds a shuffled order of the six
 * questions for every level, and randomNum combines that order with the current level to pick a
 * row. Every answer click runs backToBlack, then right or wrong, then stagingUp or stagingDown,
 * which score the click, change the level, swap the progress image and reload the question. After
 * the seventh right answer winner shows a short progress dialog, stores a percentage score in
 * endgame and opens the result screen, while sound on or off is kept in the static endgame.soundOn
 * flag.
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

public class game6 extends Activity {
	
	/**
	 * Written by the worker thread in winner and read by the runnable it posts to the UI thread;
	 * reset to 0 before each run.
	 */
	private int progressBarStatus = 0;
    /**
     * Created while the activity is built on the main thread, so runnables posted to it from the
     * worker thread run on the UI thread.
     */
    private Handler progressBarHandler = new Handler();
    private ProgressDialog progressBar;
    
    private Context context;
    private Button midhome;
    private Button sound;
    /**
     * Points earned so far: finalscoreMaker adds 3 for a right click, 1 for a wrong click and
     * nothing when the cheat was used.
     */
    private int finalF = 0;
    /**
     * Set by stagingDown just before scoring and cleared right after, so it marks only the click
     * being scored.
     */
    private boolean wrongF = false;
    /**
     * Highest possible points, raised by 3 on every scored click; it is the divisor of the final
     * percentage.
     */
    private int totalF = 0;
    /**
     * Set when the cheat button reveals the answer; the next scored click earns nothing, then it
     * is cleared.
     */
    private boolean cheatF = false;
    
    
    /**
     * Pool of offsets 0 to num-1, refilled by step1 and emptied by each shuffle loop in
     * randomiser.
     */
    private HashMap<Integer,Integer> sparse = new HashMap<Integer,Integer>();
    /**
     * Maps a draw position 0 to 5 to a question offset inside level 0's block of six rows; the
     * maps for levels 1 to 6 below work the same way for their own blocks.
     */
    private HashMap<Integer,Integer> sparseLevel0 = new HashMap<Integer,Integer>();
    private HashMap<Integer,Integer> sparseLevel1 = new HashMap<Integer,Integer>();
    private HashMap<Integer,Integer> sparseLevel2 = new HashMap<Integer,Integer>();
    private HashMap<Integer,Integer> sparseLevel3 = new HashMap<Integer,Integer>();
    private HashMap<Integer,Integer> sparseLevel4 = new HashMap<Integer,Integer>();
    private HashMap<Integer,Integer> sparseLevel5 = new HashMap<Integer,Integer>();
    private HashMap<Integer,Integer> sparseLevel6 = new HashMap<Integer,Integer>();
    
    /**
     * Current level, 0 to max; reaching max ends the game.
     */
    private int level = 0;
    private int min = 0;
    /**
     * Number of levels; with num at 6, levels 0 to 6 draw from rows 0 to 41 of questionBank.
     */
    private int max = 7;
    /**
     * Right answers toward promotion at the current level; levelUp resets it and promotes once it
     * reaches 1, so one right answer per level is enough.
     */
    private int threeRule = 0;
    /**
     * Right answers at level 0, read by randomNum as the draw position in sparseLevel0; the counts
     * for levels 1 to 6 below work the same way. A wrong answer leaves the count as it is, so the
     * same row is picked again.
     */
    private int level0q = 0;
    private int level1q = 0;
    private int level2q = 0;
    private int level3q = 0;
    private int level4q = 0;
    private int level5q = 0;
    private int level6q = 0;
    /**
     * Questions per level, size of each shuffle and the stride between level blocks in
     * questionBank.
     */
    private int num = 6;
    /**
     * Random pick in 0 to num-1 via Math.ceil(random*num)-1; a draw of exactly 0.0 gives -1, which
     * is not a key of sparse and is redrawn. randomiser overwrites this value before it is read.
     */
    private int qSelect = (int) Math.ceil(Math.random() * num) - 1;
    private String questionText;
    private String correctAnswer;
    private String choiceTwo;
    private String choiceThree;
    private String choiceFour;
    private String optionTextA;
    private String optionTextB;
    private String optionTextC;
    private String optionTextD;
    /**
     * Sixth column of the current row; reload replaces the question only while it equals "6".
     */
    private String lastField;
    private TextView questionView;
    private Button optionButtonA;
    private Button optionButtonB;
    private Button optionButtonC;
    private Button optionButtonD;
    private ImageView animationView;
    private MediaPlayer right;
    private MediaPlayer wrong;
    private Toast wrongT;
    private Button cheatButton;
    /**
     * Each row holds the sentence with a blank, the right answer, three wrong answers and the
     * marker "6"; rows come in blocks of six, so row level*6+k belongs to that level.
     */
    private String[][] questionBank = { {"Tu ____ directement à la maison après l'école.",
      "dois rentrer",
      "rentrer",
      "en train de rentrer",
      "rentrant",
      "6"},

      {"J'ai acheté ____ des deux ordinateurs.",
        "le moins cher",
        "le cher moins",
        "moins cher",
        "chers",
        "6"},
      {"Le PDG _____ après le scandale.",
        "doit démissionner",
        "doit avoir démissionner",
        "doit être en démission",
        "dois démissionner",
        "6"},
      {"Il pleuvait, donc j'ai couru ______ avoir froid.",
        "pour ne pas",
        "ne pas pour",
        "afin",
        "pas de",
        "6"},
      {"Le gouvernement _____ d'ici qu'on le remanie.",
        "ne va pas tenir",
        "tiens pas",
        "n'a pas tenu",
        "ne sera plus tenu",
        "6"},
      {"___  coïncidence s'ils sont arrivés ensemble.",
        "Ce n'est pas une",
        "N'a pas de",
        "Il y a aucun",
        "Il est pas de",
        "6"},
      {"_____ était elle guérie qu'elle est retombée malade.",
        "À peine",
        "Plus tôt",
        "Enfin",
        "Après",
        "6"},
      {"Je tiendrai une pancarte ___ tu puisses me reconnaître.",
        "afin que",
        "après que",
        "plus tard que",
        "à la suite de",
        "6"},
      {"___ Jill, je n'ai jamais embrassé une fille avant.",
        " À part",
        "En dehors",
        "Seulement",
        "Seule",
        "6"},
      {"Elle ____ un mari depuis des années, quand elle a finalement rencontré Tim.",
        "se cherchait",
        "cherche",
        "cherchera",
        "chercherait",
        "6"},
      {"Sans la coopération de l'école, le festival n'___ jamais commencé à temps.",
        "aurait",
        "sera",
        "auront",
        "est",
        "6"},
      {"Si Mike ___ demandé son chemin, quelqu'un l'aurait sûrement aidé.",
        "avait",
        "a",
        "est",
        "était",
        "6"},
      {"Tom n'est pas le bel et riche homme qu'il eut été, on ne s'attendait pas non plus ______  le devienne un jour quand il était jeune.",
        "à ce qu'il",
        "ce qui",
        "qui",
        "quoi",
        "6"},
      {"Parce que j'____ de faire de l'exercice, je ne voulais pas manger.",
        "avais juste fini",
        "ai fini juste",
        "finissant juste",
        "avoir fini juste",
        "6"},
      {"___ suffisamment d'heures de sommeil est la chose la plus importante pour rester en bonne santé.",
        "Avoir",
        "Être",
        "Pour avoir",
        "A",
        "6"},
      {"Je contacterai M. Anderson, un petit peu avant que ______ mon rapport.",
        "je finisse",
        "j'ai fini",
        "je finirai",
        "je finira",
        "6"},
      {"je considère que le gouvernement _____  sur le scandale des écoutes téléphoniques.",
        "a menti",
        "ai menti",
        "que mentir",
        "aura menti",
        "6"},
      {"James pense que Maria  _____aime, mais je ne le pense pas.",
        "l'",
        "lui",
        "à lui",
        "James",
        "6"},
      {"Tous les directeurs et membres de l'équipe là bas  _____ dur tous les jours.",
        "travaillent",
        "travaillant",
        "a travaillé",
        "travail",
        "6"},
      {"_____ une personne au monde peut résoudre tes problèmes : toi.",
        "Seule",
        "Telle",
        "Plus",
        "Tant",
        "6"},
      {"Derrière elle ____ qui semblait se parler à lui- même.",
        "venait un homme",
        "venons un homme",
        "un homme viens",
        "un homme est",
        "6"},
      {"Je suis certain ____________ est en train de cacher quelque chose.",
        "qu'elle",
        "que elle",
        "quoi elle",
        "quel",
        "6"},
      {"Il a parlé des personnes et des choses _____________ l'ont fasciné pendant son voyage.",
        "qui",
        "quoi",
        "que",
        "qu'ont",
        "6"},
      {"C'est l'hôpital _________ ma tante travaille.",
        "dans lequel",
        " dans laquelle",
        "que ",
        "qu'elle soit",
        "6"},
      {"Ma soeur ______________ du chat.",
        "s'est occupée",
        "occupé ",
        "a été occupée ",
        "s'est fait occuper",
        "6"},
      {"Le chauffeur ______________ l'accident lors de la course.",
        "a été tué dans",
        "a été tué a",
        "été tué",
        "tuait",
        "6"},
      {"Le père de Tommy lui a fait ____________ la console de jeux.",
        "éteindre",
        "éteins",
        "éteint",
        "éteignons",
        "6"},
      {"La poésie est _______________________.",
        "difficile à traduire",
        "difficile de traduire",
        "traduit difficile",
        "traduction difficile",
        "6"},
      {"On __________________ aucun bruit. Tout était très silencieux.",
        "n'entendait",
        "se serait entendu",
        "n'avait entendu",
        "entendu",
        "6"},
      {"Ma soeur a étudié tres dur ____________ sa license.",
        "pour avoir",
        "pour avoir eu",
        "pourrait avoir",
        "peut avoir ",
        "6"},
      {"Je ______________________ de ne pas manger entre les repas. J'essaie de perdre du poids.",
        "me suis fait un devoir",
        "me suis faiit faire le devoir",
        "dois faire",
        "devriez",
        "6"},
      {"_______________________ travailler tous les jours et m'occuper de mes enfants, je suis vraiment occupée.",
        "Entre",
        "Etant ",
        "Avec",
        "Après",
        "6"},
      {"Je suis sûr que tu trouveras ________________________. Il a été écrit pour les débutants.",
        "ce livre assez facile",
        "ce livre facilité",
        "ce livre facilitateur",
        "ce livre facilement",
        "6"},
      {"Ce qui a encore plus ____________ les choses, c'est qu'il n'y a pas eu d'électricité pendant plus de trois heures.",
        "compliqué",
        "complication",
        "compliquer",
        "complicité",
        "6"},
      {"Il n'y a simplement pas _______________ de personnes içi pour faire ce travail convenablement.",
        "assez",
        "énormément",
        "beaucoup",
        "plein",
        "6"},
      {"Vous _______________________ comme le successeur de l'ancien président.",
        "avez été choisi",
        "avez choisi",
        "choisissiez",
        "était choisi",
        "6"},
      {"Dites moi, ________________ sérieux? ",
        "êtes-vous",
        "le soyez-vous",
        "soyez- vous",
        "êtes pas",
        "6"},
      {"Quiconque __________________ avant le 1er Mai recevra une déduction de 10 pourcents sur ses achats.",
        "nous rejoint",
        "nous rejoindre",
        "nous rejoindra",
        "rejoins-nous",
        "6"},
      {"Monsieur Johnson a réussi a obtenir le nouveau contrat et le directeur __________ nommé comme chef de section.",
        "l'a",
        "l'avait",
        "lui",
        "leur",
        "6"},
      {"ABC Artworks est une organisation ________________ la mission est de promouvoir les projets d'art dans la région.",
        "dont",
        "duquel",
        "de laquelle",
        "de",
        "6"},
      {"Il n'a pas été retenu pour cette promotion parce qu'il n'est pas quelqu'un sur qui on peut __________________.",
        "compter",
        "comptant",
        "comptoir",
        "composer",
        "6"},
      {"On __________ peu d'argent pour le transport des gens qui vivent en dehors de cette région.",
        "paie",
        "payer",
        "payant",
        "payé",
        "6"},
      {"Le concert __________________ avant qu'on y arrive.",
        "sera terminé",
        "se serait terminé",
        "a terminé",
        "terminant",
        "6"},
      {"Ils ________________ pendant six mois  avant de trouver le trésor.",
        "ont cherché",
        "se sont cherchés",
        "ont été cherchés",
        "avaient été chercher",
        "6"},
      {"Tu _________________ mon conseil.",
        "aurais dû suivre",
        "a suivant",
        "en suivant",
        "en ayant suivi",
        "6"},
      {"Tu ne résoudras jamais ce problème. Tu ___________________ de laisser tomber.",
        "ferais mieux",
        "fais mieux",
        "feras mieux",
        "devras mieux",
        "6"}
    };


  
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game1);
        
        // Clears the score held in endgame from any earlier game before this one starts.
        endgame.finalscore = 0;
        
        context = this.getApplicationContext();
        // Built once with the application context and shown again on every wrong answer by
        // wrong().
        wrongT = Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT);
        cheatButton = (Button) findViewById(R.id.cheat);
        questionView = (TextView) findViewById(R.id.question);
        optionButtonA = (Button) findViewById(R.id.widget2);
        optionButtonB = (Button) findViewById(R.id.widget3);
        optionButtonC = (Button) findViewById(R.id.widget4);
        optionButtonD = (Button) findViewById(R.id.widget5);

        
        // randomiser must fill the per-level orders before randomNum reads them, and start puts
        // level and every count at 0, so the first pick comes from sparseLevel0 and lands in rows
        // 0 to 5.
        randomiser();
        start();
        
        // For example, if sparseLevel0 maps 0 to 4, the index is 4 + 6*0 = 4.
        int index = randomNum();
        
        questionText = questionBank[index][0];
        correctAnswer = questionBank[index][1];
        choiceTwo = questionBank[index][2];
        choiceThree = questionBank[index][3];
        choiceFour = questionBank[index][4];
        lastField = questionBank[index][5];
        
        questionView.setText(questionText);
        // The answers are placed by text, not position: correctAnswer keeps the right string and
        // clicks compare against it.
        randomText(correctAnswer, choiceTwo, choiceThree, choiceFour);
        optionButtonA.setText(optionTextA);
        optionButtonB.setText(optionTextB);
        optionButtonC.setText(optionTextC);
        optionButtonD.setText(optionTextD);
        
        animationView = (ImageView) findViewById(R.id.b1);
        
        midhome = (Button) findViewById(R.id.midhome);        
        sound = (Button) findViewById(R.id.sound);
        
        sound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	soundChange();
            }
        });
        
        // Makes the sound icon match endgame.soundOn as this screen opens.
        soundReset();
        
        midhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                      
            	// Shows image sb0, opens the main menu and closes the quiz; any exception is
            	// swallowed, and then the quiz stays open.
            	Drawable currDrawable = getResources().getDrawable(R.drawable.sb0);
                animationView.setBackgroundDrawable(currDrawable);
                try {
					Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
			        startActivityForResult(myIntent, 0);
			        finish();
				} catch (Exception e) {
				}
				
            }
        });
        
        optionButtonA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Restores the plain backgrounds first, so a cheat highlight from this question is
            	// gone before the next question shows.
            	backToBlack();
            	// The label is compared with correctAnswer because randomText puts the same
            	// strings on the buttons; the listeners for B, C and D follow the same steps.
            	if (correctAnswer.equals(optionButtonA.getText().toString())) {
            		right();
            		stagingUp();
            	} else {
            		wrong();
            		stagingDown();
            	}
            }
        });
        optionButtonB.setOnClickListener(new View.OnClickListener() {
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
        optionButtonC.setOnClickListener(new View.OnClickListener() {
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
        optionButtonD.setOnClickListener(new View.OnClickListener() {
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
        
        cheatButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Highlights the first button whose label equals the right answer; backToBlack
            	// clears the highlight on the next answer click.
            	if (correctAnswer.equals(optionButtonA.getText().toString())) {
            		optionButtonA.setBackgroundResource(R.drawable.cheatbox);
            	} else if (correctAnswer.equals(optionButtonB.getText().toString())) {
            		optionButtonB.setBackgroundResource(R.drawable.cheatbox);
            	} else if (correctAnswer.equals(optionButtonC.getText().toString())) {
            		optionButtonC.setBackgroundResource(R.drawable.cheatbox);
            	} else if (correctAnswer.equals(optionButtonD.getText().toString())) {
            		optionButtonD.setBackgroundResource(R.drawable.cheatbox);
            	}
            	// Stays set until the next scored click, however many times the cheat is pressed.
            	cheatF = true;
            }
        });


        // These players are released and rebuilt by the lifecycle methods below.
        right = MediaPlayer.create(game6.this, R.raw.right);
        wrong = MediaPlayer.create(game6.this, R.raw.wrong);
        

    }
    
    /**
     * Puts the default box background back on all four answer buttons.
     */
    private void backToBlack(){
    	optionButtonA.setBackgroundResource(R.drawable.abox);
		optionButtonB.setBackgroundResource(R.drawable.abox);
		optionButtonC.setBackgroundResource(R.drawable.abox);
		optionButtonD.setBackgroundResource(R.drawable.abox);
    }
    
    /**
     * Shows sb1, the image for level 0, matching animationStep1 which shows image sb(level+1), and
     * puts level, threeRule and every per-level count back to zero; exceptions are swallowed.
     */
    private void start(){
        try {  
        	Drawable currDrawable = getResources().getDrawable(R.drawable.sb1);
        	animationView = (ImageView) findViewById(R.id.b1);
        	animationView.setBackgroundDrawable(currDrawable);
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
     * Sets endgame.gametype to 6, shows a progress dialog that cannot be cancelled, and runs a
     * worker thread that posts the progress, waits, computes the score and opens the endgame
     * screen.
     */
    private void winner(View button){
    	endgame.gametype = 6;
    	  	
    	progressBar = new ProgressDialog(button.getContext());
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
            @Override
            public void run() {
                // waiting returns 100, so the loop body runs once: one one-second sleep and one
                // posted update to 100.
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
	                
					// The division is on ints, so the percentage is truncated before Math.round
					// sees it: finalF 22 and totalF 24 give 2200/24 = 91. totalF is at least 3
					// here because stagingUp scores before it can call winner.
					endgame.finalscore = Math.round((finalF*100/totalF));
					Intent myIntent = new Intent(context, endgame.class);
			        startActivityForResult(myIntent, 0);
			        // finish removes the quiz from the back stack, so it is not shown again behind
			        // the result screen.
			        finish();
                }
            }
        }).start();
    }
    
    /**
     * Plays the right sound when enabled, then counts the answer for the current level; this runs
     * before stagingUp's levelUp, so the count goes to the level the question came from.
     */
    private void right(){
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
     * Plays the wrong sound when enabled and shows the toast; no count changes, so randomNum
     * yields the same row again.
     */
    private void wrong(){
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
     * Flips the static sound flag and its icon; right and wrong read the flag on the next answer.
     */
    private void soundChange(){
    	if (endgame.soundOn) {
    		sound.setBackgroundResource(R.drawable.off);
    		endgame.soundOn = false;
    	} else {
    		sound.setBackgroundResource(R.drawable.on);
    		endgame.soundOn = true;
    	}
    }
    
    private void soundReset(){
    	if (endgame.soundOn) {
    		sound.setBackgroundResource(R.drawable.on);
    	} else {
    		sound.setBackgroundResource(R.drawable.off);
    	}
    }
    
    /**
     * The caller passes the level, so after n++ level 0 shows sb1 and level 6 shows sb7; any value
     * that ends up outside 0 to 7 leaves the image unchanged.
     */
    private void animationStep1(int n){
    	
    	n++;
    	
        try {
			if (n == 0){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb0);
				animationView.setBackgroundDrawable(currDrawable);
			} else if (n == 1){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb1);
				animationView.setBackgroundDrawable(currDrawable);
			} else if (n == 2){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb2);
				animationView.setBackgroundDrawable(currDrawable);
			} else if (n == 3){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb3);
				animationView.setBackgroundDrawable(currDrawable);
			} else if (n == 4){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb4);
				animationView.setBackgroundDrawable(currDrawable);
			} else if (n == 5){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb5);
				animationView.setBackgroundDrawable(currDrawable);
			} else if (n == 6){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb6);
				animationView.setBackgroundDrawable(currDrawable);
			} else if (n == 7){
				animationView = (ImageView) findViewById(R.id.b1);
				Drawable currDrawable = getResources().getDrawable(R.drawable.sb7);
				animationView.setBackgroundDrawable(currDrawable);
			}
		} catch (NullPointerException e) {
        } catch (Exception e) {
        }
    }
    
    /**
     * Adds one to the count of the current level; a level outside 0 to 6 changes nothing.
     */
    private void tallyRight(){
		if (level==0){
			level0q++;
		}else if (level==1) {
			level1q++;
		}else if (level==2) {
			level2q++;
		}else if (level==3) {
			level3q++;
		}else if (level==4) {
			level4q++;
		}else if (level==5) {
			level5q++;
		}else if (level==6) {
			level6q++;
		}
		
	}
    
    /**
     * threeRule only ever holds 0 between calls, so the increment always meets the threshold and
     * each call with level below max promotes by one; for example level 6 becomes 7, which equals
     * max and calls winner.
     */
    private void levelUp(){
		if (level >= max) {
			winner(questionView);
		} else {
			threeRule++;
			
			if (threeRule >= 1) {
				threeRule = 0;
				
				if (level < max){
				level++;
				if ( level == max){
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
     * Loads row n only when n is below num*max, 42; for larger n the screen keeps the current
     * question. The answers are reshuffled onto the buttons on every load.
     */
    private void reload (int n) {
    	if (n<(num*max)){
    	if (lastField.equals("6")){
    	questionText = questionBank[n][0];
        correctAnswer = questionBank[n][1];
        choiceTwo = questionBank[n][2];
        choiceThree = questionBank[n][3];
        choiceFour = questionBank[n][4];
        lastField = questionBank[n][5];
    	}
    	
    	questionView.setText(questionText);
        randomText(correctAnswer, choiceTwo, choiceThree, choiceFour);
        optionButtonA.setText(optionTextA);
        optionButtonB.setText(optionTextB);
        optionButtonC.setText(optionTextC);
        optionButtonD.setText(optionTextD);
    	}
    }
    
    /**
     * Takes the offset stored at the current level's count position in that level's shuffle and
     * adds num*level. Example: level 2, count 0, sparseLevel2 mapping 0 to 3 gives 3 + 12 = 15. A
     * right answer promotes at once, so the count read here is 0 on every call and each level uses
     * the first entry of its shuffle.
     */
    private int randomNum(){
    	int i = 0;
    	if (level==0){
    		i = sparseLevel0.get(level0q);
		}else if (level==1) {
			i = sparseLevel1.get(level1q);
		}else if (level==2) {
			i = sparseLevel2.get(level2q);
		}else if (level==3) {
			i = sparseLevel3.get(level3q);
		}else if (level==4) {
			i = sparseLevel4.get(level4q);
		}else if (level==5) {
			i = sparseLevel5.get(level5q);
		}else if (level==6) {
			i = sparseLevel6.get(level6q);
		}
		// At level max no branch matches, i stays 0 and the result is 42, which reload ignores.
		return i + (num*level);
    }
    
    /**
     * For each of the seven levels, refills the pool and draws num distinct offsets by rejection:
     * a key already taken decrements i so the same slot is tried again. Each sparseLevel map ends
     * as a permutation of 0 to 5; the last slot accepts on average one draw in six.
     */
    private void randomiser(){
		step1();
		
		
		for (int i=0;i<num;i++){
			qSelect = (int) Math.ceil(Math.random() * num) - 1;
			boolean b = sparse.containsKey(qSelect);
			if (b==true) {
				Integer value = sparse.get(qSelect);
  	   		 	sparse.remove(qSelect);
  	   		 	sparseLevel0.put(i, value);
			}else {
				i--;
			}
		}
		
		step1();
		
		for (int i=0;i<num;i++){
			qSelect = (int) Math.ceil(Math.random() * num) - 1;
			boolean b = sparse.containsKey(qSelect);
			if (b==true) {
				Integer value = sparse.get(qSelect);
  	   		 	sparse.remove(qSelect);
  	   		 	sparseLevel1.put(i, value);
			}else {
				i--;
			}
		}
		
		step1();
		
		for (int i=0;i<num;i++){
			qSelect = (int) Math.ceil(Math.random() * num) - 1;
			boolean b = sparse.containsKey(qSelect);
			if (b==true) {
				Integer value = sparse.get(qSelect);
  	   		 	sparse.remove(qSelect);
  	   		 	sparseLevel2.put(i, value);
			}else {
				i--;
			}
		}
		
		step1();
		
		for (int i=0;i<num;i++){
			qSelect = (int) Math.ceil(Math.random() * num) - 1;
			boolean b = sparse.containsKey(qSelect);
			if (b==true) {
				Integer value = sparse.get(qSelect);
  	   		 	sparse.remove(qSelect);
  	   		 	sparseLevel3.put(i, value);
			}else {
				i--;
			}
		}
		
		step1();
		
		for (int i=0;i<num;i++){
			qSelect = (int) Math.ceil(Math.random() * num) - 1;
			boolean b = sparse.containsKey(qSelect);
			if (b==true) {
				Integer value = sparse.get(qSelect);
  	   		 	sparse.remove(qSelect);
  	   		 	sparseLevel4.put(i, value);
			}else {
				i--;
			}
		}
		
		step1();
		
		for (int i=0;i<num;i++){
			qSelect = (int) Math.ceil(Math.random() * num) - 1;
			boolean b = sparse.containsKey(qSelect);
			if (b==true) {
				Integer value = sparse.get(qSelect);
  	   		 	sparse.remove(qSelect);
  	   		 	sparseLevel5.put(i, value);
			}else {
				i--;
			}
		}
		
		step1();
		
		for (int i=0;i<num;i++){
			qSelect = (int) Math.ceil(Math.random() * num) - 1;
			boolean b = sparse.containsKey(qSelect);
			if (b==true) {
				Integer value = sparse.get(qSelect);
  	   		 	sparse.remove(qSelect);
  	   		 	sparseLevel6.put(i, value);
			}else {
				i--;
			}
		}
		
    	
    }
    
    /**
     * Refills the pool with i mapped to i; each shuffle loop empties it, so this must run before
     * every loop.
     */
    private void step1(){
    	for (int i=0;i<num;i++){
    		sparse.put(i, i);
    	}
    }
    
    /**
     * Scores the click before promotion so totalF counts it; when levelUp reaches max it has
     * already called winner, so only a level below max gets a new image and question.
     */
    private void stagingUp(){
    	finalscoreMaker();
		
		if (level >= max) {
			winner(questionView);
		} else {
			levelUp();
			
			if (level < max){
			animationStep1(level);
			
			int next = randomNum();
			reload(next);
			}
		} 
		
    }
    
    /**
     * Scores the click as wrong, shows the same level image again and, since the count did not
     * change, reloads the same row with its answers reshuffled.
     */
    private void stagingDown(){
    	wrongF = true;
    	
		finalscoreMaker();
		
		animationStep1(level);
		
		int next = randomNum();
		reload(next);
		
    }
    
    /**
     * Draws the four strings without replacement from a list, so each of optionTextA to
     * optionTextD gets a different one at random.
     */
    private void randomText(String one, String two, String three, String four) {
    	Random r = new Random(); 
        ArrayList<String> stringsArrayList = new ArrayList<String>();
        stringsArrayList.add(one);
        stringsArrayList.add(two);
        stringsArrayList.add(three);
        stringsArrayList.add(four);
        for (int i = 4; i > 0; i--) {
        	if (i==4){
        		int index = r.nextInt(stringsArrayList.size());
        		String currString = stringsArrayList.get(index);
        		optionTextA = currString;
        		stringsArrayList.remove(index);
        	} else if (i==3){
        		int index = r.nextInt(stringsArrayList.size());
        		String currString = stringsArrayList.get(index);
        		optionTextB = currString;
        		stringsArrayList.remove(index);
        	} else if (i==2){
        		int index = r.nextInt(stringsArrayList.size());
        		String currString = stringsArrayList.get(index);
        		optionTextC = currString;
        		stringsArrayList.remove(index);
        	} else if (i==1){
        		int index = r.nextInt(stringsArrayList.size());
        		String currString = stringsArrayList.get(index);
        		optionTextD = currString;
        		stringsArrayList.remove(index);
        	}
        }
        
    }
    
    /**
     * Examples: right at first try adds 3 of 3; wrong then right on the same question adds 1+3 of
     * 6; cheat then right adds 0 of 3. Both flags are cleared, so each affects only one click.
     */
    private void finalscoreMaker(){
    	if (!cheatF){
    		if (wrongF){
    			finalF += 1;
    		} else {
    			finalF += 3;
    		}
    	}
    	totalF += 3;
    	cheatF = false;
    	wrongF = false;
    }
    
    /**
     * Returns 100 at once, so the progress loop in winner ends after one pass.
     */
    private int waiting(){
    	return 100;
    }
    
    @Override
    protected void onStart() {
        // Releases the current players before making new ones; since onCreate, onStart and
        // onResume all run at launch, the players made in onCreate are replaced twice.
        if (right != null) right.release();
        if (wrong != null) wrong.release();
        try {
        	right = MediaPlayer.create(game6.this, R.raw.right);
  	        wrong = MediaPlayer.create(game6.this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onStart();
    }

    @Override
    protected void onRestart() {
        // Runs before onStart when the quiz returns from being stopped; onStop has released the
        // previous players.
        try {
        	right = MediaPlayer.create(game6.this, R.raw.right);
  	        wrong = MediaPlayer.create(game6.this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Rebuilds both players each time the screen comes to the front.
        if (right != null) right.release();
        if (wrong != null) wrong.release();
        try {
        	right = MediaPlayer.create(game6.this, R.raw.right);
  	        wrong = MediaPlayer.create(game6.this, R.raw.wrong);
        } catch (NullPointerException e) {
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Releases both players; a null player, which MediaPlayer.create returns when it fails,
        // throws here and is caught.
        try {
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
         super.onConfigurationChanged(newConfig);  
    }  
    
    // The back button returns to the main menu instead of its ordinary function
    @Override  
    public void onBackPressed() { 	  
    	    // The superclass method is not called, so the default back handling does not run;
    	    // finish closes the quiz and exceptions are swallowed.
    	    try {
				Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
		        startActivityForResult(myIntent, 0);
		        finish();
			} catch (Exception e) {

			}
          
    }
}
