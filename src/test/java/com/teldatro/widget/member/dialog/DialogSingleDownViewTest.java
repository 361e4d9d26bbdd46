package com.teldatro.widget.member.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatro.lib_common.R;
import com.teldatro.model.ungroup.MemberShipSearchModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The single-choice bottom dialog of the member filters (identity, validity, ...). */
@RunWith(RobolectricTestRunner.class)
public class DialogSingleDownViewTest {

  /** The row ticked last is the one confirm hands over; confirm closes the dialog. */
  @Test
  public void confirmReportsTheTickedRow() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> chosen = new ArrayList<>();
    DialogSingleDownView dialog = new DialogSingleDownView(activity, model -> chosen.add(model.getId() + " " + model.getName()));
    dialog.updateData(new ArrayList<>(Arrays.asList(new MemberShipSearchModel(1, "member", false),
        new MemberShipSearchModel(2, "staff", false), new MemberShipSearchModel(3, "other", false))));
    dialog.show();
    shadowOf(Looper.getMainLooper()).idle();

    RecyclerView list = dialog.findViewById(R.id.item_dialog_recycle_list_rv);
    View root = dialog.getWindow().getDecorView();
    root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 1000, 2000);
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(3, list.getChildCount());
    CheckBox staff = list.getChildAt(1).findViewById(R.id.item_dialog_name_cb);
    assertEquals("staff", staff.getText().toString());
    staff.performClick();
    dialog.findViewById(R.id.item_dialog_recycle_confirm_tv).performClick();

    assertEquals(Arrays.asList("2 staff"), chosen);
    assertFalse(dialog.isShowing());
  }

  /** With no rows, confirm hands nothing over and still closes the dialog. */
  @Test
  public void confirmOnAnEmptyListReportsNothingAndCloses() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<String> chosen = new ArrayList<>();
    DialogSingleDownView dialog = new DialogSingleDownView(activity, model -> chosen.add(model.getId() + " " + model.getName()));
    dialog.updateData(new ArrayList<>());
    dialog.show();
    shadowOf(Looper.getMainLooper()).idle();

    dialog.findViewById(R.id.item_dialog_recycle_confirm_tv).performClick();

    assertTrue(chosen.isEmpty());
    assertFalse(dialog.isShowing());
  }
}
