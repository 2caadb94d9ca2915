package com.bellatro.hd.widget.drag;

/**
 * What a PickRecyclerView reports; override the calls of interest.
 */
public abstract class OperateListenerAdapter {

    /**
     * A picture was tapped: its path and its place in the grid.
     */
    public void onItemClicked(String path, int position) {
    }

    /**
     * The "add" cell was tapped.
     */
    public void onClickAdd() {
    }
}
