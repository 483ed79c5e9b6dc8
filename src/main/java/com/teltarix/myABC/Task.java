/*
 * Parcelable task record carried between screens. The Parcel constructor must read the fields in
 * exactly the order writeToParcel writes them. result and state travel with the task, and
 * updateResult only ever raises result.
 */
package com.teltarix.myABC;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the acts table as a task of a theme list: type 1 is a word, 2 a letter, 3 a dot
 * picture. result is the best score so far (0 for none), state 4 marks a finished task.
 */
public class Task implements Parcelable {

	public static final TaskCreator CREATOR = new TaskCreator();

	int id;
	int type;
	String par1;
	String par2;
	int pic;
	int aud;
	int result;
	/**
	 * A newly built task starts in state 1; the Parcel constructor overwrites it with the sent
	 * state.
	 */
	int state = 1;

	Task(int id, int type, String par1, String par2, int pic, int aud) {
		this.id = id;
		this.type = type;
		this.par1 = par1;
		this.par2 = par2;
		this.pic = pic;
		this.aud = aud;
	}

	/**
	 * Reads id, type, par1, par2, pic, aud, result and state; changing the order or count on one
	 * side without the other shifts every later field.
	 */
	Task(Parcel in) {
		id = in.readInt();
		type = in.readInt();
		par1 = in.readString();
		par2 = in.readString();
		pic = in.readInt();
		aud = in.readInt();
		result = in.readInt();
		state = in.readInt();
	}

	/**
	 * Keeps the best result, as loadTasks reads the maximum stored one.
	 */
	void updateResult(int r) {
		// A lower or equal score leaves result alone: with result 7, updateResult(5) keeps 7 and
		// updateResult(9) sets 9.
		if (r > result) {
			result = r;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeInt(type);
		dest.writeString(par1);
		dest.writeString(par2);
		dest.writeInt(pic);
		dest.writeInt(aud);
		dest.writeInt(result);
		dest.writeInt(state);
	}
}
