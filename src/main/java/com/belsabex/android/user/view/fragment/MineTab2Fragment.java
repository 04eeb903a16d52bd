package com.belsabex.android.user.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belsabex.android.databinding.FragmentMineTab2Binding;

/**
 * Second page of the user tab's pager: public and invited price inquiries (one entry each, told
 * apart by the toggle flag) and the competitive negotiation list.
 */
public class MineTab2Fragment extends Fragment {
    private OnMineTab2FragmentListener listener;

    public static MineTab2Fragment newInstance() {
        return new MineTab2Fragment();
    }

    public void setOnMineTab2FragmentListener(OnMineTab2FragmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMineTab2Binding binding = FragmentMineTab2Binding.inflate(inflater, container, false);
        binding.firstItem.setOnClickListener(v -> {
            if (listener != null) listener.onToggleChanged(false);
        });
        binding.secondItem.setOnClickListener(v -> {
            if (listener != null) listener.onToggleChanged(true);
        });
        binding.thirdItem.setOnClickListener(v -> {
            if (listener != null) listener.onThirdItemClicked();
        });
        return binding.getRoot();
    }

    /** onToggleChanged(true) is the invited inquiry list, false the public one. */
    public interface OnMineTab2FragmentListener {
        void onToggleChanged(boolean invited);

        void onThirdItemClicked();
    }
}
