/*
 * Lets the user pick one of five periods (day, week, month, quarter, year) as tabs and shows a
 * refresh icon in the toolbar. initViews collects the five TextViews into tvList and registers
 * them for clicks. dealClickAction maps a clicked view to setStatus, which restyles the whole
 * group so only the clicked tab is highlighted. Selecting a menu item calls loadData, which opens
 * the waiting dialog.
 */
package com.teldatro.member.reception.desk.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.member.reception.desk.R
import com.teldatro.member.reception.desk.icruiseview.IMemberReceptionDeskReceptionAssessmentView
import com.teldatro.member.reception.desk.presenter.IMemberReceptionDeskReceptionAssessmentPresenter
import com.teldatro.ui.base.mvp.BaseMvpActivity

class MemberReceptionDeskReceptionAssessmentActivity() : BaseMvpActivity<IMemberReceptionDeskReceptionAssessmentView, IMemberReceptionDeskReceptionAssessmentPresenter>() , IMemberReceptionDeskReceptionAssessmentView{

    private lateinit var tvDay: TextView
    private lateinit var tvWeek: TextView
    private lateinit var tvMonth: TextView
    private lateinit var tvQuarter: TextView
    private lateinit var tvYear: TextView

    /**
     * Starts empty, so setStatus changes nothing until initViews fills it with the five period
     * views.
     */
    private var tvList = arrayOf<TextView>()

    override fun provideContentViewId(): Int = R.layout.activity_member_reception_desk_reception_assessment

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun createPresenter(): IMemberReceptionDeskReceptionAssessmentPresenter = IMemberReceptionDeskReceptionAssessmentPresenter()

    override fun addEvents() {

    }

    override fun initViews() {
        setTitle(getString(R.string.str_reception_assessment))
        tvDay = findViewById(R.id.tv_day)
        tvWeek = findViewById(R.id.tv_week)
        tvMonth = findViewById(R.id.tv_month)
        tvQuarter = findViewById(R.id.tv_quarter)
        tvYear = findViewById(R.id.tv_year)
        tvList = arrayOf(tvDay,tvWeek,tvMonth,tvQuarter,tvYear)
        setSomeOnClickListeners(tvDay,tvWeek,tvMonth,tvQuarter,tvYear)
    }

    /**
     * Compares the clicked view by identity with the stored fields; a click on any other view is
     * ignored.
     */
    override fun dealClickAction(v: View?) {
        if(v == tvDay){
            setStatus(tvDay)
        }else if (v == tvWeek){
            setStatus(tvWeek)
        }else if(v == tvMonth){
            setStatus(tvMonth)
        }else if(v == tvQuarter){
            setStatus(tvQuarter)
        }else if(v == tvYear){
            setStatus(tvYear)
        }
    }

    /**
     * Walks every tab instead of tracking the previous one. For example, clicking tvWeek gives it
     * the highlight colour and the white rounded background, and resets tvDay, tvMonth, tvQuarter
     * and tvYear to the other colour and drawable.
     */
    private fun setStatus(v:TextView){
        for (view in tvList) {
            if(view == v){
                view.setTextColor(ContextCompat.getColor(mContext,R.color.color_FF9900))
                view.setBackgroundResource(R.drawable.bg_white_radius_5)
            }else{
                view.setTextColor(ContextCompat.getColor(mContext,R.color.color_f7f7f7))
                view.setBackgroundResource(R.drawable.drw_view_customer_f0f0f0)
            }
        }
    }

    private fun loadData(){
        startDialog(getString(R.string.waiting))
    }

    /**
     * Reuses the shared right-hand menu and turns its commit item into an icon-only refresh button
     * by blanking its title.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right,menu)
        val item = menu.findItem(R.id.action_commit)
        item.title = ""
        item.icon = ContextCompat.getDrawable(mContext,R.drawable.ic_reception_assessment_refresh)
        return true
    }

    /**
     * Every selected item, not only the refresh icon, triggers loadData before the default
     * handling, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        loadData()
        return super.onOptionsItemSelected(item)
    }

}
