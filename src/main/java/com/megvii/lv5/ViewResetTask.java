/*
 * Stops the owner's animation drawable if one is set, leaving the animation view's visibility
 * unchanged.
 */
package com.megvii.lv5;

public class ViewResetTask implements Runnable {
    public final UiHelper owner;

    public ViewResetTask(UiHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.animationDrawable != null) {
            owner.animationDrawable.stop();
        }
    }
}
