/*
 * Each check binds the one named variable to the reading, evaluates the expression with
 * ExpressionEvaluator, and counts it as met only when the result is Boolean true. compare tests
 * the low expression first, and the colour methods all build on compare.
 */
package com.bm.ui.bluetooth.weight;

import android.graphics.Color;

import com.bm.common.Debugger;

import org.wltea.expression.ExpressionEvaluator;
import org.wltea.expression.datameta.Variable;

import java.util.ArrayList;
import java.util.List;

/**
 * A normal range given by two expressions over one variable, e.g. "value < 48.6" for below and
 * "value >= 59.4" for above it: readings below show blue, above red, within green.
 */
public class WeightRange implements ColorMapper {
    static final int LOW_COLOR = Color.parseColor("#4fc1e9");
    static final int NORMAL_COLOR = Color.parseColor("#8cc152");
    static final int HIGH_COLOR = Color.parseColor("#ed5565");

    private final String lowExpression;
    private final String highExpression;
    private final String variable;

    public WeightRange(String lowExpression, String highExpression, String variable) {
        this.lowExpression = lowExpression;
        this.highExpression = highExpression;
        this.variable = variable;
    }

    /**
     * -1 below the range, 1 above it, 0 within.
     */
    public int compare(double value) {
        if (matches(lowExpression, value)) {
            // Low wins when both expressions hold.
            return -1;
        }
        return matches(highExpression, value) ? 1 : 0;
    }

    private boolean matches(String expression, double value) {
        List<Variable> variables = new ArrayList<Variable>();
        variables.add(Variable.createVariable(variable, value));
        Object result = ExpressionEvaluator.evaluate(expression, variables);
        Debugger.print("表达式：" + expression + "  " + variable + ":" + value + "  result:" + result);
        // A null, non-boolean or false result all count as not met.
        return Boolean.TRUE.equals(result);
    }

    @Override
    public int getColor(Double value) {
        // Example with the class's sample bounds: 48.6 meets neither, so it shows green; 59.4 is
        // red.
        switch (compare(value)) {
            case -1:
                return LOW_COLOR;
            case 1:
                return HIGH_COLOR;
            default:
                return NORMAL_COLOR;
        }
    }

    @Override
    public int[] mapColors(Double value) {
        // Two entries: the normal colour first, then the reading's own.
        return new int[]{NORMAL_COLOR, getColor(value)};
    }

    @Override
    public int mapTextColor(Double value) {
        return getColor(value);
    }
}
