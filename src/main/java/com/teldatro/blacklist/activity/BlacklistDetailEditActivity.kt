/*
 * Shows an edit screen for a blacklist entry: a sideways-scrolling strip of head photo paths taken
 * from the launching bundle, plus three option rows that act like a single-choice selector.
 * getIntentData stores the photo path list. initViews binds the views, tints the toolbar, hands
 * that list to the photo adapter and registers the three option labels for clicks. dealClickAction
 * then toggles the tapped option, highlights it and clears the highlight on the other two rows.
 * Each row's look is always set as a triple: container background, label text color and marker
 * image visibility.
 */
package com.teldatro.blacklist.activity

import android.os.Bundle
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.blacklist.R
import com.teldatro.blacklist.adapter.BlacklistAddEditPhotoAdapter
import com.teldatro.blacklist.icruiseview.IBlacklistDetailEditView
import com.teldatro.blacklist.presenter.BlacklistDetailEditPresenter
import com.teldatro.framework.network.NetUtils
import com.teldatro.ui.base.mvp.BaseMvpActivity

/**
 * The activity is both the host screen and the MVP view: the base class is parameterised by
 * IBlacklistDetailEditView and the presenter, and this class implements that same interface.
 */
class BlacklistDetailEditActivity : BaseMvpActivity<IBlacklistDetailEditView, BlacklistDetailEditPresenter>(), IBlacklistDetailEditView {

    /**
     * Head photo paths read from the launching bundle; it starts as an empty list, so initViews
     * has a list to give the adapter even when no paths were supplied.
     */
    private var photoPaths: List<String> = ArrayList<String>()
    /**
     * Created in initViews and nullable, so every call on it uses a safe call.
     */
    private var adapter: BlacklistAddEditPhotoAdapter? = null
    /**
     * The lateinit view fields below are assigned by findViewById in initViews, and reading any of
     * them earlier throws UninitializedPropertyAccessException. Each numbered group forms one
     * option row: the LinearLayout container, its CheckedTextView label and its ImageView marker.
     */
    lateinit var blacklistDetailEditRv: RecyclerView
    lateinit var blacklistDetailEditTeamCharacterTv1: CheckedTextView
    lateinit var blacklistDetailEditTeamCharacterImg1: ImageView
    lateinit var blacklistDetailEditTeamCharacter1: LinearLayout
    lateinit var blacklistDetailEditTeamCharacterTv2: CheckedTextView
    lateinit var blacklistDetailEditTeamCharacterImg2: ImageView
    lateinit var blacklistDetailEditTeamCharacter2: LinearLayout
    lateinit var blacklistDetailEditTeamCharacterTv3: CheckedTextView
    lateinit var blacklistDetailEditTeamCharacterImg3: ImageView
    lateinit var blacklistDetailEditTeamCharacter3: LinearLayout
    /**
     * Kept as a field after initViews sets it to horizontal orientation.
     */
    var layoutManager: LinearLayoutManager? = null

    override fun provideContentViewId(): Int {
        return R.layout.activity_blacklist_detail_edit
    }

    override fun createPresenter(): BlacklistDetailEditPresenter {
        return BlacklistDetailEditPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        // A missing key makes getStringArrayList return null, which falls back to a fresh empty
        // list, so photoPaths is never null; for example, a bundle carrying two paths gives a
        // two-item photo strip.
        photoPaths = bundle.getStringArrayList("BLACK_LIST_DEVICE_HEAD_PHOTO") ?: ArrayList<String>()
    }

    override fun initViews() {
        setTitle(R.string.edit);
        blacklistDetailEditRv = findViewById<RecyclerView>(R.id.blacklist_detail_edit_rv)
        blacklistDetailEditTeamCharacterTv1 = findViewById<CheckedTextView>(R.id.blacklist_detail_edit_team_character_tv_1)
        blacklistDetailEditTeamCharacterImg1 = findViewById<ImageView>(R.id.blacklist_detail_edit_team_character_img_1)
        blacklistDetailEditTeamCharacter1 = findViewById<LinearLayout>(R.id.blacklist_detail_edit_team_character_1)
        blacklistDetailEditTeamCharacterTv2 = findViewById<CheckedTextView>(R.id.blacklist_detail_edit_team_character_tv_2)
        blacklistDetailEditTeamCharacterImg2 = findViewById<ImageView>(R.id.blacklist_detail_edit_team_character_img_2)
        blacklistDetailEditTeamCharacter2 = findViewById<LinearLayout>(R.id.blacklist_detail_edit_team_character_2)
        blacklistDetailEditTeamCharacterTv3 = findViewById<CheckedTextView>(R.id.blacklist_detail_edit_team_character_tv_3)
        blacklistDetailEditTeamCharacterImg3 = findViewById<ImageView>(R.id.blacklist_detail_edit_team_character_img_3)
        blacklistDetailEditTeamCharacter3 = findViewById<LinearLayout>(R.id.blacklist_detail_edit_team_character_3)

        // Toolbar styling runs only when the base class supplied a toolbar; the title is drawn
        // white at half opacity over a dark gray bar.
        if (mToolbar != null) {
            mToolbar!!.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3A3A3A))
            mTitle!!.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            mTitle!!.setAlpha(0.5f);
        }

        // The photo list is handed to the adapter before the adapter is attached to the
        // RecyclerView.
        adapter = BlacklistAddEditPhotoAdapter(this)
        adapter?.refreshList(photoPaths)
        //采用线性布局
        layoutManager = LinearLayoutManager(this)
        // Horizontal orientation lays the photos out in a single row that scrolls sideways.
        layoutManager?.orientation = LinearLayoutManager.HORIZONTAL
        blacklistDetailEditRv.layoutManager = layoutManager
        blacklistDetailEditRv.adapter = adapter
        // Only the three labels are registered, not their containers or images. Any other view
        // that reaches dealClickAction falls through every branch and changes nothing.
        val charCtvs = arrayOf<View?>(blacklistDetailEditTeamCharacterTv1, blacklistDetailEditTeamCharacterTv2, blacklistDetailEditTeamCharacterTv3)
        setSomeOnClickListeners(*charCtvs)

    }

    override fun addEvents() {
    }

    /**
     * Matches the clicked view by reference identity, and each branch follows one pattern. If the
     * tapped label is unchecked, it is checked and its row gets the 2light background, orange text
     * and a visible image, while the other two rows get the light background, white text and a
     * gone image. If it is already checked, it is unchecked and only its own row is reset to the
     * light look. For example, tapping option 2 when nothing is highlighted highlights row 2 and
     * dims rows 1 and 3; tapping option 2 again dims row 2 as well.
     */
    override fun dealClickAction(v: View) {
        if (v === blacklistDetailEditTeamCharacterTv1) {
            if (!blacklistDetailEditTeamCharacterTv1.isChecked()) {
                // Only the tapped label's checked flag changes here; rows 2 and 3 are restyled,
                // but their checked flags keep whatever value they had before.
                blacklistDetailEditTeamCharacterTv1.setChecked(true)
                blacklistDetailEditTeamCharacter1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light))
                blacklistDetailEditTeamCharacterTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange))
                blacklistDetailEditTeamCharacterImg1.setVisibility(View.VISIBLE)
                blacklistDetailEditTeamCharacter2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv2.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg2.setVisibility(View.GONE)
                blacklistDetailEditTeamCharacter3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv3.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg3.setVisibility(View.GONE)
            } else {
                blacklistDetailEditTeamCharacterTv1.setChecked(false)
                blacklistDetailEditTeamCharacter1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv1.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg1.setVisibility(View.GONE)
            }
        } else if (v === blacklistDetailEditTeamCharacterTv2) {
            if (!blacklistDetailEditTeamCharacterTv2.isChecked()) {
                blacklistDetailEditTeamCharacterTv2.setChecked(true)
                blacklistDetailEditTeamCharacter2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light))
                blacklistDetailEditTeamCharacterTv2.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange))
                blacklistDetailEditTeamCharacterImg2.setVisibility(View.VISIBLE)
                blacklistDetailEditTeamCharacter1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv1.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg1.setVisibility(View.GONE)
                blacklistDetailEditTeamCharacter3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv3.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg3.setVisibility(View.GONE)
            } else {
                blacklistDetailEditTeamCharacterTv2.setChecked(false)
                blacklistDetailEditTeamCharacter2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv2.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg2.setVisibility(View.GONE)
            }
        } else if (v === blacklistDetailEditTeamCharacterTv3) {
            if (!blacklistDetailEditTeamCharacterTv3.isChecked()) {
                blacklistDetailEditTeamCharacterTv3.setChecked(true)
                blacklistDetailEditTeamCharacter3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_2light))
                blacklistDetailEditTeamCharacterTv3.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange))
                blacklistDetailEditTeamCharacterImg3.setVisibility(View.VISIBLE)
                blacklistDetailEditTeamCharacter2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv2.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg2.setVisibility(View.GONE)
                blacklistDetailEditTeamCharacter1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv1.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg1.setVisibility(View.GONE)
            } else {
                blacklistDetailEditTeamCharacterTv3.setChecked(false)
                blacklistDetailEditTeamCharacter3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blacklist_arrive_remind_circle_corner_4dp_light))
                blacklistDetailEditTeamCharacterTv3.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                blacklistDetailEditTeamCharacterImg3.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Network connect and disconnect callbacks are received but cause no change on this screen.
     */
    override fun onNetConnected(type: NetUtils.NetType?) {

    }

    override fun onNetDisconnected() {

    }
}
