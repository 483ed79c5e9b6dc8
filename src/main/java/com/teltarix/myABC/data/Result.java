/*
 * Wraps the results table. The constructor opens a writable connection that stays open until
 * close. setValues stamps the public fields, insert writes them as a new row, getMaxResult reads
 * the best score for an activity and deleteByAct removes all of an activity's rows.
 */
package com.teltarix.myABC.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Result {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    Context context;
    
    public static final String[] columns = { DatabaseHelper.results_id, DatabaseHelper.results_idact, DatabaseHelper.results_iduser,
    	DatabaseHelper.results_datproc,DatabaseHelper.results_result};

    public Result(Context ctx){
    	// Tabla de Resultados
        dbHelper = new DatabaseHelper(ctx);
        database = dbHelper.getWritableDatabase();
        context = ctx;
    }
    
    public int getMaxResult(int idAct) {
        // COUNT(1) is checked first because MAX over no rows yields NULL, which parseInt would
        // reject, so with no rows the method returns 0. For example, stored scores 3 and 7 give a
        // count of 2 and a result of 7.
        Cursor data = database.query(DatabaseHelper.results_tb,new String[]{"COUNT(1)","MAX(result)"},
        		DatabaseHelper.results_idact+"=?",
                new String[] { String.valueOf(idAct) }, null, null, null, null);
        int rslt=0;
        if (data!=null) {
        	data.moveToFirst();
        	if (Integer.parseInt(data.getString(0))==0)
        		rslt=0;
        	else
        		rslt=Integer.parseInt(data.getString(1));
        	data.close();
        }
        return rslt;
    }
    
    /*
	 * general
	 */

    public void close() {
        database.close();
    }

	public int actId;
	public int userId;
	public long datProc;
	public int result;
	
    public void setValues(Integer iIdAct,Integer iIdUser,Integer iResult) {
    	actId=iIdAct;
    	userId=iIdUser;
    	result=iResult;
    	// Milliseconds since the epoch, stored in dat_proc.
    	datProc=System.currentTimeMillis();
    }
    
    public int insert() {
        ContentValues values = new ContentValues();
        values.put(DatabaseHelper.results_idact, actId);
        values.put(DatabaseHelper.results_iduser,userId);
        values.put(DatabaseHelper.results_datproc, datProc);
        values.put(DatabaseHelper.results_result, result);
        // Returns the new row id narrowed to int, or -1 if SQLite rejects the insert.
        return (int) database.insert(DatabaseHelper.results_tb, null,values);
    }

    public int deleteByAct(int idAct) {
    	return database.delete(DatabaseHelper.results_tb,DatabaseHelper.results_idact+"="+idAct,null);
    }
}
