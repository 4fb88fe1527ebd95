/*
 * Shows four category labels, and for each of the theme, organization, content and expression
 * categories a score and a comment. newInstance packs the four label strings and one
 * CategoryScoreBean into the arguments. onCreateView binds the views through ButterKnife, which
 * uses ResultFragment2_ViewBinding. It then sets the labels and, if the bean is present, each
 * category's score and comment. onDestroyView unbinds, which nulls every view field.
 */
package com.evbedor.baby.yuwen.position.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evbedor.baby.BaseFragment;
import com.evbedor.baby.R;
import com.evbedor.baby.yuwen.position.entity.CnCompositionResultEntity;

public class ResultFragment2 extends BaseFragment {
    /**
     * Score and comment views, one pair per category; the field names must match those assigned in
     * ResultFragment2_ViewBinding.
     */
    @BindView(R.id.tv_theme_score)
    TextView tvThemeScore;
    @BindView(R.id.tv_theme_comment)
    TextView tvThemeComment;
    @BindView(R.id.tv_organization_score)
    TextView tvOrgScore;
    @BindView(R.id.tv_organization_comment)
    TextView tvOrgComment;

    @BindView(R.id.tv_content_score)
    TextView tvContentScore;
    @BindView(R.id.tv_content_comment)
    TextView tvContentComment;
    @BindView(R.id.tv_expression_score)
    TextView tvExpressionScore;
    @BindView(R.id.tv_expression_comment)
    TextView tvExpressionComment;

    /**
     * Label views that show the caller-supplied category names, independent of the score bean.
     */
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_express)
    TextView tvExpress;

    private View view;

    private Unbinder bind;

    /**
     * The four strings are stored under keys that onCreateView reads back by the same names, so
     * renaming a key here means renaming it there too.
     */
    public static ResultFragment2 newInstance(String theme, String organization,
                                              String content, String express,
                                              CnCompositionResultEntity.OverallResultBean.CategoryScoreBean scoreBean) {
        ResultFragment2 fragment = new ResultFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("theme", theme);
        bundle.putString("organization", organization);
        bundle.putString("content", content);
        bundle.putString("express", express);
        bundle.putParcelable("scoreBean", scoreBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_result2, null);
        bind = ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (null != arguments) {
            String theme = arguments.getString("theme");
            String organization = arguments.getString("organization");
            String content = arguments.getString("content");
            String express = arguments.getString("express");

            // Labels are set whether or not a score bean was supplied, and a null label leaves its
            // TextView empty.
            tvTheme.setText(theme);
            tvOrganization.setText(organization);
            tvContent.setText(content);
            tvExpress.setText(express);

            CnCompositionResultEntity.OverallResultBean.CategoryScoreBean scoreBean = arguments.getParcelable("scoreBean");
            // Once the bean is present, its theme, organization, content and expression members
            // are all dereferenced, so each must be non-null.
            if (null != scoreBean) {
                // Each score gets a "+" prefix and a unit suffix; for example, a theme score of 12
                // is shown as "+12分".
                tvThemeScore.setText("+" + scoreBean.theme.score + "分");
                tvThemeComment.setText(scoreBean.theme.comment);

                tvOrgScore.setText("+" + scoreBean.organization.score + "分");
                tvOrgComment.setText(scoreBean.organization.comment);

                tvContentScore.setText("+" + scoreBean.content.score + "分");
                tvContentComment.setText(scoreBean.content.comment);

                tvExpressionScore.setText("+" + scoreBean.expression.score + "分");
                tvExpressionComment.setText(scoreBean.expression.comment);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind stays null if the view was never created, so unbind runs only for a completed bind.
        if (null != bind) {
            bind.unbind();
        }
    }
}
