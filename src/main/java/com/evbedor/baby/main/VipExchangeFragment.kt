/*
 * Shows a screen for redeeming a code in one of two modes. The "type" argument picks the mode: 0
 * is VIP membership, and any other value is a course. newInstance puts the mode into the arguments
 * bundle. onCreateView reads it back, sets the matching introduction text and binds the exchange
 * button to exchangeVip or exchangeCourse. Both read and trim the typed code, show a toast and
 * stop when it is empty, submit it with a progress subscriber and clear the field on success. Only
 * the VIP path then calls refreshVip to reload membership status.
 */
package com.evbedor.baby.main

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.databinding.FragmentVipExchangeBinding
import com.evbedor.baby.entity.MembershipEntity
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.main.entity.VipExchangeHistoryEntity
import com.evbedor.baby.manager.MembershipManager
import com.evbedor.baby.ui.login.LoginActivity

class VipExchangeFragment : BaseFragment() {

    /**
     * Mode read from the arguments in onCreateView: 0 selects VIP exchange and any other value
     * selects course exchange. It stays 0 when no arguments are set.
     */
    private var type: Int = 0
    /**
     * Assigned in onCreateView. The click handlers and network callbacks read it only after that.
     */
    private lateinit var binding: FragmentVipExchangeBinding

    companion object {

        fun newInstance(type: Int): VipExchangeFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = VipExchangeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVipExchangeBinding.inflate(inflater)

        arguments?.let {
            type = it.getInt("type")
        }

        if (type == 0) {
            binding.tvIntroduce.text = "1.会员兑换码用于兑换【示例学堂】VIP会员。\n" +
                    "2.每个兑换码只能兑换一次，兑换成功后即失效；\n" +
                    "3.兑换成功后VIP权益自动生效到当前账号，更换账号登录将不能享受VIP权益，更换手机时登录同一账号可以享受VIP权益。\n" +
                    "4.会员有效期从兑换日起算，如果之前是VIP会员，或者同一账号激活多次兑换码，会员期限自动延长。\n" +
                    "5.兑换成功后，可在【我的--激活兑换码--兑换记录】进行查询。\n" +
                    "6.兑换码最终解释权归示例网络科技有限公司所有，如有疑问请联系客服（Tel:400-000-0000）。"
            binding.tvExchange.setOnClickListener { exchangeVip() }
        } else {
            binding.tvIntroduce.text = "1.课程兑换码用于兑换【示例学堂】特定课程。\n" +
                    "2.每个兑换码只能兑换一次，兑换成功后即失效；\n" +
                    "3.课程兑换成功后对应课程开通自动生效到当前账号，更换账号登录将不能学习对应课程，更换手机时登录同一账号该课程同时有效。\n" +
                    "4.课程兑换有效期从兑换日起算，如果之前是已购买此课程，或者同一账号激活多次兑换码，课程有效期期限自动延长。\n" +
                    "5.兑换成功后，可在【我的--激活兑换码--兑换记录】进行查询。\n" +
                    "6.兑换码最终解释权归示例网络科技有限公司所有，如有疑问请联系客服（Tel:400-000-0000）。"
            binding.tvExchange.setOnClickListener { exchangeCourse() }
        }

        return binding.root
    }

    private fun exchangeVip() {
        // The predicate trims every character up to and including space, control characters too,
        // so "  \tABC\n" becomes "ABC".
        val code = binding.etExchangeCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(code)) {
            showToast("兑换码不能为空")
            return
        }
        RetrofitMethods.getInstance().exchangeVip(object : ProgressSubscriber<VipExchangeHistoryEntity>() {
            override fun onNext(entity: VipExchangeHistoryEntity) {
                showToast("兑换成功")
                // The field is cleared only in onNext, so the typed code stays in place when no
                // successful result arrives.
                binding.etExchangeCode.setText("")
                // After a VIP exchange, status is fetched again so that MembershipManager holds
                // what the server now reports.
                refreshVip()
            }
        }, code)
    }

    private fun exchangeCourse() {
        val code = binding.etExchangeCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(code)) {
            showToast("兑换码不能为空")
            return
        }
        RetrofitMethods.getInstance().exchangeCourse(object : ProgressSubscriber<VipExchangeHistoryEntity>() {
            override fun onNext(entity: VipExchangeHistoryEntity) {
                showToast("兑换成功")
                // Unlike the VIP path, this one does not call refreshVip and only clears the
                // field.
                binding.etExchangeCode.setText("")
            }
        }, code)
    }

    /**
     * Fetches membership status with no progress UI. On success it stores the result in
     * MembershipManager, even when the result is null.
     */
    private fun refreshVip() {
        RetrofitMethods.getInstance().isVip(object : RetrofitSubscriber<MembershipEntity?>() {

            override fun onNext(vip: MembershipEntity?) {
                MembershipManager.getInstance().updateInfo(vip)
            }

            // Any error, whatever its cause, resets membership to the default status and opens the
            // login screen.
            override fun onError(e: Throwable) {
                MembershipManager.getInstance().defaultStatus()
                LoginActivity.launchLogin()
            }
        })
    }
}
