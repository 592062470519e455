/*
 * Twelve string fields, price among them, each initialized to empty so none is null until set.
 */
package lorrirex.org.template.datas;

public class DataBranelix {
public String title="";
public String type="";
public String codeWrong="";
public String price="";
public String location="";
public String city="";
public String date="";
public String series="";
public String barcode="";
public String No="";
public String payIndex="";
public String BilIndex="";
}
