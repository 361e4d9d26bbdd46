package com.teldatro.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.app.Dialog;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;
import com.teldatro.widget.MonthSelectView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The core dialogs that screens open: each shows its content and reports the user's choice. */
@RunWith(RobolectricTestRunner.class)
public class DialogChoiceTest {

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  /** The date picker confirms the date it was set to; its month counts from 1. */
  @Test
  public void theDatePickerConfirmsTheDateShown() {
    List<String> picked = new ArrayList<>();
    SweetYMDHMDialog dialog = new SweetYMDHMDialog(activity, new MonthSelectView.CallBack() {
      @Override
      public void cancel() {
        picked.add("cancel");
      }

      @Override
      public void confirm(int year, int month, int date, int hour, int min, int second, int millSecond) {
        picked.add(year + "-" + month + "-" + date + " " + hour + ":" + min);
      }
    }, SweetYMDHMDialog.TYPE_YMDHM);
    Calendar calendar = Calendar.getInstance();
    calendar.set(2024, Calendar.MARCH, 15, 9, 30, 0);
    dialog.setPointTimeMills(calendar.getTimeInMillis());
    // The picker shows only over the task's top activity, as the phone reports it.
    ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
    task.topActivity = activity.getComponentName();
    shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
    dialog.show();
    Dialog shown = showing();

    shown.findViewById(R.id.tv_confirm).performClick();

    assertEquals(Arrays.asList("2024-3-15 9:30"), picked);
  }

  /** A row of the bottom list reports its position and text, then the sheet closes. */
  @Test
  public void aBottomListRowReportsItsPositionAndTextAndCloses() {
    List<String> picked = new ArrayList<>();
    BottomListDialog dialog = new BottomListDialog(activity, new BottomListDialog.OnClickListener() {
      @Override
      public void onClick(int position, String txt) {
        picked.add(position + " " + txt);
      }

      @Override
      public void onClose() {
        picked.add("close");
      }
    });
    dialog.setData(new String[] {"Today", "This week", "This month"}, 0, true);
    dialog.showDialog();
    Dialog shown = showing();

    row(shown, 2).performClick();

    assertEquals(Arrays.asList("2 This month"), picked);
    assertFalse(shown.isShowing());
  }

  /** A row of the simple list reports its position and item, then the dialog closes. */
  @Test
  public void aSimpleListRowReportsItsItemAndCloses() {
    List<String> picked = new ArrayList<>();
    SimpleAlertDialog dialog = new SimpleAlertDialog(activity,
        (position, data) -> picked.add(position + " " + data.getContent()));
    dialog.setDataList(Arrays.asList(new SimpleListBean(null, "Edit", false, -1),
        new SimpleListBean(null, "Delete", false, -1)));
    dialog.show();
    Dialog shown = showing();

    row(shown, 1).performClick();

    assertEquals(Arrays.asList("1 Delete"), picked);
    assertFalse(dialog.isShowing());
  }

  /** The input sheet's confirm stays off while the field is blank, then reports what was typed. */
  @Test
  public void theInputSheetReportsTheTypedTextOnlyOnceThereIsSome() {
    List<String> typed = new ArrayList<>();
    InputBottomDialog dialog = new InputBottomDialog(activity, "Remark", "Enter a remark", null,
        InputType.TYPE_CLASS_TEXT, typed::add);
    dialog.show();
    shadowOf(Looper.getMainLooper()).idle();
    View sure = dialog.findViewById(R.id.btn_sure);
    EditText input = dialog.findViewById(R.id.et_input);
    assertFalse(sure.isEnabled());

    input.setText("  ");
    assertFalse(sure.isEnabled());
    input.setText("Shelf 3 restocked");
    assertTrue(sure.isEnabled());
    sure.performClick();

    assertEquals(Arrays.asList("Shelf 3 restocked"), typed);
    assertFalse(dialog.isShowing());
  }

  private static Dialog showing() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    return dialog;
  }

  /** The row the list shows at position, made and bound by the dialog's own adapter. */
  @SuppressWarnings("unchecked")
  private static View row(Dialog dialog, int position) {
    RecyclerView list = dialog.findViewById(R.id.recycler_view);
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }
}
