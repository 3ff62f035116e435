package com.solbefen.urxj;

/**
 * Public class with no fields or methods.
 */
public class opADData {
}
