/*
 * Lists the training categories for one cid, loaded from the network, and lets the user pick one
 * and narrow it to word ranges before handing it back. onCreate wires the list and its click
 * handler, then getHomeData fills the list and checks the entry whose train_type matches the
 * launch value. Tapping a filterable entry opens WordTrainFilterDialog, seeded by transRangeName.
 * Range clicks and the dialog's close both store the chosen ranges on the shared item field.
 * Closing the dialog goes through onBackPressed, which reopens ReciteWordTrainingAct if needed and
 * posts item on the "word_training_cate" bus before finishing.
 */
package com.evbedor.baby.beidanci

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.BaseActivity
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.adapter.WordTrainingCateAdapter
import com.evbedor.baby.beidanci.dialog.WordTrainFilterDialog
import com.evbedor.baby.beidanci.dialog.WordTrainFilterDialog.WordFilterRange
import com.evbedor.baby.beidanci.entity.TrainCase
import com.evbedor.baby.beidanci.entity.WordTrainingCateHome
import com.evbedor.baby.databinding.ActReciteWordSelectTrainingContentBinding
import com.evbedor.baby.http.ProgressSubscriber
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.manager.AppManager
import com.evbedor.baby.observa.RxStation

class ReciteWordTrainingCategoryAct : BaseActivity() {

    private var cid = 0
    /**
     * The initializer is always replaced in onCreate, where a missing extra gives 0; then no entry
     * is checked unless some category has train_type 0.
     */
    private var trainType = 2
    private lateinit var cateAdapter: WordTrainingCateAdapter
    private lateinit var binding: ActReciteWordSelectTrainingContentBinding
    /**
     * Last tapped category, shared by the click handler, both dialog callbacks and onBackPressed;
     * it stays null until the first tap.
     */
    private var item: TrainCase? = null

    companion object {
        /**
         * Both extras are read back in onCreate under the same keys.
         */
        fun launch(context: Context, cid: Int, trainType: Int) {
            context.startActivity(
                Intent(context, ReciteWordTrainingCategoryAct::class.java)
                    .putExtra("cid", cid)
                    .putExtra("trainType", trainType)
            )
        }
    }

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActReciteWordSelectTrainingContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        cid = intent.getIntExtra("cid", cid)
        trainType = intent.getIntExtra("trainType", 0)
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        cateAdapter = WordTrainingCateAdapter(this)
        binding.recyclerView.adapter = cateAdapter
        cateAdapter.setOnItemClickListener { _, _, _, position ->
            item = cateAdapter.getItem(position)!!
            if (item!!.canFilter()) {
                WordTrainFilterDialog(
                    this,
                    transRangeName(item!!),
                    BaseRecyclerAdapter.OnItemClickListener { rangeAdapter, _, _, _ ->
                        // keep only the ranges currently checked in the dialog
                        val arr = ArrayList((rangeAdapter as WordTrainFilterDialog.RangeFilterAdapter).data.filter {
                            it.checked
                        })
                        // Each range click replaces the list with a fresh copy of the currently
                        // checked ranges, so the latest click wins.
                        item!!.checkedFilterList = arr
                    },
                    object : WordTrainFilterDialog.OnDialogClosedListener {
                        override fun onDialogClosed(checkedList: ArrayList<WordFilterRange>) {
                            // On close, the dialog's own list overwrites whatever the range clicks
                            // stored, and the screen then leaves through onBackPressed.
                            item!!.checkedFilterList = checkedList
                            onBackPressed()
                        }
                    }
                ).show()
                // Checks only the entries with the tapped entry's train_type. For example, tapping
                // an entry of type 3 unchecks the entry of type 2 that was marked at load.
                cateAdapter.data.forEach {
                    it.checked = item!!.train_type == it.train_type
                }
                // Uses a full refresh because any row's checked state may have changed.
                cateAdapter.notifyDataSetChanged()
            } else {
                showToast("该范围内没有单词，请重新选择")
            }

        }

        getHomeData()
    }

    override fun onBackPressed() {
        // Launches the parent screen only when AppManager does not already hold it, so returning
        // never stacks a second copy.
        if (AppManager.getActivity(ReciteWordTrainingAct::class.java) == null) {
            ReciteWordTrainingAct.launch(this, cid)
        }
        // item is sent and this screen finishes 500 ms later. Nothing is sent if nothing was tapped.
        // super.onBackPressed is never called, so back always exits through here.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                item?.let { RxStation.bus<TrainCase?>("word_training_cate").send(it) }
                finish()
            }, 500
        )
    }

    private fun getHomeData() {
        RetrofitMethods.getInstance()
            .getWordTrainingCategoryList(object : ProgressSubscriber<WordTrainingCateHome>() {
                override fun onNext(t: WordTrainingCateHome?) {
                    // A null response leaves the list empty and the title unchanged.
                    if (t != null) {
                        t.train_list.forEach {
                            // Marks the category that matches the train type the screen was
                            // launched with.
                            it.checked = it.train_type == trainType
                        }
                        cateAdapter.bindData(true, t.train_list)
                        // name and sub_name are joined with no separator.
                        binding.tvTitle.text = "${t.name}${t.sub_name}"
                    }
                }
            }, cid)

    }

    /**
     * Builds one range per nonzero count, with ids 0 to 5 fixed to each field whether or not
     * earlier ones were skipped. For example, total 40, forget 0, wrong 5 and the rest 0 gives
     * ranges with ids 0 and 2. The result is empty when all counts are zero.
     */
    private fun transRangeName(trainCase: TrainCase): ArrayList<WordFilterRange> {
        var arr = ArrayList<WordFilterRange>()
        if (trainCase.total_num > 0) {
            arr.add(WordFilterRange(0, false, "总数量", trainCase.total_num))
        }
        if (trainCase.forget_num > 0) {
            arr.add(WordFilterRange(1, false, "即将遗忘", trainCase.forget_num))
        }
        if (trainCase.wrong_num > 0) {
            arr.add(WordFilterRange(2, false, "经常出错", trainCase.wrong_num))
        }
        if (trainCase.right_num > 0) {
            arr.add(WordFilterRange(3, false, "全部正确", trainCase.right_num))
        }
        if (trainCase.word_know_well > 0) {
            arr.add(WordFilterRange(4, false, "已标熟", trainCase.word_know_well))
        }
        if (trainCase.word_complete > 0) {
            arr.add(WordFilterRange(5, false, "已掌握", trainCase.word_complete))
        }
        // Each range is built unchecked and then all are checked here, so the dialog opens with
        // every range selected.
        arr.forEach {
            it.checked = true
        }
        return arr
    }
}
