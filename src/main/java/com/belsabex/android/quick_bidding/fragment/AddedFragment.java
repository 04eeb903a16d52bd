/*
 * Shows one piece of text. newInstance stores the description in the fragment's arguments,
 * onCreateView inflates the layout, and onViewCreated copies the text into its TextView.
 */
package com.belsabex.android.quick_bidding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belsabex.android.R;

/**
 * The inquiry detail's third tab (补充说明): the buyer's description of the inquiry.
 */
public class AddedFragment extends Fragment {

    /**
     * The text goes through setArguments rather than a field because the arguments bundle is kept
     * when the system recreates the fragment.
     */
    public static AddedFragment newInstance(String description) {
        Bundle args = new Bundle();
        args.putString("description", description);
        AddedFragment f = new AddedFragment();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.added_fragment, container, false);
    }

    /**
     * The key read here must match the "description" key that newInstance writes.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_added_description)).setText(requireArguments().getString("description"));
    }
}
