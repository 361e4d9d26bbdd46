/*
 * Lets a user enter a proxy host and port for Flutter, prefilled from EasyDataStore. On confirm,
 * both values go to Flutter as a "proxyDebug" event through FlutterBoost. They are then saved
 * under the same keys initViews reads, and the screen closes.
 */
package com.dallalix.teldatro.ui.activity

import android.view.View
import android.widget.Toast
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.teldatro.databinding.ActivityFlutterProxyBinding
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.EasyDataStore

class FlutterProxyActivity : ToolbarActivity() {
    private lateinit var binding : ActivityFlutterProxyBinding;
    var proxyHost: String  = ""
    var proxyPort : String =  ""

    /**
     * binding is assigned here, and both initViews and addEvents dereference it, so this must run
     * before either of them.
     */
    override fun addContentView() {
        binding = ActivityFlutterProxyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun addEvents() {
        binding.btnConfirm.setOnClickListener {
            proxyHost = binding.etProxyIp.text.toString()
            proxyPort = binding.etProxyPort.text.toString()
            // isBlank rejects empty and whitespace-only fields, for example a port of "  ". In
            // that case nothing is sent or saved and the screen stays open.
            if (proxyHost.isBlank()|| proxyPort.isBlank()){
                Toast.makeText(this,"IP and Port cannot be empty",Toast.LENGTH_SHORT).show()
            }else{
                var map = hashMapOf<String, Any>()
                map["proxyHost"] = proxyHost
                map["proxyPort"] = proxyPort
                FlutterBoost.instance()
                    .sendEventToFlutter("proxyDebug", map)
                // The values are saved only after a valid confirm, so the next visit prefills
                // exactly what was last sent.
                EasyDataStore.putData(this, "flutterProxyHost", proxyHost)
                EasyDataStore.putData(this, "flutterProxyPort", proxyPort)
                finish()
            }


        }
    }

    override fun initViews() {
        setTitle("Flutter抓包配置")
        // The default "" leaves both fields empty the first time the screen is used.
        proxyHost = EasyDataStore.getData(this, "flutterProxyHost","")
        proxyPort = EasyDataStore.getData(this, "flutterProxyPort","")
        binding.etProxyIp.setText(proxyHost)
        binding.etProxyPort.setText(proxyPort)
    }

    override fun onClick(v: View?) {
    }
}
