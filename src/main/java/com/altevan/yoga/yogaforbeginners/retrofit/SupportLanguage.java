package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of "support_language".
 */
public class SupportLanguage {

  @SerializedName("code")
  @Expose
  private String code;
  @SerializedName("name")
  @Expose
  private String name;
}
