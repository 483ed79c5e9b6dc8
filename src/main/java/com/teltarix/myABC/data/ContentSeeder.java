/*
 * Rebuilds the app's theme and activity rows from literals and generated resource ids whenever
 * they may be out of date. checkVersion reads a stored data version and a stored package update
 * time from SharedPreferences and compares them with the constant 1 and the package's
 * lastUpdateTime. On any mismatch it clears everything through DataReset, runs populateAll, and
 * only then writes the new markers. populateAll calls ten private seeders in a fixed sequence.
 * Each seeder inserts one Theme row, uses the int that insert returns as the theme id, and reuses
 * a single Act instance to insert that theme's entries under that id. A content edit here reaches
 * an existing install only when checkVersion's version or update-time test fails.
 */
package com.teltarix.myABC.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.teltarix.myABC.R;

/**
 * Builds the app's database content: one Theme row per topic, each followed by its Act rows.
 * Every seeder inserts without checking for existing rows, so it relies on checkVersion clearing
 * the database first.
 */
public class ContentSeeder {
    /**
     * Each tag is the first argument to Theme.setValues in exactly one seeder, so each one labels
     * exactly one theme row. The fields are public, static and not final, so any class can read
     * them, and reassigning one before populateAll runs would change the label that gets stored.
     */
    public static String animalsTag = "animals";
    public static String objectsTag = "objects";
    public static String fruitsTag = "fruits";
    public static String foodsTag = "foods";
    public static String numerosTag = "numeros";
    public static String abcUpperTag = "abcupper";
    public static String abcLowerTag = "abclower";
    public static String abcNumTag = "abcnum";
    public static String abcLinesTag = "abclines";
    public static String connectDotsTag = "condots";

    // Reseeds the database when the data version or the app's update time has changed
    @SuppressLint("NewApi")
    public static void checkVersion(Context contextIn)
    {
        // Only getPackageInfo declares the caught NameNotFoundException. Any unchecked exception
        // from DataReset or a seeder passes out of this try unhandled.
        try
        {
            // The flags value 0 requests no extra sections of package data, and only
            // lastUpdateTime is read from the result.
            PackageInfo packageInfo= contextIn.getPackageManager().getPackageInfo(contextIn.getPackageName(), 0);
            // The file name and both keys below must match
            // wherever else these preferences are read.
            SharedPreferences sharedPreferences = contextIn.getSharedPreferences("myABCmain", Context.MODE_PRIVATE);
            // Both defaults are 0. On a first run the stored version reads 0, and because 0
            // differs from 1, the reseed always runs then.
            int currentVersion = sharedPreferences.getInt("DBDataVersion", 0);
            long currentBuildDate = sharedPreferences.getLong("lastupdate", 0L);
            // The SDK check guards the read of lastUpdateTime, a field that the NewApi suppression
            // hides from lint. FROYO is API 8, so only API 9 and newer read the real time.
            long pInfoDate = 0;
            // On API 8 and older, pInfoDate copies the stored date, so the date test can never
            // differ there and only a version mismatch triggers a reseed.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO)
                pInfoDate = packageInfo.lastUpdateTime;
            else
                pInfoDate = currentBuildDate;
            // Example: the stored version is 1 and the stored date is 1000. After an app update
            // the package reports 2000, so the second test is true and the data is rebuilt with
            // 2000 saved. On the next call both markers match and nothing runs.
            if ((currentVersion!=1)||(currentBuildDate!=pInfoDate))
            {
                // The clear must come before populateAll on every path. Without it, a second
                // seeding would add a second copy of every theme and act row.
                DataReset.clearAll(contextIn);
                // The target version 1 appears three times: in the test above, here, and in putInt
                // below. Changing only one of the test or the stored value would make every call
                // clear and seed again.
                populateAll(contextIn,currentVersion, 1);
                // Preferences are written only after populateAll returns. If seeding throws, the
                // old markers remain, and the next call clears and seeds again instead of leaving
                // partial data marked as current.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putLong("lastupdate", pInfoDate);
                editor.putInt("DBDataVersion", 1);
                // commit writes synchronously before returning, so the new markers are on disk by
                // the time checkVersion exits.
                editor.commit();
            }
        }
        catch(PackageManager.NameNotFoundException nfe)
        {
            // On this failure nothing is cleared, seeded or stored. The caller gets no signal
            // beyond the printed trace, and the next call tries again.
            nfe.printStackTrace();
        }
    }

    /**
     * Topics are inserted in this order, which is also the order their theme rows are created.
     * Each seeder opens and closes its own Theme and Act helpers.
     */
    public static void populateAll(Context context,int oldVersion,int newVersion)
    {
        // Together the ten seeders insert 10 theme rows and 199 act rows: 35, 54, 16, 7, 10, 26,
        // 26, 10, 6 and 9 in the order called here.
        seedAnimals(context);
        seedObjects(context);
        seedFruits(context);
        seedFoods(context);
        seedNumbers(context);
        seedUpperLetters(context);
        seedLowerLetters(context);
        seedDigits(context);
        seedLines(context);
        seedDots(context);
    }

    //region Seeding topics
    private static void seedAnimals(Context context)
    {
        // The theme row must be inserted before any Act is created, because every act row needs
        // the id that this insert returns.
        Theme theme = new Theme(context);
        // The second argument pairs with the Act type: "words" themes use 1, "abcs" themes
        // use 2 and "dots" uses 3.
        theme.setValues(animalsTag, "words", R.drawable.tema_animals);
        // This returned id is the first argument of every setValues call below, and it is what
        // ties these 35 acts to the animals theme.
        int themeId = theme.insert();
        // A single Act instance is reused, and each setValues call replaces the previous
        // values before its Insert. Every entry here has a null fourth argument, a card image and
        // a sound.
        Act act2 = new Act(context);
        // The entries run from three-letter words to ELEPHANT, grouped by word length in ascending
        // order. Each image is a card_ drawable named after the word.
        act2.setValues(themeId,1,"CAT",null,R.drawable.card_cat,R.raw.cat);
        act2.insert();
        act2.setValues(themeId,1,"PIG",null,R.drawable.card_pig,R.raw.pig);
        act2.insert();
        act2.setValues(themeId,1,"FLY",null,R.drawable.card_fly,R.raw.wa_fly);
        act2.insert();
        act2.setValues(themeId,1,"COW",null,R.drawable.card_cow,R.raw.cow);
        act2.insert();
        act2.setValues(themeId,1,"FOX",null,R.drawable.card_fox,R.raw.wa_fox);
        act2.insert();
        act2.setValues(themeId,1,"OWL",null,R.drawable.card_owl,R.raw.wa_owl);
        act2.insert();
        act2.setValues(themeId,1,"DOG",null,R.drawable.card_dog,R.raw.dog);
        act2.insert();
        act2.setValues(themeId,1,"BEE",null,R.drawable.card_bee,R.raw.bee);
        act2.insert();
        act2.setValues(themeId,1,"ANT",null,R.drawable.card_ant,R.raw.ant);
        act2.insert();
        act2.setValues(themeId,1,"YAK",null,R.drawable.card_yak,R.raw.wa_yak);
        act2.insert();
        act2.setValues(themeId,1,"BAT",null,R.drawable.card_bat,R.raw.bat);
        act2.insert();
        act2.setValues(themeId,1,"BEAR",null,R.drawable.card_bear,R.raw.bear);
        act2.insert();
        act2.setValues(themeId,1,"DUCK",null,R.drawable.card_duck,R.raw.duck);
        act2.insert();
        act2.setValues(themeId,1,"FISH",null,R.drawable.card_fish,R.raw.fish);
        act2.insert();
        act2.setValues(themeId,1,"GOAT",null,R.drawable.card_goat,R.raw.goat);
        act2.insert();
        act2.setValues(themeId,1,"FROG",null,R.drawable.card_frog,R.raw.frog);
        act2.insert();
        act2.setValues(themeId,1,"LION",null,R.drawable.card_lion,R.raw.lion);
        act2.insert();
        act2.setValues(themeId,1,"EAGLE",null,R.drawable.card_eagle,R.raw.wa_eagle);
        act2.insert();
        act2.setValues(themeId,1,"KOALA",null,R.drawable.card_koala,R.raw.wa_koala);
        act2.insert();
        act2.setValues(themeId,1,"TIGER",null,R.drawable.card_tiger,R.raw.wa_tiger);
        act2.insert();
        act2.setValues(themeId,1,"QUAIL",null,R.drawable.card_quail,R.raw.wa_quail);
        act2.insert();
        act2.setValues(themeId,1,"RHINO",null,R.drawable.card_rhino,R.raw.wa_rhino);
        act2.insert();
        act2.setValues(themeId,1,"SNAIL",null,R.drawable.card_snail,R.raw.wa_snail);
        act2.insert();
        act2.setValues(themeId,1,"ZEBRA",null,R.drawable.card_zebra,R.raw.wa_zebra);
        act2.insert();
        act2.setValues(themeId,1,"SNAKE",null,R.drawable.card_snake,R.raw.wa_snake);
        act2.insert();
        act2.setValues(themeId,1,"MOUSE",null,R.drawable.card_mouse,R.raw.wa_mouse);
        act2.insert();
        act2.setValues(themeId,1,"HIPPO",null,R.drawable.card_hippo,R.raw.wa_hippo);
        act2.insert();
        act2.setValues(themeId,1,"HORSE",null,R.drawable.card_horse,R.raw.wa_horse);
        act2.insert();
        act2.setValues(themeId,1,"RABBIT",null,R.drawable.card_rabbit,R.raw.wa_rabbit);
        act2.insert();
        act2.setValues(themeId,1,"TURTLE",null,R.drawable.card_turtle,R.raw.wa_turtle);
        act2.insert();
        act2.setValues(themeId,1,"JAGUAR",null,R.drawable.card_jaguar,R.raw.wa_jaguar);
        act2.insert();
        act2.setValues(themeId,1,"IGUANA",null,R.drawable.card_iguana,R.raw.wa_iguana);
        act2.insert();
        act2.setValues(themeId,1,"GIRAFFE",null,R.drawable.card_giraffe,R.raw.wa_giraffe);
        act2.insert();
        act2.setValues(themeId,1,"UNICORN",null,R.drawable.card_unicorn,R.raw.wa_unicorn);
        act2.insert();
        act2.setValues(themeId,1,"ELEPHANT",null,R.drawable.card_elephant,R.raw.wa_elephant);
        act2.insert();
        // The Act helper is closed before the Theme helper, the reverse of their creation order.
        // Every seeder below repeats this pattern.
        act2.close();
        theme.close();
    }
    /**
     * Inserts the objects word theme with 54 entries of act type 1. Every image is a card_
     * drawable and every sound is a wo_ resource.
     */
    private static void seedObjects(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(objectsTag,"words",R.drawable.tema_objects);
        // The id comes from this theme's own insert, so these rows stay separate from the animals
        // rows even when a word or resource is reused elsewhere.
        int themeId = theme.insert();
        Act act2 = new Act(context);
        act2.setValues(themeId,1,"ICE",null,R.drawable.card_ice,R.raw.wo_ice);
        act2.insert();
        act2.setValues(themeId,1,"JAR",null,R.drawable.card_jar,R.raw.wo_jar);
        act2.insert();
        act2.setValues(themeId,1,"JET",null,R.drawable.card_jet,R.raw.wo_jet);
        act2.insert();
        act2.setValues(themeId,1,"KEY",null,R.drawable.card_key,R.raw.wo_key);
        act2.insert();
        act2.setValues(themeId,1,"CAR",null,R.drawable.card_car,R.raw.wo_car);
        act2.insert();
        act2.setValues(themeId,1,"EGG",null,R.drawable.card_egg,R.raw.wo_egg);
        act2.insert();
        act2.setValues(themeId,1,"HAT",null,R.drawable.card_hat,R.raw.wo_hat);
        act2.insert();
        act2.setValues(themeId,1,"PEN",null,R.drawable.card_pen,R.raw.wo_pen);
        act2.insert();
        act2.setValues(themeId,1,"BUS",null,R.drawable.card_bus,R.raw.wo_bus);
        act2.insert();
        act2.setValues(themeId,1,"AXE",null,R.drawable.card_axe,R.raw.wo_axe);
        act2.insert();
        act2.setValues(themeId,1,"INK",null,R.drawable.card_ink,R.raw.wo_ink);
        act2.insert();
        act2.setValues(themeId,1,"NET",null,R.drawable.card_net,R.raw.wo_net);
        act2.insert();
        act2.setValues(themeId,1,"SUN",null,R.drawable.card_sun,R.raw.wo_sun);
        act2.insert();
        act2.setValues(themeId,1,"VAN",null,R.drawable.card_van,R.raw.wo_van);
        act2.insert();
        act2.setValues(themeId,1,"ZIP",null,R.drawable.card_zip,R.raw.wo_zip);
        act2.insert();
        act2.setValues(themeId,1,"BALL",null,R.drawable.card_ball,R.raw.wo_ball);
        act2.insert();
        act2.setValues(themeId,1,"BOOK",null,R.drawable.card_book,R.raw.wo_book);
        act2.insert();
        act2.setValues(themeId,1,"KING",null,R.drawable.card_king,R.raw.wo_king);
        act2.insert();
        act2.setValues(themeId,1,"KITE",null,R.drawable.card_kite,R.raw.wo_kite);
        act2.insert();
        act2.setValues(themeId,1,"CAKE",null,R.drawable.card_cake,R.raw.wo_cake);
        act2.insert();
        act2.setValues(themeId,1,"CHAIR",null,R.drawable.card_chair,R.raw.wo_chair);
        act2.insert();
        act2.setValues(themeId,1,"FIRE",null,R.drawable.card_fire,R.raw.wo_fire);
        act2.insert();
        act2.setValues(themeId,1,"DOOR",null,R.drawable.card_door,R.raw.wo_door);
        act2.insert();
        act2.setValues(themeId,1,"DRUM",null,R.drawable.card_drum,R.raw.wo_drum);
        act2.insert();
        act2.setValues(themeId,1,"LEAF",null,R.drawable.card_leaf,R.raw.wo_leaf);
        act2.insert();
        act2.setValues(themeId,1,"NAIL",null,R.drawable.card_nail,R.raw.wo_nail);
        act2.insert();
        act2.setValues(themeId,1,"NEST",null,R.drawable.card_nest,R.raw.wo_nest);
        act2.insert();
        act2.setValues(themeId,1,"RING",null,R.drawable.card_ring,R.raw.wo_ring);
        act2.insert();
        act2.setValues(themeId,1,"ROSE",null,R.drawable.card_rose,R.raw.wo_rose);
        act2.insert();
        act2.setValues(themeId,1,"VEST",null,R.drawable.card_vest,R.raw.wo_vest);
        act2.insert();
        act2.setValues(themeId,1,"XRAY",null,R.drawable.card_xray,R.raw.wo_xray);
        act2.insert();
        act2.setValues(themeId,1,"YARN",null,R.drawable.card_yarn,R.raw.wo_yarn);
        act2.insert();
        act2.setValues(themeId,1,"YOYO",null,R.drawable.card_yoyo,R.raw.wo_yoyo);
        act2.insert();
        act2.setValues(themeId,1,"HOUSE",null,R.drawable.card_house,R.raw.wo_house);
        act2.insert();
        act2.setValues(themeId,1,"TABLE",null,R.drawable.card_table,R.raw.wo_table);
        act2.insert();
        act2.setValues(themeId,1,"WATER",null,R.drawable.card_water,R.raw.wo_water);
        act2.insert();
        act2.setValues(themeId,1,"IGLOO",null,R.drawable.card_igloo,R.raw.wo_igloo);
        act2.insert();
        act2.setValues(themeId,1,"PIANO",null,R.drawable.card_piano,R.raw.wo_piano);
        act2.insert();
        act2.setValues(themeId,1,"QUEEN",null,R.drawable.card_queen,R.raw.wo_queen);
        act2.insert();
        act2.setValues(themeId,1,"SOCKS",null,R.drawable.card_socks,R.raw.wo_sock);
        act2.insert();
        act2.setValues(themeId,1,"WATCH",null,R.drawable.card_watch,R.raw.wo_watch);
        act2.insert();
        act2.setValues(themeId,1,"WHEEL",null,R.drawable.card_wheel,R.raw.wo_wheel);
        act2.insert();
        act2.setValues(themeId,1,"FLOWER",null,R.drawable.card_flower,R.raw.wo_flower);
        act2.insert();
        act2.setValues(themeId,1,"GUITAR",null,R.drawable.card_guitar,R.raw.wo_guitar);
        act2.insert();
        act2.setValues(themeId,1,"LADDER",null,R.drawable.card_ladder,R.raw.wo_ladder);
        act2.insert();
        act2.setValues(themeId,1,"VIOLIN",null,R.drawable.card_violin,R.raw.wo_violin);
        act2.insert();
        act2.setValues(themeId,1,"WINDOW",null,R.drawable.card_window,R.raw.wo_window);
        act2.insert();
        act2.setValues(themeId,1,"QUARTER",null,R.drawable.card_quarter,R.raw.wo_quarter);
        act2.insert();
        act2.setValues(themeId,1,"QUESTION",null,R.drawable.card_question,R.raw.wo_question);
        act2.insert();
        act2.setValues(themeId,1,"UNIFORM",null,R.drawable.card_uniform,R.raw.wo_uniform);
        act2.insert();
        act2.setValues(themeId,1,"UMBRELLA",null,R.drawable.card_umbrella,R.raw.wo_umbrella);
        act2.insert();
        act2.setValues(themeId,1,"XMASTREE",null,R.drawable.card_xmastree,R.raw.wo_xmastree);
        act2.insert();
        act2.setValues(themeId,1,"UNDERWEAR",null,R.drawable.card_underwear,R.raw.wo_underwear);
        act2.insert();
        act2.setValues(themeId,1,"XYLOPHONE",null,R.drawable.card_xylophone,R.raw.wo_xylophone);
        act2.insert();
        // Closing happens only after the last insert; an insert after close is never reached on
        // this path.
        act2.close();
        theme.close();
    }
    /**
     * Inserts 16 fruit entries grouped by length, from the three-letter NUT and FIG to the
     * six-letter BANANA, ORANGE and GRAPES. Every sound is a wf_ resource.
     */
    private static void seedFruits(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(fruitsTag,"words",R.drawable.tema_fruits);
        int themeId = theme.insert();
        Act act2 = new Act(context);
        act2.setValues(themeId,1,"NUT",null,R.drawable.card_nut,R.raw.wf_nut);
        act2.insert();
        act2.setValues(themeId,1,"FIG",null,R.drawable.card_fig,R.raw.wf_fig);
        act2.insert();
        act2.setValues(themeId,1,"KIWI",null,R.drawable.card_kiwi,R.raw.wf_kiwi);
        act2.insert();
        act2.setValues(themeId,1,"PEAR",null,R.drawable.card_pear,R.raw.wf_pear);
        act2.insert();
        act2.setValues(themeId,1,"DATE",null,R.drawable.card_date,R.raw.wf_date);
        act2.insert();
        act2.setValues(themeId,1,"ACORN",null,R.drawable.card_acorn,R.raw.wf_acorn);
        act2.insert();
        act2.setValues(themeId,1,"APPLE",null,R.drawable.card_apple,R.raw.wf_apple);
        act2.insert();
        act2.setValues(themeId,1,"BERRY",null,R.drawable.card_berry,R.raw.wf_berry);
        act2.insert();
        act2.setValues(themeId,1,"JUICE",null,R.drawable.card_juice,R.raw.wf_juice);
        act2.insert();
        act2.setValues(themeId,1,"LEMON",null,R.drawable.card_lemon,R.raw.wf_lemon);
        act2.insert();
        act2.setValues(themeId,1,"MANGO",null,R.drawable.card_mango,R.raw.wf_mango);
        act2.insert();
        act2.setValues(themeId,1,"MELON",null,R.drawable.card_melon,R.raw.wf_melon);
        act2.insert();
        act2.setValues(themeId,1,"OLIVE",null,R.drawable.card_olive,R.raw.wf_olive);
        act2.insert();
        act2.setValues(themeId,1,"BANANA",null,R.drawable.card_banana,R.raw.wf_banana);
        act2.insert();
        act2.setValues(themeId,1,"ORANGE",null,R.drawable.card_orange,R.raw.wf_orange);
        act2.insert();
        act2.setValues(themeId,1,"GRAPES",null,R.drawable.card_grapes,R.raw.wf_grapes);
        act2.insert();
        // The Act helper is closed first, then the Theme helper, matching the other seeders.
        act2.close();
        theme.close();
    }
    /**
     * Inserts 7 food entries in ascending word length, from EGG to VEGETABLES. Sounds mix wo_ and
     * wf_ resources.
     */
    private static void seedFoods(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(foodsTag,"words",R.drawable.tema_foods);
        int themeId = theme.insert();
        Act act2 = new Act(context);
        // EGG, and below it CAKE and WATER, repeat the exact word, drawable and sound used in
        // seedObjects. Each still becomes a separate act row because it carries this theme's id.
        act2.setValues(themeId,1,"EGG",null,R.drawable.card_egg,R.raw.wo_egg);
        act2.insert();
        act2.setValues(themeId,1,"CAKE",null,R.drawable.card_cake,R.raw.wo_cake);
        act2.insert();
        act2.setValues(themeId,1,"MILK",null,R.drawable.card_milk,R.raw.wo_milk);
        act2.insert();
        act2.setValues(themeId,1,"ONION",null,R.drawable.card_onion,R.raw.wf_onion);
        act2.insert();
        act2.setValues(themeId,1,"WATER",null,R.drawable.card_water,R.raw.wo_water);
        act2.insert();
        act2.setValues(themeId,1,"YOGURT",null,R.drawable.card_yogurt,R.raw.wo_yogurt);
        act2.insert();
        act2.setValues(themeId,1,"VEGETABLES",null,R.drawable.card_vegetables,R.raw.wf_vegetables);
        act2.insert();
        act2.close();
        theme.close();
    }
    /**
     * The numbers theme is a words theme of act type 1. Its rows hold only digit strings, with no
     * image or sound.
     */
    private static void seedNumbers(Context context)
    {
        Theme theme = new Theme(context);
        // No generated resource id is 0, so this theme carries no image reference. The same 0 is
        // used by every theme except animals, objects, fruits, foods and lines.
        theme.setValues(numerosTag,"words",0);
        int themeId = theme.insert();
        Act act2 = new Act(context);
        // The strings are inserted in the listed order. 567 and 5678 each appear twice, giving ten
        // rows from eight distinct values; removing one repeat changes the row count.
        act2.setValues(themeId,1,"123",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"567",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"345",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"567",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"2345",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"5678",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"678",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"5678",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"135",null,0,0);
        act2.insert();
        act2.setValues(themeId,1,"2468",null,0,0);
        act2.insert();
        act2.close();
        theme.close();
    }
    /**
     * Inserts the 26 capital letters A to Z as act type 2. Each has an up_ drawable and an li_
     * sound named after its letter, and the theme itself has image 0.
     */
    private static void seedUpperLetters(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(abcUpperTag,"abcs",0);
        int themeId = theme.insert();
        Act act2 = new Act(context);
        // The word is a single upper-case character, and the insert order is alphabetical.
        act2.setValues(themeId,2,"A",null,R.drawable.up_a,R.raw.li_a);
        act2.insert();
        act2.setValues(themeId,2,"B",null,R.drawable.up_b,R.raw.li_b);
        act2.insert();
        act2.setValues(themeId,2,"C",null,R.drawable.up_c,R.raw.li_c);
        act2.insert();
        act2.setValues(themeId,2,"D",null,R.drawable.up_d,R.raw.li_d);
        act2.insert();
        act2.setValues(themeId,2,"E",null,R.drawable.up_e,R.raw.li_e);
        act2.insert();
        act2.setValues(themeId,2,"F",null,R.drawable.up_f,R.raw.li_f);
        act2.insert();
        act2.setValues(themeId,2,"G",null,R.drawable.up_g,R.raw.li_g);
        act2.insert();
        act2.setValues(themeId,2,"H",null,R.drawable.up_h,R.raw.li_h);
        act2.insert();
        act2.setValues(themeId,2,"I",null,R.drawable.up_i,R.raw.li_i);
        act2.insert();
        act2.setValues(themeId,2,"J",null,R.drawable.up_j,R.raw.li_j);
        act2.insert();
        act2.setValues(themeId,2,"K",null,R.drawable.up_k,R.raw.li_k);
        act2.insert();
        act2.setValues(themeId,2,"L",null,R.drawable.up_l,R.raw.li_l);
        act2.insert();
        act2.setValues(themeId,2,"M",null,R.drawable.up_m,R.raw.li_m);
        act2.insert();
        act2.setValues(themeId,2,"N",null,R.drawable.up_n,R.raw.li_n);
        act2.insert();
        act2.setValues(themeId,2,"O",null,R.drawable.up_o,R.raw.li_o);
        act2.insert();
        act2.setValues(themeId,2,"P",null,R.drawable.up_p,R.raw.li_p);
        act2.insert();
        act2.setValues(themeId,2,"Q",null,R.drawable.up_q,R.raw.li_q);
        act2.insert();
        act2.setValues(themeId,2,"R",null,R.drawable.up_r,R.raw.li_r);
        act2.insert();
        act2.setValues(themeId,2,"S",null,R.drawable.up_s,R.raw.li_s);
        act2.insert();
        act2.setValues(themeId,2,"T",null,R.drawable.up_t,R.raw.li_t);
        act2.insert();
        act2.setValues(themeId,2,"U",null,R.drawable.up_u,R.raw.li_u);
        act2.insert();
        act2.setValues(themeId,2,"V",null,R.drawable.up_v,R.raw.li_v);
        act2.insert();
        act2.setValues(themeId,2,"W",null,R.drawable.up_w,R.raw.li_w);
        act2.insert();
        act2.setValues(themeId,2,"X",null,R.drawable.up_x,R.raw.li_x);
        act2.insert();
        act2.setValues(themeId,2,"Y",null,R.drawable.up_y,R.raw.li_y);
        act2.insert();
        act2.setValues(themeId,2,"Z",null,R.drawable.up_z,R.raw.li_z);
        act2.insert();
        act2.close();
        theme.close();
    }
    /**
     * The lower-case theme has image 0, and every letter row also passes 0 as its image.
     */
    private static void seedLowerLetters(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(abcLowerTag,"abcs",0);
        int themeId = theme.insert();
        Act act2 = new Act(context);
        // These rows reuse the li_ sounds of the upper-case seeder, so changing one of those sound
        // resources affects both letter themes. They carry a sound id but no image id.
        act2.setValues(themeId,2,"a",null,0,R.raw.li_a);
        act2.insert();
        act2.setValues(themeId,2,"b",null,0,R.raw.li_b);
        act2.insert();
        act2.setValues(themeId,2,"c",null,0,R.raw.li_c);
        act2.insert();
        act2.setValues(themeId,2,"d",null,0,R.raw.li_d);
        act2.insert();
        act2.setValues(themeId,2,"e",null,0,R.raw.li_e);
        act2.insert();
        act2.setValues(themeId,2,"f",null,0,R.raw.li_f);
        act2.insert();
        act2.setValues(themeId,2,"g",null,0,R.raw.li_g);
        act2.insert();
        act2.setValues(themeId,2,"h",null,0,R.raw.li_h);
        act2.insert();
        act2.setValues(themeId,2,"i",null,0,R.raw.li_i);
        act2.insert();
        act2.setValues(themeId,2,"j",null,0,R.raw.li_j);
        act2.insert();
        act2.setValues(themeId,2,"k",null,0,R.raw.li_k);
        act2.insert();
        act2.setValues(themeId,2,"l",null,0,R.raw.li_l);
        act2.insert();
        act2.setValues(themeId,2,"m",null,0,R.raw.li_m);
        act2.insert();
        act2.setValues(themeId,2,"n",null,0,R.raw.li_n);
        act2.insert();
        act2.setValues(themeId,2,"o",null,0,R.raw.li_o);
        act2.insert();
        act2.setValues(themeId,2,"p",null,0,R.raw.li_p);
        act2.insert();
        act2.setValues(themeId,2,"q",null,0,R.raw.li_q);
        act2.insert();
        act2.setValues(themeId,2,"r",null,0,R.raw.li_r);
        act2.insert();
        act2.setValues(themeId,2,"s",null,0,R.raw.li_s);
        act2.insert();
        act2.setValues(themeId,2,"t",null,0,R.raw.li_t);
        act2.insert();
        act2.setValues(themeId,2,"u",null,0,R.raw.li_u);
        act2.insert();
        act2.setValues(themeId,2,"v",null,0,R.raw.li_v);
        act2.insert();
        act2.setValues(themeId,2,"w",null,0,R.raw.li_w);
        act2.insert();
        act2.setValues(themeId,2,"x",null,0,R.raw.li_x);
        act2.insert();
        act2.setValues(themeId,2,"y",null,0,R.raw.li_y);
        act2.insert();
        act2.setValues(themeId,2,"z",null,0,R.raw.li_z);
        act2.insert();
        act2.close();
        theme.close();
    }
    /**
     * Inserts the digits 0 to 9 as one-character strings of act type 2, with image 0. Each row
     * gets the ln_ sound named after the same digit.
     */
    private static void seedDigits(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(abcNumTag,"abcs",0);
        int themeId = theme.insert();
        Act act2 = new Act(context);
        // The insert order runs from 0 to 9 and matches the sound names one to one.
        act2.setValues(themeId,2,"0",null,0,R.raw.ln_0);
        act2.insert();
        act2.setValues(themeId,2,"1",null,0,R.raw.ln_1);
        act2.insert();
        act2.setValues(themeId,2,"2",null,0,R.raw.ln_2);
        act2.insert();
        act2.setValues(themeId,2,"3",null,0,R.raw.ln_3);
        act2.insert();
        act2.setValues(themeId,2,"4",null,0,R.raw.ln_4);
        act2.insert();
        act2.setValues(themeId,2,"5",null,0,R.raw.ln_5);
        act2.insert();
        act2.setValues(themeId,2,"6",null,0,R.raw.ln_6);
        act2.insert();
        act2.setValues(themeId,2,"7",null,0,R.raw.ln_7);
        act2.insert();
        act2.setValues(themeId,2,"8",null,0,R.raw.ln_8);
        act2.insert();
        act2.setValues(themeId,2,"9",null,0,R.raw.ln_9);
        act2.insert();
        act2.close();
        theme.close();
    }
    /**
     * Inserts six rows that all use the word "." and sound 0, so only the drawable tells them
     * apart. This is the only abcs theme with a theme image.
     */
    private static void seedLines(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(abcLinesTag,"abcs",R.drawable.tema_lines);
        int themeId = theme.insert();
        Act act2 = new Act(context);
        // The fourth argument is the fifth argument's int id turned into decimal text by
        // String.valueOf, so both hold the same number. R ids may differ between builds, so these
        // stored strings match the running build only after a reseed, which checkVersion triggers
        // when the package's update time changes.
        act2.setValues(themeId,2,".", String.valueOf(R.drawable.ln_slash),R.drawable.ln_slash,0);
        act2.insert();
        act2.setValues(themeId,2,".",String.valueOf(R.drawable.ln_bslash),R.drawable.ln_bslash,0);
        act2.insert();
        act2.setValues(themeId,2,".",String.valueOf(R.drawable.ln_line),R.drawable.ln_line,0);
        act2.insert();
        act2.setValues(themeId,2,".",String.valueOf(R.drawable.ln_pipe),R.drawable.ln_pipe,0);
        act2.insert();
        act2.setValues(themeId,2,".",String.valueOf(R.drawable.ln_pd),R.drawable.ln_pd,0);
        act2.insert();
        act2.setValues(themeId,2,".",String.valueOf(R.drawable.ln_pi),R.drawable.ln_pi,0);
        act2.insert();
        act2.close();
        theme.close();
    }
    /**
     * Inserts nine rows of act type 3 under the dots theme, which has image 0. This is the only
     * seeder that passes a non-null string as the fourth argument together with a sound.
     */
    private static void seedDots(Context context)
    {
        Theme theme = new Theme(context);
        theme.setValues(connectDotsTag,"dots",0);
        int themeId = theme.insert();
        Act act2 = new Act(context);

        // The word field holds an integer turned into text. Rows are inserted with the values 3,
        // 1, 2, then 4 through 9, not in numeric order. The fourth argument is one of the
        // two-letter codes UL, NO or DC, which this class stores without reading.
        act2.setValues(themeId,3,String.valueOf(3),"UL",R.drawable.dots_owl,R.raw.wa_owl);
        act2.insert();
        // The drawables mix dots_ resources with fat_duck_rs and dog. The sounds reuse resources
        // already used by the animals and objects themes.
        act2.setValues(themeId,3,String.valueOf(1),"NO",R.drawable.fat_duck_rs,R.raw.duck);
        act2.insert();
        act2.setValues(themeId,3,String.valueOf(2),"DC",R.drawable.dog,R.raw.dog);
        act2.insert();
        act2.setValues(themeId,3,String.valueOf(4),"UL",R.drawable.dots_fish,R.raw.fish);
        act2.insert();
        act2.setValues(themeId,3,String.valueOf(5),"DC",R.drawable.dots_cow,R.raw.cow);
        act2.insert();
        act2.setValues(themeId,3,String.valueOf(6),"DC",R.drawable.dots_eagle,R.raw.wa_eagle);
        act2.insert();
        act2.setValues(themeId,3,String.valueOf(7),"DC",R.drawable.dots_cat,R.raw.cat);
        act2.insert();
        act2.setValues(themeId,3,String.valueOf(8),"UL",R.drawable.dots_bird,R.raw.cat);
        act2.insert();
        act2.setValues(themeId,3,String.valueOf(9),"NO",R.drawable.dots_flower,R.raw.wo_flower);
        act2.insert();
        // The Act helper closes before the Theme helper. This is the last seeder that populateAll
        // calls, so this close ends all seeding work.
        act2.close();
        theme.close();
    }
    //endregion
}
