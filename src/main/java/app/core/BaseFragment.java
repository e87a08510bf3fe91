package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments (settings pages, detail pages). The subclasses build their view in
 * the two-argument onCreateView and read their arguments from {@link #arguments}; the other
 * members are the names under which the helpers reach the host activity, context and resources.
 */
public class BaseFragment extends Fragment {

    /** The fragment's arguments, taken in onCreate. */
    public Bundle arguments;
    /** Transition state of the fragment's view, made on first use. */
    public AnimationState animationState;
    /** Highest lifecycle state the fragment may reach. */
    public LifecycleStage maxState = LifecycleStage.RESUMED;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.arguments = getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** Builds the fragment's view; none by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public AnimationState ensureAnimationState() {
        if (this.animationState == null) {
            this.animationState = new AnimationState();
        }
        return this.animationState;
    }

    public BaseActivity getHostActivity() {
        return (BaseActivity) getActivity();
    }

    public FragmentActivity hostActivity() {
        return getActivity();
    }

    public FragmentActivity host() {
        return getActivity();
    }

    public FragmentActivity d() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public Context hostContext() {
        return getContext();
    }

    public Context getActivityContext() {
        return getActivity();
    }

    public Context b0() {
        return requireContext();
    }

    public Resources getHostResources() {
        return getResources();
    }

    public Resources k() {
        return getResources();
    }

    public LayoutInflater getInflater() {
        return getLayoutInflater();
    }

    public LayoutInflater g() {
        return getLayoutInflater();
    }

    public void M(Intent intent) {
        startActivity(intent);
    }

    public void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void startForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
