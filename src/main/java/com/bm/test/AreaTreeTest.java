/*
 * Parses the area.json asset into the area tree and walks it depth-first, logging the name of
 * every node. The recursion stops at null nodes and at nodes whose sub-list is null or empty.
 */
package com.bm.test;

import android.test.AndroidTestCase;

import com.bm.common.Debugger;
import com.bm.common.io.IoUtils;
import com.bm.data.entity.CityEntity;
import com.bm.data.parser.CityParser;

import java.util.List;

public class AreaTreeTest extends AndroidTestCase {


    public void loadAllAreas() throws Throwable{
        String jsonString = IoUtils.readString(getContext().getAssets().open("area.json"));
        CityParser parser = new CityParser();
        List<CityEntity> areas = parser.parseList(jsonString);

        for(CityEntity area:areas){
            walkAreas(area);
        }
    }

    /**
     * Pre-order: a node's name is logged before any of its children are visited.
     */
    private void walkAreas(CityEntity area){
        if(area == null){
            return;
        }

        Debugger.print("name:" + area.getName());
        List<CityEntity> sub = area.getSub();
        if(sub == null || sub.size() <= 0){
            return ;
        }

        for(CityEntity entry:sub){
            walkAreas(entry);
        }
    }
}
