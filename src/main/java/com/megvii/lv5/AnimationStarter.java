/*
 * A Runnable that swaps a view's background for a given frame animation. It first stops the
 * helper's previous animation, then records the new one back in the shared UiHelper.
 */
package com.megvii.lv5;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

public class AnimationStarter implements Runnable {

  public final UiHelper holder;

  public final AnimationDrawable drawable;

  public AnimationStarter(UiHelper holder, AnimationDrawable drawable) {
    this.holder = holder;
    this.drawable = drawable;
  }

  @Override
  public void run() {
    // A null drawable leaves everything untouched, including the animation already running.
    if (drawable != null) {
      if (holder.currentAnimation != null) {
        holder.currentAnimation.stop();
      }

      holder.view.setBackgroundDrawable(drawable);
      holder.view.setVisibility(View.VISIBLE);
      // The drawable is read back from the view, so the stored animation is the one the view
      // actually holds.
      holder.currentAnimation = (AnimationDrawable) holder.view.getBackground();
      holder.currentAnimation.start();
    }
  }

}
