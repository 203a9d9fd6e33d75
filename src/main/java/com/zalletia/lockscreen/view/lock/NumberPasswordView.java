/*
 * Four-digit PIN entry pad for the lock screen. The constructor loads the key labels from a string
 * array, gives them to a GridView adapter and registers a tap handler. Taps append digits to
 * mListPasswordData, remove the last one or cancel, with editIndex tracking the last filled slot.
 * On the fourth digit the joined digits are MD5-hashed and compared with the value stored under
 * "rememberPsd"; a match notifies the listener's onSuccess, and a mismatch shows an error title
 * and clears the entry.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.PasswordEntryAdapter;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Function ：获取密码界面
 */
public class NumberPasswordView extends FrameLayout {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rtv_psd_1)
    TextView mRtvPsd1;
    @BindView(R.id.rtv_psd_2)
    TextView mRtvPsd2;
    @BindView(R.id.rtv_psd_3)
    TextView mRtvPsd3;
    @BindView(R.id.rtv_psd_4)
    TextView mRtvPsd4;
    @BindView(R.id.gv_number)
    GridView mGvNumber;

    /**
     * Display boxes in slot order; index i of this list shows digit i of mListPasswordData.
     */
    private ArrayList<TextView> mListView = new ArrayList<>();
    private ArrayList<String> mListData;
    /**
     * Between taps its size is always editIndex + 1, so removing at editIndex drops the newest
     * digit.
     */
    private ArrayList<String> mListPasswordData = new ArrayList<>();
    /**
     * -1 means no digits are entered and 3 means all four are.
     */
    private int editIndex = -1;
    private PasswordEntryAdapter mAdapter;

    private OnPasswordVerifyListener onPasswordVerifyListener;

    public NumberPasswordView(@NonNull Context context) {
        this(context, null);
    }

    public NumberPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPasswordView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext())
                .inflate(R.layout.activity_password_entry, this, true);
        ButterKnife.bind(this);
        // updateUiData has to run first, because setUpViewComponent hands mListData to the
        // adapter.
        updateUiData();
        setUpViewComponent();
    }


    public void setOnPasswordVerifyListener(OnPasswordVerifyListener onPasswordVerifyListener) {
        this.onPasswordVerifyListener = onPasswordVerifyListener;
    }

    /**
     * 初始化组件
     */
    private void setUpViewComponent() {
        mAdapter = new PasswordEntryAdapter(getContext());
        mAdapter.setDataList(mListData);
        mGvNumber.setAdapter(mAdapter);

        // gridView点击事件
        mGvNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 9 and 11 are handled as cancel and delete; every other position is
                // taken as an input key, and its label comes from the adapter.
                if (position == 9) {// 取消键
                    if (onPasswordVerifyListener != null) {
                        onPasswordVerifyListener.onCancel();
                    }
                } else if (position == 11) {// 删除键
                    // 删除最后一位输入
                    if (editIndex >= 0) {
                        // For example, with "1","2" entered (editIndex 1), this removes "2",
                        // editIndex becomes 0, and the boxes redraw to show only "1".
                        mListPasswordData.remove(editIndex);
                        editIndex--;
                        updateEditView();
                    }
                } else {
                    // Stops input once four digits are held, so editIndex never exceeds 3 and the
                    // list never exceeds four entries.
                    if (editIndex < 3) {
                        editIndex++;
                        updatePassword((String) mAdapter.getItem(position));
                    }
                }
            }
        });

        // Filled after the click listener is registered, but still in the constructor, so it is
        // complete before any tap can arrive.
        mListView.add(mRtvPsd1);
        mListView.add(mRtvPsd2);
        mListView.add(mRtvPsd3);
        mListView.add(mRtvPsd4);
    }


    public void updateUiData() {
        String[] strings = getResources().getStringArray(R.array.password_entry_input);
        mListData = new ArrayList<>();
        Collections.addAll(mListData, strings);
    }


    /**
     * 更新密碼
     *
     * @param value 输入的数字
     */
    private void updatePassword(String value) {
        // editIndex was already advanced by the tap handler, so 3 here means this value is the
        // fourth digit; it is checked at once, without being drawn into the fourth box.
        if (editIndex == 3) {
            mListPasswordData.add(value);
            if (isCheckPassword()) {
                // 密码正确
                if (onPasswordVerifyListener != null) {
                    onPasswordVerifyListener.onSuccess();
                }
            } else {// 密码错误
                // On a wrong PIN, the digits, the boxes and editIndex are all reset, so the next
                // tap starts again at slot 0.
                mTvTitle.setText(R.string.password_error);

                mListPasswordData.clear();
                resetEditView();
                editIndex = -1;
            }
        } else {
            mListPasswordData.add(value);
            // 更新输入框数据
            updateEditView();
        }
    }

    /**
     * 更新输入框
     */
    private void updateEditView() {
        resetEditView();
        // Clears all four boxes and then refills slots 0 through editIndex, so boxes past the
        // newest digit end up empty after a delete.
        for (int i = 0; i <= editIndex; i++) {
            mListView.get(i).setText(mListPasswordData.get(i));
        }
    }

    /**
     * 重置输入框
     */
    private void resetEditView() {
        for (TextView textView : mListView) {
            textView.setText("");
        }
    }

    /**
     * 检查用户输入是否正确
     *
     * @return true 输入正确
     */
    private boolean isCheckPassword() {
        String password = "";
        for (String psd : mListPasswordData) {
            password += psd;
        }
        // The four digits are joined in entry order, for example "1","2","3","4" becomes "1234",
        // and the MD5 result must equal the stored string exactly.
        return MD5EncodeHelper.MD5Encode(password).equals(SharedPreferencesHelper.getInstance()
                .getString("rememberPsd", ""));
    }

    public interface OnPasswordVerifyListener {

        void onCancel();

        void onSuccess();
    }
}
