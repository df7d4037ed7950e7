/*
 * Gson model for one meal, holding its recipes as a list of strings. It is Parcelable, so
 * DietObject can write its meals as a typed list and rebuild each one through Meal.CREATOR.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Meal implements Parcelable {

  public static final Creator<Meal> CREATOR = new Creator<Meal>() {
    @Override
    public Meal createFromParcel(Parcel in) {
      return new Meal(in);
    }

    @Override
    public Meal[] newArray(int size) {
      return new Meal[size];
    }
  };
  @SerializedName("recipes")
  @Expose
  private List<String> recipes = null;

  public Meal() {
  }

  public Meal(Parcel in) {
    // createStringArrayList returns null when writeStringList was given a null list, so a meal
    // whose JSON lacked "recipes" still has null recipes after the round trip.
    recipes = in.createStringArrayList();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public List<String> getRecipes() {
    return recipes;
  }

  public void setRecipes(List<String> recipes) {
    this.recipes = recipes;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(recipes);
  }
}
