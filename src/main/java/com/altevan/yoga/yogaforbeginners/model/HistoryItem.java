/*
 * Workout history record with public fields, passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must write and read the same fields in the same order and types.
 * lastUpdated is not written, so it comes back as 0 after unparceling.
 */
package com.altevan.yoga.yogaforbeginners.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryItem implements
        Parcelable

{
    public boolean completed;
    public long endTime;
    public int workoutId;
    public int repeatCount;
    public String imagePath;
    public long lastUpdated;
    public long startTime;
    public String title;
    public int progress;
    public int status;
    public int duration;

    public HistoryItem() {
        status = 0;
        progress = 0;
    }

    /**
     * Leaves every field at its Java default. CREATOR uses it before filling the fields from the
     * parcel.
     */
    public HistoryItem(int i) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(workoutId);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
        parcel.writeString(title);
        parcel.writeInt(progress);
        parcel.writeInt(status);
        parcel.writeString(imagePath);
        // The boolean goes out as one byte, 1 or 0, because it is read back with readByte.
        parcel.writeByte(completed ? (byte) 1 : 0);
        parcel.writeInt(repeatCount);
        parcel.writeInt(duration);
    }

    public static final Parcelable.Creator<HistoryItem> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            HistoryItem historyItem = new HistoryItem(0);
            historyItem.status = 0;
            historyItem.workoutId = parcel.readInt();
            historyItem.startTime = parcel.readLong();
            historyItem.endTime = parcel.readLong();
            historyItem.title = parcel.readString();
            historyItem.progress = parcel.readInt();
            historyItem.status = parcel.readInt();
            historyItem.imagePath = parcel.readString();
            // Any nonzero byte reads as true.
            historyItem.completed = parcel.readByte() != 0;
            historyItem.repeatCount = parcel.readInt();
            historyItem.duration = parcel.readInt();
            return historyItem;
        }

        @Override
        public final Object[] newArray(int size) {
            // Typed as HistoryItem[] so the framework can use it for parcelable arrays.
            return new HistoryItem[size];
        }
    };
}
