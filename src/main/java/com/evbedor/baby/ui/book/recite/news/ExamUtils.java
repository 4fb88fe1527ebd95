/*
 * Builds the exam questions for a batch of words, each ExamEntity pairing a word's position in the
 * input list with an ExamType. Types are drawn per category (1, 2, 3) by a weighted random pick
 * over the types that remain after excluding those the word lacks material for, such as a picture,
 * a letter spelling or recorded audio. getRandomIndex asks all three categories,
 * getRandomIndexByRecycle asks only category 3, and getRandomIndexByErrorRecycle chooses from each
 * word's recorded errors. typeCount, filled once in the static block, sets how many types to draw
 * per word and category.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.text.TextUtils;

import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ExamEntity;
import com.evbedor.baby.ui.book.recite.news.entity.ExamType;
import com.evbedor.baby.utils.SparseArray;

import java.util.ArrayList;
import java.util.Random;
import java.util.TreeSet;

public class ExamUtils {
    /**
     * Keyed by is_black * 10 + category: keys 1..3 give one question per category for ordinary
     * words, and keys 11..13 give two for black words.
     */
    private static SparseArray<Integer> typeCount = new SparseArray<>();
    /**
     * Categories that getRandomIndex walks, in this order.
     */
    private static int[] keyTypes;

    static {
        typeCount.append(1, 1);
        typeCount.append(2, 1);
        typeCount.append(3, 1);
        typeCount.append(11, 2);
        typeCount.append(12, 2);
        typeCount.append(13, 2);
        keyTypes = new int[]{1, 2, 3};
    }

    // 生成其他错误回收的index
    public static ArrayList<ExamEntity> getRandomIndexByErrorRecycle(ArrayList<BackWordEntity> tmpLists, boolean isOther) {
        ArrayList<ExamEntity> randomReturn = new ArrayList<>();
        Random random = new Random();

        // Level-3 words are skipped; every other word gets its questions through
        // getRandomListByErrorWord, with its list position as wordIndex.
        for (int i = 0; i < tmpLists.size(); ++i) {
            final BackWordEntity tmpEntity = tmpLists.get(i);
            if (tmpEntity.level != 3) {
                getRandomListByErrorWord(randomReturn, random, tmpEntity, i, isOther);
            }
        }

        return randomReturn;
    }

    private static void getRandomListByErrorWord(ArrayList<ExamEntity> randomReturn, Random random,
                                                 BackWordEntity escapeEntity, int index, boolean isOther) {
        // Bits 3 to 8 of errorType mark vocabulary or synonym errors, and bits 9 to 13 mark
        // grammar errors; in the else branch a set bit adds an extra category 2 or 3 question when
        // the word is black or this is not review.
        final int vocOrSynErr = escapeEntity.errorType & 0b000000000111111000;
        final int grammarErr = escapeEntity.errorType & 0b000011111000000000;
        // 优先读取出以前听写的题
        if (escapeEntity.level == 1 && isOther) {
            // Level-1 words under review get one category-1 question per error type they carry,
            // then fall through to the random category 2 and 3 draws at the end.
            final ExamType[] examTypes = ExamType.getExamTypesByCatType(1);
            for (ExamType type : examTypes) {
                if (escapeEntity.isErrorType(type.type)) {
                    ExamEntity exam = new ExamEntity();
                    exam.wordIndex = index;
                    exam.examType = type;
                    randomReturn.add(exam);
                }
            }

        } else { // 认知类的必先按照错误类型生成错误对应的类型题
            final ExamType[] examTypes = ExamType.values();
            // excs collects every type already asked, so the extra picks cannot repeat them;
            // getRandomExamByCatType also writes the word's material exclusions into this same
            // set.
            TreeSet<ExamType> excs= new TreeSet<>();
            for (ExamType type : examTypes) {
                if (escapeEntity.isErrorType(type.type)) {
                    ExamEntity exam = new ExamEntity();
                    exam.wordIndex = index;
                    exam.examType = type;
                    randomReturn.add(exam);
                    excs.add(type);
                }
            }
            if (escapeEntity.is_black == 1 || !isOther) { //仅在黑词阶段或非复习时选择后续题目
                if (vocOrSynErr > 0) {
                    ExamEntity examEntity = getRandomExamByCatType(escapeEntity, 2, index, excs);
                    if (examEntity != null) {
                        excs.add(examEntity.examType);
                        randomReturn.add(examEntity);
                    }
                }
                if (grammarErr > 0) {
                    ExamEntity examEntity = getRandomExamByCatType(escapeEntity, 3, index, excs);
                    if (examEntity != null) {
                        excs.add(examEntity.examType);
                        randomReturn.add(examEntity);
                    }
                }
            }



            // Returning here keeps the random category 2 and 3 draws below for the level-1 review
            // branch only.
            return;
        }
        getRandomListByType(randomReturn, random, escapeEntity, 2, index);
        getRandomListByType(randomReturn, random, escapeEntity, 3, index);
    }

    // 生成复习的index
    public static ArrayList<ExamEntity> getRandomIndexByRecycle(ArrayList<BackWordEntity> tmpLists) {

        ArrayList<ExamEntity> randomReturn = new ArrayList<>();
        Random random = new Random();

        for (int i = 0; i < tmpLists.size(); ++i) {
            final BackWordEntity tmpEntity = tmpLists.get(i);

            getRandomListByType(randomReturn, random, tmpEntity, 3, i);

        }

        return randomReturn;
    }

    public static ArrayList<ExamEntity> getRandomIndex(ArrayList<BackWordEntity> tmpLists) {
        ArrayList<ExamEntity> randomReturn = new ArrayList<>();
        Random random = new Random();

        // Category is the outer loop, so every word's category-1 questions come before any
        // category-2 ones.
        for (int key : keyTypes) {
            for (int i = 0; i < tmpLists.size(); ++i) {
                final BackWordEntity tmpEntity = tmpLists.get(i);

                getRandomListByType(randomReturn, random, tmpEntity, key, i);
            }
        }
        return randomReturn;
    }

    private static void getRandomListByType(ArrayList<ExamEntity> randomReturn, Random random,
                                            BackWordEntity tmpEntity, int type, int index) {
        // For example, a black word in category 2 reads key 12 and gets two questions, while an
        // ordinary word reads key 2 and gets one.
        int count = typeCount.get(tmpEntity.is_black * 10 + type);

        SparseArray<Integer> hasFull = new SparseArray<>();
        // type 替换
        TreeSet<ExamType> excludeTypes;
        // The exclusion set is built only when needed and stays null when the word has everything;
        // attached words skip the picture speaking and spelling types, and without is_spell they
        // also skip choose_pic_to_word.
        if (tmpEntity.is_attach == 1) {
            excludeTypes = new TreeSet<>();
            excludeTypes.add(ExamType.speak_pic_word);
            excludeTypes.add(ExamType.spell_pic_word);
            excludeTypes.add(ExamType.spell_pic_word_part);
            if (tmpEntity.is_spell == 0) {
                excludeTypes.add(ExamType.choose_pic_to_word);
            }
        } else {
            excludeTypes = null;
        }

        if (tmpEntity.is_spell == 0 || tmpEntity.is_envoice == 0) {
            if (excludeTypes == null) excludeTypes = new TreeSet<>();

            //如果不是自己录入的，没有听力，就排除听写试题
            excludeTypes.add(ExamType.spell_listener_sentence_word);
        }

        if (TextUtils.isEmpty(tmpEntity.letterspell)) {
            if (excludeTypes == null) excludeTypes = new TreeSet<>();

            //如果没有字母拼写，就排除字母拼写试题
            excludeTypes.add(ExamType.spell_pic_word_part);

        }

        if (TextUtils.isEmpty(tmpEntity.picturePath)) {
            if (excludeTypes == null) excludeTypes = new TreeSet<>();
            excludeTypes.add(ExamType.speak_pic_word);
            excludeTypes.add(ExamType.choose_pic_to_word);
            excludeTypes.add(ExamType.choose_word_to_pic);
            excludeTypes.add(ExamType.spell_pic_word);
            excludeTypes.add(ExamType.spell_pic_word_part);
        }

        ArrayList<ExamType> examTypes = ExamType.getExamTypesByCatTypeList(type, excludeTypes);


        // The count is capped by the candidates left after exclusions, so a word with two
        // candidates is asked at most two.
        if (count > examTypes.size()) {
            count = examTypes.size();
        }

        int num = 0;

        // hasFull is a weighted lookup table in which each candidate index fills as many slots as
        // its weight (blackWidget for black words, writeWidget otherwise). Weights 2 and 1 give
        // slots {0:0, 1:0, 2:1}, so the first type is drawn two times in three, and zero-weight
        // types are never drawn.
        for (int i = 0; i < examTypes.size(); ++i) {
            ExamType tmpType = examTypes.get(i);
            int tmpWriteCount = tmpEntity.is_black == 1 ? tmpType.blackWidget: tmpType.writeWidget;
            if (tmpWriteCount != 0) {
                for (int n = 0; n < tmpWriteCount; ++n) {
                    hasFull.put(num++, i);
                }
            }
        }

        ArrayList<Integer> oneReadTest = new ArrayList<>();

        // Slots are drawn until count distinct types are held; a repeat decrements i so the draw
        // is retried, which makes this a selection without replacement.
        for (int i = 0; i < count; ++i) {
            int ran = random.nextInt(hasFull.size());
            int typeIndex = hasFull.get(ran);
            if (!oneReadTest.contains(typeIndex)) {
                oneReadTest.add(typeIndex);
            } else {
                --i;
            }

            if (oneReadTest.size() >= count) {
                break;
            }
        }



        // Questions are appended in draw order, all sharing this word's index.
        for (int typeIndex : oneReadTest) {
            ExamEntity exam = new ExamEntity();
            exam.wordIndex = index;
            exam.examType = examTypes.get(typeIndex);
            randomReturn.add(exam);
        }
    }

    /**
     * Draws one weighted type from the given category for the word, or returns null when the
     * exclusions leave none; unlike getRandomListByType, it adds the exclusions into the caller's
     * exc set when one is given.
     */
    private static ExamEntity getRandomExamByCatType(BackWordEntity tmpEntity, int type, int index, TreeSet<ExamType> exc) {
        SparseArray<Integer> hasFull = new SparseArray<>();
        // type 替换
        TreeSet<ExamType> excludeTypes;
        if (tmpEntity.is_attach == 1) {
            excludeTypes = exc != null ? exc : new TreeSet<ExamType>();
            excludeTypes.add(ExamType.speak_pic_word);
            excludeTypes.add(ExamType.spell_pic_word);
            excludeTypes.add(ExamType.spell_pic_word_part);
            if (tmpEntity.is_spell == 0) {
                excludeTypes.add(ExamType.choose_pic_to_word);
            }
        } else {
            excludeTypes = exc;
        }

        if (tmpEntity.is_spell == 0 || tmpEntity.is_envoice == 0) {
            if (excludeTypes == null) {
                excludeTypes = exc != null ? exc : new TreeSet<ExamType>();
            }

            //如果不是自己录入的，没有听力，就排除听写试题
            excludeTypes.add(ExamType.spell_listener_sentence_word);
        }

        if (TextUtils.isEmpty(tmpEntity.letterspell)) {
            if (excludeTypes == null) {
                excludeTypes = exc != null ? exc : new TreeSet<ExamType>();
            }
            //如果没有字母拼写，就排除字母拼写试题
            excludeTypes.add(ExamType.spell_pic_word_part);

        }

        if (TextUtils.isEmpty(tmpEntity.picturePath)) {
            if (excludeTypes == null) {
                excludeTypes = exc != null ? exc : new TreeSet<ExamType>();
            }
            excludeTypes.add(ExamType.speak_pic_word);
            excludeTypes.add(ExamType.choose_pic_to_word);
            excludeTypes.add(ExamType.choose_word_to_pic);
            excludeTypes.add(ExamType.spell_pic_word);
            excludeTypes.add(ExamType.spell_pic_word_part);
        }

        ArrayList<ExamType> examTypes = ExamType.getExamTypesByCatTypeList(type, excludeTypes);
        if (examTypes.size() == 0) {
            return null;
        }
        int num = 0;

        for (int i = 0; i < examTypes.size(); ++i) {
            ExamType tmpType = examTypes.get(i);
            int tmpWriteCount = tmpEntity.is_black == 1 ? tmpType.blackWidget: tmpType.writeWidget;
            if (tmpWriteCount != 0) {
                for (int n = 0; n < tmpWriteCount; ++n) {
                    hasFull.put(num++, i);
                }
            }
        }

        Random random = new Random();

        // A single draw from the weighted table, so each type's chance is its weight over the
        // table's total.
        int ran = random.nextInt(hasFull.size());
        int typeIndex = hasFull.get(ran);

        ExamEntity exam = new ExamEntity();
        exam.wordIndex = index;
        exam.examType = examTypes.get(typeIndex);
        return exam;
    }

    /**
     * Counts set bits by clearing the lowest one on each pass with n & (n - 1); for 12 (1100) the
     * value goes to 8 and then 0, giving 2, and zero or negative input returns 0.
     */
    public static int bitCount2(int n){
        int count=0;
        while (n>0){
            n&=(n-1);
            count++;
        }
        return count;
    }

}
