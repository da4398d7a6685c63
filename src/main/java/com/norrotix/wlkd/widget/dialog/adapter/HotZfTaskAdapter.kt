/*
 * Shows a list of task beans as data-bound rows and passes taps on each row's button to one
 * listener set from outside. onCreateViewHolder inflates the row layout through an inflater that
 * is created on first use. onBindViewHolder hands the bean and its position to the holder, which
 * sets the binding's item, applies it at once and attaches the click handler.
 */
package com.norrotix.wlkd.widget.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.ItemClickListener
import com.norrotix.wlkd.R
import com.norrotix.wlkd.databinding.ItemHotZfTaskLayoutBinding
import com.norrotix.wlkd.net.response.HotZfTaskResponse

/**
 * The task rows of HotZfTaskDialog. A tap on a row's button reports that row's position.
 */
class HotZfTaskAdapter(context: Context, private var items: List<HotZfTaskResponse.TaskListBean>) :
    RecyclerView.Adapter<HotZfTaskAdapter.HotZfTaskViewHolder>() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    /**
     * Null until setClickListener is called; taps made before that are dropped by the safe call.
     */
    private var clickListener: ItemClickListener? = null

    fun setClickListener(listener: ItemClickListener) {
        clickListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotZfTaskViewHolder {
        val binding: ItemHotZfTaskLayoutBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_hot_zf_task_layout, parent, false)
        return HotZfTaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HotZfTaskViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class HotZfTaskViewHolder(private val binding: ItemHotZfTaskLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(task: HotZfTaskResponse.TaskListBean, position: Int) {
            binding.itemData = task
            // Applies the new item now rather than on the next frame, so a recycled row is not
            // drawn with its previous task first.
            binding.executePendingBindings()
            binding.itemHotZfTaskBtn.setOnClickListener {
                // The position is captured at bind time, but the listener is read on each tap, so
                // a listener set after binding still receives taps.
                clickListener?.onItemClick(it, position)
            }
        }
    }
}
