package com.dallalix.teldatro.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_patrol_shop.R;
import com.teldatro.lib_patrol_shop.configs.CruiseLeftNewConfig;
import com.teldatro.lib_patrol_shop.databinding.FragmentCruiseShopNewBinding;
import com.teldatro.linkage_recyclerview.adapter.LinkagePrimaryAdapter;
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.teldatro.linkage_recyclerview.adapter.viewholder.LinkageSecondaryViewHolder;
import com.teldatro.linkage_recyclerview.bean.BaseGroupedItem;
import com.teldatro.linkage_recyclerview.contract.ILinkageSecondaryAdapterConfig;
import com.teldatro.model.cruise.CruiseShopDBviewListObj;
import com.teldatro.model.cruise.SubscribeEntity;
import com.teldatro.model.cruise.linkage.ElemeGroupedItem;
import com.teldatro.widget.CruiseChangeSoreView;
import com.teldatro.widget.CruiseSoreCountView;
import com.teldatro.widget.recyclerview.LinkageRecyclerMenuView;
import com.teldatro.widget.recyclerview.SwipeMenuLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Store patrol: the linkage list of the patrol check screen (fragment_cruise_shop_new's
 * LinkageRecyclerMenuView with the screen's category config CruiseLeftNewConfig), filled the way
 * CruiseShopNewFragment fills it: the template row, then each category's header and its check items.
 */
@RunWith(RobolectricTestRunner.class)
public class PatrolCheckListTest {

  private LinkageRecyclerMenuView linkage;
  private final List<Integer> clicked = new ArrayList<>();
  private final List<Integer> unqualified = new ArrayList<>();

  @Before
  public void openTheCheckList() {
    FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    FragmentCruiseShopNewBinding binding = FragmentCruiseShopNewBinding.inflate(screen.getLayoutInflater());
    screen.setContentView(binding.getRoot());
    linkage = binding.linkage;
    // as CruiseShopNewFragment.initialize and its EventExt's list building do
    linkage.setScrollSmoothly(false);
    linkage.setLeftClickListener(new LinkagePrimaryAdapter.OnLinkageListener() {
      @Override public void onClickItem(int position) { clicked.add(position); }
      @Override public void onDoubleClickItem(int position) { }
      @Override public void onLongClickItem(int position) { }
      @Override public void onSearchClick() { }
    });
    List<ElemeGroupedItem> rows = new ArrayList<>();
    ElemeGroupedItem template = new ElemeGroupedItem(false, "Store opening");
    template.isRealHeader = true;
    rows.add(template);
    String[] groups = {"Entrance", "Shelves", "Storage"};
    int[] sizes = {2, 3, 12};
    for (int g = 0; g < groups.length; g++) {
      SubscribeEntity entity = new SubscribeEntity();
      entity.setId(String.valueOf(g + 1));
      entity.setName(groups[g]);
      entity.setDbViewShopNum(sizes[g]);
      rows.add(new ElemeGroupedItem(screen, entity));
      for (int i = 0; i < sizes[g]; i++) {
        CruiseShopDBviewListObj item = new CruiseShopDBviewListObj(String.valueOf(100 * (g + 1) + i));
        item.setViewShopName(groups[g] + " item " + (i + 1));
        item.setGroup(groups[g]);
        item.setParentPos(g);
        rows.add(new ElemeGroupedItem(item));
      }
    }
    linkage.init(rows, new CruiseLeftNewConfig(), new ItemConfig(), false, false, false, false);
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  private RecyclerView left() {
    return (RecyclerView) linkage.findViewById(com.teldatro.lib_common.R.id.rv_primary);
  }

  private int firstVisibleRow() {
    return linkage.getSecondaryLayoutManager().findFirstVisibleItemPosition();
  }

  @Test
  public void theCategoriesAreListedOnTheLeftAndTheirItemsOnTheRight() {
    assertEquals(3, linkage.primaryAdapter.getItemCount());
    TextView firstCategory = left().getChildAt(0).findViewById(R.id.item_cruise_shop_parent_item);
    assertEquals("Entrance", firstCategory.getText().toString());
    assertEquals(List.of(1, 4, 8), linkage.getHeaderPositions());
    assertEquals(1 + 3 + 2 + 3 + 12, linkage.secondaryAdapter.getItemCount());
  }

  @Test
  public void tappingACategoryBringsItsItemsToTheTop() {
    View shelves = left().getChildAt(1);
    long t = SystemClock.uptimeMillis();
    shelves.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
    shelves.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    idle();
    assertEquals(List.of(1), clicked);
    assertEquals(1, linkage.primaryAdapter.getSelectedPosition());
    assertEquals(4, firstVisibleRow());
  }

  @Test
  public void scrollingTheItemsMovesTheCategorySelection() {
    linkage.getSecondaryRecyclerView().scrollBy(0, 10000);
    idle();
    assertEquals(2, linkage.primaryAdapter.getSelectedPosition());
    assertTrue(firstVisibleRow() > 8);
  }

  @Test
  public void swipingAnItemLeftReportsItUnqualified() {
    RecyclerView.ViewHolder row = linkage.getSecondaryViewHolder(2);
    assertTrue(row.itemView instanceof SwipeMenuLayout);
    ((SwipeMenuLayout) row.itemView).smoothOpenRightMenu(0);
    assertEquals(List.of(2), unqualified);
    // a category header has no swipe menu
    assertTrue(linkage.getSecondaryViewHolder(1) instanceof LinkageSecondaryHeaderViewHolder);
  }

  /** A category holding no check items is listed on the left with its progress bar full. */
  @Test
  public void aCategoryWithNoItemsIsListedWithAFullProgressBar() {
    SubscribeEntity returns = new SubscribeEntity();
    returns.setId("4");
    returns.setName("Returns");
    returns.setDbViewShopNum(0);
    List<ElemeGroupedItem> rows = new ArrayList<>();
    rows.add(new ElemeGroupedItem(linkage.getContext(), returns));
    linkage.init(rows, new CruiseLeftNewConfig(), new ItemConfig(), false, false, false, false);
    idle();
    View row = left().getChildAt(0);
    assertEquals("Returns", ((TextView) row.findViewById(R.id.item_cruise_shop_parent_item)).getText().toString());
    assertEquals("0/0", ((TextView) row.findViewById(R.id.item_cruise_shop_parent_progress)).getText().toString());
    assertEquals(row.getLayoutParams().height, row.findViewById(R.id.left_progress_bar).getLayoutParams().height);
  }

  /**
   * The score fields of a check item's score dialogs (NewBottomCheckItemDialog): plus on text that
   * is no number (a lone minus sign) counts it as 0, and plus on a decimal count steps its whole part.
   */
  @Test
  public void plusInAScoreFieldStepsFromWhatTheFieldHolds() {
    Context screen = linkage.getContext();
    CruiseChangeSoreView score = new CruiseChangeSoreView(screen);
    score.setScoreSum("10", R.string.cruise_change_score_evaluation);
    EditText scoreEdit = score.findViewById(com.teldatro.lib_common.R.id.layout_cruise_score_edit);
    scoreEdit.setText("-");
    score.findViewById(com.teldatro.lib_common.R.id.layout_cruise_score_plus).performClick();
    assertEquals("1", scoreEdit.getText().toString());

    CruiseSoreCountView count = new CruiseSoreCountView(screen);
    count.setScoreEdit("5.5");
    EditText countEdit = count.findViewById(com.teldatro.lib_common.R.id.layout_cruise_score_edit);
    assertEquals("5.5", countEdit.getText().toString());
    count.findViewById(com.teldatro.lib_common.R.id.layout_cruise_score_plus).performClick();
    assertEquals("6", countEdit.getText().toString());
  }

  /** The item rows of the check screen's list, reduced to the item's name (the test's own config). */
  private class ItemConfig implements ILinkageSecondaryAdapterConfig<CruiseShopDBviewListObj> {
    @Override public void setContext(Context context) { }
    @Override public int getLinearLayoutId() { return android.R.layout.simple_list_item_1; }
    @Override public int getRealHeaderLayoutId() { return android.R.layout.simple_list_item_1; }
    @Override public int getHeaderLayoutId() { return R.layout.default_adapter_linkage_secondary_header; }
    @Override public int getHeaderTextViewId() { return R.id.secondary_header; }

    @Override
    public void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<CruiseShopDBviewListObj> item) {
      ((TextView) holder.getView(R.id.secondary_header)).setText(item.header);
    }

    @Override
    public void onBindRealHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<CruiseShopDBviewListObj> item) {
      ((TextView) holder.getView(android.R.id.text1)).setText(item.header);
    }

    @Override
    public void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<CruiseShopDBviewListObj> item) {
      ((TextView) holder.getView(android.R.id.text1)).setText(item.info.getViewShopName());
    }

    @Override
    public void onFlingLeft(int position, RecyclerView.ViewHolder holder, BaseGroupedItem<CruiseShopDBviewListObj> item) {
      unqualified.add(position);
    }

    @Override
    public void onBindHeaderFloatingView(View headerView, BaseGroupedItem<CruiseShopDBviewListObj> item, boolean isHeadTitleVisible) {
      ((TextView) headerView.findViewById(R.id.secondary_header)).setText(item.isHeader ? item.header : item.info.getGroup());
    }
  }
}
