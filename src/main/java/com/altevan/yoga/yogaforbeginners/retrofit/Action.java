/*
 * Parcelable model: Gson fills both fields from JSON, and the Parcel form is actionId then time as
 * two ints, which the Parcel constructor reads back in the same order.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One exercise of a workout day: the exercise's actionId and its time in seconds.
 */
public class Action implements Parcelable {

  public static final Creator<Action> CREATOR = new Creator<Action>() {
    @Override
    public Action createFromParcel(Parcel in) {
      return new Action(in);
    }

    @Override
    public Action[] newArray(int size) {
      return new Action[size];
    }
  };
  @SerializedName("actionId")
  @Expose
  private int actionId;
  @SerializedName("time")
  @Expose
  private int time;

  public Action(int actionId, int time) {
    this.actionId = actionId;
    this.time = time;
  }

  /**
   * Must mirror writeToParcel: reading time first would swap the two values without any error.
   */
  protected Action(Parcel in) {
    actionId = in.readInt();
    time = in.readInt();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public int getActionId() {
    return actionId;
  }

  public int getTime() {
    return time;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(actionId);
    dest.writeInt(time);
  }
}
