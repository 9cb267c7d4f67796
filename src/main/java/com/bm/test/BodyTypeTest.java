/*
 * Checks WeightGuide.findResult against a table of expected result names. Each name pairs a body
 * class (thin, normal, overweight, obese) with a growth verdict (too slow, normal, too fast).
 */
package com.bm.test;

import android.test.AndroidTestCase;

import com.bm.util.WeightGuide;

public class BodyTypeTest extends AndroidTestCase{

    /**
     * Each constant is the first argument passed to findResult for one body class, and the test
     * expects it to land in the class named beside it.
     */
    private static final double thinBound = 16.0;
    private static final double normalBound = 19.0;
    private static final double overweightBound = 26.0;
    private static final double obesityBound = 30.0;


    public void testBodyTypes() throws Exception{
        WeightGuide guide = WeightGuide.getInstance(getContext());

        // With 20 as the third argument, three rising second arguments for one bound must move the
        // verdict from too slow through normal to too fast, e.g. 0.3, 0.5 and 0.6 for the thin
        // bound.
        assertEquals("偏瘦-增长过慢",   guide.findResult(thinBound, 0.3, 20).name);
        assertEquals("偏瘦-增长正常",   guide.findResult(thinBound, 0.5, 20).name);
        assertEquals("偏瘦-增长过快",   guide.findResult(thinBound, 0.6, 20).name);

        assertEquals("正常-增长过慢",  guide.findResult(normalBound, 0.35, 20).name);
        assertEquals("正常-增长正常",  guide.findResult(normalBound, 0.4, 20).name);
        assertEquals("正常-增长过快",  guide.findResult(normalBound, 0.5, 20).name);

        assertEquals("偏胖-增长过慢",  guide.findResult(overweightBound, 0.2, 20).name);
        assertEquals("偏胖-增长正常",  guide.findResult(overweightBound, 0.3, 20).name);
        assertEquals("偏胖-增长过快",  guide.findResult(overweightBound, 0.4, 20).name);

        assertEquals("肥胖-增长过慢",  guide.findResult(obesityBound, 0.17, 20).name);
        assertEquals("肥胖-增长正常",  guide.findResult(obesityBound, 0.2, 20).name);
        assertEquals("肥胖-增长过快",  guide.findResult(obesityBound, 0.3, 20).name);

        // The same grid with 12 as the third argument uses wider and partly negative second
        // arguments; for example, -1.0 still counts as too slow for the normal bound.
        assertEquals("偏瘦-增长过慢",   guide.findResult(thinBound,  0.3, 12).name);
        assertEquals("偏瘦-增长正常",   guide.findResult(thinBound,  1.5, 12).name);
        assertEquals("偏瘦-增长过快",   guide.findResult(thinBound,  2.5, 12).name);

        assertEquals("正常-增长过慢",  guide.findResult(normalBound, -1.0, 12).name);
        assertEquals("正常-增长正常",  guide.findResult(normalBound,  1.2, 12).name);
        assertEquals("正常-增长过快",  guide.findResult(normalBound,  1.75, 12).name);

        assertEquals("偏胖-增长过慢",  guide.findResult(overweightBound, -1.0, 12).name);
        assertEquals("偏胖-增长正常",  guide.findResult(overweightBound,0.5, 12).name);
        assertEquals("偏胖-增长过快",  guide.findResult(overweightBound,1.2, 12).name);

        assertEquals("肥胖-增长过慢",  guide.findResult(obesityBound, -2.0, 12).name);
        assertEquals("肥胖-增长正常",  guide.findResult(obesityBound, 0.4, 12).name);
        assertEquals("肥胖-增长过快",  guide.findResult(obesityBound, 0.8, 12).name);



    }
}
