/*
 * Turns chart x values into labels: the float is truncated to int, then wrapped modulo the list
 * size, so 7.0 with five labels gives index 2. Lookup errors fall back to the first label.
 */
package cn.com.welvaren.expert.app.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class ChartViewXFormatter extends ValueFormatter {

    private final List<String> labels;

    public ChartViewXFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        try {
            return labels.get((int) value % labels.size());
        } catch (Exception e){
            e.printStackTrace();
            return labels.get(0);
        }
    }
}
