package app.listeners;

import c9.j_2;

import com.lannoto.emicalculatorpro.CompareLoan;

import l9.l;

import m9.g_2;

/**
 * Shows or hides the text cursor in all six CompareLoan input fields, following the Boolean passed
 * to j. Result views are not touched.
 */
public final class CursorVisibilityToggle extends g_2 implements l {
    public final CompareLoan loan;

    public CursorVisibilityToggle(CompareLoan loan) {
        super(1);
        this.loan = loan;
    }

    @Override
    public final Object j(Object value) {
        // The value must be a non-null Boolean; null fails with NullPointerException when unboxed.
        boolean visible = (Boolean) value;
        this.loan.getLoanAmountOneEditText().setCursorVisible(visible);
        this.loan.getRoiOneEditText().setCursorVisible(visible);
        this.loan.getLoanTenureOneEditText().setCursorVisible(visible);
        this.loan.getLoanAmountTwoEditText().setCursorVisible(visible);
        this.loan.getRoiTwoEditText().setCursorVisible(visible);
        this.loan.getLoanTenureTwoEditText().setCursorVisible(visible);
        return j_2.a;
    }
}
