/*
 * Shows a two-level textbook picker, loaded from the server: grade-term groups in one list and the
 * selected group's books in another. The chosen book is routed to the study feature named by the
 * open_type extra. getData fetches the groups, copies each group's term and kind onto its books,
 * and preselects the server-marked group and the book matching the saved English book. Clicking a
 * group moves the selection and swaps the book list. Clicking a book records a hit; the switch
 * then launches a feature screen and finishes, shows a toast and stays, or falls through to return
 * the book as result 200 and post "choose_book". The static entry points delegate to
 * EnglishBookListAct.
 */
package com.evbedor.baby.ui.book.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.beidanci.ReciteWordsHomeActivity;
import com.evbedor.baby.databinding.ActivityEnglishBookSelectBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.main.entity.UpdateLevel;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.book.bookSyncTest.SyncTestHomeActivity;
import com.evbedor.baby.ui.book.entity.GradeTerm;
import com.evbedor.baby.ui.book.junior.EnSyncTestHomeActivity;
import com.evbedor.baby.ui.book.recite.news.ReciteMapActivity;
import com.evbedor.baby.ui.book.sentence.SentenceHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.dictation.DictationCoursesActivity;
import com.evbedor.baby.ui.dubbing.OralDubbingHomeActivity;
import com.evbedor.baby.ui.hearing.HearingHomeActivity;
import com.evbedor.baby.ui.keshi.KeshiHomeActivity;
import com.evbedor.baby.ui.listening.ListeningHomeActivity;
import com.evbedor.baby.ui.oral.OralHomeActivity;
import com.evbedor.baby.ui.oral2.OralHome2Activity;
import com.evbedor.baby.utils.StatusBarUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EnglishBookSelectActivity extends BaseActivity {

    private ActivityEnglishBookSelectBinding binding;
    private SelectBookAdapter selectBookAdapter;
    private TermAdapter termAdapter;
    /**
     * course_id of the saved English book, used to highlight it in whichever group is shown; stays
     * 0 when no book is saved.
     */
    private int currentSelectId;
    private CourseBook currentSelectBook;
    /**
     * Chooses the branch in the book click handler; defaults to 7, which saves the book as the
     * English level and closes.
     */
    private int openType;
    private int flag;
    /**
     * Passed unchanged to getTextBookList; in case 2 it also decides whether
     * ReciteWordsHomeActivity is launched or an open screen is notified.
     */
    private int version_flag;

    public static Intent newIntent(Context context, int openType) {
        return EnglishBookListAct.newIntent(context, openType);
    }

    public static void launch(Context context, int openType) {
        EnglishBookListAct.launch(context, openType);
    }

    public static void launch(Context context, int openType,int versionFlag) {
        EnglishBookListAct.launch(context, openType, versionFlag);
    }

    public static void launch(Context context,int openType, int flag, boolean save) {
        EnglishBookListAct.launch(context,openType, flag, save);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityEnglishBookSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(view -> finish());
        currentSelectBook = SelectBookConfig.Companion.getEnglishBook();
        if(currentSelectBook != null) {
            currentSelectId = currentSelectBook.course_id;
        }
        openType = getIntent().getIntExtra("open_type", 7);
        flag = getIntent().getIntExtra("flag", 1);
        version_flag = getIntent().getIntExtra("version_flag", 1);
        binding.titleContent.setText("设置教材");
        termAdapter = new TermAdapter(this);
        binding.gradeRecycler.setAdapter(termAdapter);
        selectBookAdapter = new SelectBookAdapter(this);
        binding.bookRecycler.setAdapter(selectBookAdapter);

        // Only the clicked group gets select 1 and the rest get 0; the book list is replaced with
        // that group's books.
        termAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            ArrayList<GradeTerm> data = termAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                GradeTerm term1 = data.get(i);
                if (i == position) {
                    term1.select = 1;
                    ArrayList<CourseBook> list = term1.list;
                    // If the saved book is not in this group, the highlight falls back to the
                    // first book.
                    int index = 0;
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).course_id == currentSelectId) {
                            index = j;
                            break;
                        }
                    }
                    selectBookAdapter.setSelectPosition(index);
                    selectBookAdapter.bindData(true, term1.list);
                    gradeTerm = term1;
                } else {
                    term1.select = 0;
                }
            }
            termAdapter.notifyDataSetChanged();
        });

        selectBookAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            CourseBook item = selectBookAdapter.getItem(position);
            if (getIntent().getBooleanExtra("save", false)) {
                //只有需要回来的时候才保存教材
                SelectBookConfig.Companion.saveEnglishBook(item);
            }
            // The hit is reported on every book click, including clicks that end in a toast.
            RetrofitMethods.getInstance().addTextBookHits(new SimpleSubscriber<>(), item.course_id, item.level);
            switch (openType) {
                // Word recitation: books at level 7 or above, or at level 0, use
                // ReciteWordsHomeActivity; lower levels use the map or ReciteWordHomeActivity,
                // depending on is_bdc.
                case 2:
                    if (item.level >= 7 || item.level == 0) {
                        if (version_flag == 1) {
                            ReciteWordsHomeActivity.Companion.launch(this, item.course_id, item.level, item.term);
                            finish();
                            return;
                        } else {
                            // With another version_flag, the book change goes out on the
                            // "recite_word_change_book" bus and the click continues to the common
                            // result path below.
                            RxStation.bus("recite_word_change_book").send(item.course_id);
                        }
                    } else {
                        if (item.is_bdc == 1) {
                            // Both recite screens are closed first, so only the new map screen for
                            // this book remains.
                            AppManager.getAppManager().finishActivity(ReciteMapActivity.class);
                            AppManager.getAppManager().finishActivity(ReciteWordHomeActivity.class);
                            ReciteMapActivity.launch(getThis(), item);
                            finish();
                            return;
                        } else {
                            // If the home screen is already open it is kept, and it gets the book
                            // through the result and broadcast below instead of a new launch.
                            Activity reciteWordHomeActivity = AppManager.getActivity(ReciteWordHomeActivity.class);
                            if (reciteWordHomeActivity == null || reciteWordHomeActivity.isFinishing()) {
                                AppManager.getAppManager().finishActivity(ReciteMapActivity.class);
                                ReciteWordHomeActivity.launch(getThis(), item);
                                finish();
                                return;
                            }
                        }
                    }
                    break;
                case 3:
                    Activity sentenceHomeActivity = AppManager.getActivity(SentenceHomeActivity.class);
                    // Books with is_bjz 0 show a toast and keep the picker open.
                    if (item.is_bjz == 0) {
                        showToast("该课本暂不支持背句子");
                        return;
                    }
                    if (sentenceHomeActivity == null || sentenceHomeActivity.isFinishing()) {
                        // Returns without finish(), leaving the picker in the back stack under the
                        // sentence screen.
                        SentenceHomeActivity.launch(getThis(), item);
                        return;
                    }
                    break;
                case 4:
                    OralHomeActivity oralHomeActivity = AppManager.getActivity(OralHomeActivity.class);
                    OralHome2Activity oralHome2Activity = AppManager.getActivity(OralHome2Activity.class);
                    // Relaunches when the open oral screen is the wrong kind for the book or none
                    // is open: is_oral 1 needs OralHome2Activity and 0 needs OralHomeActivity.
                    // Otherwise the book is handed back through the result path.
                    if ((oralHomeActivity != null && item.is_oral == 1) || (oralHome2Activity != null && item.is_oral == 0) || (oralHomeActivity == null && oralHome2Activity == null)) {
                        AppManager.getAppManager().finishActivity(OralHomeActivity.class);
                        AppManager.getAppManager().finishActivity(OralHome2Activity.class);
                        if (item.is_oral == 1) {
                            OralHome2Activity.launch(getThis(), item);
                        } else {
                            OralHomeActivity.launch(getThis(), item);
                        }
                        finish();
                        return;
                    }
                    break;
                case 5:
                    // is_newting picks ListeningHomeActivity and is_oldting picks
                    // HearingHomeActivity; a book with neither flag also goes to
                    // ListeningHomeActivity. The other screen kind is closed first, and an already
                    // open target gets the book through the result path.
                    if (item.is_newting == 1) {
                        AppManager.getAppManager().finishActivity(HearingHomeActivity.class);
                        Activity listeningHomeActivity = AppManager.getActivity(ListeningHomeActivity.class);
                        if (listeningHomeActivity == null || listeningHomeActivity.isFinishing()) {
                            ListeningHomeActivity.launch(getThis(), item);
                            finish();
                            return;
                        }
                    } else if (item.is_oldting == 1) {
                        AppManager.getAppManager().finishActivity(ListeningHomeActivity.class);
                        Activity hearingHomeActivity = AppManager.getActivity(HearingHomeActivity.class);
                        if (hearingHomeActivity == null || hearingHomeActivity.isFinishing()) {
                            HearingHomeActivity.launch(getThis(), item);
                            finish();
                            return;
                        }
                    } else {
                        AppManager.getAppManager().finishActivity(HearingHomeActivity.class);
                        Activity listeningHomeActivity = AppManager.getActivity(ListeningHomeActivity.class);
                        if (listeningHomeActivity == null || listeningHomeActivity.isFinishing()) {
                            ListeningHomeActivity.launch(getThis(), item);
                            finish();
                            return;
                        }
                    }

                    break;
                case 6:
                    Activity syncTestHomeActivity = AppManager.getActivity(SyncTestHomeActivity.class);
                    // An exam-capable book launches a test home only if none is open: levels below
                    // 7 get SyncTestHomeActivity and the rest EnSyncTestHomeActivity. Either way
                    // the click then falls through to the result path and finishes.
                    if (item.is_exam == 1) {
                        if (syncTestHomeActivity == null || syncTestHomeActivity.isFinishing()) {
                            if (item.level < 7) {
                                SyncTestHomeActivity.launch(getThis(), item);
                            } else {
                                EnSyncTestHomeActivity.launch(getThis(), item);
                            }
                        }
                    } else {
                        showToast("该课本暂不支持同步测试");
                        return;
                    }
                    break;
                case 7:
                    //修改英语等级
                    SelectBookConfig.Companion.saveEnglishBook(item);
                    // The book is already saved; listeners are notified of the level change
                    // through EventBus, and the picker closes without setting a result.
                    EventBus.getDefault().post(new UpdateLevel());
                    finish();
                    return;
                case 9:
                    if (item.is_peiyin == 1) {
                        AppManager.getAppManager().finishActivity(OralDubbingHomeActivity.class);
                        OralDubbingHomeActivity.launch(getThis(), item);
                        finish();
                        return;
                    }else{
                        showToast("该课本暂不支持配音");
                        return;
                    }
                case 10:
                    // Only books with class_id above 0 open the program screen, which takes the
                    // course id alone.
                    if(item.class_id > 0) {
                        ProgramHomeActivity.launch(getThis(), item.course_id);
                        finish();
                        return;
                    }else{
                        showToast("该课本不支持同步课程");
                        return;
                    }
                case 11:
                    if(item.course_id == 0){
                        showToast("该课本暂不支持单词听写，请更换课本");
                        return;
                    }
                    // An open dictation screen is closed without animation and relaunched; the
                    // click then continues to the result path.
                    AppManager.getAppManager().finishActivityNoAnim(DictationCoursesActivity.class);
                    DictationCoursesActivity.launch(getThis(), item);
                    break;
                case 12:
                    AppManager.getAppManager().finishActivity(OralHomeActivity.class);
                    OralHomeActivity.launch(getThis(), item);
                    finish();
                    return;
                case 13:
                    // As in case 7, the book is saved whatever the save extra says before the
                    // target screen opens.
                    SelectBookConfig.Companion.saveEnglishBook(item);
                    KeshiHomeActivity.launch(getThis());
                    finish();
                    return;
                // Unknown open types only return the book to the caller.
                default:
                    break;
            }
            // Shared exit for branches that break: result code 200 carries the book under
            // "courseBook", then "choose_book" is posted on the bus for screens still open.
            Intent intent = new Intent();
            intent.putExtra("courseBook", item);
            getThis().setResult(200, intent);
            finish();
            RxStation.bus("choose_book").send("choose_book");
        });
        getData();
    }


    /**
     * Last selected grade-term group; set by group clicks and by the load in getData.
     */
    GradeTerm gradeTerm;

    private void getData() {


        int level;
        int term;

        // Request parameters: a saved book supplies level and term; otherwise the user's level
        // comes from GradleConfigManager and the term from the current group, or -1 when no group
        // has been chosen yet.
        if (currentSelectBook != null) {

            level = currentSelectBook.level;
            term = currentSelectBook.term;

        } else {

            level = GradleConfigManager.getInstance().getUserLevel();

            if (gradeTerm != null) {

                term = gradeTerm.term;

            } else {
                term = -1;
            }

        }

        // The mapping runs before onNext and stamps each book with its group's term and kind_id,
        // so later code can read them from the book alone, as case 2 does with item.term.
        RetrofitMethods.getInstance().getTextBookList(list -> {
            for (GradeTerm term1 : list) {
                for (CourseBook book : term1.list) {
                    book.term = term1.term;
                    book.kind_id = term1.kind_id;
                }
            }
            return list;
        }, new ProgressSubscriber<ArrayList<GradeTerm>>(){

            @Override
            public void onNext(ArrayList<GradeTerm> signInfo) {

                termAdapter.bindData(true, signInfo);
                for (GradeTerm term1 : signInfo) {
                    // The server marks the group to open with select 1; only the first such group
                    // is used, and if none is marked the book list stays empty.
                    if (term1.select == 1) {
                        gradeTerm = term1;
                        ArrayList<CourseBook> list = term1.list;
                        int index = 0;
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).course_id == currentSelectId) {
                                index = j;
                                break;
                            }
                        }
                        selectBookAdapter.setSelectPosition(index);
                        // Scrolls so the saved book is visible, falling back to position 0 when it
                        // is absent.
                        binding.bookRecycler.smoothScrollToPosition(index);
                        selectBookAdapter.bindData(true, term1.list);
                        break;
                    }
                }
            }

        }, term, level, flag, version_flag);

    }

}
