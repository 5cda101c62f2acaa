package com.sj56.hfw.generated.callback;

// NOTE: This file is generated from callback instruction inside the binding expressions in XML.
public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Receives every click through one handler; mSourceId tells the listener which bound view
     * fired, so one listener can serve many views.
     */
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener  = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Forwards the clicked view unchanged together with the fixed source id given at
        // construction.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
