/*
 * An empty package-private class with no members and no behavior.
 */
package com.lanbelor.jchartlib.element;

class EmptyHolder{

}
