/*
 * Drives a first launch screen by screen under Robolectric. walk builds each activity, lets the
 * main looper run while background requests finish, and prints the screen's visible texts through
 * show and print. act then taps through the screen, and walk builds whatever activity it started.
 * The loop ends when act returns no intent, YogaActivity is reached, or an activity fails to
 * build. Finally walk reports how many exercise videos landed in the app's files directory. The
 * yoga.server system property is pointed at the local content server before the first activity is
 * built.
 */
package com.altevan.yoga.yogaforbeginners;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.altevan.yoga.yogaforbeginners.activity.SplashActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ContentServer;

/**
 * The app's start command, not part of the test run (surefire runs only *Test classes):
 * <pre>mvn -B test -Dtest=FirstOpenWalkthrough -Dsurefire.failIfNoSpecifiedTests=false</pre>
 * Starts the content server stand-in on stubs/content, opens the app from its launcher
 * (FitnessApplication, SplashActivity) under Robolectric and follows the first open to the main
 * screen, printing the visible texts of each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstOpenWalkthrough {

  @Test
  public void walk() throws Exception {
    ContentServer server = new ContentServer(new File("stubs/content"), 0);
    System.setProperty("yoga.server", server.getBaseUrl());
    System.out.println("Content server stand-in at " + server.getBaseUrl());
    // setup() runs create, start and resume, so the splash screen is live before the loop settles
    // it.
    Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
    while (screen != null) {
      // The main screen loads its content from the server first.
      settle(screen.getClass().getSimpleName().equals("YogaActivity") ? 3000 : 300);
      show(screen);
      Intent next = act(screen);
      if (next == null) {
        break;
      }
      System.out.println("--> opens " + next.getComponent().getShortClassName());
      try {
        // The next activity is built from the started intent itself, so its extras reach the new
        // screen; any error here, including an unknown class, ends the walk instead of failing the
        // test.
        screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
            .asSubclass(Activity.class), next).setup().get();
      } catch (Throwable e) {
        System.out.println("    could not open it here: " + e);
        screen = null;
      }
    }
    // list() gives null when the videos directory was never created, which is counted as zero.
    String[] videos = new File(RuntimeEnvironment.getApplication().getFilesDir(), "videos").list();
    System.out.println("Exercise videos downloaded: " + (videos == null ? 0 : videos.length));
    server.stop();
  }

  /** Does what the user does on the screen; returns the screen it opens, or null. */
  private static Intent act(Activity screen) {
    // Screens are matched by simple class name; any other screen, such as the splash, gets no taps
    // and only hands over the activity it started on its own.
    switch (screen.getClass().getSimpleName()) {
      case "LanguageFirstOpenActivity":
        click(screen, "btn_language_next");
        break;
      case "OnBoardActivity":
        // Each tap moves one page on and the page in between is printed; the loop stops once the
        // last tap finishes the activity.
        while (!screen.isFinishing()) {
          click(screen, "btn_next");
          if (!screen.isFinishing()) {
            show(screen);
          }
        }
        break;
      case "SetupActivity":
        ((EditText) find(screen, "et_weight")).setText("65");
        ((EditText) find(screen, "et_height")).setText("170");
        show(screen);
        click(screen, "btn_setup_start");
        break;
      case "YogaActivity":
        // Ends the walk, since the main screen is the last one visited.
        return null;
      default:
        break;
    }
    // Null when the screen started nothing, which also ends the walk.
    return shadowOf(screen).getNextStartedActivity();
  }

  private static View find(Activity screen, String id) {
    // Resolves the view id from its resource name at run time, because the walk names views by
    // string.
    return screen.findViewById(screen.getResources().getIdentifier(id, "id", screen.getPackageName()));
  }

  private static void click(Activity screen, String id) {
    // Prints the view's label before tapping, so the log shows which button moved the flow on.
    System.out.println("  [tap " + ((TextView) find(screen, id)).getText() + "]");
    find(screen, id).performClick();
    settle(300);
  }

  /** Runs the main thread's work while background answers (content server, downloads) come in. */
  private static void settle(long millis) {
    long end = System.currentTimeMillis() + millis;
    // The do-while idles the looper at least once even for a zero wait. The 20 ms sleeps give
    // background threads time to post results, and an interrupt ends the wait early.
    do {
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        return;
      }
    } while (System.currentTimeMillis() < end);
  }

  private static void show(Activity screen) {
    System.out.println("== " + screen.getClass().getSimpleName());
    print(screen, screen.getWindow().getDecorView());
  }

  private static void print(Activity screen, View view) {
    // A hidden view hides its whole subtree, so nothing under it is printed.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof ViewPager) {
      // Only the page the pager is on; FragmentPagerAdapter tags its pages by pager id and position.
      Fragment page = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(
          "android:switcher:" + view.getId() + ":" + ((ViewPager) view).getCurrentItem());
      if (page != null && page.getView() != null) {
        print(screen, page.getView());
      }
      // Returning here keeps the pager's own child views from being walked as well, which would
      // also print the attached off-screen pages.
      return;
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      // Falls back to the hint in angle brackets when there is no text; for example, an empty
      // field with hint kg prints <kg>.
      String shown = text.getText().length() > 0 ? text.getText().toString() : "";
      if (shown.isEmpty() && text.getHint() != null) {
        shown = "<" + text.getHint() + ">";
      }
      if (view instanceof CompoundButton) {
        // Check boxes get a marker, so an unchecked box with no text still prints "( ) ".
        shown = (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + shown;
      }
      if (!shown.isEmpty()) {
        System.out.println("  " + shown);
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(screen, ((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
