/*
 * Stand-in for com.mapbox.mapboxsdk.style.expressions.Expression of the Mapbox Maps SDK for
 * Android 6.x (not served). An expression is kept as data, an operator and its arguments, and
 * toArray() gives the style-spec array (["==", ["get", "floor"], 1]) the stand-in map evaluates.
 */
package com.mapbox.mapboxsdk.style.expressions;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Expression {

    private final String operator;
    private final Expression[] arguments;

    Expression() {
        this.operator = null;
        this.arguments = null;
    }

    public Expression(String operator, Expression... arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    public static Expression literal(Number number) {
        return new ExpressionLiteral(number);
    }

    public static Expression literal(String string) {
        return new ExpressionLiteral(string);
    }

    public static Expression literal(boolean bool) {
        return new ExpressionLiteral(bool);
    }

    /**
     * A color int as the style spec's ["rgba", r, g, b, a], alpha from 0 to 1.
     */
    public static Expression color(int color) {
        return new Expression("rgba", literal(Color.red(color)), literal(Color.green(color)),
                literal(Color.blue(color)), literal(Color.alpha(color) / 255.0f));
    }

    public static Expression eq(Expression compareOne, Expression compareTwo) {
        return new Expression("==", compareOne, compareTwo);
    }

    public static Expression eq(Expression compareOne, boolean compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression eq(Expression compareOne, String compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression eq(Expression compareOne, Number compareTwo) {
        return eq(compareOne, literal(compareTwo));
    }

    public static Expression neq(Expression compareOne, Number compareTwo) {
        return new Expression("!=", compareOne, literal(compareTwo));
    }

    public static Expression all(Expression... input) {
        return new Expression("all", input);
    }

    public static Expression any(Expression... input) {
        return new Expression("any", input);
    }

    public static Expression not(Expression input) {
        return new Expression("!", input);
    }

    /**
     * Pairs of condition and output, then the fallback output.
     */
    public static Expression switchCase(Expression... input) {
        return new Expression("case", input);
    }

    public static Expression get(String key) {
        return new Expression("get", literal(key));
    }

    public static Expression has(String key) {
        return new Expression("has", literal(key));
    }

    public static Expression division(Expression first, Expression second) {
        return new Expression("/", first, second);
    }

    /**
     * The style-spec array: the operator, then each argument's value (literals as plain values,
     * expressions as nested arrays).
     */
    public Object[] toArray() {
        List<Object> array = new ArrayList<>();
        array.add(operator);
        if (arguments != null) {
            for (Expression argument : arguments) {
                array.add(argument.toValue());
            }
        }
        return array.toArray();
    }

    Object toValue() {
        return toArray();
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints strings without quotes, giving for example [==, [get, floor],
        // 1]. The library's toString quotes the operator and the string literals.
        return Arrays.deepToString(toArray());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Expression && Arrays.deepEquals(toArray(), ((Expression) o).toArray());
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(toArray());
    }

    /**
     * A constant value.
     */
    public static class ExpressionLiteral extends Expression {

        protected Object literal;

        public ExpressionLiteral(Object object) {
            this.literal = object;
        }

        @Override
        Object toValue() {
            return literal;
        }

        @Override
        public Object[] toArray() {
            return new Object[]{"literal", literal};
        }

        @Override
        public String toString() {
            return literal instanceof String ? "\"" + literal + "\"" : String.valueOf(literal);
        }
    }
}
