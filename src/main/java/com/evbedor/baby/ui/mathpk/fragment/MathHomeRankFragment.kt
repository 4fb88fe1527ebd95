/*
 * Shows a ranking list for one type and pkType pair, fetched through
 * RetrofitMethods.mathKousuanRank into MathHomeRankAdapter, with a no-data label when the list is
 * empty. The adapter is built in onViewCreated before the first fetch. Each PkInfoEvent posted on
 * EventBus while the view exists triggers a refetch. EventBus registration follows the view
 * lifetime: it is made in onCreateView and removed in onDestroyView.
 */
package com.evbedor.baby.ui.mathpk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.databinding.FragmentMathHomeBinding
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.ui.mathpk.adapter.MathHomeRankAdapter
import com.evbedor.baby.ui.mathpk.entity.PkInfoEvent
import com.evbedor.baby.ui.rank.OralRankInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MathHomeRankFragment : BaseFragment() {
    /**
     * Nulled in onDestroyView; the network callbacks use safe calls because they may arrive after
     * the view is gone.
     */
    private var binding: FragmentMathHomeBinding? = null
    private lateinit var mathHomeRankAdapter: MathHomeRankAdapter
    private var type = 0
    private var pkType =  0;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are required, as set by newInstance; a fragment created without them throws
        // here.
        type = arguments?.getInt("type")!!;
        pkType = arguments?.getInt("pkType")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMathHomeBinding.inflate(inflater, container, false)
        EventBus.getDefault().register(this)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)

        binding = null
    }

    /**
     * Delivered on the main thread, so getData and the adapter updates run where views may be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPkEvent(pkInfoEvent: PkInfoEvent) {
        getData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning early leaves the adapter uninitialised and skips the first fetch.
        if (activity == null) {
            return
        }
        mathHomeRankAdapter = MathHomeRankAdapter(requireActivity())
        mathHomeRankAdapter.type = type
        binding!!.recyclerView.adapter = mathHomeRankAdapter
        getData()
    }

    fun getData() {
        RetrofitMethods.getInstance()
            .mathKousuanRank(object : RetrofitSubscriber<OralRankInfo>() {
                override fun onNext(oralRankInfo: OralRankInfo) {
                    // When the response carries the user's own entry, it is placed at the top of
                    // the list; otherwise the adapter's offsetPosition is set to 1.
                    if (oralRankInfo.mySort != null) {
                        oralRankInfo.list.add(0, oralRankInfo.mySort)
                    } else {
                        mathHomeRankAdapter.offsetPosition = 1
                    }
                    // bindData is called with true on both success and error, and the visibility
                    // switch below follows the adapter's resulting list, so an empty response
                    // shows tvNoData.
                    mathHomeRankAdapter.bindData(true, oralRankInfo.list)
                    if (mathHomeRankAdapter.dataList.isNotEmpty()) {
                        binding?.recyclerView?.setVisibility(View.VISIBLE)
                        binding?.tvNoData?.setVisibility(View.GONE)
                    } else {
                        binding?.recyclerView?.setVisibility(View.GONE)
                        binding?.tvNoData?.setVisibility(View.VISIBLE)
                    }
                }

                override fun onError(e: Throwable) {
                    mathHomeRankAdapter.bindData(true, ArrayList())
                    binding?.recyclerView?.setVisibility(View.GONE)
                    binding?.tvNoData?.setVisibility(View.VISIBLE)
                }
            }, type, pkType)
    }

    companion object {
        fun newInstance(type: Int, pkType:Int): MathHomeRankFragment {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("pkType", pkType);
            val fragment = MathHomeRankFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
