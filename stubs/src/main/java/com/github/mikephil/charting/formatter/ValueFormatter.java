// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting): keeps what it is given, draws nothing.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
