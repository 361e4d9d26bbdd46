package com.teldatro.widget.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.teldatro.lib_common.R;
import com.teldatro.model.membership.PercentVo;
import com.teldatro.model.membership.PieChartVo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PieChartDialogTest {

  private static PercentVo slice(String name, float percent) {
    PercentVo vo = new PercentVo();
    vo.setName(name);
    vo.setPercent(percent);
    return vo;
  }

  @Test
  public void choosingASliceButtonMarksThatSliceInTheChart() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<PercentVo> slices = new ArrayList<>();
    slices.add(slice("male", 50f));
    slices.add(slice("female", 30f));
    slices.add(slice("unknown", 20f));
    PieChartDialog dialog = new PieChartDialog(new PieChartVo("gender", slices), 0, activity, true);
    dialog.show();

    TextView title = dialog.findViewById(R.id.membership_pie_chart_dialog_title);
    RadioGroup group = dialog.findViewById(R.id.membership_pie_chart_dialog_rg);
    MyPieChart chart = dialog.findViewById(R.id.membership_pie_chart_dialog_chart);
    assertEquals("gender", title.getText().toString());
    assertEquals(3, group.getChildCount());
    assertTrue(((RadioButton) group.getChildAt(0)).isChecked());

    ((RadioButton) group.getChildAt(2)).performClick();
    ShadowLooper.idleMainLooper();

    assertEquals(2, ((MyPieChartRender) chart.getRenderer()).getHighLightSetIndex());
    assertEquals(3, chart.getData().getDataSet().getEntryCount());
  }
}
