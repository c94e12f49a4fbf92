/*
 * Base for the app's fragments. It keeps the host context and activity from onAttach and inflates
 * the subclass layout. Once the view exists, it binds annotated fields with ButterKnife and then
 * calls the init hook.
 */
package com.renvotec.voasd.uizero.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds the views and then calls init(), once per view, while the
 * fragment is still only created (so init may register activity-result launchers).
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;

    protected abstract int getLayoutId();

    protected void init() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Both fields are set in onAttach, so they are ready in every later callback, including
        // init().
        mContext = context;
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before init(), so init may use the bound fields. The returned Unbinder is
        // not kept, so unbind is never called from here.
        ButterKnife.bind(this, view);
        init();
    }
}
