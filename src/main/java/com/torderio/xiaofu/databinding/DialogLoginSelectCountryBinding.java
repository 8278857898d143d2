/*
 * Declares the data-binding type for the country selection dialog, exposing its title, five
 * country rows and a go button as public final view fields. Instances are not built here: the
 * inflate and bind overloads delegate to ViewDataBinding, which creates the concrete subclass for
 * R.layout.dialog_login_select_country. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones take the component explicitly.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torderio.xiaofu.R;

public abstract class DialogLoginSelectCountryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout argentinaLay;

  @NonNull
  public final LinearLayout brazilLay;

  @NonNull
  public final ImageView btnGoto;

  @NonNull
  public final LinearLayout colombiaLay;

  @NonNull
  public final LinearLayout mexicoLay;

  @NonNull
  public final LinearLayout peruLay;

  @NonNull
  public final TextView txtTitle;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already resolved and are only stored here.
   */
  protected DialogLoginSelectCountryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout argentinaLay, LinearLayout brazilLay, ImageView btnGoto,
      LinearLayout colombiaLay, LinearLayout mexicoLay, LinearLayout peruLay, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argentinaLay = argentinaLay;
    this.brazilLay = brazilLay;
    this.btnGoto = btnGoto;
    this.colombiaLay = colombiaLay;
    this.mexicoLay = mexicoLay;
    this.peruLay = peruLay;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogLoginSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, and root and attachToRoot are passed straight through to the
    // inflater.
    return ViewDataBinding.<DialogLoginSelectCountryBinding>inflateInternal(inflater, R.layout.dialog_login_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<DialogLoginSelectCountryBinding>inflateInternal(inflater, R.layout.dialog_login_select_country, null, false, component);
  }

  public static DialogLoginSelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginSelectCountryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id, and the cast assumes the result for that id is this
    // type.
    return (DialogLoginSelectCountryBinding)bind(component, view, R.layout.dialog_login_select_country);
  }
}
