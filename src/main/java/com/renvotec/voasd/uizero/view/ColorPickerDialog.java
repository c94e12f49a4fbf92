/*
 * A dialog whose whole view is a five-column grid of IconRepository's colour resources, with the
 * default one marked. A tap turns the resource into an ARGB int, passes it to the listener and
 * dismisses. Both setters must be called before the view is created and before a tap.
 */
package com.renvotec.voasd.uizero.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotec.voasd.uizero.adapter.ColorAdapter;
import com.renvotec.voasd.uizero.data.IconRepository;

import java.util.List;

/**
 * A grid of the app's colours with the default one marked. A tap hands the colour, as ARGB, to
 * the listener and closes the dialog.
 */
public class ColorPickerDialog extends DialogFragment {
    /**
     * A colour resource id, not an ARGB value. It stays 0 unless set, and then no cell is marked.
     */
    private int defaultColorRes;
    private OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public void setDefaultColorRes(int colorRes) {
        defaultColorRes = colorRes;
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Integer> colors = IconRepository.getColors();
        ColorAdapter adapter = new ColorAdapter(colors);
        // indexOf returns -1 for a resource not in the list, and -1 matches no layout position, so
        // nothing shows as marked.
        adapter.setPosition(colors.indexOf(defaultColorRes));
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // The listener field is used without a null check, so setOnColorSelectedListener must
            // come first.
            listener.onColorSelected(ContextCompat.getColor(requireContext(), colors.get(position)));
            dismiss();
        });
        RecyclerView grid = new RecyclerView(requireContext());
        // The nine colours fill two rows: five and four.
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 5));
        grid.setAdapter(adapter);
        return grid;
    }
}
