/*
 * Wraps the users table through a writable connection opened in the constructor and released by
 * close. Public fields mirror one row: initNew prepares them for insert, and load fills them from
 * the row with a given id. loadLastName finds the highest id and reuses load to return that user's
 * name. updateName changes a name directly by id without reading or touching the fields.
 */
package com.teltarix.myABC.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class User {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    Context context;
    
    public static final String[] columns = { DatabaseHelper.users_id, DatabaseHelper.users_name,
    	DatabaseHelper.users_datproc,DatabaseHelper.users_result};

	private void fillFromCursor(Cursor cursor) {
		userId=Integer.parseInt(cursor.getString(0));
		userName=cursor.getString(1);
		// dat_proc and result are parsed from strings, so NULL in either column makes parseLong or
		// parseInt throw.
		processedAt=Long.parseLong(cursor.getString(2));
		result=Integer.parseInt(cursor.getString(3));
	}

    public User(Context ctx){
    	// Tabla de Usuarios
        dbHelper = new DatabaseHelper(ctx);
        database = dbHelper.getWritableDatabase();
        context = ctx;
    }

    public void close() {
        database.close();
    }

    public void updateName(int iId,String sNewName) {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.users_name, sNewName);
        // If no row has this id, the update changes nothing and raises no error.
        database.update(DatabaseHelper.users_tb,values,DatabaseHelper.users_id+"=?",
            new String[]{ Integer.toString(iId)});
    }

	public int userId;
	public String userName;
	public long processedAt;
	public int result;
	
    /**
     * userId is left as it was, because insert does not write it and SQLite assigns the id.
     */
    public void initNew(String sUserName) {
    	userName=sUserName;
    	result=0;
    	processedAt=System.currentTimeMillis();
    }
    
    public boolean load(int iUserId) {
        Cursor cursor = database.query(DatabaseHelper.users_tb,
        		columns,DatabaseHelper.users_id + "=?",
                        new String[] { Integer.toString(iUserId) }, null, null, null, null);
        // On a miss the fields keep whatever they held before, so callers must check the returned
        // flag.
        if (cursor.moveToFirst()) {
	        fillFromCursor(cursor);
	        cursor.close();
	        return true;
        }
        cursor.close();
        return false;
    }

    public int insert() {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.users_name, userName);
        values.put(DatabaseHelper.users_datproc,processedAt);
        values.put(DatabaseHelper.users_result,result);
        return (int) database.insert(DatabaseHelper.users_tb, null,values);
    }

	public String loadLastName() {
		String sName=null;
	    // An aggregate query yields one row even on an empty table, where MAX is NULL and the
	    // check below leaves the name null. For example, ids 1, 2 and 5 give 5, then load(5) fills
	    // the fields and that user's name is returned.
	    Cursor data = database.query(DatabaseHelper.users_tb,new String[]{"MAX(id_user)"},
	    		null,null,null, null, null,null);
	    if (data!=null) {
	    	data.moveToFirst();
	    	int nColumnas=data.getColumnCount();
	    	if ((nColumnas>0)&&(data.getString(0)!=null)) {
	    		int idUser=Integer.parseInt(data.getString(0));
	    		load(idUser);
	    		sName=userName;
	    	}
	    }
	    data.close();
		return sName;
	}
}
