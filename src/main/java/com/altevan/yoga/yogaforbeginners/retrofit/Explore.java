/*
 * Gson model for the "explore" section of the yoga data, holding the hot workout list, the
 * recomended block and the category list.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Explore {

  /**
   * The defaults are created up front, so a missing key leaves an empty list or a new Recomended
   * rather than null. An explicit JSON null still replaces them.
   */
  @SerializedName("hot_workout")
  @Expose
  private List<HotWorkout> hotWorkout = new ArrayList<>();
  @SerializedName("recomended")
  @Expose
  private Recomended recomended = new Recomended();
  @SerializedName("category")
  @Expose
  private List<Category> category = new ArrayList<>();

  public List<Category> getCategory() {
    return category;
  }

  public List<HotWorkout> getHotWorkout() {
    return hotWorkout;
  }

  public Recomended getRecomended() {
    return recomended;
  }

  public void setCategory(List<Category> category) {
    this.category = category;
  }

  public void setHotWorkout(List<HotWorkout> hotWorkout) {
    this.hotWorkout = hotWorkout;
  }

  public void setRecomended(Recomended recomended) {
    this.recomended = recomended;
  }
}
