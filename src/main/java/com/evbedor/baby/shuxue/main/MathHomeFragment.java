/*
 * Shows the math home screen for the user's chosen textbook. When the user is logged out or no
 * book is stored, it shows a prompt panel. Otherwise it fills a header and loads the book's
 * details from the server. onResume, pull-to-refresh and the course-change bus all funnel into
 * refreshBookInfo. refreshBookInfo picks the top layout by grade and fetches details, and the
 * detail response decides between a two-tab child-fragment pager and an expandable lesson list
 * built by getCourseData. currentCourseBook is the shared state read by nearly every handler. Bus
 * and EventBus subscriptions set up during view creation are released in onDestroyView.
 */
package com.evbedor.baby.shuxue.main;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.databinding.FragmentMathematicsHomeBinding;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.main.TeachingBookListDialog;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.shuxue.main.adapter.ResourceAdapter;
import com.evbedor.baby.shuxue.main.adapter.ResourceTagAdapter;
import com.evbedor.baby.shuxue.main.adapter.ShuXueHomeDoubleAdapter;
import com.evbedor.baby.shuxue.main.fragment.MathHomeListFragment;
import com.evbedor.baby.shuxue.main.manager.ShuXueStudyHereManager;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.ProgramT5ModuleListActivity;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.GroupGenre;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.mathCalculate.MathCalcMapListActivity;
import com.evbedor.baby.ui.mathpk.MathKousuanPkHomeActivity;
import com.evbedor.baby.ui.mathpk.MathSyncPkHomeAct;
import com.evbedor.baby.ui.mathsync.MathSyncListActivity;
import com.evbedor.baby.ui.photo.PhotoHomeActivity;
import com.evbedor.baby.utils.Utils;
import com.evbedor.baby.yuwen.PdfViewAct;
import com.evbedor.baby.yuwen.YuWenResourceAct;
import com.evbedor.baby.yuwen.main.entity.Resource;
import com.evbedor.lib.utils.Images;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener; onRefresh resets paging and reloads from the stored
 * book.
 */
public class MathHomeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so views are only reachable
     * between those two calls.
     */
    private FragmentMathematicsHomeBinding binding;
    /**
     * Its selected tag decides which list resourceAdapter shows.
     */
    private ResourceTagAdapter tagAdapter;
    private ResourceAdapter resourceAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentMathematicsHomeBinding.inflate(inflater, container, false);
        updateTopStatusHeight(binding.getRoot());
        // Needed for onBuyEvent to receive purchase results; paired with unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);

        RxStation.bus("shuxue_home_course_change")
                .receive(new RxStation.BuSubscriber<String>() {
                    @Override
                    public void onReceive(String s) {
                        // Only the exact channel string triggers a reload; null or other payloads
                        // are ignored.
                        if (s != null && s.equals("shuxue_home_course_change")) {
                            // Resets paging so a following getCourseData asks for the first page
                            // again.
                            pageIndex = 1;
                            refreshBookInfo();
                        }
                    }
                });

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logged-out users see only the prompt panel, and the return skips any book loading.
        if (!BaseApplication.getInstance().isLogin()) {
            binding.layoutLogin.setVisibility(View.VISIBLE);
            binding.layoutTop.setVisibility(View.GONE);
            return;
        }

        // Re-read on every resume, so a book chosen on another screen shows up here.
        currentCourseBook = SelectBookConfig.Companion.getMathBook();
        if (currentCourseBook == null) {
            binding.layoutLogin.setVisibility(View.VISIBLE);
            binding.layoutTop.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
            binding.container.setVisibility(View.GONE);

            // The login panel is reused as a choose-textbook prompt; since the user is logged in,
            // a tvLogin click then opens the book dialog in onClickView.
            binding.tvLoginTip.setText("请选择教材");
            binding.tvLogin.setText("选择教材");
        } else {
            binding.layoutLogin.setVisibility(View.GONE);
            binding.layoutTop.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.VISIBLE);
            refreshBookInfo();
        }
    }

    /**
     * Created in onViewCreated only when a context exists, then handed to each new
     * ShuXueHomeDoubleAdapter with pricing set in getCourseData.
     */
    protected PlayCostDialog playCostManage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (context != null) {
            playCostManage = new PlayCostDialog(context);
        }

        binding.mathPk.setOnClickListener(this::onClickView);
        binding.mathPk2.setOnClickListener(this::onClickView);
        binding.mathPk3.setOnClickListener(this::onClickView);
        binding.mathSouti.setOnClickListener(this::onClickView);
        binding.mathCamera.setOnClickListener(this::onClickView);
        binding.mathExam.setOnClickListener(this::onClickView);
        binding.mathExamPort.setOnClickListener(this::onClickView);
        binding.mathSync.setOnClickListener(this::onClickView);
        binding.tvSwitchBook.setOnClickListener(this::onClickView);
        binding.resource.setOnClickListener(this::onClickView);
        binding.tvLogin.setOnClickListener(this::onClickView);
        binding.refresh.setOnRefreshListener(this);
        binding.tvAll.setOnClickListener(this::onClickView);

        initRecyclerView();


        // Payload is the id of the item to mark as the current study position for this book; empty
        // payloads, or no selected book, are ignored.
        RxStation.bus("home_study_shue_xue_here")
                .receive(new RxStation.BuSubscriber<String>() {
                    @Override
                    public void onReceive(String s) {
                        if (s == null || TextUtils.isEmpty(s) || currentCourseBook == null)
                            return;

                        // Stored per course id before reading it back, so the marker survives
                        // adapter rebuilds: inflateData reads the same key.
                        ShuXueStudyHereManager.getInstance().putShuXueHere(currentCourseBook.course_id, s);

                        // mAdapter is only assigned in getCourseData, so it is null until the list
                        // mode has loaded once.
                        if (mAdapter != null) {
                            String keyNewsId = ShuXueStudyHereManager.getInstance().getKeyNewsId(currentCourseBook.course_id);
                            for (int i = 0; i < mAdapter.getGroups().size(); i++) {
                                ExpandableGroup group = mAdapter.getGroups().get(i);
                                for (int j = 0; j < group.getItems().size(); j++) {
                                    ProgramDetailItem item = (ProgramDetailItem) group.getItems().get(j);
                                    // Assigning the comparison, rather than only setting true,
                                    // clears the old marker in the same pass; e.g. with ids a, b,
                                    // c and payload b, only b ends up true.
                                    item.isHere = item.id.equals(keyNewsId);
                                }
                            }
                            mAdapter.notifyDataSetChanged();

                        }
                    }
                });

    }

    private void initRecyclerView() {
        // Vertical list that holds the expandable lesson groups in non-pager mode.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        binding.rcvTag.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rcvResource.setLayoutManager(new LinearLayoutManager(context));

        // The count check keeps a single spacing decoration even if this setup runs again on the
        // same view.
        if (binding.rcvTag.getItemDecorationCount() == 0)
            binding.rcvTag.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // 16dp gap to the left of every tag chip.
                    outRect.left = Utils.dp2px(16);
                }
            });

        if (binding.rcvResource.getItemDecorationCount() == 0)
            binding.rcvResource.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    // 16dp gap above every resource row.
                    outRect.top = Utils.dp2px(16);
                }
            });

        tagAdapter = new ResourceTagAdapter(context);
        resourceAdapter = new ResourceAdapter();

        binding.rcvTag.setAdapter(tagAdapter);
        binding.rcvResource.setAdapter(resourceAdapter);

        // Single selection: only the clicked position stays checked. For example, clicking
        // position 2 of four tags unchecks 0, 1 and 3. The resource list is then replaced with
        // that tag's items.
        tagAdapter.setOnItemClickListener((adapter, holder, view, position) -> {

            for (int i = 0; i < tagAdapter.dataList.size(); i++) {
                tagAdapter.getItem(i).setChecked(i == position);
            }

            tagAdapter.notifyDataSetChanged();

            resourceAdapter.bindData(true, tagAdapter.getItem(position).getList());
        });


        resourceAdapter.setOnItemClickListener((adapter, holder, view, position) -> {
            // Opens the tapped resource in the PDF viewer.
            PdfViewAct.Companion.launch(context, resourceAdapter.getItem(position));
        });
    }


    /**
     * Called only from refreshBookInfo for grades above 6, after currentCourseBook has been
     * checked for null.
     */
    private void getHomeResource() {
        RetrofitMethods.getInstance().mathHomeResourceIndex(new SimpleSubscriber<List<Resource>>() {
            @Override
            public void onNext(List<Resource> r) {
                super.onNext(r);

                // An empty response leaves the previously bound tags and resources on screen.
                if (r.isEmpty()) return;

                tagAdapter.bindData(true, r);
                // The first tag starts selected and its resources are shown by default.
                r.get(0).setChecked(true);
                resourceAdapter.bindData(true, r.get(0).getList());
            }
        }, currentCourseBook.course_id);
    }

    /**
     * Replaced by the stored book in refreshBookInfo, by the server's detail object in its
     * callback, and by book-dialog picks.
     */
    CourseBook currentCourseBook;

    public void refreshBookInfo() {
        // Always starts from the stored math book; without one nothing on screen is changed.
        currentCourseBook = SelectBookConfig.Companion.getMathBook();

        if (currentCourseBook == null) return;

        binding.tvTitle.setText(currentCourseBook.course_name);

        binding.tvDes.setText(currentCourseBook.shortname);

        Images.getInstance().display(currentCourseBook.ico, binding.bookImage);

        // Grade picks the header. For example, grade 7 shows layoutTop1 and loads resource tags,
        // while grade 6 or below shows layoutTop2 and loads no resources.
        if (currentCourseBook.grade > 6) {
            binding.layoutTop2.setVisibility(View.GONE);
            binding.layoutTop1.setVisibility(View.VISIBLE);
            getHomeResource();
        } else {
            binding.layoutTop2.setVisibility(View.VISIBLE);
            binding.layoutTop1.setVisibility(View.GONE);
        }

        // The detail response replaces currentCourseBook with the server's copy; a null response
        // leaves the refresh spinner running and the body unchanged.
        RetrofitMethods.getInstance().getMathBookDetailInfo(new RetrofitSubscriber<CourseBook>() {
            @Override
            public void onNext(CourseBook r) {
                if (r != null) {
                    currentCourseBook = r;
                    binding.tvDes.setText(currentCourseBook.shortname);
                    binding.refresh.setRefreshing(false);

                    // A positive middle_classid means the book has a second course, shown as the
                    // second tab; otherwise the single expandable list is loaded.
                    if (currentCourseBook.middle_classid > 0) {
                        binding.recyclerView.setVisibility(View.GONE);

                        binding.viewPager.setVisibility(View.VISIBLE);
                        binding.container.setVisibility(View.VISIBLE);
                        initViewPager();
                    } else {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.viewPager.setVisibility(View.GONE);
                        binding.container.setVisibility(View.GONE);
                        getCourseData(true);
                    }

                }
            }
        }, currentCourseBook.course_id);
    }


    /**
     * Both tab fragments are created once and reused across reloads; fragment2 is built from
     * middle_classid.
     */
    private MathHomeListFragment fragment1;
    private MathHomeListFragment fragment2;

    private void initViewPager() {
        // Because the instances are reused, setId is called with the current book's ids after each
        // swap.
        if (fragment1 == null)
            fragment1 = MathHomeListFragment.getInstance(currentCourseBook.course_id, 0);
        if (fragment2 == null)
            fragment2 = MathHomeListFragment.getInstance(currentCourseBook.middle_classid, 1);


        // Commits synchronously and tolerates saved state, because this runs from a network
        // callback that can arrive after the activity saved its state.
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment1).commitNowAllowingStateLoss();
        fragment1.setId(currentCourseBook.course_id);

        // Each tab click swaps the shown child fragment and moves the indicator under the tapped
        // tab.
        binding.tvCourse1.setOnClickListener(v -> {
            binding.indicator1.setVisibility(View.VISIBLE);
            binding.indicator2.setVisibility(View.INVISIBLE);
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment1).commitNowAllowingStateLoss();
            fragment1.setId(currentCourseBook.course_id);
        });

        binding.tvCourse2.setOnClickListener(v -> {
            binding.indicator2.setVisibility(View.VISIBLE);
            binding.indicator1.setVisibility(View.INVISIBLE);
            getChildFragmentManager().beginTransaction().replace(R.id.container, fragment2).commitNowAllowingStateLoss();
            fragment2.setId(currentCourseBook.middle_classid);
        });
    }


    /**
     * Page requested by getCourseData; every reload path resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Total row count from the last list response, capped at 4000 before it is passed to the cost
     * dialog.
     */
    private int listCount;
    /**
     * Sort order sent with the list request: input time, ascending.
     */
    public static final String SORT_ASC = "inputtime asc";
    ShuXueHomeDoubleAdapter mAdapter;
    /**
     * Groups collected across pages; cleared when a refresh response arrives, then refilled.
     */
    ArrayList<DoubleListParent> doubleListParents = new ArrayList<>();

    private void getCourseData(boolean isRefresh) {

        // Without a book, this falls back to refreshBookInfo, whose detail callback calls back
        // here for books without a second course.
        if (currentCourseBook == null) {
            refreshBookInfo();
            return;
        }

        RetrofitMethods.getInstance().getNewsListByBookId(new RetrofitSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory programDetailCategory) {
                // The spinner stops first, so it ends for both empty and filled responses.
                binding.refresh.setRefreshing(false);

                // A null body shows the empty-state view instead of the list.
                if (programDetailCategory == null) {
                    binding.rlNothing.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.GONE);
                    return;
                }

                binding.rlNothing.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);

                // A missing or empty group list leaves the old adapter in place, with the
                // empty-state view hidden.
                if (programDetailCategory.doubleList != null && !programDetailCategory.doubleList.isEmpty()) {
                    listCount = programDetailCategory.rowcount;
                    // Example: a rowcount of 5200 becomes 4000, while 3000 passes through
                    // unchanged.
                    if (listCount > 4000)
                        listCount = 4000;

                    // Pricing details go to the cost dialog before the adapter that receives it is
                    // built.
                    playCostManage.setArguments(programDetailCategory.playcost, programDetailCategory.price,
                            programDetailCategory.catid, programDetailCategory.channel, programDetailCategory.total, listCount, programDetailCategory.isFinish);

                    if (isRefresh) {
                        doubleListParents.clear();
                    }

                    doubleListParents.addAll(programDetailCategory.doubleList);

                    // Must run before the adapter is built, so the free, current, first and last
                    // flags are already on the items.
                    inflateData(doubleListParents);

                    // A fresh adapter is built from all accumulated groups on each response,
                    // rather than updating the old one.
                    mAdapter = new ShuXueHomeDoubleAdapter(getActivity(), 0, playCostManage, programDetailCategory.catid, getGroupGenreList(doubleListParents));
                    mAdapter.grade = currentCourseBook.grade;
                    mAdapter.bookId = currentCourseBook.course_id;
                    binding.recyclerView.setAdapter(mAdapter);
                    // Expands the first group so its lessons are visible at once.
                    mAdapter.toggleGroup(0);

                }

            }
        }, currentCourseBook.course_id, pageIndex, SORT_ASC);
    }


    /**
     * Walks every item of every group in order. The free counter is shared across groups, so for
     * groups of 1 and 3 items a non-member gets group 0 item 0 and group 1 item 0 free. Items past
     * the first two keep the isVip value they came with.
     */
    private void inflateData(ArrayList<DoubleListParent> doubleListParents) {
        int count = 0;

        String keyNewsId = ShuXueStudyHereManager.getInstance().getKeyNewsId(currentCourseBook.course_id);

        for (int i = 0; i < doubleListParents.size(); i++) {
            DoubleListParent detailBook = doubleListParents.get(i);

            if (detailBook.child_arr == null || detailBook.child_arr.isEmpty()) {
                continue;
            }

            for (int j = 0; j < detailBook.child_arr.size(); j++) {
                ProgramDetailItem item = detailBook.child_arr.get(j);
                // Non-members get the first two items for free
                if (!MembershipManager.getInstance().isMembership(4)) {
                    if (count < 2) {
                        item.isVip = false;
                        count++;
                    }
                }

                // An empty stored id leaves the isHere flags as the server sent them.
                if (!TextUtils.isEmpty(keyNewsId)) {
                    item.isHere = item.id.equals(keyNewsId);
                }

                // Marks the very first item of the first group.
                if (i == 0 && j == 0) {
                    detailBook.child_arr.get(j).first = true;
                }

                // Marks the last item of the last group; if that group has no children, the
                // earlier continue skips it and no item gets this flag.
                if (i == doubleListParents.size() - 1 && j == detailBook.child_arr.size() - 1) {
                    detailBook.child_arr.get(j).bottom = true;
                }
            }

        }

    }


    /**
     * Wraps each group for the expandable adapter. The first group gets type 1, the last type 2
     * and the rest keep the default. For example, three groups give 1, default, 2. A single group
     * gets 1 only, because the first check wins.
     */
    private ArrayList<GroupGenre> getGroupGenreList(List<DoubleListParent> group) {
        ArrayList<GroupGenre> groupGenreArrayList = new ArrayList<>();
        int index = 0;

        for (DoubleListParent g : group) {
            GroupGenre genre = new GroupGenre(g.title, g.child_arr);
            // The group's fid becomes the wrapper's id.
            genre.id = g.fid;

            if (index == 0)
                genre.type = 1;
            else if (index == group.size() - 1)
                genre.type = 2;

            index++;
            groupGenreArrayList.add(genre);
        }

        return groupGenreArrayList;
    }

    /**
     * Single click dispatcher for every button wired in onViewCreated. Most book-dependent
     * branches return silently when no book is selected.
     */
    void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.mathSouti) {
            showToast("即将开放");
            return;
        } else if (id == R.id.mathCamera) {
            event("math_pigai");
            PhotoHomeActivity.launch(context);
            return;
        } else if (id == R.id.mathExam) {
            event("kousuan");
            if (currentCourseBook == null) return;
            // is_kousuan acts as a level. For example, 1 allows only mathExam in mode 1, while 2
            // also passes the vertical-calculation check for mathExamPort in mode 2. 0 allows
            // neither.
            if (currentCourseBook.is_kousuan == 0) {
                showToast("当前课本暂不支持口算闯关");
                return;
            }
            MathCalcMapListActivity.launch(context, currentCourseBook.course_id, currentCourseBook.kousuan_book, currentCourseBook.course_name, 1);
        } else if (id == R.id.mathExamPort) {
            event("shushi");
            if (currentCourseBook == null) return;
            if (currentCourseBook.is_kousuan != 2) {
                showToast("当前课本暂不支持竖式口算");
                return;
            }
            MathCalcMapListActivity.launch(context, currentCourseBook.course_id, currentCourseBook.kousuan_book, currentCourseBook.course_name, 2);
        } else if (id == R.id.mathSync) {
            event("math_tongbu");
            if (currentCourseBook == null) return;
            // Only an is_exam value of exactly 1 opens the sync test list.
            if (currentCourseBook.is_exam != 1) {
                showToast("当前课本暂不支持同步测试");
                return;
            }

            MathSyncListActivity.launch(context, currentCourseBook.course_id, currentCourseBook.course_name);
        } else if (id == R.id.math_pk) {
            if (currentCourseBook == null) return;

            if (context == null) return;

            MathKousuanPkHomeActivity.launch(context);
        } else if (id == R.id.math_pk2 || id == R.id.math_pk3) {
            if (currentCourseBook == null) return;

            if (context == null || currentCourseBook.is_exam_pk != 1) {
                showToast("您选择的教材不支持同步测试PK");
                return;
            }

            MathSyncPkHomeAct.Companion.launch(context, 1);


        } else if (id == R.id.tvAll) {
            YuWenResourceAct.Companion.launch(context, 3);
        } else if (id == R.id.tvSwitchBook) {
            // The chosen book is assigned, then refreshBookInfo reloads the header and content
            // from the stored book.
            new TeachingBookListDialog(context, 2, true, book -> {
                currentCourseBook = book;
                refreshBookInfo();
                return null;
            }).show();
        } else if (id == R.id.resource) {
            ProgramT5ModuleListActivity.launch(context, currentCourseBook.course_id, 2);
        } else if (id == R.id.tvLogin) {
            // Logged-in users get the book dialog, whose pick also swaps the prompt panel for the
            // header. Others are sent to the login screen.
            if (BaseApplication.getInstance().isLogin()) {
                new TeachingBookListDialog(context, 2, true, book -> {
                    currentCourseBook = book;
                    binding.layoutLogin.setVisibility(View.GONE);
                    binding.layoutTop.setVisibility(View.VISIBLE);
                    refreshBookInfo();
                    return null;
                }).show();
            } else {
                LoginActivity.launchLogin();
            }
        }
    }

    /**
     * Analytics failures are caught and printed, so tracking never stops a click from being
     * handled.
     */
    private void event(String event) {
        try {
            MobclickAgent.onEvent(context, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the binding, the EventBus registration and both named bus channels that were
        // subscribed during view creation.
        super.onDestroyView();
        binding = null;

        EventBus.getDefault().unregister(this);

        RxStation.unBus("shuxue_home_course_change");
        RxStation.unBus("home_study_shue_xue_here");
    }


    /**
     * Pull-to-refresh restarts at the first page and reloads everything from the stored book.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        refreshBookInfo();
    }

    /**
     * Delivered on the main thread, so views can be touched. A purchase result reloads the lesson
     * list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg msg) {
        pageIndex = 1;
        getCourseData(true);
    }
}
