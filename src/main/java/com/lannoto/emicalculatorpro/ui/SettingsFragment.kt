/*
 * Settings screen with the lack/million radio choice, a currency spinner and an in-app purchase
 * button. onCreateView checks the layout and stores the binding, and onDestroyView clears it, so
 * every method using binding!! must run while the view exists. onViewCreated wires listeners that
 * share one "MyCount" preferences editor, restores the saved choices and connects a
 * BillingConnector that reports to a BillingListener holding this fragment.
 * updatePurchaseVisibility reads "SharedPurchase" to hide or show the purchase row.
 * showPurchaseSheet shows a bottom sheet, and it also runs at startup when the openPurchaseNow
 * argument is true.
 */
package com.lannoto.emicalculatorpro.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.dashboard.listeners.BillingListener
import app.dashboard.listeners.CurrencyNameComparator
import app.dashboard.listeners.CurrencySymbolListener
import app.listeners.ActionButtonClickListener
import app.listeners.MultiActionClickListener
import app.listeners.OptionClickListener
import app.listeners.TenureModeClickListener
import billing.BillingConnector
import com.lannoto.emicalculatorpro.MainActivity
import com.lannoto.emicalculatorpro.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.FragmentLayoutBinding
import java.util.Currency

class SettingsFragment : Fragment(){

    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! outside that window
     * throws NullPointerException.
     */
    @JvmField var binding: FragmentLayoutBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lackRadioButton: RadioButton
    lateinit var millionRadioButton: RadioButton
    lateinit var btnPurchase: Button
    /**
     * Replaced by a new connector each time the view is created.
     */
    @JvmField var billingProcessor: BillingConnector? = null
    /**
     * Refreshed from the "SharedPurchase" preferences each time updatePurchaseVisibility runs.
     */
    private var userPrefersAdFree = false
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null
    @JvmField var purchaseFlag = false
    /**
     * Backs the spinner adapter, so a spinner position is an index into this list in its current
     * sorted order.
     */
    @JvmField val currencyLabels = ArrayList<String>()
    private val currencySymbols = listOf("ALL - Lek", "AFN - ؋", "ARS - $", "AWG - ƒ", "AUD - $", "AZN - ₼", "BSD - $", "BBD - $", "BYN - Br", "BZD - BZ$", "BMD - $", "BOB - $ b", "BAM - KM", "BWP - P", "BGN - лв", "BRL - R$", "BND - $", "KHR - ៛", "CAD - $", "KYD - $", "CLP - $", "CNY - ¥", "COP - $", "CRC - ₡", "HRK - kn", "CUP - ₱", "CZK - Kč", "DKK - kr", "DOP - RD$", "XCD - $", "EGP - £", "SVC - $", "EUR - €", "FKP - £", "FJD - $", "GHS - ¢", "GIP - £", "GTQ - Q", "GGP - £", "GYD - $", "HNL - L", "HKD - $", "HUF - Ft", "ISK - kr", "INR - ₹", "IDR - Rp", "IRR - ﷼", "IMP - £", "ILS - ₪", "JMD - J$", "JPY - ¥", "JEP - £", "KZT - лв", "KPW - ₩", "KRW - ₩", "KGS - лв", "LAK - ₭", "LBP - £", "LRD - $", "MKD - ден", "MYR - RM", "MUR - ₨", "MXN - $", "MNT - ₮", "MNT - د.إ", "MZN - MT", "NAD - $", "NPR - ₨", "ANG - ƒ", "NZD - $", "NIO - C$", "NGN - ₦", "NOK - kr", "OMR - ﷼", "PKR - ₨", "PAB - B/.", "PYG - Gs", "PEN - S/.", "PHP - ₱", "PLN - zł", "QAR - ﷼", "RON - lei", "RUB - ₽", "SHP - £", "SAR - ﷼", "RSD - Дин.", "SCR - ₨", "SGD - $", "SBD - $", "SOS - S", "KRW - ₩", "ZAR - R", "LKR - ₨", "SEK - kr", "CHF - CHF", "SRD - $", "SYP - £", "TWD - NT$", "THB - ฿", "TTD - TT$", "TRY - ₺", "TVD - $", "UAH - ₴", "AED - د.إ", "GBP - £", "USD - $", "UYU - $ U", "UZS - лв", "VEF - Bs", "VND - ₫", "YER - ﷼", "ZWD - Z$")
    @JvmField var selectedCurrencySymbol=""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_setting, container, false)
        // The layout must contain each of these views
        val missingId = when {
            // Checks run in order and the first missing view wins, so if both lack and million are
            // absent only lack is reported.
            ViewBindings.findChildViewById<Button>(view, R.id.btnPurchase) == null -> R.id.btnPurchase
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnPurchaseRelativeLayout) == null -> R.id.btnPurchaseRelativeLayout
            ViewBindings.findChildViewById<TextView>(view, R.id.currencyTextView) == null -> R.id.currencyTextView
            ViewBindings.findChildViewById<RadioButton>(view, R.id.lack) == null -> R.id.lack
            ViewBindings.findChildViewById<RadioButton>(view, R.id.million) == null -> R.id.million
            ViewBindings.findChildViewById<TextView>(view, R.id.purchaseTitle) == null -> R.id.purchaseTitle
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rootView) == null -> R.id.rootView
            ViewBindings.findChildViewById<Spinner>(view, R.id.spinnerCurrency) == null -> R.id.spinnerCurrency
            ViewBindings.findChildViewById<TextView>(view, R.id.textView) == null -> R.id.textView
            else -> null
        }
        if (missingId != null) {
            // getResourceName returns the full "package:id/name" form, so the message names the
            // exact view.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires the root of fragment_setting to be a LinearLayout, otherwise a
        // ClassCastException is thrown.
        return FragmentLayoutBinding(view as LinearLayout).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference frees the view hierarchy while the fragment may still exist on
        // the back stack.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a context the fragment is detached, so setup stops before any binding or
        // preferences access.
        if (context == null) {
            return
        }
        (activity as AppCompatActivity?)!!.supportActionBar?.setElevation(10.toFloat())
        btnPurchase = binding!!.root.findViewById<Button>(R.id.btnPurchase)
        // One editor instance is shared by the radio listeners and the currency listener below.
        val prefsEditor = binding!!.root.context.getSharedPreferences("MyCount",
            Context.MODE_PRIVATE
        ).edit()

        lackRadioButton = binding!!.root.findViewById(R.id.lack)
        millionRadioButton = binding!!.root.findViewById(R.id.million)

        lackRadioButton.setOnClickListener(TenureModeClickListener(prefsEditor, 3))
        millionRadioButton.setOnClickListener(OptionClickListener(prefsEditor, 3))
        // Helper list; a view created again on this fragment lists each currency once

        currencyLabels.clear()
        // Symbols and display names come from the default locale, so a label looks like "$ - US
        // Dollar" in English; clearing first keeps the list free of duplicates.
        Currency.getAvailableCurrencies().sortedWith(
            CurrencyNameComparator<Currency>()
        ).forEach {
            currencyLabels.add("${it.symbol} - ${it.displayName}")
        }
        val currencySpinner = binding!!.root.findViewById<Spinner>(R.id.spinnerCurrency)
        val currencyAdapter =
            ArrayAdapter<String>(
                binding!!.root.context,
                android.R.layout.simple_spinner_item,
                currencyLabels
            )
        // The closed spinner and its open dropdown use separate row layouts.
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Set the adapter for the spinner
        currencySpinner.adapter = currencyAdapter

        // Set before the saved index is restored below, so this listener also receives that
        // restored selection once the spinner lays out.
        currencySpinner.onItemSelectedListener = CurrencySymbolListener(this, prefsEditor)

        btnPurchase.setOnClickListener(MultiActionClickListener(this, 3))

        // Any stored value other than "million", including a missing one read as "", checks the
        // lack button.
        val prefs = binding!!.root.context.getSharedPreferences("MyCount", Context.MODE_PRIVATE)
        val str = prefs.getString("count", "")

        val radioButton: RadioButton =
            if (str == "million") this.millionRadioButton else this.lackRadioButton
        radioButton.isChecked = true

        // Load the previously selected currency symbol and set it in the spinner
        val sharedPreferencesCurrency = binding!!.root.context.getSharedPreferences(
            "MyCount",
            Context.MODE_PRIVATE
        )
        // Default 0 picks the first label; the stored index only matches the same currency while
        // the sorted list keeps its order.
        val savedCurrencySymbolIndex =
            sharedPreferencesCurrency.getInt(
                "selectedCurrencySymbolIndex",
                0
            ) // Default to the first symbol
        // Same spinner as currencySpinner, looked up again.
        binding!!.root.findViewById<Spinner>(R.id.spinnerCurrency)
            .setSelection(savedCurrencySymbolIndex)
        val savedCurrencySymbol = sharedPreferencesCurrency.getString("selectedCurrencySymbol", "")

        // A view keeps one click listener, so this replaces the MultiActionClickListener set above
        // and is the listener that handles purchase button clicks.
        binding!!.root.findViewById<Button>(R.id.btnPurchase)
            .setOnClickListener(ActionButtonClickListener(this, 3))


        // Holds one product id, taken from the emiPlus string, which is registered as consumable.
        val voucherListBasic = ArrayList<String>()
        voucherListBasic.add(getString(R.string.emiPlus))
        billingProcessor = BillingConnector(
            binding!!.root.context,
            getString(R.string.BillingProcessorLicenseKey)
        ).setConsumableIds(voucherListBasic).autoAck().connect()
        billingProcessor?.billingListener = BillingListener(this)

        // Opens the sheet only after billing is set up, when the caller passed openPurchaseNow as
        // true.
        if (arguments?.getBoolean("openPurchaseNow", false) == true) {
            showPurchaseSheet()
        }
    }

    fun updatePurchaseVisibility() {
        // Read from the "SharedPurchase" file, not "MyCount"; a missing key counts as false.
        userPrefersAdFree = binding!!.root.context.getSharedPreferences(
            "SharedPurchase",
            Context.MODE_PRIVATE
        ).getBoolean("userPrefersAdFree", false)

        val purchaseVisible =
            binding!!.root.findViewById<LinearLayout>(R.id.btnPurchaseRelativeLayout)
        // When true the row is set to GONE so it takes no space, and ads are disabled only if the
        // host is MainActivity; when false the row is shown again, but ads are not re-enabled
        // here.
        if (userPrefersAdFree) {
            purchaseVisible.visibility = View.GONE
            if(activity is MainActivity){
                (activity as MainActivity).disableAds()
            }
        } else {
            purchaseVisible.visibility = View.VISIBLE
        }
    }

    fun showPurchaseSheet() {
        // Needs a live view; the sheet uses the view's context.
        val ctx = binding!!.root.context ?: return

        val sheet = BottomSheetDialog(ctx)
        // With a null parent the root layout parameters of bottom_sheet_purchase are not applied.
        val root = LayoutInflater.from(ctx)
            .inflate(R.layout.bottom_sheet_purchase, null)

        // closePurchase must exist in the sheet layout, otherwise this call throws
        // NullPointerException.
        root.findViewById<Button>(R.id.closePurchase)
            .setOnClickListener { sheet.dismiss() }      // simple close

        // The user can also close the sheet with back or a tap outside it.
        sheet.setCancelable(true)
        sheet.setOnCancelListener { _ ->
        }
        sheet.setContentView(root)
        // The sheet is not stored in bottomSheetDialog, so each call builds and shows a new one.
        sheet.show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writes the flag as false into the saved-state bundle that comes back as
        // savedInstanceState.
        outState.putBoolean("openPurchaseNow", false)
    }

    fun openMainPurchase() {
        // Loads a banner ad only when the host is MainActivity; in any other host it does nothing.
        if(activity is MainActivity){
            (activity as MainActivity).loadBannerAd()
        }
    }


}
