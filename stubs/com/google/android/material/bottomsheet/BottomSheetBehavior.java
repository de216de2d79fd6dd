// Stand-in for Material's BottomSheetBehavior (no real library here).
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper viewDragHelper;
    public int state = 4; // 2 settling, 3 expanded, 4 collapsed, 5 hidden

    public void setStateInternal(int state) {
        this.state = state;
    }
}
