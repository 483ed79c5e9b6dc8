/*
 * Parcelable creator for Task. createFromParcel builds a Task from the parcel through createTask,
 * and newArray returns a null-filled Task array of the requested size through createTaskArray.
 */
package com.teltarix.myABC;

import android.os.Parcel;
import android.os.Parcelable;

class TaskCreator implements Parcelable.Creator {

	public Task createTask(Parcel p_parcel) {
		return new Task(p_parcel);
	}

	public Task[] createTaskArray(int size) {
		return new Task[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createTask(source);
	}

	@Override
	public Object[] newArray(int size) {
		return createTaskArray(size);
	}
}
