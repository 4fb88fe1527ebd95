/*
 * Shows one phonics multiple-choice question from phonicsEntity and records which option the child
 * picks. The question type sets the layout: type 10 shows the question text above a three-column
 * grid, type 1 a single-column list and type 2 a two-column grid, and types 1 and 2 show a play
 * button for the question audio. Picking an option stores its letter as the reply, scores it,
 * saves it through PhonicsDbManager and moves on after a delay. For type 10 the options' own audio
 * clips play one after another: getFirstPlayUrl starts option 0 and onCompletion chains each later
 * one.
 */
package com.evbedor.baby.ui.phonics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.databinding.FragmentPhonicsChooseBinding
import com.evbedor.baby.ui.phonics.adapter.PhonicsChooseAdapter
import com.evbedor.baby.ui.phonics.entity.PhonicsDbManager
import com.evbedor.lib.utils.DensityUtil

class PhonicsChooseFragment : BasePhonicsFragment(), BaseRecyclerAdapter.OnItemClickListener {

    private var _binding: FragmentPhonicsChooseBinding? = null
    private val binding get() = _binding!!
    /**
     * While true, the end of one type-10 option clip starts the next. onCompletion sets it to
     * false when the last option finishes, and nothing in this class sets it back to true.
     */
    var isAutoPlay: Boolean = true

    private var phonicsChooseAdapter: PhonicsChooseAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhonicsChooseBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no entity the view keeps its inflated defaults: no title, no adapter and no click
        // handlers.
        if (phonicsEntity == null) {
            return
        }
        val practiceRecord = phonicsEntity!!
        binding.examTitle.text = practiceRecord.questionDesc

        initAdapter()
        // Picks the visible parts and the grid shape by question type. Any other type leaves the
        // RecyclerView without a layout manager.
        when (practiceRecord.type) {
            10 -> {
                binding.content.visibility = View.VISIBLE
                binding.ivPlay.visibility = View.GONE
                binding.content.text = practiceRecord.question
                binding.recyclerView.layoutManager = GridLayoutManager(
                    context, 3
                )
            }
            1 -> {
                binding.content.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                binding.recyclerView.layoutManager = LinearLayoutManager(
                    context
                )
            }
            2 -> {
                binding.content.visibility = View.GONE
                binding.ivPlay.visibility = View.VISIBLE
                binding.recyclerView.layoutManager = GridLayoutManager(
                    context, 2
                )
            }
        }
        binding.recyclerView.adapter = phonicsChooseAdapter
        // Runs after the adapter is attached so that a reply already saved on the entity shows as
        // selected and locks the options.
        updateAnswer()

        binding.btnNext.setOnClickListener { onViewClicked() }
        binding.ivPlay.setOnClickListener {
            // Ends the current playback state first. For types 1 and 2 this stops the button
            // animation before the question audio restarts.
            onCompletion()
            playUrl(phonicsEntity?.questionVoice)
        }
    }

    private fun initAdapter() {
        // The null check makes the adapter get built once, even though both onActivityCreated and
        // getFirstPlayUrl call this.
        if (phonicsChooseAdapter == null && phonicsEntity != null) {
            // Screen width minus the 156-dp margin, shared by three columns. For example, if the
            // margin is 468 px on a 1080-px screen, each item gets 204 px.
            val itemWidth = (resources.displayMetrics.widthPixels -
                    DensityUtil.dip2px(this, 156f)) / 3
            phonicsChooseAdapter = PhonicsChooseAdapter(
                context,
                phonicsEntity!!.type,
                phonicsEntity!!.answer!!,
                itemWidth
            )
            phonicsChooseAdapter!!.bindData(true, phonicsEntity!!.option)
            if (phonicsEntity!!.type == 10) {

                // For type 10 a tap on an option plays that option's clip and highlights it.
                phonicsChooseAdapter!!.setOnItemChildClickListener { adapter, holder, view, position ->
                    playUrl(phonicsEntity!!.option[position])
                    phonicsChooseAdapter?.setCurrentPlayPosition1(position)
                }
            }
        }
    }

    private fun updateAnswer() {
        if (phonicsEntity == null || phonicsChooseAdapter == null) {
            return
        }
        val practiceRecord = phonicsEntity!!
        val adapter = phonicsChooseAdapter!!
        if (practiceRecord.reply != null && practiceRecord.reply!!.isNotEmpty()) {
            // Turns the first letter of the reply into an option index, so "A" gives 0 and "C"
            // gives 2.
            val index = practiceRecord.reply!![0][0].code - 65
            // A reply letter outside the option range changes nothing, so the options stay in
            // whatever state they were in.
            if (index >= 0 && index < practiceRecord.option.size) {
                binding.btnNext.visibility = View.VISIBLE
                adapter.setCurrentSelectPosition(index)
                adapter.setOnItemClickListener(null)
            }
        } else {
            // With no reply, nothing is selected, taps are accepted and the Next button stays
            // hidden but keeps its space.
            adapter.setCurrentSelectPosition(-1)
            adapter.setOnItemClickListener(this)
            binding.btnNext.visibility = View.INVISIBLE
        }
    }

    override fun getFirstPlayUrl(): String? {
        if (phonicsEntity != null) {
            val practiceRecord = phonicsEntity!!
            return when (practiceRecord.type) {
                1, 2 -> practiceRecord.questionVoice
                else -> {
                    // The adapter must exist before option 0 can be highlighted, so it is built
                    // here if needed. The first URL is then option 0's own clip.
                    initAdapter()
                    phonicsChooseAdapter!!.setCurrentPlayPosition1(0)
                    practiceRecord.option[0]
                }
            }
        }
        return null
    }

    override fun onStateChanged(playbackState: Int, isPlaying: Boolean) {
        if (playbackState == 3) { //音频准备好了
            if (isPlaying) {
                binding.ivPlay.start()
            } else {
                binding.ivPlay.stop()
            }
        }
    }

    override fun onCompletion() {
        if (phonicsEntity == null || phonicsChooseAdapter == null) {
            return
        }

        if (phonicsEntity!!.type == 10) {
            // Moves on only while clips remain. With three options, plays go 0, 1, 2, then
            // auto-play turns off and the highlight clears.
            if (isAutoPlay && phonicsChooseAdapter!!.currentPlayPosition < phonicsChooseAdapter!!.count - 1) {
                playUrl(phonicsEntity!!.option[phonicsChooseAdapter!!.currentPlayPosition + 1])
                phonicsChooseAdapter!!.setCurrentPlayPosition1(phonicsChooseAdapter!!.currentPlayPosition + 1)
            }else{
                isAutoPlay = false
                phonicsChooseAdapter!!.setCurrentPlayPosition1(-1)
            }
        } else {
            binding.ivPlay.stop()
        }
    }

    override fun onItemClick(
        adapter: BaseRecyclerAdapter?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View?,
        position: Int
    ) {
        if (phonicsEntity == null) {
            return
        }
        // Stores the tapped position as a letter: position 0 becomes "A" and position 3 becomes
        // "D".
        phonicsEntity!!.reply = arrayOf((position + 65).toChar().toString())
        // The answer is right when its first character matches that letter. For example, answer
        // "C" and a tap at position 2 give 100.
        if (phonicsEntity!!.answer[0].code == (65 + position)) {
            phonicsEntity!!.point = 100
        } else {
            phonicsEntity!!.point = 0
        }
        PhonicsDbManager.getInstance().saveSyncTestEntity(phonicsEntity)
        // Now that a reply exists, updateAnswer removes this listener, so a second tap cannot
        // change the score.
        updateAnswer()
        baseEvent!!.playScore(phonicsEntity!!.point)
        nextDelayed()
    }
}
