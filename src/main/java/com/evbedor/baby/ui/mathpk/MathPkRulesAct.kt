/*
 * Shows a list of PK rules for the pkType read from the intent extra, which defaults to 0 when the
 * extra is absent. The same pkType is given to the adapter, selects the background colour and top
 * image, and is sent with the rules request. When the response arrives, its ruler list is bound
 * into the adapter.
 */
package com.evbedor.baby.ui.mathpk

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

class MathPkRulesAct : BaseActivity() {
    private lateinit var yuwenPkRulesAdapter: YuwenPkRulesAdapter
    private var pkType = 0

    private lateinit var binding: ActYuwenPkRulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYuwenPkRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // launch() is the only shown place that puts this extra, using the same "pkType" key.
        pkType = intent.getIntExtra("pkType", 0)
        yuwenPkRulesAdapter = YuwenPkRulesAdapter(pkType)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = yuwenPkRulesAdapter
        binding.ivBack.setOnClickListener { finish() }

        // Each of the values 0 to 3 has its own colour and image pair; any other pkType leaves the
        // layout's default background and image unchanged.
        when (pkType) {
            0 -> {
                binding.root.setBackgroundColor(Color.parseColor("#EEFDF3"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules1)
            }
            1 -> {
                binding.root.setBackgroundColor(Color.parseColor("#00BF7A"))
                binding.bg.setImageResource(R.drawable.bg_pk_detail_top5)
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
        val subscriber = object : RetrofitSubscriber<PkRuler>() {
            override fun onNext(pkRuler: PkRuler) {
                // The rule list is shown only after this response arrives; until then the list is
                // empty.
                yuwenPkRulesAdapter.bindData(true, pkRuler.ruler)
            }
        }
        RetrofitMethods.getInstance().getMathPkRuler(subscriber, pkType)
    }

    companion object {
        fun launch(context: Context, pkType: Int) {
            context.startActivity(Intent(context, MathPkRulesAct::class.java)
                .putExtra("pkType", pkType))
        }
    }
}
