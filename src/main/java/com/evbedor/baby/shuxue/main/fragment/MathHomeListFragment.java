/*
 * Loads one math course's lesson list from the server and shows it as expandable groups in a
 * RecyclerView, or an empty placeholder when nothing comes back. The course id and the type set at
 * creation decide which request getCourseData sends. Each non-empty response replaces or extends
 * doubleListParents and fills the PlayCostDialog. inflateData then marks up the items, and the
 * groups are converted to GroupGenre entries for a newly built adapter. A purchase event from
 * EventBus, received while the view exists, reloads from page 1.
 */
package com.evbedor.baby.shuxue.main.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.entity.ProgramDetailCategory;
import com.evbedor.baby.entity.ProgramDetailItem;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.http.RetrofitSubscriber;
import com.evbedor.baby.manager.MembershipManager;
import com.evbedor.baby.shuxue.main.adapter.ShuXueHomeDoubleAdapter;
import com.evbedor.baby.shuxue.main.manager.ShuXueStudyHereManager;
import com.evbedor.baby.ui.boutique.PlayCostDialog;
import com.evbedor.baby.ui.boutique.entity.BuyResultMsg;
import com.evbedor.baby.ui.boutique.entity.DoubleListParent;
import com.evbedor.baby.ui.boutique.entity.GroupGenre;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数学课程列表
 */
public class MathHomeListFragment extends BaseFragment {
    /**
     * Sort string sent with both list requests.
     */
    public static final String SORT_ASC = "inputtime asc";

    /**
     * Page number sent with each request; onBuyEvent sets it back to 1 before reloading.
     */
    private int pageIndex = 1;
    private PlayCostDialog playCostManage;
    /**
     * Course id sent to the server and used to look up the saved study position; comes from the
     * arguments or from setId.
     */
    private int id;
    /**
     * 1 selects getNewsList; any other value selects getNewsListByBookId.
     */
    private int type;
    /**
     * rowcount of the latest non-empty response, capped at 4000, passed to the dialog.
     */
    private int listCount;

    ShuXueHomeDoubleAdapter mAdapter;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_nothing)
    View mRlNothing;

    Unbinder unbinder;
    /**
     * Groups collected across responses: cleared on a refresh, appended to otherwise, and rebuilt
     * into a new adapter each time.
     */
    ArrayList<DoubleListParent> doubleListParents = new ArrayList<>();

    /**
     * Stores id and type in the arguments Bundle so onCreate can read them back, also when the
     * fragment is recreated.
     */
    public static MathHomeListFragment getInstance(int id, int type) {
        MathHomeListFragment fragment = new MathHomeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Runs on the main thread because it reloads and touches views; refresh is true so the new
     * data replaces the old list instead of extending it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(BuyResultMsg buyResultMsg) {
        pageIndex = 1;
        getCourseData(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments, id and type stay 0, which routes to getNewsListByBookId with id 0.
        if (arguments != null) {
            id = arguments.getInt("id");
            type = arguments.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_list, container, false);
        // Binding fills mRecyclerView and mRlNothing; unbind in onDestroyView sets them back to
        // null, and onNext checks for that.
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            // Built only when attached to an activity; onNext hands every non-empty response to
            // it.
            playCostManage = new PlayCostDialog(getActivity());
        }
        return view;
    }

    /**
     * Switches course and reloads with refresh true; pageIndex keeps its current value.
     */
    public void setId(int id) {
        this.id = id;
        getCourseData(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so purchase events only arrive while
        // the view exists.
        EventBus.getDefault().register(this);
        getCourseData(true);
    }

    /**
     * refresh is only carried to the subscriber, which decides whether to clear the accumulated
     * groups.
     */
    public void getCourseData(boolean refresh) {
        if (type == 1) {
            RetrofitMethods.getInstance().getNewsList(getSubscriber(refresh), String.valueOf(id), pageIndex, SORT_ASC, 2);
        } else {
            RetrofitMethods.getInstance().getNewsListByBookId(getSubscriber(refresh), id, pageIndex, SORT_ASC);
        }
    }

    @NonNull
    private RetrofitSubscriber<ProgramDetailCategory> getSubscriber(boolean refresh) {
        return new RetrofitSubscriber<ProgramDetailCategory>() {
            @Override
            public void onNext(ProgramDetailCategory programDetailCategory) {
                // A response can arrive after the view is destroyed and the bound views are null;
                // it is then dropped.
                if (mRecyclerView == null || mRlNothing == null) {
                    return;
                }
                // A null response or an empty doubleList shows the placeholder and leaves
                // doubleListParents and the adapter untouched.
                if (programDetailCategory == null || programDetailCategory.doubleList == null || programDetailCategory.doubleList.isEmpty()) {
                    mRlNothing.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                    return;
                }
                mRlNothing.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                listCount = programDetailCategory.rowcount;
                // E.g. rowcount 5230 becomes 4000, while 120 stays 120.
                if (listCount > 4000) {
                    listCount = 4000;
                }
                playCostManage.setSubjectType(programDetailCategory.subject);
                playCostManage.setArguments(programDetailCategory.playcost, programDetailCategory.price, programDetailCategory.catid, programDetailCategory.channel, programDetailCategory.total, listCount, programDetailCategory.isFinish);

                // With refresh false the new groups are appended to those already held, so a
                // further page extends the list.
                if (refresh) {
                    doubleListParents.clear();
                }
                doubleListParents.addAll(programDetailCategory.doubleList);

                inflateData(doubleListParents);

                // A new adapter is built over the whole accumulated list on every response, and
                // group 0 is expanded, so the first group is open after each load.
                mAdapter = new ShuXueHomeDoubleAdapter(getActivity(), 1, playCostManage, programDetailCategory.catid, getGroupGenreList(doubleListParents));
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.toggleGroup(0);
            }
        };
    }

    /**
     * Builds a GroupGenre for each group with its title, children and fid. The first gets type 1
     * and the last type 2; e.g. three groups get 1, unset, 2, and a single group gets only 1
     * because the first check wins.
     */
    private ArrayList<GroupGenre> getGroupGenreList(List<DoubleListParent> doubleListParents) {
        ArrayList<GroupGenre> groupGenreList = new ArrayList<>();
        int i = 0;
        for (DoubleListParent doubleListParent : doubleListParents) {
            GroupGenre group = new GroupGenre(doubleListParent.title, doubleListParent.child_arr);
            group.id = doubleListParent.fid;

            if (i == 0) {
                group.type = 1;
            } else if (i == doubleListParents.size() - 1) {
                group.type = 2;
            }

            groupGenreList.add(group);
            i++;
        }
        return groupGenreList;
    }

    /**
     * Sets item flags in place before the adapter is built. When isMembership(4) is false, the
     * first two items counted across all groups get isVip false; e.g. groups of 1 and 3 items
     * unlock group 0 item 0 and group 1 item 0. isHere marks the item whose id equals the saved
     * lesson id.
     */
    private void inflateData(ArrayList<DoubleListParent> doubleListParentList) {
        int limit = 0;
        // 获取上次保存的这本课程的学到哪一课
        String keyNewsId = ShuXueStudyHereManager.getInstance().getKeyNewsId(id);

        for (int i = 0; i < doubleListParentList.size(); i++) {
            DoubleListParent doubleListParent = doubleListParentList.get(i);

            // Groups with a null or empty child_arr are skipped, so if the first or last group is
            // empty no item gets first or bottom.
            if (doubleListParent.child_arr != null && !doubleListParent.child_arr.isEmpty()) {
                for (int j = 0; j < doubleListParent.child_arr.size(); j++) {
                    ProgramDetailItem item = doubleListParent.child_arr.get(j);
                    if (!MembershipManager.getInstance().isMembership(4)) {
                        if (limit < 2) {
                            item.isVip = false;
                            limit++;
                        }
                    }

                    // An empty saved id means nothing was stored; isHere then keeps the value that
                    // came with the response.
                    if (!TextUtils.isEmpty(keyNewsId)) {
                        item.isHere = item.id.equals(keyNewsId);
                    }

                    if (i == 0 && j == 0) {
                        doubleListParent.child_arr.get(j).first = true;
                    }
                    if (i == doubleListParentList.size() - 1 && j == doubleListParent.child_arr.size() - 1) {
                        doubleListParent.child_arr.get(j).bottom = true;
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

}
