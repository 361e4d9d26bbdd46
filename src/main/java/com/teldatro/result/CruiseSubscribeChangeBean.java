package com.teldatro.result;

/**
 * The reply of saving a report subscription; nothing of it is read (the caller reports success
 * only).
 */
public class CruiseSubscribeChangeBean {
}
