/*
 * Builds one four-column grid per sticker group from IconRepository and stacks the grids in a
 * vertical container. A tap in any grid closes the screen with the group number and the tap
 * position as result extras.
 */
package com.renvotec.voasd.uizero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.adapter.IconListAdapter;
import com.renvotec.voasd.uizero.data.IconRepository;

/**
 * The sticker groups, a grid each. A tap returns RESULT_OK with "pos", the group, and "flag", the
 * sticker's index in it.
 */
public class SuckActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suck);
        LinearLayout groups = findViewById(R.id.ll_groups);
        for (int group = 0; group < IconRepository.STICKER_GROUPS; group++) {
            // A per-iteration copy, so each grid's listener reports its own group rather than the
            // loop counter.
            int pos = group;
            IconListAdapter adapter = new IconListAdapter(IconRepository.getStickers(group));
            adapter.setOnItemClickListener((baseAdapter, view, flag) -> {
                // flag is the adapter position, so with four stickers per group it runs from 0 to
                // 3.
                setResult(RESULT_OK, new Intent().putExtra("pos", pos).putExtra("flag", flag));
                finish();
            });
            RecyclerView grid = new RecyclerView(this);
            // Four columns fit each group's four stickers into one row.
            grid.setLayoutManager(new GridLayoutManager(this, 4));
            grid.setAdapter(adapter);
            groups.addView(grid);
        }
    }
}
