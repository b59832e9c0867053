/*
 * Declares an empty public class with no fields or methods.
 */
package com.obdato.realdrum;

public class DataBindingTriggerClass {}
