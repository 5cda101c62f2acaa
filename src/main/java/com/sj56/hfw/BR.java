package com.sj56.hfw;

/**
 * A generated class holding constant ids for data binding variables.
 * @see androidx.databinding.library.baseAdapters.BR
 * @see androidx.databinding.DataBindingUtil
 */
public class BR {
  /**
   * Id 0 is reserved for notifying that all bound variables changed; the remaining ids are
   * assigned in name order.
   */
  public static final int _all = 0;

  public static final int currentStateLabel = 1;

  public static final int emptyIconRes = 2;

  public static final int presenter = 3;

  public static final int stateModel = 4;

  public static final int vm = 5;
}
