package com.renvotec.voasd.uizero.activity;

import com.lh.sucaiojdqwe.R;

/**
 * Shows the app's ICP filing.
 */
public class IcpActivity extends PrivacyActivity {

    @Override
    protected int getText() {
        return R.string.icp_text;
    }
}
