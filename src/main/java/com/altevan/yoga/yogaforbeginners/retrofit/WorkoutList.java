/*
 * Parcelable model of one day: Gson fills the action list from JSON, and parceling writes the list
 * in Action's own Parcel form and reads it back through Action.CREATOR.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One day of a program. A day without actions is a rest day.
 */
public class WorkoutList implements Parcelable {

  public static final Creator<WorkoutList> CREATOR = new Creator<WorkoutList>() {
    @Override
    public WorkoutList createFromParcel(Parcel in) {
      return new WorkoutList(in);
    }

    @Override
    public WorkoutList[] newArray(int size) {
      return new WorkoutList[size];
    }
  };
  /**
   * Gson uses the no-arg constructor, so JSON without "actions" keeps this empty list.
   */
  @SerializedName("actions")
  @Expose
  private List<Action> actions = new ArrayList<>();

  public WorkoutList() {
  }

  protected WorkoutList(Parcel in) {
    actions = in.createTypedArrayList(Action.CREATOR);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns the stored list itself, so changes made through it change this day.
   */
  public List<Action> getActions() {
    return actions;
  }

  public void setActions(List<Action> actions) {
    this.actions = actions;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(actions);
  }
}
