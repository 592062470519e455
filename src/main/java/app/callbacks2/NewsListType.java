package app.callbacks2;

import lorrirex.org.template.datas.DataGetNews;

import java.util.ArrayList;

/**
 * Its getType() supplies the Type that NewsLoadCallback parses ArrayList<DataGetNews> with.
 */
public class NewsListType extends com.google.gson.reflect.TypeToken<ArrayList<DataGetNews>> {
        public NewsListType(NewsLoadCallback newsLoadCallback) {
        }
    }
