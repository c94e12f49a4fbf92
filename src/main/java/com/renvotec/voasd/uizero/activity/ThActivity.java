/*
 * Shows one icon from a resource id and offers two moves. Pick starts IconsPickerActivity for a
 * result and swaps in the returned icon. Crop opens HbActivity with the icon currently shown.
 */
package com.renvotec.voasd.uizero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lh.sucaiojdqwe.R;

/**
 * Shows the icon whose resource id comes in extra "path". From here the icon can be swapped for
 * one picked in IconsPickerActivity, or cropped in HbActivity.
 */
public class ThActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult checks, so that only picker results change the icon.
     */
    private static final int REQUEST_PICK = 1;
    /**
     * The icon now shown; it starts as the "path" extra and is replaced by each pick.
     */
    private int icon;
    private ImageView ivIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th);
        icon = getIntent().getIntExtra("path", 0);
        ivIcon = findViewById(R.id.iv_icon);
        ivIcon.setImageResource(icon);
        findViewById(R.id.btn_pick).setOnClickListener(view ->
                startActivityForResult(new Intent(this, IconsPickerActivity.class), REQUEST_PICK));
        findViewById(R.id.btn_crop).setOnClickListener(view ->
                startActivity(new Intent(this, HbActivity.class).putExtra("path", icon)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves the icon unchanged.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            // If the "icon" extra is absent, the current icon is kept.
            icon = data.getIntExtra("icon", icon);
            ivIcon.setImageResource(icon);
        }
    }
}
