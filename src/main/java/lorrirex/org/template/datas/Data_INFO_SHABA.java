/*
 * Two ints that start at zero and a Shaba string that starts empty.
 */
package lorrirex.org.template.datas;

public class Data_INFO_SHABA
{
    public int  BankID=0;
    public int ShabaStatus;
    public String Shaba="";
}
