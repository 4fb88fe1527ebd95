/*
 * Shows the wrong-answer categories as an expandable list. getData, called from onActivityCreated,
 * asks RetrofitMethods for the categories. It turns each ErrorExpandEntity into an ExpandGenre
 * group titled by sortname with its list as children, and binds the groups to the recycler view
 * through ErrorGroupAdapter. Tapping a group only shows a toast; tapping a child opens
 * ErrorListActivity for that child's sortname and id.
 */
package com.evbedor.baby.ui.book.bookSyncTest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.databinding.FragmentErrorGroupListBinding;
import com.evbedor.baby.http.ProgressSubscriber;
import com.evbedor.baby.http.RetrofitMethods;
import com.evbedor.baby.ui.book.bookSyncTest.ErrorListActivity;
import com.evbedor.baby.ui.book.bookSyncTest.adapter.ErrorGroupAdapter;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ErrorExpandEntity;
import com.evbedor.baby.ui.book.bookSyncTest.entity.ExpandGenre;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ErrorGroupListFragment extends BaseFragment {
    private FragmentErrorGroupListBinding binding;

    public static ErrorGroupListFragment getInstance() {
        return new ErrorGroupListFragment();
    }

    private ErrorGroupAdapter errorGroupAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentErrorGroupListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getData();
    }

    public void getData() {
        // The Func1 maps the raw response into groups before the subscriber receives them. A null
        // or empty response becomes an empty list, so the adapter is still built and the list is
        // simply blank.
        RetrofitMethods.getInstance().getErrorCatIdList(new Func1<List<ErrorExpandEntity>, List<ExpandGenre>>() {
            @Override
            public List<ExpandGenre> call(List<ErrorExpandEntity> errorExpandEntities) {
                if (errorExpandEntities == null || errorExpandEntities.size() == 0) {
                    return new ArrayList<>();
                }
                List<ExpandGenre> expandGenreList = new ArrayList<>();
                for (ErrorExpandEntity errorExpandEntity : errorExpandEntities) {
                    ExpandGenre expandGenre = new ExpandGenre(errorExpandEntity.sortname, errorExpandEntity.list);
                    // id and total are copied separately because the group constructor takes only
                    // the title and the children.
                    expandGenre.id = errorExpandEntity.id;
                    expandGenre.total = errorExpandEntity.total;
                    expandGenreList.add(expandGenre);
                }
                return expandGenreList;
            }
        }, new ProgressSubscriber<List<ExpandGenre>>() {
            @Override
            public void onNext(List<ExpandGenre> expandGenres) {
                // The response can arrive after the view is destroyed; binding is null then, and
                // the result is dropped.
                if (binding == null) {
                    return;
                }
                errorGroupAdapter = new ErrorGroupAdapter(expandGenres);
                // The two setOnItemClickListener calls take different listener types, one for
                // group rows and one for child rows.
                errorGroupAdapter.setOnItemClickListener(new ErrorGroupAdapter.OnGroupItemClickListener() {
                    @Override
                    public void onItemClick(View view, int groupPos, ExpandableGroup expandableGroup) {
                        if (expandableGroup instanceof ExpandGenre){
                            showToast("分组");
                        }
                    }
                });
                errorGroupAdapter.setOnItemClickListener(new ErrorGroupAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int flatPosition, int groupPos, int childPos, Object item) {
                        // Only child items of type ErrorChildEntity open the detail list; any
                        // other item is ignored.
                        if (item instanceof ErrorExpandEntity.ErrorChildEntity) {
                            ErrorExpandEntity.ErrorChildEntity errorChildEntity = (ErrorExpandEntity.ErrorChildEntity) item;
                            ErrorListActivity.launch(getActivity(),0,errorChildEntity.sortname,errorChildEntity.id);
                        }
                    }
                });
                binding.recyclerView.setAdapter(errorGroupAdapter);
            }
        }, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a late network result is ignored by the check in onNext.
        binding = null;
    }
}
