package com.teldatro.framework.abslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListViewDataAdapterBaseTest {

  /** Shows its item in a TextView; counts the holders the creator makes. */
  private static class TextHolder extends ViewHolderBase<String> {
    static int created;
    TextView text;

    TextHolder() {
      created++;
    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
      text = new TextView(layoutInflater.getContext());
      return text;
    }

    @Override
    public void showData(int position, String itemData) {
      text.setText(position + ":" + itemData);
    }
  }

  @Test
  public void aNewRowGetsAHolderAndARecycledRowIsRebound() {
    TextHolder.created = 0;
    ListViewDataAdapter<String> adapter =
        new ListViewDataAdapter<>(TextHolder::new, RuntimeEnvironment.getApplication());
    List<String> items = new ArrayList<>();
    items.add("a");
    items.add("b");
    adapter.getDataList().addAll(items);
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    View row = adapter.getView(0, null, parent);
    assertEquals("0:a", ((TextView) row).getText().toString());
    assertEquals(1, TextHolder.created);

    View recycled = adapter.getView(1, row, parent);
    assertSame(row, recycled);
    assertEquals("1:b", ((TextView) recycled).getText().toString());
    assertEquals(1, TextHolder.created);
  }
}
