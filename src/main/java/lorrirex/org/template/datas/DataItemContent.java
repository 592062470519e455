/*
 * Title and click are strings with no initializer, so they start null; img is an int.
 */
package lorrirex.org.template.datas;

public class DataItemContent {
public String title;
public int img ;
public String click;
}
