package com.lannoto.emicalculatorpro

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import calc.formatGrouped
import logging.AppLogger
import java.text.DecimalFormat
import java.text.NumberFormat

// The result chart and number format that LoanCalculator and FixedDepositCalculator share.

/** Principal (green) and interest (orange) as a pie; the entries are already percentages of the total. */
internal fun PieChart.showShares(principalPercentage: Double, interestPercentage: Double) {
    setUsePercentValues(true)
    description.isEnabled = false
    isDrawHoleEnabled = true
    holeRadius = 58f
    setHoleColor(Color.WHITE)
    transparentCircleRadius = 61f
    setDrawCenterText(true)
    rotationAngle = 0f
    isRotationEnabled = true
    isHighlightPerTapEnabled = true
    legend.isEnabled = false
    setEntryLabelColor(Color.WHITE)
    setEntryLabelTextSize(12f)

    val entries = ArrayList<PieEntry>()
    entries.add(PieEntry(principalPercentage.toFloat()))
    entries.add(PieEntry(interestPercentage.toFloat()))
    val dataSet = PieDataSet(entries, "")
    dataSet.setDrawValues(false)
    val colors = ArrayList<Int>()
    colors.add(resources.getColor(R.color.green))
    colors.add(resources.getColor(R.color.orange))
    dataSet.colors = colors

    val pieData = PieData(dataSet)
    pieData.setValueFormatter(PercentFormatter())
    pieData.setValueTypeface(Typeface.DEFAULT_BOLD)
    data = pieData
    highlightValues(null)
    invalidate()
}

/** Whole units grouped as chosen in settings: "###,###,###" for million, else lakh style; [screen] names the caller in the log. */
internal fun Context.formatCounted(value: Double, screen: String): String {
    val formatter: DecimalFormat = NumberFormat.getInstance() as DecimalFormat
    var lakh = false
    try {
        lakh = getSharedPreferences("MyCount", Context.MODE_PRIVATE).getString("count", "") != "million"
        formatter.applyPattern(
            if (!lakh) "###,###,###" else "##,##,###"
        )
    } catch (e: Exception) {
        print(e)
        AppLogger.getInstance().log("applyCurrencyPattern exception - $screen $e")
    }
    return formatter.formatGrouped(value, lakh)
}
