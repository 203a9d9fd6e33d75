/*
 * Shows the picked sudoku choices as a grid: two custom entries for text and a local photo, then
 * six asset categories flagged as new. onCreate builds this fixed list once, using string and
 * drawable resources. After the view is created, setUpViewComponent attaches a PickedSudokuAdapter
 * to the grid and gives it the list. No network or storage is read here, because the entries come
 * only from resources and AppContact constants.
 */
package com.zalletia.lockscreen.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.PickedSudokuAdapter;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.PickedSudokuData;

import java.util.ArrayList;

/**
 * 精选数独
 */
public class PickedSudokuFragment extends BaseFragment {

    @BindView(R.id.grid_view)
    GridView mGridView;

    Unbinder unbinder;
    //GridView Data
    private ArrayList<PickedSudokuData> mListData = new ArrayList<>();

    public static PickedSudokuFragment newInstance() {
        return new PickedSudokuFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are available here because the fragment is attached by onCreate, and building
        // the list here rather than in onCreateView means it is built once per instance.
        loadLocalFixedData();
    }

    private void loadLocalFixedData() {
        // Clearing first means a second call rebuilds the same eight entries rather than adding
        // eight more.
        mListData.clear();
        //固定选项本地数据
        //自定义文字
        PickedSudokuData pickedSudokuData = new PickedSudokuData();
        pickedSudokuData.name = getString(R.string.sudoku_custom_text);
        pickedSudokuData.drawable = getResources().getDrawable(R.drawable.ic_img_sudoku_item_1);
        mListData.add(pickedSudokuData);

        //本地照片
        PickedSudokuData pickedSudokuData2 = new PickedSudokuData();
        pickedSudokuData2.name = getString(R.string.sudoku_custom_pic);
        pickedSudokuData2.drawable = getResources().getDrawable(R.drawable.ic_img_sudoku_item_2);
        mListData.add(pickedSudokuData2);
        // Each category entry uses the default placeholder drawable, its own asset path constant
        // and the new flag, in the order category 1 to category 6.
        PickedSudokuData pickedSudokuData3 = new PickedSudokuData();
        pickedSudokuData3.name = getString(R.string.sudoku_category_1);
        pickedSudokuData3.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        pickedSudokuData3.path = AppContact.ASSETS_LOCK_PATH_NAME_1;
        pickedSudokuData3.isNew = true;
        mListData.add(pickedSudokuData3);
        PickedSudokuData pickedSudokuData4 = new PickedSudokuData();
        pickedSudokuData4.name = getString(R.string.sudoku_category_2);
        pickedSudokuData4.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        pickedSudokuData4.path = AppContact.ASSETS_LOCK_PATH_NAME_2;
        pickedSudokuData4.isNew = true;
        mListData.add(pickedSudokuData4);
        PickedSudokuData pickedSudokuData5 = new PickedSudokuData();
        pickedSudokuData5.name = getString(R.string.sudoku_category_3);
        pickedSudokuData5.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        pickedSudokuData5.path = AppContact.ASSETS_LOCK_PATH_NAME_3;
        pickedSudokuData5.isNew = true;
        mListData.add(pickedSudokuData5);
        PickedSudokuData pickedSudokuData6 = new PickedSudokuData();
        pickedSudokuData6.name = getString(R.string.sudoku_category_4);
        pickedSudokuData6.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        pickedSudokuData6.path = AppContact.ASSETS_LOCK_PATH_NAME_4;
        pickedSudokuData6.isNew = true;
        mListData.add(pickedSudokuData6);
        PickedSudokuData pickedSudokuData7 = new PickedSudokuData();
        pickedSudokuData7.name = getString(R.string.sudoku_category_5);
        pickedSudokuData7.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        pickedSudokuData7.path = AppContact.ASSETS_LOCK_PATH_NAME_5;
        pickedSudokuData7.isNew = true;
        mListData.add(pickedSudokuData7);
        PickedSudokuData pickedSudokuData8 = new PickedSudokuData();
        pickedSudokuData8.name = getString(R.string.sudoku_category_6);
        pickedSudokuData8.drawable = getResources().getDrawable(R.drawable.ic_img_default);
        pickedSudokuData8.path = AppContact.ASSETS_LOCK_PATH_NAME_6;
        pickedSudokuData8.isNew = true;
        mListData.add(pickedSudokuData8);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picked_sudoku, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
    }

    private void setUpViewComponent() {
        PickedSudokuAdapter adapter = new PickedSudokuAdapter(getActivity());
        // The transparent selector removes the grid's default highlight on a pressed or selected
        // item.
        mGridView.setSelector(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mGridView.setAdapter(adapter);
        // The data is passed after the adapter is attached, and the fragment's own list instance
        // is handed over.
        adapter.setDataList(mListData);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
