/*
 * Saves the chosen currency from a selection list: the label at the selected position is split on
 * spaces, and its first part is written as "selectedCurrencySymbol" together with the position as
 * "selectedCurrencySymbolIndex" through an editor supplied by the caller.
 */
package app.dashboard.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.lannoto.emicalculatorpro.ui.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import text.DelimitedRanges;
import text.DelimiterMatcher;

public final class CurrencySymbolListener implements AdapterView.OnItemSelectedListener {
    public final SettingsFragment fragment;
    /**
     * The same editor is reused for every selection; each selection writes both keys and calls
     * apply.
     */
    public final SharedPreferences.Editor editor;

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //No change in anything
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Split the selected label on spaces; the symbol is the first part
        CharSequence label = (CharSequence) fragment.currencyLabels.get(position);
        String[] delimiters = {" "};
        String delimiter = delimiters[0];
        List parts;
        // The delimiter is always the single space, so the first branch runs; the second is the
        // general path for delimiter lists.
        if (delimiter.length() != 0) {
            StringsKt.requireNonNegativeLimit(0);
            // Finds the first space from offset 0 with case-sensitive matching; -1 means the label
            // has no space at all.
            int index = StringsKt.indexOf(label, delimiter, 0, false);
            if (index != -1) {
                ArrayList<String> found = new ArrayList<>(10);
                parts = found;
                int start = 0;
                do {
                    found.add(label.subSequence(start, index).toString());
                    // Moves past the space just found. Two spaces in a row therefore yield an
                    // empty part, and a leading space makes the first part empty.
                    start = delimiter.length() + index;
                    index = StringsKt.indexOf(label, delimiter, start, false);
                } while (index != -1);
                // Adds the text after the last space. For example, "$ Dollar" splits into "$" and
                // "Dollar", and "$" is saved.
                found.add(label.subSequence(start, label.length()).toString());
            } else {
                // A label without spaces is kept whole, so the saved symbol is the entire label.
                parts = CollectionsKt.listOf(label.toString());
            }
        } else {
            StringsKt.requireNonNegativeLimit(0);
            List<String> delimiterList = Arrays.asList(delimiters);
            DelimitedRanges delimitedRanges = new DelimitedRanges(label, 0, 0, new DelimiterMatcher(delimiterList, false));
            Iterable<IntRange> iterable = SequencesKt.asIterable(delimitedRanges);
            ArrayList<String> found = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator<IntRange> iterator = iterable.iterator();
            while (iterator.hasNext()) {
                IntRange range = iterator.next();
                found.add(label.subSequence(range.getFirst(), range.getLast() + 1).toString());
            }
            parts = found;
        }
        // The parts list is never empty on the path taken, because at least one element is always
        // added.
        String selectedCurrencySymbol = (String) CollectionsKt.first(parts);
        editor.putString("selectedCurrencySymbol", selectedCurrencySymbol);
        editor.putInt("selectedCurrencySymbolIndex", position);
        editor.apply();
    }

    public CurrencySymbolListener(SettingsFragment fragment, SharedPreferences.Editor editor) {
        this.fragment = fragment;
        this.editor = editor;
    }
}
