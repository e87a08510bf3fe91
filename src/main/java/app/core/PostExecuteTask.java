package app.core;

/**
 * Payload of TaskDispatcher2 (type 9): the reset page whose local reset finished, so the reset
 * request to the server follows.
 */
public final class PostExecuteTask {
    public final BaseFragment fragment;

    public PostExecuteTask(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
