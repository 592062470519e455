package app.branelix.handlers;

import lorrirex.org.template.Activitys.branelix.ContentBranelix;
import lorrirex.org.template.datas.DataBranelix;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The TypeToken subclass lets Gson parse into ArrayList<DataBranelix> with the element type kept.
 */
public class BranelixListTypeToken extends TypeToken<ArrayList<DataBranelix>> {
    public BranelixListTypeToken(ContentBranelix activity) {}
}
