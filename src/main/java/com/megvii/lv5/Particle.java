package com.megvii.lv5;

import java.util.Random;

/**
 * 粒子类
 */
public class Particle {

  public float startX;
  public float startY;
  public float speed;
  public int elapsed = 0;
  public int alpha;

  public Particle(float startX, float startY, float speed) {
    this.startX = startX;
    this.startY = startY;
    this.speed = speed;
    // random is initialised before this body runs despite being declared below. The absolute value
    // of a remainder by 55 lies between 0 and 54, so alpha lands in 200 to 254.
    alpha = (200 + (Math.abs(random.nextInt() % 55)));
  }

  public Random random = new Random();

}
