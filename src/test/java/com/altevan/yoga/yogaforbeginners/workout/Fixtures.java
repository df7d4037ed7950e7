/*
 * Builds the shared test data for the workout tests from four exercise rows in EXERCISES.
 * exercises() turns the rows into ExerciseObject instances, and serve() turns them into the JSON
 * array it serves. program() wraps the given actions into a one-day program with fixed fields, id
 * 7 and the name "Morning Flow" among them. serve() starts a local HTTP server on a free port and
 * writes its base address into the yoga.server system property, which the tests do before opening
 * an activity. videoGate is read on the server's handler thread and lets a test hold back video
 * responses, and idleUntil() drives the Robolectric main looper while background work finishes.
 */
package com.altevan.yoga.yogaforbeginners.workout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.altevan.yoga.yogaforbeginners.retrofit.Action;
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList;
import com.altevan.yoga.yogaforbeginners.retrofit.WorkoutList;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/** A program of one day, the exercise library and a local content server serving both. */
final class Fixtures {
    /**
     * Each row holds actionId, name, video, time in seconds and type. exercises() reads the
     * columns by these positions, and serve() passes a whole row to its format string, so the
     * column order must stay the same for both.
     */
    static final String[][] EXERCISES = {
        {"1", "Mountain", "mountain", "30", "Standing"},
        {"2", "Child", "child", "40", "Kneeling"},
        {"3", "Boat", "boat", "25", "Seated"},
        {"4", "Tree", "tree", "20", "Standing"},
    };

    /** Videos are served once this is open. */
    static volatile CountDownLatch videoGate = new CountDownLatch(0);

    /**
     * Each call builds fresh objects, so one test's changes do not reach another; premium is
     * always 0.
     */
    static ArrayList<ExerciseObject> exercises() {
        ArrayList<ExerciseObject> list = new ArrayList<>();
        for (String[] e : EXERCISES) {
            ExerciseObject o = new ExerciseObject();
            o.setActionId(Integer.valueOf(e[0]));
            o.setName(e[1]);
            o.setVideo(e[2]);
            o.setTime(Integer.valueOf(e[3]));
            o.setType(e[4]);
            o.setPremium(0);
            list.add(o);
        }
        return list;
    }

    /**
     * The program has a single day holding the given actions in the given order, and with no
     * arguments that day is empty. Total stays 3 whatever the number of actions.
     */
    static ProgramList program(Action... actions) {
        WorkoutList day = new WorkoutList();
        // The actions are copied into a new ArrayList because the Arrays.asList view is fixed-size
        // and could not grow or shrink.
        day.setActions(new ArrayList<>(Arrays.asList(actions)));
        ProgramList program = new ProgramList();
        program.setId(7);
        program.setName("Morning Flow");
        program.setTotal(3);
        program.setLevel(1);
        program.setFocus("Full Body");
        program.setImage("flow.jpg");
        program.setWorkoutList(new ArrayList<>(Arrays.asList(day)));
        return program;
    }

    /** Serves the exercise list and every video; the server's address becomes yoga.server. */
    static HttpServer serve() throws Exception {
        StringBuilder json = new StringBuilder("[");
        for (String[] e : EXERCISES) {
            // A comma goes before every row but the first: right after "[" the length is 1, so the
            // first row gets none and each later row gets one.
            json.append(json.length() > 1 ? "," : "").append(String.format(
                "{\"actionId\":%s,\"name\":\"%s\",\"video\":\"%s\",\"time\":%s,\"type\":\"%s\",\"premium\":0}",
                (Object[]) e));
        }
        byte[] list = json.append("]").toString().getBytes("UTF-8");
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                // A video request blocks here on the handler thread until videoGate reaches zero;
                // with the default count of 0 it passes at once.
                if (path.startsWith("/videos/")) videoGate.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // The exercise-list path gets the JSON, and any /videos/ path gets the same four bytes
            // whatever the file name. Every other path gets a 404, and the length of -1 sends that
            // 404 with no body.
            byte[] body = path.equals("/yoga/all_exercise_de_en.json") ? list
                : path.startsWith("/videos/") ? new byte[] {0, 0, 0, 24} : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        // Each call overwrites the property, so the most recently started server is the one the
        // app reaches.
        System.setProperty("yoga.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so the method returns at once if it already
        // holds. Otherwise it sleeps 20 ms so background threads can progress, then runs the tasks
        // queued on the main looper. It fails after 501 rounds, about 10 s of sleeping.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i > 500) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
