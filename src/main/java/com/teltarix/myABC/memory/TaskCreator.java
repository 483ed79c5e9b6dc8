/*
 * Lets Android rebuild Task objects from a Parcel, as when a task extra is read back from an
 * intent; each read goes through Task's Parcel constructor.
 */
package com.teltarix.myABC.memory;

import android.os.Parcel;
import android.os.Parcelable;

class TaskCreator implements Parcelable.Creator<Task> {	
	
	public Task readTask(Parcel source){
		return new Task(source);
	}	
	
	public Task[] newTaskArray(int size){
		return new Task[size];
	}

	@Override
	public Task createFromParcel(Parcel source) {		
		return readTask(source);
	}

	@Override
	public Task[] newArray(int size) {		
		return newTaskArray(size);
	}
}
