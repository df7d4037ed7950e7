package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of a diet product list (SOService.getShoppingList).
 */
public class ShoppingListObject {

  @SerializedName("name")
  @Expose
  private String name;
}
