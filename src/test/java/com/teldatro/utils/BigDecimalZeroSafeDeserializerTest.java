package com.teldatro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import org.junit.Test;

import java.math.BigDecimal;

public class BigDecimalZeroSafeDeserializerTest {

  public static class Rates {
    @JSONField(deserializeUsing = BigDecimalZeroSafeDeserializer.class)
    public BigDecimal rate;
  }

  private static BigDecimal parse(String json) {
    return JSON.parseObject(json, Rates.class).rate;
  }

  @Test
  public void numbersAndNumericTextAreRead() {
    assertEquals(new BigDecimal("12.5"), parse("{\"rate\":12.5}"));
    assertEquals(new BigDecimal("-3.25"), parse("{\"rate\":\"-3.25\"}"));
  }

  @Test
  public void anyZeroIsPlainZero() {
    assertEquals("0", parse("{\"rate\":0.0000}").toPlainString());
    assertEquals("0", parse("{\"rate\":\"0E-8\"}").toPlainString());
  }

  @Test
  public void missingOrBadValuesGiveNull() {
    assertNull(parse("{\"rate\":null}"));
    assertNull(parse("{\"rate\":\"\"}"));
    assertNull(parse("{\"rate\":\"--\"}"));
  }
}
