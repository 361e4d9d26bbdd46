package com.teldatro.result;

/**
 * The reply of a sign-in or a subscription change; callers read nothing of it, only that it succeeded.
 */
public class CommonObj {
}
