/*
 * Feeds a ViewPager from a fragment list that callers can replace, append to or remove from, each
 * change followed by notifyDataSetChanged. It builds on FragmentStatePagerAdapter with only the
 * current fragment resumed. It records a tag for each position as that position is instantiated,
 * and getFragmentByTag uses the record to return only fragments already shown. Because destroyItem
 * does nothing, fragments are not removed from the FragmentManager when they scroll out of range.
 */
package com.telvefen.user.ui.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    /**
     * Position to tag, filled in instantiateItem and never cleared.
     */
    private SparseArray<String> tags = new SparseArray<>();

    public ViewPagerAdapter(@NonNull FragmentManager fm) {
        // With this behavior only the current page's fragment is resumed; the others stay started.
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        fragments= new ArrayList<>();
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragmentList) {
        super(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        fragmentManager = fm;
        // The caller's list is copied, so later changes to it do not reach the pager until
        // setFragmetList is called.
        fragments= new ArrayList<>();
        fragments.addAll(fragmentList);
    }

    public void setFragmetList(List<Fragment> fragmentList) {
        this.fragments.clear();
        this.fragments.addAll(fragmentList);
        this.notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment){
        this.fragments.add(fragment);
        this.notifyDataSetChanged();
    }

    public void removeFragment(int index){
        this.fragments.remove(index);
        this.notifyDataSetChanged();
    }

    /**
     * The fragment of a position that instantiateItem has recorded a tag for (the state adapter adds
     * its fragments untagged, so the tag only marks the position as shown). It returns null for a
     * position that has never been instantiated.
     */
    public Fragment getFragmentByTag(int position) {
        return tags.get(position) == null ? null : fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // pages are kept, never destroyed
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Combines the container id and position, e.g. container 5 and position 2 give
        // "android:switcher:5:2".
        String tag = makeFragmentName(container.getId(), position);
        tags.put(position, tag);
        return super.instantiateItem(container, position);
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }


}
