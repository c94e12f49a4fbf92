package com.renvotec.voasd.uizero.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lh.sucaiojdqwe.R;

import java.util.List;

/**
 * A grid cell per drawable (or colour) resource id; the lists that scroll sideways take a
 * fixed-size cell layout. The subclasses that mark a chosen cell do it through mark(position),
 * which shows that cell selected.
 */
public class IconListAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int marked = -1;

    public IconListAdapter() {
        this(null);
    }

    public IconListAdapter(List<Integer> icons) {
        this(R.layout.item_icon, icons);
    }

    protected IconListAdapter(int layoutId, List<Integer> icons) {
        super(layoutId, icons);
    }

    protected void mark(int position) {
        marked = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer icon) {
        holder.setImageResource(R.id.iv_icon, icon);
        holder.itemView.setSelected(holder.getLayoutPosition() == marked);
    }
}
