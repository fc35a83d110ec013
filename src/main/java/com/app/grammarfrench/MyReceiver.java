/*
 * Turns each broadcast this receiver gets into a French grammar reminder: a random sentence from
 * the static question bank is posted as a notification, and tapping it opens game7. onReceive
 * stores the Context and calls notific_. notific_ calls randomQuestion, which chooses the row
 * index, then reads that row's answer and builds the notification. The chosen index, question and
 * answer go into static fields, so they outlive the receiver instance. The Context field is the
 * one piece of instance state, and notific_ depends on onReceive having set it first. Every
 * notification uses the same fixed ID, so a newer reminder replaces the one already shown instead
 * of adding a second.
 */
package com.app.grammarfrench;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.Random;

/**
 * Android delivers the broadcast to onReceive. The rest of the class is the notification step and
 * the question bank it draws from.
 */
public class MyReceiver extends BroadcastReceiver {


    /**
     * Holds the column 0 sentence of the most recent pick. It is static, so it keeps the last
     * question across receiver instances and can be read without one. It stays null until notific_
     * has run once in the process. It changes only when notific_ assigns randomQuestion's return
     * value, not inside randomQuestion itself.
     */
    public static String rndQuestion;
    /**
     * Holds column 1 of the same row as rndQuestion, the first of that row's four option strings.
     * For the row "Nous ______ étudiants." it becomes "sommes". Like rndQuestion it is static and
     * is replaced on every notific_ call.
     */
    public static String rndAnswer;
    /**
     * Row index into qdb, from 0 to qdb.length - 1. randomQuestion writes it and notific_ reads it
     * straight afterwards to find the matching answer. Before the first pick it keeps Java's
     * default of 0, which points at the first row.
     */
    public static int rand;
    /**
     * Set in onReceive and read by every Android call in notific_: resources, the Intent, the
     * PendingIntent, the system service and the builder. notific_ has no Context parameter of its
     * own, so calling it on an instance that never went through onReceive would dereference null.
     */
    private Context mContext;
    /**
     * Recomputed from the app_name string resource on each notific_ call and used as the
     * notification title. It is never read outside notific_.
     */
    private String title;
    /**
     * Serves both as the notification ID passed to notify and as the PendingIntent request code. A
     * fixed ID lets the NotificationManager replace the earlier notification instead of stacking
     * another. The field is public static and not final, so a new value would change both uses
     * together.
     */
    public static int notificationID = 1744;
    public static int alarmID = 2345;
    /**
     * Fetched again from the Context on each notific_ call rather than once at construction,
     * because no Context exists until onReceive runs.
     */
    NotificationManager mNotificationManager;

    /**
     * Empty public no-argument constructor. Android needs one to create a receiver declared in the
     * manifest. No state is set here, because the Context only arrives with onReceive.
     */
    public MyReceiver() {
    }


    /**
     * Takes no notice of the Intent's action and extras, so every broadcast delivered to this
     * receiver posts a question the same way. The work runs synchronously on the thread that calls
     * onReceive, and it only reads resources and posts a notification, without waiting on I/O.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // A debug-level logcat entry under the tag "TAG" that marks each delivery. It has no
        // effect on the notification.
        Log.d("TAG", ">>>>onReceive ");
        // This must be stored before notific_ runs, because notific_ reads mContext for every
        // Android call it makes.
        mContext = context;



        // The one call that does all the work. Once it returns the notification has already been
        // posted, so nothing is left pending when onReceive ends.
        notific_();

    }


    /**
     * Builds and posts one reminder. It first picks a row through randomQuestion and then uses
     * that row's index to fill rndAnswer. Next it builds a tap Intent for game7, wraps it in a
     * PendingIntent and posts the notification under notificationID. It needs mContext to be set
     * already.
     */
    public void notific_(){
        // This has to come before the next line, because randomQuestion is what sets rand. With
        // the two lines swapped, rndAnswer would come from the previous pick's row, or from row 0
        // on the first call, since rand starts at 0. The question shown would then not match the
        // answer stored.
        rndQuestion = randomQuestion();
        // Column 1 of the row just picked. For example, if rand is 0 this stores "est" for the
        // sentence "Mon prénom___ Tom.".
        rndAnswer = qdb[rand][1];
        // Uses the app's name, read from resources, as the notification title, so the title
        // follows the device's localized string resource.
        title = mContext.getResources().getString (R.string.app_name);
        // An explicit Intent naming game7 in this package, so tapping the notification starts that
        // activity directly. It carries no extras, so no question or answer travels inside it.
        Intent resultIntent = new Intent(mContext, game7.class);
        // getActivity with request code notificationID and FLAG_UPDATE_CURRENT. The request code
        // and Intent are identical on every call, so they match the PendingIntent from the
        // previous call. That existing PendingIntent is kept, with its extras replaced by this
        // Intent's, instead of a new one being created.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, notificationID, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // getSystemService returns Object, so the cast is needed. NOTIFICATION_SERVICE resolves to
        // the NotificationManager used for notify below.
        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The text is the picked sentence and the title is the app name. setSmallIcon supplies the
        // icon Android needs before it will show a posted notification. setContentIntent links a
        // tap to the game7 PendingIntent built above.
        Notification notif = new NotificationCompat.Builder(mContext)
                .setContentTitle(title)
                .setContentText(rndQuestion)
                .setSmallIcon(R.drawable.reminder)
                .setContentIntent(resultPendingIntent).build();
        // Posting under the fixed notificationID replaces any notification this app already shows
        // with that ID. For example, after two broadcasts only one notification is visible, and it
        // shows the second question.
        mNotificationManager.notify(notificationID, notif);
    }

    /**
     * Returns the sentence in column 0 of a randomly chosen row and, as a side effect, stores that
     * row's index in the static rand. The tag in column 5 is ignored, so a row from any level can
     * appear. A caller that needs the matching options must read qdb[rand] before the next call
     * overwrites rand.
     */
    public String randomQuestion(){
        // A new Random on each call. nextInt(n) returns a value from 0 to n - 1, each with equal
        // chance. qdb must therefore stay non-empty, because nextInt(0) throws
        // IllegalArgumentException.
        Random r = new Random();

        // qdb holds six blocks of 46 rows, tagged "1" to "6", and 6 × 46 = 276. Each block is
        // therefore picked with probability 46 / 276 = 1/6.
        rand = r.nextInt(qdb.length);
        // The static rndQuestion is set only by the caller assigning this return value.
        return qdb[rand][0];
    }



    /**
     * The question bank, one row per exercise. Column 0 is a French sentence with the gap shown as
     * underscores, columns 1 to 4 are four answer options, and column 5 is a level tag from "1" to
     * "6" stored as a String. Rows are grouped by tag in ascending order. randomQuestion picks
     * from the whole array without regard to tag. notific_ reads only columns 0 and 1, so the
     * first option is the one stored as rndAnswer. The array is public static and not final, so
     * any code can replace it or its rows. An empty replacement would make randomQuestion throw.
     */
    public static String[][] qdb = {{"Mon prénom___ Tom.", "est", "es", "a", "ont", "1"},
            { "Nous ______ étudiants.", "sommes", "est", "suis", "pas", "1"},
            { "_____ est gentille.", "Elle", "Nous", "Tu", "Lui", "1"},
            { "Ils ne sont ____ professeurs.", "pas", "ni", "non", "aucun", "1"},
            { "_____-tu du sport? ", "fais", "êtes", "as", "es", "1"},
            { "Tu ___ très sympathique.", "es", "est", "a", "fais", "1"},
            { "Je ___Tom.", "suis", "est", "sont", "sommes", "1"},
            { "Nancy ____ au tennis.", "joue", "jouent", "fait", "font", "1"},
            { "___ -t-il medecin?", "Est", "Sont", "Es", "A", "1"},
            { "____ heure est-il?", "Quelle", "Quand", "Comment", "Combien", "1"},
            { "___ -tu l'anglais?", "Apprends", "Apprens", "Fais", "As", "1"},
            { "Ma soeur ___ au Canada.", "vit", "vivre", "vivant", "vécu", "1"},
            { "Bob ____ tous les jours.", "étudie", "étudier", "étudiant", "pour étudier", "1"},
            { "Mon père ____ souvent la télé.", "regarde", "regarder", "regardant", "regardent", "1"},
            { "Je ___ mange pas de viande.", "ne", "non", "n'", "ni", "1"},
            { "Mon frère ne joue ___ aux jeux vidéos.", "pas", "aucun", "pas de", "non", "1"},
            { "À ____ fréquence voyages-tu ?", "quelle", "quel", "quand", "quoi", "1"},
            { "Travailles-tu ___ samedis?", "les", "le", "en", "à", "1"},
            { "Marie ____ t-elle le poisson?", "aime", "aiment", "aimer", "quoi", "1"},
            { "____ vous un stylo?", "Avez", "A", "Avant", "Es", "1"},
            { "A: Étiez-vous triste?  B: Oui, je _____.", "l'étais", "le suis", "le sommes", "le triste", "1"},
            { "Mon nom _____ Lucy. J'ai 24 ans.", "est ", "sons", "suis", "étant", "1"},
            { "S'il vous plaît, soyez silencieux. Mike est en train de _________ maintenant.", "travailler", "travaille", "travaillez", "travaillé", "1"},
            { "Nous _______ souvent éveillés tard les week-ends.", "restons", "reste", "suis", "rester", "1"},
            { "Le ciel est normalement ensoleillé. Il _______ trop souvent.", "ne pleut pas", "ne pas pleuvoir", "n'aurait pas plu", "ne pas pleuvoir", "1"},
            { "J'aime le café. Et vous? _____-vous le café?", "Aimez", "Aimes", "Aimer", "Aimons", "1"},
            { "Maria est très fatiguée. Elle _______ rentrer à la maison maintenant.", "veut", "vouloir", "voulez", "de vouloir", "1"},
            { "Julie veut aller au concert , mais elle ____ pas de billet.", "n'a", "n'est", "ne sera", "n'était", "1"},
            { "Comment va ton nouveau travail? Tu l'______bien?", "aimes", "aimez", "aimais", "aimer", "1"},
            { "La semaine prochaine, c'est l'anniversaire de Jason. Nous _____ lui faire un cadeau.", "allons", "serons", "aller", "en allant", "1"},
            { "Mon frère ______ du piano.", "sait jouer", "connait jouer", "savoir jouer", "jouer", "1"},
            { "Quelle heure _______-il maintenant? ", "est ", "suis", "être", "faire", "1"},
            { "_______ aimez-vous? Le thé ou le café?", "lequel", "laquelle", "lesquels", "Où", "1"},
            { "Salut, je m'appelle Mike. _________ vous appelez-vous?", "Comment", "Quand", "Que", "Quoi", "1"},
            { "_____ silencieux!", "Soyez", "Êtes", "Sera", "Avez", "1"},
            { "Je ne veux plus de ce livre. Tu peux ________.", "l'avoir", "l'aura", "l'aurez", "les avoirs", "1"},
            { "J'_____ les glaces.", "aime ", "aimez", "aimer", "amour", "1"},
            { "Je ne connais pas cet homme. Tu _______ connais?", "le ", "la ", "il", "lui", "1"},
            { "Cette lettre est pour toi. Ce n'est pas pour ______.", "moi", "il", "je", "mien", "1"},
            { "J'aime le tennis. C'est _____ sport préféré.", "mon", "mien", "nos", "mes", "1"},
            { "Est-ce que je peux te poser ______?", "une question", "un question", "une questions", "le question", "1"},
            { "Il y a ________ dans le panier.", "trois pommes", "pomme", "quelques pomme", "le pomme", "1"},
            { "____-vous professeur?", "Êtes", "Soyez", "Es", "Suis", "1"},
            { "Ils _________ dans une très grande maison.", "hâbitent", "hâbitez", "hâbitiez", "hâbiter", "1"},
            { "Mon frère ________ dans une banque.", "travaille", "travaillons", "travaillez", "travailler", "1"},
            { "J'aime le thé, mais je ______ de café.", "ne bois pas", "ne fait pas boire", "bu", "fais", "1"},


            { "Nous______à Paris avant.", "vivions", "vivrons", "vivons", "avons", "2"},
            { "Mon ami n'a jamais _____ de cochon.", "mangé", "manger", "mangeais", "mangez", "2"},
            { "Vous _____ la date?", "connaissez", "connaissant", "connaître", "avoir connu", "2"},
            { "Je ____ au baseball depuis que j'avais 6 ans.", "jouais", "avons joué", "jouant", "jouait", "2"},
            { "Le bus n'est pas ____ arrivé.", "encore", "toujours", "déjà", "après", "2"},
            { "La nouvelle _____ bientôt.", "arrivera", "sera", "aller", "allant", "2"},
            { "____ vous le japonais?", "Lisez", "Lisant", "Lire", "Lis", "2"},
            { "A: Je peux emprunter de l'argent? B: Désolé je  ____ pas.", "n'en ai", "n'y", "ne peu", "n'ai", "2"},
            { "Je ____ me lever tôt demain.", "dois", "devoir", "devait", "doit", "2"},
            { "______-t - il un parc dans ta ville?", "Y a", "Eux", "Y ", "Ont", "2"},
            { "Je suis _____ que mon père.", "plus grand", "grand", "grande", "mieux grand", "2"},
            { "Elle  ____est brûlée.", "s'", "se", "a", "soi même", "2"},
            { "Cette serviette est _________ ou celle de Ben?", "la mienne", "la moi", "me", "moi même", "2"},
            { "Je n'aime pas les ____.", "souris", "sourisse", "souri", "suri", "2"},
            { "S'il vous plaît _____ le chauffage.", "éteignez", "éteindre", "éteindez", "étendez", "2"},
            { "______ de me toucher.", "Arrête", "Arrêtant", "Dois arrêter", "Devoir arrêter", "2"},
            { "_____ de fromage as-tu achetée?", "Quelle quantité", "Beaucoup", "Assez", "Quel montant", "2"},
            { "A: Il sait parler anglais?  B: Oui,  _____.", "un peu", "parfois", "quelque", "petit", "2"},
            { "Tim ____ quand le téléphone a sonné.", "dormait", "dormons", "dormant", "dormir", "2"},
            { "Le Nil est le fleuve ________ du monde.", "le plus long", "long", "plus longue", "plus long", "2"},
            { "As-tu parlé au professeur ________ test?", "au sujet du", "avec", "de", "depuis", "2"},
            { "Que ______ vous pendant votre temps libre?", "faites", "serez", "sommes", "avez", "2"},
            { "D'où ______-vous?", "venez", "viennent", "viens", "être", "2"},
            { "Quand j'étais petit je _______ être danseur.", "voulais", "vouloir", "voulant", "voulu", "2"},
            { "J'ai travaillé le Lundi, mais je ______ le Dimanche.", "n'ai pas travaillé", "était travaillé", "n'était pas travaillé", "pas travaillé", "2"},
            { "Il ________ quand nous étions sortis.", "pleuvait", "pleut", "pleuvra", "est pleuvoir", "2"},
            { "J'ai déjà________ cette femme avant, mais je ne sais pas où.", "vu", "voyais", "voir", "voyant", "2"},
            { "Jill et Kevin ________depuis 1999.", "sont mariés", "seront mariés", "en se mariant", "ont marié", "2"},
            { "Il est seulement huit heures mais Kevin ___________ allé se coucher.", "est déjà ", "sera déjà", "est en train", "a déjà", "2"},
            { "Cette maîson _________  il y'a cent ans.", "a été construite", "est construite", "en construction", "ont été construites", "2"},
            { "Combien de langues ____________ au Canada?", "sont parlées", "en parlant", "ont parlé", "parler", "2"},
            { "Qu'est-ce ________ ce mot veut dire?", "que", "qu'elle", "quoi", "qu'as", "2"},
            { "La bicyclette de Lisa ________________ la semaine dernière.", "a été volée", "a volé", "était en train de voler", "sera volée", "2"},
            { "Ne bois pas de café avant d'aller te coucher. Tu _______ pas bien.", "ne dormiras", "ne dormirez", "dormira", "n'as dormi", "2"},
            { "On a fait la fête le week-end dernier, mais Angela ________________ venir.", "n'a pas pu", "ne peut", "ne sera pas", "n'est pas", "2"},
            { "Mon rêve est _______ un joueur de football professionnel .", "d'être", "d'étais", "sera", "étant", "2"},
            { "Pendant les week-ends, j'aime _________ des films.", "regarder", "regarde", "de regarder", "regardant", "2"},
            { "J'espère _____________  un jour.", "te revoir", "voir", "Te voyant", "t'ai vu", "2"},
            { "Ce sont ___________ assez sympathiques. Je les aime bien.", "des personnes", "une personne", "la personne", "leur personnes", "2"},
            { "Tu aimes ces chaussures? Je ________ ai achetées la semaine dernière.", "les", "la ", "ces", "leurs", "2"},
            { "On n'a pas ____ temps d'aller aux toilettes parce que le train va bientôt partir.", "le ", "rien", "quelque ", "du", "2"},
            { "Les oranges sont _________ que les bananes.", "plus chères", "chers", "très chers", "trop chères", "2"},
            { "Bill __________ six mois en Australie.", "a passé", "est  ", "sera passé", "suis passé", "2"},
            { "Mike est un bon ami à moi. Je _________________ depuis un bon moment.", "le connais", "le connaître", "le connaitrais ", "l'ai connaître", "2"},
            { "A: Est-ce que Diane est arrivée? B: Non, elle _________ encore arrivée.", "n'est pas", "n'ait pas", "ne sera pas", "n'avoir", "2"},
            { "J'ai _______ Greg hier.", "vu", "etait vu", "avons vu", "voir", "2"},


            { "C'était un jour tranquille. Je ___rien fait.", "n'ai", "n'a", "ne a", "n'ayant", "3"},
            { "Mon père n'est pas là. Il ___ parti il n'y a pas longtemps.", "est", "aller", "a", "fait", "3"},
            { "Ça fait_____ que j'étudie.", "deux heures", "depuis deux heures", "il y a deux heures", "après deux heures", "3"},
            { "Tu ____ du sport quand tu étais étudiant ?", "faisais", "avaient fait", "faire", "feront", "3"},
            { "_____ ce soir, mais passe de toute façon.", "J'étudie", "J'étudia", "J'avais étudié", "J'étudient", "3"},

            { "Je _____ à ma mère.", "ressemble", "comme si", "autant", "comme", "3"},
            { "Bob a mal à la cheville. Il doit______ hier.", "se l'être tordue", "avoir tordu", "être tordu", "étant tordu", "3"},
            { "_____ que les secours arrivent, le bateau avait coulé.", "Le temps", "Puis", "Quoi", "Où", "3"},
            { "Ma mère est _____ . Elle voyage beaucoup", "guide touristique", "tour guide", "guideuse", "guidante", "3"},
            { "Deux amis ont regardé mon ordinateur, mais malheureusement ____ des deux n'a pu le réparer", "aucun", "peu", "entre", "non", "3"},
            { "Plus tu fais de l'exercice, _______ .", "plus tu es en forme", "tu seras en forme", "tu es en meilleure forme", "tu seras en meilleure forme", "3"},
            { "_____ j'ai fait attention, j'ai encore fait une erreur", "Bien que", "Même que", "Encore si", "Si", "3"},
            { "La facture est à payer __ la fin du mois.", "à", "en", "sur", "pendant", "3"},
            { "Le test va bientôt commencer. S'il vous plaît ___ vos livres.", "rangez", "jetez", "cachez", "arrachez", "3"},
            { "Ça fait combien de temps que ____ l'anglais?", "tu étudies", "tu étudieras", "étudies", "tu étudierais", "3"},
            { "Le professeur a ____ dans l'oeil.", "quelque chose", "quelqu'un", "quelque part", "quelque", "3"},
            { "Le printemps n'est pas aussi ___ que l'automne.", "froid", "frileux", "le plus froid", "refroidissant", "3"},
            { "Je suis désolée, je n'ai pas ____ temps pour t'aider", "assez de", "toujours de", "trop du", "peu de", "3"},
            { "Bill conduit la voiture ___ son père lui a donnée", "que", "qui", "quoi", "ceci", "3"},
            { "Vous ___ vous asseoir et vous reposer", "devriez", "devoir", "doit", "avoir dû", "3"},
            { "Ne conduis pas de moto ___ casque.", "sans", "non", "pas de", "moins", "3"},
            { "Ton frère ______-il à New York?", "vit", "vivre", "a vécu", "être vécu", "3"},
            { "Nancy __________ conduit pas de voiture pour aller au travail.", "ne  ", "n'est", "n'eut", "n'a ", "3"},
            { "Samedi dernier, Anna _______________________ de Los Angeles à New York", "a pris l'avion", "prendre l'avion", "prendra l'avion", "fit prendre l'avion", "3"},
            { "_________ habitiez-vous pendant votre séjour à Vancouver l'année dernière?", "Où", "Quel", "Comme", "Quand", "3"},
            { "Qu'est-ce que _________ pendant que le téléphone sonnait?", "tu faisais", "es en train de faire", "as-tu fait", "avais-tu fait", "3"},
            { "_____________ été en France?", "As-tu déjà", "Es-tu déjà", "Sera tu déjà", "Sois-tu déjà", "3"},
            { "Depuis _________ êtes vous marié? ", "combien de temps", "quand", "jusqu'où", "quels", "3"},
            { "Quand ______________ au Brésil?", "es-tu allé", "avais-tu allé", "seras-tu ", "avais-tu", "3"},
            { "Le papier ___________ à partir du bois.", "est fabriqué", "sont fabriqués", "fabriquent", "faire", "3"},
            { "Ma voiture _____________ le mois dernier, mais a été retrouvée par la police hier.", "a été volée", "est volée", "a volé", "sera volée", "3"},
            { "Hier je suis _________ par terre et je me suis fait mal à la jambe.", "tombé", "tomber", "tombant", "tombera", "3"},
            { "________________ m'ouvrir la porte s'il vous plaît? Merci.", "Pourriez-vous", "Je peux", "Allons", "Je peux", "3"},
            { "Vous avez seulement dormi 3 heures hier soir? Vous _______________ être fatigué!", "devez", "pouvez", "avez besoin d'", "ne devriez pas", "3"},
            { "Ian commence a travailler à 7 heures, donc il ________________________ se lever à 6:00.", "doit", "devra être", "n'est pas", "ne doit pas", "3"},
            { "C'est un très beau film. Tu ___________________ aller le voir. ", "dois", "sera nécessaire ", "peux", "pourras ", "3"},
            { "___________ aimerais aller voir le film ce soir?", "Est-ce que tu", "Dois-je", "Devrais-tu", "Je pourrais", "3"},
            { "Il y _______ de grands arbres dans ce parc.", "a", "est", "était", "être", "3"},
            { "J'avais peur  parce ________ faisait très sombre dehors.", "qu'il", "que là ", "que ce", "qu'ils", "3"},
            { "Moi j'ai aimé ce feuilleton mais _________ mon mari.", "pas", "peut", "ne peut", "ne pourrait pas", "3"},
            { "Bill n'a pas aimé le feuilleton et moi _____________.", "non plus", "aussi", "autant", "pourtant", "3"},
            { "Ca ______________ pour aller travailler chaque matin.", "me prend 30 minutes", "30 minutes me prend", "pour moi 30 minutes", "prenant 30 minutes ", "3"},
            { "Cette maîson _______________ il y a 120 ans.", "a été construite", "sera construite", "seront construite", "construite", "3"},
            { "Luke n'étudie pas assez. Il __________ travailler plus dûr.", "devrait", "dût", "devait", "fasse", "3"},
            { "On ____________ porter des lunettes de protection quand on visite l'usine.", "doit", "devons", "devoir", "avait du", "3"},
            { "A: _______________ un peu de café? B: Oui, s'il vous plaît.", "Voudriez-vous", "Devez-vous", "Je peux", "Je dois", "3"},


            { "Si je n'avais pas fait mes devoirs, mon professeur m'_____grondé.", "aurait", "avait", "peut être", "sans doute", "4"},
            { "Ma mère aurait aimé _____ ses études.", "terminer", "terminé", "de terminer", "pour terminer", "4"},
            { "J'avais si faim que j'_____ manger trois repas.", "aurais pu", "ai pu", "ai capable", "ai pas capable", "4"},
            { "La pluie semble _____.", "s'être arrêtée", "en arrêter", "arrêter", "pour arrêter", "4"},
            { "On ___ qu'un fantôme hante cette maison.", "dit", "dis", "avions dit", "disent", "4"},
            { "Jim a dit qu'il _____ malade aujourd'hui.", "se sentait", "se sentir", "sent soi-même", "sentent", "4"},
            { "Que ____ après la bagarre?", "s'est-il passé", "s'est passé t-il", "passent", "il est passé", "4"},
            { "Le nouveau design est très _____.", "intéressant", "interessé", "intéressons", "intérêt", "4"},
            { "Le produit est garanti comme _____ se briser.", "ne pouvant", "pas", "ne", "pas de", "4"},
            { "Tu ___ être fou! Les cochons ne volent pas!", "dois", "devoir", "devrais", "peut", "4"},
            { "Peux-tu la laisser ___, s'il te plaît?", "parler", "parle", "parlant", "parlera", "4"},
            { "Je veux passer du temps avec toi. C'est ___  je suis là.", "pourquoi", "quand", "la raison que", "comment", "4"},
            { "À cause du brouillard, je pouvais ___ voir la route.", "à peine", "en peine", "peu", "peinant", "4"},
            { "C'était mesquin _____ ton frère!", "de frapper", "frapper", "en frappant", "pour frapper", "4"},
            { "Je ne sais pas ____.", "où je suis", " je suis quand", "où j'y suis", "où suis", "4"},
            { "Je suis désolé, mon directeur n'a pas ____.", "assez de temps pour vous rencontrer", "assez temps rencontrer vous", "assez de temps de rencontrer vous", "temps assez pour vous rencontrer", "4"},
            { "Je préfère l'été __ l'hiver.", "à", "sur", "en", "pour", "4"},
            { "J'aime cet hôtel, je ______ ici toute ma vie.", "pourrais rester", "rester peux", "pu resté", "aura pu rester", "4"},
            { "J'ai pris un parapluie, donc ____ pour le temps.", "ne t'inquiète pas", "ne pas t'inquiète", "inquiète toi pas", "tu ne pas t'inquiéter", "4"},
            { "J'ai besoin d'une voiture familiale. Quel modèle ____", "me conseillez-vous d'acheter?", "conseil moi pour acheter?", "me conseil à acheter?", "conseillez-moi en achetant?", "4"},
            { "Jim___ une maison s'il avait plus d'argent.", "achèterait", "doit acheter", "achèteront", "acheter", "4"},
            { "Rachel a eté en Australie _____________ 7 jours.", "pendant", "depuis", "à côté de", "sur", "4"},
            { "L'aspirateur était en panne, mais tout va bien maintenant. Il _________________.", "a été réparé", "est en train de réparer", "a réparé", "répare", "4"},
            { "Pour postuler pour cet emploi, vous _______________ l'anglais et l'allemand.", "devrez connaître", "doit connaître", "pouvez connaître", "devez", "4"},
            { "La dame _____________ est entrée dans cette sale portait une belle robe.", "qui", "laquelle", "quoi", "quand", "4"},
            { "________________ t-il eu des messages pour moi hier?", "Y a", "Est", "Ont", "Avaient", "4"},
            { "Kate ne vit pas à Seattle , mais ses parents _________________. ", "y habitent", "le sont", "ne le sont pas", "ont", "4"},
            { "Savez-vous  _________________?", "où il est", "où est-il", "s'il est", "quand est-il", "4"},
            { "Je regarde la télévision presque chaque jour. Est-ce que vous regardez la télévision ___________?", "souvent", "pourtant", "pendant", "comment", "4"},
            { "Il _________ qu'il était fatigué.", "a dit", "parlait", "parle", "dire", "4"},
            { "Je ___________________ révéiller de bonne heure demain, donc je vais me coucher tout de suite.", "dois me", "devons nous", "devais me", "devra nous", "4"},
            { "J'ai entendu que Tom allait partir en vacances à Hawaii. Avec qui part-________?", "il", "nous", "vous", "pour", "4"},
            { "Combien de temps cela _____________________ pour traverser l'Ocean Pacifique en bâteau?", "prend-il", "est-ce", "il prend", "est-il", "4"},
            { "Il est déjà là? J'attendais qu'il ___________ bien plus tard.", "vienne", "venir", "viendra", "venu", "4"},
            { "Il fait un temps magnifique. Voudrais-tu venir _____________________ dans le parc?", "marcher", "sur une marche", "une marche", "marche", "4"},
            { "Bob, pourriez-vous ____________________?", "me rendre un service", "me prendre service ", "me faire un service", "me donner un service", "4"},
            { "Je suis allé au cinéma avec _____________.", "un ami à moi", "un de amis est", "un mon ami", "amis", "4"},
            { "Je pars acheter ________________ pour mon nouvel apartement. ", "des meubles", "un meubles", "meubler", "beaucoup meubles", "4"},
            { "Paris est ______________ de France.", "la capitale", "capitale", "une capitale", "les capitales", "4"},
            { "Ce n'est pas une bonne photo. Celle-là est _______________.", "bien meilleure", "biens meilleurs", "bien mieux", "un mieux", "4"},
            { "J'ai essayé de l'appeler hier; mais elle ______________.", "n'a pas répondu", "n'a pas répond", "ne pas répondre", "n'est pas en train de répondre", "4"},
            { "Je suis désolé de ne pas pouvoir vous aider. Il ___________________ que je puisse faire. ", "n'y a rien", "n'y a personne", "n'y a pas non plus", "n'est rien", "4"},
            { "J'ai pensé que le film était __________________.", "ennuyeux", "ennuyé", "ennuyant", "ennuyer", "4"},
            { "J'ai hâte de te _________________.", "voir", "verra", "vu ", "voyais", "4"},
            { "Cela fait trois heures que Judy _________________ son roman.", "est en train de lire", "a été lu", "a été", "va lire", "4"},
            { "On ___________ . Il commence à neiger.", "devrait rentrer", "avait du rentrer", "est peut-être rentré", "aurait rentrer", "4"},


            { "Si ___ qu'il pleuvrait, j'aurais pris mon parapluie.", "j'avais su", "j'aurais su", "je devrais su", "j'ai su ", "5"},
            { "Elle t'aidera quand tu lui ____ gentiment.", "demanderas", "a demandé", "demandez", "pour demander", "5"},
            { "Le médecin a essayé ____ le patient, mais c'était trop tard.", "de sauver", "pour sauver", "à sauver", "en sauvant", "5"},
            { "L'homme ___  alors qu'il se disputait avec la police.", "s'assit", "s'asseoir", "soi même asseoir", "s'asseyant", "5"},
            { "___ tu décides, je te soutiendrai.", "Quoique", "Quelque", "Ce que", "Comment", "5"},
            { "Si je_____ à la loterie, j'arrêterais de travailler .", "gagnais", "devrais", "gagnerai", "gagné", "5"},
            { "Si _____ pour la science, on vivrait encore dans des cavernes.", "ce n'était pas", "ce ne pas était", "est pas de", "ne", "5"},
            { "____ que tu aies le poste, tu déménagerais?", "En supposant", "Supposer", "Pour supposer", "Supposeras", "5"},
            { "Elle s'est plainte ___ la journée.", "pendant toute", "avec", "sur", "sous", "5"},
            { "____ un humain est mal.", "Asservir", "Asservissant", "Asservira", "Être asservi", "5"},
            { "Quand penses-tu ___ tu arriveras?", "que", "quoi", "qui", "comment", "5"},
            { "Qui t'_______ à cuisiner?", "a appris", "ont apprendre", "apprendre", "apprenti", "5"},
            { "La femme ____ les chaises est ma soeur.", "qui met", "qui mettant", "met", "mettre", "5"},
            { "_____ du travail, il a découvert que sa maison a été cambriolée.", "De retour", "En retour", "Du retour", "Après le retour", "5"},
            { "J'ai essayé de consoler l'enfant___ était triste.", "qui", "qu'", "quoi", "en", "5"},
            { "C'était une décision ____ pour récolter le plus de bénéfices.", "élaborée", "dérivée", "précisée", "approximativement", "5"},
            { "C'était ____ magnifique.", "absolument", "absolu", "complet", "complété", "5"},
            { "J'avais vraiment faim, ______ de voir ce qu'il y avait pour dîner : des insectes frits!", "avant", "pendant", "par", "jusqu'à", "5"},
            { "Si vous voulez, _____ la situation.", "j'expliquerai", "vais expliquer", "expliquerai", "j'expliqueraient", "5"},
            { "Je _____ quelqu'un que j'aime.", "sort avec", "sortant avec", "partir avec", "déteste", "5"},
            { "Elle ____ de son lit et couru vers la porte.", "a sauté", "saute", "part hors", "partant hors", "5"},
            { "Daniel _____________ une guitare, mais il a dû la vendre quand il a déménagé.", "possédait", "posséde", "possédera", "posséderait", "5"},
            { "Jake ne se sent pas bien aujourd'hui. Il _____________  le docteur.", "part voir", "partira voir", "partirait voir", "sera parti", "5"},
            { "La grand-mère de Joshua vit _________________ dans le sud de l'Oregon.", "quelque part", "n'importe où", "où que ce soit", "où", "5"},
            { "Le temps faisait mauvais quand nous étions a Puerto Rico. Il a plu _____________ du temps.", "la plupart", "plus", "presque", "le plus", "5"},
            { "Liz nage _____________ que Beth.", "mieux", "bon", "meilleur", "plus bon", "5"},
            { "Quelle est la __________________________ rivière au monde?", "deuxième plus longue", "deuxième longue", "longue", "longue deuxième", "5"},
            { "Si _______________ toi, je ne le ferais pas.", "j'étais", "étant ", "aurais été", "j'avais été", "5"},
            { "Si tu _______________ aidé, je n'aurais pas pu y arriver.", "ne m'avais pas", "n'étais pas", "n'avais pas ", "n'aurais pas ", "5"},
            { "C'est l'hôpital ______________ travaille ma tante.", "où", "qui", "quand", "quoi", "5"},
            { "__________________ est responsible de cet accident doit être puni.", "Quiconque", "Qui", "Quel", "Celui", "5"},
            { "J'ai entendu quelqu'un ____________ dans le parc.", "crier", "crie", "de crier", "a crié", "5"},
            { "La police a trouvé beaucoup de voitures _______________ dans le garage.", "volées", "voler", "volait", "voler", "5"},
            { "Le temps est plus précieux _____________.", "que quoi que ce soit", "que partout", "que toutes les choses", "que rien au monde", "5"},
            { "Il parle comme s'il _________________ tout.", "savait", "sait", "a su", "avait su", "5"},
            { "Qu'est ce que vous pensez __________________?", "qu'il fait comme travail", "que son travail", "qu'est-ce que soit son travail", "à propos que son travail ", "5"},
            { "Est-ce ________________ que vous assistiez à cette réunion à ma place?", "possible", "capable", "pouvoir", "pouvez", "5"},
            { "Le match de base-ball hier soir était très ____________________.", "excitant", "excité", "excite", "exciter", "5"},
            { "Vous êtes encore en retard! Vous __________________ içi à 8 heures!", "auriez dû être", "devez être", "devrait être", "devez ne pas être", "5"},
            { "Ils avaient l'air vraiment heureux. Ils ______________ gagner le match.", "ont dû", "devraient gagner", "n'ont pas dû ", "ont besoin de gagné", "5"},
            { "J'ai essayé _____________, mais je n'ai pas pu réussir.", "de l'appeler", "d'appelait", "d'appelé", "d'avoir appelé", "5"},
            { "On est très occupé avec la ______________ pour la fête aujourd'hui.", "préparation", "préparé", "préparent", "prépare", "5"},
            { "Les oiseaux s'envolent pour le Sud dès que l'hiver ______________.", "arrive", "arrivera", "arrivait", "arrivé", "5"},
            { "Le voleur __________________ quand les policiers sont arrivés.", "s'était déjà échappé", "avait échappé", "échappait", "s'échappe", "5"},
            { "Il ___________________ pendant que nous étions sortis.", "est peut-être venu nous rendre visite", "pourrait peut-être nous rendre visite", "aurait peut-être rendu visite", "serait peut-être rendu visite", "5"},
            { "L'examen d'aujourd'hui était horrible. ____________________ beaucoup plus hier soir.", "J'aurais dû étudier", "J'ai pu étudier", "Je dois avoir étudié", "Je ne devrais pas avoir étudié", "5"},


            { "Tu ____ directement à la maison après l'école.", "dois rentrer", "rentrer", "en train de rentrer", "rentrant", "6"},
            { "J'ai acheté ____ des deux ordinateurs.", "le moins cher", "le cher moins", "moins cher", "chers", "6"},
            { "Le PDG _____ après le scandale.", "doit démissionner", "doit avoir démissionner", "doit être en démission", "dois démissionner", "6"},
            { "Il pleuvait, donc j'ai couru ______ avoir froid.", "pour ne pas", "ne pas pour", "afin", "pas de", "6"},
            { "Le gouvernement _____ d'ici qu'on le remanie.", "ne va pas tenir", "tiens pas", "n'a pas tenu", "ne sera plus tenu", "6"},
            { "___  coïncidence s'ils sont arrivés ensemble.", "Ce n'est pas une", "N'a pas de", "Il y a aucun", "Il est pas de", "6"},
            { "_____ était elle guérie qu'elle est retombée malade.", "À peine", "Plus tôt", "Enfin", "Après", "6"},
            { "Je tiendrai une pancarte ___ tu puisses me reconnaître.", "afin que", "après que", "plus tard que", "à la suite de", "6"},
            { "___ Jill, je n'ai jamais embrassé une fille avant.", " À part", "En dehors", "Seulement", "Seule", "6"},
            { "Elle ____ un mari depuis des années, quand elle a finalement rencontré Tim.", "se cherchait", "cherche", "cherchera", "chercherait", "6"},
            { "Sans la coopération de l'école, le festival n'___ jamais commencé à temps.", "aurait", "sera", "auront", "est", "6"},
            { "Si Mike ___ demandé son chemin, quelqu'un l'aurait sûrement aidé.", "avait", "a", "est", "était", "6"},
            { "Tom n'est pas le bel et riche homme qu'il eut été, on ne s'attendait pas non plus ______  le devienne un jour quand il était jeune.", "à ce qu'il", "ce qui", "qui", "quoi", "6"},
            { "Parce que j'____ de faire de l'exercice, je ne voulais pas manger.", "avais juste fini", "ai fini juste", "finissant juste", "avoir fini juste", "6"},
            { "___ suffisamment d'heures de sommeil est la chose la plus importante pour rester en bonne santé.", "Avoir", "Être", "Pour avoir", "A", "6"},
            { "Je contacterai M. Anderson, un petit peu avant que ______ mon rapport.", "je finisse", "j'ai fini", "je finirai", "je finira", "6"},
            { "je considère que le gouvernement _____  sur le scandale des écoutes téléphoniques.", "a menti", "ai menti", "que mentir", "aura menti", "6"},
            { "James pense que Maria  _____aime, mais je ne le pense pas.", "l'", "lui", "à lui", "James", "6"},
            { "Tous les directeurs et membres de l'équipe là bas  _____ dur tous les jours.", "travaillent", "travaillant", "a travaillé", "travail", "6"},
            { "_____ une personne au monde peut résoudre tes problèmes : toi.", "Seule", "Telle", "Plus", "Tant", "6"},
            { "Derrière elle ____ qui semblait se parler à lui- même.", "venait un homme", "venons un homme", "un homme viens", "un homme est", "6"},
            { "Je suis certain ____________ est en train de cacher quelque chose.", "qu'elle", "que elle", "quoi elle", "quel", "6"},
            { "Il a parlé des personnes et des choses _____________ l'ont fasciné pendant son voyage.", "qui", "quoi", "que", "qu'ont", "6"},
            { "C'est l'hôpital _________ ma tante travaille.", "dans lequel", " dans laquelle", "que ", "qu'elle soit", "6"},
            { "Ma soeur ______________ du chat.", "s'est occupée", "occupé ", "a été occupée ", "s'est fait occuper", "6"},
            { "Le chauffeur ______________ l'accident lors de la course.", "a été tué dans", "a été tué a", "été tué", "tuait", "6"},
            { "Le père de Tommy lui a fait ____________ la console de jeux.", "éteindre", "éteins", "éteint", "éteignons", "6"},
            { "La poésie est _______________________.", "difficile à traduire", "difficile de traduire", "traduit difficile", "traduction difficile", "6"},
            { "On __________________ aucun bruit. Tout était très silencieux.", "n'entendait", "se serait entendu", "n'avait entendu", "entendu", "6"},
            { "Ma soeur a étudié tres dur ____________ sa license.", "pour avoir", "pour avoir eu", "pourrait avoir", "peut avoir ", "6"},
            { "Je ______________________ de ne pas manger entre les repas. J'essaie de perdre du poids.", "me suis fait un devoir", "me suis faiit faire le devoir", "dois faire", "devriez", "6"},
            { "_______________________ travailler tous les jours et m'occuper de mes enfants, je suis vraiment occupée.", "Entre", "Etant ", "Avec", "Après", "6"},
            { "Je suis sûr que tu trouveras ________________________. Il a été écrit pour les débutants.", "ce livre assez facile", "ce livre facilité", "ce livre facilitateur", "ce livre facilement", "6"},
            { "Ce qui a encore plus ____________ les choses, c'est qu'il n'y a pas eu d'électricité pendant plus de trois heures.", "compliqué", "complication", "compliquer", "complicité", "6"},
            { "Il n'y a simplement pas _______________ de personnes içi pour faire ce travail convenablement.", "assez", "énormément", "beaucoup", "plein", "6"},
            { "Vous _______________________ comme le successeur de l'ancien président.", "avez été choisi", "avez choisi", "choisissiez", "était choisi", "6"},
            { "Dites moi, ________________ sérieux? ", "êtes-vous", "le soyez-vous", "soyez- vous", "êtes pas", "6"},
            { "Quiconque __________________ avant le 1er Mai recevra une déduction de 10 pourcents sur ses achats.", "nous rejoint", "nous rejoindre", "nous rejoindra", "rejoins-nous", "6"},
            { "Monsieur Johnson a réussi a obtenir le nouveau contrat et le directeur __________ nommé comme chef de section.", "l'a", "l'avait", "lui", "leur", "6"},
            { "ABC Artworks est une organisation ________________ la mission est de promouvoir les projets d'art dans la région.", "dont", "duquel", "de laquelle", "de", "6"},
            { "Il n'a pas été retenu pour cette promotion parce qu'il n'est pas quelqu'un sur qui on peut __________________.", "compter", "comptant", "comptoir", "composer", "6"},
            { "On __________ peu d'argent pour le transport des gens qui vivent en dehors de cette région.", "paie", "payer", "payant", "payé", "6"},
            { "Le concert __________________ avant qu'on y arrive.", "sera terminé", "se serait terminé", "a terminé", "terminant", "6"},
            { "Ils ________________ pendant six mois  avant de trouver le trésor.", "ont cherché", "se sont cherchés", "ont été cherchés", "avaient été chercher", "6"},
            { "Tu _________________ mon conseil.", "aurais dû suivre", "a suivant", "en suivant", "en ayant suivi", "6"},
            { "Tu ne résoudras jamais ce problème. Tu ___________________ de laisser tomber.", "ferais mieux", "fais mieux", "feras mieux", "devras mieux", "6"},

    };
}
