/*
 * Shows a dialog that redeems one point-reading coupon for a course book. It displays the book
 * name and the number of coupons left. The exchange button first opens an UnlockDialog, and only
 * its unlocked callback calls exchange. exchange then sends an order request with the first
 * coupon's id and orderType. On success it waits two seconds, shows success and closes; on error
 * it shows a failure toast and closes at once.
 */
package com.evbedor.baby.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.JsonElement
import com.evbedor.baby.R
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.reward.entity.DianduCouponsEntity
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.widget.GestureUnlockView

class ExchangeDianduDialog(
    private val activity: Activity,
    private val couponList: ArrayList<DianduCouponsEntity.VouchersBean>,
    private val subject:String,
    private val courseBook: CourseBook

) : Dialog(activity) {

    /**
     * Sent as the last argument of the order request; it is public, so callers can change it
     * before the user taps exchange.
     */
    var orderType:Int = 7
    /**
     * Assigned in onCreate; exchange runs only from this button's click chain, so it is set by
     * then.
     */
    private lateinit var btnExchange: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exchange_diandu)
        window?.run {
            setBackgroundDrawable(ColorDrawable())
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.tv_book)!!.text = "$subject 【${courseBook.shortname}${courseBook.course_name}】"
        // The remaining count is simply couponList.size, the list given at construction, and it is
        // not refreshed after a redemption.
        findViewById<TextView>(R.id.tv_duration)!!.text = "消耗1张点读优惠券，目前剩余${couponList.size}张"

        btnExchange = findViewById<TextView>(R.id.btn_exchange)!!

        btnExchange.setOnClickListener {
            UnlockDialog(activity, object :GestureUnlockView.UnLockedListener{
                override fun unlocked() {
                    exchange()
                }
            }).show()
        }

    }

    @SuppressLint("SetTextI18n")
    private fun exchange(){
        // An empty list returns before couponList[0] is read, so no request is sent and the button
        // text stays unchanged.
        if (couponList.isEmpty()){
            return
        }
        btnExchange.text = "兑换中..."
        RetrofitMethods.getInstance()
            .getVoucherOrderInfo(object :ProgressSubscriber<JsonElement>(){
                override fun onNext(jsonElement: JsonElement?) {
                    // Success text, toast and dismiss all wait 2000 ms, while the button keeps
                    // showing the in-progress text.
                    btnExchange.postDelayed({
                        btnExchange.text = "兑换成功"
                        ToastUtils.showShortToast("兑换成功")
                        this@ExchangeDianduDialog.dismiss()
                    },2000)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    ToastUtils.showShortToast("兑换失败")
                    this@ExchangeDianduDialog.dismiss()
                }
            },courseBook.course_id.toString(),0,couponList[0].id,orderType)
    }


}
