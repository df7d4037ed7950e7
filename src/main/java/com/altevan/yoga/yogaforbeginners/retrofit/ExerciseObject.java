/*
 * Holds one exercise as Gson reads it from the exercise list JSON, and can be written to and
 * rebuilt from an Android Parcel. writeToParcel and the Parcel constructor walk the same fixed
 * field order. Each Integer field is preceded by a presence byte so that a null survives the round
 * trip, while Strings go through writeString and readString, which already carry null. Any field
 * added, removed or reordered must change both methods in the same way, or every later field is
 * read from the wrong bytes.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExerciseObject implements Parcelable {

  /**
   * The Android framework uses this to rebuild instances from a Parcel; newArray only allocates an
   * array of nulls of the requested size.
   */
  public static final Creator<ExerciseObject> CREATOR = new Creator<ExerciseObject>() {
    @Override
    public ExerciseObject createFromParcel(Parcel in) {
      return new ExerciseObject(in);
    }

    @Override
    public ExerciseObject[] newArray(int size) {
      return new ExerciseObject[size];
    }
  };
  /**
   * The Integer fields stay null when their JSON key is missing, which is why they are boxed and
   * why the parcel code records whether each one is present.
   */
  @SerializedName("actionId")
  @Expose
  private Integer actionId;
  @SerializedName("name")
  @Expose
  private String name;
  @SerializedName("video")
  @Expose
  private String video;
  @SerializedName("unit")
  @Expose
  private String unit;
  @SerializedName("time")
  @Expose
  private Integer time;
  @SerializedName("group")
  @Expose
  private String group;
  @SerializedName("benefits")
  @Expose
  private String benefits;
  @SerializedName("sub")
  @Expose
  private String sub;
  @SerializedName("health")
  @Expose
  private String health;
  @SerializedName("url")
  @Expose
  private String url;
  @SerializedName("level")
  @Expose
  private Integer level;
  @SerializedName("type")
  @Expose
  private String type;
  @SerializedName("focus")
  @Expose
  private String focus;
  @SerializedName("premium")
  @Expose
  private Integer premium;
  @SerializedName("descriptions")
  @Expose
  private String descriptions;

  /**
   * Gson uses this no-arg constructor and then fills the fields.
   */
  public ExerciseObject() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A presence byte of 0 means the
   * Integer was null and no int follows, so the int read is skipped; any nonzero byte means an int
   * follows.
   */
  public ExerciseObject(Parcel in) {
    if (in.readByte() == 0) {
      actionId = null;
    } else {
      actionId = in.readInt();
    }
    name = in.readString();
    video = in.readString();
    unit = in.readString();
    if (in.readByte() == 0) {
      time = null;
    } else {
      time = in.readInt();
    }
    group = in.readString();
    benefits = in.readString();
    sub = in.readString();
    health = in.readString();
    url = in.readString();
    if (in.readByte() == 0) {
      level = null;
    } else {
      level = in.readInt();
    }
    type = in.readString();
    focus = in.readString();
    if (in.readByte() == 0) {
      premium = null;
    } else {
      premium = in.readInt();
    }
    descriptions = in.readString();
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  public Integer getActionId() {
    return actionId;
  }

  public String getBenefits() {
    return benefits;
  }

  public String getDescriptions() {
    return descriptions;
  }

  public String getFocus() {
    return focus;
  }

  public String getGroup() {
    return group;
  }

  public String getHealth() {
    return health;
  }

  public Integer getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public Integer getPremium() {
    return premium;
  }

  public String getSub() {
    return sub;
  }

  public Integer getTime() {
    return time;
  }

  public String getType() {
    return type;
  }

  public String getUnit() {
    return unit;
  }

  public String getUrl() {
    return url;
  }

  public String getVideo() {
    return video;
  }

  public void setActionId(Integer actionId) {
    this.actionId = actionId;
  }

  public void setBenefits(String benefits) {
    this.benefits = benefits;
  }

  public void setDescriptions(String descriptions) {
    this.descriptions = descriptions;
  }

  public void setFocus(String focus) {
    this.focus = focus;
  }

  public void setGroup(String group) {
    this.group = group;
  }

  public void setHealth(String health) {
    this.health = health;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPremium(Integer premium) {
    this.premium = premium;
  }

  public void setSub(String sub) {
    this.sub = sub;
  }

  public void setTime(Integer time) {
    this.time = time;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVideo(String video) {
    this.video = video;
  }

  /**
   * An Integer such as actionId = 7 is written as byte 1 followed by int 7. A null is written as
   * byte 0 alone, which the Parcel constructor reads back as null without consuming an int. The
   * flags argument is not consulted.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (actionId == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(actionId);
    }
    dest.writeString(name);
    dest.writeString(video);
    dest.writeString(unit);
    if (time == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(time);
    }
    dest.writeString(group);
    dest.writeString(benefits);
    dest.writeString(sub);
    dest.writeString(health);
    dest.writeString(url);
    if (level == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(level);
    }
    dest.writeString(type);
    dest.writeString(focus);
    if (premium == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(premium);
    }
    dest.writeString(descriptions);
  }
}
