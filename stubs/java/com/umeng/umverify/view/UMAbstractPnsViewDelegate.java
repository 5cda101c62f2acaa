package com.umeng.umverify.view;

import android.view.View;

/** Stands in for the Umeng one-key login delegate of a custom layout on the login page. */
public abstract class UMAbstractPnsViewDelegate {
    private View root;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) {
        root = view;
    }

    public View findViewById(int id) {
        return root == null ? null : root.findViewById(id);
    }
}
