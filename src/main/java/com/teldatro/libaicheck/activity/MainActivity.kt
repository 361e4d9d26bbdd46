/*
 * Hosts a check tab and a profile tab as two fragments in one container, switching between them by
 * showing and hiding, so both keep their views and state. onCreate stores the hotel flag in
 * AiCheckConfig first, then creates the fragments or reuses restored ones. It then loads the last
 * chosen shop from a JSON string in EasyDataStore, adds the fragments and wires the tab buttons.
 * The fragments must be assigned before setupFragments or switchTab touch them. onShopChanged
 * passes a shop choice on to the profile tab.
 */
package com.teldatro.libaicheck.activity

import android.os.Bundle
import android.content.res.ColorStateList
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.teldatro.dblib.database.model.FavorShopCache
import com.teldatro.libaicheck.AiCheckConfig
import com.teldatro.libaicheck.R
import com.teldatro.libaicheck.databinding.ActivityCheckMainBinding
import com.teldatro.libaicheck.fragment.CheckTabFragment
import com.teldatro.libaicheck.fragment.ProfileTabFragment
import com.teldatro.utils.EasyDataStore
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCheckMainBinding
    private lateinit var checkFragment: CheckTabFragment
    private lateinit var profileFragment: ProfileTabFragment
    
    /**
     * Last selected shop rebuilt by initCurrentShop; stays null when nothing valid is stored, and
     * is public so code holding the activity can read or replace it.
     */
    var currentShop: FavorShopCache? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 从 Intent 中获取行业类型（酒店/非酒店）
        AiCheckConfig.isHotel = intent.getBooleanExtra("isHotel", true)
        
        binding = ActivityCheckMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 处理 Fragment 的创建与恢复
        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already restored both fragments under these
            // tags, so reusing them avoids stacking duplicates in the container; a new instance is
            // made only when the lookup fails or returns another type.
            checkFragment = supportFragmentManager.findFragmentByTag("CheckTab") as? CheckTabFragment ?: CheckTabFragment()
            profileFragment = supportFragmentManager.findFragmentByTag("ProfileTab") as? ProfileTabFragment ?: ProfileTabFragment()
        } else {
            checkFragment = CheckTabFragment()
            profileFragment = ProfileTabFragment()
        }

        initCurrentShop()
        setupFragments()
        setupTabs()
    }

    private fun initCurrentShop() {
        try {
            // The whole selection is one JSON string; null or empty data leaves currentShop null.
            val json = EasyDataStore.getData(this@MainActivity, "AI_CHECK_PREFS", "")
            if (!json.isNullOrEmpty()) {
                val jsonObj = JSONObject(json)
                val lastId = jsonObj.optInt("last_selected_shop_id", -1)
                val lastName = jsonObj.optString("last_selected_shop_name", "")
                val lastLogo = jsonObj.optString("last_selected_shop_logo", "")
                // Needs a real id (not the -1 default) and a non-empty name, while the logo may be
                // empty; for example {"last_selected_shop_id":5} alone fails on the name.
                if (lastId != -1 && lastName.isNotEmpty()) {
                    currentShop = FavorShopCache().apply {
                        id = lastId
                        name = lastName
                        logo = lastLogo
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed JSON makes JSONObject throw, which lands here and leaves currentShop null.
            e.printStackTrace()
        }
    }

    private fun setupFragments() {
        val transaction = supportFragmentManager.beginTransaction()
        
        // Restored fragments are already added, and adding them again would throw
        // IllegalStateException.
        if (!checkFragment.isAdded) {
            transaction.add(R.id.fl_container, checkFragment, "CheckTab")
        }
        if (!profileFragment.isAdded) {
            transaction.add(R.id.fl_container, profileFragment, "ProfileTab")
        }
        
        // Only the check tab starts visible, matching the styling switchTab(true) applies next.
        transaction.show(checkFragment)
        transaction.hide(profileFragment)
        transaction.commit()
    }

    private fun setupTabs() {
        // Sets the initial tab styling and commits a second show/hide transaction with the same
        // result as setupFragments.
        switchTab(true)

        binding.btnTabCheck.setOnClickListener {
            switchTab(true)
        }

        binding.btnTabProfile.setOnClickListener {
            switchTab(false)
        }
    }

    private fun switchTab(showCheck: Boolean) {
        val activeColor = ContextCompat.getColor(this, R.color.aicheck_tab_selected)
        val inactiveColor = ContextCompat.getColor(this, R.color.aicheck_tab_unselected)

        binding.tvTabCheckTitle.apply {
            setTextColor(if (showCheck) activeColor else inactiveColor)
            this.paint.isFakeBoldText = showCheck
            // 动态设置标题文字
            this.text = getString(if (AiCheckConfig.isHotel) R.string.aicheck_main_title_hotel else R.string.aicheck_main_title_common)
        }
        binding.ivTabCheckIcon.imageTintList = ColorStateList.valueOf(if (showCheck) activeColor else inactiveColor)

        binding.tvTabProfileTitle.apply {
            setTextColor(if (showCheck) inactiveColor else activeColor)
            this.paint.isFakeBoldText = !showCheck
        }
        binding.ivTabProfileIcon.imageTintList = ColorStateList.valueOf(if (showCheck) inactiveColor else activeColor)

        // Hiding instead of replacing keeps both fragments alive, so switching back does not
        // rebuild them.
        val transaction = supportFragmentManager.beginTransaction()
        if (showCheck) {
            transaction.show(checkFragment)
            transaction.hide(profileFragment)
        } else {
            transaction.hide(checkFragment)
            transaction.show(profileFragment)
            profileFragment.refreshData() // 切换到“我的”时自动刷新一次数据
        }
        transaction.commit()
    }

    fun onShopChanged(shop: FavorShopCache) {
        // A profile fragment that is not yet added does not receive the shop.
        if (profileFragment.isAdded) {
            profileFragment.onShopChanged(shop)
        }
    }
}
