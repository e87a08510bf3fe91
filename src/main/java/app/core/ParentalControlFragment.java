package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.torlarex.f2classic.R;

/** ParentalControlFragment screen: the fields and calls its helpers use. */
public class ParentalControlFragment extends BaseFragment {

    public View cancelButton;
    public TextView confirmPinInput;
    public boolean isNameFocused;
    public boolean isValueFocused;
    public TextView pinInput;
    public View saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_parental_control_tv : R.layout.fragment_parental_control, container, false);
    }
}
