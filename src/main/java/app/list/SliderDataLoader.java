package app.list;

import lorrirex.org.template.datas.SliderData;

import java.util.ArrayList;

public class SliderDataLoader extends e.n.c.c.a_2<ArrayList<SliderData>> {
    /**
     * Takes the MainTabFragment but keeps no reference to it.
     */
    public SliderDataLoader(MainTabFragment mainTabFragment) {
    }
}
