/*
 * Shows a handover item's verification entries as a timeline of rows. Each row has the user's
 * avatar or initials, name, content, creation time and up to twelve pictures, and only the first
 * row carries the overall status. The list passed to setList is kept in subItemBos, and both
 * getItemCount and binding read it. state picks the status text and colour from two parallel
 * resource arrays. Avatar taps go to the listener given to the constructor, and picture taps open
 * the image viewer.
 */
package com.dallalix.teldatro.ui.adapter;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersAdapter;
import com.dallalix.teldatro.R;
import com.dallalix.teldatro.listener.OnNineGridClickedListener;
import com.dallalix.teldatro.utils.IntentUtils;
import com.teldatro.enums.ColorEnum;
import com.teldatro.listener.OnWorkCircleCommentSelectedListener;
import com.teldatro.model.handover.HandoverBookSubItemBo;
import com.teldatro.model.handover.PicBo;
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter;
import com.teldatro.utils.ScreenUtils;
import com.teldatro.utils.StringUtils;
import com.teldatro.utils.glide.GlideUtils;
import com.teldatro.widget.CircleTextView;
import com.teldatro.widget.WorkCircleGridView;
import com.teldatro.widget.WorkCircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WorkCircleVerifyAdapter extends BaseRecyclerViewAdapter<HandoverBookSubItemBo> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, OnNineGridClickedListener {

    private Activity mActivity;
    private List<HandoverBookSubItemBo> subItemBos = new ArrayList<>();
    private String[] mStatusArray;
    private TypedArray mStatusColor;
    private OnWorkCircleCommentSelectedListener selectedListener;
    
    /**
     * Index into both the handover_task_status and handover_task_color arrays, so it must be valid
     * for each.
     */
    private int state = 0;
    private int imageSize;
    public WorkCircleVerifyAdapter(Activity context, int imageSize , int state  , OnWorkCircleCommentSelectedListener selectedListener) {
        super(context);
        mActivity = context;
        this.imageSize=imageSize;
        this.state = state;
        this.selectedListener = selectedListener;
    }

    @Override
    public void setList(List<HandoverBookSubItemBo> subItemBos){
        this.subItemBos = subItemBos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VerifyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_handover_verify, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder instanceof VerifyHolder){
            // Both arrays are read again on every bind, because the typed array is recycled a few
            // lines below and cannot be used after that.
            mStatusArray = mActivity.getResources().getStringArray(R.array.handover_task_status);
            mStatusColor = mActivity.getResources().obtainTypedArray(R.array.handover_task_color);
            
            VerifyHolder holder = (VerifyHolder) viewHolder;
            final HandoverBookSubItemBo subItemBo = subItemBos.get(position);
            holder.mName.setText(subItemBo.getUserName());
            holder.mContent.setText(subItemBo.getContent());
            // The first row gets the status text and the half-length line; later rows hide the
            // status and use the full line.
            if(position == 0){
                holder.mStatus.setVisibility(View.VISIBLE);
                holder.mStatus.setText(mStatusArray[state]);
                holder.mLineHalf.setVisibility(View.VISIBLE);
                holder.mLine.setVisibility(View.GONE);
            }else{
                holder.mStatus.setVisibility(View.GONE);
                holder.mLineHalf.setVisibility(View.GONE);
                holder.mLine.setVisibility(View.VISIBLE);
            }
            holder.mStatus.setTextColor(mStatusColor.getColor(state, 0));
            mStatusColor.recycle();
            // With no picture URL, the row shows the short name on a coloured circle. The colour
            // comes from ColorEnum, keyed by StringUtils.getLastInt of the user id's text, or of 1
            // when the id is null.
            if (!StringUtils.isEmpty(subItemBo.getUserPicture())) {
                holder.mImage.setVisibility(View.VISIBLE);
                holder.mImageText.setVisibility(View.GONE);
                GlideUtils.createCircle(mActivity,subItemBo.getUserPicture() , R.drawable.my_face, holder.mImage);
            } else {
                holder.mImage.setVisibility(View.GONE);
                holder.mImageText.setVisibility(View.VISIBLE);
                holder.mImageText.setText(subItemBo.getUserShortName());
                holder.mImageText.setBackgroundColor(Color.parseColor(ColorEnum.getColor(StringUtils.getLastInt(String.valueOf((subItemBo.getUserId() == null ? 1 : subItemBo.getUserId().intValue()))))));
            }
            // A new formatter is built on every bind, and createTime must be set for format to
            // succeed.
            holder.mDate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(subItemBo.getCreateTime()));
            if(subItemBo.getShowPics() != null && subItemBo.getShowPics().size() != 0){
                holder.mGrid.setVisibility(View.VISIBLE);
                ArrayList<WorkCircleImageView> imageViews = new ArrayList<>();
                // Two or four pictures are laid out in two columns, so four form a square; any
                // other count uses three. The same column count sizes the cells through
                // ScreenUtils.getImageSize.
                holder.mGrid.initGridView(mActivity, ScreenUtils.getImageSize(mActivity,subItemBo.getShowPics().size() == 4 ||subItemBo.getShowPics().size() == 2 ?  2 : 3 ,200), imageViews, null, 12,subItemBo.getShowPics().size() == 4 ||  subItemBo.getShowPics().size() == 2 ? 2 : 3, true, 0, false);
                // Only the first twelve pictures are drawn, but a tap opens the viewer on the full
                // list at the tapped index, which is the same index in both lists.
                holder.mGrid.initImages(subItemBo.getShowPics().size() > 12 ? subItemBo.getShowPics().subList(0,12) : subItemBo.getShowPics());
                holder.mGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        IntentUtils.goToViewImage(mActivity, view, subItemBo.getShowPics(), true, position);
                    }
                });
            }else{
                holder.mGrid.setVisibility(View.GONE);
            }
            // Only the last row shows the bottom divider.
            holder.mDivider.setVisibility(position == subItemBos.size() -1 ? View.VISIBLE : View.GONE);

            holder.mUserImageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedListener is called without a null check, so it must be supplied
                    // whenever avatars can be tapped.
                    selectedListener.onUserImageClicked(subItemBo.getUserId());
                }
            });
        }
    }

    @Override
    public void OnImageClicked(int index, List<PicBo> srcList, View view) {
        // 从点击的图片缩放进入图片详情
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(view, 0,
                0, view.getWidth(), view.getHeight());
        ARouter.getInstance().build("/lib_media_viewer/ImageDetailViewActivity")
                .withOptionsCompat(compat)
                .withSerializable("IMAGE_DETAIL_VIEWS", (Serializable) srcList)
                .withInt("CURRENT_INDEX", index)
                .navigation();
    }

    @Override
    public int getItemCount(){
        return subItemBos.size();
    }

    @Override
    public long getHeaderId(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    class VerifyHolder extends RecyclerView.ViewHolder{
        private AppCompatImageView mImage;
        private CircleTextView mImageText;
        private TextView mName,mContent,mStatus,mDate;
        private WorkCircleGridView mGrid;
        private View mLine,mLineHalf,mDivider;
        private FrameLayout mUserImageLayout;

        VerifyHolder(View view){
            super(view);
            mImage = (AppCompatImageView) view.findViewById(R.id.handover_verify_list_image);
            mImageText = (CircleTextView) view.findViewById(R.id.handover_verify_list_text);
            mName = (TextView) view.findViewById(R.id.handover_verify_list_name);
            mContent = (TextView) view.findViewById(R.id.handover_verify_list_content);
            mDate = (TextView) view.findViewById(R.id.handover_verify_list_date);
            mStatus = (TextView)view.findViewById(R.id.handover_verify_list_status);
            mGrid = (WorkCircleGridView) view.findViewById(R.id.handover_verify_list_grid);
            mLine = view.findViewById(R.id.handover_verify_list_line);
            mLineHalf = view.findViewById(R.id.handover_verify_list_line_half);
            mDivider = view.findViewById(R.id.handover_verify_list_divider);
            mUserImageLayout = (FrameLayout) view.findViewById(R.id.handover_verify_list_user_image_layout);
        }

    }
}
