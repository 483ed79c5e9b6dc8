/*
 * Holds the image, sound and four example words for one letter. A fixed switch over 'A'..'Z' fills
 * them, and MediaPlayer objects are created unless the "silence" preference is on. The object is
 * built in two steps: the constructor allocates four-slot arrays, then loadLetter fills them and
 * may create the players. The arrays words, wordImages, wordSounds and wordPlayers are parallel,
 * so slot i of each belongs to the same word. Players stay null when sound is off, so readers must
 * check for null.
 */
package com.teltarix.myABC.aisfor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import com.teltarix.myABC.R;

// 26 Letters: A..Z
// 4 words for each letter

public class LetterSet {
	/**
	 * Only uppercase 'A'..'Z' match a case in loadLetter; any other char leaves every field below
	 * at its default.
	 */
	char letter;
	/**
	 * Raw resource id of the letter's own sound; stays 0 until loadLetter runs.
	 */
	public int letterSound;
	/**
	 * Drawable id of the letter's own picture; stays 0 until loadLetter matches a case.
	 */
	public int letterImage;
	/**
	 * Display text for each slot, null until loadLetter fills it; entries may hold a space or
	 * hyphen, as in "XMAS TREE" and "YO-YO", so they are not usable as identifiers.
	 */
	public String words[];
	/**
	 * Drawable ids, one per slot, matching words by index.
	 */
	public int wordImages[];
	/**
	 * Raw sound ids, one per slot, matching words by index; loadSounds reads all four slots
	 * without checking them.
	 */
	public int wordSounds[];
	/**
	 * Counts the words filled in by loadLetter; after one call for a letter A..Z it reads 4.
	 */
	public int wordCount;
	/**
	 * One player per slot; only loadSounds assigns them, so they all stay null when sound is
	 * silenced.
	 */
	public MediaPlayer wordPlayers[];
	/**
	 * Stays null when sound is silenced, like wordPlayers.
	 */
	public MediaPlayer letterPlayer;
	
	/**
	 * Context for both MediaPlayer.create and the preference lookup in loadLetter.
	 */
	Activity activity;
	
	/**
	 * Only stores the letter and allocates fixed arrays of 4. loadLetter must be called before any
	 * image, sound or word is read.
	 */
	public LetterSet (Activity ctx, char letter )
	{
		wordCount = 0;
		this.letter = letter;
		activity = ctx;
		// Size 4 fits exactly, since every case writes slots 0 through 3 and none beyond.
		words = new String[4];
		wordImages = new int[4];
		wordSounds = new int[4];
		wordPlayers = new MediaPlayer[4];
	}

	/**
	 * Reads letterSound and wordSounds, so it may only run after loadLetter has assigned them. Each
	 * call creates new players.
	 */
	private void loadSounds()
	{
		// MediaPlayer.create returns null when it cannot prepare the resource, so any of these
		// players may be null even with sound on.
		letterPlayer = MediaPlayer.create(activity, letterSound);
		wordPlayers[0] = MediaPlayer.create(activity, wordSounds[0]);
		wordPlayers[1] = MediaPlayer.create(activity, wordSounds[1]);
		wordPlayers[2] = MediaPlayer.create(activity, wordSounds[2]);
		wordPlayers[3] = MediaPlayer.create(activity, wordSounds[3]);
	}
	
	/**
	 * Fills every field from the switch, then checks the "silence" preference to decide whether to
	 * build players.
	 */
	public void loadLetter( )
	{
		// There is no default branch. An unmatched letter still reaches the preference check
		// below, so loadSounds can run with every id still 0.
		switch ( letter )
		{
		// Every case follows one pattern: set the letter image and sound, then for slots 0 to 3
		// set the word, bump wordCount, and set its image and sound. After the break all four
		// slots are filled.
		case 'A':
			letterImage = R.drawable.ltr_a;
			letterSound = R.raw.li_a;
			words[0] = "APPLE";
			// wordCount is increased per word rather than set to 4, so it counts on from its
			// current value. On a fresh object it ends at 4, and a second call on the same object
			// brings it to 8.
			wordCount++;
			wordImages[0] = R.drawable.card_apple;
			wordSounds[0] = R.raw.wf_apple;
			words[1] = "ANT";
			wordCount++;
			wordImages[1] = R.drawable.card_ant;
			wordSounds[1] = R.raw.ant;
			words[2] = "ACORN";
			wordCount++;
			wordImages[2] = R.drawable.card_acorn;
			wordSounds[2] = R.raw.wf_acorn;
			words[3] = "AXE";
			wordCount++;
			wordImages[3] = R.drawable.card_axe;
			wordSounds[3] = R.raw.wo_axe;
			break;
		// Slot order here fixes which card plays which sound: slot 0 BEAR uses the bear sound,
		// slot 3 BEE the bee sound. Reordering words without their images and sounds would
		// mismatch the cards.
		case 'B':
			letterImage = R.drawable.ltr_b;
			letterSound = R.raw.li_b;
			words[0] = "BEAR";
			wordCount++;
			wordImages[0] = R.drawable.card_bear;
			wordSounds[0] = R.raw.bear;
			words[1] = "BUS";
			wordCount++;
			wordImages[1] = R.drawable.card_bus;
			wordSounds[1] = R.raw.wo_bus;
			words[2] = "BALL";
			wordCount++;
			wordImages[2] = R.drawable.card_ball;
			wordSounds[2] = R.raw.wo_ball;
			words[3] = "BEE";
			wordCount++;
			wordImages[3] = R.drawable.card_bee;
			wordSounds[3] = R.raw.bee;
			break;
		case 'C':
			letterImage = R.drawable.ltr_c;
			letterSound = R.raw.li_c;
			words[0] = "CAR";
			wordCount++;
			wordImages[0] = R.drawable.card_car;
			wordSounds[0] = R.raw.wo_car;
			words[1] = "CAT";
			wordCount++;
			wordImages[1] = R.drawable.card_cat;
			wordSounds[1] = R.raw.cat;
			words[2] = "CAKE";
			wordCount++;
			wordImages[2] = R.drawable.card_cake;
			wordSounds[2] = R.raw.wo_cake;
			words[3] = "COW";
			wordCount++;
			wordImages[3] = R.drawable.card_cow;
			wordSounds[3] = R.raw.cow;
			break;
		case 'D':
			letterImage = R.drawable.ltr_d;
			letterSound = R.raw.li_d;
			words[0] = "DUCK";
			wordCount++;
			wordImages[0] = R.drawable.card_duck;
			wordSounds[0] = R.raw.duck;
			words[1] = "DOG";
			wordCount++;
			wordImages[1] = R.drawable.card_dog;
			wordSounds[1] = R.raw.dog;
			words[2] = "DOOR";
			wordCount++;
			wordImages[2] = R.drawable.card_door;
			wordSounds[2] = R.raw.wo_door;
			words[3] = "DRUM";
			wordCount++;
			wordImages[3] = R.drawable.card_drum;
			wordSounds[3] = R.raw.wo_drum;
			break;
		case 'E':
			letterImage = R.drawable.ltr_e;
			letterSound = R.raw.li_e;
			words[0] = "EGG";
			wordCount++;
			wordImages[0] = R.drawable.card_egg;
			wordSounds[0] = R.raw.wo_egg;
			words[1] = "EAGLE";
			wordCount++;
			wordImages[1] = R.drawable.card_eagle;
			wordSounds[1] = R.raw.wa_eagle;
			words[2] = "EYE";
			wordCount++;
			wordImages[2] = R.drawable.card_eye;
			wordSounds[2] = R.raw.wo_eye;
			words[3] = "ELEPHANT";
			wordCount++;
			wordImages[3] = R.drawable.card_elephant;
			wordSounds[3] = R.raw.wa_elephant;
			break;
		case 'F':
			letterImage = R.drawable.ltr_f;
			letterSound = R.raw.li_f;
			words[0] = "FROG";
			wordCount++;
			wordImages[0] = R.drawable.card_frog;
			wordSounds[0] = R.raw.frog;
			words[1] = "FLOWER";
			wordCount++;
			wordImages[1] = R.drawable.card_flower;
			wordSounds[1] = R.raw.wo_flower;
			words[2] = "FOX";
			wordCount++;
			wordImages[2] = R.drawable.card_fox;
			wordSounds[2] = R.raw.wa_fox;
			words[3] = "FIRE";
			wordCount++;
			wordImages[3] = R.drawable.card_fire;
			wordSounds[3] = R.raw.wo_fire;
			break;
		case 'G':
			letterImage = R.drawable.ltr_g;
			letterSound = R.raw.li_g;
			words[0] = "GOAT";
			wordCount++;
			wordImages[0] = R.drawable.card_goat;
			wordSounds[0] = R.raw.goat;
			words[1] = "GUITAR";
			wordCount++;
			wordImages[1] = R.drawable.card_guitar;
			wordSounds[1] = R.raw.wo_guitar;
			words[2] = "GRAPES";
			wordCount++;
			wordImages[2] = R.drawable.card_grapes;
			wordSounds[2] = R.raw.wf_grapes;
			words[3] = "GIRAFFE";
			wordCount++;
			wordImages[3] = R.drawable.card_giraffe;
			wordSounds[3] = R.raw.wa_giraffe;
			break;
		case 'H':
			letterImage = R.drawable.ltr_h;
			letterSound = R.raw.li_h;
			words[0] = "HORSE";
			wordCount++;
			wordImages[0] = R.drawable.card_horse;
			wordSounds[0] = R.raw.wa_horse;
			words[1] = "HOUSE";
			wordCount++;
			wordImages[1] = R.drawable.card_house;
			wordSounds[1] = R.raw.wo_house;
			words[2] = "HIPPO";
			wordCount++;
			wordImages[2] = R.drawable.card_hippo;
			wordSounds[2] = R.raw.wa_hippo;
			words[3] = "HAT";
			wordCount++;
			wordImages[3] = R.drawable.card_hat;
			wordSounds[3] = R.raw.wo_hat;
			break;
		case 'I':
			letterImage = R.drawable.ltr_i;
			letterSound = R.raw.li_i;
			words[0] = "IGUANA";
			wordCount++;
			wordImages[0] = R.drawable.card_iguana;
			wordSounds[0] = R.raw.wa_iguana;
			words[1] = "IGLOO";
			wordCount++;
			wordImages[1] = R.drawable.card_igloo;
			wordSounds[1] = R.raw.wo_igloo;
			words[2] = "INK";
			wordCount++;
			wordImages[2] = R.drawable.card_ink;
			wordSounds[2] = R.raw.wo_ink;
			words[3] = "ICE";
			wordCount++;
			wordImages[3] = R.drawable.card_ice;
			wordSounds[3] = R.raw.wo_ice;
			break;
		case 'J':
			letterImage = R.drawable.ltr_j;
			letterSound = R.raw.li_j;
			words[0] = "JUICE";
			wordCount++;
			wordImages[0] = R.drawable.card_juice;
			wordSounds[0] = R.raw.wf_juice;
			words[1] = "JAR";
			wordCount++;
			wordImages[1] = R.drawable.card_jar;
			wordSounds[1] = R.raw.wo_jar;
			words[2] = "JAGUAR";
			wordCount++;
			wordImages[2] = R.drawable.card_jaguar;
			wordSounds[2] = R.raw.wa_jaguar;
			words[3] = "JET";
			wordCount++;
			wordImages[3] = R.drawable.card_jet;
			wordSounds[3] = R.raw.wo_jet;
			break;
		case 'K':
			letterImage = R.drawable.ltr_k;
			letterSound = R.raw.li_k;
			words[0] = "KEY";
			wordCount++;
			wordImages[0] = R.drawable.card_key;
			wordSounds[0] = R.raw.wo_key;
			words[1] = "KITE";
			wordCount++;
			wordImages[1] = R.drawable.card_kite;
			wordSounds[1] = R.raw.wo_kite;
			words[2] = "KOALA";
			wordCount++;
			wordImages[2] = R.drawable.card_koala;
			wordSounds[2] = R.raw.wa_koala;
			words[3] = "KING";
			wordCount++;
			wordImages[3] = R.drawable.card_king;
			wordSounds[3] = R.raw.wo_king;
			break;
		case 'L':
			letterImage = R.drawable.ltr_l;
			letterSound = R.raw.li_l;
			words[0] = "LEMON";
			wordCount++;
			wordImages[0] = R.drawable.card_lemon;
			wordSounds[0] = R.raw.wf_lemon;
			words[1] = "LION";
			wordCount++;
			wordImages[1] = R.drawable.card_lion;
			wordSounds[1] = R.raw.lion;
			words[2] = "LEAF";
			wordCount++;
			wordImages[2] = R.drawable.card_leaf;
			wordSounds[2] = R.raw.wo_leaf;
			words[3] = "LADDER";
			wordCount++;
			wordImages[3] = R.drawable.card_ladder;
			wordSounds[3] = R.raw.wo_ladder;
			break;
		case 'M':
			letterImage = R.drawable.ltr_m;
			letterSound = R.raw.li_m;
			words[0] = "MELON";
			wordCount++;
			wordImages[0] = R.drawable.card_melon;
			wordSounds[0] = R.raw.wf_melon;
			words[1] = "MANGO";
			wordCount++;
			wordImages[1] = R.drawable.card_mango;
			wordSounds[1] = R.raw.wf_mango;
			words[2] = "MOUSE";
			wordCount++;
			wordImages[2] = R.drawable.card_mouse;
			wordSounds[2] = R.raw.wa_mouse;
			words[3] = "MILK";
			wordCount++;
			wordImages[3] = R.drawable.card_milk;
			wordSounds[3] = R.raw.wo_milk;
			break;
		case 'N':
			letterImage = R.drawable.ltr_n;
			letterSound = R.raw.li_n;
			words[0] = "NUT";
			wordCount++;
			wordImages[0] = R.drawable.card_nut;
			wordSounds[0] = R.raw.wf_nut;
			words[1] = "NAIL";
			wordCount++;
			wordImages[1] = R.drawable.card_nail;
			wordSounds[1] = R.raw.wo_nail;
			words[2] = "NET";
			wordCount++;
			wordImages[2] = R.drawable.card_net;
			wordSounds[2] = R.raw.wo_net;
			words[3] = "NEST";
			wordCount++;
			wordImages[3] = R.drawable.card_nest;
			wordSounds[3] = R.raw.wo_nest;
			break;
		case 'O':
			letterImage = R.drawable.ltr_o;
			letterSound = R.raw.li_o;
			words[0] = "ORANGE";
			wordCount++;
			wordImages[0] = R.drawable.card_orange;
			wordSounds[0] = R.raw.wf_orange;
			words[1] = "OWL";
			wordCount++;
			wordImages[1] = R.drawable.card_owl;
			wordSounds[1] = R.raw.wa_owl;
			words[2] = "ONION";
			wordCount++;
			wordImages[2] = R.drawable.card_onion;
			wordSounds[2] = R.raw.wf_onion;
			words[3] = "OLIVE";
			wordCount++;
			wordImages[3] = R.drawable.card_olive;
			wordSounds[3] = R.raw.wf_olive;
			break;
		case 'P':
			letterImage = R.drawable.ltr_p;
			letterSound = R.raw.li_p;
			words[0] = "PEN";
			wordCount++;
			wordImages[0] = R.drawable.card_pen;
			wordSounds[0] = R.raw.wo_pen;
			words[1] = "PEAR";
			wordCount++;
			wordImages[1] = R.drawable.card_pear;
			wordSounds[1] = R.raw.wf_pear;
			words[2] = "PIG";
			wordCount++;
			wordImages[2] = R.drawable.card_pig;
			wordSounds[2] = R.raw.pig;
			words[3] = "PIANO";
			wordCount++;
			wordImages[3] = R.drawable.card_piano;
			wordSounds[3] = R.raw.wo_piano;
			break;
		case 'Q':
			letterImage = R.drawable.ltr_q;
			letterSound = R.raw.li_q;
			words[0] = "QUEEN";
			wordCount++;
			wordImages[0] = R.drawable.card_queen;
			wordSounds[0] = R.raw.wo_queen;
			words[1] = "QUESTION";
			wordCount++;
			wordImages[1] = R.drawable.card_question;
			wordSounds[1] = R.raw.wo_question;
			words[2] = "QUAIL";
			wordCount++;
			wordImages[2] = R.drawable.card_quail;
			wordSounds[2] = R.raw.wa_quail;
			words[3] = "QUARTER";
			wordCount++;
			wordImages[3] = R.drawable.card_quarter;
			wordSounds[3] = R.raw.wo_quarter;
			break;
		case 'R':
			letterImage = R.drawable.ltr_r;
			letterSound = R.raw.li_r;
			words[0] = "RING";
			wordCount++;
			wordImages[0] = R.drawable.card_ring;
			wordSounds[0] = R.raw.wo_ring;
			words[1] = "RABBIT";
			wordCount++;
			wordImages[1] = R.drawable.card_rabbit;
			wordSounds[1] = R.raw.wa_rabbit;
			words[2] = "ROSE";
			wordCount++;
			wordImages[2] = R.drawable.card_rose;
			wordSounds[2] = R.raw.wo_rose;
			words[3] = "RHINO";
			wordCount++;
			wordImages[3] = R.drawable.card_rhino;
			wordSounds[3] = R.raw.wa_rhino;
			break;
		case 'S':
			letterImage = R.drawable.ltr_s;
			letterSound = R.raw.li_s;
			words[0] = "SNAKE";
			wordCount++;
			wordImages[0] = R.drawable.card_snake;
			wordSounds[0] = R.raw.wa_snake;
			words[1] = "SUN";
			wordCount++;
			wordImages[1] = R.drawable.card_sun;
			wordSounds[1] = R.raw.wo_sun;
			words[2] = "SOCKS";
			wordCount++;
			wordImages[2] = R.drawable.card_socks;
			wordSounds[2] = R.raw.wo_sock;
			words[3] = "SNAIL";
			wordCount++;
			wordImages[3] = R.drawable.card_snail;
			wordSounds[3] = R.raw.wa_snail;
			break;
		case 'T':
			letterImage = R.drawable.ltr_t;
			letterSound = R.raw.li_t;
			words[0] = "TABLE";
			wordCount++;
			wordImages[0] = R.drawable.card_table;
			wordSounds[0] = R.raw.wo_table;
			words[1] = "TOMATO";
			wordCount++;
			wordImages[1] = R.drawable.card_tomato;
			wordSounds[1] = R.raw.wf_tomato;
			words[2] = "TIGER";
			wordCount++;
			wordImages[2] = R.drawable.card_tiger;
			wordSounds[2] = R.raw.wa_tiger;
			words[3] = "TURTLE";
			wordCount++;
			wordImages[3] = R.drawable.card_turtle;
			wordSounds[3] = R.raw.wa_turtle;
			break;
		case 'U':
			letterImage = R.drawable.ltr_u;
			letterSound = R.raw.li_u;
			words[0] = "UMBRELLA";
			wordCount++;
			wordImages[0] = R.drawable.card_umbrella;
			wordSounds[0] = R.raw.wo_umbrella;
			words[1] = "UNICORN";
			wordCount++;
			wordImages[1] = R.drawable.card_unicorn;
			wordSounds[1] = R.raw.wa_unicorn;
			words[2] = "UNDERWEAR";
			wordCount++;
			wordImages[2] = R.drawable.card_underwear;
			wordSounds[2] = R.raw.wo_underwear;
			words[3] = "UNIFORM";
			wordCount++;
			wordImages[3] = R.drawable.card_uniform;
			wordSounds[3] = R.raw.wo_uniform;
			break;
		case 'V':
			letterImage = R.drawable.ltr_v;
			letterSound = R.raw.li_v;
			words[0] = "VIOLIN";
			wordCount++;
			wordImages[0] = R.drawable.card_violin;
			wordSounds[0] = R.raw.wo_violin;
			words[1] = "VAN";
			wordCount++;
			wordImages[1] = R.drawable.card_van;
			wordSounds[1] = R.raw.wo_van;
			words[2] = "VEGETABLES";
			wordCount++;
			wordImages[2] = R.drawable.card_vegetables;
			wordSounds[2] = R.raw.wf_vegetables;
			words[3] = "VEST";
			wordCount++;
			wordImages[3] = R.drawable.card_vest;
			wordSounds[3] = R.raw.wo_vest;
			break;
		case 'W':
			letterImage = R.drawable.ltr_w;
			letterSound = R.raw.li_w;
			words[0] = "WATER";
			wordCount++;
			wordImages[0] = R.drawable.card_water;
			wordSounds[0] = R.raw.wo_water;
			words[1] = "WATCH";
			wordCount++;
			wordImages[1] = R.drawable.card_watch;
			wordSounds[1] = R.raw.wo_watch;
			words[2] = "WINDOW";
			wordCount++;
			wordImages[2] = R.drawable.card_window;
			wordSounds[2] = R.raw.wo_window;
			words[3] = "WHEEL";
			wordCount++;
			wordImages[3] = R.drawable.card_wheel;
			wordSounds[3] = R.raw.wo_wheel;
			break;
		case 'X':
			letterImage = R.drawable.ltr_x;
			letterSound = R.raw.li_x;
			words[0] = "XRAY";
			wordCount++;
			wordImages[0] = R.drawable.card_xray;
			wordSounds[0] = R.raw.wo_xray;
			words[1] = "XYLOPHONE";
			wordCount++;
			wordImages[1] = R.drawable.card_xylophone;
			wordSounds[1] = R.raw.wo_xylophone;
			// The displayed word includes a space, while its image and sound ids have none.
			words[2] = "XMAS TREE";
			wordCount++;
			wordImages[2] = R.drawable.card_xmastree;
			wordSounds[2] = R.raw.wo_xmastree;
			// The last X slot shows the letter itself as a word.
			words[3] = "X";
			wordCount++;
			wordImages[3] = R.drawable.card_x;
			// This slot reuses li_x, the same resource as letterSound, so when sound is on two
			// separate players are created from one resource.
			wordSounds[3] = R.raw.li_x;
			break;
		case 'Y':
			letterImage = R.drawable.ltr_y;
			letterSound = R.raw.li_y;
			// The hyphen appears only in the display text; the image and sound ids drop it.
			words[0] = "YO-YO";
			wordCount++;
			wordImages[0] = R.drawable.card_yoyo;
			wordSounds[0] = R.raw.wo_yoyo;
			words[1] = "YOGURT";
			wordCount++;
			wordImages[1] = R.drawable.card_yogurt;
			wordSounds[1] = R.raw.wo_yogurt;
			words[2] = "YARN";
			wordCount++;
			wordImages[2] = R.drawable.card_yarn;
			wordSounds[2] = R.raw.wo_yarn;
			words[3] = "YAK";
			wordCount++;
			wordImages[3] = R.drawable.card_yak;
			wordSounds[3] = R.raw.wa_yak;
			break;
		case 'Z':
			letterImage = R.drawable.ltr_z;
			letterSound = R.raw.li_z;
			words[0] = "ZEBRA";
			wordCount++;
			wordImages[0] = R.drawable.card_zebra;
			wordSounds[0] = R.raw.wa_zebra;
			words[1] = "ZOO";
			wordCount++;
			wordImages[1] = R.drawable.card_zoo;
			wordSounds[1] = R.raw.wo_zoo;
			words[2] = "ZIP";
			wordCount++;
			wordImages[2] = R.drawable.card_zip;
			wordSounds[2] = R.raw.wo_zip;
			words[3] = "ZERO";
			wordCount++;
			wordImages[3] = R.drawable.card_zero;
			wordSounds[3] = R.raw.wo_zero;
			break;
		}
		
		// Reads the private preferences file "setts". The key "silence" defaults to false, so
		// sounds load when the key was never written.
		SharedPreferences prefs = activity.getSharedPreferences("setts", android.content.Context.MODE_PRIVATE );
		
		// When silence is true, loadSounds is skipped and every player stays null; images and
		// words are still filled.
		if ( !prefs.getBoolean("silence", false) )
			loadSounds();
	}

	
}
