/*
 * Binds the dialog_choose layout, resolving a title text, a content text, cancel and confirm texts
 * and a nested llBtm LinearLayout under a LinearLayout root. Both inflate overloads finish in
 * bind, which checks the five ids in the order written. bind throws NullPointerException naming
 * the first id it cannot find. A binding exists only when all five views were found and the root
 * cast succeeds.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind constructs it, after every view passed its null check.
   */
  private DialogChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout llBtm, @NonNull TextView tvContent,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.llBtm = llBtm;
    this.tvContent = tvContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so no LayoutParams come from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root rather than parent. parent
    // must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // For example, with btn_cancel present and btn_sure absent, id is R.id.btn_sure when the
      // block breaks.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout llBtm = ViewBindings.findChildViewById(rootView, R.id.ll_btm);
      if (llBtm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // llBtm is a nested LinearLayout, while the root also needs to be one; a root of another
      // type throws ClassCastException here.
      return new DialogChooseBinding((LinearLayout) rootView, btnCancel, btnSure, llBtm, tvContent,
          txtTitle);
    }
    // Reached only by a break; the message shows the resource name as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
