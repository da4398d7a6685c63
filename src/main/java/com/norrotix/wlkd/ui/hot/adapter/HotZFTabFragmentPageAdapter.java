/*
 * Supplies tab pages for a pager from a list of article types. Each position gets a fresh content
 * fragment built from that type's id and name, and the same name serves as the tab title. Type id
 * 800 gets HotZFBaoContentFragment and all others get HotZFContentFragment. As a state pager
 * adapter, it may destroy off-screen fragments and call getItem again when they come back.
 */
package com.norrotix.wlkd.ui.hot.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norrotix.wlkd.net.response.ArticleTypeTitleResponse;
import com.norrotix.wlkd.ui.hot.fragment.HotZFBaoContentFragment;
import com.norrotix.wlkd.ui.hot.fragment.HotZFContentFragment;

import java.util.ArrayList;
import java.util.List;

public final class HotZFTabFragmentPageAdapter extends FragmentStatePagerAdapter {
    public List<? extends ArticleTypeTitleResponse.TypesBean> mList;

    public HotZFTabFragmentPageAdapter(FragmentManager fragmentManager, int behavior, List<? extends ArticleTypeTitleResponse.TypesBean> list) {
        this(fragmentManager, behavior, list, 0);
    }

    /**
     * A null list is replaced with an empty one, so the pager starts with zero tabs instead of
     * holding null.
     */
    public HotZFTabFragmentPageAdapter(FragmentManager fragmentManager, int behavior, List<? extends ArticleTypeTitleResponse.TypesBean> list, int pageType) {
        super(fragmentManager, behavior);
        this.mList = list;
        if (list == null) {
            this.mList = new ArrayList<>();
        }
    }

    public final Fragment createFragment(int position) {
        String typeName;
        List<? extends ArticleTypeTitleResponse.TypesBean> list = this.mList;
        int typeId = 0;
        // A position past the end yields type 0 and an empty name, which falls through to the
        // general content fragment.
        if (list == null || list.size() <= position) {
            typeName = "";
        } else {
            // Id and name both reach the fragment factory as strings; for example, id 800 becomes
            // "800" and selects the Bao fragment below.
            Integer typeid = this.mList.get(position).getTypeid();
            typeId = typeid.intValue();
            typeName = String.valueOf(this.mList.get(position).getTypename());
        }
        // Type 800 has its own content page.
        return 800 == typeId ? HotZFBaoContentFragment.Companion.newInstance(String.valueOf(typeId), typeName) : HotZFContentFragment.Companion.newInstance(String.valueOf(typeId), typeName);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        List<? extends ArticleTypeTitleResponse.TypesBean> list = this.mList;
        return list == null ? 0 : list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        List<? extends ArticleTypeTitleResponse.TypesBean> list = this.mList;
        // Uses the same bounds guard as createFragment, so an out-of-range position gets an empty
        // title.
        if (list != null && list.size() > position) {
            return String.valueOf(this.mList.get(position).getTypename());
        }
        return "";
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }
}
