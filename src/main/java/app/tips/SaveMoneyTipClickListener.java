/*
 * Handles taps in the money-saving tips list. It finds the tapped entry in the fragment's
 * tips.saveMoney by position and, unless its title text is empty, opens TipsDescription, passing
 * the entry's title and description as the "title" and "description" extras.
 */
package app.tips;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lannoto.emicalculatorpro.TipsDescription;

import util.KotlinChecks;

public final class SaveMoneyTipClickListener implements AdapterView.OnItemClickListener {
    /**
     * Source of the tips parsed in onCreateView, which are read at tap time.
     */
    public final SaveMoneyTipsFragment fragment;
    /**
     * Used only for its context when the Intent is created.
     */
    public final View root;

    /**
     * Created by SaveMoneyTipsFragment once tips has been assigned.
     */
    public SaveMoneyTipClickListener(SaveMoneyTipsFragment saveMoneyTipsFragment, View view) {
        fragment = saveMoneyTipsFragment;
        root = view;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SaveMoneyTipsFragment saveMoneyTipsFragment = fragment;
        View rootView = root;
        KotlinChecks.checkNotNullParameter(saveMoneyTipsFragment, "this$0");
        KotlinChecks.checkNotNullParameter(rootView, "$root");
        // Null tips means onCreateView has not assigned it. The failure is reported under the name
        // "loanTipsData".
        if (saveMoneyTipsFragment.tips == null) {
            KotlinChecks.throwUninitializedPropertyAccessException("loanTipsData");
            throw null;
        }
        // Position indexes saveMoney directly because the adapter list follows saveMoney order. A
        // null title becomes "null" through String.valueOf, so only an empty-string title prevents
        // the launch.
        if (!KotlinChecks.areEqual(String.valueOf(saveMoneyTipsFragment.tips.saveMoney.get(position).title), "")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", String.valueOf(saveMoneyTipsFragment.tips.saveMoney.get(position).title));
            bundle.putString("description", String.valueOf(saveMoneyTipsFragment.tips.saveMoney.get(position).description));
            Intent intent = new Intent(rootView.getContext(), TipsDescription.class);
            intent.putExtras(bundle);
            saveMoneyTipsFragment.startActivity(intent);
        }
    }
}
