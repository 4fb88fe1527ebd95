/*
 * Keeps one root view across view recreations and fills common fields for subclasses. onCreate
 * sets context and app, onViewCreated caches the list in mListView, and onActivityCreated reports
 * that list and pos to an optional listener. Subclasses that call super first can rely on these in
 * that order. setContentView must be called before the view is created to replace the default list
 * layout.
 */
package com.evbedor.baby.ui.resources;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

import com.evbedor.baby.BaseApplication;
import com.evbedor.baby.utils.LogUtil;

public class BaseListFragment extends ListFragment {

    public String TAG = getClass().getSimpleName();
    public View rootView;
    public Handler handler = new Handler();
    public int pos = 0;
    public ListView mListView;
    protected Context context;
    protected BaseApplication app;
    private OnListViewLoadingCompleteListener mListViewLoadingCompleteListener;
    private int resource;

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.d(TAG, TAG + " : " + TAG + " : onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        context = getActivity();
        app = BaseApplication.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept. On later calls it is first detached from its old
        // parent, because Android throws if a view that still has a parent is added to another
        // one.
        if (rootView == null) {
            // without a layout set, fall back to the default list view
            if (resource == 0)
                rootView = super.onCreateView(inflater, container, savedInstanceState);
            else
                rootView = inflater.inflate(resource, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getListView needs the view to hold a ListView with the platform list id; the default
        // layout has one, and a custom layout must provide it.
        mListView = getListView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gets the list and the value given through setPos; in a subclass that calls super first,
        // this runs before the subclass attaches its adapter.
        if (mListViewLoadingCompleteListener != null)
            mListViewLoadingCompleteListener.onListViewLoadingComplete(mListView, pos);
    }

    public void setContentView(int resource) {
        this.resource = resource;
    }

    public void setOnListViewLoadingCompleteListener(OnListViewLoadingCompleteListener mListViewLoadingCompleteListener) {
        this.mListViewLoadingCompleteListener = mListViewLoadingCompleteListener;
    }

    public interface OnListViewLoadingCompleteListener {
        void onListViewLoadingComplete(ListView mListView, int pos);
    }
}
