/*
 * Declares one conversion that maps a double value to another double.
 */
package com.privelin.invowifi;

public interface UnitConverter {
    double convert(double d);
}
