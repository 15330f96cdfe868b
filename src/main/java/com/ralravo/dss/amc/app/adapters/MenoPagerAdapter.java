/*
 * Builds the pager's pages from a list of in-app media entries, one page per entry. Entries whose
 * media type is "image" get an image slide fragment, and every other type gets a video slide
 * fragment. The list passed in sets the page count.
 */
package com.ralravo.dss.amc.app.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ralravo.dss.amc.app.fragments.meno.InAppSlideImageFragment;
import com.ralravo.dss.amc.app.fragments.meno.InAppSlideVideoFragment;
import com.ralravo.dss.amc.domain.model.app.InAppMedia;

import java.util.ArrayList;

/**
 * Pager adapter for menos in slide mode
 */
public class MenoPagerAdapter extends FragmentStatePagerAdapter {

    private static final String MEDIA_IMAGE = "image";
    /**
     * Held by reference as passed to the constructor, so the pager reads the caller's list; a null
     * list would fail in getCount.
     */
    ArrayList<InAppMedia> inAppList;

    public MenoPagerAdapter(FragmentManager fm, ArrayList<InAppMedia> list) {
        super(fm);
        inAppList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // The comparison is exact and case-sensitive, so "Image" or "video" both produce a video
        // fragment, and a null media type throws here.
        if (inAppList.get(position).getMediaType().equals(MEDIA_IMAGE))
            return InAppSlideImageFragment.newInstance(inAppList.get(position));
        else
            return InAppSlideVideoFragment.newInstance(inAppList.get(position));

    }

    @Override
    public int getCount() {
        return inAppList.size();
    }
}
