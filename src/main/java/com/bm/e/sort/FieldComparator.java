/*
 * Orders objects by the String a reflected no-argument getter returns, compared with the default
 * locale's Collator, descending by default.
 */
package com.bm.e.sort;

import java.lang.reflect.Method;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class FieldComparator<T> implements Comparator<T>{
	private static Collator collator = Collator.getInstance(Locale.getDefault());
    private Method method;
    private String order ="desc";
    
    /**
     * Only order[0] is read; any value other than "desc" gives ascending order.
     */
    public FieldComparator(Method method,String...order) {
        this.method = method;
        if(order!=null&&order.length>0){
            this.order = order[0];
        }
    }
    
	@Override
	public int compare(T a, T b){
	    int rs = 0 ;
        try {
            String str1 = (String)method.invoke(a);
            String str2 = (String)method.invoke(b);
            rs = collator.compare(str1, str2);
            if("desc".equals(order)){
                rs = -rs;
            }
        } catch (Exception e) {
            // A failed invoke, cast or comparison is only printed, and the pair counts as equal
            // (0).
            e.printStackTrace();
        }
		return rs;
	}

}
