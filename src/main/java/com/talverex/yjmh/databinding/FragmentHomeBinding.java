/*
 * Inflates the home layout, whose root view is a ViewPager2, and holds that pager so the fragment
 * reaches it through getRoot.
 */
package com.talverex.yjmh.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.talverex.yjmh.R;

/**
 * View binding of res/layout/fragment_home.xml, in the shape that Android's Gradle plugin gives.
 */
public final class FragmentHomeBinding {

    private final ViewPager2 rootView;

    private FragmentHomeBinding(ViewPager2 rootView) {
        this.rootView = rootView;
    }

    public ViewPager2 getRoot() {
        return rootView;
    }

    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached still applies parent's layout params; parent must be non-null when
        // attachToParent is true, and the cast fails unless the layout's root is a ViewPager2.
        ViewPager2 root = (ViewPager2) inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentHomeBinding(root);
    }
}
