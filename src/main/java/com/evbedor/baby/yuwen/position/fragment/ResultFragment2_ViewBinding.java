/*
 * Connects ResultFragment2's twelve TextView fields to views inside an inflated layout and
 * disconnects them again. The constructor looks up each id under the given root view and assigns
 * the result to the matching field. unbind sets all twelve fields back to null and can succeed
 * only once per instance. ButterKnife.bind creates this object and returns it as the Unbinder the
 * fragment keeps.
 */
package com.evbedor.baby.yuwen.position.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbedor.baby.R;

public class ResultFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ResultFragment2 target;

  public ResultFragment2_ViewBinding(ResultFragment2 target, View source) {
    this.target = target;

    // Each lookup requires that the id exists under source and is a TextView, and otherwise
    // throws; the quoted text names the field in that error.
    target.tvThemeScore = Utils.findRequiredViewAsType(source, R.id.tv_theme_score, "field 'tvThemeScore'", TextView.class);
    target.tvThemeComment = Utils.findRequiredViewAsType(source, R.id.tv_theme_comment, "field 'tvThemeComment'", TextView.class);
    target.tvOrgScore = Utils.findRequiredViewAsType(source, R.id.tv_organization_score, "field 'tvOrgScore'", TextView.class);
    target.tvOrgComment = Utils.findRequiredViewAsType(source, R.id.tv_organization_comment, "field 'tvOrgComment'", TextView.class);
    target.tvContentScore = Utils.findRequiredViewAsType(source, R.id.tv_content_score, "field 'tvContentScore'", TextView.class);
    target.tvContentComment = Utils.findRequiredViewAsType(source, R.id.tv_content_comment, "field 'tvContentComment'", TextView.class);
    target.tvExpressionScore = Utils.findRequiredViewAsType(source, R.id.tv_expression_score, "field 'tvExpressionScore'", TextView.class);
    target.tvExpressionComment = Utils.findRequiredViewAsType(source, R.id.tv_expression_comment, "field 'tvExpressionComment'", TextView.class);
    // The four label views are bound last, but order does not matter here because every lookup is
    // independent.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second call fails at the null check instead of repeating the work.
    ResultFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout, so it
    // no longer holds that view hierarchy.
    target.tvThemeScore = null;
    target.tvThemeComment = null;
    target.tvOrgScore = null;
    target.tvOrgComment = null;
    target.tvContentScore = null;
    target.tvContentComment = null;
    target.tvExpressionScore = null;
    target.tvExpressionComment = null;
    target.tvTheme = null;
    target.tvOrganization = null;
    target.tvContent = null;
    target.tvExpress = null;
  }
}
