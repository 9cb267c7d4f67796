// Stand-in for the IK Expression evaluator (org.wltea.expression): written from this app's calls.
package org.wltea.expression.datameta;

/**
 * A named value that an expression can refer to.
 */
public class Variable {

    private final String name;
    private final Object value;

    private Variable(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public static Variable createVariable(String name, Object value) {
        return new Variable(name, value);
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }
}
