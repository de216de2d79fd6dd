// Stand-in for Material's YearGridAdapter (no real library here).
package com.google.android.material.datepicker;

public class w_2 extends k0.z_2 {
}
