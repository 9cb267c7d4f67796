// Stand-in for the IK Expression evaluator (org.wltea.expression): written from this app's calls.
package org.wltea.expression;

import org.wltea.expression.datameta.Variable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates an expression over named variables. It knows numbers, "strings", true, false, null,
 * variable names, parentheses, unary - and !, * / %, + - (+ joins text when either side is text),
 * &lt; &lt;= &gt; &gt;=, == !=, &amp;&amp; and ||, with the usual precedence. Whole numbers stay
 * whole (Long) through + - * % and exact division; anything else is computed as a Double.
 */
public final class ExpressionEvaluator {

    private final String text;
    private final Map<String, Object> variables;
    private int pos;

    private ExpressionEvaluator(String text, Map<String, Object> variables) {
        this.text = text;
        this.variables = variables;
    }

    /**
     * @throws IllegalArgumentException if the expression is malformed, names an unknown variable,
     *                                  or applies an operator to values it does not fit
     */
    public static Object evaluate(String expression, Collection<Variable> variables) {
        Map<String, Object> values = new HashMap<String, Object>();
        if (variables != null) {
            for (Variable variable : variables) {
                values.put(variable.getName(), variable.getValue());
            }
        }
        ExpressionEvaluator evaluator = new ExpressionEvaluator(expression, values);
        Object result = evaluator.or();
        evaluator.skipSpaces();
        if (evaluator.pos < expression.length()) {
            throw evaluator.error("unexpected '" + expression.charAt(evaluator.pos) + "'");
        }
        return result;
    }

    private Object or() {
        Object left = and();
        while (take("||")) {
            boolean l = bool(left);
            Object right = and();
            left = l || bool(right);
        }
        return left;
    }

    private Object and() {
        Object left = equality();
        while (take("&&")) {
            boolean l = bool(left);
            Object right = equality();
            left = l && bool(right);
        }
        return left;
    }

    private Object equality() {
        Object left = relational();
        while (true) {
            if (take("==")) {
                left = same(left, relational());
            } else if (take("!=")) {
                left = !same(left, relational());
            } else {
                return left;
            }
        }
    }

    private Object relational() {
        Object left = additive();
        while (true) {
            String op = take("<=") ? "<=" : take(">=") ? ">=" : take("<") ? "<" : take(">") ? ">" : null;
            if (op == null) {
                return left;
            }
            int c = compare(left, additive());
            left = op.equals("<") ? c < 0 : op.equals("<=") ? c <= 0 : op.equals(">") ? c > 0 : c >= 0;
        }
    }

    private Object additive() {
        Object left = multiplicative();
        while (true) {
            if (take("+")) {
                Object right = multiplicative();
                if (left instanceof String || right instanceof String) {
                    left = String.valueOf(left) + right;
                } else {
                    left = arithmetic('+', left, right);
                }
            } else if (take("-")) {
                left = arithmetic('-', left, multiplicative());
            } else {
                return left;
            }
        }
    }

    private Object multiplicative() {
        Object left = unary();
        while (true) {
            char op = peekChar();
            if (op == '*' || op == '/' || op == '%') {
                pos++;
                left = arithmetic(op, left, unary());
            } else {
                return left;
            }
        }
    }

    private Object unary() {
        skipSpaces();
        if (peekChar() == '!' && !text.startsWith("!=", pos)) {
            pos++;
            return !bool(unary());
        }
        if (take("-")) {
            return arithmetic('-', 0L, unary());
        }
        return primary();
    }

    private Object primary() {
        skipSpaces();
        if (pos >= text.length()) {
            throw error("value expected");
        }
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            Object value = or();
            if (!take(")")) {
                throw error("')' expected");
            }
            return value;
        }
        if (c == '"') {
            int end = text.indexOf('"', pos + 1);
            if (end < 0) {
                throw error("unclosed string");
            }
            String value = text.substring(pos + 1, end);
            pos = end + 1;
            return value;
        }
        if (Character.isDigit(c) || c == '.') {
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
                pos++;
            }
            String number = text.substring(start, pos);
            return number.indexOf('.') >= 0 ? (Object) Double.valueOf(number) : (Object) Long.valueOf(number);
        }
        // A name that starts with $ is read as a variable here, so a call to one of the IK
        // evaluator's built-in $ functions fails as an unknown variable.
        if (Character.isJavaIdentifierStart(c)) {
            int start = pos;
            while (pos < text.length() && Character.isJavaIdentifierPart(text.charAt(pos))) {
                pos++;
            }
            String name = text.substring(start, pos);
            if (name.equals("true")) {
                return Boolean.TRUE;
            }
            if (name.equals("false")) {
                return Boolean.FALSE;
            }
            if (name.equals("null")) {
                return null;
            }
            if (!variables.containsKey(name)) {
                throw error("unknown variable " + name);
            }
            return variables.get(name);
        }
        throw error("unexpected '" + c + "'");
    }

    private Object arithmetic(char op, Object left, Object right) {
        if (!(left instanceof Number) || !(right instanceof Number)) {
            throw error("numbers expected for " + op + ": " + left + ", " + right);
        }
        if (whole(left) && whole(right)) {
            long l = ((Number) left).longValue();
            long r = ((Number) right).longValue();
            switch (op) {
                case '+':
                    return l + r;
                case '-':
                    return l - r;
                case '*':
                    return l * r;
                case '%':
                    return l % r;
                default:
                    if (r != 0 && l % r == 0) {
                        return l / r;
                    }
            }
        }
        double l = ((Number) left).doubleValue();
        double r = ((Number) right).doubleValue();
        switch (op) {
            case '+':
                return l + r;
            case '-':
                return l - r;
            case '*':
                return l * r;
            case '%':
                return l % r;
            default:
                return l / r;
        }
    }

    private static boolean whole(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }

    private boolean same(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return ((Number) left).doubleValue() == ((Number) right).doubleValue();
        }
        return left == null ? right == null : left.equals(right);
    }

    private int compare(Object left, Object right) {
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        if (left instanceof String && right instanceof String) {
            return ((String) left).compareTo((String) right);
        }
        throw error("cannot compare " + left + " and " + right);
    }

    private boolean bool(Object value) {
        if (!(value instanceof Boolean)) {
            throw error("true or false expected: " + value);
        }
        return (Boolean) value;
    }

    private boolean take(String token) {
        skipSpaces();
        if (text.startsWith(token, pos)) {
            pos += token.length();
            return true;
        }
        return false;
    }

    private char peekChar() {
        skipSpaces();
        return pos < text.length() ? text.charAt(pos) : '\0';
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + " at " + pos + " in: " + text);
    }
}
