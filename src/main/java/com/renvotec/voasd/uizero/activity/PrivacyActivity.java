/*
 * Shows one text resource on a screen that holds only a text view; start() picks the text through
 * the int extra "type". Subclasses replace getText() to show a fixed text instead.
 */
package com.renvotec.voasd.uizero.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lh.sucaiojdqwe.R;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends AppCompatActivity {

    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, PrivacyActivity.class).putExtra("type", type));
    }

    /**
     * Called from onCreate, so an override decides the text before it is set, as IcpActivity does.
     */
    protected int getText() {
        // Only 0, or no extra at all, gives the privacy policy; any other value gives the user
        // agreement.
        return getIntent().getIntExtra("type", 0) == 0 ? R.string.privacy_policy : R.string.user_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.tv_text)).setText(getText());
    }
}
