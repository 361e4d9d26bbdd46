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
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.event.choose.ChooseStoreEvent;
import com.teldatro.lib_store_choose.manager.StoreIntentManager;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.handover.PicBo;
import com.teldatro.model.ungroup.FavorShop;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The media viewer and the electronic control engineer's screens open through the routes their callers use, signed in. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerAndElectronicControlTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "heidi");
    OvoRouter.INSTANCE.build(path).with(extras).navigation(app);
    return started();
  }

  private Activity started() throws Exception {
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void theMediaViewerShowsThePicturesItsCallerPasses() throws Exception {
    // FeedbackActivity: LOCAL_IMAGE, CURRENT_INDEX and the pictures under IMAGE_DETAIL_VIEWS.
    ArrayList<PicBo> pictures = new ArrayList<>();
    for (String name : new String[] {"a.jpg", "b.jpg"}) {
      PicBo picture = new PicBo();
      picture.setUrl("/sdcard/" + name);
      picture.setPath("/sdcard/" + name);
      pictures.add(picture);
    }
    HomeStartTest.signIn(app, "heidi");
    OvoRouter.INSTANCE.build("/lib_media_viewer/ImageDetailViewActivity").withBoolean("LOCAL_IMAGE", true)
        .withInt("CURRENT_INDEX", 1).withSerializable("IMAGE_DETAIL_VIEWS", pictures).navigation(app);
    Activity viewer = started();
    assertEquals("ImageDetailViewActivity", viewer.getClass().getSimpleName());
    ViewPager pager = viewer.findViewById(com.teldatro.libmediaviewer.R.id.image_view_pager);
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
  }

  @Test
  public void theWatermarkPhotoViewerShowsTheOnePhotoItsLauncherPasses() throws Exception {
    // ShowPhotoActivity.launchActivity with a single path.
    HomeStartTest.signIn(app, "heidi");
    com.dallalix.teldatro.module.watercamera.ShowPhotoActivity.Companion.launchActivity(app, "/sdcard/a.jpg",
        (com.teldatro.lib_utils.video.WaterCameraBean) null);
    Activity viewer = started();
    ViewPager pager = viewer.findViewById(com.dallalix.teldatro.R.id.pic_modify_pager);
    assertEquals(1, pager.getAdapter().getCount());
  }

  @Test
  public void theStationOverviewAsksForAStoreThenShowsItsStations() throws Exception {
    // ModuleSwitchUtils and CruiseShopPresenter open it without extras.
    Activity overview = open("/lib_electronic_control_engineer/ElectronicControlActivity", new Bundle());
    assertEquals("ElectronicControlActivity", overview.getClass().getSimpleName());
    TextView store = overview.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.rl_store_name);
    assertEquals("Choose a store", store.getText().toString());
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    StoreIntentManager.getInstance().setClassName("ElectronicControlActivity");
    EventBus.getDefault().post(new ChooseStoreEvent(shop));
    TestBackend.await(() -> "Harbour Street".contentEquals(store.getText()));
  }

  @Test
  public void thePreCheckFormAsksForTheCarNumber() throws Exception {
    // ModuleSwitchUtils opens it through its route, without extras.
    Activity form = open("/lib_electronic_control_engineer/PreScreeningInfoActivity", new Bundle());
    ((TextView) form.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.tv_shop)).setText("Harbour Street");
    form.findViewById(com.teldatro.lib_electronic_control_engineer.R.id.tv_start_scan).performClick();
    assertEquals("Enter the car number", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theStationDetailOpensWithTheStationThePushNames() throws Exception {
    // JPushClickHelp: ELECTRONIC_SERVICE_ID and SMART_WORK_DEP_ID.
    Bundle extras = new Bundle();
    extras.putInt("ELECTRONIC_SERVICE_ID", 3);
    extras.putInt("SMART_WORK_DEP_ID", 7);
    assertEquals("StationDetailActivity",
        open("/lib_electronic_control_engineer/StationDetailActivity", extras).getClass().getSimpleName());
  }

  /** The smart workshop messages (JPushClickHelp's type 59 without a station, NotificationSwitchUtils' 51) list both messages without a pull. */
  @Test
  public void theSmartWorkshopMessagesListBothMessages() throws Exception {
    HomeStartTest.signIn(app, "heidi");
    for (String content : new String[] {"Oven 2 overheated", "Line 3 stopped"}) {
      HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + "shopweb-smart-workshop/message/save").openConnection();
      c.setRequestMethod("POST");
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      try (OutputStream out = c.getOutputStream()) {
        out.write(("{\"title\":\"Workshop\",\"content\":\"" + content + "\",\"createtime\":\"2026-12-18 09:00\",\"status\":1}")
            .getBytes(StandardCharsets.UTF_8));
      }
      assertEquals(200, c.getResponseCode());
    }
    app.startActivity(new Intent(app, com.dallalix.teldatro.ui.activity.SmartWorkShopActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    View screen = started().getWindow().getDecorView();
    // the list loads after the refresh layout's first delay (400 ms)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    TestBackend.await(() -> {
      screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      screen.layout(0, 0, 1080, 1920);
      return StandInListAnswersTest.shows(screen, "Oven 2 overheated") && StandInListAnswersTest.shows(screen, "Line 3 stopped");
    });
  }

  @Test
  public void aLocalVideoPlaysInTheReplayScreen() throws Exception {
    // CommonIntentUtils.goToPlayLocalVideo: tab_message -1 and the file under "data".
    Bundle extras = new Bundle();
    extras.putInt("tab_message", -1);
    extras.putString("data", "/sdcard/clip.mp4");
    assertEquals("ReplayActivity", open("/lib_video/ReplayActivity", extras).getClass().getSimpleName());
  }

  @Test
  public void theSplitScreenOpensWithTheShopVideoIntentUtilsPasses() throws Exception {
    // VideoIntentUtils.navigateToSplitVideo: the shop under "data", the replay start under "jsonstr".
    FavorShop shop = new FavorShop();
    shop.setId(7);
    shop.setName("Harbour Street");
    HomeStartTest.signIn(app, "heidi");
    OvoRouter.INSTANCE.build("/lib_video/VideoSplitActivity").withParcelable("data", shop)
        .withString("jsonstr", null).navigation(app);
    assertEquals("VideoSplitActivity", started().getClass().getSimpleName());
  }
}
