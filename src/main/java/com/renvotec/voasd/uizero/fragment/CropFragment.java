/*
 * Builds a crop panel with cancel and confirm buttons and a four-column grid of aspect-ratio
 * choices, and hands each tap to the CropHost given in the constructor. Views are found through an
 * id-keyed cache that fills on first lookup and is emptied when the view is destroyed. Because of
 * this cache, init must run only after the fragment's view exists.
 */
package com.renvotec.voasd.uizero.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotec.voasd.uizero.adapter.CropIconAdapter;
import com.renvotec.voasd.uizero.base.BaseFragment;
import com.renvotec.voasd.uizero.data.IconRepository;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lh.sucaiojdqwe.R;
import com.yyx.beautifylib.view.CropImageView;

import java.util.HashMap;

/**
 * Crop panel that forwards cancel, confirm and aspect-ratio choices to the host passed in.
 * It keeps no crop state of its own.
 */
public class CropFragment extends BaseFragment {
    /** What the panel drives: HbActivity, or the picture editor through SignCropFragment. */
    public interface CropHost {
        void cancelCrop();

        void confirmCrop();

        void setCropMode(CropImageView.CropMode mode);
    }

    /**
     * Every listener dereferences this, so the constructor must receive a non-null host.
     */
    private final CropHost host ;

    public CropFragment(CropHost host) {
        this.host = host ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void init() {

        // findCachedView returns null before the view exists, so this line would throw if init ran
        // too early.
        findCachedView(R.id.btn_cancel_crop).setOnClickListener(view -> host.cancelCrop());

        findCachedView(R.id.btn_confirm_crop).setOnClickListener(view -> host.confirmCrop());

        // The switch below maps positions 0 to 3 by index, so the order of getCropRatios must be
        // 1:1, 4:3, 3:4, 16:9.
        final CropIconAdapter cropAdapter = new CropIconAdapter(IconRepository.getCropRatios());
        RecyclerView rv = (RecyclerView) findCachedView(R.id.rv);
        // Four columns, vertical, not reversed.
        rv.setLayoutManager(new GridLayoutManager(getContext(), 4, RecyclerView.VERTICAL, false));
        rv.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The highlight moves before the switch, so it changes even for a position the
                // switch ignores.
                cropAdapter.setCheckedPosition(position);

                switch (position) {
                    case 0:
                        host.setCropMode(CropImageView.CropMode.RATIO_1_1);
                        break;
                    case 1:
                        host.setCropMode(CropImageView.CropMode.RATIO_4_3);
                        break;
                    case 2:
                        host.setCropMode(CropImageView.CropMode.RATIO_3_4);
                        break;
                    // Position 3 reaches the default's return, which ends the listener just as a
                    // break would; any position past 3 leaves the crop mode unchanged.
                    case 3:
                        host.setCropMode(CropImageView.CropMode.RATIO_16_9);
                    default:
                        return;
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps the next view hierarchy from being served views of the
        // destroyed one.
        this.clearViewCache();
    }


    public void clearViewCache() {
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
        View root;
        // A failed lookup stores null, and get then returns null again, so that id is searched
        // again on every call.
        if (view == null) {
            root = this.getView();
            // With no root view there is nothing to search, and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;

    }

    private HashMap<Integer, View> viewCache;
}
