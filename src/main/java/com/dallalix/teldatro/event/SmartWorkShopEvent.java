package com.dallalix.teldatro.event;

/**
 * event to update smart  work shop
 */
public class SmartWorkShopEvent {
}
