/*
 * Holds a group request id, a rate and details, all as empty-default strings.
 */
package lorrirex.org.template.datas;

public class Action_repair_comment_user {
public String Id_group_request="";
public String rate="";
public String details="";
}
