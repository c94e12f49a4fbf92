package com.renvotec.voasd.uizero.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.fragment.IconsPickerFragment;

/**
 * The five icon sets, a tab each. The picked icon's resource id goes back in extra "icon".
 */
public class IconsPickerActivity extends TabsActivity {

    @Override
    protected int getTabTitles() {
        return R.array.picker_tabs;
    }

    @Override
    protected Fragment createFragment(int index) {
        return new IconsPickerFragment(index + 1, this);
    }

    public void onIconPicked(int icon) {
        setResult(RESULT_OK, new Intent().putExtra("icon", icon));
        finish();
    }
}
