/*
 * Empty marker interface; h_2 implements it to tag error results.
 */
package com.skydoves.cloudy;

public interface l_2 {}
