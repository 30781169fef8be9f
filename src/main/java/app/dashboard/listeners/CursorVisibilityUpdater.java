/*
 * A one-argument function that shows or hides the text cursor on all ten dashboard input fields at
 * once, using the Boolean it is called with.
 */
package app.dashboard.listeners;

import com.lannoto.emicalculatorpro.ui.DashboardFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CursorVisibilityUpdater extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final DashboardFragment fragment;

    public CursorVisibilityUpdater(DashboardFragment dashboardFragment) {
        // Passing 1 to the superclass records that the function takes one argument, matching
        // Function1.
        super(1);
        this.fragment = dashboardFragment;
    }

    @Override
    public final Unit invoke(Boolean obj) {
        // Unboxing means a null argument throws NullPointerException here, before any field is
        // changed.
        boolean booleanValue = obj;
        DashboardFragment dashboardFragment = this.fragment;
        dashboardFragment.getLoanAmountEditText().setCursorVisible(booleanValue);
        dashboardFragment.getRoiEditText().setCursorVisible(booleanValue);
        dashboardFragment.getLoanTenureEditText().setCursorVisible(booleanValue);
        dashboardFragment.getFeesAndChargesEditText().setCursorVisible(booleanValue);
        dashboardFragment.getLoanInsuranceEditText().setCursorVisible(booleanValue);
        dashboardFragment.getMonthlyExtraPaymentEditText().setCursorVisible(booleanValue);
        dashboardFragment.getHalfYearlyExtraPaymentEditText().setCursorVisible(booleanValue);
        dashboardFragment.getQuarterlyExtraPaymentEditText().setCursorVisible(booleanValue);
        dashboardFragment.getYearlyExtraPaymentEditText().setCursorVisible(booleanValue);
        dashboardFragment.getOneTimeExtraPaymentEditText().setCursorVisible(booleanValue);
        // Returns Unit because callers need only the side effect on the fields.
        return Unit.INSTANCE;
    }
}
