package com.norrotix.wlkd.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotix.wlkd.R;
import com.norrotix.wlkd.databinding.ItemMainHomeNewUserHbLayoutBinding;
import com.norrotix.wlkd.net.response.NewUserHBResponse;

import app.lifecycle.ItemClickListener;

import i.f_2;
import i.g_2;
import i.w.d.l_2;

/**
 * Shows one red-pack row per item; each row shows exactly one of four layouts (in-progress,
 * unlock, finished, pass), chosen in bind.
 */
public final class NewUserHBAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter<NewUserHBAdapter.NewUserHBHolder> {

    public final f_2 inflaterLazy;
    public int currentIndex;
    public int claimState;
    public java.util.List<NewUserHBResponse.RedPacksStatusListBean> items;
    public ItemClickListener listener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(NewUserHBHolder holder, int position) {
        l_2.e(holder, "holder");
        // items must have an entry for every position below getItemCount. The adapter's claimState
        // is read here, so a change to it reaches a row only when that row is rebound.
        holder.bind(currentIndex, claimState, items.get(position), position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public NewUserHBAdapter.NewUserHBHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        l_2.e(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemMainHomeNewUserHbLayoutBinding view = DataBindingUtil.inflate(getInflater(),
                R.layout.item_main_home_new_user_hb_layout, parent, false);

        l_2.d(view, "viewBinding");
        return new NewUserHBHolder(view);
    }

    public final void setListener(ItemClickListener listener) {
        l_2.e(listener, "listener");
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // items is a public field read live, so replacing or editing it needs a notify call before
        // the next layout pass.
        return items.size();
    }

    public NewUserHBAdapter(final Context context, int currentIndex, int claimState,
                            java.util.List<NewUserHBResponse.RedPacksStatusListBean> list) {
        l_2.e(context, "context");
        l_2.e(list, "list");
        this.currentIndex = currentIndex;
        this.claimState = claimState;
        // The list is stored as passed, so later edits by the caller change what the rows show.
        this.items = list;
        // The inflater comes from this context through InflaterProvider and is read through
        // inflaterLazy in getInflater.
        this.inflaterLazy = g_2.a(new InflaterProvider(context));
    }

    public final LayoutInflater getInflater() {
        return (LayoutInflater) this.inflaterLazy.getValue();
    }

    public final class NewUserHBHolder extends RecyclerView.ViewHolder {

        public ItemMainHomeNewUserHbLayoutBinding binding;

        /**
         * Rows are recycled, so every branch must set all four layouts' visibility, or a layout
         * from an earlier item stays shown. 8 hides a layout (View.GONE) and 0 shows it
         * (View.VISIBLE).
         */
        public final void bind(int currentIndex, int claimState, NewUserHBResponse.RedPacksStatusListBean redPacksStatusListBean, final int position) {
            l_2.e(redPacksStatusListBean, "redPacksStatusListBean");
            // the item is compared against the adapter's own current index
            Integer index = redPacksStatusListBean.getIndex();
            // The current-day check runs before the status check, so the current item gets the
            // in-progress layout whatever its status. A null index never matches.
            if (index != null && NewUserHBAdapter.this.currentIndex == index) {
                LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                l_2.d(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                passLayout.setVisibility(8);
                LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                l_2.d(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                finishedLayout.setVisibility(8);
                LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                l_2.d(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                ingLayout.setVisibility(0);
                LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                l_2.d(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                unlockLayout.setVisibility(8);
                TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbIngMoneyTextView;
                l_2.d(moneyTextView, "mDataBinding.itemMainHom…NewUserHbIngMoneyTextView");
                // The amount is joined to "元" unformatted, so a money value of 5 shows "5元".
                moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                // Only claimState 0 shows "今日可领"; every other value shows "今日已领".
                if ((claimState == 0)) {
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbIngDayIndexTextView;
                    l_2.d(dayIndexTextView, "mDataBinding.itemMainHom…UserHbIngDayIndexTextView");
                    dayIndexTextView.setText("今日可领");
                } else {
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbIngDayIndexTextView;
                    l_2.d(dayIndexTextView, "mDataBinding.itemMainHom…UserHbIngDayIndexTextView");
                    dayIndexTextView.setText("今日已领");
                }
            } else {
                // Status 0 shows the unlock layout, 1 the finished layout, and null or any other
                // value the pass layout.
                Integer status = redPacksStatusListBean.getStatus();
                if (status != null && status == 0) {
                    LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                    l_2.d(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                    passLayout.setVisibility(8);
                    LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                    l_2.d(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                    finishedLayout.setVisibility(8);
                    LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                    l_2.d(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                    ingLayout.setVisibility(8);
                    LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                    l_2.d(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                    unlockLayout.setVisibility(0);
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbUnLockDayIndexTextView;
                    l_2.d(dayIndexTextView, "mDataBinding.itemMainHom…rHbUnLockDayIndexTextView");
                    // Day labels are one-based: index 0 shows "第1天" and index 6 shows "第7天".
                    dayIndexTextView.setText("第" + (redPacksStatusListBean.getIndex() + 1) + "天");
                    TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbUnLockMoneyTextView;
                    l_2.d(moneyTextView, "mDataBinding.itemMainHom…UserHbUnLockMoneyTextView");
                    moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                } else if (status != null && status == 1) {
                    LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                    l_2.d(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                    passLayout.setVisibility(8);
                    LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                    l_2.d(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                    ingLayout.setVisibility(8);
                    LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                    l_2.d(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                    unlockLayout.setVisibility(8);
                    LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                    l_2.d(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                    finishedLayout.setVisibility(0);
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbFinishedDayIndexTextView;
                    l_2.d(dayIndexTextView, "mDataBinding.itemMainHom…bFinishedDayIndexTextView");
                    dayIndexTextView.setText("第" + (redPacksStatusListBean.getIndex() + 1) + "天");
                    TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbFinishedMoneyTextView;
                    l_2.d(moneyTextView, "mDataBinding.itemMainHom…erHbFinishedMoneyTextView");
                    moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                } else {
                    LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                    l_2.d(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                    finishedLayout.setVisibility(8);
                    LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                    l_2.d(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                    ingLayout.setVisibility(8);
                    LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                    l_2.d(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                    unlockLayout.setVisibility(8);
                    LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                    l_2.d(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                    passLayout.setVisibility(0);
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbPassDayIndexTextView;
                    l_2.d(dayIndexTextView, "mDataBinding.itemMainHom…serHbPassDayIndexTextView");
                    dayIndexTextView.setText("第" + (redPacksStatusListBean.getIndex() + 1) + "天");
                    TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbPassMoneyTextView;
                    l_2.d(moneyTextView, "mDataBinding.itemMainHom…ewUserHbPassMoneyTextView");
                    moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                }
            }
            // A new listener is set on every bind, so a recycled row never keeps the previous
            // item's position. The position reported is the one from this bind.
            this.binding.itemMainHomeTopNewUserHbLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // The listener field is read at click time, so a setListener call after
                    // binding still takes effect. With no listener set, clicks are ignored.
                    ItemClickListener listener = NewUserHBAdapter.this.listener;
                    if (listener != null) {
                        l_2.d(view, "it");
                        listener.onItemClick(view, position);
                    }
                }
            });
        }

        public NewUserHBHolder(ItemMainHomeNewUserHbLayoutBinding viewBinding) {
            super(viewBinding.getRoot());
            l_2.e(viewBinding, "viewBinding");
            binding = viewBinding;
        }
    }}
