/*
 * Gson-mapped container of four tip lists keyed by the JSON names homeLoan, personalLoan, carLoan
 * and saveMoney. Its toString, equals and hashCode are all based on the values of those lists.
 */
package tips;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Tips {
    @SerializedName("homeLoan")
    public ArrayList<TipsDataModel> homeLoan;
    @SerializedName("personalLoan")
    public ArrayList<TipsDataModel> personalLoan;
    @SerializedName("carLoan")
    public ArrayList<TipsDataModel> carLoan;
    @SerializedName("saveMoney")
    public ArrayList<TipsDataModel> saveMoney;

    /**
     * Each list starts empty, so an instance built here has four non-null lists.
     */
    public Tips() {
        this.homeLoan = new ArrayList<>();
        this.personalLoan = new ArrayList<>();
        this.carLoan = new ArrayList<>();
        this.saveMoney = new ArrayList<>();
    }

    public final String toString() {
        return "Tips(homeLoan=" + this.homeLoan + ", personalLoan=" + this.personalLoan + ", carLoan=" + this.carLoan + ", saveMoney=" + this.saveMoney + ')';
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Tips)) {
            return false;
        }
        Tips o = (Tips)other;
        // Intrinsics.areEqual compares null-safely through equals, so two lists holding equal
        // elements in the same order match.
        if (!Intrinsics.areEqual(this.homeLoan, o.homeLoan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.personalLoan, o.personalLoan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.carLoan, o.carLoan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveMoney, o.saveMoney)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the four list hashes in field order with multiplier 31. For example, hashes 1,
        // 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        var result = this.homeLoan.hashCode();
        result = result * 31 + this.personalLoan.hashCode();
        result = result * 31 + this.carLoan.hashCode();
        result = result * 31 + this.saveMoney.hashCode();
        return result;
    }
}
