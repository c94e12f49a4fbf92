/*
 * Shows a feed ad, a row of four menu tabs and a grid of icons, where each tab swaps the grid to
 * one of four icon lists. Tapping an icon records its position and shows an ad. When the ad
 * closes, the icon chosen from the current tab's list is sent to ThActivity. selectedMenu and
 * selectedIcon are the state shared between these steps, and both must be set before onAdClosed
 * runs.
 */
package com.renvotec.voasd.uizero.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renvotec.voasd.uizero.activity.ThActivity;
import com.renvotec.voasd.uizero.ad.AdFragment;
import com.renvotec.voasd.uizero.adapter.IconListAdapter;
import com.renvotec.voasd.uizero.adapter.MenuIconAdapter;
import com.renvotec.voasd.uizero.decoration.SpaceItemDecoration;
import com.renvotec.voasd.uizero.data.IconRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.sucaiojdqwe.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class IconFragment extends AdFragment {
    /**
     * These three fields are filled by IconFragment_ViewBinding and stay null until that binding
     * has run.
     */
    @BindView(R.id.recycler_mb)
    RecyclerView recyclerMb;
    @BindView(R.id.recycler_sc)
    RecyclerView recyclerSc;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private MenuIconAdapter menuAdapter;
    /**
     * Tab positions 0 to 3 map to getMenu1Icons through getMenu4Icons in both switches below, so
     * this array and those switches must stay the same length.
     */
    private Integer[] menuIcons = {
            R.mipmap.tab2_menu01,
            R.mipmap.tab2_menu02,
            R.mipmap.tab2_menu03,
            R.mipmap.tab2_menu04,
    };
    /**
     * The adapter is created with the fragment, so init only attaches it and fills its list.
     */
    private IconListAdapter iconAdapter = new IconListAdapter();

    /**
     * -1 means no icon has been picked yet. selectedMenu starts at 0, matching the menu-1 list
     * loaded in init.
     */
    int selectedIcon = -1;
    int selectedMenu=0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icon;
    }

    @Override
    protected void init() {
        loadFeedAd(flFeed);

        // 九宫格效果
        recyclerMb.setLayoutManager(new GridLayoutManager(mActivity, 4));
        // Spacing values are converted from dp to pixels for the current screen density before the
        // decoration uses them.
        recyclerMb.addItemDecoration(
                new SpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mContext, 0), QMUIDisplayHelper.dp2px(mContext, 25)));
        menuAdapter = new MenuIconAdapter(Arrays.asList(menuIcons));
        recyclerMb.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onMenuItemClick(baseAdapter, view, position);
        });

        recyclerSc.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerSc.addItemDecoration(
                new SpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mContext, 15), QMUIDisplayHelper.dp2px(mContext, 15)));
        recyclerSc.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onIconItemClick(baseAdapter, view, position);
        });

        // This initial list matches selectedMenu's starting value of 0.
        iconAdapter.setList(IconRepository.getMenu1Icons());
    }

    @Override
    protected void onAdClosed() {
        // post runs openThActivity later on the main thread, after the ad-close callback has
        // returned.
        flFeed.post(() -> {
            openThActivity();
        });
    }

    private void openThActivity() {
        Intent intent = new Intent();
        intent.setClass(mActivity, ThActivity.class);
        ArrayList<Integer> icons = null;
        // The list is fetched again from the repository instead of read from the adapter, so it
        // must be in the same order as the grid the user tapped.
        switch (selectedMenu) {
            case 0:
                icons = IconRepository.getMenu1Icons();
                break;
            case 1:
                icons = IconRepository.getMenu2Icons();
                break;
            case 2:
                icons = IconRepository.getMenu3Icons();
                break;
            case 3:
                icons = IconRepository.getMenu4Icons();
                break;
            default:
                return;
        }

        // selectedIcon must be a valid index into this list. onIconItemClick sets it before the ad
        // is shown; while it is still -1, get would throw. The "path" extra carries the icon's
        // resource id.
        intent.putExtra("path", icons.get(selectedIcon));
        startActivity(intent);
    }

    private void onMenuItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // selectedMenu is stored before the switch, so a position past 3 updates it but leaves the
        // grid as it was. selectedIcon is not reset when the tab changes.
        menuAdapter.setSelectedPosition(position);
        selectedMenu = position;
        ArrayList<Integer> icons = null;
        switch (position) {
            case 0:
                icons = IconRepository.getMenu1Icons();
                break;
            case 1:
                icons = IconRepository.getMenu2Icons();
                break;
            case 2:
                icons = IconRepository.getMenu3Icons();
                break;
            case 3:
                icons = IconRepository.getMenu4Icons();
                break;
            default:
                return;
        }

        iconAdapter.setList(icons);
    }

    private void onIconItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
        // The position is stored before showAd, so openThActivity reads it once the ad closes.
        selectedIcon = position;
        // 广告解锁
        showAd();
    }

}
