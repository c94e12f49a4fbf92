/*
 * Sets the password fragment's view fields by id and sends taps on eight views to the fragment's
 * single onClick method. The four checkboxes are both fields and click targets. The binding keeps
 * no state of its own.
 */
package com.renvotec.voasd.uizero.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lh.sucaiojdqwe.R;

/**
 * Binds the seven fields by id and routes the eight click targets to onClick, which dispatches on
 * view id. unbind clears nothing, so the fields keep their views.
 */
public class PasswordMakeFragment_ViewBinding implements Unbinder {
    /**
     * findRequired* throws if an id is missing from the inflated layout, and the text names the
     * field or method involved.
     */
    public PasswordMakeFragment_ViewBinding(PasswordMakeFragment target, View source) {
        target.cbNum = Utils.findRequiredViewAsType(source, R.id.cb_num, "field 'cbNum'", CheckBox.class);
        target.cbLetter = Utils.findRequiredViewAsType(source, R.id.cb_letter, "field 'cbLetter'", CheckBox.class);
        target.cbNumLetter = Utils.findRequiredViewAsType(source, R.id.cb_num_letter, "field 'cbNumLetter'", CheckBox.class);
        target.cbNumLetterIcon = Utils.findRequiredViewAsType(source, R.id.cb_num_letter_icon, "field 'cbNumLetterIcon'", CheckBox.class);
        // The password text is the view with id tv5.
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvPassword'", TextView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);

        // One listener for all eight views; as a debouncing listener it drops a second click that
        // comes right after the first.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        // The first four ids are the checkboxes bound above, so clicking one reaches onClick as
        // well as toggling it.
        int[] clickIds = {R.id.cb_num, R.id.cb_letter, R.id.cb_num_letter, R.id.cb_num_letter_icon,
                R.id.qib_copy, R.id.qib_next, R.id.qib_pre, R.id.qib_start};
        for (int id : clickIds) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
    }
}
