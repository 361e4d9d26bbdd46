package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.dallalix.teldatro.utils.ModuleSwitchUtils;
import com.teldatro.lib_electronic_tag.R;
import com.teldatro.lib_electronic_tag.activity.SwitchStoreActivity;
import com.teldatro.lib_electronic_tag.activity.TagMainActivity;
import com.teldatro.lib_electronic_tag.activity.TagPushActivity;
import com.teldatro.lib_electronic_tag.constant.Constant;
import com.teldatro.model.ungroup.User;
import com.teldatro.utils.LoginUtils;
import com.teldatro.utils.SharedPreferencesUtils;
import com.teldatro.widget.XEditText;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Electronic tags: the store choice the home module's "ELECTRONIC_PRICE_TIG" entry opens signs in to the
 * tag server with the user's enterprise, name and id, then lists the stores that server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicTagsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  /** Stores a record on the stand-in (JSON), as the tag server would hold it. */
  private void post(String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.setRequestProperty("Content-Type", "application/json");
    try (OutputStream out = c.getOutputStream()) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    }
    assertEquals(200, c.getResponseCode());
  }

  /** Signs in as a user who belongs to no enterprise (the stand-in's user has one), stored as an enterprise switch stores it. */
  private void signInWithNoEnterprise() throws Exception {
    User user = HomeStartTest.signIn(app, "tina");
    user.groupId = null;
    LoginUtils.saveCacheUser(user);
  }

  /** Opens the store choice as the home module's entry does. */
  private SwitchStoreActivity openFromHome() throws Exception {
    Activity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ModuleSwitchUtils.switchModule("ELECTRONIC_PRICE_TIG", home);
    // TheRouter sends a navigation on once its start-up task has run.
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(SwitchStoreActivity.class.getName(), opened.getComponent().getClassName());
    return Robolectric.buildActivity(SwitchStoreActivity.class, opened).setup().get();
  }

  @Test
  public void theTagServersStoresAreListedAndAPickedOneOpensTheTagScreen() throws Exception {
    HomeStartTest.signIn(app, "tina");
    post("wdz/saveStore", "{\"storeId\":\"s1\",\"storeName\":\"North\"}");
    post("wdz/saveStore", "{\"storeId\":\"s2\",\"storeName\":\"South\"}");
    SwitchStoreActivity screen = openFromHome();
    RecyclerView list = screen.findViewById(R.id.rv_search_store_list);
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return list.getChildCount() == 2;
    });
    // The tag server's sign-in answered the user it was given; its id and token are kept for the tag screens.
    assertEquals(String.valueOf(LoginUtils.getCachedUserId()), SharedPreferencesUtils.getInstance(Constant.PreferName.INSTANCE.getUSER_INFO())
        .getParam(screen, Constant.DataKey.INSTANCE.getUSERID(), "").toString());
    TextView first = list.getChildAt(0).findViewById(R.id.tv_store_name);
    assertEquals("North", first.getText().toString());
    list.getChildAt(1).performClick();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(TagMainActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(screen.isFinishing());
    Activity tags = Robolectric.buildActivity(TagMainActivity.class, next).setup().get();
    assertEquals("South", ((TextView) tags.findViewById(R.id.tv_store_name)).getText().toString());
  }

  @Test
  public void aUserOfNoEnterpriseIsRefusedByTheTagServer() throws Exception {
    signInWithNoEnterprise();
    SwitchStoreActivity screen = openFromHome();
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return "no user".equals(ShadowToast.getTextOfLatestToast());
    });
    assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_search_store_list)).getChildCount());
  }

  @Test
  public void theChosenStoresPriceTagsAreOfferedForATypedTag() throws Exception {
    HomeStartTest.signIn(app, "tina");
    post("wdz/saveTag", "{\"storeId\":\"s1\",\"pricetagIdentify\":\"T-1\"}");
    post("wdz/saveTag", "{\"storeId\":\"s1\",\"pricetagIdentify\":\"T-2\"}");
    post("wdz/saveTag", "{\"storeId\":\"s2\",\"pricetagIdentify\":\"T-3\"}");
    // the store picked on the store choice, kept as SwitchStoreActivity keeps it; the tag menu opens the push screen by a plain intent
    SharedPreferencesUtils.getInstance(Constant.PreferName.INSTANCE.getUSER_INFO()).setParam(app, Constant.DataKey.INSTANCE.getSTORE_ID(), "s1");
    TagPushActivity screen = Robolectric.buildActivity(TagPushActivity.class, new Intent(app, TagPushActivity.class)).setup().get();
    screen.findViewById(R.id.iv_mode_choose).performClick(); // typed input: the tags found are offered in a drop-down
    ((XEditText) screen.findViewById(R.id.et_price_bar)).setXEditTextContent("T");
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      PopupWindow popup = shadowOf(app).getLatestPopupWindow();
      return popup != null && ((RecyclerView) popup.getContentView().findViewById(R.id.rv_search_goods)).getAdapter().getItemCount() == 2;
    });
  }

  /** A tag picked from the drop-down, then more typed: the push waits for a new pick instead of pushing the old tag. */
  @Test
  public void typingAfterAPickedTagWaitsForANewPick() throws Exception {
    HomeStartTest.signIn(app, "tina");
    post("wdz/saveTag", "{\"storeId\":\"s3\",\"pricetagIdentify\":\"P-1\"}");
    post("wdz/saveTag", "{\"storeId\":\"s3\",\"pricetagIdentify\":\"P-2\"}");
    SharedPreferencesUtils.getInstance(Constant.PreferName.INSTANCE.getUSER_INFO()).setParam(app, Constant.DataKey.INSTANCE.getSTORE_ID(), "s3");
    TagPushActivity screen = Robolectric.buildActivity(TagPushActivity.class, new Intent(app, TagPushActivity.class)).setup().get();
    screen.findViewById(R.id.iv_mode_choose).performClick();
    ((XEditText) screen.findViewById(R.id.et_price_bar)).setXEditTextContent("P");
    RecyclerView[] found = new RecyclerView[1];
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      PopupWindow popup = shadowOf(app).getLatestPopupWindow();
      found[0] = popup == null ? null : popup.getContentView().findViewById(R.id.rv_search_goods);
      return found[0] != null && found[0].getAdapter().getItemCount() == 2;
    });
    RecyclerView.Adapter adapter = found[0].getAdapter();
    RecyclerView.ViewHolder first = adapter.createViewHolder(found[0], adapter.getItemViewType(0));
    adapter.bindViewHolder(first, 0);
    first.itemView.performClick();
    View push = screen.findViewById(R.id.btn_push);
    assertTrue(push.isEnabled());
    ((XEditText) screen.findViewById(R.id.et_price_bar)).setXEditTextContent("P-");
    TestBackend.await(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      return shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_search_goods) != found[0];
    });
    assertFalse(push.isEnabled());
  }
}
