/*
 * Generates a password for a chosen character set and length once an ad has closed. The four check
 * boxes act as one choice and set type. The step buttons move the length field within 6 to 30, and
 * start clamps the typed length into that range, stores it and calls showAd. When the ad closes,
 * onAdClosed posts generatePassword, which writes PasswordGenerator's result for type and length
 * to the text view. The copy button puts that text on the clipboard, and init loads a feed ad into
 * flFeed.
 */
package com.renvotec.voasd.uizero.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvotec.voasd.uizero.App;
import com.renvotec.voasd.uizero.ad.AdFragment;
import com.renvotec.voasd.uizero.util.PasswordGenerator;
import com.lh.sucaiojdqwe.R;

/**
 * 创建密码
 */
public class PasswordMakeFragment extends AdFragment {

    @BindView(R.id.cb_num)
    CheckBox cbNum;
    @BindView(R.id.cb_letter)
    CheckBox cbLetter;
    @BindView(R.id.cb_num_letter)
    CheckBox cbNumLetter;
    @BindView(R.id.cb_num_letter_icon)
    CheckBox cbNumLetterIcon;
    @BindView(R.id.tv5)
    TextView tvPassword;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.num)
    EditText num;

    /**
     * type follows the checked box: 0 cbNum, 1 cbLetter, 2 cbNumLetter, 3 cbNumLetterIcon. These
     * defaults match the box checked and the length shown when the screen opens.
     */
    private int type = 3;
    private int length = 12;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_make;
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_letter:
                type = 1;
                // Every box is set, including the clicked one, because clicking a CheckBox toggles
                // it first. This re-checks a box that was clicked while already checked.
                cbNum.setChecked(false);
                cbLetter.setChecked(true);
                cbNumLetter.setChecked(false);
                cbNumLetterIcon.setChecked(false);
                break;
            case R.id.cb_num:
                type = 0;
                cbNum.setChecked(true);
                cbLetter.setChecked(false);
                cbNumLetter.setChecked(false);
                cbNumLetterIcon.setChecked(false);
                break;
            case R.id.cb_num_letter:
                type = 2;
                cbNum.setChecked(false);
                cbLetter.setChecked(false);
                cbNumLetter.setChecked(true);
                cbNumLetterIcon.setChecked(false);
                break;
            case R.id.cb_num_letter_icon:
                type = 3;
                cbNum.setChecked(false);
                cbLetter.setChecked(false);
                cbNumLetter.setChecked(false);
                cbNumLetterIcon.setChecked(true);
                break;
            case R.id.qib_copy:
                App.getInstance().copyToClipboard(tvPassword.getText().toString());
                break;
            case R.id.qib_next:
                // Steps go from the typed length; an empty field keeps the last one. Text above 29
                // means the maximum is already reached, so stepping up stops at 30.
                if (!TextUtils.isEmpty(num.getText())) length = Integer.parseInt(num.getText().toString());
                // From 29 the step gives 30. At 30 or more the tip shows and the field keeps its
                // text.
                if (length > 29) {
                    showTip(flFeed, "密码最长长度为30");
                    break;
                }
                length += 1;
                num.setText(length +"");
                break;
            case R.id.qib_pre:
                if (!TextUtils.isEmpty(num.getText())) length = Integer.parseInt(num.getText().toString());
                // Mirrors the upper bound: 7 steps down to 6, while 6 or below shows the tip and
                // changes nothing.
                if (length < 7) {
                    showTip(flFeed, "密码最短长度为6");
                    break;
                }
                length -= 1;
                num.setText(length +"");
                break;
            case R.id.qib_start:
                if (TextUtils.isEmpty(num.getText())) {
                    num.setText("12");
                    length = 12;
                } else {
                    // Clamps the typed value, so 35 becomes 30 and 4 becomes 6. length is then
                    // read back from the field, so the number shown and the length used match.
                    if (Integer.parseInt(num.getText().toString()) > 29) {
                        num.setText("30");
                        showTip(flFeed, "密码最长长度为30");
                    }
                    if (Integer.parseInt(num.getText().toString()) < 6) {
                        showTip(flFeed, "密码最短长度为6");
                        num.setText("6");
                    }
                    length = Integer.parseInt(num.getText().toString());
                }
                // Clicking start only stores the length; the password is written later, by
                // onAdClosed.
                showAd();
                break;
        }
    }

    @Override
    protected void init() {
        loadFeedAd(flFeed);
    }

    @Override
    protected void onAdClosed() {
        // Posted on flFeed so generation runs after the ad has closed.
        flFeed.post(this::generatePassword);
    }

    private void generatePassword() {
        // Reads type and length at the moment it runs, after the ad has closed.
        tvPassword.setText(PasswordGenerator.generate(type,length));
    }
}
