package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torlarex.f2classic.R;

/** ApplicationPasswordFragment screen: the fields and calls its helpers use. */
public class ApplicationPasswordFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(AppConfig.isTv ? R.layout.fragment_application_password_tv : R.layout.fragment_application_password, container, false);
    }

    public void focusPasswordInput() {
    }
}
