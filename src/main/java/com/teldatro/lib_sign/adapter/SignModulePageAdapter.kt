package com.teldatro.lib_sign.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 考勤模块的分页适配器：按列表顺序展示给定的页面。
 * 规则重新加载后页面会换成新的实例，所以每次刷新都让 ViewPager 重新取页面。
 */
class SignModulePageAdapter(fm: FragmentManager, private val fragmentList: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount(): Int = fragmentList.size

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
