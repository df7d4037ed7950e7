/*
 * Gson model for one element of the diet JSON list, wrapping a list of meals. It is Parcelable, so
 * the list is flattened with writeTypedList and rebuilt in the same order through Meal.CREATOR.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DietObject implements Parcelable {

  public static final Creator<DietObject> CREATOR = new Creator<DietObject>() {
    @Override
    public DietObject createFromParcel(Parcel in) {
      return new DietObject(in);
    }

    @Override
    public DietObject[] newArray(int size) {
      return new DietObject[size];
    }
  };
  @SerializedName("meals")
  @Expose
  private List<Meal> meals = new ArrayList<>();

  public DietObject() {
  }

  // Parcelling part
  public DietObject(Parcel in) {
    this.meals = in.createTypedArrayList(Meal.CREATOR);
  }

  public int describeContents() {
    return 0;
  }

  public List<Meal> getMeals() {
    return meals;
  }

  public void setMeals(List<Meal> meals) {
    this.meals = meals;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(this.meals);
  }
}
