/*
 * Data access for the acts table through DatabaseHelper. The constructor opens a writable
 * database, which load, insert and getIdsByTheme share until close. load fills the public fields
 * from one row by id; setValues and insert write the fields, except activityId, as a new row.
 * getIdsByTheme lists the ids of a theme's rows in id order. Each Act holds its own connection, so
 * callers must call close when done.
 */
package com.teltarix.myABC.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Row object for the acts table. The public fields mirror one row, and each instance holds its own
 * writable connection until close().
 */
public class Act {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    Context context;

    /**
     * This order fixes the cursor positions fillFromCursor reads, from 0 for id_act to 6 for aud.
     */
    public static final String[] columns = { DatabaseHelper.acts_id_act, DatabaseHelper.acts_id_tema,
    	DatabaseHelper.acts_task,DatabaseHelper.acts_par1,DatabaseHelper.acts_par2,DatabaseHelper.acts_pic,DatabaseHelper.acts_aud};

	/**
	 * Expects a cursor already moved onto a row. Numeric columns are read as strings and parsed,
	 * so a NULL in id, theme, task, pic or aud makes parseInt throw.
	 */
	private void fillFromCursor(Cursor cursor) {
		activityId=Integer.parseInt(cursor.getString(0));
		themeId=Integer.parseInt(cursor.getString(1));
		task=Integer.parseInt(cursor.getString(2));
		// par1 and par2 come back as null for NULL columns, unlike the parsed numeric ones.
		par1=cursor.getString(3);
		par2=cursor.getString(4);
		pic=Integer.parseInt(cursor.getString(5));
		aud=Integer.parseInt(cursor.getString(6));
	}

    public Act(Context ctx){
    	// Tabla de Actividades
        dbHelper = new DatabaseHelper(ctx);
        // This one connection serves every query below and stays open until close().
        database = dbHelper.getWritableDatabase();
        context = ctx;
    }

	/**
	 * Returns a raw ArrayList of Integer ids of the acts with theme idTema, sorted by id; for ids
	 * 3, 5 and 9, descending gives [9, 5, 3].
	 */
	public ArrayList getIdsByTheme(int idTema,boolean descending) {
		// Ascending is SQLite's default, so the blank suffix leaves the ORDER BY as the plain id
		// column.
		String sOrder = (descending?" DESC":" ");
		ArrayList lista = new ArrayList();
        // The query is distinct, but id_act is among the selected columns, so rows with different
        // ids are never merged.
        Cursor data = database.query(true,DatabaseHelper.acts_tb,columns,
        		DatabaseHelper.acts_id_tema+"=?",new String[]{Integer.toString(idTema)},null,null,
        		DatabaseHelper.acts_id_act+sOrder,null);
        while ( data.moveToNext() ) {
                // The list is empty when the theme has no activities.
                lista.add(data.getInt(data.getColumnIndex(DatabaseHelper.acts_id_act)));
        }
        // The cursor is closed before returning, since only the copied ids are needed.
        data.close();
        return lista;
	}
	
    public void close() {
        database.close();
    }

	public int activityId;
	public int themeId;
	public int task;
	public String par1;
	public String par2;
	public int pic;
	public int aud;
	
    /**
     * activityId is left as it was, since insert never sends it.
     */
    public void setValues(Integer idTema,Integer iTask,String sPar1,String sPar2,Integer iPic,Integer iAud) {
    	// The Integer parameters are unboxed into int fields, so a null idTema, iTask, iPic or
    	// iAud throws NullPointerException.
    	themeId=idTema;
    	task=iTask;
    	par1=sPar1;
    	par2=sPar2;
    	pic=iPic;
    	aud=iAud;
    }
    
    /**
     * Returns false and leaves the fields unchanged when no row has actId; otherwise the first
     * matching row fills them.
     */
    public boolean load(int actId) {
        Cursor cursor = database.query(DatabaseHelper.acts_tb,
        		columns,DatabaseHelper.acts_id_act + "=?",
                        new String[] { String.valueOf(actId) }, null, null, null, null);
        if (cursor.moveToFirst()) {
	        fillFromCursor(cursor);
	        // The cursor is closed on both paths before returning.
	        cursor.close();
	        return true;
        }
        cursor.close();
        return false;
    }

    /**
     * activityId is not sent, so SQLite assigns the new id. The return is that id, or -1 if the
     * insert fails, and activityId itself is not updated.
     */
    public int insert() {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.acts_id_tema, themeId);
        values.put(DatabaseHelper.acts_task,task);
        values.put(DatabaseHelper.acts_par1,par1);
        values.put(DatabaseHelper.acts_par2,par2);
        values.put(DatabaseHelper.acts_pic,pic);
        values.put(DatabaseHelper.acts_aud,aud);
        // SQLiteDatabase.insert returns a long row id, which is cast to int here.
        return (int) database.insert(DatabaseHelper.acts_tb, null,values);
    }

}
