/*
 * Names the path effect a grid line uses and maps a stored int back to its constant, falling back
 * to NONE for an int that matches no constant.
 */
package com.lanbelor.jchartlib.effect;

public enum PathEffectType{
    NONE(0),
    DashPathEffect(1),
    CornerPathEffect(2);

    private int value;
    /**
     * A linear scan over values(): fromValue(2) gives CornerPathEffect, and fromValue(7) gives
     * NONE.
     */
    public static PathEffectType fromValue(int value){
        PathEffectType[] types=values();
        for(PathEffectType type:types){
            if(value==type.getValue()){
                return type;
            }
        }
        return getDefault();
    }

    private PathEffectType(int value){
        this.value=value;
    }

    static PathEffectType getDefault(){
        return NONE;
    }

    public int getValue(){return value;}
}
