/*
 * Holds the list of sale-off banner strings that Gson reads from the "saleoff_banner" key of the
 * premium block.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Premium {

  @SerializedName("saleoff_banner")
  @Expose
  private List<String> saleoffBanner = null;
}
