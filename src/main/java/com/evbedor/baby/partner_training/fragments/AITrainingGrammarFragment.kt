/*
 * Shows an English sentence and a grammar verdict for it. A score of 90 or more shows only
 * tvRight; a lower score opens the correction panel, filled from the grammarInfo argument or, when
 * that is empty, fetched from the server. In streaming mode the server reply carries a
 * request_url, and an SseClient delivers JSON chunks whose Data.content pieces are joined in a
 * StringBuilder and redrawn into tvCorrect after each event. Arguments must be set through
 * newInstance, because onViewCreated reads them back by the same keys. One word-tap listener is
 * shared by three text views and opens a single ExtractWordDialog.
 */
package com.evbedor.baby.partner_training.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.evbedor.baby.BaseFragment
import com.evbedor.baby.databinding.FragAiTrainingGrammarBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.http.SseClient
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.lib.widget.ExtractWordTextView
import java.util.ArrayList

class AITrainingGrammarFragment : BaseFragment() {

    companion object {

        /**
         * Stores each value under its own key ("en", "grammarInfo", "grammarScore", "result").
         * onViewCreated reads these same keys, so renaming a key on one side alone leaves the
         * other reading null or 0.
         */
        fun newInstance(
            en: String,
            grammarInfo: String?,
            grammarScore: Int,
            resultEntities: ArrayList<WordEntity>? = null
        ): AITrainingGrammarFragment {
            val args = Bundle()
            args.putString("en", en)
            args.putString("grammarInfo", grammarInfo)
            args.putInt("grammarScore", grammarScore)
            args.putParcelableArrayList("result", resultEntities)
            val fragment = AITrainingGrammarFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so any access before that throws an uninitialized-property error.
     */
    lateinit var binding: FragAiTrainingGrammarBinding
    private var extractWordDialog: ExtractWordDialog? = null
    private var en = ""
    private var grammarInfo: String? = null
    private var grammarScore = 0
    private var result: ArrayList<WordEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragAiTrainingGrammarBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without an "en" argument, for example when it is
        // not created through newInstance.
        en = requireArguments().getString("en")!!
        grammarInfo = requireArguments().getString("grammarInfo")
        grammarScore = requireArguments().getInt("grammarScore")
        result = requireArguments().getParcelableArrayList("result")

        binding.tvEn.setText(en)

        // The threshold is inclusive. A score of 90 shows only tvRight, while 89 shows the
        // correction panel.
        if (grammarScore >= 90) {
            binding.tvRight.visibility = View.VISIBLE
            binding.linGrammarCorrect.visibility = View.GONE
        } else {
            binding.tvRight.visibility = View.GONE
            binding.linGrammarCorrect.visibility = View.VISIBLE

            // A null or empty grammarInfo starts a streamed fetch with sse = 1. Any other value is
            // shown as is, with no request.
            if (TextUtils.isEmpty(grammarInfo)) {
                getCorrectResult(1)
            } else {
                binding.tvCorrect.setText(grammarInfo)
            }
        }

        // The dialog is built lazily on the first non-empty tapped word and then reused. Its
        // dismiss listener is attached only once, to the view from that first tap.
        val listener = ExtractWordTextView.OnClickWordListener { word, view ->

            if (TextUtils.isEmpty(word)) return@OnClickWordListener
            if (extractWordDialog == null) {
                extractWordDialog = ExtractWordDialog(view.context).builder()
                extractWordDialog?.setOnDismissListener {
                    view.requestFocus()
                    view.isFocusable = false
                    view.dismissSelected()
                }
            }
            extractWordDialog?.show(word)
        }
        binding.tvEn.setOnClickWordListener(listener)
        binding.tvCorrect.setOnClickWordListener(listener)
        binding.tvExplain.setOnClickWordListener(listener)
    }

    /**
     * The request sends the current tvEn text, so tvEn must be filled before this is called. With
     * sse 0 the reply must hold "info"; with any other value it must hold "request_url".
     */
    private fun getCorrectResult(sse: Int = 0) {

        binding.tvThinking.visibility = View.VISIBLE

        RetrofitMethods.getInstance()
            .kekeAiGetTrainGrammarCorrect(object : RetrofitSubscriber<JsonElement>() {

                override fun onNext(data: JsonElement) {

                    if (sse == 0) {
                        binding.tvCorrect.setText(data.asJsonObject.get("info").asString)
                    } else {

                        data.asJsonObject.get("request_id").asString
                        val request_url = data.asJsonObject.get("request_url").asString

                        // Streamed answer: each event holds a JSON chunk whose Data.content is appended
                        val sb = StringBuilder()
                        // A new client is created for each reply, and the text builds up in the sb
                        // local to that reply.
                        val client = SseClient()
                        client.connect(request_url, object : SseClient.OnEvent {
                            override fun onEvent(data: String?) {
                                if (data != null && data.indexOf("{") >= 0 &&
                                    data.lastIndexOf("}") > data.indexOf("{")) {
                                    // Keeps only the span from the first '{' to the last '}', e.g.
                                    // data: {"Data":{"content":"Hi"}} becomes
                                    // {"Data":{"content":"Hi"}}. An event with no JSON object is
                                    // skipped.
                                    val json: String = data
                                        .substring(data.indexOf("{"), data.lastIndexOf("}") + 1)

                                    val jsonObject = JsonParser.parseString(json).asJsonObject
                                    // Each chunk must hold a "Data" object. A JsonNull content
                                    // adds nothing, and chunks "Hel" then "lo" add up to "Hello".
                                    val opeartion = jsonObject.get("Data").asJsonObject
                                        .get("content")

                                    if (opeartion !is JsonNull) {
                                        sb.append(opeartion.asString)
                                    }
                                }
                                // Runs for every event, including skipped ones, and rewrites
                                // tvCorrect with the whole text received so far.
                                binding.tvCorrect.setText(sb.toString())
                            }

                            override fun onError(e: Exception) {
                            }
                        })
                    }

                    // Runs once the reply is handled. In streaming mode this is right after
                    // connect is called, not when the stream ends.
                    binding.tvThinking.visibility = View.GONE
                }

                // Hides the indicator again when the request completes. This also covers paths
                // where onNext never ran.
                override fun onCompleted() {
                    super.onCompleted()
                    binding.tvThinking.visibility = View.GONE
                }

            }, binding.tvEn.text.toString(),sse)
    }
}
