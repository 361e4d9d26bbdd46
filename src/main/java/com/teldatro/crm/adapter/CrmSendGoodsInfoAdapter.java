/*
 * Empty class with no fields or methods, so it carries no behavior.
 */
package com.teldatro.crm.adapter;

public class CrmSendGoodsInfoAdapter {
}
