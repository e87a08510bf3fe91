/*
 * Runs one of five deferred actions, picked by type, on a target whose class must match that type:
 * animation completion, view-transition end, dialog dismissal, pending filter execution, or hiding
 * a list of views.
 */
package app.core;

import android.view.View;

import java.util.ArrayList;

public final class DeferredRunnable implements Runnable
{
  public final int type;
  public final Object target;

  public DeferredRunnable(int type, Object target)
  {
    this.type = type;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
      {
        AnimationTask task = (AnimationTask) target;
        Object subject = task.subject;
        AnimationState state = ((BaseFragment) subject).animationState;
        // Acts only while an animation is recorded as running; otherwise the callback is not
        // called.
        if ((state == null ? null : state.runningAnimation) != null)
        {
          ((BaseFragment) subject).ensureAnimationState().runningAnimation = null;
          ((FragmentTransitionCallback) task.callback).onComplete((BaseFragment) task.subject, (ListenerSlot) task.signal);
        }
        return;
      }
      case 1:
      {
        AnimationTask task = (AnimationTask) target;
        task.container.endViewTransition((View) task.subject);
        ((TransitionCallback) task.callback).finish();
        return;
      }
      case 2:
      {
        DialogPage page = (DialogPage) target;
        page.dismissListener.onDismiss(page.dialog);
        return;
      }
      case 3:
        ((FilterHost) target).executePending(true);
        return;
      // Any type other than 0 to 3 expects an ArrayList of views; the 4 passed below matches
      // View.INVISIBLE.
      default:
        ArrayList views = (ArrayList) target;
        FileUtils.setVisibility(views, 4);
        return;
    }
  }
}
