// Stand-in for Material's MaterialCalendar (no real library here).
package com.google.android.material.datepicker;

public class MaterialCalendar {
}
