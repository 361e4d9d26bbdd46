/*
 * Shows the saved server-address history as a single-choice list and returns the tapped address to
 * the caller. The address currently in use comes in as an intent extra. initViews wraps each
 * history URL in a Category and pre-checks the one that matches that address, ignoring case. It
 * then shows either the list or an empty placeholder. Tapping a row makes it the only checked
 * entry, and onSubmit returns that entry's name under KEY_BUNDLE_NEW_ADDR with RESULT_OK and
 * finishes. mListData is the state shared by initViews, the adapter and onSubmit.
 */
package com.dallalix.teldatro.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallalix.teldatro.R;
import com.teldatro.framework.network.NetUtils;
import com.teldatro.model.ungroup.Category;
import com.teldatro.ui.base.ToolbarActivity;
import com.teldatro.lib_utils.ListUtils;
import com.teldatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeServerHistoryActivity extends ToolbarActivity
{

    public static final String TAG = ChangeServerHistoryActivity.class.getSimpleName();

    /**
     * Extra key for the caller's current address; it is used only to decide which history row
     * starts checked.
     */
    public static final String KEY_BUNDLE_OLD_ADDR = "KEY_BUNDLE_OLD_ADDR";

    /**
     * Extra key under which onSubmit puts the chosen address in the result intent.
     */
    public static final String KEY_BUNDLE_NEW_ADDR = "KEY_BUNDLE_NEW_ADDR";

    /**
     * Stays null when the activity is started without extras, and then no row starts checked.
     */
    private String mOldAddr = null;

    @BindView(R.id.change_server_select_list_view)
    ListView mListView;

    @BindView(R.id.none_server_container)
    LinearLayout mNoneServer;

    /**
     * Each entry's name is one history URL and its checked flag marks the selection. The list is
     * filled once in initViews and read directly by the adapter and onSubmit.
     */
    private List<Category> mListData = new ArrayList<Category>();

    @Override
    public void onClick(View v)
    {

    }

    @Override
    protected void addEvents()
    {
        // The layout is set by now; its views are bound onto the @BindView fields before use.
        ButterKnife.bind(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The extras are read before super.onCreate, so mOldAddr is already set for any view setup
        // the base class runs there.
        Bundle b = getIntent().getExtras();
        if (b != null)
        {
            mOldAddr = b.getString(KEY_BUNDLE_OLD_ADDR);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int provideContentViewId()
    {
        return R.layout.activity_login_changeserver_select;
    }

    @Override
    protected void initViews()
    {
        setTitle(R.string.title_change_server_history);

        // If the history is null or empty the loop is skipped, mListData stays empty and the
        // placeholder is shown below.
        List<String> urlHistory = LoginUtils.getUrlHistory(this);
        if (!ListUtils.isEmpty(urlHistory))
        {
            for (String url : urlHistory)
            {
                Category category = new Category();
                if (!TextUtils.isEmpty(mOldAddr))
                {
                    if (url.equalsIgnoreCase(mOldAddr))
                        category.setChecked(true);
                    else
                        category.setChecked(false);
                }
                else
                {
                    category.setChecked(false);
                }
                category.setName(url);
                mListData.add(category);
            }
        }

        // The field is created when declared, so in practice the empty check decides between the
        // placeholder and the list.
        if (mListData == null || mListData.isEmpty())
        {
            mNoneServer.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        }
        else
        {
            mNoneServer.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);

            // The adapter holds no copy of the data, so flag changes on mListData appear after
            // notifyDataSetChanged.
            mListView.setAdapter(new MyListAdapter());
        }
    }

    /**
     * Takes the first checked entry in list order. It is reached from a row click, which has just
     * set exactly one flag to true.
     */
    private void onSubmit()
    {
        Category url = null;
        for (int i = 0, size = mListData.size(); i < size; i++)
        {
            if (mListData.get(i).isChecked())
            {
                url = mListData.get(i);
                break;
            }
        }

        Intent intent = new Intent();
        intent.putExtra(KEY_BUNDLE_NEW_ADDR, url.getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Adapter over mListData that renders each URL with a check mark on the selected row and
     * handles the tap that picks an address.
     */
    private class MyListAdapter extends BaseAdapter
    {

        private LayoutInflater layoutInflater = null;

        /**
         * Scratch holder that each getView call reassigns, from a new ViewHolder or from the
         * recycled row's tag.
         */
        private ViewHolder viewHolder = null;

        class ViewHolder
        {
            TextView name;

            ImageView checked;
        }

        public MyListAdapter()
        {
            layoutInflater = LayoutInflater.from(ChangeServerHistoryActivity.this);
        }

        @Override
        public int getCount()
        {
            // Same as the list size; an empty list gives 0 rows.
            return mListData.isEmpty() ? 0 : mListData.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                // The row is inflated without a parent, so its layout params are set explicitly
                // below.
                convertView = layoutInflater.inflate(R.layout.list_item_dvc_resolution_setting, null);

                viewHolder = new ViewHolder();
                viewHolder.name = (TextView) convertView.findViewById(R.id.list_item_dvc_resolution_setting_name);
                viewHolder.checked = (ImageView) convertView.findViewById(R.id.list_item_dvc_resolution_setting_checked);

                // Gives each row full width and a fixed height taken from the dp55 dimension.
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp55)));
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            if (!mListData.isEmpty())
            {
                Category item = mListData.get(position);
                if (item != null)
                {
                    viewHolder.name.setText(item.getName());
                    if (item.isChecked())
                    {
                        viewHolder.checked.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        viewHolder.checked.setVisibility(View.GONE);
                    }
                }
            }

            // The listener is set again on every bind so that a recycled row captures its current
            // position, not the position it was first created for.
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Single choice: only the tapped row stays checked. Example: tapping position
                    // 1 of 3 rows gives [false, true, false].
                    for (int i = 0, size = mListData.size(); i < size; i++)
                    {
                        if (position == i)
                        {
                            mListData.get(i).setChecked(true);
                        }
                        else
                        {
                            mListData.get(i).setChecked(false);
                        }
                    }

                    // The check marks are redrawn before onSubmit reads the flags and finishes.
                    notifyDataSetChanged();
                    onSubmit();
                }
            });

            return convertView;
        }
    }

    @Override
    public boolean titleMiddle()
    {
        return true;
    }

    @Override
    public void onNetDisconnected()
    {

    }

    @Override
    public void onNetConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void handlerLocalMessage(Message msg)
    {

    }

    @Override
    public boolean canBack()
    {
        return true;
    }
}
