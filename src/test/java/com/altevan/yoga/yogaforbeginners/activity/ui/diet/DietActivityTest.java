/*
 * Checks the diet list and day screens against a local HttpServer that maps paths to JSON bodies
 * and records every requested path. startWithPlans serves a three-day normal plan and a two-day
 * vegetarian plan, builds DietActivity, and uses await until the list shows three days. Tests then
 * open a day in MealDetailActivity, mark it done, and check that the count stored by
 * PreferenceHelper shows up on the list screen after it resumes. tearDown stops the server and
 * clears yoga.server, so no test sees another test's address.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.yoga.yogaforbeginners.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class DietActivityTest {
    /**
     * One day of five meals; meals 3 and 4 have no recipes, but the detail list still has five
     * rows.
     */
    private static final String DAY = "{\"meals\":[{\"recipes\":[\"Oats\",\"Milk\"]},{\"recipes\":[\"Apple\"]},"
            + "{\"recipes\":[]},{\"recipes\":[]},{\"recipes\":[\"Tea\"]}]}";
    private HttpServer server;
    /**
     * Copy-on-write, because the server's handler thread adds paths while the test thread reads
     * them.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();

    private void serve(Map<String, String> files) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requested.add(path);
            String body = files.get(path);
            // Paths missing from the map get a 404 with no body, sent with length -1.
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            if (body != null) exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("yoga.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
        System.clearProperty("yoga.server");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds, and idles the main looper each round so
        // posted results land; the final assert fails the test on timeout.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityController<DietActivity> startWithPlans() throws Exception {
        serve(Map.of("/diet/diet_normal_en.json", "[" + DAY + "," + DAY + "," + DAY + "]",
                "/diet/diet_vegetarian_en.json", "[" + DAY + "," + DAY + "]"));
        ActivityController<DietActivity> controller = Robolectric.buildActivity(DietActivity.class).setup();
        // The normal file holds three days, so a count of 3 means it has loaded and been shown.
        await(() -> controller.get().mMealRc.getAdapter().getItemCount() == 3);
        return controller;
    }

    @Test
    public void listsServedDaysAndVegetarianLoadsTheOtherFile() throws Exception {
        DietActivity activity = startWithPlans().get();
        // With no day done, the progress text reads 30 days; compare 28 days after day 2 is marked
        // below.
        assertEquals("30 days", activity.mProgressTxt.getText().toString());
        activity.mCheckBoxVegetarian.performClick();
        await(() -> activity.mMealRc.getAdapter().getItemCount() == 2);
        // Ticking vegetarian makes exactly one more request, for the other file, and the list
        // shrinks to its 2 days.
        assertEquals(List.of("/diet/diet_normal_en.json", "/diet/diet_vegetarian_en.json"), requested);
    }

    @Test
    public void failedLoadShowsToast() throws Exception {
        // An empty map makes every request return 404.
        serve(Map.of());
        Robolectric.buildActivity(DietActivity.class).setup();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Could not load the diet plan.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dayOpensMealsAndMarkDoneShowsInProgress() throws Exception {
        ActivityController<DietActivity> controller = startWithPlans();
        DietActivity activity = controller.get();
        RecyclerView list = activity.mMealRc;
        // RecyclerView creates child views only after a measure and layout, so this is needed
        // before a row can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Row 1 sends DAY 2, so day numbers count from 1.
        assertEquals(2, intent.getIntExtra("DAY", 0));

        MealDetailActivity meal = Robolectric.buildActivity(MealDetailActivity.class, intent).setup().get();
        assertEquals("Day 2", meal.getTitle().toString());
        meal.mMealsRc.measure(0, 0);
        meal.mMealsRc.layout(0, 0, 1000, 2000);
        assertEquals(5, meal.mMealsRc.getChildCount());
        // Each recipe goes on its own line after a dash, so Oats and Milk give -Oats, newline,
        // -Milk, newline.
        assertEquals("-Oats\n-Milk\n", ((TextView) meal.mMealsRc.getChildAt(0).findViewById(R.id.diet_recipes)).getText().toString());

        meal.findViewById(R.id.btn_done).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Day 2 Mark Done?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Marking day 2 stores 2 completed days.
        assertEquals(2, new PreferenceHelper(activity).getCompletedDietDays());
        assertTrue(meal.isFinishing());

        // Pausing and resuming the list screen makes it show the stored count: 28 days and a bar
        // at 2, against 30 days with none done.
        controller.pause().resume();
        assertEquals("28 days", activity.mProgressTxt.getText().toString());
        assertEquals(2, activity.mProgressDiet.getProgress());
    }
}
