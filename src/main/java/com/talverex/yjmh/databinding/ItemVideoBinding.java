/*
 * Inflates one video page, a FrameLayout, and looks up its player and two image views once, so the
 * adapter reaches them as fields instead of searching the tree on each bind.
 */
package com.talverex.yjmh.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.talverex.yjmh.R;

/**
 * View binding of res/layout/item_video.xml, in the shape that Android's Gradle plugin gives.
 */
public final class ItemVideoBinding {

    private final FrameLayout rootView;
    public final VideoView videoView;
    public final ImageView pauseImage;
    public final ImageView downloadImage;

    private ItemVideoBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id not in item_video, so a missing view shows up as a
        // null field, not an error here.
        videoView = rootView.findViewById(R.id.videoView);
        pauseImage = rootView.findViewById(R.id.pauseImage);
        downloadImage = rootView.findViewById(R.id.downloadImage);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The same unattached inflate as the home binding: the root must be a FrameLayout or the
        // cast fails.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemVideoBinding(root);
    }
}
