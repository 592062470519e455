package lorrirex.org.template.datas;

/**
 * One row of tbl_Cars as sent by list-all. Root is the id of the brand row (0 for a brand), so
 * a model's name is the brand's txtFa followed by its own. All fields are strings, bound as SQL
 * parameters as they are.
 */
public class DataTypeCar {
public String id="";
public String txtEn="";
public String txtFa="";
public String Root="";
public String Cod="";
public String Cat="";
public String Weight="";
}
