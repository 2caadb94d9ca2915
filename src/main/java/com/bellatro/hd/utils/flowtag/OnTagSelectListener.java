package com.bellatro.hd.utils.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    /**
     * position is the tag just tapped; selectedList holds every selected position afterwards
     * (empty when the tap cleared the selection).
     */
    void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
}
