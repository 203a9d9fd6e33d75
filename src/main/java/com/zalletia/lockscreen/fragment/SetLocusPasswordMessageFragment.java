/*
 * Edits the two lock-screen messages, normal and focus, and shows the image rendered for each.
 * onCreate decodes any saved images from FILE_DATA_ROOT_PATH before a view exists and registers a
 * local broadcast receiver. setUpViewComponent then shows the texts from preferences and the
 * images, or default drawables when none exist. The message rows launch EditTextImageActivity with
 * the current text and an isFocus flag; when the receiver later gets an update broadcast, it
 * reloads the matching image file. onDestroyView saves non-empty texts, and onDestroy unregisters
 * the receiver.
 */
package com.zalletia.lockscreen.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.ui.EditTextImageActivity;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.FileHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.ToastHelper;

public class SetLocusPasswordMessageFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.et_msg_1)
    EditText mEtMsg1;
    @BindView(R.id.et_msg_2)
    EditText mEtMsg2;
    @BindView(R.id.iv_msg_1)
    ImageView mIvMsg1;
    @BindView(R.id.iv_msg_2)
    ImageView mIvMsg2;

    /**
     * These bitmaps outlive the view. They stay null when their file is missing or cannot be
     * decoded, and setUpViewComponent then falls back to the default drawables.
     */
    private Bitmap mFocusImage;
    private Bitmap mNormalImage;
    /**
     * Set by the click handler just before it is sent as the isFocus extra.
     */
    private boolean isFocus;

    public static SetLocusPasswordMessageFragment newInstance() {
        return new SetLocusPasswordMessageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any view exists, so it only fills the bitmap fields for
        // setUpViewComponent to show later.
        updateBitmap();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateImageViewReceiver,
                new IntentFilter("com.zalletia.lockscreen.update_lock_text__image_action"));
    }

    /**
     * Each file is checked on its own, so one image can load while the other keeps its previous
     * value.
     */
    private void updateBitmap(){
        if (FileHelper.checkFileExist(AppContact.FILE_DATA_ROOT_PATH + "lockTextFocus.png")){
            mFocusImage = BitmapFactory.decodeFile(AppContact.FILE_DATA_ROOT_PATH + "lockTextFocus.png");
        }

        if (FileHelper.checkFileExist(AppContact.FILE_DATA_ROOT_PATH + "lockTextNormal.png")){
            mNormalImage = BitmapFactory.decodeFile(AppContact.FILE_DATA_ROOT_PATH + "lockTextNormal.png");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_locus_msg, container, false);
        // 绑定view
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化view
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        // The string resources supply the text when no message has been saved yet.
        String msg1 = mSharedPreferencesHelper.getString("lockScreenMsg", getResources().getString(R.string.hello_world_1));
        String msg2 = mSharedPreferencesHelper.getString("lockScreenFocusMsg", getResources().getString(R.string.hello_world_2));
        mEtMsg1.setText(msg1);
        mEtMsg2.setText(msg2);

        // mIvMsg2 shows the focus image and mIvMsg1 the normal one; the receiver must keep the
        // same pairing.
        if (mFocusImage != null) {
            mIvMsg2.setImageBitmap(mFocusImage);
        } else {
            mIvMsg2.setImageResource(R.drawable.ic_img_text_default_right_image);
        }

        if (mNormalImage != null) {
            mIvMsg1.setImageBitmap(mNormalImage);
        } else {
            mIvMsg1.setImageResource(R.drawable.ic_img_text_default_left_image);
        }
    }

    @Override
    public void onDestroyView() {
        // An empty field never overwrites the saved message, so clearing a field and leaving keeps
        // the old text. The texts are saved before unbind because unbind sets the EditText fields
        // to null.
        if (!StringHelper.isEditTextEmpty(mEtMsg1)) {
            mSharedPreferencesHelper.putString("lockScreenMsg", StringHelper.getEditTextContent(mEtMsg1));
        }
        if (!StringHelper.isEditTextEmpty(mEtMsg2)) {
            mSharedPreferencesHelper.putString("lockScreenFocusMsg", StringHelper.getEditTextContent(mEtMsg2));
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.btn_confirm)
    void onConfirm() {
        Intent intent = new Intent(getActivity(), SetLocusPasswordActivity.class);
        // Opens SetLocusPasswordActivity with isTextImage set to true.
        intent.putExtra("isTextImage", true);
        startActivity(intent);
    }

    @OnClick({R.id.ll_msg_1, R.id.btn_set_1})
    void onChangeNormalMsg() {
        isFocus = false;
        // An empty message shows a toast instead, so the editor never receives an empty string.
        if (StringHelper.isEditTextEmpty(mEtMsg1)) {
            ToastHelper.showShortToast(getActivity(), R.string.text_not_empty);
        } else {
            String msg = StringHelper.getEditTextContent(mEtMsg1);
            Intent intent = new Intent(getActivity(), EditTextImageActivity.class);
            intent.putExtra("isFocus", isFocus);
            intent.putExtra("message", msg);
            startActivity(intent);
        }
    }

    @OnClick({R.id.ll_msg_2, R.id.btn_set_2})
    void onChangeFocusMsg() {
        isFocus = true;
        // The same check applies to the focus message: an empty text gets a toast and no launch.
        if (StringHelper.isEditTextEmpty(mEtMsg2)) {
            ToastHelper.showShortToast(getActivity(), R.string.text_not_empty);
        } else {
            String msg = StringHelper.getEditTextContent(mEtMsg2);
            Intent intent = new Intent(getActivity(), EditTextImageActivity.class);
            intent.putExtra("isFocus", isFocus);
            intent.putExtra("message", msg);
            startActivity(intent);
        }
    }

    /**
     * Reloads only the image chosen by the isFocus extra; a missing extra counts as false, which
     * means the normal image. The old bitmap is recycled before the new one is decoded, and the
     * replacement happens only when the file exists.
     */
    private BroadcastReceiver updateImageViewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals("com.zalletia.lockscreen.update_lock_text__image_action")) {
                if (intent.getBooleanExtra("isFocus", false)) {
                    if (FileHelper.checkFileExist(AppContact.FILE_DATA_ROOT_PATH + "lockTextFocus.png")) {
                        if (mFocusImage != null && !mFocusImage.isRecycled()) {
                            mFocusImage.recycle();
                        }
                        mFocusImage = BitmapFactory.decodeFile(AppContact.FILE_DATA_ROOT_PATH + "lockTextFocus.png");
                        // Without a view the new bitmap waits for setUpViewComponent.
                        if (mIvMsg2 != null) mIvMsg2.setImageBitmap(mFocusImage);
                    }
                } else {
                    if (FileHelper.checkFileExist(AppContact.FILE_DATA_ROOT_PATH + "lockTextNormal.png")) {
                        if (mNormalImage != null && !mNormalImage.isRecycled()) {
                            mNormalImage.recycle();
                        }
                        mNormalImage = BitmapFactory.decodeFile(AppContact.FILE_DATA_ROOT_PATH + "lockTextNormal.png");
                        // As with the focus image, the view may already be gone, and the new
                        // bitmap is then shown by the next setUpViewComponent.
                        if (mIvMsg1 != null) mIvMsg1.setImageBitmap(mNormalImage);
                    }
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // This pairs with the registration in onCreate, so the receiver stays active while the
        // view is destroyed and recreated.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateImageViewReceiver);
        super.onDestroy();
    }
}
