/*
 * Placeholder fragment that inflates its layout once into rootView and returns that same view on
 * later calls. Every message, setup and resume or pause hook is empty, so the screen shows only
 * the static layout.
 */
package com.teldatro.libfilemanage.fragment

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.teldatro.libfilemanage.databinding.FragmentFileRecentBinding
import com.teldatro.ui.base.BaseChangeFragment

class FileRecentFragment : BaseChangeFragment() {
    private lateinit var binding: FragmentFileRecentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is set only when rootView is still null, so repeated onCreateView calls
        // reuse the first inflated view.
        if (rootView == null) {
            binding = FragmentFileRecentBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun handlerMessage(message: Message) {}
    override fun initViews() {}
    override fun addEvents() {}
    override fun onRealResume() {}
    override fun onRealPause() {}
    override fun getLayoutId(): Int {
        return -1
    }
}
