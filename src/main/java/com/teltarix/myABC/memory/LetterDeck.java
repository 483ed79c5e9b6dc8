/*
 * Supplies the content for one letter of the alphabet: a letter image and sound plus four word
 * cards, each with a word, a card image and a word sound. The constructor only records the letter
 * and allocates four-slot arrays, so loadLetter must run before any of the public fields are read.
 * loadLetter selects a hard-coded set of Android resource IDs by the uppercase letter and writes
 * them into parallel arrays indexed 0 to 3, counting each word in wordCount. All results live in
 * public fields that other code reads directly.
 */
package com.teltarix.myABC.memory;

import android.app.Activity;
import android.media.MediaPlayer;

import com.teltarix.myABC.R;

/**
 * Slot i of words, cardImages, wordSounds and players always describes the same card. Any edit or
 * reordering must keep the four arrays aligned index by index.
 */
public class LetterDeck {

    /**
     * Set once in the constructor and read only by the switch in loadLetter. The comparison is
     * case-sensitive, so only the characters 'A' to 'Z' select content.
     */
    char letter;

    Activity activity;

    /**
     * Android drawable resource ID for the letter picture. It stays 0 until a matching letter is
     * loaded, and Android never assigns 0 as a valid resource ID.
     */
    public int letterImage;
    /**
     * Raw resource ID of the letter's sound clip. Like letterImage, it remains 0 before loading
     * and for an unmatched letter.
     */
    public int letterSound;
    /**
     * Uppercase display text of the four words, null until loadLetter fills them. Not every entry
     * is letters only: "XMAS TREE" contains a space and "YO-YO" a hyphen.
     */
    public String[] words;
    /**
     * Drawable IDs of the card pictures, aligned by index with words. Unfilled slots hold 0.
     */
    public int[] cardImages;
    /**
     * Raw sound IDs, aligned by index with words. Slot 3 of the 'X' deck holds the same ID as
     * letterSound.
     */
    public int[] wordSounds;
    /**
     * One MediaPlayer slot per word, aligned with the other arrays. Only the array is created here
     * and loadLetter leaves it alone, so each element is null until other code assigns a player.
     */
    public MediaPlayer[] players;
    /**
     * Raised by one per word in loadLetter. It starts at 0 and is never reset, so one load gives
     * 4, and a second load of the same deck gives 8 while the arrays still hold four entries.
     */
    public int wordCount = 0;


    /**
     * Stores the letter and activity and allocates every per-word array, but loads no resources.
     * Until loadLetter runs, the deck holds null words, 0 IDs and a wordCount of 0. Any char is
     * accepted here; an unsupported one only shows up later, when it matches no case.
     */
    public LetterDeck(Activity activity, char letter) {
        this.letter = letter;
        this.activity = activity;
        // 4 words each letter
        this.words = new String[4];
        // The length 4 matches the four slots every case in loadLetter writes. A case that wrote
        // index 4 would throw ArrayIndexOutOfBoundsException.
        this.cardImages = new int[4];
        this.wordSounds = new int[4];
        this.players = new MediaPlayer[4];
    }

    /**
     * Runs exactly one switch case for the stored letter. That case sets the letter image and
     * sound, then fills slots 0 to 3 in order: for each slot the word, a counter step, the card
     * image and the word sound. Nothing is thrown for an unknown letter; callers can tell the
     * outcome from wordCount (4 after a first successful load, 0 if nothing matched).
     */
    public void loadLetter() {
        // There is no default branch, so a lowercase letter, digit or space leaves every field as
        // the constructor set it.
        switch (letter) {
            // This case uses the this. prefix, which names the same fields the other cases write
            // without it. Trace for a fresh deck: letterImage becomes ltr_a, words become APPLE,
            // ANT, ACORN and AXE at indexes 0 to 3, and wordCount ends at 4.
            case 'A': letterImage = R.drawable.ltr_a;
                      letterSound = R.raw.li_a;
                      this.words[0] = "APPLE";
                      // The count is raised right after each word is stored. On a first load,
                      // wordCount therefore equals the number of filled word slots at every step:
                      // 1 after APPLE, 2 after ANT.
                      wordCount++;
                      this.cardImages[0] = R.drawable.card_apple;
                      this.wordSounds[0] = R.raw.wf_apple;

                      this.words[1] = "ANT";
                      wordCount++;
                      this.cardImages[1] = R.drawable.card_ant;
                      this.wordSounds[1] = R.raw.ant;

                      this.words[2] = "ACORN";
                      wordCount++;
                      this.cardImages[2] = R.drawable.card_acorn;
                      this.wordSounds[2] = R.raw.wf_acorn;

                      this.words[3] = "AXE";
                      wordCount++;
                      this.cardImages[3] = R.drawable.card_axe;
                      this.wordSounds[3] = R.raw.wo_axe;
                      // Every case ends with break. Without it, control would fall into case 'B',
                      // overwrite all four A slots with B data and add four more, leaving
                      // wordCount at 8 with only B words.
                      break;
            // BEAR, BUS, BALL and BEE land at indexes 0 to 3 in written order. That order is
            // exactly what the arrays expose, so a lookup by index 0 gets BEAR.
            case 'B': letterImage = R.drawable.ltr_b;
                      letterSound = R.raw.li_b;
                      words[0] = "BEAR";
                      wordCount++;
                      cardImages[0] = R.drawable.card_bear;
                      wordSounds[0] = R.raw.bear;

                      words[1] = "BUS";
                      wordCount++;
                      cardImages[1] = R.drawable.card_bus;
                      wordSounds[1] = R.raw.wo_bus;

                      words[2] = "BALL";
                      wordCount++;
                      cardImages[2] = R.drawable.card_ball;
                      wordSounds[2] = R.raw.wo_ball;

                      words[3] = "BEE";
                      wordCount++;
                      cardImages[3] = R.drawable.card_bee;
                      wordSounds[3] = R.raw.bee;
                      break;
            // The three lines for a slot must name the same word. Nothing checks the pairing, so
            // writing card_cat at index 0 would show a cat picture with the CAR text and sound.
            case 'C': letterImage = R.drawable.ltr_c;
                      letterSound = R.raw.li_c;

                      words[0] = "CAR";
                      wordCount++;
                      cardImages[0] = R.drawable.card_car;
                      wordSounds[0] = R.raw.wo_car;

                      words[1] = "CAT";
                      wordCount++;
                      cardImages[1] = R.drawable.card_cat;
                      wordSounds[1] = R.raw.cat;

                      words[2] = "CAKE";
                      wordCount++;
                      cardImages[2] = R.drawable.card_cake;
                      wordSounds[2] = R.raw.wo_cake;

                      words[3] = "COW";
                      wordCount++;
                      cardImages[3] = R.drawable.card_cow;
                      wordSounds[3] = R.raw.cow;
                      break;
            // Resource IDs come from the generated R class at compile time. Removing or renaming
            // any drawable or raw file used here stops the build rather than failing at run time.
            case 'D': letterImage = R.drawable.ltr_d;
                      letterSound = R.raw.li_d;

                      words[0] = "DUCK";
                      wordCount++;
                      cardImages[0] = R.drawable.card_duck;
                      wordSounds[0] = R.raw.duck;

                      words[1] = "DOG";
                      wordCount++;
                      cardImages[1] = R.drawable.card_dog;
                      wordSounds[1] = R.raw.dog;

                      words[2] = "DOOR";
                      wordCount++;
                      cardImages[2] = R.drawable.card_door;
                      wordSounds[2] = R.raw.wo_door;

                      words[3] = "DRUM";
                      wordCount++;
                      cardImages[3] = R.drawable.card_drum;
                      wordSounds[3] = R.raw.wo_drum;
                      break;
            // ELEPHANT at index 3 has eight characters while EGG has three. Word length varies
            // within a deck, so no slot has a fixed length.
            case 'E': letterImage = R.drawable.ltr_e;
                      letterSound = R.raw.li_e;

                      words[0] = "EGG";
                      wordCount++;
                      cardImages[0] = R.drawable.card_egg;
                      wordSounds[0] = R.raw.wo_egg;

                      words[1] = "EAGLE";
                      wordCount++;
                      cardImages[1] = R.drawable.card_eagle;
                      wordSounds[1] = R.raw.wa_eagle;

                      words[2] = "EYE";
                      wordCount++;
                      cardImages[2] = R.drawable.card_eye;
                      wordSounds[2] = R.raw.wo_eye;

                      words[3] = "ELEPHANT";
                      wordCount++;
                      cardImages[3] = R.drawable.card_elephant;
                      wordSounds[3] = R.raw.wa_elephant;
                      break;
            // Like every other case, this assigns two letter IDs and twelve slot entries and steps
            // the counter four times.
            case 'F': letterImage = R.drawable.ltr_f;
                      letterSound = R.raw.li_f;

                      words[0] = "FROG";
                      wordCount++;
                      cardImages[0] = R.drawable.card_frog;
                      wordSounds[0] = R.raw.frog;

                      words[1] = "FLOWER";
                      wordCount++;
                      cardImages[1] = R.drawable.card_flower;
                      wordSounds[1] = R.raw.wo_flower;

                      words[2] = "FOX";
                      wordCount++;
                      cardImages[2] = R.drawable.card_fox;
                      wordSounds[2] = R.raw.wa_fox;

                      words[3] = "FIRE";
                      wordCount++;
                      cardImages[3] = R.drawable.card_fire;
                      wordSounds[3] = R.raw.wo_fire;
                      break;
            // Sound IDs here come from raw files with differing name prefixes, such as wf_grapes
            // beside goat. No sound ID can be derived from the word, so each one is written out.
            case 'G': letterImage = R.drawable.ltr_g;
                      letterSound = R.raw.li_g;

                      words[0] = "GOAT";
                      wordCount++;
                      cardImages[0] = R.drawable.card_goat;
                      wordSounds[0] = R.raw.goat;

                      words[1] = "GUITAR";
                      wordCount++;
                      cardImages[1] = R.drawable.card_guitar;
                      wordSounds[1] = R.raw.wo_guitar;

                      words[2] = "GRAPES";
                      wordCount++;
                      cardImages[2] = R.drawable.card_grapes;
                      wordSounds[2] = R.raw.wf_grapes;

                      words[3] = "GIRAFFE";
                      wordCount++;
                      cardImages[3] = R.drawable.card_giraffe;
                      wordSounds[3] = R.raw.wa_giraffe;
                      break;
            // The four-word limit comes from the constructor's array size. A fifth HOUSE-style
            // entry would need every array grown there first, since all letters share that size.
            case 'H': letterImage = R.drawable.ltr_h;
                      letterSound = R.raw.li_h;

                      words[0] = "HORSE";
                      wordCount++;
                      cardImages[0] = R.drawable.card_horse;
                      wordSounds[0] = R.raw.wa_horse;

                      words[1] = "HOUSE";
                      wordCount++;
                      cardImages[1] = R.drawable.card_house;
                      wordSounds[1] = R.raw.wo_house;

                      words[2] = "HIPPO";
                      wordCount++;
                      cardImages[2] = R.drawable.card_hippo;
                      wordSounds[2] = R.raw.wa_hippo;

                      words[3] = "HAT";
                      wordCount++;
                      cardImages[3] = R.drawable.card_hat;
                      wordSounds[3] = R.raw.wo_hat;
                      break;
            // Every word in every case starts with its case letter, as IGUANA, IGLOO, INK and ICE
            // do here. Only the first character is guaranteed to equal the deck letter.
            case 'I': letterImage = R.drawable.ltr_i;
                      letterSound = R.raw.li_i;

                      words[0] = "IGUANA";
                      wordCount++;
                      cardImages[0] = R.drawable.card_iguana;
                      wordSounds[0] = R.raw.wa_iguana;

                      words[1] = "IGLOO";
                      wordCount++;
                      cardImages[1] = R.drawable.card_igloo;
                      wordSounds[1] = R.raw.wo_igloo;

                      words[2] = "INK";
                      wordCount++;
                      cardImages[2] = R.drawable.card_ink;
                      wordSounds[2] = R.raw.wo_ink;

                      words[3] = "ICE";
                      wordCount++;
                      cardImages[3] = R.drawable.card_ice;
                      wordSounds[3] = R.raw.wo_ice;
                      break;
            // Case labels are char literals compared by UTF-16 value, so 'J' reaches this branch
            // and 'j' does not.
            case 'J': letterImage = R.drawable.ltr_j;
                      letterSound = R.raw.li_j;

                      words[0] = "JUICE";
                      wordCount++;
                      cardImages[0] = R.drawable.card_juice;
                      wordSounds[0] = R.raw.wf_juice;

                      words[1] = "JAR";
                      wordCount++;
                      cardImages[1] = R.drawable.card_jar;
                      wordSounds[1] = R.raw.wo_jar;

                      words[2] = "JAGUAR";
                      wordCount++;
                      cardImages[2] = R.drawable.card_jaguar;
                      wordSounds[2] = R.raw.wa_jaguar;

                      words[3] = "JET";
                      wordCount++;
                      cardImages[3] = R.drawable.card_jet;
                      wordSounds[3] = R.raw.wo_jet;
                      break;
            // Once this case finishes, all four word, image and sound slots are set. Callers may
            // use any index 0 to 3 without a null or zero check, provided the letter matched.
            case 'K': letterImage = R.drawable.ltr_k;
                      letterSound = R.raw.li_k;

                      words[0] = "KEY";
                      wordCount++;
                      cardImages[0] = R.drawable.card_key;
                      wordSounds[0] = R.raw.wo_key;

                      words[1] = "KITE";
                      wordCount++;
                      cardImages[1] = R.drawable.card_kite;
                      wordSounds[1] = R.raw.wo_kite;

                      words[2] = "KOALA";
                      wordCount++;
                      cardImages[2] = R.drawable.card_koala;
                      wordSounds[2] = R.raw.wa_koala;

                      words[3] = "KING";
                      wordCount++;
                      cardImages[3] = R.drawable.card_king;
                      wordSounds[3] = R.raw.wo_king;
                      break;
            // LION sits at index 1 between LEMON and LEAF. Any shuffling of the deck must move the
            // words, cardImages and wordSounds entries together to keep LION's picture and sound
            // attached.
            case 'L': letterImage = R.drawable.ltr_l;
                      letterSound = R.raw.li_l;

                      words[0] = "LEMON";
                      wordCount++;
                      cardImages[0] = R.drawable.card_lemon;
                      wordSounds[0] = R.raw.wf_lemon;

                      words[1] = "LION";
                      wordCount++;
                      cardImages[1] = R.drawable.card_lion;
                      wordSounds[1] = R.raw.lion;

                      words[2] = "LEAF";
                      wordCount++;
                      cardImages[2] = R.drawable.card_leaf;
                      wordSounds[2] = R.raw.wo_leaf;

                      words[3] = "LADDER";
                      wordCount++;
                      cardImages[3] = R.drawable.card_ladder;
                      wordSounds[3] = R.raw.wo_ladder;
                      break;
            // MELON and MANGO each get their own drawable and raw sound. Within one case, no two
            // slots share a resource ID except the 'X' letter card noted below.
            case 'M': letterImage = R.drawable.ltr_m;
                      letterSound = R.raw.li_m;

                      words[0] = "MELON";
                      wordCount++;
                      cardImages[0] = R.drawable.card_melon;
                      wordSounds[0] = R.raw.wf_melon;

                      words[1] = "MANGO";
                      wordCount++;
                      cardImages[1] = R.drawable.card_mango;
                      wordSounds[1] = R.raw.wf_mango;

                      words[2] = "MOUSE";
                      wordCount++;
                      cardImages[2] = R.drawable.card_mouse;
                      wordSounds[2] = R.raw.wa_mouse;

                      words[3] = "MILK";
                      wordCount++;
                      cardImages[3] = R.drawable.card_milk;
                      wordSounds[3] = R.raw.wo_milk;
                      break;
            // NUT at index 0 has three letters and NEST at index 3 has four. Slot order is the
            // written order and does not depend on length.
            case 'N': letterImage = R.drawable.ltr_n;
                      letterSound = R.raw.li_n;

                      words[0] = "NUT";
                      wordCount++;
                      cardImages[0] = R.drawable.card_nut;
                      wordSounds[0] = R.raw.wf_nut;

                      words[1] = "NAIL";
                      wordCount++;
                      cardImages[1] = R.drawable.card_nail;
                      wordSounds[1] = R.raw.wo_nail;

                      words[2] = "NET";
                      wordCount++;
                      cardImages[2] = R.drawable.card_net;
                      wordSounds[2] = R.raw.wo_net;

                      words[3] = "NEST";
                      wordCount++;
                      cardImages[3] = R.drawable.card_nest;
                      wordSounds[3] = R.raw.wo_nest;
                      break;
            // All four O slots are written before the break. If a slot's lines were dropped, that
            // index would keep its constructor values (a null word and 0 IDs) while the other
            // slots filled normally.
            case 'O': letterImage = R.drawable.ltr_o;
                      letterSound = R.raw.li_o;

                      words[0] = "ORANGE";
                      wordCount++;
                      cardImages[0] = R.drawable.card_orange;
                      wordSounds[0] = R.raw.wf_orange;

                      words[1] = "OWL";
                      wordCount++;
                      cardImages[1] = R.drawable.card_owl;
                      wordSounds[1] = R.raw.wa_owl;

                      words[2] = "ONION";
                      wordCount++;
                      cardImages[2] = R.drawable.card_onion;
                      wordSounds[2] = R.raw.wf_onion;

                      words[3] = "OLIVE";
                      wordCount++;
                      cardImages[3] = R.drawable.card_olive;
                      wordSounds[3] = R.raw.wf_olive;
                      break;
            // As in every case, words[i], cardImages[i] and wordSounds[i] for PEN, PEAR, PIG and
            // PIANO are set together before the code moves on to index i + 1.
            case 'P': letterImage = R.drawable.ltr_p;
                      letterSound = R.raw.li_p;

                      words[0] = "PEN";
                      wordCount++;
                      cardImages[0] = R.drawable.card_pen;
                      wordSounds[0] = R.raw.wo_pen;

                      words[1] = "PEAR";
                      wordCount++;
                      cardImages[1] = R.drawable.card_pear;
                      wordSounds[1] = R.raw.wf_pear;

                      words[2] = "PIG";
                      wordCount++;
                      cardImages[2] = R.drawable.card_pig;
                      wordSounds[2] = R.raw.pig;

                      words[3] = "PIANO";
                      wordCount++;
                      cardImages[3] = R.drawable.card_piano;
                      wordSounds[3] = R.raw.wo_piano;
                      break;
            // QUESTION at index 1 has eight characters. Each Q word begins with 'QU', but only the
            // first character matches the deck letter.
            case 'Q': letterImage = R.drawable.ltr_q;
                      letterSound = R.raw.li_q;

                      words[0] = "QUEEN";
                      wordCount++;
                      cardImages[0] = R.drawable.card_queen;
                      wordSounds[0] = R.raw.wo_queen;

                      words[1] = "QUESTION";
                      wordCount++;
                      cardImages[1] = R.drawable.card_question;
                      wordSounds[1] = R.raw.wo_question;

                      words[2] = "QUAIL";
                      wordCount++;
                      cardImages[2] = R.drawable.card_quail;
                      wordSounds[2] = R.raw.wa_quail;

                      words[3] = "QUARTER";
                      wordCount++;
                      cardImages[3] = R.drawable.card_quarter;
                      wordSounds[3] = R.raw.wo_quarter;
                      break;
            // RHINO at index 3 starts with 'RH'. Apart from the first character, no letter
            // position is shared across a deck.
            case 'R': letterImage = R.drawable.ltr_r;
                      letterSound = R.raw.li_r;

                      words[0] = "RING";
                      wordCount++;
                      cardImages[0] = R.drawable.card_ring;
                      wordSounds[0] = R.raw.wo_ring;

                      words[1] = "RABBIT";
                      wordCount++;
                      cardImages[1] = R.drawable.card_rabbit;
                      wordSounds[1] = R.raw.wa_rabbit;

                      words[2] = "ROSE";
                      wordCount++;
                      cardImages[2] = R.drawable.card_rose;
                      wordSounds[2] = R.raw.wo_rose;

                      words[3] = "RHINO";
                      wordCount++;
                      cardImages[3] = R.drawable.card_rhino;
                      wordSounds[3] = R.raw.wa_rhino;
                      break;
            // SNAKE and SNAIL share the first three letters but stay separate cards at indexes 0
            // and 3, each with its own image and sound.
            case 'S': letterImage = R.drawable.ltr_s;
                      letterSound = R.raw.li_s;

                      words[0] = "SNAKE";
                      wordCount++;
                      cardImages[0] = R.drawable.card_snake;
                      wordSounds[0] = R.raw.wa_snake;

                      words[1] = "SUN";
                      wordCount++;
                      cardImages[1] = R.drawable.card_sun;
                      wordSounds[1] = R.raw.wo_sun;

                      words[2] = "SOCKS";
                      wordCount++;
                      cardImages[2] = R.drawable.card_socks;
                      wordSounds[2] = R.raw.wo_sock;

                      words[3] = "SNAIL";
                      wordCount++;
                      cardImages[3] = R.drawable.card_snail;
                      wordSounds[3] = R.raw.wa_snail;
                      break;
            // TOMATO at index 1 has six characters. All four T slots set a nonzero drawable and
            // raw ID, so a T deck has no empty card.
            case 'T': letterImage = R.drawable.ltr_t;
                      letterSound = R.raw.li_t;

                      words[0] = "TABLE";
                      wordCount++;
                      cardImages[0] = R.drawable.card_table;
                      wordSounds[0] = R.raw.wo_table;

                      words[1] = "TOMATO";
                      wordCount++;
                      cardImages[1] = R.drawable.card_tomato;
                      wordSounds[1] = R.raw.wf_tomato;

                      words[2] = "TIGER";
                      wordCount++;
                      cardImages[2] = R.drawable.card_tiger;
                      wordSounds[2] = R.raw.wa_tiger;

                      words[3] = "TURTLE";
                      wordCount++;
                      cardImages[3] = R.drawable.card_turtle;
                      wordSounds[3] = R.raw.wa_turtle;
                      break;
            // UNDERWEAR at index 2 has nine characters, one short of the longest word, VEGETABLES,
            // in case 'V'.
            case 'U': letterImage = R.drawable.ltr_u;
                      letterSound = R.raw.li_u;

                      words[0] = "UMBRELLA";
                      wordCount++;
                      cardImages[0] = R.drawable.card_umbrella;
                      wordSounds[0] = R.raw.wo_umbrella;

                      words[1] = "UNICORN";
                      wordCount++;
                      cardImages[1] = R.drawable.card_unicorn;
                      wordSounds[1] = R.raw.wa_unicorn;

                      words[2] = "UNDERWEAR";
                      wordCount++;
                      cardImages[2] = R.drawable.card_underwear;
                      wordSounds[2] = R.raw.wo_underwear;

                      words[3] = "UNIFORM";
                      wordCount++;
                      cardImages[3] = R.drawable.card_uniform;
                      wordSounds[3] = R.raw.wo_uniform;
                      break;
            // VEGETABLES has ten characters, the longest word in any case, and the shortest is the
            // one-character "X" card. Word lengths therefore range from 1 to 10.
            case 'V': letterImage = R.drawable.ltr_v;
                      letterSound = R.raw.li_v;

                      words[0] = "VIOLIN";
                      wordCount++;
                      cardImages[0] = R.drawable.card_violin;
                      wordSounds[0] = R.raw.wo_violin;

                      words[1] = "VAN";
                      wordCount++;
                      cardImages[1] = R.drawable.card_van;
                      wordSounds[1] = R.raw.wo_van;

                      words[2] = "VEGETABLES";
                      wordCount++;
                      cardImages[2] = R.drawable.card_vegetables;
                      wordSounds[2] = R.raw.wf_vegetables;

                      words[3] = "VEST";
                      wordCount++;
                      cardImages[3] = R.drawable.card_vest;
                      wordSounds[3] = R.raw.wo_vest;
                      break;
            // All four W sound slots use raw names with the same wo_ prefix, while other cases mix
            // prefixes. The code handles every raw ID the same way regardless of its name.
            case 'W': letterImage = R.drawable.ltr_w;
                      letterSound = R.raw.li_w;

                      words[0] = "WATER";
                      wordCount++;
                      cardImages[0] = R.drawable.card_water;
                      wordSounds[0] = R.raw.wo_water;

                      words[1] = "WATCH";
                      wordCount++;
                      cardImages[1] = R.drawable.card_watch;
                      wordSounds[1] = R.raw.wo_watch;

                      words[2] = "WINDOW";
                      wordCount++;
                      cardImages[2] = R.drawable.card_window;
                      wordSounds[2] = R.raw.wo_window;

                      words[3] = "WHEEL";
                      wordCount++;
                      cardImages[3] = R.drawable.card_wheel;
                      wordSounds[3] = R.raw.wo_wheel;
                      break;
            // This deck has two cards unlike the rest: a word containing a space, and a final card
            // that is the bare letter itself.
            case 'X': letterImage = R.drawable.ltr_x;
                      letterSound = R.raw.li_x;

                      words[0] = "XRAY";
                      wordCount++;
                      cardImages[0] = R.drawable.card_xray;
                      wordSounds[0] = R.raw.wo_xray;

                      words[1] = "XYLOPHONE";
                      wordCount++;
                      cardImages[1] = R.drawable.card_xylophone;
                      wordSounds[1] = R.raw.wo_xylophone;

                      // The space is part of the string, so this word is nine characters long and
                      // index 4 holds a blank, not a letter.
                      words[2] = "XMAS TREE";
                      wordCount++;
                      cardImages[2] = R.drawable.card_xmastree;
                      wordSounds[2] = R.raw.wo_xmastree;

                      // Slot 3 reuses R.raw.li_x, so after this case wordSounds[3] equals
                      // letterSound and both refer to the same clip.
                      words[3] = "X";
                      wordCount++;
                      cardImages[3] = R.drawable.card_x;
                      wordSounds[3] = R.raw.li_x;
                      break;
            // YO-YO keeps its hyphen, so words[0] has five characters of which four are letters.
            // The drawable name card_yoyo has no hyphen because Android resource names cannot
            // contain one.
            case 'Y': letterImage = R.drawable.ltr_y;
                      letterSound = R.raw.li_y;

                      words[0] = "YO-YO";
                      wordCount++;
                      cardImages[0] = R.drawable.card_yoyo;
                      wordSounds[0] = R.raw.wo_yoyo;

                      words[1] = "YOGURT";
                      wordCount++;
                      cardImages[1] = R.drawable.card_yogurt;
                      wordSounds[1] = R.raw.wo_yogurt;

                      words[2] = "YARN";
                      wordCount++;
                      cardImages[2] = R.drawable.card_yarn;
                      wordSounds[2] = R.raw.wo_yarn;

                      words[3] = "YAK";
                      wordCount++;
                      cardImages[3] = R.drawable.card_yak;
                      wordSounds[3] = R.raw.wa_yak;
                      break;
            // Z is the last case and no default follows. A char outside 'A' to 'Z', such as 'a',
            // runs none of these assignments: letterImage and letterSound stay 0, words stays four
            // nulls and wordCount stays 0.
            case 'Z': letterImage = R.drawable.ltr_z;
                      letterSound = R.raw.li_z;

                      words[0] = "ZEBRA";
                      wordCount++;
                      cardImages[0] = R.drawable.card_zebra;
                      wordSounds[0] = R.raw.wa_zebra;

                      words[1] = "ZOO";
                      wordCount++;
                      cardImages[1] = R.drawable.card_zoo;
                      wordSounds[1] = R.raw.wo_zoo;

                      words[2] = "ZIP";
                      wordCount++;
                      cardImages[2] = R.drawable.card_zip;
                      wordSounds[2] = R.raw.wo_zip;

                      words[3] = "ZERO";
                      wordCount++;
                      cardImages[3] = R.drawable.card_zero;
                      wordSounds[3] = R.raw.wo_zero;
                      // No case follows, so this break changes no control flow. It keeps the
                      // pattern uniform if another label is added below.
                      break;

        }
    }

}
