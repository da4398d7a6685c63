/*
 * Feeds a FragmentStatePagerAdapter with one page per type bean, and each page is an article list
 * or a video list fragment built from the type's id and name. The contentType chosen at
 * construction decides the fragment kind for all pages. The types list gives the page count,
 * titles and fragment arguments. A null list becomes empty, and positions past the list's end fall
 * back to id 0 and an empty title.
 */
package com.norrotix.wlkd.ui.main.fragment.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse;
import com.norrotix.wlkd.ui.main.fragment.view.content.ArticleListFragmentContent;
import com.norrotix.wlkd.ui.main.fragment.view.content.VideoListFragmentContent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TabFragmentPageAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces null with an empty list, giving zero pages; the null checks below
     * still cover later reassignment of this public field.
     */
    public List<? extends ArticleTypeTitleResponse.TypesBean> types;
    public int contentType;

    /**
     * @param contentType 0表示资讯，1表示视频
     */
    public TabFragmentPageAdapter(FragmentManager fm, int behavior, List<? extends ArticleTypeTitleResponse.TypesBean> types, int contentType) {
        super(fm, behavior);
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.types = types;
        this.contentType = contentType;
        if (this.types == null) {
            this.types = new ArrayList<>();
        }
    }

    /**
     * Defaults contentType to 0, so every page is an article list fragment.
     */
    public TabFragmentPageAdapter(FragmentManager fm, int behavior, List<? extends ArticleTypeTitleResponse.TypesBean> types) {
        this(fm, behavior, types, 0);
    }

    @Override
    public Fragment getItem(int position) {
        // Only 0 selects articles; 1 and any other value produce video list fragments.
        if (contentType == 0) {
            return createArticleFragment(position);
        } else {
            return createVideoFragment(position);
        }
    }

    @Override
    public int getCount() {
        return types != null ? types.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the list's end get an empty title instead of an exception.
        return ((types != null) && (types.size() > position)) ? String.valueOf(types.get(position).getTypename()) : "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // Adds only the non-null checks before the superclass handling.
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        super.setPrimaryItem(container, position, object);
    }


    /**
     * With types holding one bean of id 7, position 0 gets the arguments "7" and its type name,
     * while position 1 gets "0" and an empty title.
     */
    public final Fragment createArticleFragment(int position){
        int id = 0;
        String title = "";
        if ((types != null) && (types.size() > position)) {
            id = types.get(position).getTypeid();
            title = String.valueOf(types.get(position).getTypename());
        }
        return ArticleListFragmentContent.Companion.newInstance(String.valueOf(id),title);
    }

    public final Fragment createVideoFragment(int position){
        int id = 0;
        String title = "";
        if ((types != null) && (types.size() > position)) {
            id = types.get(position).getTypeid();
            title = String.valueOf(types.get(position).getTypename());
        }
        return VideoListFragmentContent.Companion.newInstance(String.valueOf(id),title);
    }

}
