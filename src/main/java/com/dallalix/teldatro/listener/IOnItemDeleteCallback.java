package com.dallalix.teldatro.listener;

/**
 * The Interface IOnItemDeleteCallback.
 */
public interface IOnItemDeleteCallback<T> {

	/**
	 * On delete.
	 *
	 * @param data     the data
	 * @param position the position
	 */
	void onDelete(T data, int position);
}
