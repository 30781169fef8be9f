/*
 * Gson-mapped tip with a title and a description, both null until set. Its toString, equals and
 * hashCode are based on the values of those two fields.
 */
package tips;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TipsDataModel {
    @SerializedName("title")
    public String title = null;
    @SerializedName("description")
    public String description = null;

    public final String toString() {
        return "TipsDataModel(title=" + this.title + ", description=" + this.description + ')';
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TipsDataModel)) {
            return false;
        }
        TipsDataModel o = (TipsDataModel)other;
        if (!Intrinsics.areEqual(this.title, o.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, o.description)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null field contributes 0, so a model with both fields null hashes to 0; otherwise the
        // result is titleHash * 31 + descriptionHash.
        var titleHash = this.title != null ? this.title.hashCode() : 0;

        var descriptionHash = this.description != null ? this.description.hashCode() : 0;

        return titleHash * 31 + descriptionHash;
    }
}
