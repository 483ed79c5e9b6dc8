/*
 * Parcelable memory level. The Parcel constructor must read id, type, par1, par2, pic and aud in
 * exactly the order writeToParcel writes them. Unlike the myABC Task it carries no result or
 * state.
 */
package com.teltarix.myABC.memory;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A memory level handed from screen to screen: type is the game (1 pairs, 2 letter and picture,
 * 3 triples), par1 the level for Task_Memory.
 */
public class Task implements Parcelable {

	public static final TaskCreator CREATOR = new TaskCreator();

	int id;
	int type;
	String par1;
	String par2;
	int pic;
	int aud;

	Task(int id, int type, String par1, String par2, int pic, int aud) {
		this.id = id;
		this.type = type;
		this.par1 = par1;
		this.par2 = par2;
		this.pic = pic;
		this.aud = aud;
	}

	Task(Parcel in) {
		id = in.readInt();
		type = in.readInt();
		// par1 holds the level as text; Task_Memory parses it with Integer.parseInt, so it must be
		// a number.
		par1 = in.readString();
		par2 = in.readString();
		pic = in.readInt();
		aud = in.readInt();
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
	}
}
