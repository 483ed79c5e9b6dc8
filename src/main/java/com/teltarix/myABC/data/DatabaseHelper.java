/*
 * Defines the SQLite schema for four tables (themes, activities, results and users) and lets
 * SQLiteOpenHelper create or upgrade the database file when it is first opened. Column and table
 * names are public constants that Theme, User, Result and DataReset use in their queries, so
 * renaming a constant changes both the schema and those queries. An upgrade drops every table and
 * recreates it, so all stored data is lost when db_version rises.
 */
package com.teltarix.myABC.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {
	
	private final static String db_name = "TwosActivities";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, and
	 * onUpgrade wipes every table.
	 */
	private final static int db_version = 5;

	public final static String temas_tb=         "temas"; 
	public final static String temas_id=         "id_tema";
	public final static String temas_name=       "name";
	public final static String temas_block=      "block";
	public final static String temas_pic=        "pic";
	
	public final static String acts_tb=          "acts"; 
	public final static String acts_id_act=      "id_act";
	public final static String acts_id_tema=     "id_tema";
	public final static String acts_task=        "task";
	public final static String acts_par1=        "par1";
	public final static String acts_par2=        "par2";
	public final static String acts_pic=         "pic";
	public final static String acts_aud=         "aud";

	/**
	 * id_act and id_user link results to acts and users only by sharing column names, and id_tema
	 * links acts to temas the same way. No foreign keys are declared, so deleting a parent row
	 * leaves its child rows in place.
	 */
	public final static String results_tb=       "results";
	public final static String results_id=       "id_result";
	public final static String results_idact=    "id_act";
	public final static String results_iduser=   "id_user";
	public final static String results_datproc=  "dat_proc";
	public final static String results_result=   "result";
	
	public final static String users_tb=         "users";
	public final static String users_id=         "id_user";
	public final static String users_name=       "name";
	public final static String users_datproc=    "dat_proc";
	public final static String users_result=     "result";

	
	public DatabaseHelper(Context context) {
		super(context, db_name, null, db_version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        // Runs when the database file does not exist yet, and again from onUpgrade after the
        // drops. Each statement builds its SQL from the name constants.
        db.execSQL("create table " +
        		temas_tb+" ("+
        		temas_id+" integer primary key autoincrement," +
        		temas_name+" text not null,"+
        		temas_block+" text,"+
        		temas_pic+" integer"+");");
        db.execSQL("create table " +
        		acts_tb+" ("+
        		acts_id_act+" integer primary key autoincrement," +
        		acts_id_tema+" integer,"+
        		acts_task+" integer, "+
        		acts_par1+" text,"+
        		acts_par2+" text,"+
        		acts_pic+" integer,"+
        		acts_aud+" integer"+");");
        db.execSQL("create table " +
        		results_tb+" ("+
        		results_id+" integer primary key autoincrement," +
        		results_idact+" integer,"+
        		results_iduser+" integer,"+
        		results_datproc+" integer,"+
        		results_result+" integer"+");");
        db.execSQL("create table " +
        		users_tb+" ("+
        		users_id+" integer primary key autoincrement," +
        		users_name+" text,"+
        		users_datproc+" integer,"+
        		users_result+" integer"+");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    Log.w(DatabaseHelper.class.getName(),
	                "Upgrading database from version " + oldVersion + " to "
	                        + newVersion + ", which will destroy all old data");
	        // The drop order does not matter because no table declares constraints on another.
	        db.execSQL("DROP TABLE IF EXISTS "+temas_tb);
	        db.execSQL("DROP TABLE IF EXISTS "+acts_tb);
	        db.execSQL("DROP TABLE IF EXISTS "+results_tb);
	        db.execSQL("DROP TABLE IF EXISTS "+users_tb);
	        // Rebuilds the empty schema at the new version.
	        onCreate(db);
	}

}
