/*
 * Lets the user style a line of text and save it as a lock-screen image. The text and a focus flag
 * arrive as arguments and are applied once the view exists. The color plate and the size seek bar
 * then change the TextImageView live, and two buttons toggle which of those panels shows.
 * Confirming renders the view to a bitmap and writes it under one of two file names chosen by the
 * flag. It then sends a local broadcast and closes the activity.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;
import com.zalletia.lockscreen.view.TextImageView;

public class EditTextImageFragment extends BaseFragment {

  @BindView(R.id.svg_image)
  TextImageView mSvgImage;
  @BindView(R.id.color_plate_view)
  ColorPlateView mColorPlateView;
  @BindView(R.id.font_seek_bar)
  SeekBar mFontSeekBar;
  Unbinder unbinder;
  /**
   * Picks between the focus and normal image files on save and is sent with the broadcast; stays
   * false when no arguments were given.
   */
  private boolean isFocus = false;
  private String message;

  /**
   * Arguments go in a Bundle so they survive the fragment being recreated; these keys must match
   * the ones read in setUpViewComponent.
   */
  public static EditTextImageFragment newInstance(String message, boolean isFocus) {
    EditTextImageFragment fragment = new EditTextImageFragment();
    Bundle bundle = new Bundle();
    bundle.putBoolean("isFocus", isFocus);
    bundle.putString("message", message);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_edit_text, container, false);
    unbinder = ButterKnife.bind(this, root);
    return root;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setUpViewComponent();
  }

  private void setUpViewComponent() {

    // Without arguments, message stays null and isFocus stays false, and the null message is still
    // passed to the view.
    if (getArguments() != null) {
      isFocus = getArguments().getBoolean("isFocus", false);
      message = getArguments().getString("message");
    }
    mSvgImage.setMessage(message);

    mColorPlateView.setColorPlateListener(new ColorPlateListener() {
      @Override
      public void updateColor(int color) {
        // A plain color turns the shadow off, while either shadow setting turns it on, so the last
        // control touched decides whether a shadow shows. color is an index into
        // AppColorContact.COLOR_PLATE_COLOR.
        mSvgImage.setShadow(false);
        mSvgImage.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[color]));
      }

      @Override
      public void updateShadowColor(int color) {
        mSvgImage.setShadow(true);
        mSvgImage.setTextShadowColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[color]));
      }

      @Override
      public void updateShadowRadius(float radius) {
        mSvgImage.setShadow(true);
        mSvgImage.setTextShadowRadius(radius);
      }
    });

    mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress linearly to text size: progress 0 gives 20, and progress 5 gives 20 + 30 =
        // 50.
        mSvgImage.setTextSize(20 + 6 * progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.btn_confirm)
  void onViewConfirm(){
    // The drawing cache must be enabled before getDrawingCache returns the rendered view; it is
    // switched off again once the file is written.
    mSvgImage.setDrawingCacheEnabled(true);
    Bitmap bitmap = mSvgImage.getDrawingCache();
    FileHelper.saveImageFile(AppContact.FILE_DATA_ROOT_PATH, isFocus ? "lockTextFocus.png" : "lockTextNormal.png", bitmap);
    mSvgImage.setDrawingCacheEnabled(false);
    // The cache may yield null, so the bitmap is recycled only if it exists and is not already
    // recycled.
    if(bitmap != null && !bitmap.isRecycled()) {
      bitmap.recycle();
    }

    // The extra tells listeners of this action which of the two files was just written.
    Intent intent = new Intent("com.zalletia.lockscreen.update_lock_text__image_action");
    intent.putExtra("isFocus", isFocus);
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

    getActivity().finish();
  }

  @OnClick(R.id.btn_color)
  void onViewColor(){
    // Hiding the seek bar first means opening the color plate never leaves both panels shown;
    // pressing the same button again hides the plate.
    mFontSeekBar.setVisibility(View.GONE);
    if (mColorPlateView.getVisibility() == View.GONE) {
      mColorPlateView.setVisibility(View.VISIBLE);
    } else {
      mColorPlateView.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.btn_size)
  void onViewSize(){
    mColorPlateView.setVisibility(View.GONE);
    if (mFontSeekBar.getVisibility() == View.GONE) {
      mFontSeekBar.setVisibility(View.VISIBLE);
    } else {
      mFontSeekBar.setVisibility(View.GONE);
    }
  }
}
