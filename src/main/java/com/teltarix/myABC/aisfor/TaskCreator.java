/*
 * Rebuilds Task objects from a Parcel. createFromParcel passes the parcel to Task's Parcel
 * constructor, and newArray returns a Task array of the requested size with null entries.
 */
package com.teltarix.myABC.aisfor;

import android.os.Parcel;
import android.os.Parcelable;

class TaskCreator implements Parcelable.Creator 
{
        public Task createTask(Parcel parcel) 
        {
                return new Task(parcel);
        }

        public Task[] createTaskArray(int size) 
        {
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
