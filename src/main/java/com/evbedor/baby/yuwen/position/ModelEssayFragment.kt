/*
 * Shows one model essay's title and content. The essay is passed to the fragment through its
 * arguments as a Parcelable under the key "essay". newInstance stores it, and onCreateView reads
 * it back and fills the two text views.
 */
package com.evbedor.baby.yuwen.position

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.databinding.FragmentModelEssayBinding
import com.evbedor.baby.yuwen.position.entity.ModelEssay

class ModelEssayFragment : BaseFragment() {
    private lateinit var binding: FragmentModelEssayBinding
    private var modelEssay:ModelEssay? = null

    companion object{
        /**
         * Use this factory so that the essay is in the arguments under the same key that
         * onCreateView reads.
         */
        fun newInstance(essay: ModelEssay):ModelEssayFragment {
            val fragment = ModelEssayFragment()
            val bundle = Bundle()
            bundle.putParcelable("essay",essay)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentModelEssayBinding.inflate(inflater)
        val bundle = arguments
        // With no arguments, the views keep their layout text. With a missing essay, both views
        // get null text.
        if (bundle != null) {
            modelEssay = bundle.getParcelable("essay")
            binding.tvTitle.text = modelEssay?.title
            binding.tvContent.text = modelEssay?.content
        }
        return binding.root
    }
}
