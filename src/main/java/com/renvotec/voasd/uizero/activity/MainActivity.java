package com.renvotec.voasd.uizero.activity;

import androidx.fragment.app.Fragment;

import com.lh.sucaiojdqwe.R;
import com.renvotec.voasd.uizero.fragment.IconFragment;
import com.renvotec.voasd.uizero.fragment.InterSpeedFragment;
import com.renvotec.voasd.uizero.fragment.MineFragment;
import com.renvotec.voasd.uizero.fragment.PasswordMakeFragment;
import com.renvotec.voasd.uizero.fragment.SignFragment;

/**
 * The launcher: five bottom tabs for the icon gallery, the picture editor, the password maker,
 * the network speed-up and the mine page.
 */
public class MainActivity extends TabsActivity {

    @Override
    protected int getTabTitles() {
        return R.array.main_tabs;
    }

    @Override
    protected Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new IconFragment();
            case 1:
                return new SignFragment();
            case 2:
                return new PasswordMakeFragment();
            case 3:
                return new InterSpeedFragment();
            default:
                return new MineFragment();
        }
    }
}
