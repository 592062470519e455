/*
 * Eight string fields for one news entry, each starting empty; ViewPost is text too.
 */
package lorrirex.org.template.datas;

public class DataGetNews {

public String ID="";
public String IDGroup="";
public String TypeNews="";
public String title="";
public String Date_="";
public String axLink="";
public String detils="";
public String ViewPost="";
}
