/*
 * Declares an empty public model class that holds no fields and no behavior.
 */
package com.teldatro.model.sale;

public class SaleOroderModel {
}
