package com.dallalix.teldatro.event;

/**
 * Generate a splicing avatar for an IM group
 */
@SuppressWarnings("ALL")
public class GenerateImGroupPortraitEvent {
}
