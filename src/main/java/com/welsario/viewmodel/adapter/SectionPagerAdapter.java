/*
 * Feeds a fragment pager from one list of sections, so the page count, each page's fragment and
 * its tab title all come from the same index.
 */
package com.welsario.viewmodel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.welsario.model.view.Section;

import ir.ma7.peach2.content.MContext;

import java.util.List;

public class SectionPagerAdapter extends FragmentPagerAdapter implements MContext {

    /**
     * Returned through getContext for the MContext interface; the pager itself never reads it.
     */
    private Context context;
    private List<Section> sections;

    public SectionPagerAdapter(Context context, FragmentManager fragmentManager, List<Section> sections) {
        super(fragmentManager);
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size minus one throws from List.get.
        return sections.get(position).getFragment();
    }

    @Override
    public Context getContext() {
        return context;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return sections.get(position).getTitle();
    }
}
