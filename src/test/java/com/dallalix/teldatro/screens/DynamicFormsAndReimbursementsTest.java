package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.TestBackend;
import com.dallalix.teldatro.ui.HomeStartTest;
import com.teldatro.lib_utils.common.OvoRouter;
import com.teldatro.model.crm.BigDataHolder;
import com.teldatro.model.crmworkorder.DynamicFormTypeInfo;
import com.teldatro.model.crmworkorder.DynamicRecordInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The dynamic form screen opens through its route the way the HR form main screen opens it (a form type
 * to fill in) and the way the form lists open a record, signed in, against the stand-in; a reimbursement opens
 * through its route the way the reimbursement form widget opens it, and checks its input.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormsAndReimbursementsTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void aNewDynamicFormOpensThroughItsRouteWithTheFormName() throws Exception {
    HomeStartTest.signIn(app, "grace");
    DynamicFormTypeInfo type = new DynamicFormTypeInfo();
    type.setId(5);
    type.setName("Leave request");
    type.setVersion("1");
    Bundle bundle = new Bundle();
    bundle.putInt("type", 3);
    bundle.putInt("INTENT_DYNAMIC_FORM_PURVIEW", 0);
    bundle.putSerializable("INTENT_FORM_TYPE_INFO_DATA", type);
    OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity").with(bundle).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertEquals("DynamicFormDetailsActivity", screen.getClass().getSimpleName());
    assertFalse(screen.isFinishing());
    TextView title = screen.findViewById(com.teldatro.lib_crm_work_order.R.id.tv_title);
    assertEquals("Leave request", title.getText().toString());
  }

  @Test
  public void aRecordOfTheFormListOpensWithItsName() throws Exception {
    HomeStartTest.signIn(app, "grace");
    DynamicRecordInfo record = new DynamicRecordInfo();
    record.setFormId("5");
    record.setDataId("d-1");
    record.setOrderName("Leave of grace");
    Bundle bundle = new Bundle();
    bundle.putInt("type", 1);
    bundle.putSerializable("INTENT_DYNAMIC_FORM_INFO_DATA", record);
    bundle.putInt("INTENT_DYNAMIC_FORM_APPLICATION_ID", 2);
    OvoRouter.build("/lib_crm_work_order/DynamicFormDetailsActivity").with(bundle).navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertFalse(screen.isFinishing());
    TextView title = screen.findViewById(com.teldatro.lib_crm_work_order.R.id.tv_title);
    assertEquals("Leave of grace", title.getText().toString());
  }

  @Test
  public void aReimbursementWithoutACostTypeIsRefused() throws Exception {
    HomeStartTest.signIn(app, "grace");
    OvoRouter.build("/lib_crm_work_order/CrmAddReimbursementActivity")
        .withInt("INTENT_KEY_INT_TRANSIT_ID", 5)
        .withString("INTENT_KEY_STRING_DATAID", "d-1")
        .withString("INTENT_KEY_STRING_ORDER_NO", "R-1")
        .withString("INTENT_KEY_STRING_CONTROL_ID", "c1")
        .navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    assertEquals("CrmAddReimbursementActivity", screen.getClass().getSimpleName());
    screen.findViewById(com.teldatro.lib_crm_work_order.R.id.tv_confirm).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Crm pls select"));
  }

  @Test
  public void theRecognisedInvoicesAreListed() throws Exception {
    HomeStartTest.signIn(app, "grace");
    // The reimbursement widget hands the recognised invoices over through BigDataHolder; the list
    // shows one row per image they were recognised from.
    BigDataHolder.Companion.getInstance().setData(
        "[{\"id\":1,\"invoiceNumber\":\"N-1\",\"totalAmount\":\"12.5\",\"fileUrl\":\"http://127.0.0.1/files/a.jpg\"},{\"id\":2,\"invoiceNumber\":\"N-2\",\"totalAmount\":\"3\",\"fileUrl\":\"http://127.0.0.1/files/b.jpg\"}]");
    OvoRouter.build("/lib_crm_work_order/CrmAiInvoiceListActivity")
        .withInt("INTENT_KEY_INT_TRANSIT_ID", 5)
        .withString("INTENT_KEY_STRING_DATAID", "d-1")
        .withString("INTENT_KEY_STRING_ORDER_NO", "R-1")
        .withInt("INTENT_KEY_INT_PAGE_STATUS", 1)
        .navigation(app);
    TestBackend.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent intent = shadowOf(app).getNextStartedActivity();
    Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
        .asSubclass(Activity.class), intent).setup().get();
    TestBackend.await(() -> true);
    RecyclerView list = screen.findViewById(com.teldatro.lib_crm_work_order.R.id.rcy_ai_invoice_list);
    assertEquals(2, list.getAdapter().getItemCount());
  }
}
