/*
 * Groups child transitions and forwards settings, targets, value capture, and pause and resume
 * calls to each child. flags records which of interpolator (1), pause (2), propagation (4) and
 * path motion (8) were set on the set, so addTransition can apply them to children added later,
 * along with any non-negative duration. start either starts every child at once or, when
 * playTogether is false, starts only the first and links each later child to its predecessor
 * through a ChildStartListener.
 */
package app.core;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

public class TransitionSet extends Transition {
    public int flags = 0;
    /**
     * Set by start to the number of children, after each child has received the shared
     * ParentListener.
     */
    public int transitionCount;
    /**
     * true starts all children from start; false starts only the first child directly.
     */
    public boolean playTogether = true;
    public ArrayList transitions = new ArrayList();
    public boolean started = false;

    public TransitionSet() {}

    @Override
    public Transition clone() {
        TransitionSet set = (TransitionSet) super.clone();
        // Children are cloned and reparented to the copy, so the clone and the original share no
        // child transitions.
        set.transitions = new ArrayList();
        int count = transitions.size();
        for (int i = 0; i < count; i++) {
            Transition child = ((Transition) transitions.get(i)).clone();
            set.transitions.add(child);
            child.parent = set;
        }
        return set;
    }

    @Override
    public void createAnimators(
            ViewGroup sceneRoot, MainController startValues, MainController endValues,
            ArrayList startValuesList, ArrayList endValuesList) {
        long minStartDelay = startDelay;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition child = (Transition) transitions.get(i);
            // A positive set delay is added to each child's delay when playing together, or only
            // to the first child's in sequence: a set delay of 100 with a child delay of 50 gives
            // 150, and with a child delay of 0 gives 100.
            if (minStartDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = child.startDelay;
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + minStartDelay);
                } else {
                    child.setStartDelay(minStartDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void setPathMotion(AbstractWorker pathMotion) {
        this.pathMotion = pathMotion;
        flags |= 8;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition) transitions.get(i)).setPathMotion(pathMotion);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        flags |= 1;
        // The null check covers calls that run before the field initializer, as happens in Java
        // when a superclass constructor calls an overridden method.
        if (transitions != null) {
            int numTransitions = transitions.size();
            for (int i = 0; i < numTransitions; ++i) {
                ((Transition) transitions.get(i)).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    @Override
    public final void setPropagation(ProgressCalculator propagation) {
        super.setPropagation(propagation);
        flags |= 4;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); ++i) {
                ((Transition) transitions.get(i)).setPropagation(propagation);
            }
        }
    }

    @Override
    public final void pause() {
        // Flag 2 makes addTransition also pause any child added after this call.
        flags |= 2;
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition) transitions.get(i)).pause();
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Only the set keeps the delay; children receive it in createAnimators.
        this.startDelay = startDelay;
    }

    @Override
    public final String describe(String str) {
        String result = super.describe(str);
        for (int i = 0; i < transitions.size(); ++i) {
            StringBuilder sb = PopupLayoutHelper.builderOf(result, "\n");
            Transition child = (Transition) transitions.get(i);
            // Each child's description follows a newline with the prefix two spaces deeper, so
            // nested sets indent level by level.
            sb.append(child.describe(str + "  "));
            result = sb.toString();
        }
        return result;
    }

    public final void addTransition(Transition transition) {
        transitions.add(transition);
        transition.parent = this;
        // Example: a set with duration 300 and flag 1 gives the new child duration 300 and the
        // set's interpolator; a negative duration is not copied.
        long transitionDuration = duration;
        if (transitionDuration >= 0) {
            transition.setDuration(transitionDuration);
        }
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.pause();
        }
        if ((flags & 4) != 0) {
            transition.setPropagation(propagation);
        }
        if ((flags & 8) != 0) {
            transition.setPathMotion(pathMotion);
        }
    }

    @Override
    public final void addListener(TransitionCallback listener) {
        super.addListener(listener);
    }

    @Override
    public final void addTarget(View view) {
        // Targets go to every current child and to the set's own list; addTransition does not pass
        // them to children added later.
        for (int i = 0; i < transitions.size(); i++) {
            ((Transition) transitions.get(i)).addTarget(view);
        }
        targets.add(view);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // A child captures only when both the set and the child accept the view, and each
        // capturing child is recorded in transitionValues.listeners.
        if (isValidTarget(view)) {
            Iterator iterator = transitions.iterator();
            while (iterator.hasNext()) {
                Transition transition = (Transition) iterator.next();
                if (transition.isValidTarget(view)) {
                    transition.captureStartValues(transitionValues);
                    transitionValues.listeners.add(transition);
                }
            }
        }
    }

    @Override
    public final void captureValues(TransitionValues transitionValues) {
        // Forwarded to all children with no target check.
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition) transitions.get(i)).captureValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        if (isValidTarget(view)) {
            Iterator iterator = transitions.iterator();
            while (iterator.hasNext()) {
                Transition transition = (Transition) iterator.next();
                if (transition.isValidTarget(view)) {
                    transition.captureEndValues(transitionValues);
                    transitionValues.listeners.add(transition);
                }
            }
        }
    }

    @Override
    public final void pauseTarget(View view) {
        // The set pauses the view first, then each child.
        super.pauseTarget(view);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition) transitions.get(i)).pauseTarget(view);
        }
    }

    @Override
    public final void removeListener(TransitionCallback listener) {
        super.removeListener(listener);
    }

    @Override
    public final void removeTarget(View view) {
        for (int i = 0; i < transitions.size(); i++) {
            ((Transition) transitions.get(i)).removeTarget(view);
        }
        targets.remove(view);
    }

    @Override
    public final void resumeTarget(ViewGroup sceneRoot) {
        super.resumeTarget(sceneRoot);
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            ((Transition) transitions.get(i)).resumeTarget(sceneRoot);
        }
    }

    @Override
    public final void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set only; children keep theirs, and addTransition
        // also skips it.
        if (duration >= 0) {
            if (transitions != null) {
                int numTransitions = transitions.size();
                for (int i = 0; i < numTransitions; ++i) {
                    Transition transition = (Transition) transitions.get(i);
                    transition.setDuration(duration);
                }
            }
        }
    }

    @Override
    public final void start() {
        // An empty set reports start and end immediately, so its listeners still see a complete
        // run.
        if (transitions.isEmpty()) {
            notifyStartListeners();
            notifyEndListeners();
        } else {
            ParentListener listener = new ParentListener(this);
            int transitionsSize = transitions.size();
            for (int i = 0; i < transitionsSize; i++) {
                ((Transition) transitions.get(i)).addListener(listener);
            }
            this.transitionCount = transitions.size();

            if (playTogether) {
                Iterator it = transitions.iterator();
                while (it.hasNext()) {
                    Transition transition = (Transition) it.next();
                    transition.start();
                }
            } else {
                // The loop starts at 1, so child i gets a ChildStartListener on child i-1; for
                // example, three children give listeners on children 0 and 1.
                for (int i = 1; i < transitions.size(); i++) {
                    Transition previous = (Transition) transitions.get(i - 1);
                    Transition current = (Transition) transitions.get(i);

                    ChildStartListener childListener = new ChildStartListener(2, this, current);
                    previous.addListener(childListener);
                }
                // Only the first child is started here; the rest are reached only through those
                // listeners.
                Transition firstTransition = (Transition) transitions.get(0);
                if (firstTransition != null) {
                    firstTransition.start();
                }
            }
        }
    }
}
