package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.RegisterActivity;
import com.dallalix.teldatro.ui.activity.ScheduleDetailActivity;
import com.teldatro.lib_utils.common.OvoPostcard;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.Device;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The store camera lists open through the /StoreList routes the store map uses, the registration form
 * checks the phone before asking for a code, and the attendance of a date range opens on the current month.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCamerasRegistrationAndAttendanceTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(OvoPostcard postcard) throws Exception {
    HomeStartTest.signIn(app, "heidi");
    postcard.navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void aStoresCamerasOpenFromTheStoreMapAndListItsDevices() throws Exception {
    // The store map (StoreMapFragment): the store's devices as JSON, its name and id, search type 2
    // and the chosen scene's name.
    Activity screen = open(OvoRouter.INSTANCE.build("/StoreList/StoreVideoListActivity")
        .withString("devicesList", "[{\"id\":11,\"name\":\"Front door\",\"status\":1,\"depId\":5,"
            + "\"shopNameByLocal\":\"Shop A\"},{\"id\":12,\"name\":\"Till\",\"status\":0,\"depId\":5,"
            + "\"shopNameByLocal\":\"Shop A\"}]")
        .withString("titleName", "Shop A")
        .withInt("searchType", 2)
        .withInt("storeId", 5)
        .withString("searchSceneName", "Entrance"));
    assertEquals("StoreVideoListActivity", screen.getClass().getSimpleName());
    RecyclerView list = screen.findViewById(R.id.rec_video_List);
    // The refresh asks the stand-in for the store's other devices (none stored), then lists the
    // store's own, online first. autoRefresh waits a little, so the clock is moved on meanwhile.
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2;
    });
    Device first = (Device) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    assertEquals("Front door", first.getName());
  }

  @Test
  public void allStoresCamerasOpenFromTheStoreMapsMoreButton() throws Exception {
    // StoreMapFragment's "more" button: comeFrom 1, the chosen scene's index and the first page.
    assertEquals("AllStoreCameraActivity", open(OvoRouter.INSTANCE.build("/StoreList/AllStoreCameraActivity")
        .withInt("comeFrom", 1)
        .withInt("pos", 0)
        .withInt("firstDataPage", 1)).getClass().getSimpleName());
  }

  @Test
  public void registrationAsksForThePhoneBeforeSendingACode() throws Exception {
    TestBackend.pointAt(app);
    Activity screen = Robolectric.buildActivity(RegisterActivity.class, new Intent(app, RegisterActivity.class))
        .setup().get();
    screen.findViewById(R.id.register_validate_code_get_btn).performClick();
    assertEquals(app.getString(R.string.phone_number_can_not_be_empty), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void attendanceByDateRangeOpensOnTheCurrentMonth() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    ScheduleDetailActivity screen = Robolectric.buildActivity(ScheduleDetailActivity.class,
        new Intent(app, ScheduleDetailActivity.class)).setup().get();
    // The first refresh runs 400 ms after setup; an answer the screen can't read would show
    // its error toast.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(ShadowToast.getTextOfLatestToast());
    assertFalse(screen.isFinishing());
    assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()),
        ((TextView) screen.findViewById(R.id.tv_date)).getText().toString());
  }
}
