package com.teldatro.widget.ticket;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.teldatro.lib_common.R;
import com.teldatro.model.ticket.TicketModel;
import com.teldatro.model.ungroup.ListNumberGoods;
import com.teldatro.model.ungroup.ListNumberGoodsEx;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketInfoDialogTest {

  /** A sales-list ticket opened in the dialog shows one item row per goods line. */
  @Test
  public void aSalesListTicketShowsOneItemRowPerGoods() {
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ListNumberGoodsEx list = new ListNumberGoodsEx();
    list.setListNum("L-7");
    list.setCreateTime(0L);
    list.setGoods(Arrays.asList(goods("A1", "Milk", "2"), goods("B2", "Bread", "1")));
    Bundle args = new Bundle();
    args.putSerializable("DATA", new TicketModel(list));
    TicketInfoDialog dialog = new TicketInfoDialog();
    dialog.setArguments(args);

    dialog.show(host.getSupportFragmentManager(), "ticket");
    shadowOf(Looper.getMainLooper()).idle();

    LinearLayout rows = dialog.getView().findViewById(R.id.ticket_detail_product_layout);
    assertEquals(2, rows.getChildCount());
    TextView secondName = rows.getChildAt(1).findViewById(R.id.ticket_order_item_name);
    assertEquals("Bread", secondName.getText().toString());
  }

  private static ListNumberGoods goods(String id, String name, String num) {
    ListNumberGoods goods = new ListNumberGoods();
    goods.setGoodsId(id);
    goods.setGoodsName(name);
    goods.setGoodsNum(num);
    return goods;
  }
}
