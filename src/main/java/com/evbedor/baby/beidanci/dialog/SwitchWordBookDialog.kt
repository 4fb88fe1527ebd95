/*
 * Shows a dialog docked at the bottom where the user picks a grade term from one list and a course
 * book from that term's list. The term list is bound once from terms, and the book list is rebound
 * from the clicked term's list. termPosition and bookPosition start from the constructor and are
 * updated by the click handlers. A book click reports the book and both positions to
 * OnBookSelectListener, then closes the dialog.
 */
package com.evbedor.baby.beidanci.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbedor.baby.adapter.WordBookAdapter
import com.evbedor.baby.beidanci.adapter.GradeTermAdapter
import com.evbedor.baby.databinding.DialogSwitchWordsBookBinding
import com.evbedor.baby.ui.book.CourseBook
import com.evbedor.baby.ui.book.entity.GradeTerm

class SwitchWordBookDialog(val c: Context, private var termPosition: Int = 0, private var bookPosition: Int = 0,
                           val terms: ArrayList<GradeTerm>,
                           private val onBookSelectListener: OnBookSelectListener) : Dialog(c) {

    private lateinit var binding: DialogSwitchWordsBookBinding

    /**
     * Receives the chosen book with the term index and its index within that term's book list.
     */
    interface OnBookSelectListener {
        fun bookSelected(book: CourseBook, termPosition: Int, bookPosition: Int)
    }

    private lateinit var termAdapter: GradeTermAdapter
    private lateinit var bookAdapter: WordBookAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSwitchWordsBookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Full width with a transparent background, so the layout draws its own backdrop.
        window?.let {
            it.attributes.gravity = Gravity.BOTTOM
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.ivClose.setOnClickListener {
            this.dismiss()
        }
        binding.tvClose.setOnClickListener {
            this.dismiss()
        }

        binding.rcvBook.layoutManager = LinearLayoutManager(c)
        binding.rcvTerm.layoutManager = LinearLayoutManager(c)
        bookAdapter = WordBookAdapter(c)
        termAdapter = GradeTermAdapter(c)

        binding.rcvBook.adapter = bookAdapter
        binding.rcvTerm.adapter = termAdapter
        // terms must be non-empty and termPosition in range, or terms[termPosition] below throws
        // IndexOutOfBoundsException.
        termAdapter.bindData(true, terms)
        termAdapter.setSelectPosition(termPosition)
        bookAdapter.bindData(true, terms[termPosition].list)
        bookAdapter.setSelectPosition(bookPosition)
        termAdapter.setOnItemClickListener { _, _, _, position ->
            termAdapter.setSelectPosition(position)
            // Kept so a later book click reports the term now shown. bookPosition resets to 0
            // because indices from the old term's list don't apply.
            termPosition = position
            bookPosition = 0
            bookAdapter.bindData(true, terms[position].list)
        }
        bookAdapter.setOnItemClickListener { _, _, _, position ->
            bookAdapter.setSelectPosition(position)
            bookPosition = position
            val book = bookAdapter.getData(position)
            onBookSelectListener.bookSelected(book, termPosition, bookPosition)
            dismiss()
        }

    }

}
