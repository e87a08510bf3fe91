// Stands in for the transition library's Transition base (androidx.transition.Transition), renamed in the shrunk build.
package app.core;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A transition's settings, targets and listeners. It makes no animators itself, so start() reports
 * start and end to its listeners at once.
 */
public abstract class Transition implements Cloneable {
    /** A negative delay or duration means none is set. */
    public long startDelay = -1;
    public long duration = -1;
    public TimeInterpolator interpolator;
    public AbstractWorker pathMotion;
    public ProgressCalculator propagation;
    /** Views this transition is limited to; empty means every view. */
    public ArrayList targets = new ArrayList();
    public ArrayList listeners = new ArrayList();
    /** The animators running now (AnimatorTracker adds and removes them). */
    public ArrayList animators = new ArrayList();
    public TransitionSet parent;

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    public void captureValues(TransitionValues transitionValues) {
    }

    public void createAnimators(ViewGroup sceneRoot, MainController startValues, MainController endValues,
            ArrayList startValuesList, ArrayList endValuesList) {
    }

    @Override
    public Transition clone() {
        try {
            Transition copy = (Transition) super.clone();
            copy.targets = new ArrayList(targets);
            copy.listeners = new ArrayList(listeners);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setPathMotion(AbstractWorker pathMotion) {
        this.pathMotion = pathMotion;
    }

    public void setPropagation(ProgressCalculator propagation) {
        this.propagation = propagation;
    }

    public void addListener(TransitionCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(TransitionCallback listener) {
        listeners.remove(listener);
    }

    public void addTarget(View view) {
        targets.add(view);
    }

    public void removeTarget(View view) {
        targets.remove(view);
    }

    public boolean isValidTarget(View view) {
        return targets.isEmpty() || targets.contains(view);
    }

    public void pause() {
    }

    public void pauseTarget(View view) {
    }

    public void resumeTarget(ViewGroup sceneRoot) {
    }

    public void start() {
        notifyStartListeners();
        notifyEndListeners();
    }

    public void notifyStartListeners() {
        for (Object l : new ArrayList(listeners)) {
            ((TransitionCallback) l).onTransitionStart(this);
        }
    }

    public void notifyEndListeners() {
        for (Object l : new ArrayList(listeners)) {
            ((TransitionCallback) l).onTransitionEnd(this);
        }
    }

    /** One line naming this transition and its settings, after the prefix str. */
    public String describe(String str) {
        StringBuilder sb = new StringBuilder(str).append(getClass().getSimpleName()).append('@')
                .append(Integer.toHexString(hashCode())).append(": ");
        if (duration != -1) sb.append("dur(").append(duration).append(") ");
        if (startDelay != -1) sb.append("dly(").append(startDelay).append(") ");
        if (interpolator != null) sb.append("interp(").append(interpolator).append(") ");
        if (!targets.isEmpty()) sb.append("tgts(").append(targets).append(')');
        return sb.toString();
    }
}
