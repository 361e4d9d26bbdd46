package com.teldatro.utils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

  @Test
  public void anAmountTakesNoMoreThanTwoDecimalsAndNoLeadingPoint() {
    EditText amount = new EditText(RuntimeEnvironment.getApplication());
    amount.setFilters(new InputFilter[] {new DecimalDigitsInputFilter(2)});

    amount.getText().insert(0, ".");
    assertEquals("", amount.getText().toString());

    amount.getText().append("12.3");
    amount.getText().append("4");
    amount.getText().append("5");
    assertEquals("12.34", amount.getText().toString());

    amount.getText().insert(0, "9");
    assertEquals("912.34", amount.getText().toString());
  }
}
