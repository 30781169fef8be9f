package app.listeners;

import kotlin.Unit;

import com.lannoto.emicalculatorpro.CompareLoan;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Shows or hides the text cursor in all six CompareLoan input fields, following the Boolean passed
 * to invoke. Result views are not touched.
 */
public final class CursorVisibilityToggle extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final CompareLoan loan;

    public CursorVisibilityToggle(CompareLoan loan) {
        super(1);
        this.loan = loan;
    }

    @Override
    public final Unit invoke(Boolean value) {
        // The value must be a non-null Boolean; null fails with NullPointerException when unboxed.
        boolean visible = value;
        this.loan.getLoanAmountOneEditText().setCursorVisible(visible);
        this.loan.getRoiOneEditText().setCursorVisible(visible);
        this.loan.getLoanTenureOneEditText().setCursorVisible(visible);
        this.loan.getLoanAmountTwoEditText().setCursorVisible(visible);
        this.loan.getRoiTwoEditText().setCursorVisible(visible);
        this.loan.getLoanTenureTwoEditText().setCursorVisible(visible);
        return Unit.INSTANCE;
    }
}
