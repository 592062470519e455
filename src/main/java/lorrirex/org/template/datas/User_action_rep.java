/*
 * Six short-named string fields, each empty by default.
 */
package lorrirex.org.template.datas;

public class User_action_rep {
public String t="";
public String idg_r="";
public String i_car="";
public String t_car="";
public String c="";
public String dtime="";
}
