/*
 * Labels axis values as a rounded whole number followed by the given unit.
 */
package app.popup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.math.BigDecimal;

public class UnitAxisFormatter implements IAxisValueFormatter {
    private String unit;

    public UnitAxisFormatter(String unit) {
        this.unit = unit;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Adding 0.5 and then cutting toward zero rounds half up for positive values, so 2.6 gives
        // 3 and 2.4 gives 2, but -2.6 gives -2.
        return new BigDecimal(String.valueOf(value+0.5)).intValue() +" "+unit;
    }
}
