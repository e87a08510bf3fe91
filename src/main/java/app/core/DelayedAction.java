package app.core;

/**
 * Posted by the update screen (mode 10, target an UpdateActivity) to ask the update service
 * again after a failed check, as the screen's first check does.
 */
public final class DelayedAction implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            UpdateActivity fragment = (UpdateActivity) target;
            if (fragment.getActivity() == null) {
                return;
            }
            RequestQueue requestQueue = Volley.newRequestQueue(fragment.getActivity());
            ApiRequest request = new CategoriesRequest(fragment, 0, AppConfig.updateUrl + "?app_version=" + AppConfig.appVersion, new UpdateResponseListener(fragment), new UpdateResponseListener(fragment), 4);
            request.y = new cd(10000, 0);
            request.w = false;
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
