package app.core;


public class CacheClearFragment extends BaseFragment {
}
