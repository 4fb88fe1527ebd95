/*
 * Shows the rules for one PK type. launch puts pkType in the intent, and onCreate reads it back,
 * builds EnPkRulesAdapter with it and picks a background color and image for that type. getPkRules
 * then requests the rules for the same pkType and binds the ruler list of the returned PkRuler to
 * the adapter. The adapter must exist before the request because onNext writes into it.
 */
package com.evbedor.baby.pk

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
import com.evbedor.baby.pk.adapter.EnPkRulesAdapter
import com.evbedor.baby.ui.mathpk.entity.PkRuler

class EnPkRulesAct :BaseActivity() {

    private lateinit var binding: ActYuwenPkRulesBinding

    /**
     * Defaults to 1 here and again when the extra is missing, so a launch without a type gets type
     * 1 styling and type 1 rules.
     */
    private var pkType = 1;

    private lateinit var enPkRulesAdapter: EnPkRulesAdapter

    companion object {
        fun launch(context: Context,pkType: Int) {
            context.startActivity(Intent(context, EnPkRulesAct::class.java).putExtra("pkType",pkType))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActYuwenPkRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        pkType = intent.getIntExtra("pkType", 1)
        // The adapter receives pkType at construction, so the type must be read from the intent
        // first.
        enPkRulesAdapter = EnPkRulesAdapter(pkType)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = enPkRulesAdapter
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Types 1, 2 and 3 each set their own background color and image; any other value keeps
        // the layout's defaults. The image numbers do not match the types: type 1 uses
        // bg_pk_rules2, type 2 uses bg_pk_rules3 and type 3 uses bg_pk_rules1.
        when (pkType) {
            1 -> {
                binding.root.setBackgroundColor(Color.parseColor( "#FFE2C0"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules2)

            }
            2 -> {
                binding.root.setBackgroundColor(Color.parseColor( "#E5EAFF"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules3)

            }
            3 -> {
                binding.root.setBackgroundColor(Color.parseColor( "#EEFDF3"))
                binding.bg.setImageResource(R.drawable.bg_pk_rules1)

            }
        }
        getPkRules()
    }

    private fun getPkRules(){
        // pkType is sent with the request, and only the ruler field of the returned PkRuler
        // reaches the list.
        RetrofitMethods.getInstance().getEnPkRules(object : RetrofitSubscriber<PkRuler>() {
            override fun onNext(t: PkRuler) {
                enPkRulesAdapter.bindData(true,t.ruler)

            }

        },pkType)
    }

}
