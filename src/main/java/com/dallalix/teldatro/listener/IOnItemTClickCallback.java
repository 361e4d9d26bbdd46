package com.dallalix.teldatro.listener;

/**
 * The Interface IOnItemTClickCallback.
 */
public interface IOnItemTClickCallback<T> {

	/**
	 * On item click.
	 *
	 * @param data     the data
	 * @param position the position
	 */
	void onItemClick(T data, int position);
}
