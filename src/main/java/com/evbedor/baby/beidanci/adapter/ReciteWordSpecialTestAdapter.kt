/*
 * Binds a list of word-test questions into RecyclerView rows and picks one of two row layouts from
 * each question's type. Type 91 rows build the word as letter cells with blanks and start voice
 * recording through OralManager. Every other type shows its own prompt, then either a list of
 * lettered choices or an on-screen letter keyboard that fills blank cells. Each QuestionEntity
 * keeps its own state (checked, correct, userAnswer, userAnswerList, playing), so a recycled
 * holder redraws either the live question or its graded result from that state alone. Click
 * handlers grade a question at most once, set checked, and pass it to questionAnswered, which by
 * default casts the context to ReciteWordSpecialTestActivity.
 */
package com.evbedor.baby.beidanci.adapter

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbedor.baby.R
import com.evbedor.baby.adapter.BaseArrayRecyclerAdapter
import com.evbedor.baby.adapter.BaseRecyclerAdapter
import com.evbedor.baby.beidanci.ReciteWordSpecialTestActivity
import com.evbedor.baby.beidanci.config.ReciteWordSettingManager
import com.evbedor.baby.beidanci.entity.Option
import com.evbedor.baby.beidanci.entity.QuestionEntity
import com.evbedor.baby.beidanci.entity.SpellOption
import com.evbedor.baby.oral.utils.OralManager
import com.evbedor.baby.utils.ToastUtils
import com.evbedor.baby.widget.DrawableBackgroundConstraintLayout
import com.evbedor.baby.widget.flowlayout.FlowLayout
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.AnimationImageView
import com.evbedor.lib.widget.SineWave
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Collections

/**
 * Adapter over QuestionEntity rows. It is open so a subclass can override questionAnswered. The
 * constructor context resolves every colour, and by default it is also the receiver of graded
 * questions, so it must be a ReciteWordSpecialTestActivity unless questionAnswered is overridden.
 */
open class ReciteWordSpecialTestAdapter(private val context: Context) :
    BaseArrayRecyclerAdapter<QuestionEntity>() {

    /**
     * Decoration for the one-column option lists. It adds only a bottom gap, so stacked options
     * are separated while the list edges are left alone.
     */
    private val linearItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The gap is 10dp converted to pixels and truncated. For example, density 3.0 gives
            // 30px and density 1.5 gives 15px.
            outRect.bottom = (parent.resources.displayMetrics.density * 10).toInt()
        }
    }

    /**
     * Decoration for the grid lists (keyboard and pictures). It adds equal padding on all four
     * sides of every cell.
     */
    private val gridItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The padding is 5dp per side, so two neighbouring cells end up 10dp apart. At density
            // 2.0 each side is 10px and the gap between cells is 20px.
            val space = (parent.resources.displayMetrics.density * 5).toInt()
            outRect.set(space, space, space, space)
        }
    }

    /**
     * The 26 lowercase letters. They are the pool of random distractor keys added to a spelling
     * keyboard until it has 11 letter keys.
     */
    private val letters = "a b c d e f g h i j k l m n o p q r s t u v w x y z".split(" ").toTypedArray()

    /**
     * Redraws the whole row from the question alone because holders are recycled. Any text,
     * visibility, listener or child view left over from an earlier question must be reset here.
     * Type 91, which getItemViewType reports for these rows, uses the speaking layout. Every other
     * type shares the practice layout and branches further on t.type.
     */
    override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: QuestionEntity, position: Int) {
        // This value equals t.type, because getItemViewType returns dataList[position].type.
        val itemViewType = getItemViewType(position)
        if (itemViewType == 91) {
            val tvTitleDesc = holder.obtainView<TextView>(R.id.tvTitleDesc)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val tvTips = holder.obtainView<TextView>(R.id.tvTips)
            val btnRecord = holder.obtainView<ImageView>(R.id.btnRecord)
            val wave = holder.obtainView<SineWave>(R.id.sine_wave)
            val layoutSpellWord = holder.obtainView<FlowLayout>(R.id.layoutSpellWord)
            val ivSpelledRight = holder.obtainView<ImageView>(R.id.ivSpellRight)
            val maskView = holder.obtainView<View>(R.id.maskView)
            // Both views start hidden on each bind. Nothing in this method makes the wave visible
            // again, and its click listener below stops the recording.
            wave.visibility = View.GONE
            ivSpelledRight.visibility = View.GONE
            //讲题目*****************************************
            tvTitleDesc.text = t.question_desc

            // The meaning text carries "<br>" markers, which are turned into newlines so the
            // TextView shows them as line breaks.
            tvCn.text = t.meaning.replace("<br>", "\n")
            //title
            layoutSpellWord.removeAllViews()
            // Builds one cell per character of question. A "_" becomes an inflated editable blank
            // and any other character becomes a fixed text cell. For example, "c_t" gives a text
            // c, one blank, and a text t. Later steps find the blanks only by filtering children
            // that are ConstraintLayout, so that test must match the blank layout's root and not
            // the text cell's.
            val questionLength = t.question.length
            for (i in 0 until questionLength) {
                val character = t.question[i].toString()
                if ("_" == character) {
                    val editTextView = LayoutInflater.from(layoutSpellWord.context)
                        .inflate(R.layout.item_spell_word_editext, null, false)
                    layoutSpellWord.addView(editTextView)
                } else {
                    val charView = LayoutInflater.from(layoutSpellWord.context)
                        .inflate(R.layout.item_spell_word_textview, null, false)
                    charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                    layoutSpellWord.addView(charView)
                }
            }
            // The mask is shown on every bind and removed only in the graded branch below, once a
            // result from userAnswerList is drawn.
            maskView.visibility = View.VISIBLE

            //答案*****************************************
            if (!t.checked) {
                // Each tap starts a recording for t.word. It is tagged with a key built from the
                // question's id, cid and sid and with the "sent.eval" mode string. RecordCallback
                // gets this row's wave, button, tips text, question, this adapter, position and
                // holder.
                btnRecord.setOnClickListener {
                    OralManager.getInstance()
                        .startRecord(
                            t.word,
                            "recite_word_special_test_${t.id}_${t.cid}_${t.sid}",
                            "sent.eval",
                            RecordCallback(wave, btnRecord, tvTips,
                                t, this, position, holder)
                        )
                }
                // Tapping the wave stops the recording started from btnRecord.
                wave.setOnClickListener {
                    OralManager.getInstance().stopRecord()
                }
            } else {
                // Both listeners are cleared for a checked question, so a recycled or graded row
                // cannot start a new recording.
                btnRecord.setOnClickListener(null)
                wave.setOnClickListener(null)
                // The result is drawn only when userAnswerList exists. correct starts true and any
                // letter whose point is 80 or less turns it false. For example, points 95, 81 and
                // 80 colour the blanks green, green and red and mark the word wrong.
                if (t.userAnswerList != null) {
                    t.correct = true
                    val userAnswerList = t.userAnswerList!!
                    var i = 0

                    // Only blank cells pass the filter. The i-th blank shows the letter of the
                    // i-th entry in userAnswerList, so entries are matched to blanks by order.
                    layoutSpellWord.children.filter { it is ConstraintLayout }
                        .forEach { spell ->
                            val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                            val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                            etChar.setText(userAnswerList[i++].letter)
                            if (userAnswerList[i - 1].point > 80) {
                                etChar.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.green_light
                                    )
                                )
                                bottomLine.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.green_light
                                    )
                                )
                            } else {
                                t.correct = false
                                etChar.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.red_neutral
                                    )
                                )
                                bottomLine.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.red_neutral
                                    )
                                )
                            }
                        }
                    // The icon follows the correct value reached in the loop above, because each
                    // red letter set correct to false.
                    ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    // The mask comes off only after a graded result is drawn, so the coloured
                    // letters show through.
                    maskView.visibility = View.GONE
                }
            }
        } else {
            val tvTitleDesc = holder.obtainView<TextView>(R.id.tvTitleDesc)
            val ivTips = holder.obtainView<ImageView>(R.id.ivTips)
            val voiceLayout = holder.obtainView<LinearLayout>(R.id.voiceLayout)
            val tvMeaning = holder.obtainView<TextView>(R.id.tvMeaning)
            val ivPlay = holder.obtainView<AnimationImageView>(R.id.ivPlay)
            val tvPlay = holder.obtainView<TextView>(R.id.tvPlay)
            val tvSentence = holder.obtainView<TextView>(R.id.tvSentence)
            val tvEn = holder.obtainView<TextView>(R.id.tvEn)
            val tvCn = holder.obtainView<TextView>(R.id.tvCn)
            val layoutThinkMode = holder.obtainView<DrawableBackgroundConstraintLayout>(R.id.layoutThinkMode)
            val rcvOption = holder.obtainView<RecyclerView>(R.id.rcvOption)
            val tvSee = holder.obtainView<TextView>(R.id.tvSee)
            val tv2 = holder.obtainView<TextView>(R.id.tv2)
            val layoutSpellWord = holder.obtainView<FlowLayout>(R.id.layoutSpellWord)
            val ivSpelledRight = holder.obtainView<ImageView>(R.id.ivSpellRight)
            val ivPic = holder.obtainView<RoundedImageView>(R.id.ivPic)
            // Every optional prompt widget is hidden at the start of each bind. The type branches
            // below turn on only what they need, so a recycled row never shows widgets from an
            // earlier question type.
            ivPlay.visibility = View.GONE
            tvPlay.visibility = View.GONE
            tvEn.visibility = View.GONE
            tvCn.visibility = View.GONE
            tvMeaning.visibility = View.GONE
            tvSentence.visibility = View.GONE
            ivSpelledRight.visibility = View.GONE
            //讲题目*****************************************
            tvTitleDesc.text = t.question_desc
            //图片 是否有图片
            if (t.picture.isNotEmpty()) {
                ivPic.visibility = View.VISIBLE
                Images.getInstance().display(t.picture, ivPic)
            } else {
                ivPic.visibility = View.GONE
            }
            //答案*****************************************
            if (t.checked) {
                layoutThinkMode.visibility = View.GONE
                rcvOption.visibility = View.VISIBLE
                if (t.type == 14 || t.type == 90) {
                    layoutSpellWord.visibility = View.VISIBLE
                    ivSpelledRight.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                } else {
                    ivPlay.visibility = View.GONE
                    tvPlay.visibility = View.GONE
                }
            } else {
                // While unanswered with think mode on in ReciteWordSettingManager, every type
                // except 14 and 90 hides its options behind layoutThinkMode until tvSee is tapped.
                // Types 14 and 90 skip think mode and go straight to the keyboard, with the play
                // controls kept hidden until the hint icon is tapped.
                if (ReciteWordSettingManager.Instance.getThink() && t.type != 14 && t.type != 90) {
                    layoutThinkMode.visibility = View.VISIBLE
                    rcvOption.visibility = View.GONE
                } else {
                    layoutThinkMode.visibility = View.GONE
                    rcvOption.visibility = View.VISIBLE
                    if (t.type == 14 || t.type == 90) {
                        layoutSpellWord.visibility = View.VISIBLE
                        ivPlay.visibility = View.GONE
                        tvPlay.visibility = View.GONE
                    }
                }
                ivSpelledRight.visibility = View.GONE
            }

            // The hint icon appears only for types 14 and 90. Its listener below does something
            // only for those two types.
            if (t.type == 14 || t.type == 90) {
                ivTips.visibility = View.VISIBLE
            } else {
                ivTips.visibility = View.GONE
            }
            // The hint reveals the play controls that the unanswered branch hid for types 14 and
            // 90.
            ivTips.setOnClickListener {
                if (t.type == 14 || t.type == 90) {
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                }
            }
            // tvSee ends think mode for this row. It shows the options and the result icon, and
            // for types 14 and 90 the blanks. The listener is set on every bind, so it always acts
            // on the current question's views.
            tvSee.setOnClickListener {
                layoutThinkMode.visibility = View.GONE
                rcvOption.visibility = View.VISIBLE
                ivSpelledRight.visibility = View.VISIBLE
                if (t.type == 14 || t.type == 90) {
                    layoutSpellWord.visibility = View.VISIBLE
                }
            }

            // The question's playing flag drives the animation, so a rebind during or after
            // playback shows the matching state.
            if (t.playing) {
                ivPlay.start()
            } else {
                ivPlay.stop()
            }
            val answer = t.answer
            // voiceLayout is passed to holder.bindChildClick. This class sets no listener on it
            // directly.
            holder.bindChildClick(voiceLayout)
            // Each branch fills its prompt widgets, sets a layout manager and attaches a fresh
            // option adapter. Types 4 to 9 use t.option with bindItemClick. Types 10 to 14 and 90
            // build a SpellOption keyboard and blank cells from t.question and use
            // bindSpellItemClick.
            when (t.type) {
                90 -> {//拼写
                    // The meaning is the prompt for this spelling, with "<br>" turned into
                    // newlines, at 20sp.
                    tvMeaning.visibility = View.VISIBLE
                    tvMeaning.text = t.meaning.replace("<br>", "\n")
                    tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

                    // A five-column grid for the letter keyboard.
                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 5)
                    // The decoration is added only to a list with none yet, so repeated binds do
                    // not stack padding on the same RecyclerView.
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    // A new adapter is built and attached on each bind, so no keyboard state
                    // carries over from an earlier question.
                    val adapter = SpellOptionAdapter(context)
                    rcvOption.adapter = adapter

                    // The keyboard letters are the answer split on "|", with duplicates dropped by
                    // toSet, then padded with random letters that are not already present until
                    // there are 11. For example, "b|o|o|k" gives b, o, k plus 8 random others. An
                    // answer with 11 or more distinct pieces gets no padding, so the keyboard can
                    // grow past 11 letter keys.
                    val chars = t.answer.split("|").toSet().toMutableList()
                    while (chars.size < 11) {
                        val letter = letters.random()
                        if (!chars.contains(letter)) {
                            chars.add(letter)
                        }
                    }
                    val optionList = chars.map {
                        SpellOption(it)
                    }.toMutableList()
                    // Only the letter keys are shuffled. The delete key (type 1) and the confirm
                    // key (type 2) are appended afterwards, so they always sit last. With 11
                    // letters that makes 13 keys, laid out in rows of 5, 5 and 3.
                    Collections.shuffle(optionList)
                    optionList.add(SpellOption("删除", 1))
                    optionList.add(SpellOption("确定", 2))
                    adapter.bindData(true, optionList)
                    //title
                    layoutSpellWord.removeAllViews()
                    val questionLength = t.question.length
                    for (i in 0 until questionLength) {
                        val character = t.question[i].toString()
                        if ("_" == character) {
                            val editTextView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_editext, null, false)
                            layoutSpellWord.addView(editTextView)
                        } else {
                            val charView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_textview, null, false)
                            charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                            layoutSpellWord.addView(charView)
                        }
                    }


                    //答案*****************************************
                    var i = 0
                    // A graded spelling is restored by splitting userAnswer and answer on "|" and
                    // comparing them blank by blank in order. For example, answer "c|a|t" with
                    // userAnswer "c|u|t" colours the blanks green, red, green. The icon uses the
                    // stored correct, not this per-blank comparison.
                    if (t.checked) {
                        // Entry i of each array belongs to the i-th blank, so both strings must
                        // have one "|"-separated piece per blank.
                        val answerArray = answer.split("|")
                        val userAnswerArray = t.userAnswer.split("|")
                        layoutSpellWord.children.filter { it is ConstraintLayout }
                            .forEach { spell ->
                                val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                                val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                                etChar.setText(userAnswerArray[i++])
                                if (etChar.text.toString() == answerArray[i - 1]) {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                } else {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                }
                            }
                        ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        //输入法接受输入内容
                        bindSpellItemClick(
                            layoutSpellWord.context,
                            layoutSpellWord,
                            ivSpelledRight,
                            adapter,
                            t,
                            answer
                        )
                    }

                }
                91 -> {
                    tvMeaning.visibility = View.VISIBLE
                    tvMeaning.text = t.meaning.replace("<br>", "\n")
                    tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SpellOptionAdapter(context)
                    rcvOption.adapter = adapter

                    val chars = t.answer.split("|").toSet().toMutableList()
                    while (chars.size < 11) {
                        val letter = letters.random()
                        if (!chars.contains(letter)) {
                            chars.add(letter)
                        }
                    }
                    val optionList = chars.map {
                        SpellOption(it)
                    }.toMutableList()
                    Collections.shuffle(optionList)
                    optionList.add(SpellOption("删除", 1))
                    optionList.add(SpellOption("确定", 2))
                    adapter.bindData(true, optionList)
                    //title
                    layoutSpellWord.removeAllViews()
                    val questionLength = t.question.length
                    for (i in 0 until questionLength) {
                        val character = t.question[i].toString()
                        if ("_" == character) {
                            val editTextView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_editext, null, false)
                            layoutSpellWord.addView(editTextView)
                        } else {
                            val charView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_textview, null, false)
                            charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                            layoutSpellWord.addView(charView)
                        }
                    }


                    //答案*****************************************
                    var i = 0
                    if (t.checked) {
                        val answerArray = answer.split("|")
                        val userAnswerArray = t.userAnswer.split("|")
                        layoutSpellWord.children.filter { it is ConstraintLayout }
                            .forEach { spell ->
                                val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                                val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                                etChar.setText(userAnswerArray[i++])
                                if (etChar.text.toString() == answerArray[i - 1]) {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                } else {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                }
                            }
                        ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        //输入法接受输入内容
                        bindSpellItemClick(
                            layoutSpellWord.context,
                            layoutSpellWord,
                            ivSpelledRight,
                            adapter,
                            t,
                            answer
                        )
                    }

                }
                // The word is the prompt, at 36sp, above a one-column list built from t.option.
                // bindItemClick grades it by the first letter of answer.
                4 -> {
                    tv2.text = "请思考中文词义，再答题验证"
                    tvSentence.visibility = View.VISIBLE
                    tvSentence.text = t.word
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)

                    rcvOption.layoutManager =
                        LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    // The adapter receives the question type along with the options.
                    val adapter = SelectOptionAdapter(context, t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // The meaning, with "<br>" turned into newlines, is the prompt at 20sp. Options
                // and grading are the same as the branch above.
                5 -> {
                    tv2.text = "请思考对应汉语合适的英文单词，再答题验证"
                    tvSentence.visibility = View.VISIBLE
                    tvSentence.text = t.meaning.replace("<br>", "\n")
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

                    rcvOption.layoutManager =
                        LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(context, t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // The question sentence and its cn line are the prompt. Options sit in one column.
                6 -> {
                    tv2.text = "请思考填写合适的单词，再答题验证"
                    tvCn.visibility = View.VISIBLE
                    tvSentence.visibility = View.VISIBLE
                    tvSentence.text = t.question
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    tvCn.text = t.cn.replace("<br>", "\n")

                    rcvOption.layoutManager =
                        LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(context, t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)

                }
                // A sound-only prompt: the play controls are shown with no word or sentence text,
                // and options sit in one column.
                7 -> {
                    tv2.text = "听发音选解释"
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    rcvOption.layoutManager =
                        LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(context, t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)

                }
                // The word at 36sp is the prompt, with options drawn as pictures in a two-column
                // grid. The SelectPicOptionAdapter overload of bindItemClick grades it.
                8 -> {
                    tv2.text = "看单词选图片"
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    tvSentence.visibility = View.VISIBLE
                    tvSentence.text = t.word
                    tvSentence.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36f)

                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 2)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SelectPicOptionAdapter(context, t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)

                }
                // A sound prompt with play controls and a one-column option list.
                9 -> {
                    tv2.text = "请认真听发音思考中文含义，再答题验证"
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE

                    rcvOption.layoutManager =
                        LinearLayoutManager(rcvOption.context)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(linearItemDecoration)
                    }
                    val adapter = SelectOptionAdapter(context, t.type)
                    rcvOption.adapter = adapter
                    adapter.bindData(true, t.option)
                    bindItemClick(rcvOption.context, adapter, t, answer)
                }
                // The question is shown in tvEn with "<br>" turned into newlines, and cn in tvCn,
                // together with play controls. The same question string then builds the blank
                // cells, so each "_" in it becomes a blank.
                10 -> {
                    tvEn.visibility = View.VISIBLE
                    tvCn.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    // The "<br>" replacement applies only to the displayed text. The cell loop
                    // below walks the raw question.
                    tvEn.text = t.question.replace("<br>", "\n")
                    tvCn.text = t.cn.replace("<br>", "\n")

                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SpellOptionAdapter(context)
                    rcvOption.adapter = adapter

                    val chars = t.answer.split("|").toSet().toMutableList()
                    while (chars.size < 11) {
                        val letter = letters.random()
                        if (!chars.contains(letter)) {
                            chars.add(letter)
                        }
                    }
                    val optionList = chars.map {
                        SpellOption(it)
                    }.toMutableList()
                    Collections.shuffle(optionList)
                    optionList.add(SpellOption("删除", 1))
                    optionList.add(SpellOption("确定", 2))
                    adapter.bindData(true, optionList)
                    //title
                    layoutSpellWord.removeAllViews()
                    val questionLength = t.question.length
                    for (i in 0 until questionLength) {
                        val character = t.question[i].toString()
                        if ("_" == character) {
                            val editTextView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_editext, null, false)
                            layoutSpellWord.addView(editTextView)
                        } else {
                            val charView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_textview, null, false)
                            charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                            layoutSpellWord.addView(charView)
                        }
                    }


                    //答案*****************************************
                    var i = 0
                    // Restoring a checked answer works as in type 90: userAnswer and answer are
                    // split on "|" and matched to blanks in order.
                    if (t.checked) {
                        val answerArray = answer.split("|")
                        val userAnswerArray = t.userAnswer.split("|")
                        layoutSpellWord.children.filter { it is ConstraintLayout }
                            .forEach { spell ->
                                val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                                val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                                etChar.setText(userAnswerArray[i++])
                                if (etChar.text.toString() == answerArray[i - 1]) {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                } else {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                }
                            }
                        ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        //输入法接受输入内容
                        bindSpellItemClick(
                            layoutSpellWord.context,
                            layoutSpellWord,
                            ivSpelledRight,
                            adapter,
                            t,
                            answer
                        )
                    }
                }
                // The only prompt is the play controls. The word is spelled on the letter keyboard
                // into the blank cells built from question.
                11 -> {
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE

                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SpellOptionAdapter(context)
                    rcvOption.adapter = adapter

                    val chars = t.answer.split("|").toSet().toMutableList()
                    while (chars.size < 11) {
                        val letter = letters.random()
                        if (!chars.contains(letter)) {
                            chars.add(letter)
                        }
                    }
                    val optionList = chars.map {
                        SpellOption(it)
                    }.toMutableList()
                    Collections.shuffle(optionList)
                    optionList.add(SpellOption("删除", 1))
                    optionList.add(SpellOption("确定", 2))
                    adapter.bindData(true, optionList)
                    //title
                    layoutSpellWord.removeAllViews()
                    val questionLength = t.question.length
                    for (i in 0 until questionLength) {
                        val character = t.question[i].toString()
                        if ("_" == character) {
                            val editTextView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_editext, null, false)
                            layoutSpellWord.addView(editTextView)
                        } else {
                            val charView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_textview, null, false)
                            charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                            layoutSpellWord.addView(charView)
                        }
                    }


                    //答案*****************************************
                    var i = 0
                    if (t.checked) {
                        val answerArray = answer.split("|")
                        val userAnswerArray = t.userAnswer.split("|")
                        layoutSpellWord.children.filter { it is ConstraintLayout }
                            .forEach { spell ->
                                val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                                val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                                etChar.setText(userAnswerArray[i++])
                                if (etChar.text.toString() == answerArray[i - 1]) {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                } else {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                }
                            }
                        ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        //输入法接受输入内容
                        bindSpellItemClick(
                            layoutSpellWord.context,
                            layoutSpellWord,
                            ivSpelledRight,
                            adapter,
                            t,
                            answer
                        )
                    }
                }
                // Play controls plus the meaning, shown as stored with no "<br>" replacement and
                // at the layout's own text size. The answer is spelled on the keyboard.
                12 -> {
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    tvMeaning.visibility = View.VISIBLE
                    // Unlike the other branches, this one leaves the text size and line markers as
                    // they come.
                    tvMeaning.text = t.meaning

                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SpellOptionAdapter(context)
                    rcvOption.adapter = adapter

                    val chars = t.answer.split("|").toSet().toMutableList()
                    while (chars.size < 11) {
                        val letter = letters.random()
                        if (!chars.contains(letter)) {
                            chars.add(letter)
                        }
                    }
                    val optionList = chars.map {
                        SpellOption(it)
                    }.toMutableList()
                    Collections.shuffle(optionList)
                    optionList.add(SpellOption("删除", 1))
                    optionList.add(SpellOption("确定", 2))
                    adapter.bindData(true, optionList)
                    //title
                    layoutSpellWord.removeAllViews()
                    val questionLength = t.question.length
                    for (i in 0 until questionLength) {
                        val character = t.question[i].toString()
                        if ("_" == character) {
                            val editTextView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_editext, null, false)
                            layoutSpellWord.addView(editTextView)
                        } else {
                            val charView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_textview, null, false)
                            charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                            layoutSpellWord.addView(charView)
                        }
                    }


                    //答案*****************************************
                    var i = 0
                    if (t.checked) {
                        val answerArray = answer.split("|")
                        val userAnswerArray = t.userAnswer.split("|")
                        layoutSpellWord.children.filter { it is ConstraintLayout }
                            .forEach { spell ->
                                val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                                val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                                etChar.setText(userAnswerArray[i++])
                                if (etChar.text.toString() == answerArray[i - 1]) {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                } else {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                }
                            }
                        ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        //输入法接受输入内容
                        bindSpellItemClick(
                            layoutSpellWord.context,
                            layoutSpellWord,
                            ivSpelledRight,
                            adapter,
                            t,
                            answer
                        )
                    }
                }
                // The same prompts as type 10: the English question and the cn line with play
                // controls, answered on the letter keyboard.
                13 -> {
                    tvEn.visibility = View.VISIBLE
                    tvCn.visibility = View.VISIBLE
                    ivPlay.visibility = View.VISIBLE
                    tvPlay.visibility = View.VISIBLE
                    tvEn.text = t.question.replace("<br>", "\n")
                    tvCn.text = t.cn.replace("<br>", "\n")

                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SpellOptionAdapter(context)
                    rcvOption.adapter = adapter

                    val chars = t.answer.split("|").toSet().toMutableList()
                    while (chars.size < 11) {
                        val letter = letters.random()
                        if (!chars.contains(letter)) {
                            chars.add(letter)
                        }
                    }
                    val optionList = chars.map {
                        SpellOption(it)
                    }.toMutableList()
                    Collections.shuffle(optionList)
                    optionList.add(SpellOption("删除", 1))
                    optionList.add(SpellOption("确定", 2))
                    adapter.bindData(true, optionList)
                    //title
                    layoutSpellWord.removeAllViews()
                    val questionLength = t.question.length
                    for (i in 0 until questionLength) {
                        val character = t.question[i].toString()
                        if ("_" == character) {
                            val editTextView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_editext, null, false)
                            layoutSpellWord.addView(editTextView)
                        } else {
                            val charView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_textview, null, false)
                            charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                            layoutSpellWord.addView(charView)
                        }
                    }


                    //答案*****************************************
                    var i = 0
                    if (t.checked) {
                        val answerArray = answer.split("|")
                        val userAnswerArray = t.userAnswer.split("|")
                        layoutSpellWord.children.filter { it is ConstraintLayout }
                            .forEach { spell ->
                                val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                                val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                                etChar.setText(userAnswerArray[i++])
                                if (etChar.text.toString() == answerArray[i - 1]) {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                } else {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                }
                            }
                        ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        //输入法接受输入内容
                        bindSpellItemClick(
                            layoutSpellWord.context,
                            layoutSpellWord,
                            ivSpelledRight,
                            adapter,
                            t,
                            answer
                        )
                    }
                }
                // The meaning at 20sp with the letter keyboard. Together with 90, this is the type
                // the visibility logic above exempts from think mode and gives a hint icon.
                14 -> {
                    tvMeaning.visibility = View.VISIBLE
                    tvMeaning.text = t.meaning.replace("<br>", "\n")
                    tvMeaning.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

                    rcvOption.layoutManager =
                        GridLayoutManager(rcvOption.context, 5)
                    if (rcvOption.itemDecorationCount == 0) {
                        rcvOption.addItemDecoration(gridItemDecoration)
                    }
                    val adapter = SpellOptionAdapter(context)
                    rcvOption.adapter = adapter

                    val chars = t.answer.split("|").toSet().toMutableList()
                    while (chars.size < 11) {
                        val letter = letters.random()
                        if (!chars.contains(letter)) {
                            chars.add(letter)
                        }
                    }
                    val optionList = chars.map {
                        SpellOption(it)
                    }.toMutableList()
                    Collections.shuffle(optionList)
                    optionList.add(SpellOption("删除", 1))
                    optionList.add(SpellOption("确定", 2))
                    adapter.bindData(true, optionList)
                    //title
                    layoutSpellWord.removeAllViews()
                    val questionLength = t.question.length
                    for (i in 0 until questionLength) {
                        val character = t.question[i].toString()
                        if ("_" == character) {
                            val editTextView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_editext, null, false)
                            layoutSpellWord.addView(editTextView)
                        } else {
                            val charView = LayoutInflater.from(layoutSpellWord.context)
                                .inflate(R.layout.item_spell_word_textview, null, false)
                            charView.findViewById<TextView>(R.id.tvChar)!!.text = character
                            layoutSpellWord.addView(charView)
                        }
                    }


                    //答案*****************************************
                    var i = 0
                    if (t.checked) {
                        val answerArray = answer.split("|")
                        val userAnswerArray = t.userAnswer.split("|")
                        layoutSpellWord.children.filter { it is ConstraintLayout }
                            .forEach { spell ->
                                val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                                val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                                etChar.setText(userAnswerArray[i++])
                                if (etChar.text.toString() == answerArray[i - 1]) {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.green_light
                                        )
                                    )
                                } else {
                                    etChar.setTextColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                    bottomLine.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.red_neutral
                                        )
                                    )
                                }
                            }
                        ivSpelledRight.setImageResource(if (t.correct) R.drawable.ic_hearing_working_right else R.drawable.ic_hearing_working_error)
                    } else {
                        //输入法接受输入内容
                        bindSpellItemClick(
                            layoutSpellWord.context,
                            layoutSpellWord,
                            ivSpelledRight,
                            adapter,
                            t,
                            answer
                        )
                    }
                }

            }
        }
    }

    /**
     * Wires the letter keyboard of a spelling row to its blanks. A letter cell fills the first
     * empty blank, Delete clears the last filled one, and Confirm grades the word. Every tap is
     * ignored once t.checked is set. The graded question goes to questionAnswered.
     */
    private fun bindSpellItemClick(
        c: Context,
        layoutSpellWord: FlowLayout,
        ivRight: ImageView,
        adapter: SpellOptionAdapter,
        t: QuestionEntity,
        answer: String
    ) {
        // The handler checks t.checked on every tap, so once confirm grades the word, later taps
        // no longer change the blanks.
        adapter.setOnItemClickListener { _, _, _, i ->
            if (!t.checked) {
                // The blanks are looked up fresh on each tap from the flow layout's children, in
                // display order.
                val spellChars =
                    layoutSpellWord.children.filter { it is ConstraintLayout }.toMutableList()
                // i is the tapped key's position in the adapter data. Letters come first and the
                // two action keys last.
                val item = adapter.data[i] as SpellOption
                if (item.type == 0) {
                    // A letter key fills the first empty blank with its option_cn and colours it
                    // blue. When every blank is already filled, the tap changes nothing.
                    val emptyChar =
                        spellChars.filter { TextUtils.isEmpty(it.findViewById<EditText>(R.id.etChar)!!.text) }
                    if (emptyChar.isNotEmpty()) {
                        emptyChar.first().let { spellChar ->
                            val etChar = spellChar.findViewById<EditText>(R.id.etChar)!!
                            val bottomLine = spellChar.findViewById<View>(R.id.bottomLine)!!
                            etChar.setText(item.option_cn)
                            etChar.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.blue_neutral
                                )
                            )
                            bottomLine.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.blue_neutral
                                )
                            )
                        }
                    }
                } else if (item.type == 1) {
                    // The delete key clears the last filled blank and resets its colours. For
                    // example, blanks "c", "a", "" become "c", "", "". With nothing filled,
                    // nothing changes.
                    val hasChar = spellChars.filter {
                        !TextUtils.isEmpty(it.findViewById<EditText>(R.id.etChar)!!.text)
                    }
                    if (hasChar.isNotEmpty()) {
                        hasChar.last().let { spellChar ->
                            val etChar = spellChar.findViewById<EditText>(R.id.etChar)!!
                            val bottomLine = spellChar.findViewById<View>(R.id.bottomLine)!!
                            etChar.setText("")
                            etChar.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.skin_text_color_1
                                )
                            )
                            bottomLine.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.skin_text_color_1
                                )
                            )
                        }
                    }
                } else if (item.type == 2) {
                    // The confirm key joins every blank's text with "|", empty ones included. The
                    // result is stored in userAnswer even when the length check below then rejects
                    // it.
                    val answerArray = answer.split("|")
                    var j = 0
                    val userAnswers = StringBuffer()
                    spellChars.forEach {
                        val etChar = it.findViewById<EditText>(R.id.etChar)!!
                        userAnswers.append(etChar.text.toString())
                        // The separator is added between entries only, so three blanks give two
                        // "|" characters.
                        if (j < spellChars.size - 1) {
                            userAnswers.append("|")
                        }
                        j++
                    }
                    t.userAnswer = userAnswers.toString()
                    // Completeness is checked by length only. Answer "c|a|t" has length 5. Three
                    // one-letter blanks give "c|a|t", also length 5, but "c||t" has length 4, so a
                    // toast is shown and nothing is graded. This holds only while each blank and
                    // each answer piece is one character long.
                    if (t.userAnswer.length != t.answer.length) {
                        ToastUtils.showShortToast("没做完呢")
                        return@setOnItemClickListener
                    }
                    // Each blank is coloured green or red against the answer piece at the same
                    // index.
                    j = 0
                    spellChars.forEach { spell ->
                        val etChar = spell.findViewById<EditText>(R.id.etChar)!!
                        val bottomLine = spell.findViewById<View>(R.id.bottomLine)!!
                        if (etChar.text.toString() == answerArray[j]) {
                            etChar.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.green_light
                                )
                            )
                            bottomLine.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.green_light
                                )
                            )
                        } else {
                            etChar.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red_neutral
                                )
                            )
                            bottomLine.setBackgroundColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.red_neutral
                                )
                            )
                        }
                        j++
                    }
                    // The whole word is right only if the joined input equals answer exactly.
                    // Setting checked afterwards makes every later key tap a no-op.
                    t.correct = t.userAnswer == t.answer
                    t.checked = true
                    // The icon is shown at once for this graded question, before the question is
                    // passed on.
                    ivRight.visibility = View.VISIBLE
                    if (t.correct) {
                        ivRight.setImageResource(R.drawable.ic_hearing_working_right)
                    } else {
                        ivRight.setImageResource(R.drawable.ic_hearing_working_error)
                    }
                    // The graded question leaves through questionAnswered, which a subclass can
                    // override.
                    questionAnswered(c, t)
                }
            }
        }
    }

    /**
     * Grades a tap in a lettered choice list. The first character of answer gives the right index,
     * so "C" gives 2. A right pick sets that option's status to 1 and correct to true. A wrong
     * pick sets the tapped option to 2 and the right one to 1, and leaves correct untouched.
     */
    private fun bindItemClick(
        c: Context,
        adapter: SelectOptionAdapter,
        t: QuestionEntity,
        answer: String
    ) {
        adapter.setOnItemClickListener { _, _, _, i ->
            if (!t.checked) {
                // checked is set before grading, so any later tap on this question falls through
                // the guard.
                t.checked = true
                // the answer letter A, B, C... is the index of the right option
                if (i == (answer[0] - 'A')) {
                    (adapter.data[i] as Option).status = 1
                    t.correct = true
                } else {
                    (adapter.data[i] as Option).status = 2
                    (adapter.data[(answer[0] - 'A')] as Option).status = 1
                }
                // A full refresh redraws every option, because two rows can change status on a
                // wrong pick.
                adapter.notifyDataSetChanged()
                // Each question is handed on at most once, by the tap that first sets checked.
                questionAnswered(c, t)
            }
        }
    }

    /**
     * The same grading as the overload above, for the picture grid of type 8. The status values
     * and index rule match it.
     */
    private fun bindItemClick(
        c: Context,
        adapter: SelectPicOptionAdapter,
        t: QuestionEntity,
        answer: String
    ) {
        adapter.setOnItemClickListener { _, _, _, i ->
            if (!t.checked) {
                t.checked = true
                if (i == (answer[0] - 'A')) {
                    (adapter.data[i] as Option).status = 1
                    t.correct = true
                } else {
                    (adapter.data[i] as Option).status = 2
                    (adapter.data[(answer[0] - 'A')] as Option).status = 1
                }
                // The picture grid is redrawn in full so both the tapped and the right picture
                // show their new status.
                adapter.notifyDataSetChanged()
                questionAnswered(c, t)
            }
        }
    }

    /**
     * Hands a graded question to the test screen the context is.
     */
    open fun questionAnswered(c: Context, t: QuestionEntity) {
        (c as ReciteWordSpecialTestActivity).questionAnswered(t)
    }

    /**
     * The row's view type is the question's own type, so bindView and onBindHolder both key off
     * t.type.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].type
    }

    /**
     * Only type 91 gets the speaking layout. Every other value, including types no branch handles,
     * gets the practice layout.
     */
    override fun bindView(viewType: Int): Int {

        if (viewType == 91) {//口语填空
            return R.layout.frag_recite_word_speak_fill_blank
        } else {
            return R.layout.frag_recite_word_practice
        }
    }
}
