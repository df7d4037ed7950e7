package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for "update_version".
 */
public class UpdateVersion {

  @SerializedName("version_code")
  @Expose
  private Integer versionCode;
}
