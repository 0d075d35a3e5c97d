package com.welsario.viewmodel.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.k;
import android.support.v4.app.o;

import com.welsario.model.view.Section;

import ir.ma7.peach2.content.MContext;

import java.util.List;

public class SectionPagerAdapter extends o implements MContext {

    private Context context;
    private List<Section> sections;

    public SectionPagerAdapter(Context context, k fragmentManager, List<Section> sections) {
        super(fragmentManager);
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int a() {
        return sections.size();
    }

    @Override
    public Fragment c(int position) {
        return sections.get(position).getFragment();
    }

    @Override
    public Context getContext() {
        return context;
    }


    @Override
    public CharSequence a(int position) {
        return sections.get(position).getTitle();
    }
}
