/*
 * Shows the PK categories for one cid as a vertical list. launch puts the cid in the intent, and
 * onCreate reads it back, wires the back button and the list, then calls getHomeData. getHomeData
 * fetches the entries and hands them to EnPkCategoriesAdapter. Tapping an entry opens EnPkHomeAct
 * with that entry's pk_type.
 */
package com.evbedor.baby.pk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.databinding.ActPkHomeBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.pk.adapter.EnPkCategoriesAdapter
import com.evbedor.baby.pk.entity.PkHomeEntity

class EnPkCategoriesAct :BaseActivity() {

    private lateinit var binding: ActPkHomeBinding

    override fun isLightStatusBar(): Boolean { return true }
    private lateinit var pkHomeAdapter: EnPkCategoriesAdapter

    /**
     * Read from the "cid" extra in onCreate; it is 0 when the extra is absent and is sent
     * unchanged to getPkIndex.
     */
    private var cid = 0;

    companion object {

        fun launch(context: Context, cid: Int) {
            context.startActivity(Intent(context, EnPkCategoriesAct::class.java).putExtra("cid", cid))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActPkHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cid = intent.getIntExtra("cid",0)
        binding. ivBack.setOnClickListener {
            finish()
        }
        binding. recyclerView.layoutManager= LinearLayoutManager(this)
        pkHomeAdapter = EnPkCategoriesAdapter()
        binding.recyclerView.adapter = pkHomeAdapter

        // The adapter is created and attached before this listener and before getHomeData, because
        // both the click handler and onNext use it.
        pkHomeAdapter.setOnItemClickListener { adapter, holder, view, position ->
            val item = pkHomeAdapter.getItem(position)
            EnPkHomeAct.launch(this, item.pk_type)
        }

        getHomeData()
    }

    private fun getHomeData(){
        // Only onNext is overridden, so a failed request leaves the list as it was; on success the
        // whole returned list goes to bindData.
        RetrofitMethods.getInstance().getPkIndex(object : ProgressSubscriber<List<PkHomeEntity>>() {

            override fun onNext(t: List<PkHomeEntity>) {
                pkHomeAdapter.bindData(true,t)

            }
        }, cid)



    }



}
