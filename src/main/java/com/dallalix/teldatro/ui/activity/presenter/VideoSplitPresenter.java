/*
 * Declares an empty class with no fields, methods or superclass beyond Object.
 */
package com.dallalix.teldatro.ui.activity.presenter;

public class VideoSplitPresenter{
}
