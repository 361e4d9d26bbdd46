package com.dallalix.teldatro.listener;

import android.view.View;

/**
 * The Interface IOnItemClickCallback.
 */
public interface IOnItemClickCallback {

  /**
   * On item click.
   *
   * @param view     the view
   * @param position the position
   */
  void onItemClick(View view, int position);
}
