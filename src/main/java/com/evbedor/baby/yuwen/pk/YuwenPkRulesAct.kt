/*
 * Shows the PK rules for one type: launch passes the type in, onCreate reads it back, themes the
 * page by it and gives it to YuwenPkRulesAdapter, then getPkRules fetches that type's rules into
 * the adapter.
 */
package com.evbedor.baby.yuwen.pk

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.R
import com.evbedor.baby.databinding.ActYuwenPkRulesBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.ui.mathpk.entity.PkRuler
import com.evbedor.baby.yuwen.pk.adapter.YuwenPkRulesAdapter

class YuwenPkRulesAct : BaseActivity() {

    private lateinit var binding: ActYuwenPkRulesBinding
    private var pkType = 0

    private lateinit var yuwenPkRulesAdapter: YuwenPkRulesAdapter

    companion object {
        /**
         * The extra key must match the one read in onCreate, or the screen falls back to type 0.
         */
        fun launch(context: Context, pkType: Int) {
            val intent = Intent(context, YuwenPkRulesAct::class.java).putExtra("pkType", pkType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYuwenPkRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        pkType = intent.getIntExtra("pkType", 0)

        // The adapter must exist before getPkRules runs, because its callback binds into it.
        yuwenPkRulesAdapter = YuwenPkRulesAdapter(pkType)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = yuwenPkRulesAdapter

        binding.ivBack.setOnClickListener { finish() }

        // A type outside 0 to 3 matches no branch and keeps the layout's own background and image.
        when (pkType) {
            0 -> {
                binding.root.setBackgroundColor(Color.parseColor("#EEFDF3"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules1)
            }
            1 -> {
                binding.root.setBackgroundColor(Color.parseColor("#FFE2C0"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules2)
            }
            2 -> {
                binding.root.setBackgroundColor(Color.parseColor("#E5EAFF"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules3)
            }
            3 -> {
                binding.root.setBackgroundColor(Color.parseColor("#FFDFDB"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules4)
            }
        }

        getPkRules()
    }

    private fun getPkRules() {
        // Only onNext is handled here, so the list fills only when a result arrives; pkType
        // selects which type's rules are requested.
        RetrofitMethods.getInstance().getYuwenPkRules(object : RetrofitSubscriber<PkRuler>() {
            override fun onNext(pkRuler: PkRuler) {
                yuwenPkRulesAdapter.bindData(true, pkRuler.ruler)
            }
        }, pkType)
    }

}
