package com.teldatro.widget.tabview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter;
import com.teldatro.widget.tabview.base.ITableContent;
import com.teldatro.widget.tabview.entity.TableGroupContentEntity;
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The data tables of the problem, CRM and form screens (TableGroupLayout with TableGroupContentAdapter). */
@RunWith(RobolectricTestRunner.class)
public class TableGroupContentAdapterTest {

  /** Each row shows one cell per value and its 1-based number; a tapped cell reports its column and row. */
  @Test
  public void aTappedCellReportsItsColumnAndRow() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TableGroupLayout table = new TableGroupLayout(activity);
    activity.setContentView(table);
    table.setHeaderData(Arrays.asList(new TableGroupHeaderEntity("open", true, -1),
        new TableGroupHeaderEntity("closed", true, -1)), activity);
    TableGroupContentAdapter adapter = new TableGroupContentAdapter();
    List<String> clicks = new ArrayList<>();
    adapter.setOnTableClickListener(new TableGroupContentAdapter.OnTableClickListener() {
      @Override
      public void onTitleClick(int position) {
        clicks.add("title " + position);
      }

      @Override
      public void onItemClick(int column, int position) {
        clicks.add("cell " + column + "," + position);
      }
    });
    table.setContentAdapter(adapter);
    table.setShowSerialNumber(true);
    List<ITableContent> rows = new ArrayList<>();
    for (String shop : new String[] {"North", "South"}) {
      TableGroupContentEntity row = new TableGroupContentEntity();
      List<ITableContent> cells = new ArrayList<>();
      cells.add(new TableGroupContentEntity(shop, shop + " 3"));
      cells.add(new TableGroupContentEntity(shop, shop + " 5"));
      row.setRowDataList(cells, shop);
      rows.add(row);
    }
    table.refreshContentData(rows);
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = table.findViewById(R.id.table_recycler_view);
    View second = list.findViewHolderForAdapterPosition(1).itemView;
    assertEquals("2", ((TextView) second.findViewById(R.id.tv_content_serial_number)).getText().toString());
    assertEquals("South", ((TextView) second.findViewById(R.id.tv_content_title)).getText().toString());
    LinearLayout cells = second.findViewById(R.id.ll_row);
    assertEquals(2, cells.getChildCount());
    assertEquals("South 5", ((TextView) cells.getChildAt(1).findViewById(R.id.tv)).getText().toString());

    cells.getChildAt(1).performClick();
    assertEquals(Arrays.asList("cell 1,1"), clicks);
  }
}
