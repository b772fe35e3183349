/*
 * Empty public class with no fields, methods or behavior.
 */
package hu.peltafen.tablogworker;

public class DataBindingTriggerClass {
}
