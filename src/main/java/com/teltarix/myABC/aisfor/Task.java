/*
 * Parcelable letter and drawable id. The letter is written as an int and cast back to char when
 * read, and the two fields must be read in the order they are written.
 */
package com.teltarix.myABC.aisfor;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One letter of the A-is-for screens: the letter A..Z and its ltr_ picture.
 */
public class Task implements Parcelable {

	public static final TaskCreator CREATOR = new TaskCreator();

	char letter;
	int pic;

	Task(char letter, int pic) {
		this.letter = letter;
		this.pic = pic;
	}

	Task(Parcel in) {
		letter = (char) in.readInt();
		pic = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(letter);
		dest.writeInt(pic);
	}
}
