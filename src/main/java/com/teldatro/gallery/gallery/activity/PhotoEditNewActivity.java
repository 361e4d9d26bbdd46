package com.teldatro.gallery.gallery.activity;

/**
 * The picker's crop entry (single select with crop on): the chosen photo goes through the same
 * image editor as {@link PhotoEditActivity} and comes back to the picker's caller.
 */
public class PhotoEditNewActivity extends PhotoEditActivity {
}
