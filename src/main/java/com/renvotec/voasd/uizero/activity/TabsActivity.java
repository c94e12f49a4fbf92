/*
 * Adds one tab view per title in the subclass's string array, each wired to showTab, and opens tab
 * 0. showTab finds a tab's fragment by its "tab" + index tag. It adds the fragment on the first
 * visit and only shows it later, hides the previous one, and moves the selected state onto the
 * tapped tab.
 */
package com.renvotec.voasd.uizero.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lh.sucaiojdqwe.R;

/**
 * A row of tabs under one screen area: a tap shows that tab's fragment, made on its first tap,
 * and hides the one shown before.
 */
public abstract class TabsActivity extends AppCompatActivity {
    private LinearLayout tabs;
    /**
     * The fragment shown last; it is hidden on the next switch.
     */
    private Fragment current;

    /** The string array of tab titles. */
    protected abstract int getTabTitles();

    /**
     * Called once per tab index, 0 to titles.length - 1, when that tab is first shown.
     */
    protected abstract Fragment createFragment(int index);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        tabs = findViewById(R.id.ll_tabs);
        String[] titles = getResources().getStringArray(getTabTitles());
        for (int i = 0; i < titles.length; i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_tab, tabs, false);
            tab.setText(titles[i]);
            int index = i;
            tab.setOnClickListener(view -> showTab(index));
            tabs.addView(tab);
        }
        showTab(0);
    }

    private void showTab(int index) {
        FragmentManager manager = getSupportFragmentManager();
        // The tag is the only link between an index and its fragment, so add and lookup must use
        // the same "tab" + index form.
        Fragment target = manager.findFragmentByTag("tab" + index);
        FragmentTransaction transaction = manager.beginTransaction();
        // Tapping the tab that is already shown skips the hide, so the fragment stays visible.
        if (current != null && current != target) {
            transaction.hide(current);
        }
        // A new fragment is added without show(), since added fragments are visible by default.
        if (target == null) {
            target = createFragment(index);
            transaction.add(R.id.fl_content, target, "tab" + index);
        } else {
            transaction.show(target);
        }
        transaction.commit();
        current = target;
        // Marks the tapped tab as selected and clears the rest. Tab views are added in title
        // order, so child i is tab i.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setSelected(i == index);
        }
    }
}
