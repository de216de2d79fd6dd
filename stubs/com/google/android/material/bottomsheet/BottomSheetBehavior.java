// Stand-in for Material's BottomSheetBehavior (no real library here).
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper M_3; // view drag helper
    public int L_3 = 4; // state: 2 settling, 3 expanded, 4 collapsed, 5 hidden

    // setStateInternal
    public void C(int state) {
        L_3 = state;
    }
}
