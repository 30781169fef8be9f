/*
 * Shows the car-loan tips as a plain text list. onCreateView inflates the layout, reads JSON
 * through AssetReader, and parses it with Gson into a Tips object stored in tips. It copies each
 * carLoan entry's title into the adapter's list and attaches a CarTipClickListener that reads the
 * same tips field when an item is tapped. The JSON is read and parsed again every time the view is
 * created.
 */
package app.tips;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import calc.AssetReader;
import com.lannoto.emicalculatorpro.R;
import com.google.gson.Gson;
import tips.Tips;
import tips.TipsDataModel;
import util.KotlinChecks;

import java.util.ArrayList;
import java.util.Iterator;

public final class CarTipsFragment extends Fragment {
    /**
     * Null until the first onCreateView. It is shared with CarTipClickListener, which indexes
     * carLoan by list position.
     */
    public Tips tips;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String str;
        KotlinChecks.checkNotNullParameter(inflater, "inflater");
        // Passing false means the container does not attach the view here. The returned view
        // becomes the fragment's view.
        View view = inflater.inflate(R.layout.fragment_car, container, false);
        // Fails fast with the resource name if the layout lacks the list view.
        ListView listView = ViewBindings.findChildViewById(view, R.id.recipe_list_view_car);
        if (listView == null) {
            str = view.getResources().getResourceName(R.id.recipe_list_view_car);
            throw new NullPointerException("Missing required view with ID: ".concat(str));
        } else {
            // Assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            LinearLayout root = (LinearLayout) view;
            KotlinChecks.checkNotNullExpressionValue(root, "binding.root");
            Context context = root.getContext();
            KotlinChecks.checkNotNullExpressionValue(context, "root.context");
            String jsonFileString = AssetReader.readJson(context);
            // Gson returns null for empty input, and the following check rejects that result.
            Object tipsDataModelList = new Gson().fromJson(jsonFileString, Tips.class);
            KotlinChecks.checkNotNullExpressionValue(tipsDataModelList, "gson.fromJson(jsonFileString, Tips::class.java)");
            tips = (Tips) tipsDataModelList;
            ArrayList carLoan = new ArrayList();
            if (this.tips == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("loanTipsData");
                throw null;
            }
            for (Iterator it = this.tips.carLoan.iterator(); it.hasNext(); ) {
                // One string per entry, in carLoan order, so list position i maps to
                // carLoan.get(i). A null title is shown as "null".
                carLoan.add(String.valueOf(((TipsDataModel) it.next()).title));
            }
            ListView listView1 = (ListView) root.findViewById(R.id.recipe_list_view_car);
            // simple_list_item_1 shows each string in a single text row.
            listView1.setAdapter(new ArrayAdapter(root.getContext(), android.R.layout.simple_list_item_1, carLoan));
            listView1.setOnItemClickListener(new CarTipClickListener(this, root));
            return root;
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
