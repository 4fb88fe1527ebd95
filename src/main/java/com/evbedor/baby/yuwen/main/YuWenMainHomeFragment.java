/*
 * Builds the Chinese-subject home screen in one of two layouts, chosen by the book's grade, and
 * opens feature screens from item taps. initLocalAndNetData picks the grade and book id, then
 * getNetData fills a list for YuWenHomeAdapter or getNetData2 fetches a YuwenHome2 that
 * fillDataList turns into a list for YuWenHomeAdapter2. bookInfoBean is the book shared by the
 * click handlers and opSdkBook, and network results, the course-change bus and the book dialog all
 * replace it. initRecyclerView must run before any load, because it creates both adapters.
 * opSdkBook opens the book through RJSDKView and shows its download progress on both adapters.
 */
package com.evbedor.baby.yuwen.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvatec.sdk.callback.DownloadCallback;
import com.renvatec.sdk.nb_tools.download.error.DownloadError;
import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.adapter.BaseRecyclerAdapter;
import com.evbedor.baby.databinding.FragmentYuwenHomeBinding;
import com.evbedor.baby.dialog.AlertDialog;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.main.FunctionViewType;
import com.evbedor.baby.main.MainActivity;
import com.evbedor.baby.main.TeachingBookListDialog;
import com.evbedor.baby.main.db.GradleConfigManager;
import com.evbedor.baby.observa.RxStation;
import com.evbedor.baby.observa.SimpleSubscriber;
import com.evbedor.baby.ui.book.CourseBook;
import com.evbedor.baby.ui.book.SelectBookConfig;
import com.evbedor.baby.ui.boutique.ProgramHomeActivity;
import com.evbedor.baby.ui.boutique.ProgramTopActivity;
import com.evbedor.baby.ui.login.LoginActivity;
import com.evbedor.baby.ui.readaloud.ReadAloudHomeActivity;
import com.evbedor.baby.ui.readaloud.ReadAloudUserHomeActivity;
import com.evbedor.baby.utils.RJSDKView;
import com.evbedor.baby.utils.ToastUtils;
import com.evbedor.baby.yuwen.PdfViewAct;
import com.evbedor.baby.yuwen.YuWenResourceAct;
import com.evbedor.baby.yuwen.dictation.activity.YuWenModleMapListActivity;
import com.evbedor.baby.yuwen.main.activity.YuWenArticleListActivity;
import com.evbedor.baby.yuwen.main.activity.YuWenArticleParseListActivity;
import com.evbedor.baby.yuwen.main.activity.YuWenExcellentReadListActivity;
import com.evbedor.baby.yuwen.main.adapter.YuWenHomeAdapter;
import com.evbedor.baby.yuwen.main.adapter.YuWenHomeAdapter2;
import com.evbedor.baby.yuwen.main.entity.Resource;
import com.evbedor.baby.yuwen.main.entity.ResourceItemBean;
import com.evbedor.baby.yuwen.main.entity.ResourceTags;
import com.evbedor.baby.yuwen.main.entity.UnitPk;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeBase;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeNetEntity;
import com.evbedor.baby.yuwen.main.entity.YuWenHomeUnit;
import com.evbedor.baby.yuwen.main.entity.YuWenStoryEntity;
import com.evbedor.baby.yuwen.main.entity.YuWenTitleEntity;
import com.evbedor.baby.yuwen.main.entity.YuWenUnitEntity;
import com.evbedor.baby.yuwen.main.entity.YuwenHome2;
import com.evbedor.baby.yuwen.pk.YuwenPkHomeAct;
import com.evbedor.baby.yuwen.position.CnSyncCompositionHomeActivity;
import com.evbedor.baby.yuwen.strokes.activity.YuWenStrokesListDetailActivity;
import com.evbedor.baby.yuwen.sync.CnSyncHomeActivity;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YuWenMainHomeFragment extends BaseFragment implements RecyclerRefreshLayout.SuperRefreshLayoutListener, BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * level and book_id are set only by initLocalAndNetData; level picks the layout and both are
     * sent with either home request.
     */
    private int level;
    private int book_id;

    /**
     * Item list of the first layout, rebuilt by getNetData: index 0 holds the book and onNext
     * inserts the PK unit at index 2.
     */
    List<YuWenHomeBase> yuWenHomeBaseList = new ArrayList<>();
    YuWenHomeAdapter yuWenHomeAdapter;
    /**
     * Current book for the click handlers and opSdkBook; it can be null before any data arrives,
     * which is why most handlers check it.
     */
    CourseBook bookInfoBean;

    private FragmentYuwenHomeBinding binding;

    private YuWenHomeAdapter2 homeAdapter2;
    /**
     * Last second-layout response, kept so a tag tap can rebuild the list through fillDataList
     * without a new request.
     */
    private YuwenHome2 yuwenHome2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; the root is also passed to updateTopStatusHeight before
        // it is returned.
        binding = FragmentYuwenHomeBinding.inflate(inflater);
        updateTopStatusHeight(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * Recreates both adapters and then reloads; it runs when the view is created and again each
     * time the fragment is shown, so every show issues a new request.
     */
    public void initTopTitle() {
        initRecyclerView();

        initLocalAndNetData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initTopTitle();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopTitle();

        // Reloads when the course-change bus fires, first taking the book saved in
        // SelectBookConfig so taps use it before the response arrives.
        RxStation.<String>bus("yuwen_home_course_change").receive(new RxStation.BuSubscriber<String>() {

            @Override
            public void onReceive(String responseTag) {
                if (responseTag != null && responseTag.equals("yuwen_home_course_change")) {
                    bookInfoBean = SelectBookConfig.Companion.getChineseBook();
                    initLocalAndNetData();
                }
            }
        });

    }


    /**
     * Builds the second-layout list in this order: book, four feature tiles, PK unit, tag row,
     * then the items of resource category i. It needs yuwenHome2 to be set and i to be a valid
     * index of its resource list; getNetData2 passes 0 and a tag tap passes the tapped index.
     */
    private void fillDataList(int i) {
        List<YuWenHomeBase> dataList = new ArrayList<>();
        // Overwrites the shared book, so taps in this layout use the book from the latest
        // response.
        bookInfoBean = yuwenHome2.getBook_info();
        dataList.add(bookInfoBean);

        dataList.add(new YuWenHomeUnit(FunctionViewType.preview, "课前预习", "开拓思路 增强记忆", false, R.color.yuwen1, R.color.yuwen2));
        dataList.add(new YuWenHomeUnit(FunctionViewType.article, "课文解析", "抓住关键 紧扣重点", false, R.color.yuwen3, R.color.yuwen4));
        dataList.add(new YuWenHomeUnit(FunctionViewType.yuwenComposition, "同步作文", "自动评阅  智能批改", false, R.color.yuwen5, R.color.yuwen6));
        dataList.add(new YuWenHomeUnit(FunctionViewType.yuwenReading, "课文朗读", "朗读背诵 智能评分", false, R.color.yuwen7, R.color.yuwen8));

        UnitPk unitPk = new UnitPk(yuwenHome2.getPk_item());
        dataList.add(unitPk);

        List<Resource> resources = yuwenHome2.getResource_list();
        // Marks as checked every category whose catid equals the chosen one's; with i = 1, only
        // entries sharing resources.get(1)'s catid end up checked.
        for (Resource bean : resources) {
            bean.setChecked(bean.getCatid() == resources.get(i).getCatid());
        }
        dataList.add(new ResourceTags(resources));
        dataList.addAll(resources.get(i).getList());
        homeAdapter2.bindData(true, dataList);

    }

    private void initRecyclerView() {

        binding.srlLayout.setSuperRefreshLayoutListener(this);

        // Both adapters use this two-column grid; only one of them is attached at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        binding.rcvContent.setLayoutManager(gridLayoutManager);
        // With no item animator, rebinding and progress updates redraw items in place without
        // change animations.
        binding.rcvContent.setItemAnimator(null);

        // Item width is the screen width minus the pixel value DensityUtil.dip2px returns for 40;
        // if that is 120, a 1080-pixel screen gives 960.
        int itemWidth = getResources().getDisplayMetrics().widthPixels
                - DensityUtil.dip2px(this, 20 + 20);

        yuWenHomeAdapter = new YuWenHomeAdapter(getActivity(), itemWidth);

        homeAdapter2 = new YuWenHomeAdapter2(context);
        homeAdapter2.setOnItemClickListener(this);
        homeAdapter2.setOnItemChildClickListener(this);
        // A tag tap only rebuilds the list from the cached response; no request is made.
        homeAdapter2.setOnResourceTagItemClickListener((i, ti) -> fillDataList(i));

        yuWenHomeAdapter.setOnItemClickListener(this);
        yuWenHomeAdapter.setOnItemChildClickListener(this);

    }

    /**
     * A saved book supplies grade and course id. Without one, the user level is capped at 6 and
     * book_id is 0, so only a saved book whose grade is above 6 can reach the second layout. For
     * example, user level 9 becomes 6, which loads the first layout.
     */
    private void initLocalAndNetData() {
        CourseBook chineseBook = SelectBookConfig.Companion.getChineseBook();
        if (chineseBook != null) {
            level = chineseBook.grade;
            book_id = chineseBook.course_id;
        } else {

            int userLevel = GradleConfigManager.getInstance().getUserLevel();
            level = Math.min(6, userLevel);
            book_id = 0;

        }

        // Grades 1 to 6 use the first layout and anything above 6 uses the second.
        if (level > 6) {
            getNetData2();
        } else {
            getNetData();
        }
    }

    private void getNetData2() {
        // The adapter is attached before the request, so the grid shows whatever homeAdapter2
        // already holds until onNext rebinds it.
        binding.rcvContent.setAdapter(homeAdapter2);
        RetrofitMethods.getInstance().getYuWenHomeData2(new SimpleSubscriber<YuwenHome2>() {
            @Override
            public void onNext(YuwenHome2 resultBean) {
                yuwenHome2 = resultBean;

                // Every load resets the selection to the first resource category.
                fillDataList(0);

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The refresh indicator stops on completion or on error.
                binding.srlLayout.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.srlLayout.onComplete();
            }

        }, level, book_id);
    }

    private void getNetData() {

        // Attaching this adapter replaces the second layout's adapter when the grade drops to 6 or
        // below.
        binding.rcvContent.setAdapter(yuWenHomeAdapter);

        // Placeholders go in before the request: an empty book at 0, the unit entry at 1 and the
        // first title at 2. After onNext the order is book, unit, PK, title, stories, second
        // title, read items.
        yuWenHomeBaseList.clear();

        yuWenHomeBaseList.add(new CourseBook());

        yuWenHomeBaseList.add(new YuWenUnitEntity());
        yuWenHomeBaseList.add(new YuWenTitleEntity("能力提升", false));
        RetrofitMethods.getInstance().getYuWenHomeData(new SimpleSubscriber<YuWenHomeNetEntity>() {

            @Override
            public void onNext(YuWenHomeNetEntity data) {

                // In this layout, refreshing ends in onNext or onError. The second layout ends it
                // in onCompleted or onError.
                if (binding.srlLayout != null) {
                    // Stopping the refresh before the null check means the indicator also stops
                    // when the response is null.
                    binding.srlLayout.onComplete();
                }
                if (data == null) {
                    return;
                }

                // Inserting at index 2 moves the first title to index 3.
                yuWenHomeBaseList.add(2, new UnitPk(data.pk_item));


                // The placeholder at index 0 is replaced, and the book saved, only when the
                // response has a book; otherwise bookInfoBean keeps its previous value.
                if (data.book_info != null) {
                    bookInfoBean = data.book_info;
                    yuWenHomeBaseList.set(0, bookInfoBean);
                    SelectBookConfig.Companion.saveChineseBook(bookInfoBean);
                }

                if (data.recommend_list != null && !data.recommend_list.isEmpty()) {
                    boolean isBg = false;
                    for (YuWenHomeNetEntity.RecommendListBean book : data.recommend_list) {
                        // The assignment flips isBg before each use, so the first story gets true,
                        // the second false, the third true, and so on.
                        YuWenStoryEntity story = new YuWenStoryEntity(isBg = !isBg, book.course_id, book.course_name, book.cover);
                        yuWenHomeBaseList.add(story);
                    }
                }


                // This title has arrow set to true, which onItemClick needs to open the
                // excellent-read list; the earlier title has false and does nothing when tapped.
                yuWenHomeBaseList.add(new YuWenTitleEntity("本周优秀朗读作品", true));
                if (data.read_list != null && !data.read_list.isEmpty()) {
                    yuWenHomeBaseList.addAll(data.read_list);
                }

                // The banner list is assigned before bindData so that the bind already sees it.
                yuWenHomeAdapter.bannerList = data.banner;
                yuWenHomeAdapter.bindData(true, yuWenHomeBaseList);
                yuWenHomeAdapter.setState(1, true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                binding.srlLayout.onComplete();
            }
        }, level, book_id, 1);
    }

    /**
     * 刷新语文首页数据
     */
    private void refreshYuWenBookData() {
        // Redraws only position 0, the book header, and only when the list has items and the
        // adapter exists.
        if (!yuWenHomeBaseList.isEmpty() && yuWenHomeAdapter != null) {
            yuWenHomeAdapter.notifyItemChanged(0);
        }
    }

    /**
     * EventBus delivers on the posting thread. The host must be MainActivity because of the cast,
     * and the book opens only when the id ends with the clear tag and this fragment is the current
     * one.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void handleEvent(String id) {
        MainActivity activity=((MainActivity)getActivity());
        if (id.endsWith("clear_all_pay_activity")&& activity.currentFragmentIndex ==activity.yuwen_fragment_id ) {
            opSdkBook();

        }
    }

    /**
     * Sends an analytics event; any exception is printed and does not reach the caller.
     */
    private void event(String id) {
        try {
            MobclickAgent.onEvent(getActivity(), id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefreshing() {
        // Pull-to-refresh reruns the whole selection, so it can also switch the layout.
        initLocalAndNetData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Taps are routed by adapter: YuWenHomeAdapter is matched with instanceof, and every other
        // adapter is treated as homeAdapter2.
        if (adapter instanceof YuWenHomeAdapter) {
            YuWenHomeBase data = yuWenHomeAdapter.getData(position);
            if (data instanceof YuWenStoryEntity) {
                ReadAloudHomeActivity.launch(getActivity(), ((YuWenStoryEntity) data).course_id, ((YuWenStoryEntity) data).course_name);
            } else if (data instanceof YuWenTitleEntity && ((YuWenTitleEntity) data).arrow) {
                YuWenExcellentReadListActivity.launch(getActivity());
            } else if (data instanceof YuWenHomeNetEntity.ReadListBean) {
                ReadAloudUserHomeActivity.launch(getActivity(), ((YuWenHomeNetEntity.ReadListBean) data).id);
            }
        } else {
            // Items of view type 2 are cast to YuWenHomeUnit and items of type 7 to
            // ResourceItemBean; other types do nothing.
            YuWenHomeBase homeBase = homeAdapter2.getItem(position);
            if (homeBase.getHomeViewType() == 2) {
                YuWenHomeUnit homeUnit = (YuWenHomeUnit) homeBase;
                if (homeUnit.getFunctionHomeType() == FunctionViewType.article) {
                    // bookInfoBean is set by fillDataList before these tiles exist. A flag of 0
                    // shows a dialog and stops; any other value opens the screen, which gets
                    // book_id from initLocalAndNetData rather than the book's own course id.
                    if (bookInfoBean.isAnalysis == 0) {
                        new AlertDialog(getActivity()).builder().setMsg(bookInfoBean.course_name + "暂不支持课文解析，请换个教材再试").setNegativeButton("知道了", null).setPositiveButton("切换教材", view1 -> {

                        }).show();
                        return;
                    }
                    YuWenArticleParseListActivity.launch(getActivity(), book_id);

                } else if (homeUnit.getFunctionHomeType() == FunctionViewType.preview) {
                    if (bookInfoBean.isPreview == 0) {
                        new AlertDialog(getActivity()).builder().setMsg(bookInfoBean.course_name + "暂不支持课前预习，请换个教材再试").setNegativeButton("知道了", null).setPositiveButton("切换教材", view1 -> {

                        }).show();
                        return;
                    }
                    YuWenArticleListActivity.launch(getActivity(), book_id);

                } else if (homeUnit.getFunctionHomeType() == FunctionViewType.yuwenComposition) {
                    //同步作文
                    if (BaseApplication.getInstance().loginIfNeed()) {
                        // Checks run in this order: login, null book, analytics event, missing
                        // activity, and finally the isWrite flag, which shows the same dialog when
                        // it is 0.
                        return;
                    }
                    if (bookInfoBean == null) {
                        return;
                    }
                    event("cn_zuowen");
                    if (getActivity() == null) {
                        return;
                    }
                    if (bookInfoBean.isWrite == 0) {
                        new AlertDialog(getActivity()).builder().setMsg(bookInfoBean.course_name + "暂不支持同步作文，请换个教材再试").setNegativeButton("知道了", null).setPositiveButton("切换教材", view1 -> {

                        }).show();
                        return;
                    }
                    CnSyncCompositionHomeActivity.Companion.launch(getActivity(), bookInfoBean.course_id);
                } else if (homeUnit.getFunctionHomeType() == FunctionViewType.yuwenReading) {
                    //课文朗读
                    if (BaseApplication.getInstance().loginIfNeed()) {
                        // Reading needs only login and a book; it has no support-flag check.
                        return;
                    }
                    if (bookInfoBean == null) {
                        return;
                    }
                    event("cn_langdu");
                    ReadAloudHomeActivity.launch(getActivity(), bookInfoBean.course_id, bookInfoBean.course_name);

                }
            } else if (homeBase.getHomeViewType() == 7) {
                ResourceItemBean item=(ResourceItemBean)homeBase;

               // Opens the PDF viewer for the tapped resource item.
               PdfViewAct.Companion.launch(getActivity(),item);
            }

        }

    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {

        if (adapter instanceof YuWenHomeAdapter) {
            // Child taps are matched by view id. Most cases run only when loginIfNeed returns
            // false and a book is set.
            switch (view.getId()) {
                case R.id.yuwenSync:
                    if (!BaseApplication.getInstance().loginIfNeed()) {
                        if (bookInfoBean == null) {
                            return;
                        }
                        event("cn_tongbu");
                        // 同步
                        CnSyncHomeActivity.launch(getActivity(), bookInfoBean.course_id);
                    }
                    break;
                case R.id.yuwenDictation:
                    if (!BaseApplication.getInstance().loginIfNeed()) {
                        if (bookInfoBean == null) {
                            return;
                        }
                        event("cn_tingxie");
                        YuWenModleMapListActivity.launch(getActivity(),bookInfoBean.course_id,bookInfoBean.course_name);
                    }
                    break;

                case R.id.yuwenOrderOfStrokes:
                    if (!BaseApplication.getInstance().loginIfNeed()) {
                        if (bookInfoBean == null) {
                            return;
                        }
                        event("cn_bihua");
                        YuWenStrokesListDetailActivity.launch(getActivity(), bookInfoBean.course_id);
                    }
                    break;
                case R.id.yuwenPoems:
                    event("cn_gushi");
                    // Poems open a fixed course id and title instead of the current book, so
                    // neither login nor a book is required.
                    ReadAloudHomeActivity.launch(getActivity(), 1019, "学古诗词");
                    break;
                case R.id.yuwenReading:
                    if (!BaseApplication.getInstance().loginIfNeed()) {
                        if (bookInfoBean == null) {
                            return;
                        }
                        event("cn_langdu");
                        // Passes only the course id, unlike the three-argument launch used for
                        // reading tiles in onItemClick.
                        ReadAloudHomeActivity.launch(getActivity(), bookInfoBean.course_id);

                    }
                    break;
                case R.id.yuwenComposition:
                    if (!BaseApplication.getInstance().loginIfNeed()) {

                        if (bookInfoBean == null) {
                            return;
                        }
                        event("cn_zuowen");

                        if (getActivity() == null) {
                            return;
                        }

                        CnSyncCompositionHomeActivity.Companion.launch(getActivity(), bookInfoBean.course_id);


                    }
                    break;
                // The buttons pk1 to pk4 open the PK screen with indices 0 to 3.
                case R.id.pk1:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 0);
                    break;
                case R.id.pk2:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 1);
                    break;
                case R.id.pk3:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 2);
                    break;
                case R.id.pk4:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 3);
                    break;
                case R.id.tv_go_to:
                    opSdkBook();
                    break;
                case R.id.tvSwitchBook:
                    // The lambda parameter hides the field, so the field is assigned through the
                    // outer this. Returning null satisfies the callback's return type. The reload
                    // then reads grade and id from SelectBookConfig, not from this field.
                    new TeachingBookListDialog(context, 1, true, bookInfoBean -> {
                        YuWenMainHomeFragment.this.bookInfoBean = bookInfoBean;
                        initLocalAndNetData();
                        return null;
                    }).show();
                    break;
                case R.id.resource:
                    if (!BaseApplication.getInstance().loginIfNeed()) {
                        if (bookInfoBean == null) {
                            return;
                        }
                        event("tongbujiangjie");
                        // A class_id of 0 shows a toast. Otherwise a positive course_id opens the
                        // program home; for example, course_id 0 with class_id 5 opens the grade's
                        // top list instead.
                        if (bookInfoBean.class_id == 0) {
                            showToast("该教材暂无同步讲解课程，请更换教材");
                        } else {
                            if (bookInfoBean.course_id > 0) {
                                ProgramHomeActivity.launch(getActivity(), bookInfoBean.course_id);
                            } else {
                                ProgramTopActivity.launch(getActivity(), bookInfoBean.grade);

                            }
                        }
                    }
                    break;
            }
        } else {
            // In the second layout, tvAll (which needs a live activity) and tvLogin are handled
            // before the switch and return at once.
            if (view.getId() == R.id.tvAll && getActivity() != null) {
                YuWenResourceAct.Companion.launch(getActivity(), 2);
                return;
            }if ( view.getId() == R.id.tvLogin) {
                LoginActivity.launchLogin();
                return;
            }
            // The remaining ids behave the same as the first-layout cases with the same names.
            switch (view.getId()) {
                case R.id.tv_go_to:
                    opSdkBook();
                    break;
                case R.id.pk1:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 0);
                    break;
                case R.id.pk2:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 1);
                    break;
                case R.id.pk3:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 2);
                    break;
                case R.id.pk4:
                    YuwenPkHomeAct.Companion.launch(getActivity(), 3);
                    break;
                case R.id.tvSwitchBook:
                    new TeachingBookListDialog(context, 1, true, bookInfoBean -> {
                        YuWenMainHomeFragment.this.bookInfoBean = bookInfoBean;
                        initLocalAndNetData();
                        return null;
                    }).show();
                    break;
                case R.id.resource:
                    if (!BaseApplication.getInstance().loginIfNeed()) {
                        if (bookInfoBean == null) {
                            return;
                        }
                        event("tongbujiangjie");
                        if (bookInfoBean.class_id == 0) {
                            showToast("该教材暂无同步讲解课程，请更换教材");
                        } else {
                            if (bookInfoBean.course_id > 0) {
                                ProgramHomeActivity.launch(getActivity(), bookInfoBean.course_id);
                            } else {
                                ProgramTopActivity.launch(getActivity(), bookInfoBean.grade);

                            }
                        }
                    }
                    break;
            }

        }


    }


    /**
     * The SDK gets a new CourseBook filled with copies of the current book's fields, not the
     * shared bookInfoBean object. Login and a non-null book are required first.
     */
    private void opSdkBook() {
        if (BaseApplication.getInstance().loginIfNeed()) {
            return;
        }
        if (bookInfoBean == null) {
            return;
        }
        event("cn_diandu");
        CourseBook selectBookInfoBean = new CourseBook();
        selectBookInfoBean.course_id = bookInfoBean.course_id;
        selectBookInfoBean.sdk_bookid = bookInfoBean.sdk_bookid;
        selectBookInfoBean.sdk_newbookid = bookInfoBean.sdk_bookid;
        selectBookInfoBean.shortname = bookInfoBean.shortname;
        selectBookInfoBean.term_name = bookInfoBean.term_name;
        selectBookInfoBean.course_short_name = bookInfoBean.course_short_name;
        selectBookInfoBean.cover = bookInfoBean.cover;
        selectBookInfoBean.grade = bookInfoBean.grade;
        selectBookInfoBean.is_read = bookInfoBean.is_read;
        selectBookInfoBean.is_ting = bookInfoBean.is_ting;
        selectBookInfoBean.isAnalysis = bookInfoBean.isAnalysis;
        selectBookInfoBean.isWrite = bookInfoBean.isWrite;
        selectBookInfoBean.isPreview = bookInfoBean.isPreview;
        selectBookInfoBean.class_id = bookInfoBean.class_id;
        selectBookInfoBean.course_name = bookInfoBean.course_name;

        // Each callback updates both adapters with null checks, because either layout may be
        // showing when the download runs.
        RJSDKView.openBook(getActivity(), selectBookInfoBean, new DownloadCallback() {
            @Override
            public void onDownloadStart(String bookId) {
                if (yuWenHomeAdapter != null) {
                    // Start shows the progress display at 0.
                    yuWenHomeAdapter.setDownloadProgress(true, 0);
                }

                if (homeAdapter2 != null) {
                    homeAdapter2.setShowDownload(true);
                    homeAdapter2.setDownloadProgress(0);
                }

            }

            @Override
            public void onDownloadProgress(String bookid, int progress) {
                if (yuWenHomeAdapter != null) {
                    yuWenHomeAdapter.setDownloadProgress(true, progress);
                }

                if (homeAdapter2 != null) {
                    homeAdapter2.setShowDownload(true);
                    homeAdapter2.setDownloadProgress(progress);
                }
            }

            @Override
            public void onDownloadFinish(String bookId) {
                // Finish hides the progress display on both adapters and resets it to 0.
                if (yuWenHomeAdapter != null) {
                    yuWenHomeAdapter.setDownloadProgress(false, 0);
                }

                if (homeAdapter2 != null) {
                    homeAdapter2.setShowDownload(false);
                    homeAdapter2.setDownloadProgress(0);
                }

            }

            @Override
            public void onDownloadError(String bookId, DownloadError error) {
                // Every download error shows the same fixed toast, whatever error is passed, and
                // hides the second layout's progress display.
                ToastUtils.showLongToast("绑定设备过多，请联系客服");
                if (yuWenHomeAdapter != null) {
                    yuWenHomeAdapter.setDownloadProgress(true, 0);
                }

                if (homeAdapter2 != null) {
                    homeAdapter2.setShowDownload(false);
                    homeAdapter2.setDownloadProgress(0);
                }
            }
        });
    }
}
