package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import com.torlarex.f2classic.R;
import com.torlarex.f2classic.SettingActivity;

/**
 * Parental control page: a new 4-digit PIN typed twice. Save stores it where the app keeps its
 * passcode (apppasscodepref / apppasscodeis) and in AppConfig.parentalPin, which the PIN checks
 * compare against; cancel empties the fields and sends focus back to the main menu.
 */
public class ParentalControlFragment extends BaseFragment {

    public View cancelButton;
    public TextView confirmPinInput;
    public boolean isNameFocused;
    public boolean isValueFocused;
    public TextView pinInput;
    public View saveButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(AppConfig.isTv ? R.layout.fragment_parental_control_tv : R.layout.fragment_parental_control, container, false);
        pinInput = root.findViewById(R.id.pin_et);
        confirmPinInput = root.findViewById(R.id.confirm_pin_et);
        saveButton = root.findViewById(R.id.save_pin_bt);
        cancelButton = root.findViewById(R.id.cancel_pin_bt);
        pinInput.setOnFocusChangeListener(new FocusStateListener(this, 0));
        confirmPinInput.setOnFocusChangeListener(new FocusStateListener(this, 1));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePin();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pinInput.setText("");
                confirmPinInput.setText("");
                try {
                    ((SettingActivity) getHostActivity()).focusMainMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return root;
    }

    /** Stores the typed PIN when both fields hold the same 4 characters; else says what is wrong. */
    public void savePin() {
        String pin = pinInput.getText().toString();
        if (pin.length() != 4 || confirmPinInput.getText().length() != 4) {
            Toast.makeText(getHostActivity(), getHostResources().getString(R.string.pin_four_digits), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pin.equals(confirmPinInput.getText().toString())) {
            Toast.makeText(getHostActivity(), getHostResources().getString(R.string.pins_do_not_match), Toast.LENGTH_SHORT).show();
            return;
        }
        getHostActivity().getSharedPreferences("apppasscodepref", Context.MODE_PRIVATE).edit().putString("apppasscodeis", pin).apply();
        AppConfig.parentalPin = pin;
        pinInput.setText("");
        confirmPinInput.setText("");
        Toast.makeText(getHostActivity(), getHostResources().getString(R.string.success), Toast.LENGTH_SHORT).show();
    }
}
