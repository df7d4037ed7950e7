/*
 * Gson model for one hot workout entry, holding a type string, a program id and an intro image
 * string.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotWorkout {

  @SerializedName("type")
  @Expose
  private String type;
  /**
   * Can be passed to ExploreObject.getProgram(Integer), which returns null when no program has
   * this id.
   */
  @SerializedName("program_id")
  @Expose
  private Integer programId;
  @SerializedName("imageIntro")
  @Expose
  private String imageIntro;

  public String getImageIntro() {
    return imageIntro;
  }

  public Integer getProgramId() {
    return programId;
  }

  public String getType() {
    return type;
  }

  public void setImageIntro(String imageIntro) {
    this.imageIntro = imageIntro;
  }

  public void setProgramId(Integer programId) {
    this.programId = programId;
  }

  public void setType(String type) {
    this.type = type;
  }
}
