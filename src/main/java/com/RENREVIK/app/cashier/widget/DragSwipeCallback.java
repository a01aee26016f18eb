/*
 * Connects an ItemTouchHelper to a list through DragSwipeListener: a drag reports the source and
 * target adapter positions, and a swipe reports the swiped position. Both gestures stay off until
 * their setters turn them on.
 */
package com.RENREVIK.app.cashier.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper 的回调: 长按拖动换位 (上下左右), 左右滑动删除, 结果交给 DragSwipeListener.
 */
public class DragSwipeCallback extends ItemTouchHelper.Callback {
    private final DragSwipeListener listener;
    private boolean longPressDragEnabled;
    private boolean itemViewSwipeEnabled;

    public DragSwipeCallback(DragSwipeListener listener) {
        this.listener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    public void setItemViewSwipeEnabled(boolean enabled) {
        itemViewSwipeEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return itemViewSwipeEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed in all four directions, so items can move in grids as well as in lists.
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // START and END follow the layout direction, so swiping behaves the same in right-to-left
        // layouts.
        int swipe = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The listener's boolean is returned to ItemTouchHelper, which treats true as the move
        // having taken place.
        return listener.onMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.getAdapterPosition());
    }

    public interface DragSwipeListener {
        void onSwiped(int position);

        boolean onMoved(int fromPosition, int toPosition);
    }
}
