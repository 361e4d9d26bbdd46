package com.teldatro.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration;
import com.teldatro.lib_common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseStickyRecyclerViewAdapterTest {

  /** Groups items by their first letter; the header shows that letter. */
  private static class LetterAdapter extends BaseStickyRecyclerViewAdapter<String, RecyclerView.ViewHolder> {
    final List<Integer> headerTextAsked = new ArrayList<>();

    LetterAdapter(Activity activity) {
      super(activity);
    }

    @Override
    protected int provideLayoutResourceID() {
      return R.layout.item_recyleview_header;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
      view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
      return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    protected void convert(RecyclerView.ViewHolder holder, String bean, int position) {}

    @Override
    protected String setHeaderText(int position) {
      headerTextAsked.add(position);
      return mList.get(position).substring(0, 1);
    }

    @Override
    public long getHeaderId(int position) {
      return mList.get(position).charAt(0);
    }
  }

  @Test
  public void eachGroupGetsItsHeaderAboveItsFirstItem() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    LetterAdapter adapter = new LetterAdapter(activity);
    adapter.setList(Arrays.asList("a1", "a2", "b1"));
    list.setAdapter(adapter);
    list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
    activity.setContentView(list);
    list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 400, 1000);

    int headerHeight = list.getChildAt(0).getTop();
    assertTrue(headerHeight > 0);
    assertEquals(list.getChildAt(0).getBottom(), list.getChildAt(1).getTop());
    assertEquals(list.getChildAt(1).getBottom() + headerHeight, list.getChildAt(2).getTop());
    assertEquals(Arrays.asList(0, 2), adapter.headerTextAsked);
  }
}
