/*
 * Four empty-default strings and an int userID that starts at zero.
 */
package lorrirex.org.template.datas;

public class Data_Get_Apprentice {
    public String DateCrate="";
    public String Mob="";
    public String Name_="";
    public String Family="";
    public int userID=0;
}
