/*
 * Declares an empty public class with no fields or methods.
 */
package com.torderio.xiaofu;

public class DataBindingTriggerClass {
}
