/*
 * Checks onboarding paging and its video download. serve writes an exercise list of 21 entries and
 * a small file for each video into a temporary folder. It then serves the folder with
 * ContentServer and sets yoga.server to its base URL, and stop undoes both. The paging test reads
 * the shown page's title through the pager's fragment tag, and the download test polls the app's
 * videos directory.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.ui.setup.SetupActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class OnBoardActivityTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();
  private ContentServer server;

  /** Serves an exercise list of 21 entries (v1..v21) and a video for each. */
  @Before
  public void serve() throws Exception {
    StringBuilder list = new StringBuilder("[");
    new File(folder.getRoot(), "videos").mkdirs();
    for (int i = 1; i <= 21; i++) {
      // Builds entries like {"actionId":1,"video":"v1"}, with commas only between entries.
      list.append(i > 1 ? "," : "").append("{\"actionId\":").append(i).append(",\"video\":\"v").append(i).append("\"}");
      write(new File(folder.getRoot(), "videos/v" + i + ".mp4"), "video " + i);
    }
    write(new File(folder.getRoot(), "yoga/all_exercise_de_en.json"), list + "]");
    server = new ContentServer(folder.getRoot(), 0);
    System.setProperty("yoga.server", server.getBaseUrl());
  }

  @After
  public void stop() {
    server.stop();
    System.clearProperty("yoga.server");
  }

  private static void write(File file, String text) throws Exception {
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
  }

  private static String read(File file) throws Exception {
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
  }

  private static String title(OnBoardActivity activity) {
    // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>, so this finds
    // the page on screen.
    OnBoardFragment page = (OnBoardFragment) activity.getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.vp_on_boarding + ":" + activity.viewPager.getCurrentItem());
    return ((TextView) page.getView().findViewById(R.id.tv_on_boarding_title)).getText().toString();
  }

  @Test
  public void nextAndBackStepPagesAndLastPageOpensSetup() {
    OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class).setup().get();
    assertEquals("Welcome to yoga", title(activity));
    activity.findViewById(R.id.btn_next).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("Follow the videos", title(activity));
    // Back on the second page steps to the first one instead of leaving the activity.
    activity.onBackPressed();
    ShadowLooper.idleMainLooper();
    assertEquals(0, activity.viewPager.getCurrentItem());
    assertFalse(activity.isFinishing());

    // From the first page, the third tap lands on the last page and opens SetupActivity, which
    // finishes onboarding.
    for (int i = 0; i < 3; i++) {
      activity.findViewById(R.id.btn_next).performClick();
      ShadowLooper.idleMainLooper();
    }
    assertEquals(SetupActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(activity.isFinishing());
  }

  @Test
  public void downloadsFirstTwentyMissingVideosAndKeepsPresentOnes() throws Exception {
    File videos = new File(RuntimeEnvironment.getApplication().getFilesDir(), "videos");
    // A video already present before start must be left as it is.
    write(new File(videos, "v2.mp4"), "kept");
    Robolectric.buildActivity(OnBoardActivity.class).setup();

    // Polls for up to 20 seconds until 20 .mp4 files exist, idling the looper every 50 ms.
    long end = System.currentTimeMillis() + 20000;
    while (videos.list((dir, name) -> name.endsWith(".mp4")).length < 20 && System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
    }
    for (int i = 1; i <= 20; i++) {
      // v2 keeps its old text and the other 19 hold the served contents; v21 is never fetched,
      // because only the first 20 entries are downloaded.
      assertEquals(i == 2 ? "kept" : "video " + i, read(new File(videos, "v" + i + ".mp4")));
    }
    assertFalse(new File(videos, "v21.mp4").exists());
  }
}
