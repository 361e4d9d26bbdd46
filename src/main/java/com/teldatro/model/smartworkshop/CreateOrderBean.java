/*
 * Empty class with no fields or methods; it holds nothing.
 */
package com.teldatro.model.smartworkshop;

public class CreateOrderBean {
}
