package app.core;


public class EmptyFragment extends BaseFragment {
}
