package tips

/**
 * One row of the repayment schedule: a month ("Jan".."Dec") or a year ("2024") with the
 * principal, prepayment, interest and closing balance paid in it, as text. Year rows are map keys.
 */
data class MonthlyEmiDetail(
    val monthName: String,
    val principal: String,
    val prepayment: String,
    val hasPrepayment: Boolean,
    val interest: String,
    val balance: String
) {
    /** The row name read as a year (year rows). */
    val year: String get() = monthName

    /** The row name read as a month (month rows). */
    val month: String get() = monthName
}

/** The breakdown adapter's name for the same row. */
typealias DetailMonthEMI = MonthlyEmiDetail
