/*
 * Wraps the themes table with a connection that stays open until close. Public fields mirror one
 * row: setValues or loadByName fills them, and insert writes them as a new row and returns its id.
 */
package com.teltarix.myABC.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Theme {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    Context context;
    
    /**
     * temas_pic is listed twice, so a query returns five columns, and fillFromCursor reads only
     * indices 0 to 3.
     */
    public static final String[] columns = { DatabaseHelper.temas_id, DatabaseHelper.temas_name, DatabaseHelper.temas_block,
    	DatabaseHelper.temas_pic,DatabaseHelper.temas_pic};

	private void fillFromCursor(Cursor cursor) {
		themeId=Integer.parseInt(cursor.getString(0));
		themeName=cursor.getString(1);
		block=cursor.getString(2);
		// pic is parsed from its string form, so a row whose pic is NULL makes parseInt throw
		// NumberFormatException.
		pic=Integer.parseInt(cursor.getString(3));
	}
	
    public Theme(Context ctx){
    	// Tabla de Temas
        dbHelper = new DatabaseHelper(ctx);
        database = dbHelper.getWritableDatabase();
        context = ctx;
    }
   
	public int themeId;
	public String themeName;
	public String block;
	public int pic;
	
    public void close() {
        database.close();
    }
	
    public void setValues(String sThemeName,String sBlock,Integer iPic) {
        // themeId is zeroed because the row has no id until insert, and insert returns the new id
        // without storing it in this field.
        themeId=0;
        themeName=sThemeName;
        block=sBlock;
        pic=iPic;
    }
    
    public boolean loadByName(String sThemeName) {
        Cursor cursor = database.query(DatabaseHelper.temas_tb,
        		columns,DatabaseHelper.temas_name + "=?",
                        new String[] { sThemeName }, null, null, null, null);
        // The name column is not unique, so when several themes share a name only the first
        // returned row is loaded. On a miss the fields keep their earlier values.
        if (!cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        fillFromCursor(cursor);
        cursor.close();
        return true;
    }

    public int insert() {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.temas_name, themeName);
        values.put(DatabaseHelper.temas_block,block);
        values.put(DatabaseHelper.temas_pic,pic);
        return (int) database.insert(DatabaseHelper.temas_tb, null,values);
    }
}
