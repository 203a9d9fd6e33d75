/*
 * Shows and changes the two pictures used as normal and focused pattern images. The pictures are
 * read from lockNormal.png and lockFocus.png under AppContact.FILE_DATA_ROOT_PATH, with built-in
 * drawables shown when a file is missing. Picking a picture runs a chain of activities: a system
 * chooser, then CropCustomImageActivity writing the cropped result to the matching file, then
 * EditImageActivity. The isFocus field decides which of the two files each step in that chain
 * targets. A local broadcast receiver, registered in onCreate and unregistered in onDestroy,
 * reloads one picture when another screen announces a change.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.log.LogUtil;
import com.zalletia.lockscreen.ui.CropCustomImageActivity;
import com.zalletia.lockscreen.ui.EditImageActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.BitmapUtil;
import com.zalletia.lockscreen.utils.FileHelper;

import java.io.File;

public class SetLocusPasswordImageFragment extends BaseFragment {

    @BindView(R.id.iv_img_1)
    ImageView mIvImg1;
    @BindView(R.id.iv_img_2)
    ImageView mIvImg2;
    /**
     * Kept from ButterKnife.bind in onCreateView so onDestroyView can release the views.
     */
    Unbinder unbinder;

    /**
     * Decoded from the image files and null until a file exists; setUpViewComponent falls back to
     * drawables while they are null.
     */
    private Bitmap mFocusImage;
    private Bitmap mNormalImage;
    /**
     * Set by the click handlers before choosePicture, and read again when the crop result arrives,
     * to pick the target file.
     */
    private boolean isFocus = false;
    /**
     * The chooser uses 3 on KitKat and newer and 2 below it; onActivityResult uses the code to
     * decide how to turn the picked Uri into crop input.
     */
    private static final int REQUEST_CODE_CHOOSE_OLD_PICTURE = 3;
    private static final int REQUEST_CODE_CHOOSE_PICTURE = 2;

    public static SetLocusPasswordImageFragment newInstance() {
        return new SetLocusPasswordImageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bitmaps are decoded before any view exists; setUpViewComponent shows them once the views
        // are bound.
        updateBitmap();
        // The receiver stays registered from onCreate to onDestroy, so an update can arrive while
        // the view is destroyed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateImageViewReceiver,
                new IntentFilter("com.zalletia.lockscreen.update_lock_image_action"));
    }

    private void updateBitmap() {
        //focus
        String path = AppContact.FILE_DATA_ROOT_PATH + "lockFocus.png";
        // A missing file leaves the field unchanged, and decodeFile returns null for a file it
        // cannot decode.
        if (FileHelper.checkFileExist(path)) {
            mFocusImage = BitmapFactory.decodeFile(path);
        }

        //normal
        path = AppContact.FILE_DATA_ROOT_PATH + "lockNormal.png";
        if (FileHelper.checkFileExist(path)) {
            mNormalImage = BitmapFactory.decodeFile(path);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locus_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // iv_img_2 always shows the focus image and iv_img_1 the normal image.
        if (mFocusImage != null) {
            mIvImg2.setImageBitmap(mFocusImage);
        } else {
            mIvImg2.setImageResource(R.drawable.ic_default_focus_image);
        }

        if (mNormalImage != null) {
            mIvImg1.setImageBitmap(mNormalImage);
        } else {
            mIvImg1.setImageResource(R.drawable.ic_default_normal_image);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the receiver checks the image fields for null
        // because of this.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_confirm)
    void onConfirm() {
        startActivity(new Intent(getActivity(), SetLocusPasswordActivity.class));
    }

    /**
     * Both the image row and its button start the same flow for the normal image.
     */
    @OnClick({R.id.ll_img_1, R.id.btn_set_1})
    void onChangeNormalImg() {
        isFocus = false;
        choosePicture();
    }

    @OnClick({R.id.ll_img_2, R.id.btn_set_2})
    void onChangeFocusImg() {
        isFocus = true;
        choosePicture();
    }

    private void choosePicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Intent chooseIntent = Intent.createChooser(intent, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            startActivityForResult(chooseIntent, REQUEST_CODE_CHOOSE_OLD_PICTURE);
        } else {
            startActivityForResult(chooseIntent, REQUEST_CODE_CHOOSE_PICTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, "onActivityResult --> requestCode = " + requestCode);
        LogUtil.d(TAG, "onActivityResult --> resultCode = " + resultCode);
        // On the older request code, the returned Uri goes to the crop activity as it is.
        if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == Activity.RESULT_OK) {
            LogUtil.d(TAG, "data --" + data.getData());
            Uri uri = data.getData();
            Intent cropIntent = new Intent(getActivity(), CropCustomImageActivity.class);
            cropIntent.setData(uri);
            // The crop activity gets the directory and the file name picked by isFocus, so its
            // output replaces the file that updateBitmap and the receiver read.
            cropIntent.putExtra("path", AppContact.FILE_DATA_ROOT_PATH);
            cropIntent.putExtra("name", isFocus ? "lockFocus.png" : "lockNormal.png");
            // 6709 is matched below to send the crop result to handleCrop.
            startActivityForResult(cropIntent, 6709);
        } else if (requestCode == REQUEST_CODE_CHOOSE_OLD_PICTURE && resultCode == Activity.RESULT_OK) {
            // On the newer request code, the content Uri is first turned into a file path, and a
            // file Uri is built from that path.
            File file = new File(BitmapUtil.getPath(getActivity(), data.getData()));
            LogUtil.d(TAG, "data --" + data.getData());
            LogUtil.d(TAG, "path --" + BitmapUtil.getPath(getActivity(), data.getData()));
            Uri uri = Uri.fromFile(file);
            Intent cropIntent = new Intent(getActivity(), CropCustomImageActivity.class);
            cropIntent.setData(uri);
            cropIntent.putExtra("path", AppContact.FILE_DATA_ROOT_PATH);
            cropIntent.putExtra("name", isFocus ? "lockFocus.png" : "lockNormal.png");
            startActivityForResult(cropIntent, 6709);
        } else if (requestCode == 6709) {
            // The crop result reaches handleCrop whatever its result code; handleCrop itself
            // checks for RESULT_OK.
            handleCrop(resultCode, data);
        }
    }

    /**
     * A cancelled or failed crop does nothing. On success, the editor gets the same isFocus flag
     * and a file Uri to the just-cropped image.
     */
    private void handleCrop(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), EditImageActivity.class);
            intent.putExtra("isFocus", isFocus);
            String path = isFocus ? "lockFocus.png" : "lockNormal.png";
            intent.putExtra("data", Uri.fromFile(new File(AppContact.FILE_DATA_ROOT_PATH, path)));
            startActivity(intent);
        }
    }

    /**
     * Reloads only the image named by the isFocus extra, which defaults to the normal image. If
     * the file is missing, the current bitmap is kept.
     */
    private BroadcastReceiver updateImageViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.zalletia.lockscreen.update_lock_image_action")) {
                boolean isFocus = intent.getBooleanExtra("isFocus", false);
                if (isFocus) {
                    String path = AppContact.FILE_DATA_ROOT_PATH + "lockFocus.png";
                    if (FileHelper.checkFileExist(path)) {
                        // The old bitmap is recycled only when it exists and is not yet recycled,
                        // and the view gets the replacement right after.
                        if (mFocusImage != null && !mFocusImage.isRecycled()) {
                            mFocusImage.recycle();
                        }
                        mFocusImage = BitmapFactory.decodeFile(path);
                        // Without a view the new bitmap waits for setUpViewComponent.
                        if (mIvImg2 != null) mIvImg2.setImageBitmap(mFocusImage);
                    }
                } else {
                    String path = AppContact.FILE_DATA_ROOT_PATH + "lockNormal.png";
                    if (FileHelper.checkFileExist(path)) {
                        if (mNormalImage != null && !mNormalImage.isRecycled()) {
                            mNormalImage.recycle();
                        }
                        mNormalImage = BitmapFactory.decodeFile(path);
                        if (mIvImg1 != null) mIvImg1.setImageBitmap(mNormalImage);
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; it runs before super.onDestroy, while
        // getActivity is still available.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateImageViewReceiver);
        super.onDestroy();
    }
}
