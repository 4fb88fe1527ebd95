/*
 * Displays the PK rule list. onCreate inflates the view binding, sets the title and back button,
 * installs an empty PkInfoAdapter, then requests the rules and hands the returned ruler list to
 * that adapter. The launch helper opens this screen from any Context.
 */
package com.evbedor.baby.ui.mathpk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.databinding.ActivityPkInfoBinding
import com.evbedor.baby.http.RefreshSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.mathpk.adapter.PkInfoAdapter
import com.evbedor.baby.ui.mathpk.entity.PkRuler
import com.evbedor.baby.utils.StatusBarUtil

class PkInfoActivity : BaseActivity() {
    private var binding: ActivityPkInfoBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityPkInfoBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding?.titleLayout?.titleContent!!.text = "规则说明"
        binding?.titleLayout!!.backBtn.setOnClickListener { this@PkInfoActivity.finish() }
        // The adapter must be attached before the request is made, because onNext casts the
        // RecyclerView's current adapter back to PkInfoAdapter to fill it with the rules.
        binding?.recyclerView!!.adapter = PkInfoAdapter()
        RetrofitMethods.getInstance().getMathPkRuler(object : RefreshSubscriber<PkRuler>(binding?.srLayout) {
            public override fun onNext(pkRuler: PkRuler?) {
                (binding?.recyclerView!!.adapter as PkInfoAdapter?)!!.bindData(true, pkRuler?.ruler)
            }
        }, 0)
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, PkInfoActivity::class.java))
        }
    }
}
