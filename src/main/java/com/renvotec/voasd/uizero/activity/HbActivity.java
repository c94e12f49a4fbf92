/*
 * Loads the icon drawable as a bitmap into a BeautifyImageView with the crop frame on, then adds a
 * CropFragment that calls back into this activity through CropHost. A ratio choice reshapes the
 * frame, confirm cuts the picture shown in the view, and cancel closes the screen.
 */
package com.renvotec.voasd.uizero.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lh.sucaiojdqwe.R;
import com.quexin.pickmedialib.ImageUtils;
import com.renvotec.voasd.uizero.fragment.CropFragment;
import com.renvotec.voasd.uizero.view.BeautifyImageView;
import com.yyx.beautifylib.view.CropImageView;

/**
 * Crops the icon whose resource id comes in extra "path", with the ratio chosen in CropFragment.
 */
public class HbActivity extends AppCompatActivity implements CropFragment.CropHost {
    private BeautifyImageView picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb);
        picture = findViewById(R.id.biv_crop);
        // setImage keeps its own mutable ARGB_8888 copy, so crops change that copy and not the
        // drawable.
        picture.setImage(ImageUtils.drawableToBitmap(
                ContextCompat.getDrawable(this, getIntent().getIntExtra("path", 0))));
        // The frame starts at the view's default 1:1 ratio until the fragment sends another mode.
        picture.setCropEnabled(true);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_crop, new CropFragment(this)).commit();
    }

    @Override
    public void cancelCrop() {
        finish();
    }

    @Override
    public void confirmCrop() {
        // Cuts the centred frame out of the picture held by the view; the screen stays open and
        // nothing is returned to the caller.
        picture.cropImage();
    }

    @Override
    public void setCropMode(CropImageView.CropMode mode) {
        picture.setCropMode(mode);
    }
}
