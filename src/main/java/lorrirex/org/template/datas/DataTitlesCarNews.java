/*
 * An int type, a name string and an int count, starting at zero and empty.
 */
package lorrirex.org.template.datas;

public class DataTitlesCarNews {
public int TypeNews=0;
public String txtName="";
public int count_news=0;
}
