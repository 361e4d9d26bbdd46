package com.dallalix.teldatro.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Work orders, POS, orders and the data board open through the routes their callers use, signed in. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrdersPosAndDataBoardTest {

  private final Application app = RuntimeEnvironment.getApplication();

  private Activity open(String path) throws Exception {
    HomeStartTest.signIn(app, "frank");
    ARouter.getInstance().build(path).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    return screen;
  }

  @Test
  public void theWorkOrderListOpensThroughItsRoute() throws Exception {
    assertEquals("WorkOrderListActivity", open("/lib_work_order/WorkOrderListActivity").getClass().getSimpleName());
  }

  @Test
  public void theCrmWorkOrderListOpensThroughItsRoute() throws Exception {
    assertEquals("OrderListActivity", open("/lib_crm_work_order/OrderListActivity").getClass().getSimpleName());
  }

  @Test
  public void theTicketListOpensThroughItsRoute() throws Exception {
    assertEquals("TicketListActivity", open("/lib_pos/TicketListActivity").getClass().getSimpleName());
  }

  @Test
  public void thePosEntryOpensThroughItsRoute() throws Exception {
    assertEquals("PosEntryActivity", open("/lib_pos/PosEntryActivity").getClass().getSimpleName());
  }

  @Test
  public void theSaleOrderManagementOpensThroughItsRoute() throws Exception {
    assertEquals("SaleOrderManageActivity", open("/lib_order_manage/SaleOrderManageActivity").getClass().getSimpleName());
  }

  @Test
  public void theDistributeOrderHomeOpensThroughItsRoute() throws Exception {
    assertEquals("DistributeOrderMainActivity",
        open("/lib_distribute_order/DistributeOrderMainActivity").getClass().getSimpleName());
  }

  @Test
  public void theDataStatisticsOpenThroughTheirRoute() throws Exception {
    assertEquals("DataStatisticsActivity", open("/lib_data_statistics/DataStatisticsActivity").getClass().getSimpleName());
  }
}
