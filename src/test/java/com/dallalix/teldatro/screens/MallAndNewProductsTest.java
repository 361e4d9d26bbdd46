package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_shopping_mall.R;
import com.teldatro.lib_shopping_mall.activity.AddressAddOrUpdateActivity;
import com.teldatro.lib_shopping_mall.activity.AddressManageActivity;
import com.teldatro.lib_shopping_mall.activity.ProductDetailActivity;
import com.teldatro.lib_utils.common.OvoRouter;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The shopping mall (TheRouter path /lib_shopping_mall/MallMainActivity) and the new-product screens
 * (route group lib_new_product: the home modules, the notification switch and pending items open them) open
 * signed in, through the router as their callers do.
 */
@RunWith(RobolectricTestRunner.class)
public class MallAndNewProductsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path, Bundle extras) throws Exception {
    HomeStartTest.signIn(app, "grace");
    OvoRouter.build(path).with(extras).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void theShoppingMallOpensThroughItsRoute() throws Exception {
    assertEquals("MallMainActivity", open("/lib_shopping_mall/MallMainActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void newProductsOpenFromTheirHomeModule() throws Exception {
    assertEquals("NewProductMainActivity",
        open("/lib_new_product/NewProductMainActivity", new Bundle()).getClass().getSimpleName());
  }

  /** Without any of the three new-product rights the screen has no page; its menu icon then opens nothing. */
  @Test
  public void theNewProductMenuOfAUserWithNoPageOpensNothing() throws Exception {
    open("/lib_new_product/NewProductMainActivity", new Bundle()).findViewById(com.teldatro.lib_new_product.R.id.iv_menu).performClick();
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void newProductStatisticsOpenFromTheirHomeModule() throws Exception {
    assertEquals("NewProductStatisticDataActivity",
        open("/lib_new_product/NewProductStatisticDataActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void newProductMessagesOpenFromTheNotificationSwitch() throws Exception {
    assertEquals("NewProductMessageActivity",
        open("/lib_new_product/NewProductMessageActivity", new Bundle()).getClass().getSimpleName());
  }

  @Test
  public void aPendingNewProductTaskOpensItsSimpleModeScreens() throws Exception {
    Bundle bundle = new Bundle();
    bundle.putInt("PROJECT_ID", 7);
    bundle.putInt("IS_MESSAGE", 1);
    assertEquals("NewProductSimpleModeTaskProcessActivity",
        open("/lib_new_product/NewProductSimpleModeTaskProcessActivity", bundle).getClass().getSimpleName());
    assertEquals("NewProductSimpleModeTaskDetailActivity",
        open("/lib_new_product/NewProductSimpleModeTaskDetailActivity", bundle).getClass().getSimpleName());
  }

  /** The address form, as the address book's add button opens it (an intent without extras). */
  private Activity addressForm() throws Exception {
    HomeStartTest.signIn(app, "grace");
    Activity form = Robolectric.buildActivity(AddressAddOrUpdateActivity.class,
        new Intent(app, AddressAddOrUpdateActivity.class)).setup().get();
    // Its button drops taps within 600 ms of the last tap of any screen (the other form test's).
    long ready = System.currentTimeMillis() + 600;
    TestBackend.await(() -> System.currentTimeMillis() > ready);
    return form;
  }

  @Test
  public void theMallAddressFormAsksForTheConsigneeFirst() throws Exception {
    Activity form = addressForm();
    form.findViewById(R.id.tv_add_or_update_address).performClick();
    assertEquals(form.getString(R.string.mall_address_name_is_empty), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aFilledMallAddressIsSavedAndListedInTheAddressBook() throws Exception {
    Activity form = addressForm();
    ((EditText) form.findViewById(R.id.et_user_name)).setText("Grace Lee");
    ((EditText) form.findViewById(R.id.et_user_phone)).setText("13800138000");
    ((EditText) form.findViewById(R.id.et_user_address)).setText("Harbour District");
    ((EditText) form.findViewById(R.id.et_user_address_detail)).setText("7 Harbour Street");
    form.findViewById(R.id.tv_add_or_update_address).performClick();
    // The stand-in finds the number valid: the address is saved and the form closes; the address book lists it.
    TestBackend.await(form::isFinishing);
    Activity book = Robolectric.buildActivity(AddressManageActivity.class,
        new Intent(app, AddressManageActivity.class)).setup().get();
    TestBackend.await(() -> shows(book.getWindow().getDecorView(), "Grace Lee"));
  }

  /** A product added to the cart on its page (opened as the category list opens it) is listed in the cart. */
  @Test
  public void aProductAddedOnItsPageIsListedInTheCart() throws Exception {
    Activity mall = open("/lib_shopping_mall/MallMainActivity", new Bundle());
    post("mall/storeC/saveDetail", "{\"goodsId\":9301,\"name\":\"Harbour tea\",\"price\":12.5,\"stock\":5,\"skuId\":11}");
    Activity product = Robolectric.buildActivity(ProductDetailActivity.class, new Intent(app, ProductDetailActivity.class)
        .putExtra("GOODS_ID", 9301).putExtra("STORE_ID", 7)).setup().get();
    TestBackend.await(() -> shows(product.getWindow().getDecorView(), "Harbour tea"));
    int mark = TestBackend.requests();
    tapAfterASecond(product.findViewById(R.id.tv_add_to_cart));
    TestBackend.await(() -> TestBackend.requestedSince(mark, "mall/ShopCartC/addToShopCart"));
    // the cart button shows the mall's cart page
    tapAfterASecond(product.findViewById(R.id.iv_shopping_normal));
    View root = mall.getWindow().getDecorView();
    TestBackend.await(() -> {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      return shows(root, "x1");
    });
  }

  /** The mall home's tab goods component shows its tabs' titles (the strip has a height under the goods). */
  @Test
  public void theMallHomeShowsTheTitlesOfATabGoodsComponent() throws Exception {
    // the mall's own login sends the password that the sign-in screen keeps for the user
    com.teldatro.dblib.database.model.UserPassWordCache typed = new com.teldatro.dblib.database.model.UserPassWordCache();
    typed.setUser(HomeStartTest.signIn(app, "grace").userName);
    typed.setPassWord("pw");
    com.teldatro.dblib.DbService.getInstance(app).insertOrUpdateUserPassWordCache(typed, false);
    // the template's pageContent is a JSON text, and each component's data another
    String tabs = JSON.toJSONString(List.of(Map.of("name", "Teas", "goodsList", List.of(9311)),
        Map.of("name", "Cakes", "goodsList", List.of(9312))));
    String page = JSON.toJSONString(Map.of("components", List.of(Map.of("type", "tab-nav", "data", tabs))));
    post("mall/appGoodsActivity/saveHomepageTemplate", JSON.toJSONString(Map.of("id", 1, "pageContent", page)));
    View root = open("/lib_shopping_mall/MallMainActivity", new Bundle()).getWindow().getDecorView();
    TestBackend.await(() -> {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      View strip = root.findViewById(R.id.mall_tab_sv);
      return strip != null && shows(strip, "Teas") && shows(strip, "Cakes");
    });
    assertTrue(root.findViewById(R.id.mall_tab_sv).getHeight() > 0);
  }

  /** Both buttons take no tap within a second of the last tap of any screen (the address form tests' too). */
  private static void tapAfterASecond(View button) throws InterruptedException {
    long ready = System.currentTimeMillis() + 1100;
    TestBackend.await(() -> System.currentTimeMillis() > ready);
    button.performClick();
  }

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

  private static boolean shows(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
    return false;
  }
}
