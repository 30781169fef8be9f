/*
 * Sorts MonthlyEmiDetail items by ascending month; passing a null item makes compare throw
 * NullPointerException.
 */
package com.lannoto.emicalculatorpro.ui

import tips.MonthlyEmiDetail

class MonthComparator : Comparator<MonthlyEmiDetail> {
    override fun compare(o1: MonthlyEmiDetail?, o2: MonthlyEmiDetail?): Int {
        return compareValues(o1!!.month, o2!!.month)
    }
}
