/*
 * Gives typed access to the root FrameLayout and sixteen child views of the
 * activity_full_face_analytical_la layout: image views, check boxes, text views and layouts.
 * inflate creates the view tree and forwards to bind. bind looks up each required child by id and
 * builds the binding only once all of them are found; otherwise it throws with the name of the
 * first missing id. Every field is final and set once in the private constructor, so a view
 * replaced in the hierarchy later is not reflected here.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.R;

public final class ActivityFullFaceAnalyticalLaBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so binding a view
   * of another type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView btnTakePicture;

  @NonNull
  public final ImageView btnTurnCamera;

  @NonNull
  public final CheckBox detectorBoardCheck;

  @NonNull
  public final TextView detectorTxt;

  @NonNull
  public final LinearLayout faceCheckLlyt;

  @NonNull
  public final FrameLayout flCameraGlSurfaceContainer;

  @NonNull
  public final ImageView headerBg;

  @NonNull
  public final ImageView ivCaremaSwitch;

  @NonNull
  public final TextView lightTxt;

  @NonNull
  public final LinearLayout llVoiceGuide;

  @NonNull
  public final LinearLayout logLlyt;

  @NonNull
  public final TextView logTxt;

  @NonNull
  public final CheckBox showBoardCheck;

  @NonNull
  public final CheckBox showFaceCheck;

  @NonNull
  public final TextView tvRightDes;

  /**
   * Private so that bind is the only way to create an instance, which means every argument has
   * already been checked for null.
   */
  private ActivityFullFaceAnalyticalLaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backBtn, @NonNull ImageView btnTakePicture,
      @NonNull ImageView btnTurnCamera, @NonNull CheckBox detectorBoardCheck,
      @NonNull TextView detectorTxt, @NonNull LinearLayout faceCheckLlyt,
      @NonNull FrameLayout flCameraGlSurfaceContainer, @NonNull ImageView headerBg,
      @NonNull ImageView ivCaremaSwitch, @NonNull TextView lightTxt,
      @NonNull LinearLayout llVoiceGuide, @NonNull LinearLayout logLlyt, @NonNull TextView logTxt,
      @NonNull CheckBox showBoardCheck, @NonNull CheckBox showFaceCheck,
      @NonNull TextView tvRightDes) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnTakePicture = btnTakePicture;
    this.btnTurnCamera = btnTurnCamera;
    this.detectorBoardCheck = detectorBoardCheck;
    this.detectorTxt = detectorTxt;
    this.faceCheckLlyt = faceCheckLlyt;
    this.flCameraGlSurfaceContainer = flCameraGlSurfaceContainer;
    this.headerBg = headerBg;
    this.ivCaremaSwitch = ivCaremaSwitch;
    this.lightTxt = lightTxt;
    this.llVoiceGuide = llVoiceGuide;
    this.logLlyt = logLlyt;
    this.logTxt = logTxt;
    this.showBoardCheck = showBoardCheck;
    this.showFaceCheck = showFaceCheck;
    this.tvRightDes = tvRightDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullFaceAnalyticalLaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullFaceAnalyticalLaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params to the root. Attaching is done
    // separately below with addView, so calling with attachToParent true and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_face_analytical_la, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullFaceAnalyticalLaBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so that, after a break, it names the view that was
    // not found.
    int id;
    // Each lookup breaks out of this labelled block on null, so the return at its end runs only
    // when all sixteen views exist. Lookups stop at the first missing view, and later ones are
    // never checked.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById searches beneath rootView and returns null, rather than throwing, when
      // no view has the id.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      ImageView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.btn_turn_camera;
      ImageView btnTurnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnCamera == null) {
        break missingId;
      }

      id = R.id.detector_board_check;
      CheckBox detectorBoardCheck = ViewBindings.findChildViewById(rootView, id);
      if (detectorBoardCheck == null) {
        break missingId;
      }

      id = R.id.detector_txt;
      TextView detectorTxt = ViewBindings.findChildViewById(rootView, id);
      if (detectorTxt == null) {
        break missingId;
      }

      id = R.id.face_check_llyt;
      LinearLayout faceCheckLlyt = ViewBindings.findChildViewById(rootView, id);
      if (faceCheckLlyt == null) {
        break missingId;
      }

      id = R.id.fl_cameraGlSurface_container;
      FrameLayout flCameraGlSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraGlSurfaceContainer == null) {
        break missingId;
      }

      id = R.id.header_bg;
      ImageView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.ivCaremaSwitch;
      ImageView ivCaremaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCaremaSwitch == null) {
        break missingId;
      }

      id = R.id.light_txt;
      TextView lightTxt = ViewBindings.findChildViewById(rootView, id);
      if (lightTxt == null) {
        break missingId;
      }

      id = R.id.llVoiceGuide;
      LinearLayout llVoiceGuide = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceGuide == null) {
        break missingId;
      }

      id = R.id.log_llyt;
      LinearLayout logLlyt = ViewBindings.findChildViewById(rootView, id);
      if (logLlyt == null) {
        break missingId;
      }

      id = R.id.log_txt;
      TextView logTxt = ViewBindings.findChildViewById(rootView, id);
      if (logTxt == null) {
        break missingId;
      }

      id = R.id.show_board_check;
      CheckBox showBoardCheck = ViewBindings.findChildViewById(rootView, id);
      if (showBoardCheck == null) {
        break missingId;
      }

      id = R.id.show_face_check;
      CheckBox showFaceCheck = ViewBindings.findChildViewById(rootView, id);
      if (showFaceCheck == null) {
        break missingId;
      }

      id = R.id.tvRightDes;
      TextView tvRightDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDes == null) {
        break missingId;
      }

      return new ActivityFullFaceAnalyticalLaBinding((FrameLayout) rootView, backBtn, btnTakePicture,
          btnTurnCamera, detectorBoardCheck, detectorTxt, faceCheckLlyt,
          flCameraGlSurfaceContainer, headerBg, ivCaremaSwitch, lightTxt, llVoiceGuide, logLlyt,
          logTxt, showBoardCheck, showFaceCheck, tvRightDes);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing back_btn gives a message ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
