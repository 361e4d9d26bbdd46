/*
 * Binds the home row of tag type 124, which shows a grid of tags not yet in the selected list.
 * convert saves its holder, model and position in fields, filters the model's getAllTag list by id
 * against mSelectedTagList, and sets a new two-column grid adapter with the remainder. A tapped
 * tag is posted as an OnHomeInterestItemClickEvent on EventBus. addInterest removes a tag from the
 * selected list and calls convert again with the saved fields, so convert must have run at least
 * once before it. The selected list is the same object the caller passes to the constructor or
 * setList.
 */
package com.dallalix.teldatro.ui.adapter.homeadapterv2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallalix.teldatro.R;
import com.dallalix.teldatro.event.OnHomeInterestItemClickEvent;
import com.teldatro.model.ungroup.UserShopTagModel;
import com.teldatro.lib_utils.ListUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 我可能感兴趣的word Delagate
 */
public class InterestDelegate extends HomeCommonDelegate {
    /**
     * Tags whose id appears in this list are left out of the grid.
     */
    private List<UserShopTagModel> mSelectedTagList;
    /**
     * These three fields hold the arguments of the last convert call, so addInterest can rebind
     * the same row.
     */
    private ViewHolder mHolder;
    private int mPosition;
    private UserShopTagModel mUserShopTagModel;
    private ItemAllTagAdapter adapter;

    public InterestDelegate(Context mContext, List<UserShopTagModel> insterestList) {
        super(mContext);
        this.mSelectedTagList = insterestList;
    }

    @Override
    protected int getContentView() {
        return 0;
    }


    @Override
    protected void bindCustomView(ViewHolder holder, UserShopTagModel data, int position) {
    }

    @Override
    public boolean isForViewType(UserShopTagModel item, int position) {
        // A tag type of 124 routes the row to this delegate.
        return item.getTagType() == 124;
    }


    @Override
    public void convert(ViewHolder holder, UserShopTagModel userShopTagModel, int position) {

        // The base class binds its common parts first; ibFunction and mRoot used here are fields
        // of that class.
        super.convert(holder, userShopTagModel, position);
        try {
            mHolder = holder;
            mUserShopTagModel = userShopTagModel;
            mPosition = position;
            LinearLayout root = (LinearLayout) holder.getView(R.id.interest_root_view);

            ibFunction.setImageResource(R.drawable.public_icon_set_g_l);

            root.setVisibility(View.VISIBLE);
            List<UserShopTagModel> allTags = userShopTagModel.getAllTag();
            List<UserShopTagModel> finalTags = new ArrayList<>();
            // Example: all tags with ids 1, 2 and 3 and a selected id of 2 give a grid with 1 and
            // 3. A null allTags leaves the grid untouched.
            if (allTags != null) {
                for (UserShopTagModel allTag : allTags) {
                    if (!getHasObj(allTag, mSelectedTagList)) {
                        finalTags.add(allTag);
                    }
                }
                RecyclerView rcy_all_tag = holder.getView(R.id.homev2_insterest_recyclerview);
                // A new layout manager and adapter are created on every bind, so a rebind after
                // addInterest shows the reduced list.
                rcy_all_tag.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
                adapter = new ItemAllTagAdapter(mContext, R.layout.item_home_all_tag_adapter, finalTags);
                rcy_all_tag.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // When the grid holds a single tag, the event is posted with an extra true
                        // flag; otherwise the single-argument form is used.
                        if (adapter.getItemCount() == 1) {
                            EventBus.getDefault().post(new OnHomeInterestItemClickEvent(adapter.getDatas().get(position), true));
                        } else {
                            EventBus.getDefault().post(new OnHomeInterestItemClickEvent(adapter.getDatas().get(position)));
                        }

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
            // If both lists are non-empty but filtering removed every tag, a flag-only event is
            // posted. For example, all tags {1, 2} with selected {1, 2} leaves an empty grid.
            if (!ListUtils.isEmpty(allTags) && !ListUtils.isEmpty(mSelectedTagList)) {
                if (ListUtils.isEmpty(finalTags)) {
                    EventBus.getDefault().post(new OnHomeInterestItemClickEvent(true));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports whether any tag in the list has the same id (compared with ==) as obj. A null list
     * or a null obj gives false.
     */
    private boolean getHasObj(UserShopTagModel obj, List<UserShopTagModel> allTags) {
        if (allTags != null && obj != null) {
            for (UserShopTagModel temp : allTags) {
                if (obj.getId() == temp.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Removes the first selected tag with a matching id and then rebinds the row. The break is
     * required: going on with the for-each after remove would throw
     * ConcurrentModificationException.
     */
    public void addInterest(int targetId) {
        if (mSelectedTagList != null) {
            for (UserShopTagModel tag : mSelectedTagList) {
                if (tag.getId() == targetId) {
                    mSelectedTagList.remove(tag);
                    convert(mHolder, mUserShopTagModel, mPosition);
                    break;
                }
            }
        }
    }

    /**
     * Acts on the base class's mRoot view.
     */
    public void setVisibility(int visibility) {
        mRoot.setVisibility(visibility);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_interest;
    }

    /**
     * Replaces the list reference; the change shows on the next convert.
     */
    public void setList(List<UserShopTagModel> mSelectedTagList) {
        this.mSelectedTagList = mSelectedTagList;
    }
}
