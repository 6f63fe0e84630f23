/*
 * Fragment page that inflates the news_events layout and binds it, without loading data or
 * handling clicks. newInstance puts the page number into the arguments under ARG_PAGE.
 */
package com.allelia.bemtc.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.allelia.bemtc.R;

public class FragmentGallery extends Fragment {


    public static final String ARG_PAGE = "ARG_PAGE";



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.news_events, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(getActivity());

    }

    /**
     * Passing the page number through the arguments Bundle keeps it when Android re-creates the
     * fragment.
     */
    public static FragmentGallery newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        FragmentGallery fragmentFirst = new FragmentGallery();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
