package com.drarotor.pickaddress.wheel.widget.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 * 
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Register observer
     *
     * @param dataSetObserver
     *            the observer object
     */
    void registerDataSetObserver(DataSetObserver dataSetObserver);

	/**
	 * Unregister observer
	 * 
	 * @param observer
	 *            the observer object
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);

	/**
	 * Get a View that displays an empty wheel item placed on the wheel.
	 * @param convertView the old view to reuse if possible. Note: You should check that this view is non-null and of an appropriate type before using. If it is not possible to convert this view to display the correct data, this method can create a new view.
	 * @param parent the parent that this view will eventually be attached to.
	 * @return A View corresponding to the data at the specified position.
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);

	/**
	 * Gets view for AdapterView (item)
	 * 
	 * @param index
	 *            the item index
	 * @param convertView
	 *            the old view to reuse if possible
	 * @param parent
	 *            the parent that this view will eventually be attached to
	 * @return the wheel item View
	 */
	public View getItem(int index, View convertView, ViewGroup parent);
}
