package com.bm.test;

import android.test.AndroidTestCase;

import com.bm.common.Debugger;
import com.bm.util.Util2;

import java.util.ArrayList;
import java.util.List;

public class ExpressionEvalTest extends AndroidTestCase {

    public ExpressionEvalTest() throws Throwable {
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        Debugger.print("" + Util2.isValidPhoneNumber(""));
        List<org.b.a.a.d> attributes = new ArrayList<>();

        org.b.a.a.d attribute = org.b.a.a.d.a("", 11111 );
        attributes.add(attribute);

        Object r = org.b.a.a_2.c("\"Hello World \" + 用户名 ",attributes);
        System.out.println("Result = " + r);
    }
}
