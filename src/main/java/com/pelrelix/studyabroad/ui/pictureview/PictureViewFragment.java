/*
 * newInstance puts the picture URL into the arguments bundle under the key "url". onCreateView
 * reads it back and has Glide load it into the page's image view, scaled with fitCenter.
 */
package com.pelrelix.studyabroad.ui.pictureview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelrelix.studyabroad.R;

/**
 * One page of PictureViewActivity: the picture at the given URL, fitted to the screen.
 */
public class PictureViewFragment extends Fragment {

    public static PictureViewFragment newInstance(String url) {
        PictureViewFragment fragment = new PictureViewFragment();
        Bundle args = new Bundle();
        // The URL travels in the arguments rather than a field because arguments are restored when
        // the system re-creates the fragment.
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_view, container, false);
        ImageView ivPicture = view.findViewById(R.id.iv_picture_view);
        String url = getArguments() == null ? null : getArguments().getString("url");
        Glide.with(this).load(url).fitCenter().into(ivPicture);
        return view;
    }
}
