package com.zalletia.lockscreen.ui;

import android.os.Bundle;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.WallpaperChooseAdapter;
import com.zalletia.lockscreen.base.BaseActionBarActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WallpaperChooseActivity extends BaseActionBarActivity {

    @BindView(R.id.gridView)
    GridView mGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_page);
        // Must follow setContentView so the grid id can be found. mGridView is null before this
        // call.
        ButterKnife.bind(this);
        showUpActionBar();

        setUpViewComponent();
    }

    private void setUpViewComponent() {
        WallpaperChooseAdapter adapter = new WallpaperChooseAdapter(this);
        // The adapter is attached first and gets its list afterwards. The grid shows empty until
        // setDataList runs.
        mGridView.setAdapter(adapter);
        adapter.setDataList(loadData());
    }

    private List<String> loadData() {
        List<String> data = new ArrayList<>();
        data.add("drawable://"+R.drawable.bg_wallpaper_choose_board1);
        data.add("drawable://"+R.drawable.bg_wallpaper_choose_title1);
        return data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so each visible span of the screen is one analytics
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
