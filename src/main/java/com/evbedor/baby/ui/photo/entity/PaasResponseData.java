/*
 * Gson target for a recognition and grading reply. The top level carries status, error text,
 * counts and image geometry, plus two nested parts: ocrResult, whose beans each hold ten numbered
 * slots from 0 to 9, and regResult, a list with one RegResultBean per array element. Each field is
 * matched only by its @SerializedName key, so Java names can change freely but the key strings
 * cannot. Keys missing from the JSON leave ints at 0, doubles at 0.0, and objects and lists null.
 */
package com.evbedor.baby.ui.photo.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaasResponseData {


    @SerializedName("token")
    public String token;
    /**
     * The key starts with a capital and Gson matches keys case-sensitively, so a key spelled
     * openMode in the JSON would leave this at 0.
     */
    @SerializedName("OpenMode")
    public int OpenMode;
    /**
     * No status value is interpreted here; a missing key reads as 0, the same as a sent 0, so the
     * two cannot be told apart.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("errorMsg")
    public String errorMsg;
    /**
     * An int field: a JSON number with a fraction, such as 2.5, makes Gson fail the whole parse
     * instead of rounding. The same holds for every int field in this file.
     */
    @SerializedName("regCount")
    public int regCount;
    @SerializedName("version")
    public int version;
    @SerializedName("score")
    public int score;
    @SerializedName("angle")
    public int angle;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    /**
     * Null when the key is absent or JSON null, so readers must check it before reaching into its
     * beans.
     */
    @SerializedName("ocrResult")
    public OcrResultBean ocrResult;
    @SerializedName("regResult")
    public List<RegResultBean> regResult;
    @SerializedName("verExercise")
    public int verExercise;

    /**
     * Each slot bean below has fields ending 0 through 9, so at most ten entries per attribute are
     * read; Gson skips keys numbered 10 or higher.
     */
    public static class OcrResultBean {
        @SerializedName("passCode")
        public String passCode;
        /**
         * The only double in this bean, so a fractional value parses here without error.
         */
        @SerializedName("accuracy")
        public double accuracy;
        @SerializedName("rightNum")
        public int rightNum;
        /**
         * The key strings symbolSovers, poblems and poblemKinds are matched literally; spelling
         * them any other way would leave these fields null.
         */
        @SerializedName("symbolSovers")
        public SymbolSoversBean symbolSovers;
        @SerializedName("errors")
        public ErrorsBean errors;
        @SerializedName("testId")
        public TestIdBean testId;
        @SerializedName("regAnswers")
        public RegAnswersBean regAnswers;
        @SerializedName("poblems")
        public PoblemsBean poblems;
        @SerializedName("audioId")
        public AudioIdBean audioId;
        @SerializedName("normalAns")
        public NormalAnsBean normalAns;
        @SerializedName("poblemKinds")
        public PoblemKindsBean poblemKinds;
        @SerializedName("regStatuses")
        public RegStatusesBean regStatuses;
        @SerializedName("positions")
        public PositionsBean positions;
        @SerializedName("transform")
        public TransformBean transform;

        /**
         * Ten fixed int fields rather than a list, so code reading slot n must name the field, for
         * example symbolSolver3 for the key symbol_solver3.
         */
        public static class SymbolSoversBean {
            @SerializedName("symbol_solver0")
            public int symbolSolver0;
            @SerializedName("symbol_solver1")
            public int symbolSolver1;
            @SerializedName("symbol_solver2")
            public int symbolSolver2;
            @SerializedName("symbol_solver3")
            public int symbolSolver3;
            @SerializedName("symbol_solver4")
            public int symbolSolver4;
            @SerializedName("symbol_solver5")
            public int symbolSolver5;
            @SerializedName("symbol_solver6")
            public int symbolSolver6;
            @SerializedName("symbol_solver7")
            public int symbolSolver7;
            @SerializedName("symbol_solver8")
            public int symbolSolver8;
            @SerializedName("symbol_solver9")
            public int symbolSolver9;
        }

        public static class ErrorsBean {
            /**
             * Declared as List<?>, so Gson builds each element from its JSON type: numbers come
             * back as Double, objects as maps and strings as String.
             */
            @SerializedName("error0")
            public List<?> error0;
            @SerializedName("error1")
            public List<?> error1;
            @SerializedName("error2")
            public List<?> error2;
            @SerializedName("error3")
            public List<?> error3;
            @SerializedName("error4")
            public List<?> error4;
            @SerializedName("error5")
            public List<?> error5;
            @SerializedName("error6")
            public List<?> error6;
            @SerializedName("error7")
            public List<?> error7;
            @SerializedName("error8")
            public List<?> error8;
            @SerializedName("error9")
            public List<?> error9;
        }

        public static class TestIdBean {
            @SerializedName("test_id0")
            public int testId0;
            @SerializedName("test_id1")
            public int testId1;
            @SerializedName("test_id2")
            public int testId2;
            @SerializedName("test_id3")
            public int testId3;
            @SerializedName("test_id4")
            public int testId4;
            @SerializedName("test_id5")
            public int testId5;
            @SerializedName("test_id6")
            public int testId6;
            @SerializedName("test_id7")
            public int testId7;
            @SerializedName("test_id8")
            public int testId8;
            @SerializedName("test_id9")
            public int testId9;
        }

        public static class RegAnswersBean {
            /**
             * String fields also accept JSON numbers, so an answer sent as 12 is read as the text
             * "12".
             */
            @SerializedName("ans0")
            public String ans0;
            @SerializedName("ans1")
            public String ans1;
            @SerializedName("ans2")
            public String ans2;
            @SerializedName("ans3")
            public String ans3;
            @SerializedName("ans4")
            public String ans4;
            @SerializedName("ans5")
            public String ans5;
            @SerializedName("ans6")
            public String ans6;
            @SerializedName("ans7")
            public String ans7;
            @SerializedName("ans8")
            public String ans8;
            @SerializedName("ans9")
            public String ans9;
        }

        public static class PoblemsBean {
            @SerializedName("problem0")
            public String problem0;
            @SerializedName("problem1")
            public String problem1;
            @SerializedName("problem2")
            public String problem2;
            @SerializedName("problem3")
            public String problem3;
            @SerializedName("problem4")
            public String problem4;
            @SerializedName("problem5")
            public String problem5;
            @SerializedName("problem6")
            public String problem6;
            @SerializedName("problem7")
            public String problem7;
            @SerializedName("problem8")
            public String problem8;
            @SerializedName("problem9")
            public String problem9;
        }

        public static class AudioIdBean {
            @SerializedName("audio_id0")
            public String audioId0;
            @SerializedName("audio_id1")
            public String audioId1;
            @SerializedName("audio_id2")
            public String audioId2;
            @SerializedName("audio_id3")
            public String audioId3;
            @SerializedName("audio_id4")
            public String audioId4;
            @SerializedName("audio_id5")
            public String audioId5;
            @SerializedName("audio_id6")
            public String audioId6;
            @SerializedName("audio_id7")
            public String audioId7;
            @SerializedName("audio_id8")
            public String audioId8;
            @SerializedName("audio_id9")
            public String audioId9;
        }

        public static class NormalAnsBean {
            @SerializedName("nor_ans0")
            public String norAns0;
            @SerializedName("nor_ans1")
            public String norAns1;

            @SerializedName("nor_ans2")
            public String norAns2;
            @SerializedName("nor_ans3")
            public String norAns3;
            @SerializedName("nor_ans4")
            public String norAns4;
            @SerializedName("nor_ans5")
            public String norAns5;
            @SerializedName("nor_ans6")
            public String norAns6;
            @SerializedName("nor_ans7")
            public String norAns7;
            @SerializedName("nor_ans8")
            public String norAns8;
            @SerializedName("nor_ans9")
            public String norAns9;
        }

        public static class PoblemKindsBean {
            @SerializedName("problem_kind0")
            public int problemKind0;
            @SerializedName("problem_kind1")
            public int problemKind1;
            @SerializedName("problem_kind2")
            public int problemKind2;
            @SerializedName("problem_kind3")
            public int problemKind3;
            @SerializedName("problem_kind4")
            public int problemKind4;
            @SerializedName("problem_kind5")
            public int problemKind5;
            @SerializedName("problem_kind6")
            public int problemKind6;
            @SerializedName("problem_kind7")
            public int problemKind7;
            @SerializedName("problem_kind8")
            public int problemKind8;
            @SerializedName("problem_kind9")
            public int problemKind9;
        }

        public static class RegStatusesBean {
            /**
             * Each status slot the JSON leaves out stays at 0, indistinguishable from a sent 0.
             */
            @SerializedName("status0")
            public int status0;
            @SerializedName("status1")
            public int status1;
            @SerializedName("status2")
            public int status2;
            @SerializedName("status3")
            public int status3;
            @SerializedName("status4")
            public int status4;
            @SerializedName("status5")
            public int status5;
            @SerializedName("status6")
            public int status6;
            @SerializedName("status7")
            public int status7;
            @SerializedName("status8")
            public int status8;
            @SerializedName("status9")
            public int status9;
        }

        public static class PositionsBean {
            /**
             * Each slot holds a bare integer list; nothing here fixes its length or the meaning of
             * its order.
             */
            @SerializedName("pos0")
            public List<Integer> pos0;
            @SerializedName("pos1")
            public List<Integer> pos1;
            @SerializedName("pos2")
            public List<Integer> pos2;
            @SerializedName("pos3")
            public List<Integer> pos3;
            @SerializedName("pos4")
            public List<Integer> pos4;
            @SerializedName("pos5")
            public List<Integer> pos5;
            @SerializedName("pos6")
            public List<Integer> pos6;
            @SerializedName("pos7")
            public List<Integer> pos7;
            @SerializedName("pos8")
            public List<Integer> pos8;
            @SerializedName("pos9")
            public List<Integer> pos9;
        }

        public static class TransformBean {
            /**
             * Mat arrives as a flat integer list, so a fraction in it fails the parse; Ratio_x and
             * Ratio_y are doubles and may carry fractions.
             */
            @SerializedName("Mat")
            public List<Integer> Mat;
            @SerializedName("Ratio_x")
            public double RatioX;
            @SerializedName("Ratio_y")
            public double RatioY;
        }
    }

    /**
     * One element of the regResult array, holding text, an answer, a judge value, a type and a
     * position list in one object, unlike the slot beans above.
     */
    public static class RegResultBean {
        @SerializedName("judge")
        public int judge;
        /**
         * Same wildcard typing as ErrorsBean: numbers become Double and objects become maps.
         */
        @SerializedName("errors")
        public List<?> errors;
        @SerializedName("symbol_solver")
        public int symbolSolver;
        @SerializedName("text")
        public String text;
        @SerializedName("pos")
        public List<Integer> pos;
        @SerializedName("ans")
        public String ans;
        @SerializedName("type")
        public int type;
    }
}
