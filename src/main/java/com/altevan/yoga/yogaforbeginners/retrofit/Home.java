/*
 * Gson model for the "home" block of the yoga data, holding two strings read from
 * "audio_background" and "image_sale_purchase", with plain getters and setters.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home {

  @SerializedName("audio_background")
  @Expose
  private String audioBackground;
  @SerializedName("image_sale_purchase")
  @Expose
  private String imageSalePurchase;

  public String getAudioBackground() {
    return audioBackground;
  }

  public String getImageSalePurchase() {
    return imageSalePurchase;
  }

  public void setAudioBackground(String audioBackground) {
    this.audioBackground = audioBackground;
  }

  public void setImageSalePurchase(String imageSalePurchase) {
    this.imageSalePurchase = imageSalePurchase;
  }
}
