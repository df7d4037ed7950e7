package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the "recomended" section of Explore.
 */
public class Recomended {

  @SerializedName("title")
  @Expose
  private String title;
}
