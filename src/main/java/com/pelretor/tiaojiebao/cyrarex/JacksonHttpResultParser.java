/*
 * Declares an empty public class; it defines no members.
 */
package com.pelretor.tiaojiebao.cyrarex;

public class JacksonHttpResultParser {
}
