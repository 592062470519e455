package app.callbacks2;

import lorrirex.org.template.datas.DataImageSlider;

import java.util.ArrayList;

/**
 * Fixes the type argument ArrayList<DataImageSlider>. ImageSliderHolder parses attachJson with its
 * getType().
 */
public class ImageSliderListType extends com.google.gson.reflect.TypeToken<ArrayList<DataImageSlider>> {
}
