/*
 * Shows the handwriting-recognition result for a photographed dictation and grades it. The
 * activity cuts the saved photo into one strip per recognized text line and lists each strip with
 * the words read from it. The user can edit the words before submitting. On submit, getResultArray
 * sorts the expected words into scored and not-scored ones, and treats leftover written words as
 * redundant. matchNotScoredWords then pairs not-scored words with leftovers by a falling
 * similarity threshold. The result is uploaded, and on success the result screen opens.
 */
package com.evbedor.baby.ui.dictation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.R;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.FilePathManager;
import com.evbedor.baby.ui.dictation.adapter.WordRecognizeAdapter;
import com.evbedor.baby.ui.dictation.entity.DictationResult;
import com.evbedor.baby.ui.dictation.entity.DictationUnit;
import com.evbedor.baby.ui.dictation.entity.DictationWord;
import com.evbedor.baby.ui.dictation.entity.LevenshteinUtil;
import com.evbedor.baby.ui.dictation.entity.WordRecognizeBean;
import com.evbedor.baby.ui.dictation.entity.XFHandWriteResult;
import com.evbedor.baby.ui.photo.entity.PhotoResult;
import com.evbedor.baby.utils.BitmapUtils;
import com.evbedor.baby.utils.LogUtil;
import com.evbedor.baby.utils.SPUtil;
import com.evbedor.baby.utils.SystemUtils;
import com.evbedor.baby.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang.text.StrBuilder;
import org.greenrobot.eventbus.EventBus;

public class WordRecognizeResultActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rcv_result)
    RecyclerView rcvResult;
    @BindView(R.id.iv_capture)
    ImageView ivCapture;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.guide_mask)
    View guideView;
    private DictationUnit.ChildBean lesson;
    private ArrayList<DictationWord> dictationWords;
    private String photoName;
    private String photoPath;
    private XFHandWriteResult handWriteResult;
    /**
     * Every line from every block of the recognition result, in block order, flattened by
     * addWordLines so splitBitmap can walk them as one list.
     */
    private ArrayList<XFHandWriteResult.DataBean.BlockBean.LineBean> wordLines = new ArrayList<>();
    /**
     * Backing list shared with the adapter; splitBitmap fills it and then notifies the adapter
     * once.
     */
    private ArrayList<WordRecognizeBean> wordRecognizeBeanList = new ArrayList<>();
    private WordRecognizeAdapter wordRecognizeAdapter;
    /**
     * Accepts word content made only of ASCII letters, digits, hyphens and spaces; used together
     * with pLetter so that tokens of pure digits or other scripts are dropped.
     */
    Pattern p = Pattern.compile("^[A-Za-z0-9\\- ]+$");
    Pattern pLetter = Pattern.compile("[a-zA-z]");
    /**
     * Set by getResultArray and read by submitResult and the upload callback, so it is only valid
     * after getResultArray has returned a non-null result.
     */
    private int resultNum;


    public static void launch(Context context, DictationUnit.ChildBean lesson,
                              ArrayList<DictationWord> wordList, String imageName,
                              XFHandWriteResult handWriteResult) {
        // Returns without starting anything if any required extra is missing, so onCreate can rely
        // on every extra being present.
        if (lesson == null ||
                wordList == null ||
                TextUtils.isEmpty(imageName) ||
                handWriteResult == null) return;
        Intent intent = new Intent(context, WordRecognizeResultActivity.class);
        intent.putExtra("lesson", lesson);
        intent.putParcelableArrayListExtra("wordList", wordList);
        intent.putExtra("handWriteResult", handWriteResult);
        intent.putExtra("photoName", imageName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_recognize_result);
        ButterKnife.bind(this);
        lesson = getIntent().getParcelableExtra("lesson");
        dictationWords = getIntent().getParcelableArrayListExtra("wordList");
        photoName = getIntent().getStringExtra("photoName");
        // The photo is looked up by name inside the dictation photo directory; the launcher passes
        // only the name, not a full path.
        photoPath = FilePathManager.getInstance().getPhotoDictationPath() + photoName;
        handWriteResult = getIntent().getParcelableExtra("handWriteResult");
        // Must run before initData, because splitBitmap iterates wordLines and would otherwise
        // find nothing to crop.
        addWordLines();
        initData();
    }

    private void addWordLines() {
        for (XFHandWriteResult.DataBean.BlockBean blockBean : handWriteResult.data.block) {
            wordLines.addAll(blockBean.line);
        }
    }

    private void initData() {
        // The edit guide mask shows until the user dismisses it, which stores false under the same
        // key in onViewClicked.
        if (SPUtil.get("dictation_edit_pop", true)) guideView.setVisibility(View.VISIBLE);
        rcvResult.setHasFixedSize(true);
        rcvResult.setLayoutManager(new LinearLayoutManager(this));
        wordRecognizeAdapter = new WordRecognizeAdapter(wordRecognizeBeanList);
        rcvResult.setAdapter(wordRecognizeAdapter);
        // Cropping can throw when a line's box lies outside the photo, for example with a photo
        // taken in the wrong orientation, so any failure is turned into a retake hint rather than
        // a crash.
        try {
            splitBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLongToast("无法识别，请重新拍摄并注意拍摄方向");
        }
    }

    private void splitBitmap() {
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        // An unreadable photo leaves the list empty; submitting then only shows the "nothing to
        // submit" toast.
        if (bitmap == null) return;
        for (XFHandWriteResult.DataBean.BlockBean.LineBean lineBean : wordLines) {
            Bitmap wordBitmap;
            XFHandWriteResult.DataBean.BlockBean.LineBean.LocationBean.TopLeftBean topLeft = lineBean.location.top_left;
            XFHandWriteResult.DataBean.BlockBean.LineBean.LocationBean.RightBottomBean rightBottom = lineBean.location.right_bottom;
            int width = Math.abs(rightBottom.x - topLeft.x);
            int height = Math.abs(rightBottom.y - topLeft.y);
            // The crop normally starts at the top-left corner. If that box would run past the
            // bitmap's right or bottom edge, it starts instead at the right-bottom x. Width and
            // height are absolute differences, so they stay positive whichever corner holds the
            // smaller coordinate.
            if (topLeft.x + width <= bitmap.getWidth() && topLeft.y + height <= bitmap.getHeight())
                wordBitmap = Bitmap.createBitmap(bitmap, topLeft.x, topLeft.y, width, height);
            else
                wordBitmap = Bitmap.createBitmap(bitmap, rightBottom.x, topLeft.y, width, height);
            // A strip taller than it is wide is taken as a rotated line and turned by -90 degrees
            // so that the list shows it horizontally.
            if (wordBitmap.getHeight() > wordBitmap.getWidth())
                wordBitmap = BitmapUtils.rotateBitmap(wordBitmap, -90);
            WordRecognizeBean bean = new WordRecognizeBean();
            bean.wordLineBitmap = wordBitmap;
            bean.words = getWordsStringInLine(lineBean);
            // Lines with no accepted words are dropped, so the adapter can hold fewer items than
            // wordLines.
            if (!TextUtils.isEmpty(bean.words)) wordRecognizeBeanList.add(bean);
        }
        wordRecognizeAdapter.notifyDataSetChanged();
    }

    private String getWordsStringInLine(XFHandWriteResult.DataBean.BlockBean.LineBean lineBean) {
        StrBuilder stringBuilder = new StrBuilder();
        for (XFHandWriteResult.DataBean.BlockBean.LineBean.WordBean wordBean : lineBean.word) {
            // For example, contents "cat", "12" and "big-dog" give "cat big-dog". "12" fails
            // pLetter, and the trailing space is trimmed away.
            if (p.matcher(wordBean.content).find() && pLetter.matcher(wordBean.content).find())
                stringBuilder.append(wordBean.content).append(" ");
        }
        return stringBuilder.toString().trim();
    }

    private DictationResult getResultArray() {
        ArrayList<DictationWord> scoredWords = new ArrayList<>();
        ArrayList<DictationWord> redundantWords = new ArrayList<>();
        ArrayList<DictationWord> notScoredWords = new ArrayList<>();
        // The adapter joins the possibly edited words of all rows into one string, and every later
        // match in this method works on that string.
        String wordsLongString = wordRecognizeAdapter.getWordsLongString();
        if (TextUtils.isEmpty(wordsLongString.trim())) {
            showToast("单词不能为空，请重新拍照");
            return null;
        }
        //将要提交的单词分类，分为得分的和未得分的；
        for (DictationWord dictationWord : dictationWords) {
            // Cleared on every call so that a second submit does not keep pairings from an earlier
            // one.
            dictationWord.similarWord = null;
            // A word scores only when it appears with a space on both sides, which stops "cat"
            // from matching inside "cats".
            if (wordsLongString.contains(" " + dictationWord.word + " ")) {
                if (!scoredWords.contains(dictationWord)) {
                    dictationWord.type = 1;
                    scoredWords.add(dictationWord);
                    // Removes every occurrence that starts the string or follows a space, together
                    // with its trailing space. For example, removing "cat" from "a cat cat dog "
                    // leaves "a dog ". This means repeated writings of a scored word are not
                    // counted as redundant.
                    wordsLongString = wordsLongString.replaceAll("(?<![^ ])" + Pattern.quote(dictationWord.word) + " ", "");
                }
            } else {
                if (!notScoredWords.contains(dictationWord)) {
                    dictationWord.type = 2;
                    notScoredWords.add(dictationWord);
                }
            }
        }
        //将剩下的长串字符分为单词字符串
        String[] leftSingleWords = wordsLongString.split(" ");
        for (String leftSingleWord : leftSingleWords) {
            if (!TextUtils.isEmpty(leftSingleWord)) {
                DictationWord word = new DictationWord();
                word.word = leftSingleWord;
                if (!redundantWords.contains(word))
                    redundantWords.add(word);
            }
        }
        //将未得分的单词和多余单词进行匹配，匹配成功的作为相似单词，其余为无相似单词
        ArrayList<DictationWord> tempNotScoredWordList = matchNotScoredWords(notScoredWords, redundantWords, wordsLongString);
        ArrayList<DictationWord> tempNotScoredWords = new ArrayList<>();
        for (DictationWord word : tempNotScoredWordList) {
            if (word.similarWord != null)
                tempNotScoredWords.add(word);
        }
        // With leftovers, resultNum is their count. Otherwise it is scored plus paired minus
        // expected; for example, 3 + 1 - 5 gives -1.
        resultNum = redundantWords.size() > 0 ?
                redundantWords.size() :
                scoredWords.size() + tempNotScoredWords.size() - dictationWords.size();
        return new DictationResult(scoredWords, redundantWords, tempNotScoredWords);
    }

    private int notScoredWordsHasNoSimilarWordSize(ArrayList<DictationWord> notScoredWords) {
        int i = 0;
        for (DictationWord notScoredWord : notScoredWords) {
            if (notScoredWord.similarWord == null) i++;
        }
        return i;
    }

    private ArrayList<DictationWord> matchNotScoredWords(ArrayList<DictationWord> notScoredWords,
                                                         ArrayList<DictationWord> redundantWords,
                                                         String wordsLongString) {
        // Each pass of the while loop lowers the threshold by 0.1. Close matches are therefore
        // claimed before looser ones, and mostSimilarWord falls back to any leftover once the
        // threshold drops below 0.2.
        float ratio = 1.0f;// 默认拼写相似度
        //所有未得分单词都有相似单词、相似度降到0或没有多余单词时跳出循环
        while (notScoredWordsHasNoSimilarWordSize(notScoredWords) > 0 && ratio > 0 && !redundantWords.isEmpty()) {
            //从相似度最高的拼写开始匹配
            for (DictationWord notScoredWord : notScoredWords) {
                if (notScoredWord.similarWord != null) continue;
                //词组按其单词数重新组合多余单词后再匹配
                DictationWord similarWord;
                // A multi-word phrase is compared against runs of the same number of consecutive
                // leftovers instead of against single words.
                if (notScoredWord.word.split(" ").length > 1) {
                    similarWord = mostSimilarWord(notScoredWord, reGroupWords(notScoredWord.word.split(" ").length, redundantWords), ratio);
                } else
                    similarWord = mostSimilarWord(notScoredWord, redundantWords, ratio);
                if (similarWord != null) {
                    //将其相似词进行赋值
                    notScoredWord.similarWord = similarWord.word;
                    // Works on this method's own copy of the string. It removes the paired text,
                    // which may be a regrouped phrase that only matches where its words stand next
                    // to each other, and then rebuilds redundantWords from what remains. A later
                    // word in the same pass therefore cannot claim the same leftover.
                    wordsLongString = wordsLongString.replaceAll("(?<![^ ])" + Pattern.quote(notScoredWord.similarWord) + " ", "");
                    String[] residualWords = wordsLongString.trim().split(" ");
                    // When everything has been consumed, trimming and splitting yields a single
                    // empty piece. That piece is skipped, so the list ends up empty and the while
                    // loop stops.
                    if (residualWords.length > 0) {
                        redundantWords.clear();
                        for (String residualWord : residualWords) {
                            if (!TextUtils.isEmpty(residualWord)) {
                                DictationWord word = new DictationWord();
                                word.word = residualWord;
                                if (!redundantWords.contains(word))
                                    redundantWords.add(word);
                            }
                        }
                    }
                }
            }
            ratio -= 0.1f;
        }
        return notScoredWords;
    }

    //匹配
    private DictationWord mostSimilarWord(DictationWord notScoredWord, List<DictationWord> redundantWords, float ratio) {
        // Finds the leftover with the highest similarity ratio. The strict comparison keeps the
        // earliest one on ties.
        String word = notScoredWord.word;
        float maxSimilarity = 0;
        int index = 0;
        for (int i = 0; i < redundantWords.size(); i++) {
            float tRatio = LevenshteinUtil.getSimilarityRatio(redundantWords.get(i).word, word);
            if (tRatio > maxSimilarity) {
                maxSimilarity = tRatio;
                index = i;
            }
        }
        // For an empty list, maxSimilarity stays 0, which is below any positive ratio, and the
        // isEmpty checks return null. When nothing reaches the threshold but it has dropped under
        // 0.2, the first leftover is returned regardless of similarity.
        if (maxSimilarity >= ratio && !redundantWords.isEmpty() && index < redundantWords.size())
            return redundantWords.get(index);
        else if (ratio < 0.2 && !redundantWords.isEmpty())
            return redundantWords.get(0);
        else
            return null;
    }

    //重新组合多余单词，从每个单词开始，以词组的单词数为单位拼接，比如词组包含3个单词，就将连续三个单词拼到一起
    private List<DictationWord> reGroupWords(int splitSize, List<DictationWord> redundantWords) {
        // Builds one entry per start index. For example, leftovers [a, b, c] with size 2 give "a
        // b", "b c" and "c"; entries near the end join fewer words.
        if (splitSize < 2) return redundantWords;
        List<DictationWord> reGroupWords = new ArrayList<>();
        for (int i = 0; i < redundantWords.size(); i++) {
            StringBuilder s = new StringBuilder();
            for (int j = i; j < splitSize + i; j++) {
                if (j < redundantWords.size()) {
                    s.append(redundantWords.get(j).word).append(" ");
                }
            }
            if (!TextUtils.isEmpty(s.toString())) {
                DictationWord word = new DictationWord();
                word.word = s.toString().trim();
                reGroupWords.add(word);
            }
        }
        return reGroupWords;
    }

    @OnClick({R.id.btn_i_see, R.id.guide_mask, R.id.iv_back, R.id.iv_capture, R.id.tv_edit, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_i_see:
            case R.id.guide_mask:
                SPUtil.put("dictation_edit_pop", false);
                guideView.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_capture:
                DictationPhotoActivity.launch(this, lesson, dictationWords);
                finish();
                break;
            case R.id.tv_edit:
                // Toggles between edit and view mode, and the keyboard and the button label follow
                // the adapter's state.
                if (!wordRecognizeAdapter.isEditable()) {
                    tvEdit.setText("完成");
                    tvEdit.setTextColor(ContextCompat.getColor(this, R.color.blue_neutral));
                    wordRecognizeAdapter.setEditable(true);
                    SystemUtils.showSoftKeyBoard(this);
                } else {
                    tvEdit.setText("修改");
                    tvEdit.setTextColor(Color.parseColor("#5C6166"));
                    wordRecognizeAdapter.setEditable(false);
                    SystemUtils.hideSoftKeyBoard(this);
                }
                break;
            case R.id.tv_submit:
                // Submits only when at least one recognized line was listed.
                if (wordRecognizeAdapter.getItemCount() > 0) submitResult();
                else showToast("没有任何内容，请重新拍摄");
                break;
        }
    }

    private void submitResult() {
        DictationResult dictationResult = getResultArray();
        // A null result means the words were empty and a toast has already been shown.
        if (dictationResult == null) return;
        PhotoResult photoResult = new PhotoResult();
        photoResult.result = new ArrayList<>();
        photoResult.imageName = photoName;
        photoResult.right_num = dictationResult.scoredWords.size();
        photoResult.total_num = dictationWords.size();
        // The photo is decoded again only to record its pixel width and height in the uploaded
        // result.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        photoResult.w = bitmap.getWidth();
        photoResult.h = bitmap.getHeight();
        UploadPictureManager.getInstance().uploadPicture(photoResult, lesson,
                dictationResult,
                dictationResult.notScoredWords.size(),
                resultNum,
                new RetrofitSubscriber<JsonElement>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed upload is only logged, so the user stays on this screen and can submit
                // again.
                LogUtil.e("提交失败：" + e.toString());
            }

            @Override
            public void onNext(JsonElement jsonElement) {
                LogUtil.e("提交成功");
                // Broadcasts a plain "refresh" event for any subscribed screens before the result
                // screen opens and this activity closes.
                EventBus.getDefault().post("refresh");
                WordDictationResultActivity.launch(WordRecognizeResultActivity.this,
                        lesson, photoResult,
                        resultNum,
                        dictationResult);
                finish();
            }
        });
    }
}
