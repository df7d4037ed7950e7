package com.altevan.yoga.yogaforbeginners.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgramListParcelTest {

  @Test
  public void programWithWorkoutAndRestDayRoundTrips() {
    WorkoutList workout = new WorkoutList();
    workout.setActions(Arrays.asList(new Action(3, 30), new Action(7, 45)));
    WorkoutList rest = new WorkoutList();
    rest.setActions(Collections.emptyList());
    ProgramList program = new ProgramList();
    program.setId(12);
    program.setName("Morning Flow");
    program.setTotal(2);
    program.setRest(1);
    program.setWorkoutList(Arrays.asList(workout, rest));

    Parcel parcel = Parcel.obtain();
    program.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    ProgramList copy = ProgramList.CREATOR.createFromParcel(parcel);
    parcel.recycle();

    assertEquals(Integer.valueOf(12), copy.getId());
    assertEquals("Morning Flow", copy.getName());
    assertEquals(Integer.valueOf(1), copy.getRest());
    assertEquals(2, copy.getWorkoutList().size());
    Action second = copy.getWorkoutList().get(0).getActions().get(1);
    assertEquals(7, second.getActionId());
    assertEquals(45, second.getTime());
    assertTrue(copy.getWorkoutList().get(1).getActions().isEmpty());
  }
}
