/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pelretor.tiaojiebao.cyrarex;

public class AppApiParameterConvertor {
}
