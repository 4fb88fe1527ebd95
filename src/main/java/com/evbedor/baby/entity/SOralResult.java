/*
 * Maps a spoken-evaluation response that Gson reads from JSON. The top level holds status fields
 * (lastResponse time, error text and id, eof), the reference text, ids and an audio URL, and nests
 * a ResultBean. ResultBean holds whole-utterance integer scores, warnings and one WordsBean per
 * word. Each WordsBean carries its own ScoresBean, a list of WordPhonemes, a list of WordPhonics
 * and a SpanBean position, so the per-word results reuse the Parcelable types used elsewhere in
 * the app.
 */
package com.evbedor.baby.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SOralResult {

    @SerializedName("dtLastResponse")
    public String dtLastResponse;
    @SerializedName("error")
    public String error;
    @SerializedName("errId")
    public int errId;
    @SerializedName("eof")
    public int eof;
    @SerializedName("refText")
    public String refText;
    @SerializedName("applicationId")
    public String applicationId;
    @SerializedName("tokenId")
    public String tokenId;
    @SerializedName("result")
    public ResultBean result;
    @SerializedName("audioUrl")
    public String audioUrl;
    @SerializedName("recordId")
    public String recordId;

    /**
     * Scores here are ints, but duration is kept as a String, so callers must parse it before
     * doing arithmetic with it.
     */
    public static class ResultBean {

        @SerializedName("resource_version")
        public String resourceVersion;
        @SerializedName("kernel_version")
        public String kernelVersion;
        @SerializedName("integrity")
        public int integrity;
        @SerializedName("fluency")
        public int fluency;
        @SerializedName("rhythm")
        public int rhythm;
        @SerializedName("pronunciation")
        public int pronunciation;
        @SerializedName("duration")
        public String duration;
        @SerializedName("speed")
        public int speed;
        @SerializedName("overall")
        public int overall;
        @SerializedName("rear_tone")
        public String rearTone;
        /**
         * Each entry pairs a numeric warning code with its message text; the list is null when the
         * key is absent from the JSON.
         */
        @SerializedName("warning")
        public List<WarningBean> warning;
        @SerializedName("words")
        public List<WordsBean> words;

        public static class WarningBean {
            @SerializedName("code")
            public int code;
            @SerializedName("message")
            public String message;
        }

        public static class WordsBean {
            @SerializedName("charType")
            public int charType; //全标点 2
            @SerializedName("word")
            public String word;  //单词.
            @SerializedName("scores")
            public ScoresBean scores;
            /**
             * Gson fills only pronunciation and phoneme by their serialized names. The start and
             * end fields of WordPhonemes are bound by field name, so they stay 0 unless the JSON
             * carries those keys.
             */
            @SerializedName("phonemes")
            public List<WordPhonemes> phonemes;
            /**字母"拼写"信息*/
            @SerializedName("phonics")
            public List<WordPhonics> phonics;

            /**
             * Gson fills this SpanBean from the JSON start and end values; the same type can then
             * be parceled on its own.
             */
            @SerializedName("span")
            public  SpanBean span;



            public static class ScoresBean {
                @SerializedName("pronunciation")
                public int pronunciation;
                @SerializedName("prominence")
                public int prominence;
                @SerializedName("overall")
                public int overall;
            }




            public class WordPhonics{
                /** phoneme 表示: 该组字母的原音字符数组；
                spell 表示: 该组字母的字母组合；
                overall 表示：该组字母的评分 */
                @SerializedName("phoneme")
                public List<String> phoneme;   //list(String)
                @SerializedName("spell")
                public String spell;
                @SerializedName("overall")
                public int overall;
            }
        }
    }


}
