/*
 * Lets the user set a four-digit password by typing it twice on a number grid, then stores the MD5
 * of the confirmed digits under "rememberPsd". Digits tapped in the grid fill either the
 * first-entry or the confirmation list depending on isConfirmPassword, and editIndex tracks the
 * last filled slot shared by both lists and by the four display fields. After the fourth digit of
 * the first entry the screen switches to confirmation; a mismatch clears only the confirmation and
 * asks again, and a match saves the hash and closes the screen.
 */
package com.zalletia.lockscreen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.PasswordEntryAdapter;
import com.zalletia.lockscreen.utils.MD5EncodeHelper;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;

public class PasswordEntryActivity extends Activity {
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.rtv_psd_1) TextView mRtvPsd1;
    @BindView(R.id.rtv_psd_2) TextView mRtvPsd2;
    @BindView(R.id.rtv_psd_3) TextView mRtvPsd3;
    @BindView(R.id.rtv_psd_4) TextView mRtvPsd4;
    @BindView(R.id.gv_number) GridView mGvNumber;

    /**
     * 密码输入 组件
     */
    private ArrayList<TextView> mListView = new ArrayList<>();

    /**
     * 第一次输入密码
     */
    private ArrayList<String> mListPasswordData = new ArrayList<>();

    /**
     * 第二次输入密码
     */
    private ArrayList<String> mListConfirmPasswordData = new ArrayList<>();

    private PasswordEntryAdapter mAdapter;
    private ArrayList<String> mListData;

    /**
     * Ranges from -1 (nothing entered) to 3 (all four digits entered) and doubles as the index of
     * the newest digit in the active list.
     */
    private int editIndex = -1;//已输入了几个

    private boolean isConfirmPassword = false ;//第一次输入密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_entry);
        ButterKnife.bind(this);
        setUpData();
        setUpViewComponent();
    }

    private void setUpViewComponent(){
        mAdapter = new PasswordEntryAdapter(this);
        mAdapter.setDataList(mListData);
        mGvNumber.setAdapter(mAdapter);
        mGvNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Grid position 9 cancels and 11 deletes; every other position is read from the
                // adapter as a digit.
                if (position == 9){
                    //取消
                    finish();
                } else if (position == 11){
                    if (editIndex >=0){
                        //删除
                        if (isConfirmPassword){
                            // editIndex points at the newest digit, so removing at it and then
                            // decrementing undoes exactly the last tap.
                            mListConfirmPasswordData.remove(editIndex);
                        } else {
                            mListPasswordData.remove(editIndex);
                        }
                        editIndex --;
                        updateEditView();
                    }
                } else {
                    // Caps input at four digits: a tap at editIndex 3 is ignored.
                    if (editIndex < 3){
                        editIndex ++;
                        updatePassword((String) mAdapter.getItem(position));
                    }
                }
            }
        });
        mListView.add(mRtvPsd1);mListView.add(mRtvPsd2);
        mListView.add(mRtvPsd3);mListView.add(mRtvPsd4);
    }

    private void setUpData(){
        String[] listData = getResources().getStringArray(R.array.password_entry_input);
        mListData = new ArrayList<>();
        Collections.addAll(mListData, listData);
    }

    private void updatePassword(String num){
        // Reached on the fourth digit; the display is reset instead of updated, so the fourth
        // digit is never shown before the next round.
        if (editIndex == 3){
            if (!isConfirmPassword){
                mListPasswordData.add(num);
                isConfirmPassword = true;
                resetEditView();
                // Back to -1 so the confirmation starts filling from the first display field.
                editIndex = -1;
                mTvTitle.setText(R.string.confirm_password);
            } else {
                //确认密码
                mListConfirmPasswordData.add(num);
                //确认密码，比较两次输入的是否一致
                if (comparePassword()){
                    //确认授权
                    saveSuperPassword();
                    finish();
                } else {
                    //输入密码不一致
                    mTvTitle.setText(R.string.confirm_password_error);
                    // Only the confirmation is discarded; the first entry stays, so the user
                    // repeats just the confirmation.
                    mListConfirmPasswordData.clear();
                    resetEditView();
                    editIndex = -1;
                }
            }
        } else {
            if (isConfirmPassword){
                mListConfirmPasswordData.add(num);
            } else {
                mListPasswordData.add(num);
            }
            updateEditView();
        }
    }

    /**
     * 保存密码
     */
    private void saveSuperPassword(){
        String pwd = "";
        for (String per: mListConfirmPasswordData){
            // Concatenates digits in order, so "1", "2", "3", "4" becomes "1234" before hashing.
            pwd += per;
        }
        String encrypt = MD5EncodeHelper.MD5Encode(pwd);
        SharedPreferencesHelper.getInstance().putString("rememberPsd", encrypt);
    }

    private void updateEditView(){
        resetEditView();
        if (isConfirmPassword){
            // Inclusive bound because editIndex is the index of the last digit, so editIndex 1
            // shows two digits.
            for (int i=0;i<=editIndex; i++){
                mListView.get(i).setText(mListConfirmPasswordData.get(i));
            }
        } else {
            for (int i=0;i<=editIndex; i++){
                mListView.get(i).setText(mListPasswordData.get(i));
            }
        }
    }

    /**
     * 初始化 输入框
     */
    private void resetEditView(){
        for (TextView e: mListView){
            e.setText("");
        }
    }

    /**
     * 确认密码
     */
    private boolean comparePassword(){
        // Loops over the first entry's length; both lists hold four digits when this is called
        // from updatePassword.
        for (int i=0;i<mListPasswordData.size(); i++){
            //内容有不一致的
            if (!mListPasswordData.get(i).equals(mListConfirmPasswordData.get(i))){
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
