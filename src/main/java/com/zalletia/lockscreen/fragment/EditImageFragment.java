/*
 * Shows a chosen picture inside a shape mask and saves the masked result as a lock screen image.
 * newInstance puts the picture Uri and an isFocus flag in the arguments; setUpViewComponent loads
 * the picture and reads the flag once the view exists. The shape button cycles the mask through
 * LOCK_SCREEN_SHAPE_IMAGES. Confirm renders the view to a bitmap, saves it under a name chosen by
 * isFocus, broadcasts the image update with that flag and closes the activity.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.utils.FileHelper;
import com.meg7.widget.SvgImageView;

public class EditImageFragment extends BaseFragment {

    @BindView(R.id.svg_image)
    SvgImageView mSvgImage;
    Unbinder unbinder;

    /**
     * Chooses between the two saved files, lockFocus.png and lockNormal.png, and is sent with the
     * broadcast so receivers know which one changed.
     */
    private boolean isFocus = false;
    /**
     * Index of the current mask; starts at 0 and is only changed by onViewShape.
     */
    private int mShapeIndex = 0;

    public static EditImageFragment newInstance(Uri uri, boolean isFocus) {
        EditImageFragment fragment = new EditImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", uri);
        bundle.putBoolean("isFocus", isFocus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_edit_image, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        if (getArguments() != null) {
            // A missing or null Uri leaves the image view empty, but the flag is still read.
            Uri uri = (Uri) getArguments().get("data");
            if (uri != null) {
                mSvgImage.setImageURI(uri);
            }
            this.isFocus = getArguments().getBoolean("isFocus", false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_confirm)
    void onViewConfirm() {
        // The drawing cache is a bitmap of the view as drawn, so the saved file has the shape mask
        // applied.
        mSvgImage.setDrawingCacheEnabled(true);
        Bitmap bitmap = mSvgImage.getDrawingCache();
        // Save
        FileHelper.saveImageFile(AppContact.FILE_DATA_ROOT_PATH,
                isFocus ? "lockFocus.png" : "lockNormal.png", bitmap);
        mSvgImage.setDrawingCacheEnabled(false);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // The broadcast goes out after the file is written, so receivers that load the file get
        // the new image.
        Intent intent = new Intent("com.zalletia.lockscreen.update_lock_image_action");
        intent.putExtra("isFocus", isFocus);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        getActivity().finish();
    }

    @OnClick(R.id.btn_shape)
    void onViewShape() {
        // Advances and wraps to 0 past the last entry; with three shapes, taps give indexes 1, 2,
        // 0, 1.
        mShapeIndex++;
        if (mShapeIndex >= AppContact.LOCK_SCREEN_SHAPE_IMAGES.length) {
            mShapeIndex = 0;
        }
        if (mSvgImage != null) {
            mSvgImage.setSvgRawResourceId(AppContact.LOCK_SCREEN_SHAPE_IMAGES[mShapeIndex]);
        }
    }
}
