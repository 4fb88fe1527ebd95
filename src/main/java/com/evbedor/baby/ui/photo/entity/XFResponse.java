/*
 * Gson target for the recognition reply: code, message and sid at the top, then data.ITRResult
 * with category and version, line boxes under multi_line_info, and per-line word results under
 * recog_result. Keys are matched by their annotation strings. Any key absent from the JSON leaves
 * its field at 0 or null, so nested parts must be null-checked level by level.
 */
package com.evbedor.baby.ui.photo.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XFResponse {

    /**
     * No code value is interpreted here; an absent key also reads as 0.
     */
    @SerializedName("code")
    public int code;
    @SerializedName("message")
    public String message;
    @SerializedName("sid")
    public String sid;
    @SerializedName("data")
    public DataBean data;


    public static class DataBean {
        @SerializedName("ITRResult")
        public ITRResultBean ITRResult;

        public static class ITRResultBean {
            @SerializedName("multi_line_info")
            public MultiLineInfoBean multiLineInfo;
            @SerializedName("category")
            public String category;
            @SerializedName("version")
            public String version;
            @SerializedName("attr_exception")
            public int attrException;
            @SerializedName("recog_result")
            public List<RecogResultBean> recogResult;

            public static class MultiLineInfoBean {
                @SerializedName("imp_line_info")
                public List<ImpLineInfoBean> impLineInfo;

                public static class ImpLineInfoBean {
                    @SerializedName("strict_score")
                    public int strictScore;
                    @SerializedName("rec_rejection")
                    public int recRejection;
                    @SerializedName("total_score")
                    public int totalScore;
                    @SerializedName("imp_line_rect")
                    public ImpLineRectBean impLineRect;

                    /**
                     * The box is given by its left-up and right-down corners as separate ints;
                     * width is rightDownPointX minus leftUpPointX, so corners at x 40 and 160 give
                     * 120.
                     */
                    public static class ImpLineRectBean {
                        @SerializedName("right_down_point_y")
                        public int rightDownPointY;
                        @SerializedName("right_down_point_x")
                        public int rightDownPointX;
                        @SerializedName("left_up_point_y")
                        public int leftUpPointY;
                        @SerializedName("left_up_point_x")
                        public int leftUpPointX;
                    }
                }
            }

            public static class RecogResultBean {
                @SerializedName("line_char_result")
                public Object lineCharResult;
                @SerializedName("line_word_result")
                public List<LineWordResultBean> lineWordResult;

                public static class LineWordResultBean {
                    /**
                     * Eight separate lists per word result, and the types don't tie their lengths
                     * together, so code pairing wordContent with begPosX by index should check
                     * sizes first.
                     */
                    @SerializedName("end_pos")
                    public List<Integer> endPos;
                    @SerializedName("word_content")
                    public List<String> wordContent;
                    @SerializedName("end_pos_x")
                    public List<Integer> endPosX;
                    /**
                     * The only list of Doubles here, so fractional values parse; the position
                     * lists are Integer and fail the parse on a fraction.
                     */
                    @SerializedName("word_gwpp")
                    public List<Double> wordGwpp;
                    @SerializedName("beg_pos_y")
                    public List<Integer> begPosY;
                    @SerializedName("beg_pos_x")
                    public List<Integer> begPosX;
                    @SerializedName("beg_pos")
                    public List<Integer> begPos;
                    @SerializedName("end_pos_y")
                    public List<Integer> endPosY;
                }
            }
        }
    }
}
