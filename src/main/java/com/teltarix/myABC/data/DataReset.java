/*
 * Wipes stored app data. clearAll opens the database through DatabaseHelper and empties all four
 * tables. clearTheme asks Act for a theme's activity ids and has Result delete each activity's
 * results, then closes both helpers.
 */
package com.teltarix.myABC.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DataReset {

	static public String categoryAnimals = "animals";
	static public String categoryObjects = "objects";
	static public String categoryFruits = "fruits";
	static public String categoryNumeros = "numeros";
	static public String categoryAbcUpper = "abcupper";
	static public String categoryAbcLower = "abclower";
	static public String categoryAbcNum = "abcnum";
	static public String categoryAbcLines = "abclines";
	static public String categoryDots = "condots";
	
	/*
	 * Delete all rows of every table (the tables are created if they don't exist)
	 */
	static public void clearAll(Context ctx) {
        DatabaseHelper dbHelper = new DatabaseHelper(ctx);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // A null where clause removes every row. Because the ids are autoincrement, SQLite keeps
        // its sequence counters, so new rows continue numbering after the old ids.
        db.delete(DatabaseHelper.temas_tb,null,null);
        db.delete(DatabaseHelper.acts_tb,null,null);
        db.delete(DatabaseHelper.results_tb,null,null);
        db.delete(DatabaseHelper.users_tb, null, null);
        db.close();
	}
	
	/*
	 * Clear the results of every activity of a theme
	 */
	static public void clearTheme(Context ctx,int IdTema) {
        Act act = new Act(ctx);
        Result res = new Result(ctx);
        ArrayList<Integer> lista = act.getIdsByTheme(IdTema, false);
        // Each activity's results are removed in a separate delete, and an empty id list deletes
        // nothing.
        for (int idact : lista) {
            res.deleteByAct(idact);
        }
        act.close();
        res.close();
	}
}
