/*
 * Gson model for one focus entry of the yoga data: image strings, a name, program ids, property
 * labels, a colour string and a rating. It is Parcelable, so it can be flattened into an Android
 * Parcel. The Parcel constructor reads imageCover, imagePose, name, property, propertyColor and
 * rating in the same order that writeToParcel writes them, so the two methods must be changed
 * together.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Focus implements Parcelable {

  /**
   * The framework calls createFromParcel to rebuild a Focus; newArray returns an array of nulls of
   * the given size.
   */
  public static final Creator<Focus> CREATOR = new Creator<Focus>() {
    @Override
    public Focus createFromParcel(Parcel in) {
      return new Focus(in);
    }

    @Override
    public Focus[] newArray(int size) {
      return new Focus[size];
    }
  };
  @SerializedName("image_cover")
  @Expose
  private String imageCover;
  @SerializedName("image_pose")
  @Expose
  private String imagePose;
  @SerializedName("name")
  @Expose
  private String name;
  /**
   * programs and property stay null when the JSON omits them, so callers must check them before
   * iterating.
   */
  @SerializedName("programs")
  @Expose
  private List<Integer> programs = null;
  @SerializedName("property")
  @Expose
  private List<String> property = null;
  @SerializedName("property_color")
  @Expose
  private String propertyColor;
  @SerializedName("rating")
  @Expose
  private Integer rating;

  /**
   * A leading byte of 0 restores rating as null; any other value means an int follows.
   * createStringArrayList returns null when writeStringList was given null.
   */
  public Focus(Parcel in) {
    imageCover = in.readString();
    imagePose = in.readString();
    name = in.readString();
    property = in.createStringArrayList();
    propertyColor = in.readString();
    if (in.readByte() == 0) {
      rating = null;
    } else {
      rating = in.readInt();
    }
  }

  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public String getImageCover() {
    return imageCover;
  }

  public String getImagePose() {
    return imagePose;
  }

  public String getName() {
    return name;
  }

  public List<Integer> getPrograms() {
    return programs;
  }

  public List<String> getProperty() {
    return property;
  }

  public String getPropertyColor() {
    return propertyColor;
  }

  public Integer getRating() {
    return rating;
  }

  public void setImageCover(String imageCover) {
    this.imageCover = imageCover;
  }

  public void setImagePose(String imagePose) {
    this.imagePose = imagePose;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPrograms(List<Integer> programs) {
    this.programs = programs;
  }

  public void setProperty(List<String> property) {
    this.property = property;
  }

  public void setPropertyColor(String propertyColor) {
    this.propertyColor = propertyColor;
  }

  public void setRating(Integer rating) {
    this.rating = rating;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(imageCover);
    dest.writeString(imagePose);
    dest.writeString(name);
    dest.writeStringList(property);
    dest.writeString(propertyColor);
    // Writes byte 0 for a null rating, and otherwise byte 1 followed by the int, so a rating of 4
    // is written as 1 then 4.
    if (rating == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(rating);
    }
  }
}
