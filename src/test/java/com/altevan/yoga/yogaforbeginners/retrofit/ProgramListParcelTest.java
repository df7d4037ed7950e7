/*
 * Round-trips a ProgramList parsed by Gson through a Parcel and checks that the id, name, rest and
 * the nested workout days and actions survive, including a day whose action list is empty.
 */
package com.altevan.yoga.yogaforbeginners.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramListParcelTest {

  @Test
  public void programWithWorkoutAndRestDayRoundTrips() {
    ProgramList program = new Gson().fromJson("{\"id\":12,\"name\":\"Morning Flow\",\"total\":2,\"rest\":1,"
        + "\"workout_list\":[{\"actions\":[{\"actionId\":3,\"time\":30},{\"actionId\":7,\"time\":45}]},"
        + "{\"actions\":[]}]}", ProgramList.class);

    Parcel parcel = Parcel.obtain();
    program.writeToParcel(parcel, 0);
    // Rewinding to position 0 is needed, or createFromParcel would start reading at the end of the
    // written data.
    parcel.setDataPosition(0);
    ProgramList copy = ProgramList.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertEquals(Integer.valueOf(12), copy.getId());
    assertEquals("Morning Flow", copy.getName());
    assertEquals(Integer.valueOf(1), copy.getRest());
    assertEquals(2, copy.getWorkoutList().size());
    // Index 1 of day 0 is the second action, id 7 with time 45.
    Action second = copy.getWorkoutList().get(0).getActions().get(1);
    assertEquals(7, second.getActionId());
    assertEquals(45, second.getTime());
    assertTrue(copy.getWorkoutList().get(1).getActions().isEmpty());
  }
}
