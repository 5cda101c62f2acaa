package com.sj56.hfw;

/**
 * A generated class which is used to trigger compile time validation of data binding XML files.
 */
public class DataBindingTriggerClass {
}
