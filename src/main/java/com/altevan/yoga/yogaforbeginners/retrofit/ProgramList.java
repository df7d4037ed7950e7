/*
 * Gson model for one program in the yoga data's program list, carrying descriptive strings,
 * Integer attributes and a nested workout list. It is Parcelable: writeToParcel and the Parcel
 * constructor walk the same fixed order, with a presence byte before each Integer. workoutList is
 * written as a typed list whose elements are rebuilt through WorkoutList.CREATOR. ExploreObject
 * indexes these objects by id.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramList implements Parcelable {

  public static final Creator<ProgramList> CREATOR = new Creator<ProgramList>() {
    @Override
    public ProgramList createFromParcel(Parcel in) {
      return new ProgramList(in);
    }

    @Override
    public ProgramList[] newArray(int size) {
      return new ProgramList[size];
    }
  };
  @SerializedName("type")
  @Expose
  private Integer type;
  @SerializedName("name")
  @Expose
  private String name;
  /**
   * Used as the key when ExploreObject builds its id-to-program map, so when two programs share an
   * id, only the later one can be found through those lookups.
   */
  @SerializedName("id")
  @Expose
  private Integer id;
  @SerializedName("level")
  @Expose
  private Integer level;
  @SerializedName("plan")
  @Expose
  private String plan;
  /**
   * Stays null when the JSON omits "workout_list". A null list written by writeTypedList is read
   * back as null by createTypedArrayList.
   */
  @SerializedName("workout_list")
  @Expose
  private List<WorkoutList> workoutList = null;
  @SerializedName("image")
  @Expose
  private String image;
  @SerializedName("total")
  @Expose
  private Integer total;
  @SerializedName("price")
  @Expose
  private String price;
  @SerializedName("body")
  @Expose
  private String body;
  @SerializedName("focus")
  @Expose
  private String focus;
  @SerializedName("description")
  @Expose
  private String description;
  @SerializedName("calories")
  @Expose
  private Integer calories;
  @SerializedName("rest")
  @Expose
  private Integer rest;

  /**
   * Gson uses this no-arg constructor and then fills the fields.
   */
  public ProgramList() {
  }

  // Parcelling part
  public ProgramList(Parcel in) {
    if (in.readByte() == 0) {
      type = null;
    } else {
      type = in.readInt();
    }
    name = in.readString();
    if (in.readByte() == 0) {
      id = null;
    } else {
      id = in.readInt();
    }
    if (in.readByte() == 0) {
      level = null;
    } else {
      level = in.readInt();
    }
    plan = in.readString();
    workoutList = in.createTypedArrayList(WorkoutList.CREATOR);
    image = in.readString();
    if (in.readByte() == 0) {
      total = null;
    } else {
      total = in.readInt();
    }
    price = in.readString();
    body = in.readString();
    focus = in.readString();
    description = in.readString();
    if (in.readByte() == 0) {
      calories = null;
    } else {
      calories = in.readInt();
    }
    if (in.readByte() == 0) {
      rest = null;
    } else {
      rest = in.readInt();
    }
  }

  /**
   * Returns 0 because no file descriptors are placed in the parcel.
   */
  public int describeContents() {
    return 0;
  }

  public String getBody() {
    return body;
  }

  public Integer getCalories() {
    return calories;
  }

  public String getDescription() {
    return description;
  }

  public String getFocus() {
    return focus;
  }

  public Integer getId() {
    return id;
  }

  public String getImage() {
    return image;
  }

  public Integer getLevel() {
    return level;
  }

  public String getName() {
    return name;
  }

  public String getPlan() {
    return plan;
  }

  public String getPrice() {
    return price;
  }

  public Integer getRest() {
    return rest;
  }

  public Integer getTotal() {
    return total;
  }

  public Integer getType() {
    return type;
  }

  public List<WorkoutList> getWorkoutList() {
    return workoutList;
  }

  public void setBody(String body) {
    this.body = body;
  }

  public void setCalories(Integer calories) {
    this.calories = calories;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setFocus(String focus) {
    this.focus = focus;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPlan(String plan) {
    this.plan = plan;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public void setRest(Integer rest) {
    this.rest = rest;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setWorkoutList(List<WorkoutList> workoutList) {
    this.workoutList = workoutList;
  }

  /**
   * Each Integer is written as byte 0 when null, or as byte 1 followed by its value, so calories
   * of 120 becomes 1 then 120. Strings need no marker because writeString carries null itself. The
   * flags argument is not used here.
   */
  public void writeToParcel(Parcel dest, int flags) {
    if (type == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(type);
    }
    dest.writeString(name);
    if (id == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(id);
    }
    if (level == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(level);
    }
    dest.writeString(plan);
    dest.writeTypedList(workoutList);
    dest.writeString(image);
    if (total == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(total);
    }
    dest.writeString(price);
    dest.writeString(body);
    dest.writeString(focus);
    dest.writeString(description);
    if (calories == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(calories);
    }
    if (rest == null) {
      dest.writeByte((byte) 0);
    } else {
      dest.writeByte((byte) 1);
      dest.writeInt(rest);
    }
  }
}
