/*
 * Shows an emoji panel for a chat input. The constructors load an emoji list from a bundled JSON
 * asset, and init splits it into pages of 27 emojis plus a trailing delete cell, each page a
 * 7-column GridView inside a ViewPager with a row of page dots below. Taps on cells do not change
 * any text here; they are posted on the default EventBus as EmojiClickEvent objects for
 * subscribers to handle. setEditView and setHideToggle must both be called before keyboard
 * switching works, since they supply the EditText and InputMethodManager the show and hide methods
 * use, and the shared isShowkeyMap flag tracks which of keyboard and panel is in front.
 */
package com.teldatro.widget.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldatro.event.im.EmojiClickEvent;
import com.teldatro.lib_common.R;
import com.teldatro.model.im.HrEmoji;
import com.teldatro.utils.FileUtil;
import com.teldatro.utils.JsonParseUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天表情栏，处理表情展示
 */
public class HrEmojiView extends LinearLayout {


    /**
     * One GridView per page, rebuilt by initViewPage and handed by reference to the pager adapter,
     * so its size is also the dot count.
     */
    List<View> ViewPagerItems = new ArrayList<>();
    List<HrEmoji> mEmojis;

    private EditText m_edit;
    Button mPreSelectedBt;
    private LinearLayout mDotContainer;
    ViewPager mViewPager;

    private View mEmojiBtn;
    private InputMethodManager mInputMethodManager;
    /**
     * True while the soft keyboard is the active input and the panel is hidden; the toggle button
     * reads it to decide which way to switch.
     */
    private boolean isShowkeyMap = true;
    private boolean isShowEmojiString = true;
    /**
     * Used only to delay showing the panel until the keyboard hide request has gone out.
     */
    private Handler handler = new Handler();

    /**
     * With 7 columns and 4 rows a page has 28 cells: 27 emojis and the delete cell in the last
     * position.
     */
    private int columns = 7;//最多7列
    private int rows = 4;   //最多4行


    public HrEmojiView(Context context) {
        super(context);
        // The list has to be parsed before init, because init builds the pages from mEmojis.
        String emojiJson = FileUtil.readAssetsFile(context, "EmojiList.json");
        mEmojis = JsonParseUtil.parseEmojiList(emojiJson);
        init();
    }

    public HrEmojiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String emojiJson = FileUtil.readAssetsFile(context, "EmojiList.json");
        mEmojis = JsonParseUtil.parseEmojiList(emojiJson);
        init();
    }

    public void setEditView(EditText edit) {
        this.m_edit = edit;
        // Tapping the text field hands input back to the keyboard: the panel hides and the flag
        // returns to the keyboard state.
        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(View.GONE);
                isShowkeyMap = true;
                setEmojiBtnResource();
            }
        });
    }

    public void setHideToggle(View emojiBtn) {
        this.mEmojiBtn = emojiBtn;
        mInputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Each tap flips between keyboard and panel; the flag is flipped after the switch, so true
        // at the time of the tap means the keyboard gets hidden and the panel shown.
        emojiBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowkeyMap) {
                    hideSoftkeyboard();
                } else {
                    showSoftkeyboard();
                }
                isShowkeyMap = !isShowkeyMap;
                setEmojiBtnResource();
            }
        });
    }

    private void setEmojiBtnResource() {
    }

    /**
     * Opens the panel directly and records the panel state, so the next toggle tap brings the
     * keyboard back; setHideToggle and setEditView must have been called first.
     */
    public void showEmojiView() {
        hideSoftkeyboard();
        isShowkeyMap = false;
        setEmojiBtnResource();
    }

    private void hideSoftkeyboard() {
        try {
            // If setEditView or setHideToggle has not run, the null field throws here and the
            // catch turns the whole call into a no-op, including the delayed show.
            mInputMethodManager.hideSoftInputFromWindow(
                    m_edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The 50 ms delay lets the keyboard hide request go out before the panel becomes
            // visible.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(View.VISIBLE);
                }
            }, 50);
        } catch (NullPointerException e) {
        }
    }

    private void showSoftkeyboard() {
        try {
            mInputMethodManager.showSoftInput(m_edit, InputMethodManager.SHOW_IMPLICIT);
            setVisibility(View.GONE);
        } catch (NullPointerException e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void init() {
        // Inflates the panel layout into this view itself; the pager and dot container ids must
        // exist in that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_hr_emoji, this);

        mViewPager = (ViewPager) findViewById(R.id.emoji_viewPager);
        mDotContainer = (LinearLayout) findViewById(R.id.dot_container);

        initViewPage(mEmojis);
    }

    private void initViewPage(List<HrEmoji> data) {
        // Cleared first so a rebuild does not append new pages after old ones.
        ViewPagerItems.clear();

        for (int i = 0; i < getPagerCount(data); i++) {
            ViewPagerItems.add(getViewPageItem(i, data));
        }

        initBottomDot();

        HrEmojiVPAdapter mVpAdapter = new HrEmojiVPAdapter(ViewPagerItems);
        mViewPager.setAdapter(mVpAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Dots exist only for two or more pages, so with one page getChildAt would find no
                // button; the early return avoids that.
                if (ViewPagerItems.size() < 2) {
                    return;
                }

                if (mPreSelectedBt != null) {
                    mPreSelectedBt.setBackgroundResource(R.drawable.dog_bg);
                }
                // arg0 is the position of the page at the left edge during a scroll, so the
                // highlight follows that page.
                Button bt = (Button) mDotContainer.getChildAt(arg0);
                bt.setBackgroundResource(R.drawable.dog_bg02);
                mPreSelectedBt = bt;
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }


    /**
     * 初始化底部小点
     */
    private void initBottomDot() {
        // A single page gets no dots. Each dot is sized to a quarter of the plain dot drawable's
        // pixel size, centered, with 10 pixels of right margin.
        if (ViewPagerItems.size() >= 2) {
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.dog_bg);
            for (int i = 0; i < ViewPagerItems.size(); i++) {
                Button bt = new Button(getContext());
                LayoutParams arg = new LayoutParams(icon.getWidth() / 4, icon.getHeight() / 4);
                arg.gravity = Gravity.CENTER;
                arg.setMargins(0, 0, 10, 0);
                bt.setLayoutParams(arg);
                bt.setBackgroundResource(R.drawable.dog_bg);
                mDotContainer.addView(bt);
            }
        }
    }


    /**
     * Ceiling division by 27 emojis per page: 60 emojis give 60 / 27 = 2 with remainder 6, so 3
     * pages; 54 give exactly 2; an empty list gives 0 pages.
     */
    private int getPagerCount(List<HrEmoji> data) {
        int pageCount;
        int count = data.size();
        if (count % (columns * rows - 1) == 0) {
            pageCount = count / (columns * rows - 1);
        } else {
            pageCount = count / (columns * rows - 1) + 1;
        }
        return pageCount;
    }


    private View getViewPageItem(int page, List<HrEmoji> data) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        GridView view = (GridView) inflater.inflate(R.layout.layout_face_grid, null).findViewById(R.id.chart_face_gv);

        // Copies this page's slice, with the end clamped to the list size: for 60 emojis page 2
        // takes indices 54 up to 60, that is 6 emojis.
        final List<HrEmoji> subList = new ArrayList<>();
        subList.addAll(data.subList((columns * rows - 1) * page,
                (columns * rows - 1) * (page + 1) > data.size() ? data.size() : (columns * rows - 1) * (page + 1)));

        // Short pages are padded with nulls up to 27 so the delete cell always lands at index 27,
        // the bottom right corner; the 6-emoji page gets 21 nulls.
        if (subList.size() < columns * rows - 1) {
            for (int i = subList.size(); i < columns * rows - 1; i++) {
                subList.add(null);
            }
        }
        // An empty HrEmoji fills the final cell; the grid adapter draws that position as an image
        // rather than text.
        HrEmoji deleteEmoji = new HrEmoji();
        subList.add(deleteEmoji);

        HrEmojiGVAdapter mGvAdapter = new HrEmojiGVAdapter(subList, getContext());
        view.setAdapter(mGvAdapter);
        view.setNumColumns(columns);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last cell posts an event built from the value 2 alone, while emoji cells
                // post the emoji together with the value 1, so subscribers can tell them apart.
                if (position == columns * rows - 1) {
                    EventBus.getDefault().post(new EmojiClickEvent(2));

                    return;
                }

                doEmojiOnclick(subList.get(position));
            }
        });
        return view;
    }


    /**
     * Removes one unit from the end of the field's text: if it ends with "]" and contains a "[",
     * the span from the last "[" to the end goes at once, so "ab[xy]" becomes "ab"; otherwise a
     * delete key press is sent to the field. Empty text is left alone.
     */
    private void doEmojidelete() {
        String msg = m_edit.getText().toString();
        if (msg.isEmpty()) {
            return;
        }
        String endWord = msg.substring(msg.length() - 1, msg.length());
        if ("]".equals(endWord)) {
            int lastStartIndex = msg.lastIndexOf("[");
            if (lastStartIndex == -1) {
                KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                m_edit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                return;
            } else {
                m_edit.getText().delete(lastStartIndex, msg.length());
                return;
            }
        }

        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        m_edit.onKeyDown(KeyEvent.KEYCODE_DEL, event);
    }

    private void doEmojiOnclick(HrEmoji data) {
        EventBus.getDefault().post(new EmojiClickEvent(data, 1));
    }

    public void isShowEmojiText(boolean isShow) {
        this.isShowEmojiString = isShow;
    }

    /**
     * Pages are prebuilt views, so each view serves as its own key object and the adapter only
     * attaches and detaches them.
     */
    class HrEmojiVPAdapter extends PagerAdapter {
        private List<View> views;

        public HrEmojiVPAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but stays in the list, so it can be attached again unchanged.
            container.removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // An identity check is enough because instantiateItem returns the view itself as the
            // key.
            return arg0 == arg1;
        }
    }


    /**
     * Binds a page's 28 cells: emoji entries, null padding and the delete entry in the last
     * position.
     */
    class HrEmojiGVAdapter extends BaseAdapter {
        private List<HrEmoji> list;
        private Context mContext;

        public HrEmojiGVAdapter(List<HrEmoji> list, Context mContext) {
            this.list = list;
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {
            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View convertView, ViewGroup arg2) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_emoji, null);
                holder.emojiText = (CustomTextView) convertView.findViewById(R.id.emoji_tv);
                holder.emojiImage = (ImageView) convertView.findViewById(R.id.emoji_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Null padding entries are not bound. Each non-null entry before the last shows its
            // code as text; the last position shows the image instead.
            if (list.get(arg0) != null) {
                if (arg0 < list.size() - 1) {
                    holder.emojiText.setVisibility(VISIBLE);
                    holder.emojiImage.setVisibility(GONE);
                    holder.emojiText.setText(list.get(arg0).getCode());
                } else {
                    holder.emojiText.setVisibility(GONE);
                    holder.emojiImage.setVisibility(VISIBLE);
                }
            }

            return convertView;
        }

        class ViewHolder {
            ImageView emojiImage;
            CustomTextView emojiText;
        }

    }


}
