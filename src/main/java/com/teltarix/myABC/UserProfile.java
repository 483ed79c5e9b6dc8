/*
 * Process-wide singleton for the current user. The first getInstance call loads the last stored
 * name through User, inserts a new user row under that name and keeps the row id. setName stores a
 * new name in memory and writes it to that row.
 */
package com.teltarix.myABC;

import android.content.Context;

import com.teltarix.myABC.data.User;

public class UserProfile {
	private static UserProfile instance = null;
	public int userId;
	public String name = "";
	Context context;
	
	private UserProfile(Context context){
		User usr = new User(context);
		name = usr.loadLastName();
		usr.initNew(name);
		userId = usr.insert();
		usr.close();
	}
	
	public static UserProfile getInstance(Context c){
		if (instance == null) {
			instance = new UserProfile(c);
		}
		// The application context, so the shared profile keeps no screen alive.
		instance.context = c.getApplicationContext();
		return instance;
	}

	public void setName(String prm_name) {
		this.name = prm_name;
		User usr = new User(context);
		usr.updateName(this.userId, prm_name);
		usr.close();
	}

}
