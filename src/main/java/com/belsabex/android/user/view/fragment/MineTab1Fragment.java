/*
 * Turns taps on the three items of its layout into calls on a listener that the owner sets. The
 * binding is used only while the view is built. Each click handler reads the listener field at tap
 * time, so the listener can be set before or after the view exists.
 */
package com.belsabex.android.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belsabex.android.databinding.FragmentMineTab1Binding;

/**
 * First page of the user tab's pager: the invitation, public purchase and public tender lists.
 * Taps go to the listener the presenter sets.
 */
public class MineTab1Fragment extends Fragment {
    private OnMineTab1FragmentListener listener;

    public static MineTab1Fragment newInstance() {
        return new MineTab1Fragment();
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setOnMineTab1FragmentListener(OnMineTab1FragmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMineTab1Binding binding = FragmentMineTab1Binding.inflate(inflater, container, false);
        binding.firstItem.setOnClickListener(v -> {
            // A tap made while no listener is set is dropped, not queued.
            if (listener != null) listener.onFirstItemClicked();
        });
        binding.secondItem.setOnClickListener(v -> {
            if (listener != null) listener.onSecondItemClicked();
        });
        binding.thirdItem.setOnClickListener(v -> {
            if (listener != null) listener.onThirdItemClicked();
        });
        return binding.getRoot();
    }

    /** The three entries, left to right. */
    public interface OnMineTab1FragmentListener {
        void onFirstItemClicked();

        void onSecondItemClicked();

        void onThirdItemClicked();
    }
}
