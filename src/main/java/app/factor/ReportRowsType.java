package app.factor;

import lorrirex.org.template.datas.DataWage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the report rows, a DataWage list, for Report and Report2.
 */
public class ReportRowsType extends TypeToken<ArrayList<DataWage>> {
}
