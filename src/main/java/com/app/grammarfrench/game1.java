/*
 * Runs a multiple-choice French grammar quiz with seven levels. On creation, randomiser shuffles
 * the six questions of each level, and each answer button compares its text with correctAnswer. A
 * right answer goes through right and stagingUp, which add to the score, raise the level and load
 * the next question. A wrong answer goes through wrong and stagingDown, which score it lower and
 * reload the same question. After a right answer at level 6, winner shows a short progress dialog,
 * stores the percentage score in endgame and opens that screen.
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

public class game1 extends Activity {
    private Context context;
	private Button sound;
	private Button midhome;
	private Button cheatButton;
	private Button choiceButtonA;
	private Button choiceButtonB;
	private Button choiceButtonC;
	private Button choiceButtonD;
	private String choiceTextA;
	private String choiceTextB;
	private String choiceTextC;
	private String choiceTextD;
	private TextView questionView;
	private String questionText;
	private String correctAnswer;
	private String wrongOption1;
	private String wrongOption2;
	private String wrongOption3;
	private ImageView animationView;
	private String multipleChoiceFlag;
	private MediaPlayer right;
	private MediaPlayer wrong;
	/**
	 * Written on the background thread in winner and read by the Runnable that progressBarHandler
	 * posts to the UI thread.
	 */
	private int progressBarStatus = 0;   
	/**
	 * Created during field initialisation, which runs when the framework builds the activity on
	 * the main thread, so its posts run on the UI thread.
	 */
	private Handler progressBarHandler = new Handler(); 
	private ProgressDialog progressBar;
	/**
	 * Score state: finalF holds points earned, totalF points possible (3 per answer), and wrongF
	 * and cheatF mark how finalscoreMaker scores the next answer.
	 */
	private int finalF=0;
	private boolean wrongF=false;
	private int totalF = 0;
	private boolean cheatF = false;
	private Toast wrongT;
	/**
	 * Scratch pool refilled by step1 and emptied by each shuffle loop in randomiser.
	 */
	private HashMap<Integer, Integer> sparse = new HashMap<Integer, Integer>();
	/**
	 * Each sparseLevelN maps a slot 0..5 to an offset inside level N's block of six rows;
	 * randomNum adds num*N to get the qdb row.
	 */
	private HashMap<Integer, Integer> sparseLevel0 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel1 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel2 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel3 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel4 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel5 = new HashMap<Integer, Integer>();
	private HashMap<Integer, Integer> sparseLevel6 = new HashMap<Integer, Integer>();
	/**
	 * Current level, 0 to max; it only rises, in levelUp.
	 */
	private int level = 0;
	private int min = 0;
	/**
	 * Number of levels; once level reaches 7 the quiz ends through winner.
	 */
	private int max = 7;
	private int threeRule =0; // tripping the level gate
	/**
	 * Each levelNq counts right answers at level N and is the slot randomNum reads from
	 * sparseLevelN. A wrong answer leaves it unchanged, so the same row is served again.
	 */
	private int level0q = 0;
	private int level1q = 0;
	private int level2q = 0;
	private int level3q = 0;
	private int level4q = 0;
	private int level5q = 0;
	private int level6q = 0;
	/**
	 * Questions per level and size of each shuffled map; num*max (42) is the row bound in reload.
	 */
	private int num = 6;
	
	 
	/**
	 * Overwritten on every draw in randomiser before it is read.
	 */
	private int qSelect=(int)Math.ceil(Math.random() * num)-1;
	
    /**
     * Each row holds the question, the correct answer, three wrong answers and a flag that reload
     * tests. Level L uses rows num*L to num*L+5, so level 2 uses rows 12 to 17.
     */
    private String[][] qdb = 
    		     { 	{"Mon prénom___ Tom." ,"est","es","a","ont","1"},
    		     	{"Nous ______ étudiants.","sommes","est","suis","pas","1"},
    		     	{"_____ est gentille.","Elle","Nous","Tu","Lui","1"},
    		     	{"Ils ne sont ____ professeurs.","pas","ni","non","aucun","1"},
    		     	{"_____-tu du sport? ","fais","êtes","as","es","1"},
    		     	{"Tu ___ très sympathique.","es","est","a","fais","1"},
    		     	{"Je ___Tom.","suis","est","sont","sommes","1"},
    		     	{"Nancy ____ au tennis.","joue","jouent","fait","font","1"},
    		     	{"___ -t-il medecin?","Est","Sont","Es","A","1"},
    		     	{"____ heure est-il?","Quelle","Quand","Comment","Combien","1"},
    		     	{"___ -tu l'anglais?","Apprends","Apprens","Fais","As","1"},
    		     	{"Ma soeur ___ au Canada.","vit","vivre","vivant","vécu","1"},
    		     	{"Bob ____ tous les jours.","étudie","étudier","étudiant","pour étudier","1"},
    		     	{"Mon père ____ souvent la télé.","regarde","regarder","regardant","regardent","1"},
    		     	{"Je ___ mange pas de viande.","ne","non","n'","ni","1"},
    		     	{"Mon frère ne joue ___ aux jeux vidéos.","pas","aucun","pas de","non","1"},
    		     	{"À ____ fréquence voyages-tu ?","quelle","quel","quand","quoi","1"},
    		     	{"Travailles-tu ___ samedis?","les","le","en","à","1"},
    		     	{"Marie ____ t-elle le poisson?","aime","aiment","aimer","quoi","1"},
    		     	{"____ vous un stylo?","Avez","A","Avant","Es","1"},
    		     	{"A: Étiez-vous triste?  B: Oui, je _____.","l'étais","le suis","le sommes","le triste","1"},
    		     	{"Mon nom _____ Lucy. J'ai 24 ans.","est ","sons","suis","étant","1"},
    		     	{"S'il vous plaît, soyez silencieux. Mike est en train de _________ maintenant.","travailler","travaille","travaillez","travaillé","1"},
    		     	{"Nous _______ souvent éveillés tard les week-ends.","restons","reste","suis","rester","1"},
    		     	{"Le ciel est normalement ensoleillé. Il _______ trop souvent.","ne pleut pas","ne pas pleuvoir","n'aurait pas plu","ne pas pleuvoir","1"},
    		     	{"J'aime le café. Et vous? _____-vous le café?","Aimez","Aimes","Aimer","Aimons","1"},
    		     	{"Maria est très fatiguée. Elle _______ rentrer à la maison maintenant.","veut","vouloir","voulez","de vouloir","1"},
    		     	{"Julie veut aller au concert , mais elle ____ pas de billet.","n'a","n'est","ne sera","n'était","1"},
    		     	{"Comment va ton nouveau travail? Tu l'______bien?","aimes","aimez","aimais","aimer","1"},
    		     	{"La semaine prochaine, c'est l'anniversaire de Jason. Nous _____ lui faire un cadeau.","allons","serons","aller","en allant","1"},
    		     	{"Mon frère ______ du piano.","sait jouer","connait jouer","savoir jouer","jouer","1"},
    		     	{"Quelle heure _______-il maintenant? ","est ","suis","être","faire","1"},
    		     	{"_______ aimez-vous? Le thé ou le café?","lequel","laquelle","lesquels","Où","1"},
    		     	{"Salut, je m'appelle Mike. _________ vous appelez-vous?","Comment","Quand","Que","Quoi","1"},
    		     	{"_____ silencieux!","Soyez","Êtes","Sera","Avez","1"},
    		     	{"Je ne veux plus de ce livre. Tu peux ________.","l'avoir","l'aura","l'aurez","les avoirs","1"},
    		     	{"J'_____ les glaces.","aime ","aimez","aimer","amour","1"},
    		     	{"Je ne connais pas cet homme. Tu _______ connais?","le ","la ","il","lui","1"},
    		     	{"Cette lettre est pour toi. Ce n'est pas pour ______.","moi","il","je","mien","1"},
    		     	{"J'aime le tennis. C'est _____ sport préféré.","mon","mien","nos","mes","1"},
    		     	{"Est-ce que je peux te poser ______?","une question","un question","une questions","le question","1"},
    		     	{"Il y a ________ dans le panier.","trois pommes","pomme","quelques pomme","le pomme","1"},
    		     	{"____-vous professeur?","Êtes","Soyez","Es","Suis","1"},
    		     	{"Ils _________ dans une très grande maison.","hâbitent","hâbitez","hâbitiez","hâbiter","1"},
    		     	{"Mon frère ________ dans une banque.","travaille","travaillons","travaillez","travailler","1"},
    		     	{"J'aime le thé, mais je ______ de café.","ne bois pas","ne fait pas boire","bu","fais","1"},
    		     	

           };
    
    

    
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game1);
        
        // Clears any score left in the shared endgame field from an earlier game.
        endgame.finalscore = 0;
        // context
        context = getApplicationContext();
        // Built once and reused by wrong so repeated misses show the same toast.
        wrongT = Toast.makeText(context, R.string.wrong, Toast.LENGTH_SHORT);
        
    	// commands
    	cheatButton = (Button)findViewById(R.id.cheat);
    	questionView = (TextView)findViewById(R.id.question);
    	choiceButtonA = (Button)findViewById(R.id.widget2);
    	choiceButtonB = (Button)findViewById(R.id.widget3);
    	choiceButtonC = (Button)findViewById(R.id.widget4);
    	choiceButtonD = (Button)findViewById(R.id.widget5);
    	// getting qdb stuff
    	randomiser();
    	// Needs randomiser to run first: before that the level maps are empty, and unboxing their
    	// null result would throw. At level 0 with level0q 0 this reads sparseLevel0.get(0).
    	int n = randomNum();
		questionText = qdb[n][0];
		correctAnswer = qdb[n][1];
		wrongOption1 = qdb[n][2];
		wrongOption2 = qdb[n][3];
		wrongOption3 = qdb[n][4];
		multipleChoiceFlag = qdb[n][5];
    	questionView.setText(questionText);
    	// Fills choiceTextA to choiceTextD in random order before the buttons are labelled.
    	randomText(correctAnswer,wrongOption1,wrongOption2,wrongOption3);	
    	choiceButtonA.setText(choiceTextA);
    	choiceButtonB.setText(choiceTextB);
    	choiceButtonC.setText(choiceTextC);
    	choiceButtonD.setText(choiceTextD);
    	
    	
    	
    	// animation
		animationStep1(0);
		animationView = (ImageView) findViewById(R.id.b1);
		// buttons
		midhome = (Button)findViewById(R.id.midhome);
		sound = (Button)findViewById(R.id.sound);
		sound.setOnClickListener(new View.OnClickListener() {           
						public void onClick(View v) {
		        soundChange();
			       }
			});
		// Matches the icon to endgame.soundOn, which keeps its value across screens.
		soundReset();    	
		midhome.setOnClickListener(new View.OnClickListener() {           
    		public void onClick(View v){
    			// Resets the image to sb0 before leaving for the menu; finish then drops this quiz
    			// and its score.
    			Drawable drawable = getResources().getDrawable(R.drawable.sb0);
    	    	animationView.setBackgroundDrawable(drawable);
    			    		        
		    	try {
    	        Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
    	        startActivityForResult(myIntent, 0);
    	        finish();
		    	}
		    	catch (Exception e){}
    			    		        	
		       }
    		});
    	
    					
		// backToBlack first clears any cheat highlight. The match is by button text, so the
		// shuffled position of the answer does not matter.
		choiceButtonA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				backToBlack();
				if (correctAnswer.equals(choiceButtonA.getText().toString())) {
					// tallyRight, inside right, must run before stagingUp raises the level, so the
					// count goes to the level just answered.
					right();
					stagingUp();					
				} 
				else {
					// No tally on a miss, so stagingDown's randomNum returns the same row,
					// reshuffled.
					wrong();
					stagingDown();
					
				}
			}
		});
		
		choiceButtonB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	backToBlack();
				if (correctAnswer.equals(choiceButtonB.getText().toString())) {
					right();
					stagingUp();
				} 
				else {
					wrong();
					stagingDown();
					
				}
            }
        });
		
		choiceButtonC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	backToBlack();
				if (correctAnswer.equals(choiceButtonC.getText().toString())) {
					right();
					stagingUp();
					
				} 
				else {
					wrong();
					stagingDown();
					
				}
            }
        });
		
		choiceButtonD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	backToBlack();
				if (correctAnswer.equals(choiceButtonD.getText().toString())) {
					right();
					stagingUp();					
				} 
				else {
					wrong();
					stagingDown();
					
				}
            }
        });
        
        // Highlights the first button whose text equals correctAnswer; backToBlack removes the
        // highlight on the next answer.
        cheatButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
				if (correctAnswer.equals(choiceButtonA.getText().toString())) {
					choiceButtonA.setBackgroundResource(R.drawable.cheatbox);
					
				} 
				else if (correctAnswer.equals(choiceButtonB.getText().toString())) {
					choiceButtonB.setBackgroundResource(R.drawable.cheatbox);
					
				} 
				else if (correctAnswer.equals(choiceButtonC.getText().toString())) {
					choiceButtonC.setBackgroundResource(R.drawable.cheatbox);
				} 
				else if (correctAnswer.equals(choiceButtonD.getText().toString())) {
					choiceButtonD.setBackgroundResource(R.drawable.cheatbox);
				}
				// Read and cleared by the next finalscoreMaker call, so that one answer earns 0 of
				// its 3 points.
				cheatF=true;
            }
        });
        // The framework calls onStart and onResume next, and both release and recreate these
        // players.
        right = MediaPlayer.create(this, R.raw.right);
        wrong = MediaPlayer.create(this, R.raw.wrong);
    }
    // functions
    
    private void backToBlack(){
    	choiceButtonA.setBackgroundResource(R.drawable.abox);
    	choiceButtonB.setBackgroundResource(R.drawable.abox);
    	choiceButtonC.setBackgroundResource(R.drawable.abox);
    	choiceButtonD.setBackgroundResource(R.drawable.abox);
    }

    /**
     * Marks the game type in endgame, shows a non-cancelable dialog and hands the rest to a
     * background thread.
     */
    private void winner(View v){
    	endgame.gametype = 1;
    	progressBar = new ProgressDialog(v.getContext());
        progressBar.setCancelable(false);
        try {
    		progressBar.setMessage("   0~100%   ");
        }
        catch (Exception e){}
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();
        //reset progress bar status
        progressBarStatus = 0;
                   
        new Thread(new Runnable() {
          public void run() {
              // waiting always returns 100, so this loop runs once: it sleeps one second and then
              // posts 100%.
              while (progressBarStatus < 100) {
            	  progressBarStatus = waiting();  
            	  
            	  try {
                      Thread.sleep(1000);
                  } catch (InterruptedException e) {
                      e.printStackTrace();
                  }
                
                // Update the progress bar
                progressBarHandler.post(new Runnable() {
                  public void run() {
                    progressBar.setProgress(progressBarStatus);
                  }
                });
              }
              if (progressBarStatus >= 100) {
            	  
                // short pause so that the 100% can be seen
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // totalF is at least 3 here because stagingUp calls finalscoreMaker before winner.
                // Integer division truncates before rounding: 22 of 24 points gives 2200/24 = 91.
                progressBar.dismiss();
                endgame.finalscore=Math.round(finalF*100/totalF);
    	    	Intent myIntent = new Intent(context, endgame.class);
    	        startActivityForResult(myIntent, 0);
    	        finish();
    	        return;
              }
           }
          }).start();
    }
    /**
     * Plays the sound only when sound is on; a null or released player is swallowed by the
     * catches. The level tally runs in either case.
     */
    private void right(){
    	try{
    		if (endgame.soundOn){
    		right.start();
    		}
    	}
    	catch (NullPointerException e){}
    	catch (Exception e){}
    	tallyRight();
    }
    
    /**
     * Plays the miss sound if enabled and shows the shared toast; scoring and reload happen in
     * stagingDown.
     */
    private void wrong(){
    	try{
    		if (endgame.soundOn){
    		wrong.start();
    		}
    		wrongT.show();
    	}
    	catch (NullPointerException e){}
    	catch (Exception e){}
    	// reload happens after staging in other methods
    }	
    
    /**
     * Flips the shared endgame.soundOn flag and swaps the icon to match.
     */
    private void soundChange(){

		if (endgame.soundOn){ 
			sound.setBackgroundResource(R.drawable.off);endgame.soundOn=false;} 
		else {
			sound.setBackgroundResource(R.drawable.on);endgame.soundOn=true;
		}
    }
    
    private void soundReset(){
    	if (endgame.soundOn){
    		sound.setBackgroundResource(R.drawable.on);
    		}
    	else {
    		sound.setBackgroundResource(R.drawable.off);
    	}	
    }
    
    /**
     * Adds one to its argument before choosing, so onCreate's 0 shows sb1 and level L shows sbL+1,
     * up to sb7 at level 6. Each branch looks up the view again, so it works before animationView
     * is assigned.
     */
    private void animationStep1(int i) {
    	
		try{
		i++;
		if (i==0)
	    {  
			animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb0);
	    	animationView.setBackgroundDrawable(drawable);
	    }
	    else if (i==1)
	    {
	    	animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb1);
	    	animationView.setBackgroundDrawable(drawable);
	    }
	    else if (i==2)
	    {
	    	animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb2);
	    	animationView.setBackgroundDrawable(drawable);
	    }
	    else if (i==3)
	    {
	    	animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb3);
	    	animationView.setBackgroundDrawable(drawable);
	    }
	    else if (i==4)
	    {
	    	animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb4);
	    	animationView.setBackgroundDrawable(drawable);
	    }
	    else if (i==5)
	    {
	    	animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb5);
	    	animationView.setBackgroundDrawable(drawable);
	    }
	    else if (i==6)
	    {
	    	animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb6);
	    	animationView.setBackgroundDrawable(drawable);
	    }
	    else if (i==7)
	    {
	    	animationView = (ImageView) findViewById(R.id.b1);
	    	Drawable drawable = getResources().getDrawable(R.drawable.sb7);
	    	animationView.setBackgroundDrawable(drawable);
	    }
		}
		catch (NullPointerException e) {}
		catch (Exception e) {}
    }
    
    /**
     * Adds a right answer to the counter of the current level, which moves that level's next slot
     * forward.
     */
    private void tallyRight(){
    	 if (level==0) {level0q++;}
    	 else if(level==1) {level1q++;}
    	 else if(level==2) {level2q++;}
    	 else if(level==3) {level3q++;}
    	 else if(level==4) {level4q++;}
    	 else if(level==5) {level5q++;}
    	 else if(level==6) {level6q++;}
    }
    
    /**
     * threeRule is reset as soon as it reaches 1, so each call raises the level by one. Going from
     * level 6 to 7 calls winner. The first winner branch is for a call made with level already at
     * max.
     */
    private void levelUp(){
    	if(level>=max){winner(questionView);}
    	 else{
    		 threeRule++;
    		 if (threeRule>=1){
    			 // change this number to change how many rights at each level is needed required
		       	  threeRule=0;
				  if (level<max){level++;
				  if(level==max){winner(questionView);}
				  } 
				  else {level=max;winner(questionView);}}
		       }
    	 }
    
    /**
     * next comes from randomNum, which ranges over 0 to 41 for levels 0 to 6; larger values leave
     * the screen unchanged.
     */
    private void reload(int next) {
    	if (next<(num*max)){
		       	// Tests the flag of the row now shown before loading the new row; with a flag
		       	// other than "1", the current question and choices are only reshuffled.
		       	if (multipleChoiceFlag.equals("1"))
				{
					questionText = qdb[next][0];
					correctAnswer = qdb[next][1];
					wrongOption1 = qdb[next][2];
					wrongOption2 = qdb[next][3];
					wrongOption3 = qdb[next][4];
					multipleChoiceFlag = qdb[next][5];
				}
				
		    	questionView.setText(questionText);
		    	randomText(correctAnswer,wrongOption1,wrongOption2,wrongOption3);
		    	choiceButtonA.setText(choiceTextA);
		    	choiceButtonB.setText(choiceTextB);
		    	choiceButtonC.setText(choiceTextC);
		    	choiceButtonD.setText(choiceTextD);
		    	}
	}
    /**
     * Picks the row for the current level from its shuffled map. For example, at level 2 with
     * level2q 0 and sparseLevel2.get(0) = 4, the result is 4 + 6*2 = 16.
     */
    private int randomNum(){
    	 int i=0;
    	 
    	 if (level==0) 
    		 {i = sparseLevel0.get(level0q);}
    	 else if(level==1) 
    		 {i = sparseLevel1.get(level1q);}
    	 else if(level==2) 
    	 {i = sparseLevel2.get(level2q);}
    	 else if(level==3) 
    	 {i = sparseLevel3.get(level3q);}
    	 else if(level==4) 
    	 {i = sparseLevel4.get(level4q);}
    	 else if(level==5) 
    	 {i = sparseLevel5.get(level5q);}
    	 else if(level==6) 
    	 {i = sparseLevel6.get(level6q);}
    	 return i+(num * level);
    }
    /**
     * Builds seven separate shuffles of 0..5, one per level, by rejection sampling: draws that hit
     * a taken key are simply retried.
     */
    private void randomiser(){
   	step1();
   	int i=0;
   	// Each hit removes its key from sparse, so the loop ends once all num keys are taken.
   	// sparseLevel0 then maps slots 0..5 to a random order of 0..5. Each block below does the same
   	// for the next level after step1 refills sparse.
   	while (i<num){
	  // Math.ceil(random*6)-1 gives 0 to 5, or -1 only when Math.random returns exactly 0; -1 is
	  // never a key, so that draw is retried.
	  qSelect=(int)Math.ceil(Math.random() * num)-1;
	  boolean key = sparse.containsKey(qSelect);
	  if (key) {
		 Integer get = sparse.get(qSelect);
		 sparse.remove(qSelect);
		 sparseLevel0.put(i, get);
		 i++;}
   	}   	
    	step1();
       	i=0;
       	while (i<num){
    	  qSelect=(int)Math.ceil(Math.random() * num)-1;
    	  boolean key = sparse.containsKey(qSelect);
    	  if (key) {
    		 Integer get = sparse.get(qSelect);
    		 sparse.remove(qSelect);
    		 sparseLevel1.put(i, get);
    		 i++;}
       	}
    	step1();
       	i=0;
       	while (i<num){
    	  qSelect=(int)Math.ceil(Math.random() * num)-1;
    	  boolean key = sparse.containsKey(qSelect);
    	  if (key) {
    		 Integer get = sparse.get(qSelect);
    		 sparse.remove(qSelect);
    		 sparseLevel2.put(i, get);
    		 i++;}
       	} 
    	step1();
       	i=0;
       	while (i<num){
    	  qSelect=(int)Math.ceil(Math.random() * num)-1;
    	  boolean key = sparse.containsKey(qSelect);
    	  if (key) {
    		 Integer get = sparse.get(qSelect);
    		 sparse.remove(qSelect);
    		 sparseLevel3.put(i, get);
    		 i++;}
       	}   
    	step1();
    	   	i=0;
    	   	while (i<num){
    	  qSelect=(int)Math.ceil(Math.random() * num)-1;
    	  boolean key = sparse.containsKey(qSelect);
    	  if (key) {
    		 Integer get = sparse.get(qSelect);
    		 sparse.remove(qSelect);
    		 sparseLevel4.put(i, get);
    		 i++;}
    	   	}
    	step1();
    	   	i=0;
    	   	while (i<num){
    	  qSelect=(int)Math.ceil(Math.random() * num)-1;
    	  boolean key = sparse.containsKey(qSelect);
    	  if (key) {
    		 Integer get = sparse.get(qSelect);
    		 sparse.remove(qSelect);
    		 sparseLevel5.put(i, get);
    		 i++;}
    	   	}   
		step1();
		i=0;
		while (i<num){
		  qSelect=(int)Math.ceil(Math.random() * num)-1;
		  boolean key = sparse.containsKey(qSelect);
		  if (key) {
			 Integer get = sparse.get(qSelect);
			 sparse.remove(qSelect);
			 sparseLevel6.put(i, get);
			 i++;}
		}
    }
    
    /**
     * Refills the pool with keys 0..5 mapped to themselves before each level's shuffle.
     */
    private void step1(){
       	  
       	  for (int i=0; i<num; i++){
       		  sparse.put(i, i);
       	  }  
    }
    
    /**
     * Scores the answer before any level change, so totalF is never zero when winner divides by
     * it.
     */
    private void stagingUp(){
    	finalscoreMaker();
    	if(level>=max){winner(questionView);}
    	 else{
			  levelUp();
			  if(level<max){
				  // Runs only while play continues; at level 7 winner has already started and no
				  // new question is loaded.
				  animationStep1(level);int next = randomNum();reload(next);
			  }
    	 }	
   }
    
    /**
     * Sets wrongF before scoring so this miss earns 1 of 3 points, then redraws the image and
     * question for the unchanged level.
     */
    private void stagingDown(){
    	wrongF=true;
    	finalscoreMaker();
    	animationStep1(level);
	    	int next = randomNum();
	    	reload(next);
    		
    	
    }
    
    
    /**
     * Fills A to D by drawing a random remaining element four times, which gives each order of the
     * four strings the same chance.
     */
    private void randomText(String s1a, String s2a, String s3a, String s4a){
		Random randomizer = new Random();
		ArrayList<String> stringsArrayList = new ArrayList<String>();
		String currentString;
		stringsArrayList.add(s1a);
		stringsArrayList.add(s2a);
		stringsArrayList.add(s3a);
		stringsArrayList.add(s4a);
	
		int l = 4;
	
		while (l > 0) {
		    int currentStringObj;
		    if (l == 4) {
		        currentStringObj = randomizer.nextInt(stringsArrayList.size());
		        currentString = stringsArrayList.get(currentStringObj);
		        choiceTextA = currentString;
		        stringsArrayList.remove(currentStringObj);
		    } else if (l == 3) {
		        currentStringObj = randomizer.nextInt(stringsArrayList.size());
		        currentString = stringsArrayList.get(currentStringObj);
		        choiceTextB = currentString;
		        stringsArrayList.remove(currentStringObj);
		    } else if (l == 2) {
		        currentStringObj = randomizer.nextInt(stringsArrayList.size());
		        currentString = stringsArrayList.get(currentStringObj);
		        choiceTextC = currentString;
		        stringsArrayList.remove(currentStringObj);
		    } else if (l == 1) {
		    	currentStringObj = randomizer.nextInt(stringsArrayList.size());
		        currentString = stringsArrayList.get(currentStringObj);
		        choiceTextD = currentString;
		        stringsArrayList.remove(currentStringObj);
		    }
		    
		    l--;
		}
    }// RandomText
    
   /**
    * Adds 3 for a right answer, 1 for a miss and 0 if cheat was pressed; totalF always grows by 3.
    * For example, a miss then a hit gives 4 of 6. Both flags are cleared for the next answer.
    */
   private void finalscoreMaker(){
	   if (!cheatF){
	   if(wrongF)
		   {finalF++;}
	   else {finalF=finalF+3;}}
	   totalF = totalF+3;
	   cheatF = false;
	   wrongF = false;
   }
   /**
    * Fixed at 100, so the dialog reaches full progress on the first pass.
    */
   private int waiting(){
		return 100;
	}
   
/**
 * Releases any existing players and creates new ones on every start, so sounds work again after
 * onStop released them.
 */
@Override
protected void onStart() {
    if (right != null) right.release();
    if (wrong != null) wrong.release();
    try{
	    right = MediaPlayer.create(this, R.raw.right);
		wrong = MediaPlayer.create(this, R.raw.wrong);
    } 
    catch (NullPointerException e){}
    super.onStart();
}
    
/**
 * Creates players without releasing first; onStart, which follows a restart, then releases and
 * recreates them.
 */
@Override
protected void onRestart() {
    try {
        right = MediaPlayer.create(this, R.raw.right);
        wrong = MediaPlayer.create(this, R.raw.wrong);
    } 
    catch (NullPointerException e){}
    super.onRestart();
   }    

/**
 * Also recreates on every resume, since onPause releases both players.
 */
@Override
protected void onResume() {
    if (right != null) right.release();
    if (wrong != null) wrong.release();
    try {
        right = MediaPlayer.create(this, R.raw.right);
        wrong = MediaPlayer.create(this, R.raw.wrong);
    } 
    catch (NullPointerException e){}
    super.onResume();
}

/**
 * Releases the players while the screen is not in front; a null player is swallowed by the catch.
 */
@Override
protected void onPause() {
    try {
        right.release();
        wrong.release();
    } 
    catch (NullPointerException e){}
    super.onPause();
}

@Override
protected void onStop() {
    try {
    	right.release();
    	wrong.release();
    } 
    catch (NullPointerException e){}
    super.onStop();
}
/**
 * Releases once more on destruction; a null player is again swallowed.
 */
@Override
protected void onDestroy(){
	try {
		right.release();
		wrong.release();
	} 
	catch (NullPointerException e){} 
	super.onDestroy();
}
@Override
public void onConfigurationChanged(Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
}

/**
 * Goes to the main menu and finishes instead of the default back behaviour, so the quiz is dropped
 * without a score.
 */
@Override
public void onBackPressed() {
	try{
	// back press returns to the main menu
	Intent myIntent = new Intent(context, GrammarFrenchActivity.class);
    startActivityForResult(myIntent, 0);
    finish();
	}
	catch (Exception e){}
}
}
