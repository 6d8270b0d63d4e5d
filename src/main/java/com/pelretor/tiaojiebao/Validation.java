/*
 * Declares the final class Validation, which has no members.
 */
package com.pelretor.tiaojiebao;

public final class Validation {
}
