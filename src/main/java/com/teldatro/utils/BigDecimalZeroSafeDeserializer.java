package com.teldatro.utils;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * fastjson deserializer for BigDecimal rates: a number or numeric string is read as BigDecimal,
 * any zero (0, "0.00", 0E-8) as plain {@link BigDecimal#ZERO}; null, blank, "null" or a
 * non-numeric text gives null instead of failing the whole model.
 */
public class BigDecimalZeroSafeDeserializer implements ObjectDeserializer {

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        Object value = parser.parse();
        return (T) toBigDecimal(value);
    }

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    static BigDecimal toBigDecimal(Object value) {
        if (value == null) {
            return null;
        }
        BigDecimal result;
        try {
            if (value instanceof BigDecimal) {
                result = (BigDecimal) value;
            } else if (value instanceof Number) {
                result = new BigDecimal(value.toString());
            } else {
                String text = value.toString().trim();
                if (text.isEmpty() || "null".equalsIgnoreCase(text)) {
                    return null;
                }
                result = new BigDecimal(text);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        return result.signum() == 0 ? BigDecimal.ZERO : result;
    }
}
