/*
 * Exercises the main screen against a local HttpServer that serves one explore and focus document.
 * setUp starts the server on a free port, points yoga.server at it, and assigns a new e_2.E built
 * from a params map. The serveData and noContent flags, set by a test before start, switch the
 * answers to 404 or 204. start builds YogaActivity and keeps idling the main looper while the view
 * model reports loading, so assertions see the finished list. Other tests move between bottom tabs
 * with select and read the shown tab with currentTab.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceFragmentCompat;
import org.robolectric.RuntimeEnvironment;
import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.e_2;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YogaActivityTest {
  /**
   * One category that shows 1 of its 2 programs up front, one focus group listing programs 1 to 3,
   * and the three programs they refer to by id.
   */
  private static final String DATA = "{\"explore\":{\"category\":[{\"name\":\"Beginners\",\"num_pre_show\":1,"
      + "\"programs\":[1,2]}]},\"focus\":[{\"name\":\"Back\",\"programs\":[1,2,3]}],\"program_list\":["
      + "{\"id\":1,\"name\":\"Morning Flow\",\"total\":7},{\"id\":2,\"name\":\"Evening Calm\",\"total\":5},"
      + "{\"id\":3,\"name\":\"Power Yoga\",\"total\":10}]}";
  private HttpServer server;
  private boolean serveData = true;
  private boolean noContent;

  @Before
  public void setUp() throws Exception {
    // Port 0 binds any free port; the real port is read back from getAddress to build the base
    // URL.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = DATA.getBytes(StandardCharsets.UTF_8);
      // Only paths under /yoga/data_yoga_ are served; everything else, and every request when
      // serveData is false, gets 404.
      boolean found = serveData && exchange.getRequestURI().getPath().startsWith("/yoga/data_yoga_");
      int code = !found ? 404 : noContent ? 204 : 200;
      // A length of -1 sends no body, which the 404 and 204 answers need; 200 sends the exact byte
      // count of DATA.
      exchange.sendResponseHeaders(code, code == 200 ? body.length : -1);
      if (code == 200) exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    System.setProperty("yoga.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    // Each test starts from an empty params map; backShowsRateDialogOrLeavesAsTheSdkSays replaces
    // it partway through.
    initSdk(new HashMap<>());
  }

  private static void initSdk(HashMap<String, String> params) {
    e_2.E = new e_2(RuntimeEnvironment.getApplication(), new PremiumHelperConfiguration(
        YogaActivity.class, null, null, 0, new int[0], null, null, new int[0], new int[0],
        false, false, false, null, new Bundle(), params));
  }

  @After
  public void tearDown() {
    // Stops with no delay so the next test can bind its own server.
    server.stop(0);
  }

  private YogaActivity start(Intent intent) throws InterruptedException {
    YogaActivity activity = Robolectric.buildActivity(YogaActivity.class, intent).setup().get();
    // Waits up to 250 rounds of 20 ms, about 5 seconds, while status is TRUE. A null or FALSE
    // status ends the wait at once, and one more idle then delivers posts made by the last answer.
    for (int i = 0; i < 250 && Boolean.TRUE.equals(activity.getViewModel().getStatus().getValue()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private YogaActivity start() throws InterruptedException {
    return start(new Intent(RuntimeEnvironment.getApplication(), YogaActivity.class));
  }

  private static void select(YogaActivity activity, int itemId) {
    ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
    // Selecting by id runs the same listener as a tap; the idle lets the navigation finish.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static Fragment currentTab(YogaActivity activity) {
    // The nav host's child fragment manager marks the shown tab as its primary navigation
    // fragment.
    return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  @Test
  public void listsServedProgramsAndOpensProgramOrCategory() throws Exception {
    YogaActivity activity = start();
    // OPEN_COUNT in the default preferences file, named from the package name plus _preferences,
    // must be 1 after the first launch.
    assertEquals(1, activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getInt("OPEN_COUNT", 0));
    ViewGroup list = activity.findViewById(R.id.explore_list);
    assertEquals(1, list.getChildCount());
    assertEquals("Beginners", ((TextView) list.findViewById(R.id.txt_category_name)).getText().toString());
    ViewGroup programs = list.findViewById(R.id.ln_programs);
    assertEquals(1, programs.getChildCount()); // num_pre_show
    assertEquals(View.GONE, activity.findViewById(R.id.explore_progress).getVisibility());

    programs.getChildAt(0).performClick();
    Intent program = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.altevan.yoga.yogaforbeginners.activity.ui.program.ProgramActivity", program.getComponent().getClassName());
    // The first shown program is id 1, passed as a parcelable ProgramList.
    assertEquals(1, (int) program.<ProgramList>getParcelableExtra("PROGRAM").getId());

    list.findViewById(R.id.txt_more).performClick();
    Intent more = shadowOf(activity).getNextStartedActivity();
    assertEquals(ExploreDetailActivity.class.getName(), more.getComponent().getClassName());
    assertEquals("Beginners", more.getStringExtra("PLAN_LIST_NAME"));
    ArrayList<ProgramList> all = more.getParcelableArrayListExtra("PLAN_MORE");
    // More passes both programs of the category, not only the 1 shown.
    assertEquals(2, all.size());

    ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, more).setup().get();
    assertEquals("Beginners", detail.getTitle().toString());
    ViewGroup rows = detail.findViewById(R.id.explore_list);
    // Row 1 is the second program, Evening Calm with id 2, matching its place in the category's
    // list.
    assertEquals("Evening Calm", ((TextView) rows.getChildAt(1)).getText().toString());
    rows.getChildAt(1).performClick();
    assertEquals(2, (int) shadowOf(detail).getNextStartedActivity().<ProgramList>getParcelableExtra("PROGRAM").getId());
  }

  @Test
  public void focusLevelButtonOpensThatLevelsProgramAtDayZero() throws Exception {
    YogaActivity activity = start();
    select(activity, R.id.navigation_yoga);
    ViewGroup focus = activity.findViewById(R.id.focus_list);
    assertEquals("Back", ((TextView) focus.getChildAt(0)).getText().toString());
    // A focus group opens a level dialog. Choosing advanced must open program 3, the third id in
    // Back's list, at day 0 and close the dialog.
    focus.getChildAt(0).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.btn_advanced).performClick();
    Intent preview = shadowOf(activity).getNextStartedActivity();
    assertEquals("com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity", preview.getComponent().getClassName());
    assertEquals(3, (int) preview.<ProgramList>getParcelableExtra("PROGRAM").getId());
    assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    assertFalse(dialog.isShowing());
  }

  @Test
  public void dashboardItemOpensReport() throws Exception {
    YogaActivity activity = start();
    select(activity, R.id.navigation_dashboard);
    assertEquals("com.altevan.yoga.yogaforbeginners.activity.ui.report.ReportActivity",
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The dashboard tab opens ReportActivity instead of switching tabs, so the nav controller
    // stays on home.
    assertEquals(R.id.navigation_home, activity.getNavController().getCurrentDestination().getId());
  }

  @Test
  public void languageChangeRelaunchesIntoSettings() throws Exception {
    YogaActivity activity = start();
    select(activity, R.id.navigation_notifications);
    PreferenceFragmentCompat settings = (PreferenceFragmentCompat) currentTab(activity);
    settings.findPreference("ST_LANGUAGE").performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    int french = 0;
    while (!"Français".equals(names.getAdapter().getItem(french).toString())) french++;
    names.performItemClick(null, french, french);
    shadowOf(Looper.getMainLooper()).idle();
    // The chosen language is stored as its locale code before the activity finishes itself.
    assertEquals("fr_FR", PreferenceManager.getDefaultSharedPreferences(activity).getString("ST_LANGUAGE", ""));
    assertTrue(activity.isFinishing());
    Intent relaunch = shadowOf(activity).getNextStartedActivity();
    assertTrue(relaunch.getBooleanExtra("_go_to_settings", false));

    // Started from the relaunch intent, the _go_to_settings extra must land the new activity on
    // the settings tab.
    YogaActivity relaunched = start(relaunch);
    assertEquals(R.id.navigation_notifications, relaunched.getNavController().getCurrentDestination().getId());
  }

  @Test
  public void failedExploreRequestShowsToastAndStopsLoading() throws Exception {
    // Every request now gets 404.
    serveData = false;
    YogaActivity activity = start();
    assertEquals(activity.getString(R.string.explore_load_error), ShadowToast.getTextOfLatestToast());
    // A failed load must still set status to FALSE, which also hides the progress view.
    assertEquals(Boolean.FALSE, activity.getViewModel().getStatus().getValue());
    assertEquals(View.GONE, activity.findViewById(R.id.explore_progress).getVisibility());
  }

  @Test
  public void emptyExploreBodyStopsLoadingWithNoPrograms() throws Exception {
    // Gives 204 with no body: loading ends but nothing is listed.
    noContent = true;
    YogaActivity activity = start();
    assertEquals(Boolean.FALSE, activity.getViewModel().getStatus().getValue());
    assertEquals(0, ((ViewGroup) activity.findViewById(R.id.explore_list)).getChildCount());
  }

  @Test
  public void backShowsRateDialogOrLeavesAsTheSdkSays() throws Exception {
    // With empty params, back finishes the activity.
    YogaActivity leaving = start();
    leaving.onBackPressed();
    assertTrue(leaving.isFinishing());

    HashMap<String, String> params = new HashMap<>();
    params.put("rate_on_back_press", "true");
    params.put("rate_us_mode", "ALL");
    // Assigning a new e_2.E before the next start makes that activity run with these params.
    initSdk(params);
    YogaActivity staying = start();
    staying.onBackPressed();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertFalse(staying.isFinishing());
  }

  @Test
  public void optionsMenuOpensDietRemindersPremiumAndGeneratesTheWelcomeNotification() throws Exception {
    // The notification permission is granted first, because the generated notification is counted
    // below.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
    YogaActivity activity = start();
    String[] screens = {"ui.diet.DietActivity", "ui.reminder.ReminderActivity", "PremiumActivity"};
    int[] items = {R.id.menu_diet, R.id.menu_reminder, R.id.action_remove_ads};
    for (int i = 0; i < items.length; i++) {
      // clickMenuItem returns true only when the item was handled, and each click must start the
      // listed activity.
      assertTrue(shadowOf(activity).clickMenuItem(items[i]));
      assertEquals("com.altevan.yoga.yogaforbeginners.activity." + screens[i],
          shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    NotificationManager notifications = activity.getSystemService(NotificationManager.class);
    assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_generate));
    // Advancing the main looper 5 seconds runs delayed posts; the loop then waits up to about 5
    // seconds more for work off the main thread to post the notification.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    for (int i = 0; i < 250 && shadowOf(notifications).size() == 0; i++) {
      Thread.sleep(20);
    }
    assertEquals(1, shadowOf(notifications).size());
  }
}
