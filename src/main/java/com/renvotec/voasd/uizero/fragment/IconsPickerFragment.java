/*
 * Shows one of five fixed icon sets in a four-column grid and passes each tapped icon's resource
 * id to the IconsPickerActivity given at construction. iconType selects the set: values 1 to 4
 * pick sets 1 to 4, and any other value picks set 5. Views are looked up through an id-keyed cache
 * that fills lazily and is cleared in onDestroyView, so init depends on the view already being
 * created.
 */
package com.renvotec.voasd.uizero.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotec.voasd.uizero.activity.IconsPickerActivity;
import com.renvotec.voasd.uizero.adapter.IconsPickerAdapter;
import com.renvotec.voasd.uizero.base.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lh.sucaiojdqwe.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class IconsPickerFragment extends BaseFragment {
    /**
     * Sets 1 to 4 have no range check, so for example both 0 and 7 fall through to getIconSet5 and
     * its 16 icons.
     */
    private final int iconType ;
    /**
     * onIconPicked is called on this activity directly for every tap, with no check that it is
     * still alive.
     */
    private final IconsPickerActivity activity ;

    public IconsPickerFragment(int iconType, IconsPickerActivity activity) {
        this.iconType = iconType;
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icons_picker;
    }


    @Override
    protected void init() {
        // Built once per init call. The click listener reads this same list, so adapter
        // positions and resource ids stay aligned.
        ArrayList<Integer> icons = this.iconType == 1? getIconSet1() :
                (this.iconType ==2 ? getIconSet2() :
                        (this.iconType ==3 ? getIconSet3() :
                            (this.iconType==4? getIconSet4(): getIconSet5())));

        BaseQuickAdapter<Integer, BaseViewHolder> iconsAdapter = new IconsPickerAdapter(icons);
        iconsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes straight into the list the adapter was built from. For
                // example, with iconType 3 the list has 20 entries, and position 19 yields
                // ic_icons3_20.
                int icon = icons.get(position);
                activity.onIconPicked(icon);
            }
        });


        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.recycler_icons_picker);
        // Four columns. findCachedView returns null if getView() is still null.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(iconsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super, so a later onCreateView starts empty instead of
        // returning views from the destroyed hierarchy.
        clearViewCache();
    }

    public void clearViewCache() {

        // The map is null until findCachedView first runs.
        if (this.viewCache != null) {

            this.viewCache.clear();
        }
    }


    // 按 id 缓存查找到的 View
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);

        // A missed id is stored as null, and get then returns null again, so that id is looked up
        // again on every call.
        if (view == null) {

            View root = this.getView();

            // Nothing is cached when there is no root view, so a later call after the view exists
            // still searches for it.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Each call builds a new mutable list of 28 ids. init keeps one instance, so the grid and the
     * click listener index the same entries.
     */
    private final ArrayList<Integer> getIconSet1() {
        return new ArrayList<>(Arrays.asList(R.mipmap.ic_icons1_01,             R.mipmap.ic_icons1_02,             R.mipmap.ic_icons1_03,             R.mipmap.ic_icons1_04,             R.mipmap.ic_icons1_05,             R.mipmap.ic_icons1_06,             R.mipmap.ic_icons1_07,             R.mipmap.ic_icons1_08,             R.mipmap.ic_icons1_09,             R.mipmap.ic_icons1_10,             R.mipmap.ic_icons1_11,             R.mipmap.ic_icons1_12,             R.mipmap.ic_icons1_13,             R.mipmap.ic_icons1_14,             R.mipmap.ic_icons1_15,             R.mipmap.ic_icons1_16,             R.mipmap.ic_icons1_17,             R.mipmap.ic_icons1_18,             R.mipmap.ic_icons1_19,             R.mipmap.ic_icons1_20,             R.mipmap.ic_icons1_21,             R.mipmap.ic_icons1_22,             R.mipmap.ic_icons1_23,             R.mipmap.ic_icons1_24,             R.mipmap.ic_icons1_25,             R.mipmap.ic_icons1_26,             R.mipmap.ic_icons1_27,             R.mipmap.ic_icons1_28));
    }

    /**
     * Like set 1, this builds a new list of 28 ids on each call.
     */
    private final ArrayList<Integer> getIconSet2() {
        return new ArrayList<>(Arrays.asList(R.mipmap.ic_icons2_01,             R.mipmap.ic_icons2_02,             R.mipmap.ic_icons2_03,             R.mipmap.ic_icons2_04,             R.mipmap.ic_icons2_05,             R.mipmap.ic_icons2_06,             R.mipmap.ic_icons2_07,             R.mipmap.ic_icons2_08,             R.mipmap.ic_icons2_09,             R.mipmap.ic_icons2_10,             R.mipmap.ic_icons2_11,             R.mipmap.ic_icons2_12,             R.mipmap.ic_icons2_13,             R.mipmap.ic_icons2_14,             R.mipmap.ic_icons2_15,             R.mipmap.ic_icons2_16,             R.mipmap.ic_icons2_17,             R.mipmap.ic_icons2_18,             R.mipmap.ic_icons2_19,             R.mipmap.ic_icons2_20,            R.mipmap.ic_icons2_21,             R.mipmap.ic_icons2_22,             R.mipmap.ic_icons2_23,             R.mipmap.ic_icons2_24,             R.mipmap.ic_icons2_25,             R.mipmap.ic_icons2_26,             R.mipmap.ic_icons2_27,             R.mipmap.ic_icons2_28));
    }

    /**
     * This set is shorter, at 20 ids, so its valid positions run from 0 to 19.
     */
    private final ArrayList<Integer> getIconSet3() {
        return new ArrayList<>(Arrays.asList(R.mipmap.ic_icons3_01,R.mipmap.ic_icons3_02,R.mipmap.ic_icons3_03,R.mipmap.ic_icons3_04,R.mipmap.ic_icons3_05,R.mipmap.ic_icons3_06,
                R.mipmap.ic_icons3_07,R.mipmap.ic_icons3_08,R.mipmap.ic_icons3_09,R.mipmap.ic_icons3_10,R.mipmap.ic_icons3_11,R.mipmap.ic_icons3_12,
                R.mipmap.ic_icons3_13,R.mipmap.ic_icons3_14,R.mipmap.ic_icons3_15,R.mipmap.ic_icons3_16,R.mipmap.ic_icons3_17,R.mipmap.ic_icons3_18,
                R.mipmap.ic_icons3_19,R.mipmap.ic_icons3_20));
    }


    /**
     * Returns 28 ids, built fresh on each call.
     */
    private final ArrayList<Integer> getIconSet4() {
        return new ArrayList<>(Arrays.asList( R.mipmap.ic_icons4_01,R.mipmap.ic_icons4_02,R.mipmap.ic_icons4_03,R.mipmap.ic_icons4_04,R.mipmap.ic_icons4_05,
                R.mipmap.ic_icons4_06,R.mipmap.ic_icons4_07,R.mipmap.ic_icons4_08,R.mipmap.ic_icons4_09,R.mipmap.ic_icons4_10,R.mipmap.ic_icons4_11,
                R.mipmap.ic_icons4_12,R.mipmap.ic_icons4_13,R.mipmap.ic_icons4_14,R.mipmap.ic_icons4_15,R.mipmap.ic_icons4_16,R.mipmap.ic_icons4_17,
                R.mipmap.ic_icons4_18,R.mipmap.ic_icons4_19,R.mipmap.ic_icons4_20,R.mipmap.ic_icons4_21,R.mipmap.ic_icons4_22,R.mipmap.ic_icons4_23,
                R.mipmap.ic_icons4_24,R.mipmap.ic_icons4_25,R.mipmap.ic_icons4_26,R.mipmap.ic_icons4_27,R.mipmap.ic_icons4_28));
    }

    /**
     * Returns 16 ids. Besides type 5, every iconType outside 1 to 4 also ends up here.
     */
    private final ArrayList<Integer>  getIconSet5() {
        return new ArrayList<>(Arrays.asList(R.mipmap.ic_icons5_01, R.mipmap.ic_icons5_02,R.mipmap.ic_icons5_03,R.mipmap.ic_icons5_04,
                R.mipmap.ic_icons5_05,R.mipmap.ic_icons5_06,R.mipmap.ic_icons5_07,R.mipmap.ic_icons5_08,R.mipmap.ic_icons5_09,R.mipmap.ic_icons5_10,
                R.mipmap.ic_icons5_11,R.mipmap.ic_icons5_12,R.mipmap.ic_icons5_13,R.mipmap.ic_icons5_14,R.mipmap.ic_icons5_15,R.mipmap.ic_icons5_16
        ));
    }

    /**
     * Created lazily by findCachedView and keyed by view id.
     */
    private HashMap<Integer, View> viewCache;
}
