/*
 * Binds the dialog_app_upgrade layout: six TextViews under a FrameLayout root, covering a title,
 * content, a download label, a single button and a left and right button pair. Both inflate
 * overloads pass the inflated root to bind. bind resolves the six ids in sequence and raises
 * NullPointerException naming the first one it cannot find. The binding is built only after every
 * lookup succeeds, so each public field is non-null once construction completes. A root that is
 * not a FrameLayout fails with a ClassCastException instead.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class DialogAppUpgradeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appUpgradeButtonDoubleLeftTv;

  @NonNull
  public final TextView appUpgradeButtonDoubleRightTv;

  @NonNull
  public final TextView appUpgradeButtonSingleTv;

  @NonNull
  public final TextView appUpgradeContentTv;

  @NonNull
  public final TextView appUpgradeDownloadTv;

  @NonNull
  public final TextView appUpgradeTitleTv;

  /**
   * Private; bind supplies every argument, each already null-checked.
   */
  private DialogAppUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appUpgradeButtonDoubleLeftTv,
      @NonNull TextView appUpgradeButtonDoubleRightTv,
      @NonNull TextView appUpgradeButtonSingleTv, @NonNull TextView appUpgradeContentTv,
      @NonNull TextView appUpgradeDownloadTv, @NonNull TextView appUpgradeTitleTv) {
    this.rootView = rootView;
    this.appUpgradeButtonDoubleLeftTv = appUpgradeButtonDoubleLeftTv;
    this.appUpgradeButtonDoubleRightTv = appUpgradeButtonDoubleRightTv;
    this.appUpgradeButtonSingleTv = appUpgradeButtonSingleTv;
    this.appUpgradeContentTv = appUpgradeContentTv;
    this.appUpgradeDownloadTv = appUpgradeDownloadTv;
    this.appUpgradeTitleTv = appUpgradeTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent means the root's layout_ attributes produce no LayoutParams and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the dialog root itself; with true it would return
    // parent. The manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_app_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Setting id before each search lets a break report the right view. If the two double-button
      // texts exist but app_upgrade_button_single_tv does not, id holds that third id at the
      // break.
      id = R.id.app_upgrade_button_double_left_tv;
      TextView appUpgradeButtonDoubleLeftTv = ViewBindings.findChildViewById(rootView, R.id.app_upgrade_button_double_left_tv);
      if (appUpgradeButtonDoubleLeftTv == null) {
        break missingId;
      }

      id = R.id.app_upgrade_button_double_right_tv;
      TextView appUpgradeButtonDoubleRightTv = ViewBindings.findChildViewById(rootView, R.id.app_upgrade_button_double_right_tv);
      if (appUpgradeButtonDoubleRightTv == null) {
        break missingId;
      }

      id = R.id.app_upgrade_button_single_tv;
      TextView appUpgradeButtonSingleTv = ViewBindings.findChildViewById(rootView, R.id.app_upgrade_button_single_tv);
      if (appUpgradeButtonSingleTv == null) {
        break missingId;
      }

      id = R.id.app_upgrade_content_tv;
      TextView appUpgradeContentTv = ViewBindings.findChildViewById(rootView, R.id.app_upgrade_content_tv);
      if (appUpgradeContentTv == null) {
        break missingId;
      }

      id = R.id.app_upgrade_download_tv;
      TextView appUpgradeDownloadTv = ViewBindings.findChildViewById(rootView, R.id.app_upgrade_download_tv);
      if (appUpgradeDownloadTv == null) {
        break missingId;
      }

      id = R.id.app_upgrade_title_tv;
      TextView appUpgradeTitleTv = ViewBindings.findChildViewById(rootView, R.id.app_upgrade_title_tv);
      if (appUpgradeTitleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new DialogAppUpgradeBinding((FrameLayout) rootView, appUpgradeButtonDoubleLeftTv,
          appUpgradeButtonDoubleRightTv, appUpgradeButtonSingleTv, appUpgradeContentTv,
          appUpgradeDownloadTv, appUpgradeTitleTv);
    }
    // Only a break leads here; getResourceName expands the int id to package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
