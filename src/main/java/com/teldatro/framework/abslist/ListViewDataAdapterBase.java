/*
 * Abstract BaseAdapter that builds each row through holders from a ViewHolderCreator. Subclasses
 * supply getItem and the counts. getView either builds a new row with a fresh holder, or rebinds
 * the holder stored in a recycled row's tag.
 */
package com.teldatro.framework.abslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class ListViewDataAdapterBase<ItemDataType> extends BaseAdapter
{
    protected ViewHolderCreator<ItemDataType> mViewHolderCreator;
    private LayoutInflater mLayoutInflater = null;
    
    public ListViewDataAdapterBase(ViewHolderCreator<ItemDataType> viewHolderCreator, Context context)
    {
        mViewHolderCreator = viewHolderCreator;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public abstract ItemDataType getItem(int position);
    

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemDataType itemData = (ItemDataType)getItem(position);
        if (convertView == null)
        {
            // For a fresh row, a null holder or a null view leaves convertView null, and getView
            // then returns null.
            ViewHolderBase<ItemDataType> vh = mViewHolderCreator.createViewHolder();
            if (vh != null)
            {
                convertView = vh.createView(mLayoutInflater);
                if (convertView != null)
                {
                    vh.setItemData(position);
                    vh.showData(position, itemData);
                    // Storing the holder in the tag lets the recycled branch find it again.
                    convertView.setTag(vh);
                }
            }
        }
        else
        {
            // For a recycled row, the stored holder is rebound to the new position and data.
            ViewHolderBase<ItemDataType> vh = (ViewHolderBase<ItemDataType>)convertView.getTag();
            
            if (vh != null)
            {
                vh.setItemData(position);
                vh.showData(position, itemData);
            }
        }
        
        return convertView;
    }
}
