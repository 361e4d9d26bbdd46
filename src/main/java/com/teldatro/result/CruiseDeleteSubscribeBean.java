/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.teldatro.result;

public class CruiseDeleteSubscribeBean {
}
