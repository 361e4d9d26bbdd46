/*
 * Lists login records as rows showing a name and a login status rendered from a small HTML string.
 * The list is typed Any, so each bound item must be a CountDetailLogsEntity. One StringBuilder is
 * shared by every holder and cleared at the start of each bind. Row clicks go to the adapter
 * itself as the click listener.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemDeviceStatusDetailBinding
import com.teldatro.model.ungroup.CountDetailLogsEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class LoginDetailsAdapter(activity:Activity):BaseRecyclerViewAdapter<Any>(activity)
{
    /**
     * Scratch buffer reused across binds rather than creating a new builder per row. Its contents
     * are only meaningful within a single bind.
     */
    private val builder = StringBuilder()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binding = ItemDeviceStatusDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.setOnClickListener(this)
        return DevicesStatusDetailHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        super.onBindViewHolder(holder, position)
        when(holder)
        {
            is DevicesStatusDetailHolder -> holder.onBindViewHolder(position)
        }
    }

    inner class DevicesStatusDetailHolder(var binding: ItemDeviceStatusDetailBinding):RecyclerView.ViewHolder(binding.root)
    {
        fun onBindViewHolder(position: Int)
        {
            binding.ivArrow.visibility = View.GONE
            // The cast throws ClassCastException if the list holds any other type.
            val item = mList[position] as CountDetailLogsEntity
            binding.tvStoreName.text = item.showName
            builder.setLength(0)
            builder.append("<html><body>")
            // Status 1 shows the logout string in one color. Every other value, including 0, shows
            // the login string in another color.
            if(item.status == 1)
            {
                builder.append("<font color=\"#FF6B6B\" >"+BaseApplication.getApplicationString(R.string.logindetails_login_out)+"" + "</font>")
            }
            else
            {
                builder.append("<font color=\"#56CC87\" >"+BaseApplication.getApplicationString(R.string.logindetails_login_in)+"" + "</font>")
            }
            builder.append("</body></html>")
            val compliant: String = builder.toString()
            binding.tvProportion.text = Html.fromHtml(compliant.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
        }
    }

}
