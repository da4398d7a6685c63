/*
 * Item offsets that put edgeSpace left of position 0 and right of position itemCount - 1, and
 * space left of every other item, so neighbours sit exactly space apart.
 */
package com.norrotix.wlkd.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal list: edgeSpace before the first and after the last of itemCount
 * items, space between two items.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpace;
    private final int space;
    private final int itemCount;

    public RecyclerItemDecoration(int edgeSpace, int space, int itemCount) {
        this.edgeSpace = edgeSpace;
        this.space = space;
        this.itemCount = itemCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Example: edgeSpace 16, space 8 and itemCount 3 give left/right offsets of 16/0, 8/0 and
        // 8/16. The last item is judged by the count fixed at construction.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? edgeSpace : space;
        outRect.right = position == itemCount - 1 ? edgeSpace : 0;
    }
}
