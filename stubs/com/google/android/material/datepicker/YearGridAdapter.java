// Stand-in for Material's YearGridAdapter (no real library here).
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class YearGridAdapter extends RecyclerView.Adapter {
}
