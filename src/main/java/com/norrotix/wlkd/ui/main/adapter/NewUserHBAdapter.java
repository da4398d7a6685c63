/*
 * Drives a RecyclerView of daily money-amount rows. The adapter holds the list of status beans
 * plus a current index and a claim state, and each bind picks one of four row layouts for one
 * item. onCreateViewHolder inflates the row through a lazily created inflater, and
 * onBindViewHolder passes the adapter's fields and the item to the holder's bind. The row whose
 * index matches currentIndex shows the in-progress layout, labelled by claimState; other rows are
 * chosen by their status. Taps go to the listener given through setListener, which is read at
 * click time, along with the row's position.
 */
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

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class NewUserHBAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter<NewUserHBAdapter.NewUserHBHolder> {

    /**
     * Holds the InflaterProvider until its first read. getInflater is called only from
     * onCreateViewHolder, so the inflater is built when the first row is created and then reused.
     */
    public final Lazy<LayoutInflater> inflaterLazy;
    /**
     * Index of the item shown as in progress. bind compares each item's index with this field, so
     * changing it changes which row gets the in-progress layout on that row's next bind.
     */
    public int currentIndex;
    /**
     * 0 makes the in-progress row read as claimable today, and any other value makes it read as
     * claimed today; it does not affect other rows.
     */
    public int claimState;
    /**
     * The constructor stores the caller's list itself, so getItemCount and onBindViewHolder read
     * whatever it holds when they run, and bind positions index straight into it.
     */
    public java.util.List<NewUserHBResponse.RedPacksStatusListBean> items;
    /**
     * May stay null. The click handler checks it at tap time, so a listener set after rows are
     * bound still receives clicks.
     */
    public ItemClickListener listener;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(NewUserHBHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Passes the adapter's fields rather than per-item values, so every row sees the same
        // currentIndex and claimState; with currentIndex 2, only the item whose index is 2 gets
        // the in-progress layout.
        holder.bind(currentIndex, claimState, items.get(position), position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public NewUserHBAdapter.NewUserHBHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching to parent because RecyclerView adds the row itself; the
        // binding becomes the holder's handle on the row's views.
        ItemMainHomeNewUserHbLayoutBinding view = DataBindingUtil.inflate(getInflater(),
                R.layout.item_main_home_new_user_hb_layout, parent, false);

        Intrinsics.checkNotNullExpressionValue(view, "viewBinding");
        return new NewUserHBHolder(view);
    }

    public final void setListener(ItemClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Size of the stored list at call time; an empty list shows no rows.
        return items.size();
    }

    public NewUserHBAdapter(final Context context, int currentIndex, int claimState,
                            java.util.List<NewUserHBResponse.RedPacksStatusListBean> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.currentIndex = currentIndex;
        this.claimState = claimState;
        this.items = list;
        // Wrapping the provider in a lazy delays LayoutInflater.from until getInflater is first
        // read, then returns that same inflater on each later read.
        this.inflaterLazy = LazyKt.lazy(new InflaterProvider(context));
    }

    public final LayoutInflater getInflater() {
        return this.inflaterLazy.getValue();
    }

    /**
     * Keeps the row binding so bind can switch layouts and texts without looking the views up
     * again.
     */
    public final class NewUserHBHolder extends RecyclerView.ViewHolder {

        public ItemMainHomeNewUserHbLayoutBinding binding;

        /**
         * Rows are recycled, so every branch must set all four layouts' visibility, or a layout
         * from an earlier item stays shown.
         */
        public final void bind(int currentIndex, int claimState, NewUserHBResponse.RedPacksStatusListBean redPacksStatusListBean, final int position) {
            Intrinsics.checkNotNullParameter(redPacksStatusListBean, "redPacksStatusListBean");
            // the item is compared against the adapter's own current index
            Integer index = redPacksStatusListBean.getIndex();
            // An item with a null index never counts as current and falls through to the status
            // checks. With currentIndex 3 and an item of index 3, this branch runs whatever the
            // item's status is, and it shows the in-progress layout with the amount followed by 元.
            if (index != null && NewUserHBAdapter.this.currentIndex == index) {
                LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                Intrinsics.checkNotNullExpressionValue(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                passLayout.setVisibility(View.GONE);
                LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                Intrinsics.checkNotNullExpressionValue(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                finishedLayout.setVisibility(View.GONE);
                LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                Intrinsics.checkNotNullExpressionValue(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                ingLayout.setVisibility(View.VISIBLE);
                LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                Intrinsics.checkNotNullExpressionValue(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                unlockLayout.setVisibility(View.GONE);
                TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbIngMoneyTextView;
                Intrinsics.checkNotNullExpressionValue(moneyTextView, "mDataBinding.itemMainHom…NewUserHbIngMoneyTextView");
                moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                // claimState 0 labels the row 今日可领 (claimable today); any other value labels it
                // 今日已领 (claimed today).
                if ((claimState == 0)) {
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbIngDayIndexTextView;
                    Intrinsics.checkNotNullExpressionValue(dayIndexTextView, "mDataBinding.itemMainHom…UserHbIngDayIndexTextView");
                    dayIndexTextView.setText("今日可领");
                } else {
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbIngDayIndexTextView;
                    Intrinsics.checkNotNullExpressionValue(dayIndexTextView, "mDataBinding.itemMainHom…UserHbIngDayIndexTextView");
                    dayIndexTextView.setText("今日已领");
                }
            } else {
                // Rows other than the current one are chosen by status: 0 shows the unlock layout,
                // 1 shows the finished layout, and null or any other value shows the pass layout.
                Integer status = redPacksStatusListBean.getStatus();
                if (status != null && status == 0) {
                    LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                    Intrinsics.checkNotNullExpressionValue(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                    passLayout.setVisibility(View.GONE);
                    LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                    Intrinsics.checkNotNullExpressionValue(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                    finishedLayout.setVisibility(View.GONE);
                    LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                    Intrinsics.checkNotNullExpressionValue(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                    ingLayout.setVisibility(View.GONE);
                    LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                    Intrinsics.checkNotNullExpressionValue(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                    unlockLayout.setVisibility(View.VISIBLE);
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbUnLockDayIndexTextView;
                    Intrinsics.checkNotNullExpressionValue(dayIndexTextView, "mDataBinding.itemMainHom…rHbUnLockDayIndexTextView");
                    // The day label is one-based: an item with index 0 reads 第1天 (day 1), and
                    // index 4 reads 第5天.
                    dayIndexTextView.setText("第" + (redPacksStatusListBean.getIndex() + 1) + "天");
                    TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbUnLockMoneyTextView;
                    Intrinsics.checkNotNullExpressionValue(moneyTextView, "mDataBinding.itemMainHom…UserHbUnLockMoneyTextView");
                    moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                } else if (status != null && status == 1) {
                    LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                    Intrinsics.checkNotNullExpressionValue(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                    passLayout.setVisibility(View.GONE);
                    LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                    Intrinsics.checkNotNullExpressionValue(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                    ingLayout.setVisibility(View.GONE);
                    LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                    Intrinsics.checkNotNullExpressionValue(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                    unlockLayout.setVisibility(View.GONE);
                    LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                    Intrinsics.checkNotNullExpressionValue(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                    finishedLayout.setVisibility(View.VISIBLE);
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbFinishedDayIndexTextView;
                    Intrinsics.checkNotNullExpressionValue(dayIndexTextView, "mDataBinding.itemMainHom…bFinishedDayIndexTextView");
                    dayIndexTextView.setText("第" + (redPacksStatusListBean.getIndex() + 1) + "天");
                    TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbFinishedMoneyTextView;
                    Intrinsics.checkNotNullExpressionValue(moneyTextView, "mDataBinding.itemMainHom…erHbFinishedMoneyTextView");
                    moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                } else {
                    LinearLayout finishedLayout = this.binding.itemMainHomeTopNewUserHbFinishedLayout;
                    Intrinsics.checkNotNullExpressionValue(finishedLayout, "mDataBinding.itemMainHom…opNewUserHbFinishedLayout");
                    finishedLayout.setVisibility(View.GONE);
                    LinearLayout ingLayout = this.binding.itemMainHomeTopNewUserHbIngLayout;
                    Intrinsics.checkNotNullExpressionValue(ingLayout, "mDataBinding.itemMainHomeTopNewUserHbIngLayout");
                    ingLayout.setVisibility(View.GONE);
                    LinearLayout unlockLayout = this.binding.itemMainHomeTopNewUserHbUnLockLayout;
                    Intrinsics.checkNotNullExpressionValue(unlockLayout, "mDataBinding.itemMainHomeTopNewUserHbUnLockLayout");
                    unlockLayout.setVisibility(View.GONE);
                    LinearLayout passLayout = this.binding.itemMainHomeTopNewUserHbPassLayout;
                    Intrinsics.checkNotNullExpressionValue(passLayout, "mDataBinding.itemMainHomeTopNewUserHbPassLayout");
                    // Reached for a null status and for any value other than 0 or 1, so an unknown
                    // status still gets a visible layout.
                    passLayout.setVisibility(View.VISIBLE);
                    TextView dayIndexTextView = this.binding.itemMainHomeTopNewUserHbPassDayIndexTextView;
                    Intrinsics.checkNotNullExpressionValue(dayIndexTextView, "mDataBinding.itemMainHom…serHbPassDayIndexTextView");
                    dayIndexTextView.setText("第" + (redPacksStatusListBean.getIndex() + 1) + "天");
                    TextView moneyTextView = this.binding.itemMainHomeTopNewUserHbPassMoneyTextView;
                    Intrinsics.checkNotNullExpressionValue(moneyTextView, "mDataBinding.itemMainHom…ewUserHbPassMoneyTextView");
                    moneyTextView.setText(redPacksStatusListBean.getMoney() + "元");
                }
            }
            // A new listener is attached on every bind and replaces the one from the row's earlier
            // item, so a recycled row reports the position it was last bound to.
            this.binding.itemMainHomeTopNewUserHbLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    ItemClickListener listener = NewUserHBAdapter.this.listener;
                    if (listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // Reports the tapped view together with the position captured when the row
                        // was bound.
                        listener.onItemClick(view, position);
                    }
                }
            });
        }

        public NewUserHBHolder(ItemMainHomeNewUserHbLayoutBinding viewBinding) {
            // The root view is read before the null check on viewBinding because the superclass
            // constructor call must come first.
            super(viewBinding.getRoot());
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            binding = viewBinding;
        }
    }}
