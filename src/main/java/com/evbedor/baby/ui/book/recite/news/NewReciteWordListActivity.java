/*
 * Shows the word list for one level (unitEntity) of a book, loading the words from the server into
 * a WordListAdapter and refreshing a local table of distractor words at the same time. From the
 * list the user opens the recite detail screen or the rank screen. The "NEW_RECITE_WORD_NOTICE"
 * bus sends 1 to recite the same level again, or 2 to move to the next level. The next level is
 * found in the unit lists of a ModuleHomeActivity when enterType is 1, and of a ReciteMapActivity
 * otherwise. The bus subscription lasts from onCreate to onDestroy, while the voice-playback
 * receiver is registered only between onResume and onPause.
 */
package com.evbedor.baby.ui.book.recite.news;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.evbedor.baby.BaseActivity;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.ActivityNewReciteWordListBinding;
import com.evbedor.baby.db.BookWordDbAdapter;
import com.evbedor.baby.entity.BackWordEntity;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.AppManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.oral.utils.OralManager;
import com.evbedor.baby.ui.book.UnitEntity;
import com.evbedor.baby.ui.book.recite.news.adapter.WordListAdapter;
import com.evbedor.baby.ui.keshi.ModuleHomeActivity;
import com.evbedor.baby.ui.keshi.entity.GuidePartEntity;
import com.evbedor.baby.ui.rank.OralRankActivity;
import com.evbedor.baby.ui.rank.RankType;
import com.evbedor.baby.utils.ItemDecorationUtils;
import com.evbedor.lib.utils.JsonFactory;
import com.evbedor.baby.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;

public class NewReciteWordListActivity extends BaseActivity implements Action1<Integer>, View.OnClickListener {

    private ActivityNewReciteWordListBinding binding;
    private int bookId;
    /**
     * Value 1 selects the module lookup path in isNextUnit and call; any other value, including
     * the default 0, selects the map path.
     */
    private int enterType;
    private WordListAdapter wordListAdapter;
    /**
     * Bus subscription made in onCreate and released in onDestroy, so the bus stops calling into a
     * destroyed screen.
     */
    private Subscription receive;
    /**
     * Current level; call(2) replaces it in place, so later title updates, refreshes, rank
     * launches and detail launches all use the new level.
     */
    private UnitEntity unitEntity;
    /**
     * A fresh receiver is created on each onResume and unregistered in the matching onPause.
     */
    private WordListAdapter.MusicPlayBroadcast musicPlayBroadcast;

    /**
     * @param enterType 进入类型，1为模块，否则为地图
     */
    public static void launch(Context context, int bookId, UnitEntity unitEntity, int enterType) {
        // onCreate reads unitEntity.partid immediately, so callers must pass a non-null
        // unitEntity.
        Intent intent = new Intent(context, NewReciteWordListActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitEntity", unitEntity);
        intent.putExtra("enterType", enterType);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewReciteWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        OralManager.getInstance().initKEngine(this);
        binding.titleGoback.setOnClickListener(this);
        binding.reciteWord.setOnClickListener(this);
        binding.menuMore.setOnClickListener(this);
        BaseApplication.getInstance().pausePlayer();

        bookId = getIntent().getIntExtra("bookId", 0);
        enterType = getIntent().getIntExtra("enterType", 0);
        unitEntity = getIntent().getParcelableExtra("unitEntity");
        // Shows only the level number at first, for example partid 3 gives "第3关"; refreshData's
        // onNext later rewrites it with the word count, for example "第3关(12个单词)".
        binding.titleContent.setText(String.format(Locale.CHINA, "第%d关", unitEntity.partid));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin20Divider(this, true));
        wordListAdapter = new WordListAdapter(this, false);
        binding.recyclerView.setAdapter(wordListAdapter);
        refreshData();

        // Subscribes this activity as the Action1; call handles the values 1 and 2 and ignores
        // every other value.
        receive = RxStation.<Integer>bus("NEW_RECITE_WORD_NOTICE").subscribe(this);
    }

    /////////////////////////////////////////////是否还有下一关//////////////////////////////////////////////////////////////////////////////////////////

    public boolean isNextUnit() {
        if (enterType == 1) {
            ModuleHomeActivity moduleHomeActivity = AppManager.getActivity(ModuleHomeActivity.class);
            if (moduleHomeActivity == null) return false;
            GuidePartEntity currentGuide = moduleHomeActivity.modulePagerAdapter.getItem(moduleHomeActivity.pageCurrentPosition);
            if (currentGuide == null) return false;
            ArrayList<UnitEntity> unitList = null;
            for (GuidePartEntity.UnitListBean unit : currentGuide.unitList) {
                if (unit.mode == 0) {
                    unitList = unit.childList;
                    break;
                }
            }
            if (unitList == null) return false;
            boolean isFound = false;
            for (int i = 0; i < unitList.size(); i++) {
                UnitEntity unit = unitList.get(i);
                // Tested before the match below, so the current unit itself is never counted as
                // its own successor.
                if (isFound && unit.partid > 0) {
                    return true;
                }
                if (unit.partid == unitEntity.partid) {
                    isFound = true;
                }
            }
            return false;
        } else {
            ReciteMapActivity reciteMapActivity = AppManager.getActivity(ReciteMapActivity.class);
            if (reciteMapActivity == null) return false;
            for (UnitEntity datum : reciteMapActivity.reciteWordMapAdapter.getData()) {
                // A gap in numbering (for example 4 followed by 6) counts as no next level.
                if (datum.partid == unitEntity.partid + 1) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause; the receiver is an inner instance
        // of the adapter so it can act on the list being shown.
        if (wordListAdapter != null) {
            musicPlayBroadcast = wordListAdapter.new MusicPlayBroadcast();
            IntentFilter filter = new IntentFilter("com.evbedor.baby.media.voice.broadcast");
            registerReceiver(musicPlayBroadcast, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicPlayBroadcast != null)
            unregisterReceiver(musicPlayBroadcast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receive != null && !receive.isUnsubscribed())
            receive.unsubscribe();
    }

    @Override
    public void call(Integer integer) {
        // 1 closes the result screen and reopens the detail screen for the same level.
        if (integer == 1) {
            AppManager.getAppManager().finishActivity(ReciteWordResultActivity.class);
            enterReciteWord();
        } else if (integer == 2) {
            //下一关
            try {
                // Any exception during the lookup ends in the same "finished" toast as a missing
                // next level.
                if (enterType == 1) {
                    ModuleHomeActivity moduleHomeActivity = AppManager.getActivity(ModuleHomeActivity.class);
                    if (moduleHomeActivity == null) return;
                    GuidePartEntity currentGuide = moduleHomeActivity.modulePagerAdapter.getItem(moduleHomeActivity.pageCurrentPosition);
                    if (currentGuide == null) return;
                    ArrayList<UnitEntity> unitList = null;
                    for (GuidePartEntity.UnitListBean unit : currentGuide.unitList) {
                        if (unit.mode == 0) {
                            unitList = unit.childList;
                            break;
                        }
                    }
                    if (unitList == null) return;
                    boolean isFound = false;
                    boolean hasNext = false;
                    for (int i = 0; i < unitList.size(); i++) {
                        UnitEntity unit = unitList.get(i);
                        if (isFound && unit.partid > 0) {
                            // Swaps in the found unit; the title, refreshData and the
                            // result-screen close below then act on it.
                            unitEntity = unit;
                            hasNext = true;
                            break;
                        }
                        if (unit.partid == unitEntity.partid) {
                            isFound = true;
                        }
                    }
                    // With no next level the method returns before closing
                    // ReciteWordResultActivity, so the result screen stays open.
                    if (!hasNext) {
                        showToast("本课文单词已经听写完啦！");
                        return;
                    }
                } else {
                    ReciteMapActivity reciteMapActivity = AppManager.getActivity(ReciteMapActivity.class);
                    if (reciteMapActivity == null) return;
                    boolean hasNext = false;
                    for (UnitEntity datum : reciteMapActivity.reciteWordMapAdapter.getData()) {
                        if (datum.partid == unitEntity.partid + 1) {
                            unitEntity = datum;
                            hasNext = true;
                            break;
                        }
                    }
                    if (!hasNext) {
                        showToast("本课文单词已经听写完啦！");
                        return;
                    }
                }
                // Resets the title to the bare level number until the new word list arrives.
                binding.titleContent.setText(String.format(Locale.CHINA, "第%d关", unitEntity.partid));
                refreshData();
                // The result screen is closed only after a successful advance.
                AppManager.getAppManager().finishActivity(ReciteWordResultActivity.class);
            } catch (Exception e) {
                showToast("本课文单词已经听写完啦！");
            }
        }
    }

    /**
     * Fires two independent requests with no ordering between them. The first fills the adapter
     * with the level's words, using top_unit_id, partid and flag. The second fetches distractor
     * words for bookId and writes them into BookWordDbAdapter.
     */
    private void refreshData() {
        RetrofitMethods.getInstance().getWordListByPart(new RetrofitSubscriber<ArrayList<BackWordEntity>>() {
            @Override
            public void onNext(ArrayList<BackWordEntity> entities) {
                wordListAdapter.bindData(true, entities);
                binding.titleContent.setText(String.format(Locale.CHINA, "第%d关(%d个单词)", unitEntity.partid, entities.size()));
            }
        }, unitEntity.top_unit_id, unitEntity.partid, unitEntity.flag);
        //获得干扰项
        RetrofitMethods.getInstance().getWordListDisturbance(new RetrofitSubscriber<ArrayList<BackWordEntity>>() {

            @Override
            public void onNext(ArrayList<BackWordEntity> entities) {
                BookWordDbAdapter.getInstance().updateTable(bookId, entities);
            }

            @Override
            public void onError(Throwable t) {
                //请求失败时读取本地数据
                String showScenesJson = Utils.getJson("book_word.json", getThis());
                List<BackWordEntity> mEntity = (List<BackWordEntity>) JsonFactory.fromJson(showScenesJson, new TypeToken<List<BackWordEntity>>() {
                }.getType());
                BookWordDbAdapter.getInstance().updateTable(1, mEntity);
            }
        }, bookId);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back finishes the screen, recite_word opens the detail screen,
        // and menu_more opens the reciteWord rank for this book and level.
        int resId = v.getId();
        if (resId == R.id.title_goback) {
            finish();
        } else if (resId == R.id.recite_word) {
            enterReciteWord();
        } else if (resId == R.id.menu_more) {
            OralRankActivity.launch(this, RankType.reciteWord, bookId, unitEntity.partid);
        }
    }

    @Override
    protected boolean isSetGuideBackground() {
        return true;
    }

    private void enterReciteWord() {
        // bookId 0 is the default when the extra is missing; the detail screen receives the
        // adapter's current word list.
        if (bookId != 0 && unitEntity != null) {
            NewReciteWordDetailActivity.launch(this, bookId, unitEntity, wordListAdapter.getData());
        }
    }
}
