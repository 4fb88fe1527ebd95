/*
 * Shows an English sentence with a suggested better usage of it. The suggestion comes from the
 * batterResult argument or, when that is empty, is streamed from the server. The streamed reply
 * carries a request_url; each SseClient event adds its Data.content text to a buffer, and
 * tvCorrect is redrawn with the full buffer after every event. Values reach onViewCreated only
 * through the arguments bundle that newInstance fills. One shared word-tap listener on three text
 * views opens a single reused ExtractWordDialog.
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
import com.evbedor.baby.databinding.FragAiTrainingUsageBinding
import com.evbedor.baby.entity.WordEntity
import com.evbedor.baby.http.RetrofitMethods
import com.evbedor.baby.http.RetrofitSubscriber
import com.evbedor.baby.http.SseClient
import com.evbedor.baby.ui.word.dialog.ExtractWordDialog
import com.evbedor.lib.widget.ExtractWordTextView
import java.util.ArrayList

class AITrainingUsageFragment : BaseFragment() {

    companion object {

        /**
         * Stores each value under a fixed key ("en", "batterResult", "result"). onViewCreated
         * reads the same keys back, so a key change must be made in both places.
         */
        fun newInstance(
            en: String,
            batterResult: String?,
            resultEntities: ArrayList<WordEntity>? = null
        ): AITrainingUsageFragment {
            val args = Bundle()
            args.putString("en", en)
            args.putString("batterResult", batterResult)
            args.putParcelableArrayList("result", resultEntities)
            val fragment = AITrainingUsageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so it is unset until the view is inflated.
     */
    lateinit var binding: FragAiTrainingUsageBinding
    private var extractWordDialog: ExtractWordDialog? = null
    private var en = ""
    private var batterResult: String? = null
    private var result: ArrayList<WordEntity>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragAiTrainingUsageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a missing "en" argument throw here.
        en = requireArguments().getString("en")!!
        batterResult = requireArguments().getString("batterResult")
        result = requireArguments().getParcelableArrayList("result")

        binding.tvEn.setText(en)

        // The dialog is created on the first tap that yields a non-empty word and is reused after
        // that. Its dismiss listener stays tied to the view of that first tap.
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

        // The listener is attached before any fetch starts. A null or empty batterResult starts a
        // streamed fetch with sse = 1; otherwise the text is shown directly.
        if (TextUtils.isEmpty(batterResult)) {
            getCorrectResult(1)
        } else {
            binding.tvCorrect.setText(batterResult)
        }
    }

    /**
     * tvEn must already hold the sentence, because its text is what the request sends. With sse 0
     * the reply's "info" is shown directly; with any other value its "request_url" is streamed.
     */
    private fun getCorrectResult(sse: Int = 0) {
        binding.tvThinking.visibility = View.VISIBLE

        RetrofitMethods.getInstance()
            .kekeAiGetTrainUsageBetter(object : RetrofitSubscriber<JsonElement>() {

                override fun onNext(data: JsonElement) {

                    if (sse == 0) {
                        binding.tvCorrect.setText(data.asJsonObject.get("info").asString)
                    } else {

                        data.asJsonObject.get("request_id").asString
                        val request_url = data.asJsonObject.get("request_url").asString

                        // Streamed answer: each event holds a JSON chunk whose Data.content is appended
                        val sb = StringBuilder()
                        // A fresh client and buffer are used for each reply, so text from separate
                        // requests is not mixed.
                        val client = SseClient()
                        client.connect(request_url, object : SseClient.OnEvent {
                            override fun onEvent(data: String?) {
                                if (data != null && data.indexOf("{") >= 0 &&
                                    data.lastIndexOf("}") > data.indexOf("{")) {
                                    // Trims everything before the first '{' and after the last
                                    // '}', so a prefixed line like data: {"Data":{"content":"ok"}}
                                    // parses. A line without a '{' ... '}' pair is skipped.
                                    val json: String = data
                                        .substring(data.indexOf("{"), data.lastIndexOf("}") + 1)

                                    val jsonObject = JsonParser.parseString(json).asJsonObject
                                    // Expects a "Data" object in each chunk. A JsonNull content is
                                    // skipped, while chunks "ab" and "c" give "abc".
                                    val opeartion = jsonObject.get("Data").asJsonObject
                                        .get("content")

                                    if (opeartion !is JsonNull) {
                                        sb.append(opeartion.asString)
                                    }
                                }
                                // Resets tvCorrect to the whole accumulated text on each event.
                                binding.tvCorrect.setText(sb.toString())
                            }

                            override fun onError(e: Exception) {
                            }
                        })
                    }

                    // Hides the indicator once the reply is handled. When streaming, this happens
                    // before any event arrives.
                    binding.tvThinking.visibility = View.GONE
                }

                // Hides the indicator on completion as well.
                override fun onCompleted() {
                    super.onCompleted()
                    binding.tvThinking.visibility = View.GONE
                }

            }, binding.tvEn.text.toString(),sse)
    }
}
