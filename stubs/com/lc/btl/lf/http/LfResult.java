// Stand-in for com.lc.btl (the LC device cloud's business library), not served by any registry: only the members this project calls.
package com.lc.btl.lf.http;

import com.lc.stl.http.IResult;

/** A plain cloud result: code 0 with data, or a failure code with its description. */
public class LfResult<T> implements IResult<T> {

    private static final ApiCost NO_COST = new ApiCost() {
        @Override
        public long sslCost() {
            return 0;
        }

        @Override
        public long totalCost() {
            return 0;
        }
    };

    private final int code;
    private final T data;
    private final String description;
    private final String reminder;
    private final int requestType;

    public LfResult(int code, T data, String description, String reminder, int requestType) {
        this.code = code;
        this.data = data;
        this.description = description;
        this.reminder = reminder;
        this.requestType = requestType;
    }

    public static <T> LfResult<T> success(T data) {
        return new LfResult<>(0, data, "", "", 0);
    }

    public static <T> LfResult<T> fail(int code, String description, String reminder) {
        return new LfResult<>(code, null, description, reminder, -1);
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public T data() {
        return data;
    }

    @Override
    public boolean success() {
        return code == 0;
    }

    @Override
    public int requestType() {
        return requestType;
    }

    @Override
    public ApiCost apiCost() {
        return NO_COST;
    }

    public String description() {
        return description;
    }

    public String reminder() {
        return reminder;
    }
}
