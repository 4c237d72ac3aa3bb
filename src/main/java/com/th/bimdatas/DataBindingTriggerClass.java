/*
 * Empty class with no members; it holds no state and runs nothing.
 */
package com.th.bimdatas;

public class DataBindingTriggerClass {
}
