package com.teldatro.model.problem;

/**
 * The reply of the app's problem sums request (PromOperateApi.getProblemsSumOfApp); nothing calls
 * that request, so no field of it is read.
 */
public class ProblemsSumOfAppBean {
}
