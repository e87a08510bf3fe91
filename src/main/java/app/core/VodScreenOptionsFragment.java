/*
 * Shows three checkboxes for choosing the movie screen style and reflects the style stored under
 * "movie_styleis" in the "Preferences" shared preferences. The box matching the stored value is
 * checked, with classic as the default when nothing is stored, and an unknown value leaves all
 * three unchecked. Each box gets a StyleClickListener built with the other two boxes and its own
 * index.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.torlarex.f2classic.R;

public class VodScreenOptionsFragment extends BaseFragment {

    public VodScreenOptionsFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vod_screen_options, container, false);
        // All lookups and wiring share one try block, so a missing view stops the rest of the
        // setup, but the inflated view is still returned.
        try {
            final CheckBox premiumCB = view.findViewById(R.id.premium_checkbox);
            final CheckBox normalCB = view.findViewById(R.id.normal_checkbox);
            final CheckBox classicCB = view.findViewById(R.id.classic_checkbox);
            premiumCB.setOnKeyListener(new OptionKeyListener(this, 0));

            normalCB.setOnKeyListener(new OptionKeyListener(this, 1));
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            String currentStyle = sharedPreferences.getString("movie_styleis", "movie_classicstyle");
            if (currentStyle.equals("movie_seriespremiumstyle")) {
                premiumCB.setChecked(true);
            }
            if (currentStyle.equals("movie_classicstyle")) {
                classicCB.setChecked(true);
            }
            if (currentStyle.equals("movie_normalstyle")) {
                normalCB.setChecked(true);
            }
            premiumCB.setOnClickListener(new VodScreenStyleListener(this, normalCB, classicCB, 0));
            classicCB.setOnClickListener(new VodScreenStyleListener(this, premiumCB, normalCB, 1));
            normalCB.setOnClickListener(new VodScreenStyleListener(this, premiumCB, classicCB, 2));
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }


}
