/*
 * Gson model for one explore category: a name, a count read from "num_pre_show", and a list of
 * Integer values read from "programs", with plain getters and setters.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Category {

  @SerializedName("num_pre_show")
  @Expose
  private Integer numPreShow;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("programs")
  @Expose
  private List<Integer> programs = null;

  public String getName() {
    return name;
  }

  public Integer getNumPreShow() {
    return numPreShow;
  }

  public List<Integer> getPrograms() {
    return programs;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNumPreShow(Integer numPreShow) {
    this.numPreShow = numPreShow;
  }

  public void setPrograms(List<Integer> programs) {
    this.programs = programs;
  }
}
