/*
 * Shows the sentence units of one course book in a two-column grid and routes a tap on a unit to
 * SentenceListActivity. getData loads the unit list from the server. When is_bjz is 2 it flattens
 * grouped units into header rows followed by their children and marks the first group's children
 * free. freshPosition then copies each unit's flower count from BookTrainingManager on a
 * background thread and redraws the grid on the main thread. Picking another book from the menu
 * comes back through onActivityResult, which swaps courseBook and reloads. onResume reruns
 * freshPosition so flowers earned in other screens appear on return.
 */
package com.evbedor.baby.ui.book.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.ActivityBookSentenceHomeBinding;
import com.evbedor.baby.dialog.PayVipDialog;
import com.evbedor.baby.dialog.ShareDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.SwipeRefreshSubscriber;
import com.evbedor.baby.main.entity.StudyPositionConfig;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.pk.EnPkHomeAct;
import com.evbedor.baby.ui.book.BookDetailActivity;
import com.evbedor.baby.ui.book.ChooseBookActivity;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.entity.BookTrainingManager;
import com.evbedor.baby.ui.book.entity.SentenceResult;
import com.evbedor.baby.ui.book.entity.UnitWordInfo;
import com.evbedor.baby.ui.book.sentence.adapter.SentenceDoubleUnitAdapter;
import com.evbedor.baby.ui.book.study.EnglishBookSelectActivity;
import com.evbedor.baby.ui.book.study.ReciteWordHomeActivity;
import com.evbedor.baby.ui.book.study.SelectBookActivity;
import com.evbedor.baby.ui.comment.CommentListActivity;
import com.evbedor.baby.ui.oral.dialog.DisclaimerDialog;
import com.evbedor.baby.ui.vip.VipHomeActivity;
import com.evbedor.lib.utils.Images;

import java.text.MessageFormat;
import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SentenceHomeActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {
    private CourseBook courseBook;
    private ActivityBookSentenceHomeBinding binding;
    private SentenceDoubleUnitAdapter sentenceUnitAdapter;
    /**
     * Used with EnglishBookSelectActivity; onActivityResult reacts only when this code and a
     * result code of 200 both match.
     */
    public final static int REQUEST_SELECT_WORD_CODE = 10001;

    /**
     * A null book starts nothing, because onCreate reads courseBook.level and getData reads
     * course_id without null checks.
     */
    public static void launch(Context context, CourseBook courseBook) {
        if (courseBook == null) {
            return;
        }
        Intent intent = new Intent(context, SentenceHomeActivity.class);
        intent.putExtra("courseBook", courseBook);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBookSentenceHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        binding.shear.setOnClickListener(this);
        binding.newWord.setOnClickListener(this);
        binding.commentCount.setOnClickListener(this);
        binding.pkLaunch.setOnClickListener(this);
        // Pauses the app-wide player, and any exception is swallowed so the screen still opens.
        try {
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        binding.srLayout.setOnRefreshListener(this::getData);
        // Read before the level check and initViewData below, both of which use it.
        courseBook = getIntent().getParcelableExtra("courseBook");
        sentenceUnitAdapter = new SentenceDoubleUnitAdapter();
        sentenceUnitAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(sentenceUnitAdapter);
        if (BaseApplication.isXuesi || courseBook.level > 6) {
            // isXuesi 或年级高于6时隐藏对战入口
            binding.pkLaunch.setVisibility(View.GONE);
        }
        // Runs before getData so the header already shows the book's title and cover while the
        // unit list loads.
        initViewData();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Header rows (isTop == 1) take both spans and other units take one, so they pair up. For
        // example, [header, a, b, c] lays out as header alone, then a|b, then c alone.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                UnitEntity unitEntity = sentenceUnitAdapter.getItem(position);
                if (unitEntity.isTop == 1) {
                    return 2;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // Finishes any open instances of these book-choice screens through AppManager so they are
        // not left in the stack below this one.
        clearOtherActivity();
        getData();
    }

    // 获取数据
    private void getData() {
        RetrofitMethods.getInstance().getBookSentenceUnitList(new SwipeRefreshSubscriber<UnitWordInfo>(binding.srLayout) {
            @Override
            public void onNext(UnitWordInfo unitWordInfo) {
                if (unitWordInfo == null) {
                    return;
                }
                binding.commentCount.setText(String.valueOf(unitWordInfo.commentCount));
                binding.finishCount.setText(MessageFormat.format("共有{0}人完成练习", unitWordInfo.userCnt));
                // Both branches set all five views, so a later reload switches cleanly between the
                // uploader/disclaimer block and the finish and comment counts.
                if (unitWordInfo.disclaimer != null && !TextUtils.isEmpty(unitWordInfo.disclaimer.content)) {
                    binding.ivAvatar.setVisibility(View.VISIBLE);
                    binding.tvUploader.setVisibility(View.VISIBLE);
                    binding.tvDisclaimer.setVisibility(View.VISIBLE);
                    binding.finishCount.setVisibility(View.GONE);
                    binding.commentCount.setVisibility(View.GONE);
                    binding.tvUploader.setText(unitWordInfo.disclaimer.intro);
                    Images.getInstance().display(unitWordInfo.disclaimer.img, binding.ivAvatar);
                    binding.tvDisclaimer.setOnClickListener(v -> {
                        new DisclaimerDialog(SentenceHomeActivity.this, unitWordInfo.disclaimer.content).show();
                    });
                } else {
                    binding.ivAvatar.setVisibility(View.GONE);
                    binding.tvUploader.setVisibility(View.GONE);
                    binding.tvDisclaimer.setVisibility(View.GONE);
                    binding.finishCount.setVisibility(View.VISIBLE);
                    binding.commentCount.setVisibility(View.VISIBLE);
                }
                // Each group becomes a header entry followed by its children in one flat list, and
                // only the first group's children (position 0) become free. For example, G1[a,b],
                // G2[c] becomes [G1,a,b,G2,c] with a and b free.
                if (unitWordInfo.is_bjz == 2) {
                    ArrayList<UnitEntity> list = new ArrayList<>();
                    int position = 0;
                    for (UnitEntity unitEntity : unitWordInfo.unitEntities) {
                        ArrayList<UnitEntity> child_list = unitEntity.child_list;
                        // The header drops its child list and becomes a plain header row, so each
                        // child appears only once in the flat list.
                        unitEntity.child_list = null;
                        unitEntity.isTop = 1;
                        list.add(unitEntity);
                        list.addAll(child_list);
                        if (position < 1) {
                            for (UnitEntity childUnitEntity : child_list) {
                                childUnitEntity.isFree = true;
                            }
                        }
                        position++;
                    }
                    // This flag travels to SentenceListActivity as isNew, where it selects the
                    // title format and whether partid is sent with the sentence request.
                    sentenceUnitAdapter.setNew(true);
                    sentenceUnitAdapter.bindData(true, list);
                } else {
                    sentenceUnitAdapter.setNew(false);
                    sentenceUnitAdapter.bindData(true, unitWordInfo.unitEntities);
                }
                // Runs after binding so the flower counts land on the newly loaded items.
                freshPosition();
            }
        }, courseBook.course_id);
    }

    private void clearOtherActivity() {
        AppManager.getAppManager().finishActivity(ReciteWordHomeActivity.class, this);
        AppManager.getAppManager().finishActivity(ChooseBookActivity.class);
        AppManager.getAppManager().finishActivity(BookDetailActivity.class);
        AppManager.getAppManager().finishActivity(SelectBookActivity.class);
    }

    // 初始化界面数据
    private void initViewData() {
        if (courseBook == null) {
            return;
        }
        binding.titleContent.setText("背句子");
        binding.bookTitle.setText(courseBook.course_name);
        binding.bookDesc.setText(courseBook.course_name);
        Images.getInstance().display(courseBook.ico, binding.bookImage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_WORD_CODE && resultCode == 200) {
            if (data != null) {
                this.courseBook = data.getParcelableExtra("courseBook");
                initViewData();
                // Clearing first keeps the previous book's units out of the grid while the new
                // request is pending.
                sentenceUnitAdapter.clearData();
                getData();
            }
        }
    }

    // 刷新位置
    private void freshPosition() {
        // Nothing to refresh before the first load or on an empty list, and this also covers the
        // onResume call that comes before data arrives.
        if (sentenceUnitAdapter == null || sentenceUnitAdapter.getCount() == 0) return;
        // The map step runs only for its side effect of writing unitEntity.flower and emits null,
        // which is ignored. The list is processed on the computation scheduler, and onCompleted
        // calls notifyDataSetChanged on the main thread.
        Observable.from(sentenceUnitAdapter.getData()).map(unitEntity -> {
            if (unitEntity.isTop == 1) {
                return null;
            }
            // Progress is keyed by bookId, unit id, two_unit_id and partid. With no stored result,
            // the unit's flower value is left as it was.
            SentenceResult sentenceResult = BookTrainingManager.getInstance().getResult(unitEntity.bookId, unitEntity.id, unitEntity.two_unit_id, unitEntity.partid);
            if (sentenceResult == null) return null;
            unitEntity.flower = sentenceResult.flower;
            return null;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onCompleted() {
                sentenceUnitAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        UnitEntity unitEntity = sentenceUnitAdapter.getItem(position);
        // Header rows are labels only, so taps on them are ignored.
        if (unitEntity.isTop == 1) {
            return;
        }
        checkVip(position, unitEntity);
    }

    private void checkVip(int position, UnitEntity unitEntity) {
        // A unit opens only for a member or when it is marked free; otherwise a pay dialog is
        // shown whose button opens VipHomeActivity.
        if (!MembershipManager.getInstance().isMembership(1) && !unitEntity.isFree) {
            new PayVipDialog(this).setPositiveButton(v -> VipHomeActivity.launch(getThis())).show();
        } else {
            // Passes the whole flat list, headers included, plus the tapped index, so
            // SentenceListActivity can step past headers to later units. It then records the unit
            // title as the current study position.
            SentenceListActivity.launch(this, courseBook, sentenceUnitAdapter.getData(), sentenceUnitAdapter.isNew(), position);
            StudyPositionConfig.i().setCurrentName(7, courseBook.course_id, unitEntity.two_unit_title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.menu_more) {
            // Opens the book picker for a result with a right-to-left slide animation; the chosen
            // book comes back in onActivityResult.
            startActivityForResult(EnglishBookSelectActivity.newIntent(this, 3), REQUEST_SELECT_WORD_CODE);
            overridePendingTransition(R.anim.view_right_in, R.anim.view_left_out);
        } else if (id == R.id.shear) {
            ShareDialog.getBookSentenceDialog(this, courseBook.course_name, courseBook.ico).show();
        } else if (id == R.id.new_word) {
            // This entry only shows a toast.
            showToast("功能即将开放");
        } else if (id == R.id.comment_count) {
            CommentListActivity.launch(this, courseBook.course_id, 5, "背句子评论");
        } else if (id == R.id.pk_launch) {
            EnPkHomeAct.Companion.launch(this, 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads stored results so flowers reflect exercises finished in screens opened from
        // here.
        freshPosition();
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }
}
