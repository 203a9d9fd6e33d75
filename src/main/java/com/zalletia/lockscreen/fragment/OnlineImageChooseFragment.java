/*
 * Lists one built-in set of gesture images and turns the tapped one into the lock's dots. onCreate
 * copies the asset folder given as the path argument, and its sibling ending in _focus, into the
 * data directory, then lists the copied normal folder; onCreateView shows that list in a grid. A
 * tap copies the chosen file from both folders to lockNormal.png and lockFocus.png, opens
 * SetLocusPasswordActivity and closes this screen.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.OnlineImageAdapter;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.OnlineImage;
import com.zalletia.lockscreen.ui.SetLocusPasswordActivity;
import com.zalletia.lockscreen.utils.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 内置手势图片：把 assets 中的一套图片（按下的同名图片在同名加 _focus 的目录）复制到数据目录并列出，
 * 选中的一张成为普通和按下的手势点
 */
public class OnlineImageChooseFragment extends BaseFragment {

    @BindView(R.id.grid_view)
    GridView mGridView;
    Unbinder unbinder;

    private ArrayList<OnlineImage> mListData = new ArrayList<>();

    public static OnlineImageChooseFragment newInstance(String path) {
        OnlineImageChooseFragment fragment = new OnlineImageChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getArguments().getString("path");
        // Example: path lock/set1 gives FILE_DATA_ROOT_PATH plus lock/set1/ for the normal images
        // and FILE_DATA_ROOT_PATH plus lock/set1_focus/ for the focus images.
        String normalPath = AppContact.FILE_DATA_ROOT_PATH + path + "/";
        String focusPath = AppContact.FILE_DATA_ROOT_PATH + path + "_focus/";
        FileHelper.copyAssets(getActivity(), path, normalPath);
        FileHelper.copyAssets(getActivity(), path + "_focus", focusPath);
        // Only the normal folder is listed, so each focus image must share its file name; list
        // returns null if the folder is absent, which leaves the grid empty.
        String[] fileNames = new File(normalPath).list();
        if (fileNames != null) {
            // Sorting gives a stable order, since File.list returns names in no guaranteed order.
            Arrays.sort(fileNames);
            for (String fileName : fileNames) {
                OnlineImage image = new OnlineImage();
                image.normalPath = normalPath;
                image.focusPath = focusPath;
                image.fileName = fileName;
                mListData.add(image);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_image_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        OnlineImageAdapter adapter = new OnlineImageAdapter(getActivity());
        mGridView.setAdapter(adapter);
        // The adapter keeps mListData itself, already filled in onCreate, which runs before
        // onCreateView.
        adapter.setDataList(mListData);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OnlineImage image = mListData.get(position);
                // Example: for file a.png, FILE_DATA_ROOT_PATH plus lock/set1/a.png is copied to
                // FILE_DATA_ROOT_PATH plus lockNormal.png.
                FileHelper.copyFile(new File(image.normalPath, image.fileName).getPath(), AppContact.FILE_DATA_ROOT_PATH + "lockNormal.png");
                FileHelper.copyFile(new File(image.focusPath, image.fileName).getPath(), AppContact.FILE_DATA_ROOT_PATH + "lockFocus.png");
                Intent intent = new Intent(getActivity(), SetLocusPasswordActivity.class);
                // false marks these dots as images rather than text.
                intent.putExtra("isTextImage", false);
                startActivity(intent);
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
