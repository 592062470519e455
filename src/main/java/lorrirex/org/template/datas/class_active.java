package lorrirex.org.template.datas;

/**
 * Payload of the "active" command: the mobile number and the code received by SMS.
 */
public class class_active {
public String Mob="";
public String ActiveCod="";
}
