package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.alibaba.android.arouter.launcher.ARouter;
import com.teldatro.lib_sale_order.R;
import com.teldatro.lib_utils.common.OvoRouter;

import java.io.InputStream;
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
 * The sale order's detail opens through its route with the extras the sale order push puts (case 48),
 * showing what the stand-in holds for it; its remark form checks and sends its input; the sale order list lists
 * the orders of the chosen state tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SaleOrdersTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void theOrderDetailOpensAsTheSaleOrderPushOpensIt() throws Exception {
    Activity screen = openPushedOrder(6, "{\"id\":6,\"orderSn\":\"SO-6\",\"ordererName\":\"Corner shop\",\"userName\":\"Ivan\","
        + "\"userPhone\":\"13800000006\",\"orderStatus\":3,\"orderType\":0,\"payType\":1,\"deliveryType\":1,"
        + "\"totalQuantity\":2,\"totalPrice\":12.5,\"goodsList\":[],\"goodsVoList\":[{\"goodsName\":\"Tea\",\"goodsPrice\":\"6.25\",\"quantity\":2}]}");
    assertEquals("SaleOrderDetailsActivity", screen.getClass().getSimpleName());
    assertEquals("订单号:SO-6", text(screen, R.id.order_num));
    assertEquals("Ivan", text(screen, R.id.user_name));
    assertEquals("￥12.5", text(screen, R.id.total_price));
    assertEquals(1, ((RecyclerView) screen.findViewById(R.id.item_recycle)).getAdapter().getItemCount());
    // An open order paid online and delivered offers the delivery states, its own chosen.
    assertEquals(View.VISIBLE, screen.findViewById(R.id.spinnerView_pop).getVisibility());
    assertEquals("Payment confirmed", text(screen, R.id.spinnerView_pop));
  }

  @Test
  public void aClosedOrderShowsItsStateAndTheRemarkFormSendsWhatWasTyped() throws Exception {
    FragmentActivity screen = (FragmentActivity) openPushedOrder(7,
        "{\"id\":7,\"orderSn\":\"SO-7\",\"ordererName\":\"Corner shop\",\"orderStatus\":8,\"orderType\":1,\"goodsList\":[],\"goodsVoList\":[]}");
    assertEquals("Closed", text(screen, R.id.tv_order_deal));
    assertEquals(View.GONE, screen.findViewById(R.id.spinnerView_pop).getVisibility());
    screen.findViewById(R.id.bt_remark).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("remarkDailog")).getDialog().getWindow().getDecorView();
    dialog.findViewById(R.id.img_send).performClick();
    assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
    ((EditText) dialog.findViewById(R.id.edt_input)).setText("ring twice");
    // ButterKnife's click binding takes the next click only after the main looper has run.
    shadowOf(Looper.getMainLooper()).idle();
    dialog.findViewById(R.id.img_send).performClick();
    TestBackend.await(() -> screen.findViewById(R.id.linear_remark).getVisibility() == View.VISIBLE
        && "ring twice".equals(text(screen, R.id.tv_remark)));
    assertTrue(backend("GET", "live/order/getOrderMark?id=7", null).contains("\"mark\":\"ring twice\""));
  }

  @Test
  public void theSaleOrderListListsTheOrdersOfTheChosenState() throws Exception {
    HomeStartTest.signIn(app, "judy");
    backend("POST", "live/order/saveReceivedOrder", "{\"id\":11,\"orderSn\":\"SO-11\",\"orderStatus\":6,\"orderType\":1,\"goodsList\":[]}");
    backend("POST", "live/order/saveReceivedOrder", "{\"id\":12,\"orderSn\":\"SO-12\",\"orderStatus\":8,\"orderType\":1,\"goodsList\":[]}");
    OvoRouter.build("/lib_sale_order/SaleOrderActivity").navigation(app);
    Activity screen = started();
    RecyclerView list = screen.findViewById(R.id.ay_sale_order_list_rv);
    awaitRows(list, 2);
    // The last tab lists the closed orders only.
    RecyclerView tabs = screen.findViewById(R.id.ay_sale_order_type_rv);
    tabs.measure(0, 0);
    tabs.layout(0, 0, 2000, 100);
    tabs.findViewHolderForAdapterPosition(tabs.getAdapter().getItemCount() - 1).itemView.performClick();
    awaitRows(list, 1);
    list.measure(0, 0);
    list.layout(0, 0, 1000, 2000);
    assertEquals("SO-12", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order_number)).getText().toString());
  }

  /** A sale order stored as the sale order list reads it opens, tapped on that list, in its detail (SaleOrderActivity passes its id as order_id). */
  @Test
  public void aSaleOrderTappedOnTheListOpensInItsDetail() throws Exception {
    HomeStartTest.signIn(app, "judy");
    backend("POST", "live/order/saveReceivedOrder", "{\"id\":13,\"orderSn\":\"SO-13\",\"orderStatus\":3,\"orderType\":0,\"goodsList\":[],\"goodsVoList\":[]}");
    OvoRouter.build("/lib_sale_order/SaleOrderActivity").navigation(app);
    RecyclerView list = started().findViewById(R.id.ay_sale_order_list_rv);
    WorkOrdersPosAndDataBoardTest.awaitShown(list, "SO-13");
    for (int i = 0; i < list.getChildCount(); i++)
      if ("SO-13".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_order_number)).getText().toString())) list.getChildAt(i).performClick();
    Activity screen = started();
    assertEquals("SaleOrderDetailsActivity", screen.getClass().getSimpleName());
    TestBackend.await(() -> text(screen, R.id.order_num).equals("订单号:SO-13"));
  }

  /** Stores the order in the stand-in as the sale order list reads it, then opens its detail as the sale order push does (utils/PushUtils, case 48). */
  private Activity openPushedOrder(int id, String order) throws Exception {
    HomeStartTest.signIn(app, "judy");
    backend("POST", "live/order/saveReceivedOrder", order);
    Bundle bundle = new Bundle();
    bundle.putInt("order_id", id);
    ARouter.getInstance().build("/lib_sale_order/SaleOrderDetailsActivity").with(bundle).navigation(app);
    Activity screen = started();
    TestBackend.await(() -> text(screen, R.id.order_num).contains("SO-" + id));
    return screen;
  }

  private Activity started() throws Exception {
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
  }

  /** Lets the clock run (the list refreshes after a delay) until the list holds that many rows. */
  private static void awaitRows(RecyclerView list, int rows) throws Exception {
    for (int i = 0; i < 100 && (list.getAdapter().getItemCount() != rows); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Thread.sleep(20);
    }
    assertEquals(rows, list.getAdapter().getItemCount());
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  private String backend(String method, String path, String json) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(TestBackend.pointAt(app) + path).openConnection();
    c.setRequestMethod(method);
    if (json != null) {
      c.setDoOutput(true);
      c.setRequestProperty("Content-Type", "application/json");
      c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
    }
    try (InputStream in = c.getInputStream()) {
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
  }
}
