/*
 * Callback for a click and a long click on an item given by index.
 */
package com.drarotor.listener;

public interface IOnItemClickListener {

	public void onClick(int focusIndex);
	
	public void onLongClick(int focusIndex);
}
