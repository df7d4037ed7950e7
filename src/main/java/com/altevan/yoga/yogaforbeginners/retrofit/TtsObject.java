package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of a voice file (SOService.getVoice).
 */
public class TtsObject {

  @SerializedName("text")
  @Expose
  private String text;
}
