/*
 * Has no fields or methods, so an instance conveys nothing beyond its type.
 */
package com.teldatro.lib_shopping_mall.event;

public class UpdateChartNumEvent {
}
