/*
 * A title with an int Count, starting empty and at zero.
 */
package lorrirex.org.template.datas;

public class class_myItems
{
    public int Count=0;
    public String title="";
}
