package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.ui.activity.DeviceStatusDetailActivity;
import com.dallalix.teldatro.ui.activity.HandCaptureActivity;
import com.dallalix.teldatro.ui.activity.HandCaptureTaskActivity;
import com.teldatro.lib_utils.common.OvoRouter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import com.dallalix.teldatro.ui.picker.ImagePickerDetailActivity;
import com.dallalix.teldatro.ui.picker.ImagePickerListActivity;
import com.teldatro.framework.picker.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app module's device lists, the image picker and a hand capture task, opened as their callers open
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListsImagePickerAndHandCaptureTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Signs in and stores a record in the stand-in as the backend would hold it. */
  private void store(String path, String json) throws Exception {
    HomeStartTest.signIn(app, "olga");
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** Opens the screen the route starts, with the caller's extras. */
  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "olga");
    OvoRouter.INSTANCE.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void theDeviceListShowsTheShopsDevices() throws Exception {
    // VideoIntentUtils.toDeviceListV2's native branch: the shop's id and name.
    store("/teldatro-device/device-new/saveDeptDevice", "{\"deptId\":\"7\",\"name\":\"Front door\",\"status\":1}");
    Bundle extras = new Bundle();
    extras.putString("INTENT_ROOT_ID_TAG", "7");
    extras.putString("INTENT_SHOP_NAME", "Harbour Street");
    Activity list = open("/app/DeviceListV2Activity", extras);
    assertEquals("Harbour Street", ((TextView) list.findViewById(R.id.activity_device_list_v2_shop)).getText().toString());
    RecyclerView rows = list.findViewById(R.id.recyclerview);
    TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
  }

  @Test
  public void aStoredFavouriteDeviceShowsInTheFavouriteDevices() throws Exception {
    // The mine page's favourite cameras (FragmentMineNew: the screen by its class); the list reads the answer's
    // message "SUCCESS" and its data.list.
    store("/teldatro-device/favorDevice/saveSelfPageList", "{\"deviceId\":\"31\",\"name\":\"Back office\",\"depId\":\"7\",\"depName\":\"Harbour Street\",\"onlineFlag\":1}");
    Activity favourites = Robolectric.buildActivity(com.dallalix.teldatro.ui.activity.MineFavorDeviceActivity.class,
        new Intent().setClassName(app, "com.dallalix.teldatro.ui.activity.MineFavorDeviceActivity")).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    GridView grid = ((com.teldatro.framework.p2r.PullToRefreshGridView) favourites.findViewById(R.id.mine_favor_device_p2r_gridview)).getRefreshableView();
    TestBackend.await(() -> grid.getAdapter().getCount() == 1);
    assertEquals("Back office", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_mine_device_name)).getText().toString());
  }

  @Test
  public void theOfflineDeviceListOpensWithItsList() throws Exception {
    // DeviceDetailActivity's offline count: DeviceStatusDetailActivity.nav2LoginDetails(activity, 0).
    HomeStartTest.signIn(app, "olga");
    DeviceStatusDetailActivity.nav2LoginDetails(null, 0);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity list = Robolectric.buildActivity(DeviceStatusDetailActivity.class, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> true);
    assertEquals(list.getString(R.string.exception), list.getTitle().toString());
    RecyclerView rows = list.findViewById(R.id.recycleview);
    assertEquals(0, rows.getAdapter().getItemCount());
  }

  @Test
  public void aPictureOfAnAlbumIsPickedFromItsGrid() throws Exception {
    // ImagePickerListActivity's row click: the album's name and its pictures.
    HomeStartTest.signIn(app, "olga");
    Bundle extras = new Bundle();
    extras.putString(ImagePickerListActivity.KEY_ALBUM_NAME, "Camera");
    extras.putSerializable(ImagePickerListActivity.KEY_ALBUM_PATH,
        new java.util.ArrayList<>(java.util.List.of(new ImageItem("/sdcard/DCIM/shelf.jpg"))));
    Activity detail = Robolectric.buildActivity(ImagePickerDetailActivity.class,
        new Intent(app, ImagePickerDetailActivity.class).putExtras(extras)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    GridView grid = detail.findViewById(R.id.image_picker_detail_grid);
    assertEquals(1, grid.getChildCount());
    grid.performItemClick(grid.getChildAt(0), 0, 0);
    assertEquals("/sdcard/DCIM/shelf.jpg",
        shadowOf(detail).getResultIntent().getStringExtra(ImagePickerDetailActivity.RESULT_PICKER_PATH));
  }

  @Test
  public void aHandCaptureTaskShowsItsShopAndProgress() throws Exception {
    // A type-10 push opens the capture tasks; the stand-in holds one task with one of its two scenes done.
    store("/shopweb-check/handCaptureTask/saveUserHandCaptureTask",
        "{\"id\":\"1\",\"deptId\":\"7\",\"deptName\":\"Harbour Street\",\"scenes\":[{\"isComplete\":1},{\"isComplete\":0}]}");
    Activity tasks = Robolectric.buildActivity(HandCaptureActivity.class,
        new Intent(app, HandCaptureActivity.class)).setup().get();
    RecyclerView rows = tasks.findViewById(R.id.hand_capture_recyclerview);
    TestBackend.await(() -> rows.getAdapter().getItemCount() == 1);
    shadowOf(Looper.getMainLooper()).idle();
    View row = rows.getLayoutManager().findViewByPosition(0);
    assertEquals("Harbour Street", ((TextView) row.findViewById(R.id.item_hand_capture_title)).getText().toString());
    assertEquals("1/2", ((TextView) row.findViewById(R.id.item_hand_capture_progress)).getText().toString());
  }

  @Test
  public void theHandCaptureTasksRefreshSpinnerStopsOnceTheListHasArrived() throws Exception {
    // The other case's task (the same id, so either case may run first); the list's answer comes before the 200 ms
    // after which the screen shows its spinner.
    store("/shopweb-check/handCaptureTask/saveUserHandCaptureTask",
        "{\"id\":\"1\",\"deptId\":\"7\",\"deptName\":\"Harbour Street\",\"scenes\":[{\"isComplete\":1},{\"isComplete\":0}]}");
    Activity tasks = Robolectric.buildActivity(HandCaptureActivity.class,
        new Intent(app, HandCaptureActivity.class)).setup().get();
    RecyclerView rows = tasks.findViewById(R.id.hand_capture_recyclerview);
    TestBackend.await(() -> rows.getAdapter().getItemCount() > 0);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertFalse(((SwipeRefreshLayout) tasks.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
  }

  @Test
  public void aHandCaptureTaskOpenedWithoutItsTaskShowsNoScenes() throws Exception {
    // JPushClickHelp and MergePushMessageReceiver reopen the task screen without extras.
    HomeStartTest.signIn(app, "olga");
    Activity task = Robolectric.buildActivity(HandCaptureTaskActivity.class,
        new Intent(app, HandCaptureTaskActivity.class)).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(task.isFinishing());
    assertEquals(View.GONE, task.findViewById(R.id.hand_capture_task_recyclerview).getVisibility());
  }
}
