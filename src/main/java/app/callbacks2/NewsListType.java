package app.callbacks2;

import lorrirex.org.template.datas.DataGetNews;

import java.util.ArrayList;

/**
 * Its b field supplies the Type that NewsLoadCallback parses ArrayList<DataGetNews> with.
 */
public class NewsListType extends e.n.c.c.a_2<ArrayList<DataGetNews>> {
        public NewsListType(NewsLoadCallback newsLoadCallback) {
        }
    }
