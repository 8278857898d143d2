/*
 * Binds the dialog_hint layout under a FrameLayout root, holding typed references to its fourteen
 * required children. These are a close ImageView; single, second-style single and double
 * left/right button texts with their row; title and content texts; a check icon, row and text for
 * a reminder; a loading ProgressBar; a policy-scroll tip text; and an MkWebView. Both inflate
 * overloads pass the inflated root to bind, which may also be called on a root inflated elsewhere.
 * bind resolves the fourteen ids one by one in the order written, and a single missing id aborts
 * the whole binding with a NullPointerException naming that id. All fields are therefore non-null
 * in every instance. The root must be a FrameLayout, or the final cast throws ClassCastException.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.view.MkWebView;

public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView hintButtonClose;

  @NonNull
  public final TextView hintButtonDoubleLeftTv;

  @NonNull
  public final LinearLayout hintButtonDoubleLl;

  @NonNull
  public final TextView hintButtonDoubleRightTv;

  @NonNull
  public final TextView hintButtonSingleTv;

  @NonNull
  public final TextView hintButtonSingleTvStyle2;

  @NonNull
  public final TextView hintContentTv;

  @NonNull
  public final TextView hintTitleTv;

  @NonNull
  public final ImageView imgRemindCheck;

  @NonNull
  public final LinearLayout layRemind;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView tvPolicyScrollTips;

  @NonNull
  public final TextView tvRemindContent;

  @NonNull
  public final MkWebView webView;

  /**
   * Private; bind is its only caller and hands over fourteen views, each already null-checked.
   */
  private DialogHintBinding(@NonNull FrameLayout rootView, @NonNull ImageView hintButtonClose,
      @NonNull TextView hintButtonDoubleLeftTv, @NonNull LinearLayout hintButtonDoubleLl,
      @NonNull TextView hintButtonDoubleRightTv, @NonNull TextView hintButtonSingleTv,
      @NonNull TextView hintButtonSingleTvStyle2, @NonNull TextView hintContentTv,
      @NonNull TextView hintTitleTv, @NonNull ImageView imgRemindCheck,
      @NonNull LinearLayout layRemind, @NonNull ProgressBar loadingProgress,
      @NonNull TextView tvPolicyScrollTips, @NonNull TextView tvRemindContent,
      @NonNull MkWebView webView) {
    this.rootView = rootView;
    this.hintButtonClose = hintButtonClose;
    this.hintButtonDoubleLeftTv = hintButtonDoubleLeftTv;
    this.hintButtonDoubleLl = hintButtonDoubleLl;
    this.hintButtonDoubleRightTv = hintButtonDoubleRightTv;
    this.hintButtonSingleTv = hintButtonSingleTv;
    this.hintButtonSingleTvStyle2 = hintButtonSingleTvStyle2;
    this.hintContentTv = hintContentTv;
    this.hintTitleTv = hintTitleTv;
    this.imgRemindCheck = imgRemindCheck;
    this.layRemind = layRemind;
    this.loadingProgress = loadingProgress;
    this.tvPolicyScrollTips = tvPolicyScrollTips;
    this.tvRemindContent = tvRemindContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no LayoutParams are built from the root's layout_ attributes, and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the dialog root rather than parent, which is what
    // bind expects. Attaching happens by hand afterwards, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break carries the failing one. If the first five
      // children exist but hint_button_single_tv_style_2 does not, the sixth assignment leaves id
      // equal to that resource when the block exits.
      id = R.id.hint_button_close;
      ImageView hintButtonClose = ViewBindings.findChildViewById(rootView, R.id.hint_button_close);
      if (hintButtonClose == null) {
        break missingId;
      }

      id = R.id.hint_button_double_left_tv;
      TextView hintButtonDoubleLeftTv = ViewBindings.findChildViewById(rootView, R.id.hint_button_double_left_tv);
      if (hintButtonDoubleLeftTv == null) {
        break missingId;
      }

      id = R.id.hint_button_double_ll;
      LinearLayout hintButtonDoubleLl = ViewBindings.findChildViewById(rootView, R.id.hint_button_double_ll);
      if (hintButtonDoubleLl == null) {
        break missingId;
      }

      id = R.id.hint_button_double_right_tv;
      TextView hintButtonDoubleRightTv = ViewBindings.findChildViewById(rootView, R.id.hint_button_double_right_tv);
      if (hintButtonDoubleRightTv == null) {
        break missingId;
      }

      id = R.id.hint_button_single_tv;
      TextView hintButtonSingleTv = ViewBindings.findChildViewById(rootView, R.id.hint_button_single_tv);
      if (hintButtonSingleTv == null) {
        break missingId;
      }

      id = R.id.hint_button_single_tv_style_2;
      TextView hintButtonSingleTvStyle2 = ViewBindings.findChildViewById(rootView, R.id.hint_button_single_tv_style_2);
      if (hintButtonSingleTvStyle2 == null) {
        break missingId;
      }

      id = R.id.hint_content_tv;
      TextView hintContentTv = ViewBindings.findChildViewById(rootView, R.id.hint_content_tv);
      if (hintContentTv == null) {
        break missingId;
      }

      id = R.id.hint_title_tv;
      TextView hintTitleTv = ViewBindings.findChildViewById(rootView, R.id.hint_title_tv);
      if (hintTitleTv == null) {
        break missingId;
      }

      // The reminder group follows: the check icon, its containing row and its text are each
      // required, like every other child.
      id = R.id.img_remind_check;
      ImageView imgRemindCheck = ViewBindings.findChildViewById(rootView, R.id.img_remind_check);
      if (imgRemindCheck == null) {
        break missingId;
      }

      id = R.id.lay_remind;
      LinearLayout layRemind = ViewBindings.findChildViewById(rootView, R.id.lay_remind);
      if (layRemind == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, R.id.loading_progress);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.tv_policy_scroll_tips;
      TextView tvPolicyScrollTips = ViewBindings.findChildViewById(rootView, R.id.tv_policy_scroll_tips);
      if (tvPolicyScrollTips == null) {
        break missingId;
      }

      id = R.id.tv_remind_content;
      TextView tvRemindContent = ViewBindings.findChildViewById(rootView, R.id.tv_remind_content);
      if (tvRemindContent == null) {
        break missingId;
      }

      // The id resource is webView in camel case; a missing one is reported with a name ending in
      // id/webView.
      id = R.id.webView;
      MkWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast runs last.
      return new DialogHintBinding((FrameLayout) rootView, hintButtonClose, hintButtonDoubleLeftTv,
          hintButtonDoubleLl, hintButtonDoubleRightTv, hintButtonSingleTv, hintButtonSingleTvStyle2,
          hintContentTv, hintTitleTv, imgRemindCheck, layRemind, loadingProgress, tvPolicyScrollTips,
          tvRemindContent, webView);
    }
    // Only a break reaches here. getResourceName expands the int id into package:id/name form for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
