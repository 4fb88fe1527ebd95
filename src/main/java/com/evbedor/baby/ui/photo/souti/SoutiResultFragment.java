/*
 * Shows one answer page by loading, in a WebView with JavaScript turned on, the address given to
 * newInstance. The address is kept in the fragment's arguments under "url", so it is still there
 * when the system re-creates the fragment. onCreateView reads it back after binding the views, and
 * onDestroyView releases the bindings.
 */
package com.evbedor.baby.ui.photo.souti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evbedor.baby.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 搜题结果的一页：在网页里显示一个解答（res_urls 中的一个地址）
 */
public class SoutiResultFragment extends Fragment {
    @BindView(R.id.web_answer)
    WebView webAnswer;
    private Unbinder unbinder;

    /**
     * Build the fragment through this factory, because onCreateView reads the "url" argument that
     * is set only here.
     */
    public static SoutiResultFragment newInstance(String url) {
        SoutiResultFragment fragment = new SoutiResultFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_souti_result, container, false);
        // Binding has to happen before webAnswer is used on the following lines, or the field
        // would still be null.
        unbinder = ButterKnife.bind(this, view);
        webAnswer.getSettings().setJavaScriptEnabled(true);
        webAnswer.loadUrl(getArguments().getString("url"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound WebView field, so the fragment keeps no reference to a view
        // that has been destroyed.
        unbinder.unbind();
    }
}
