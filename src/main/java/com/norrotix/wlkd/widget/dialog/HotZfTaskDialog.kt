/*
 * A dialog fragment anchored to the bottom, spanning the full screen width and three quarters of
 * its height, that lists the tasks of a HotZfTaskModel taken from its arguments under "data".
 * onCreate reads the model, and onCreateView inflates the binding and caches the platform dialog.
 * onViewCreated binds the profit and money values and fills a divided RecyclerView through
 * HotZfTaskAdapter, and onStart positions the window. Tapping a row reports that task's action to
 * the optional TaskCallback and then dismisses; tapping the cancel text calls
 * Navigator.openHotZfList without dismissing.
 */
package com.norrotix.wlkd.widget.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DimenUtils
import app.common.Navigator
import app.lifecycle.ItemClickListener
import com.norrotix.wlkd.R
import com.norrotix.wlkd.data.model.HotZfTaskModel
import com.norrotix.wlkd.databinding.DialogHotZfTaskLayoutBinding
import com.norrotix.wlkd.widget.dialog.adapter.HotZfTaskAdapter

class HotZfTaskDialog : DialogFragment() {

    private var dialog: Dialog? = null
    private lateinit var mDataBinding: DialogHotZfTaskLayoutBinding
    private lateinit var mData : HotZfTaskModel
    private lateinit var mAdapter : HotZfTaskAdapter
    /**
     * Optional; when unset, row taps still dismiss but report nothing.
     */
    private var callback : TaskCallback? = null

    fun setCallback(callback: TaskCallback) {
        this.callback = callback
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mData = it.getSerializable("data") as HotZfTaskModel
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cached so onStart can reach the window; the platform dialog already exists when
        // onCreateView runs.
        dialog = getDialog()
        if (dialog != null) dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_hot_zf_task_layout, container, false)
        return mDataBinding.root
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = DimenUtils.getScreenWidth()//宽高可设置具体大小
                // Integer arithmetic: a 2000-pixel screen gives (2000 * 3) / 4 = 1500 pixels, and
                // multiplying before dividing keeps the only truncation at the end.
                layoutParams.height = (DimenUtils.getScreenHeight() * 3)/4
                window.attributes = layoutParams
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mDataBinding.setUserProfit(mData.shareProfit)
        mDataBinding.setMoney(mData.todayAccount)
        // Only navigates; the dialog stays open.
        mDataBinding.cancelText.setOnClickListener {
            Navigator.INSTANCE.openHotZfList(requireActivity())
        }
        mDataBinding.dialogHotZfTaskRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The divider is added only if the drawable resolves, otherwise rows are drawn without
        // separators.
        ResourcesCompat.getDrawable(resources, R.drawable.shape_line_normal, null)?.let {
            val decoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            decoration.setDrawable(it)
            mDataBinding.dialogHotZfTaskRecyclerView.addItemDecoration(decoration)
        }
        // The adapter and the click listener share mData.taskList, so a clicked position indexes
        // the same list the row was drawn from.
        mAdapter = HotZfTaskAdapter(requireContext(), mData.taskList)
        mAdapter.setClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A position past the list end does nothing at all, not even dismiss.
                if (mData.taskList.size > position){
                    // taskBtnOnclick picks the action: "toProfit" passes the row's taskType to
                    // onProfit, "toPopUp" calls onPopUp, and any other value only dismisses; the
                    // callback always runs before dismissal.
                    when(mData.taskList[position].taskBtnOnclick){
                        "toProfit" -> {
                            callback?.onProfit(mData.taskList[position].taskType)
                            this@HotZfTaskDialog.dismissAllowingStateLoss()
                        }

                        "toPopUp" -> {
                            callback?.onPopUp()
                            this@HotZfTaskDialog.dismissAllowingStateLoss()
                        }

                        else -> {
                            this@HotZfTaskDialog.dismissAllowingStateLoss()
                        }
                    }

                }
            }

        })
        mDataBinding.dialogHotZfTaskRecyclerView.adapter = mAdapter
    }

    interface TaskCallback {
        fun onPopUp()
        fun onProfit(type : String)
    }


}
