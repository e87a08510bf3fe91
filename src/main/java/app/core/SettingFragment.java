package app.core;


public class SettingFragment extends BaseFragment {
}
