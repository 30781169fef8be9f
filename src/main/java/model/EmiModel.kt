package model

/**
 * One saved loan, as the dashboard shows it when it is saved. Stored as Gson JSON (the property
 * names are the JSON keys) in the saved-loans list and under the "defaultLoan" preference.
 * Every parameter has a default, so Gson and Java (`new EmiModel("name")`) can build it with
 * fewer arguments.
 */
data class EmiModel @JvmOverloads constructor(
    val title: String? = null,
    val loanAmount: String? = null,
    val interestRate: String? = null,
    val loanTenure: String? = null,
    val isMonthlyTenure: Boolean = false,
    val monthlyEmi: String? = null,
    val totalInterest: String? = null,
    val totalAmount: String? = null,
    val prepayments: String? = null,
    val isAdvanceCalculation: Boolean = false,
    val isReducingRate: Boolean = false,
    val loanStartDate: String? = null,
    val feesAndCharges: String? = null,
    val loanInsurance: String? = null,
    val monthlyExtraPayment: String? = null,
    val monthlyExtraPaymentStartDate: String? = null,
    val halfYearlyExtraPayment: String? = null,
    val halfYearlyExtraPaymentStartDate: String? = null,
    val quarterlyExtraPayment: String? = null,
    val quarterlyExtraPaymentStartDate: String? = null,
    val yearlyExtraPayment: String? = null,
    val yearlyExtraPaymentStartDate: String? = null,
    val oneTimeExtraPayment: String? = null,
    val oneTimeExtraPaymentStartDate: String? = null
)

/** The dashboard reads the stored default loan under this name. */
typealias SavedEMI = EmiModel
