/*
 * Confirmation screen shown after a visiting customer has been assigned to a consultant. It
 * formats the consultant name from the extras into a localized message and highlights that name
 * with an orange, resized span. The back button returns RESULT_OK, and the next-customer button
 * opens RealPropertyActivity with a success flag and then finishes.
 */
package com.teldatro.librealproperty.ui.activity.visitcustomer

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.teldatro.librealproperty.R
import com.teldatro.ui.base.ToolbarActivity

class DistributeConsultantSuccessActivity : ToolbarActivity() {

    lateinit var tvDistributeToSomeone : TextView
    lateinit var btnBack : Button
    lateinit var btnNextCustomer : Button

    override fun provideContentViewId(): Int {
        return R.layout.activity_distribute_consultant_success
    }

    override fun initViews() {
        setTitle(R.string.str_register_visit_customer)

        tvDistributeToSomeone = findViewById(R.id.tv_distribute_to_someone)
        btnBack = findViewById(R.id.btn_back)
        btnNextCustomer = findViewById(R.id.btn_next_customer)

        // The !! throws if the screen is started without extras.
        intent.extras!!.apply {
            getInt("DISTRIBUTE_CONSULTANT_PERSON_ID")
            val personName = getString("DISTRIBUTE_CONSULTANT_PERSON_NAME")
            val message = getString(R.string.str_this_customer_already_distribute_to_someone)
            // The consultant name fills the placeholder in the resource template.
            val string = String.format(message, personName)
            var color = ColorStateList.valueOf(Color.parseColor("#FF9900"))
            // Only the size, taken from a dimension resource, and the orange color are set; the
            // family and link color stay null and the style is 0.
            var ss = TextAppearanceSpan(null, 0, resources.getDimensionPixelSize(R.dimen.store_home_15), color, null)
            // For a four-character name, the span covers indices 9 to 13. With
            // SPAN_EXCLUSIVE_INCLUSIVE, text typed at the end of the name would also take the
            // style.
            val spannableString = SpannableStringBuilder(string)
            // The consultant name is highlighted starting at index 9 of the formatted text
            spannableString.setSpan(ss, 9, 9 + personName!!.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            tvDistributeToSomeone.text = spannableString

            btnBack.setOnClickListener {
                val bundle = Bundle()
                bundle.apply {
                    // RESULT_OK is sent with no data intent.
                    setResult(Activity.RESULT_OK)
                    finish()
                 }
            }

            btnNextCustomer.setOnClickListener {
                val bundle = Bundle()
                // RealPropertyActivity receives this flag set to true, and finish removes this
                // screen so back navigation skips it.
                bundle.putBoolean("DISTRIBUTE_CONSULTANT_SUCCESS", true)
                readyGo(RealPropertyActivity::class.java,bundle)
                finish()
            }
        }
    }

    override fun onClick(view: View) {

    }

    override fun addEvents() {

    }
}
