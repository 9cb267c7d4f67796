/*
 * All the work runs in the constructor, so it happens when the test class is instantiated rather
 * than as a test method.
 */
package com.bm.test;

import android.test.AndroidTestCase;

import com.bm.common.Debugger;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

public class ExpressionEvalTest extends AndroidTestCase {

    public ExpressionEvalTest() throws Throwable {
        // Each result is printed through Debugger.print.
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        List<org.wltea.expression.datameta.Variable> attributes = new ArrayList<>();

        org.wltea.expression.datameta.Variable attribute = org.wltea.expression.datameta.Variable.createVariable("", 11111 );
        attributes.add(attribute);

        // The evaluator resolves identifiers in the expression against the variables passed in
        // attributes, and the result is printed to standard output.
        Object r = org.wltea.expression.ExpressionEvaluator.evaluate("\"Hello World \" + 用户名 ",attributes);
        System.out.println("Result = " + r);
    }
}
